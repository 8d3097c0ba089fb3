/*
 * Holds one int constant per layout name, so code in the com.evtevia.tmc.hotel package and its
 * callers can pass a layout around as a plain int and compare layouts by value. Nothing here
 * changes at run time: there is no mutable state and no method besides a private constructor, so
 * the fields can be read in any order. Each field is public static final with a literal
 * initializer, which makes it a constant variable that javac copies into every class that refers
 * to it. A changed value therefore reaches a referencing class only after that class is recompiled
 * as well.
 */
package com.evtevia.tmc.hotel;

/**
 * Declared final and holding only static members, so callers use it through the class name, never
 * through an instance or a subclass. All 481 fields hold distinct values listed in strictly
 * ascending order, from 2131492864 to 2131494926. That span is 2062, so it covers 2063 int values
 * of which only 481 are held, and the rest show up as gaps wherever a number is skipped. Because
 * no two fields share a value, any of them can serve together as case labels in one switch, which
 * javac would reject on a duplicate. The highest value is 15988721 below Integer.MAX_VALUE of
 * 2147483647.
 */
public final class R$layout {
    /**
     * Lowest value in the class. The seventeen fields whose names begin with _xpopup_ run
     * consecutively from 2131492864 to 2131492880, so within this run a field's value minus
     * 2131492864 gives its zero-based position. For example, _xpopup_divider is 2131492875, eleven
     * steps in.
     */
    public static final int _xpopup_adapter_text = 2131492864;
    public static final int _xpopup_adapter_text_match = 2131492865;
    public static final int _xpopup_attach_impl_list = 2131492866;
    public static final int _xpopup_attach_popup_view = 2131492867;
    public static final int _xpopup_bottom_impl_list = 2131492868;
    public static final int _xpopup_bottom_popup_view = 2131492869;
    public static final int _xpopup_bubble_attach_popup_view = 2131492870;
    public static final int _xpopup_center_impl_confirm = 2131492871;
    public static final int _xpopup_center_impl_list = 2131492872;
    public static final int _xpopup_center_impl_loading = 2131492873;
    public static final int _xpopup_center_popup_view = 2131492874;
    public static final int _xpopup_divider = 2131492875;
    public static final int _xpopup_drawer_popup_view = 2131492876;
    public static final int _xpopup_fullscreen_popup_view = 2131492877;
    public static final int _xpopup_image_viewer_popup_view = 2131492878;
    public static final int _xpopup_partshadow_popup_view = 2131492879;
    public static final int _xpopup_position_popup_view = 2131492880;
    /**
     * The twenty-eight abc_ fields continue straight on from 2131492881, one past the last
     * _xpopup_ value, up to 2131492908 with no skipped number. The first 45 fields of the class
     * therefore form a single gap-free run covering 2131492864 through 2131492908.
     */
    public static final int abc_action_bar_title_item = 2131492881;
    public static final int abc_action_bar_up_container = 2131492882;
    public static final int abc_action_menu_item_layout = 2131492883;
    public static final int abc_action_menu_layout = 2131492884;
    public static final int abc_action_mode_bar = 2131492885;
    public static final int abc_action_mode_close_item_material = 2131492886;
    public static final int abc_activity_chooser_view = 2131492887;
    public static final int abc_activity_chooser_view_list_item = 2131492888;
    public static final int abc_alert_dialog_button_bar_material = 2131492889;
    public static final int abc_alert_dialog_material = 2131492890;
    public static final int abc_alert_dialog_title_material = 2131492891;
    public static final int abc_cascading_menu_item_layout = 2131492892;
    public static final int abc_dialog_title_material = 2131492893;
    public static final int abc_expanded_menu_layout = 2131492894;
    public static final int abc_list_menu_item_checkbox = 2131492895;
    public static final int abc_list_menu_item_icon = 2131492896;
    public static final int abc_list_menu_item_layout = 2131492897;
    public static final int abc_list_menu_item_radio = 2131492898;
    public static final int abc_popup_menu_header_item_layout = 2131492899;
    public static final int abc_popup_menu_item_layout = 2131492900;
    public static final int abc_screen_content_include = 2131492901;
    public static final int abc_screen_simple = 2131492902;
    public static final int abc_screen_simple_overlay_action_mode = 2131492903;
    public static final int abc_screen_toolbar = 2131492904;
    public static final int abc_search_dropdown_item_icons_2line = 2131492905;
    public static final int abc_search_view = 2131492906;
    public static final int abc_select_dialog_material = 2131492907;
    public static final int abc_tooltip = 2131492908;
    /**
     * This is the first skipped number: 2131492908 above is followed by 2131492910 here, so
     * 2131492909 belongs to no field. From here on, adding one to a neighbour's value does not
     * reliably give another field's value, so each layout has to be reached by its own field name.
     */
    public static final int acitvity_private_hotel_map_one_layout = 2131492910;
    public static final int action_bar = 2131492911;
    /**
     * Another single number, 2131492912, is skipped between action_bar at 2131492911 and this
     * field at 2131492913.
     */
    public static final int action_bar_white_layout = 2131492913;
    /**
     * Five numbers, 2131492914 through 2131492918, are held by no field before this one. The step1
     * and step3 fields then sit exactly one apart, at 2131492919 and 2131492920, despite the step
     * number between them in the names.
     */
    public static final int activity_add_bank_card_step1 = 2131492919;
    public static final int activity_add_bank_card_step3 = 2131492920;
    /**
     * Twenty-three numbers, 2131492921 through 2131492943, are skipped before this field. It and
     * the next two fields then continue consecutively through 2131492947.
     */
    public static final int activity_bank_card_upgrade = 2131492944;
    public static final int activity_bank_card_upgrade_credit = 2131492945;
    public static final int activity_bds_configure = 2131492946;
    public static final int activity_bds_detail = 2131492947;
    /**
     * Two numbers, 2131492948 and 2131492949, are skipped here. The three bind fields then run
     * consecutively from 2131492950 to 2131492952.
     */
    public static final int activity_bind_bank_card = 2131492950;
    public static final int activity_bind_bank_card_protocol_item = 2131492951;
    public static final int activity_bind_credit_card = 2131492952;
    /**
     * Twenty-two numbers are skipped between 2131492952 above and 2131492975 here. This field
     * stands alone, with gaps on both sides.
     */
    public static final int activity_checkout_counter = 2131492975;
    /**
     * After seventeen skipped numbers (2131492976 through 2131492992), the four activity_d_c_pay
     * fields run consecutively from 2131492993 to 2131492996.
     */
    public static final int activity_d_c_pay = 2131492993;
    public static final int activity_d_c_pay_item = 2131492994;
    public static final int activity_d_c_pay_item_container = 2131492995;
    public static final int activity_d_c_pay_web_view = 2131492996;
    /**
     * The values cross from 2131492996 to 2131493011 here, a step of 15 that leaves fourteen
     * numbers unheld. Digits beyond the thousands change at this point, which matters only to
     * anyone comparing these values as text rather than as ints.
     */
    public static final int activity_empty_counter = 2131493011;
    public static final int activity_file_loading = 2131493020;
    public static final int activity_forget_pay_password = 2131493026;
    public static final int activity_forget_pay_password_send_sms = 2131493027;
    /**
     * Fifty-four numbers are skipped between 2131493027 above and 2131493082 here, one of the
     * wider gaps among the activity_ fields.
     */
    public static final int activity_main = 2131493082;
    public static final int activity_open_about_pdf = 2131493095;
    public static final int activity_picture_play_audio = 2131493104;
    public static final int activity_picture_rotate = 2131493105;
    /**
     * The seven activity_private_hotel_ fields run consecutively from 2131493119 to 2131493125.
     * The next field jumps to 2131493155, leaving twenty-nine numbers unheld.
     */
    public static final int activity_private_hotel_add_invoice_header = 2131493119;
    public static final int activity_private_hotel_cancel_order = 2131493120;
    public static final int activity_private_hotel_confirm_order = 2131493121;
    public static final int activity_private_hotel_details = 2131493122;
    public static final int activity_private_hotel_edit_user_info = 2131493123;
    public static final int activity_private_hotel_invoice_info = 2131493124;
    public static final int activity_private_hotel_picture_pager = 2131493125;
    public static final int activity_reset_pay_password = 2131493155;
    public static final int activity_set_pay_password = 2131493166;
    public static final int activity_support_bank_list = 2131493176;
    /**
     * This field and the next are three apart, 2131493201 and 2131493204, so two numbers in
     * between are held by no field.
     */
    public static final int activity_web_view = 2131493201;
    public static final int activity_wxpay_call_back = 2131493204;
    /**
     * The nine approve_ fields run consecutively from 2131493223 to 2131493231. The field after
     * them sits at 2131493258, skipping twenty-six numbers.
     */
    public static final int approve_circle_approve_merge_item = 2131493223;
    public static final int approve_circle_jointlly_5_tv = 2131493224;
    public static final int approve_circle_jointlly_merge_tv = 2131493225;
    public static final int approve_circle_jointlly_tv = 2131493226;
    public static final int approve_circle_tv = 2131493227;
    public static final int approve_flow_empty_layout = 2131493228;
    public static final int approve_flow_fail_layout = 2131493229;
    public static final int approve_record_layout = 2131493230;
    public static final int approve_status_tv = 2131493231;
    public static final int brvah_quick_view_load_more = 2131493258;
    /**
     * A run of sixteen consecutive values starts here at 2131493275 and ends at 2131493290 with
     * cc_layout_uncontrol_common_view. It spans several name prefixes, so a run of values does not
     * mark a single name group.
     */
    public static final int c8c8c8_1_line = 2131493275;
    public static final int call_dialog_center = 2131493276;
    public static final int call_dialog_item_layout = 2131493277;
    public static final int capture_fragment_layout = 2131493278;
    public static final int cc_dialog_city_control = 2131493279;
    public static final int cc_dialog_city_uncontrol = 2131493280;
    public static final int cc_item_common_city_grid = 2131493281;
    public static final int cc_item_layout_location_type = 2131493282;
    public static final int cc_item_layout_person_type = 2131493283;
    public static final int cc_item_layout_top = 2131493284;
    public static final int cc_item_search_city = 2131493285;
    public static final int cc_layout_city_head = 2131493286;
    public static final int cc_layout_line = 2131493287;
    public static final int cc_layout_search_empty = 2131493288;
    public static final int cc_layout_sort_list = 2131493289;
    public static final int cc_layout_uncontrol_common_view = 2131493290;
    /**
     * This field and the next hold 2131493316 and 2131493317. Then 2131493318 through 2131493320
     * are skipped, before eighteen consecutive values from 2131493321 to 2131493338 covering the
     * custom_tab, progress dialog and design_ fields.
     */
    public static final int custom_capture_activity = 2131493316;
    public static final int custom_dialog = 2131493317;
    public static final int custom_tab_ac_layout = 2131493321;
    public static final int custom_tab_item_layout = 2131493322;
    public static final int customprogressdialog = 2131493323;
    public static final int design_bottom_navigation_item = 2131493324;
    public static final int design_bottom_sheet_dialog = 2131493325;
    public static final int design_layout_snackbar = 2131493326;
    public static final int design_layout_snackbar_include = 2131493327;
    public static final int design_layout_tab_icon = 2131493328;
    public static final int design_layout_tab_text = 2131493329;
    public static final int design_menu_item_action_area = 2131493330;
    public static final int design_navigation_item = 2131493331;
    public static final int design_navigation_item_header = 2131493332;
    public static final int design_navigation_item_separator = 2131493333;
    public static final int design_navigation_item_subheader = 2131493334;
    public static final int design_navigation_menu = 2131493335;
    public static final int design_navigation_menu_item = 2131493336;
    public static final int design_text_input_end_icon = 2131493337;
    public static final int design_text_input_start_icon = 2131493338;
    /**
     * The seven dialog_ fields are scattered: 2131493340, 2131493343, 2131493344, 2131493353,
     * 2131493359, 2131493361 and 2131493370. The gaps between neighbours hold 2, 0, 8, 5, 1 and 8
     * unheld numbers.
     */
    public static final int dialog_approve_flow_submitter_layout = 2131493340;
    public static final int dialog_bank_cnv2_layout = 2131493343;
    public static final int dialog_bank_expire_layout = 2131493344;
    public static final int dialog_date_picker = 2131493353;
    public static final int dialog_ios_style_layout = 2131493359;
    public static final int dialog_normal_layout = 2131493361;
    public static final int dialog_train_tmc_layout = 2131493370;
    /**
     * Eighty-nine numbers are skipped between 2131493370 above and 2131493460 here.
     */
    public static final int find_dev_fragment_layout = 2131493460;
    public static final int fingerprint_dialog_layout = 2131493461;
    /**
     * After 2131493462 is skipped, the six flow_ fields run consecutively from 2131493463 to
     * 2131493468.
     */
    public static final int flow_child_item = 2131493463;
    public static final int flow_child_or_item = 2131493464;
    public static final int flow_child_or_merge_item = 2131493465;
    public static final int flow_jointly_chilid_item_layout = 2131493466;
    public static final int flow_jointly_item_layout = 2131493467;
    public static final int flow_merge_item_layout = 2131493468;
    /**
     * The four password fragment fields run from 2131493497 to 2131493500. The two support bank
     * list fragment fields follow at 2131493505 and 2131493506, after four skipped numbers.
     */
    public static final int fragment_reset_pay_password_complex = 2131493497;
    public static final int fragment_reset_pay_password_normal = 2131493498;
    public static final int fragment_set_pay_password_complex = 2131493499;
    public static final int fragment_set_pay_password_normal = 2131493500;
    public static final int fragment_support_bank_list = 2131493505;
    public static final int fragment_support_bank_list_item = 2131493506;
    public static final int history_dev_fragment_layout = 2131493512;
    /**
     * This starts the longest gap-free run in the class: ninety-two hotel_private_ fields from
     * 2131493517 to 2131493608. Since 2131493608 minus 2131493517 is 91, each name in this block
     * sits exactly one above the name listed before it.
     */
    public static final int hotel_private_activity_facility_details_web = 2131493517;
    public static final int hotel_private_activity_home_layout = 2131493518;
    public static final int hotel_private_activity_hotel_search_details_layout = 2131493519;
    public static final int hotel_private_activity_invoice_pay = 2131493520;
    public static final int hotel_private_activity_large_image = 2131493521;
    public static final int hotel_private_activity_list_layout = 2131493522;
    public static final int hotel_private_activity_order_details_new = 2131493523;
    public static final int hotel_private_activity_pay_failed = 2131493524;
    public static final int hotel_private_activity_pay_success = 2131493525;
    public static final int hotel_private_activity_pics = 2131493526;
    public static final int hotel_private_activity_reimburse = 2131493527;
    public static final int hotel_private_activity_search_details_keyword_layout = 2131493528;
    public static final int hotel_private_activity_search_layout = 2131493529;
    public static final int hotel_private_activity_search_result_layout = 2131493530;
    public static final int hotel_private_activity_select_user_layout = 2131493531;
    public static final int hotel_private_activity_send_confirm_bill = 2131493532;
    public static final int hotel_private_activity_want_invoice = 2131493533;
    public static final int hotel_private_dialog_arrival_time_layout = 2131493534;
    public static final int hotel_private_dialog_cancel_policy = 2131493535;
    public static final int hotel_private_dialog_home_price_layout = 2131493536;
    public static final int hotel_private_dialog_house_details = 2131493537;
    public static final int hotel_private_dialog_list_condition1_layout = 2131493538;
    public static final int hotel_private_dialog_room_count_layout = 2131493539;
    public static final int hotel_private_item_certificates_layout = 2131493540;
    public static final int hotel_private_item_confirm_hotel_money_details_list = 2131493541;
    public static final int hotel_private_item_contacts_layout = 2131493542;
    public static final int hotel_private_item_default_facility_layout = 2131493543;
    public static final int hotel_private_item_details_house_type_list = 2131493544;
    public static final int hotel_private_item_details_house_type_second_list = 2131493545;
    public static final int hotel_private_item_details_near_same_hotel = 2131493546;
    public static final int hotel_private_item_hoteldetails_piclist_tab = 2131493547;
    public static final int hotel_private_item_hoteldetails_rule = 2131493548;
    public static final int hotel_private_item_house_details_cancel = 2131493549;
    public static final int hotel_private_item_house_details_cancel_pop = 2131493550;
    public static final int hotel_private_item_house_details_facility = 2131493551;
    public static final int hotel_private_item_house_details_room_info = 2131493552;
    public static final int hotel_private_item_list_info_foot_content_layout = 2131493553;
    public static final int hotel_private_item_list_info_item_label_layout = 2131493554;
    public static final int hotel_private_item_list_info_layout2 = 2131493555;
    public static final int hotel_private_item_list_info_title_content_layout = 2131493556;
    public static final int hotel_private_item_list_load_more_layout = 2131493557;
    public static final int hotel_private_item_multi_level_1_layout = 2131493558;
    public static final int hotel_private_item_multi_level_2_layout = 2131493559;
    public static final int hotel_private_item_multi_level_3_layout = 2131493560;
    public static final int hotel_private_item_pics_list = 2131493561;
    public static final int hotel_private_item_policy_order_layout = 2131493562;
    public static final int hotel_private_item_pop_hotel_order_money_details = 2131493563;
    public static final int hotel_private_item_private_hotel_list_info_foot_layout = 2131493564;
    public static final int hotel_private_item_query_sort_layout = 2131493565;
    public static final int hotel_private_item_reimburse_detail = 2131493566;
    public static final int hotel_private_item_reimburse_progress = 2131493567;
    public static final int hotel_private_item_reserve_child = 2131493568;
    public static final int hotel_private_item_reserve_policy = 2131493569;
    public static final int hotel_private_item_reserve_policy_confirm = 2131493570;
    public static final int hotel_private_item_room_count_grid_layout = 2131493571;
    public static final int hotel_private_item_room_count_layout = 2131493572;
    public static final int hotel_private_item_room_occupancy_layout = 2131493573;
    public static final int hotel_private_item_search_details1_2_layout = 2131493574;
    public static final int hotel_private_item_search_details1_layout = 2131493575;
    public static final int hotel_private_item_search_details_keyword_layout = 2131493576;
    public static final int hotel_private_item_search_fuzzy_matching_empty_layout = 2131493577;
    public static final int hotel_private_item_search_keyword_layout = 2131493578;
    public static final int hotel_private_item_search_layout = 2131493579;
    public static final int hotel_private_item_search_result_layout = 2131493580;
    public static final int hotel_private_item_select_hotel_arrive_time = 2131493581;
    public static final int hotel_private_item_select_user_layout = 2131493582;
    public static final int hotel_private_item_standard_child_layout = 2131493583;
    public static final int hotel_private_item_standard_date_layout = 2131493584;
    public static final int hotel_private_item_standard_layout = 2131493585;
    public static final int hotel_private_item_text_layout = 2131493586;
    public static final int hotel_private_layout_footer_hotel_pis = 2131493587;
    public static final int hotel_private_layout_guide_method = 2131493588;
    public static final int hotel_private_layout_map_marker = 2131493589;
    public static final int hotel_private_layout_no_content = 2131493590;
    public static final int hotel_private_layout_no_net = 2131493591;
    public static final int hotel_private_layout_simple_center = 2131493592;
    public static final int hotel_private_list_title = 2131493593;
    public static final int hotel_private_list_title2 = 2131493594;
    public static final int hotel_private_no_content_layout = 2131493595;
    public static final int hotel_private_pop_cancel_order = 2131493596;
    public static final int hotel_private_pop_cancel_rule_change = 2131493597;
    public static final int hotel_private_pop_confirm_call_hotel = 2131493598;
    public static final int hotel_private_pop_list_title_layout = 2131493599;
    public static final int hotel_private_pop_multi_level_menu_layout = 2131493600;
    public static final int hotel_private_pop_price_add = 2131493601;
    public static final int hotel_private_pop_price_add_no_permit = 2131493602;
    public static final int hotel_private_pop_price_detail = 2131493603;
    public static final int hotel_private_pop_reimburse = 2131493604;
    public static final int hotel_private_pop_select_contact = 2131493605;
    public static final int hotel_private_rank_tink = 2131493606;
    public static final int hotel_private_search_title = 2131493607;
    public static final int hotel_private_window_bottom_list = 2131493608;
    /**
     * Five numbers, 2131493609 through 2131493613, are skipped after the hotel_private_ run. The
     * four fields from here then hold 2131493614 through 2131493617.
     */
    public static final int ime_base_split_test_activity = 2131493614;
    public static final int ime_secondary_split_test_activity = 2131493615;
    public static final int include_pickerview_topbar = 2131493616;
    public static final int include_viewpager = 2131493617;
    /**
     * The item_ fields are spread thinly from 2131493645 to 2131494028, with wide gaps between
     * small runs. For example, 2131493788 is followed by 2131493857, leaving sixty-eight numbers
     * unheld.
     */
    public static final int item_approval_type = 2131493645;
    public static final int item_bluetooth_connected = 2131493654;
    public static final int item_bluetooth_history = 2131493655;
    public static final int item_city_layout = 2131493676;
    public static final int item_converting_delete_station = 2131493680;
    public static final int item_converting_station = 2131493681;
    public static final int item_data_title_layout = 2131493684;
    public static final int item_empty_layout3 = 2131493698;
    public static final int item_friendly_tips = 2131493709;
    public static final int item_hotel_private_room_label = 2131493737;
    public static final int item_invoice_header_info_layout = 2131493761;
    public static final int item_list_bottom_empty_layout = 2131493776;
    public static final int item_menu_distance = 2131493780;
    /**
     * Three personnel selection fields run consecutively from 2131493786 to 2131493788, numbered 1
     * to 3 in both name and value order.
     */
    public static final int item_multiple_personnel_selection_type_1 = 2131493786;
    public static final int item_multiple_personnel_selection_type_2 = 2131493787;
    public static final int item_multiple_personnel_selection_type_3 = 2131493788;
    public static final int item_personnel_selection_list_header = 2131493857;
    /**
     * The six item_pr_hotel_ fields run consecutively from 2131493864 to 2131493869.
     */
    public static final int item_pr_hotel_confirm_order_check_in_info_layout = 2131493864;
    public static final int item_pr_hotel_confirm_order_invoice_hint_layout = 2131493865;
    public static final int item_pr_hotel_confirm_order_pay_type_layout = 2131493866;
    public static final int item_pr_hotel_confirm_order_room_info_layout = 2131493867;
    public static final int item_pr_hotel_invoice_header_layout = 2131493868;
    public static final int item_pr_hotel_order_details_invoice_hint_layout = 2131493869;
    public static final int item_prh_hotel_list_layout = 2131493879;
    public static final int item_private_hotel_star_rating = 2131493882;
    public static final int item_recyclerview = 2131493900;
    public static final int item_score_rule = 2131493913;
    /**
     * The three single choice fields sit at 2131493942 through 2131493944, in the same order as
     * the type numbers in their names.
     */
    public static final int item_single_choice_of_personnel_type_1 = 2131493942;
    public static final int item_single_choice_of_personnel_type_2 = 2131493943;
    public static final int item_single_choice_of_personnel_type_3 = 2131493944;
    public static final int item_tag_layout = 2131493948;
    public static final int item_text_center_layout = 2131493950;
    public static final int item_text_layout = 2131493951;
    /**
     * Fifty numbers, 2131493952 through 2131494001, are skipped before the four item_trip_cross_
     * fields at 2131494002 to 2131494005.
     */
    public static final int item_trip_cross_card_layout = 2131494002;
    public static final int item_trip_cross_flight = 2131494003;
    public static final int item_trip_cross_hotel = 2131494004;
    public static final int item_trip_cross_train = 2131494005;
    public static final int item_window_converting_station_selection_search_result = 2131494018;
    /**
     * After three skipped numbers, seven window fields run consecutively from 2131494022 to
     * 2131494028, ending the item_ fields.
     */
    public static final int item_window_multiple_tab_person_search = 2131494022;
    public static final int item_window_multiple_tab_post_search = 2131494023;
    public static final int item_window_personnel_approval_hint = 2131494024;
    public static final int item_window_personnel_selection_search = 2131494025;
    public static final int item_window_personnel_selection_search_result = 2131494026;
    public static final int item_window_personnel_selection_search_result_3 = 2131494027;
    public static final int item_window_personnel_selection_selection_all = 2131494028;
    public static final int layout_agreement_hint = 2131494039;
    public static final int layout_basepickerview = 2131494044;
    /**
     * Nine layout_bottom_ fields run consecutively from 2131494046 to 2131494054.
     */
    public static final int layout_bottom_friendly_tips = 2131494046;
    public static final int layout_bottom_search_single_choice = 2131494047;
    public static final int layout_bottom_select_list = 2131494048;
    public static final int layout_bottom_single_choice = 2131494049;
    public static final int layout_bottom_single_choice_company_item = 2131494050;
    public static final int layout_bottom_single_choice_item = 2131494051;
    public static final int layout_bottom_single_choice_item_add_button = 2131494052;
    public static final int layout_bottom_single_choice_item_bank = 2131494053;
    public static final int layout_bottom_single_choice_sure = 2131494054;
    public static final int layout_city_selector = 2131494059;
    public static final int layout_count_down = 2131494061;
    public static final int layout_count_down_list_window = 2131494062;
    public static final int layout_custom_time_wheel = 2131494064;
    public static final int layout_empty_data = 2131494068;
    public static final int layout_epidemic_policy_bottom_empty = 2131494070;
    public static final int layout_epidemic_policy_empty = 2131494071;
    public static final int layout_hotel_cancel_order_fine = 2131494081;
    public static final int layout_hotel_tips = 2131494092;
    public static final int layout_line_list_item = 2131494098;
    public static final int layout_loading_new = 2131494099;
    public static final int layout_multiple_tab_personnel_selection = 2131494106;
    public static final int layout_no_approval_flow = 2131494107;
    public static final int layout_no_trustee_list = 2131494110;
    /**
     * Twenty-nine numbers, 2131494111 through 2131494139, are skipped before the three personnel
     * selection layouts at 2131494140 to 2131494142.
     */
    public static final int layout_personnel_selection = 2131494140;
    public static final int layout_personnel_selection_header_item = 2131494141;
    public static final int layout_personnsel_selection_search_empty = 2131494142;
    public static final int layout_pr_hotel_bubble_cancel_order_forfeit = 2131494147;
    public static final int layout_refund_and_change_hint = 2131494158;
    public static final int layout_send_copy = 2131494171;
    public static final int layout_send_copy_button = 2131494172;
    public static final int layout_single_popup = 2131494176;
    /**
     * The tab layouts hold 2131494178 and 2131494179, skip 2131494180, and then continue through
     * 2131494185 with layout_toast_custom_1.
     */
    public static final int layout_tab = 2131494178;
    public static final int layout_tab_bottom = 2131494179;
    public static final int layout_tab_left = 2131494181;
    public static final int layout_tab_right = 2131494182;
    public static final int layout_tab_segment = 2131494183;
    public static final int layout_tab_top = 2131494184;
    public static final int layout_toast_custom_1 = 2131494185;
    public static final int layout_vertical_time_selector = 2131494190;
    public static final int layout_window_confirm = 2131494192;
    public static final int layout_window_currency_header = 2131494193;
    public static final int layout_window_title_layout = 2131494195;
    /**
     * Forty-four numbers are skipped between 2131494195 above and 2131494240 here.
     */
    public static final int loading_process_dialog_color = 2131494240;
    /**
     * A run of twenty-one consecutive values starts here at 2131494243 and ends at 2131494263. It
     * covers this field, the m3_ fields, the marker field and the fourteen material_ fields.
     */
    public static final int lottielheadlayout = 2131494243;
    public static final int m3_alert_dialog = 2131494244;
    public static final int m3_alert_dialog_actions = 2131494245;
    public static final int m3_alert_dialog_title = 2131494246;
    public static final int m3_auto_complete_simple_item = 2131494247;
    public static final int m3_side_sheet_dialog = 2131494248;
    public static final int marker_traffic_event_view = 2131494249;
    public static final int material_chip_input_combo = 2131494250;
    public static final int material_clock_display = 2131494251;
    public static final int material_clock_display_divider = 2131494252;
    public static final int material_clock_period_toggle = 2131494253;
    public static final int material_clock_period_toggle_land = 2131494254;
    public static final int material_clockface_textview = 2131494255;
    public static final int material_clockface_view = 2131494256;
    public static final int material_radial_view_group = 2131494257;
    public static final int material_textinput_timepicker = 2131494258;
    public static final int material_time_chip = 2131494259;
    public static final int material_time_input = 2131494260;
    public static final int material_timepicker = 2131494261;
    public static final int material_timepicker_dialog = 2131494262;
    public static final int material_timepicker_textinput_display = 2131494263;
    /**
     * Ten numbers, 2131494264 through 2131494273, are skipped before the seven mn_ fields at
     * 2131494274 to 2131494280.
     */
    public static final int mn_item_calendar = 2131494274;
    public static final int mn_item_calendar_vertical = 2131494275;
    public static final int mn_item_calendar_vertical_item = 2131494276;
    public static final int mn_layout_calendar_month_pager = 2131494277;
    public static final int mn_layout_calendar_vertical = 2131494278;
    public static final int mn_layout_horizantal = 2131494279;
    public static final int mn_layout_week = 2131494280;
    /**
     * After a single skipped number, 2131494281, the thirty-two mtrl_ fields run without a gap
     * from 2131494282 to 2131494313.
     */
    public static final int mtrl_alert_dialog = 2131494282;
    public static final int mtrl_alert_dialog_actions = 2131494283;
    public static final int mtrl_alert_dialog_title = 2131494284;
    public static final int mtrl_alert_select_dialog_item = 2131494285;
    public static final int mtrl_alert_select_dialog_multichoice = 2131494286;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131494287;
    public static final int mtrl_auto_complete_simple_item = 2131494288;
    public static final int mtrl_calendar_day = 2131494289;
    public static final int mtrl_calendar_day_of_week = 2131494290;
    public static final int mtrl_calendar_days_of_week = 2131494291;
    public static final int mtrl_calendar_horizontal = 2131494292;
    public static final int mtrl_calendar_month = 2131494293;
    public static final int mtrl_calendar_month_labeled = 2131494294;
    public static final int mtrl_calendar_month_navigation = 2131494295;
    public static final int mtrl_calendar_months = 2131494296;
    public static final int mtrl_calendar_vertical = 2131494297;
    public static final int mtrl_calendar_year = 2131494298;
    public static final int mtrl_layout_snackbar = 2131494299;
    public static final int mtrl_layout_snackbar_include = 2131494300;
    public static final int mtrl_navigation_rail_item = 2131494301;
    public static final int mtrl_picker_actions = 2131494302;
    public static final int mtrl_picker_dialog = 2131494303;
    public static final int mtrl_picker_fullscreen = 2131494304;
    public static final int mtrl_picker_header_dialog = 2131494305;
    public static final int mtrl_picker_header_fullscreen = 2131494306;
    public static final int mtrl_picker_header_selection_text = 2131494307;
    public static final int mtrl_picker_header_title_text = 2131494308;
    public static final int mtrl_picker_header_toggle = 2131494309;
    public static final int mtrl_picker_text_input_date = 2131494310;
    public static final int mtrl_picker_text_input_date_range = 2131494311;
    public static final int mtrl_search_bar = 2131494312;
    public static final int mtrl_search_view = 2131494313;
    public static final int new_flow_layout = 2131494319;
    /**
     * Twenty-six consecutive values run from 2131494323 to 2131494348, covering the fifteen
     * notification_ fields and then the eleven offline_ fields.
     */
    public static final int notification_action = 2131494323;
    public static final int notification_action_tombstone = 2131494324;
    public static final int notification_media_action = 2131494325;
    public static final int notification_media_cancel_action = 2131494326;
    public static final int notification_template_big_media = 2131494327;
    public static final int notification_template_big_media_custom = 2131494328;
    public static final int notification_template_big_media_narrow = 2131494329;
    public static final int notification_template_big_media_narrow_custom = 2131494330;
    public static final int notification_template_custom_big = 2131494331;
    public static final int notification_template_icon_group = 2131494332;
    public static final int notification_template_lines_media = 2131494333;
    public static final int notification_template_media = 2131494334;
    public static final int notification_template_media_custom = 2131494335;
    public static final int notification_template_part_chronometer = 2131494336;
    public static final int notification_template_part_time = 2131494337;
    public static final int offline_allcity_container = 2131494338;
    public static final int offline_allcity_popup_view = 2131494339;
    public static final int offline_app_download_popup_view = 2131494340;
    public static final int offline_app_map_download_fragment = 2131494341;
    public static final int offline_city_list_item_child = 2131494342;
    public static final int offline_download_complete_list_item_child = 2131494343;
    public static final int offline_download_list_item_child = 2131494344;
    public static final int offline_download_list_item_group = 2131494345;
    public static final int offline_downloadcity_container = 2131494346;
    public static final int offline_search_view_container = 2131494347;
    public static final int offline_widget_dialog_commom = 2131494348;
    /**
     * Twenty-eight numbers, 2131494349 through 2131494376, are skipped before the four pay_ fields
     * at 2131494377 to 2131494380.
     */
    public static final int pay_bank_password_complex = 2131494377;
    public static final int pay_bank_password_normal = 2131494378;
    public static final int pay_dc_money_bag_password_complex = 2131494379;
    public static final int pay_dc_money_bag_password_normal = 2131494380;
    public static final int pickerview_options = 2131494387;
    public static final int pickerview_time = 2131494388;
    /**
     * Ten picture_ fields run consecutively from 2131494389 to 2131494398. The remaining picture_
     * fields have gaps: 2131494401, then 2131494403 through 2131494406.
     */
    public static final int picture_activity_external_preview = 2131494389;
    public static final int picture_activity_video_play = 2131494390;
    public static final int picture_album_folder_item = 2131494391;
    public static final int picture_alert_dialog = 2131494392;
    public static final int picture_audio_dialog = 2131494393;
    public static final int picture_camera_pop_layout = 2131494394;
    public static final int picture_empty = 2131494395;
    public static final int picture_image_grid_item = 2131494396;
    public static final int picture_image_preview = 2131494397;
    public static final int picture_item_camera = 2131494398;
    /**
     * Both 2131494399 and 2131494400 are skipped before this field.
     */
    public static final int picture_preview = 2131494401;
    public static final int picture_selector = 2131494403;
    public static final int picture_title_bar = 2131494404;
    public static final int picture_wind_base_dialog_xml = 2131494405;
    public static final int picture_window_folder = 2131494406;
    /**
     * Twenty-seven numbers are skipped before seven popup_ fields that run consecutively from
     * 2131494434 to 2131494440.
     */
    public static final int popup_checkout_counter_dc_layout = 2131494434;
    public static final int popup_checkout_counter_deb_layout = 2131494435;
    public static final int popup_checkout_counter_item_layout = 2131494436;
    public static final int popup_checkout_counter_layout = 2131494437;
    public static final int popup_checkout_counter_null_data_layout = 2131494438;
    public static final int popup_checkout_counter_other_layout = 2131494439;
    public static final int popup_private_hotel_common = 2131494440;
    public static final int popup_travel_standard = 2131494444;
    /**
     * The four private_hotel_action_bar fields run consecutively from 2131494449 to 2131494452.
     */
    public static final int private_hotel_action_bar = 2131494449;
    public static final int private_hotel_action_bar2 = 2131494450;
    public static final int private_hotel_action_bar_confirm = 2131494451;
    public static final int private_hotel_action_bar_layout_new = 2131494452;
    /**
     * The widest gap in the class: 211 numbers, 2131494453 through 2131494663, lie between the
     * field above and this one.
     */
    public static final int scan_dev_fragment_layout = 2131494664;
    public static final int select_dialog_item_material = 2131494666;
    public static final int select_dialog_multichoice_material = 2131494667;
    public static final int select_dialog_singlechoice_material = 2131494668;
    /**
     * The three sensors_analytics_ fields hold 2131494681 through 2131494683.
     */
    public static final int sensors_analytics_debug_mode_dialog_content = 2131494681;
    public static final int sensors_analytics_dialog_loading = 2131494682;
    public static final int sensors_analytics_verification_code = 2131494683;
    /**
     * The four renrevan_ fields, 2131494689 to 2131494692, come after the sensors_analytics_
     * fields even though their names sort earlier. This confirms that the listing follows value,
     * not name.
     */
    public static final int renrevan_attribution_list_item = 2131494689;
    public static final int renrevan_infowindow_content = 2131494690;
    public static final int renrevan_mapview_internal = 2131494691;
    public static final int renrevan_view_image_marker = 2131494692;
    public static final int soppay_title_layout = 2131494699;
    public static final int status_view = 2131494700;
    public static final int support_simple_spinner_dropdown_item = 2131494702;
    public static final int toast_custom = 2131494708;
    /**
     * One hundred fifty-three numbers, 2131494709 through 2131494861, are skipped before the two
     * invoice type fields at 2131494862 and 2131494863.
     */
    public static final int ui_layout_invoice_type_enterprise = 2131494862;
    public static final int ui_layout_invoice_type_person = 2131494863;
    public static final int view_dialog_selft = 2131494869;
    public static final int view_loading_selft = 2131494871;
    /**
     * The four vl_empty_ fields run consecutively from 2131494876 to 2131494879.
     */
    public static final int vl_empty_layout_empty = 2131494876;
    public static final int vl_empty_layout_error = 2131494877;
    public static final int vl_empty_layout_error_detail = 2131494878;
    public static final int vl_empty_layout_loading = 2131494879;
    /**
     * Forty-five numbers, 2131494880 through 2131494924, are skipped before the last two fields.
     * The next field, at 2131494926, is the highest value in the class.
     */
    public static final int x_recycler_view_item = 2131494925;
    public static final int x_recycler_view_load_more = 2131494926;

    /**
     * Private and empty, so no code outside the class can create an instance, and with the class
     * final, no subclass can either. The fields are reached only through the class name.
     */
    private R$layout() {
    }
}
