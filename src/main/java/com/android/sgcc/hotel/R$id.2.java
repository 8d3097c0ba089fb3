/*
 * Declares named int constants so other code can refer to view and resource identifiers by name
 * instead of by raw number. The class has no methods and no state beyond these compile-time
 * constants, so no call order or setup applies. Each initialized value is a positive int a little
 * above 2131297500. The values form two separately ascending runs: the first from home_container
 * down to the trip-cross flight entries, the second from fragment_content to the end. Because the
 * fields are static final with constant initializers, javac copies each value into the classes
 * that read it.
 */
package com.android.sgcc.hotel;

/**
 * Holds only static final ints and is declared final, so it can't be subclassed. Callers never
 * need an instance and read the fields through the class name. Because the values are inlined at
 * compile time, changing a number here has no effect on an already compiled caller until that
 * caller is rebuilt against this class.
 */
public final class R$id {
    /**
     * The first run starts at 2131297649. That value sits one above homeAsUp (2131297648) near the
     * end of the file, so textual order here is not numeric order. A reader looking for a value
     * should search by number, not by position.
     */
    public static final int home_container = 2131297649;
    public static final int honorRequest = 2131297658;
    public static final int horizontal = 2131297659;
    public static final int horizontal_only = 2131297660;
    /**
     * This value is 2131297662, which skips 2131297661 after horizontal_only (2131297660). The
     * sequence has holes, so an id one above or below a declared constant may belong to no field
     * in this class.
     */
    public static final int hotel_certificate_type_key = 2131297662;
    public static final int hotel_home_delete_layout = 2131297664;
    public static final int hotel_home_delete_price_layout = 2131297665;
    public static final int hotel_input_certificate_code_key = 2131297666;
    public static final int hotel_is_need_obtain_key = 2131297667;
    /**
     * These three count-view entries take the consecutive values 2131297668, 2131297669 and
     * 2131297670. Renumbering one of them by hand could collide with a neighbour.
     */
    public static final int hotel_list_area_filter_criteria_count_view = 2131297668;
    public static final int hotel_list_filter_criteria_count_view = 2131297669;
    public static final int hotel_list_price_filter_criteria_count_view = 2131297670;
    /**
     * The value jumps from 2131297670 to 2131297675, leaving four numbers with no field here. Code
     * that walks a numeric range of ids would reach values this class does not name.
     */
    public static final int hotel_refund_details_back_top_view = 2131297675;
    public static final int hotel_refund_details_no_net_layout = 2131297676;
    public static final int hotel_refund_details_recycler_view = 2131297677;
    public static final int hotel_refund_details_total_price_view = 2131297678;
    /**
     * hour is 2131297681, three above the refund total price view's 2131297678. The gap again
     * shows that neighbouring names need not have neighbouring values.
     */
    public static final int hour = 2131297681;
    public static final int icon = 2131297686;
    public static final int iconSearch = 2131297690;
    public static final int icon_group = 2131297692;
    public static final int id_ll_ok = 2131297695;
    public static final int id_ll_root = 2131297696;
    /**
     * The three id_tag_autolayout entries use 2131297697, 2131297698 and 2131297699 in a row. Any
     * two of them can be told apart by plain int comparison.
     */
    public static final int id_tag_autolayout_margin = 2131297697;
    public static final int id_tag_autolayout_padding = 2131297698;
    public static final int id_tag_autolayout_size = 2131297699;
    public static final int id_titleBar = 2131297700;
    public static final int id_tv_loadingmsg = 2131297701;
    public static final int ifRoom = 2131297702;
    public static final int ignore = 2131297703;
    public static final int ignoreRequest = 2131297704;
    /**
     * From here the values spread out: image 2131297707, image_iv 2131297715 and image_num
     * 2131297717. Each value is still larger than the one on the line above.
     */
    public static final int image = 2131297707;
    public static final int image_iv = 2131297715;
    public static final int image_num = 2131297717;
    public static final int img_bankIcon = 2131297725;
    public static final int img_bank_icon = 2131297726;
    public static final int img_close = 2131297729;
    public static final int img_divider = 2131297730;
    public static final int img_download_state = 2131297731;
    public static final int img_icon = 2131297733;
    public static final int img_operate = 2131297735;
    public static final int img_title_back = 2131297737;
    public static final int img_title_right = 2131297738;
    public static final int immediateStop = 2131297739;
    public static final int include = 2131297742;
    public static final int included = 2131297744;
    public static final int indeterminate = 2131297746;
    public static final int info = 2131297749;
    public static final int infowindow_description = 2131297754;
    public static final int infowindow_title = 2131297755;
    /**
     * invisible is 2131297773, eighteen above infowindow_title at 2131297755. This is one of the
     * wider gaps in the early part of the first run.
     */
    public static final int invisible = 2131297773;
    public static final int inward = 2131297778;
    public static final int is_authorization = 2131297785;
    public static final int italic = 2131297798;
    public static final int itemRest = 2131297801;
    /**
     * The first run jumps from itemRest at 2131297801 to 2131298028 here, a gap of 227. The
     * ascending order still holds across the jump.
     */
    public static final int item_checked = 2131298028;
    public static final int item_content_view = 2131298060;
    /**
     * The six item_cv entries run from 2131298081 to 2131298086 without a break. They are all
     * distinct from one another and from the day-view and side-background names that follow.
     */
    public static final int item_cv_bg_circle_view = 2131298081;
    public static final int item_cv_bg_view = 2131298082;
    public static final int item_cv_chinese_calendar_day_view = 2131298083;
    public static final int item_cv_day_view = 2131298084;
    public static final int item_cv_left_bg_view = 2131298085;
    public static final int item_cv_right_bg_view = 2131298086;
    /**
     * This entry is 2131298100, fourteen above the last item_cv value of 2131298086.
     */
    public static final int item_dt_reimburse_progress_order_number_view = 2131298100;
    public static final int item_hdc_rule_text_view;
    public static final int item_hotel_ctr_check_view = 2131298165;
    public static final int item_hotel_ctr_content_view = 2131298166;
    /**
     * The value leaps from 2131298166 to 2131298268, so roughly a hundred numbers between the two
     * hotel ctr views and the invoice header views have no field in this class.
     */
    public static final int item_invoice_header_checkmark_view = 2131298268;
    public static final int item_invoice_header_name_view = 2131298269;
    public static final int item_menu_distance_content_view = 2131298277;
    public static final int item_menu_level_1_selected_point_view = 2131298278;
    public static final int item_menu_level_2_selected_point_view = 2131298279;
    /**
     * The item_mps entries cover 2131298280 to 2131298287 in steps of one, eight values. This
     * mirrors the item_scp group further down, which uses its own separate range.
     */
    public static final int item_mps_type_1_check_box_view = 2131298280;
    public static final int item_mps_type_1_content_1_extension_view = 2131298281;
    public static final int item_mps_type_1_content_1_view = 2131298282;
    public static final int item_mps_type_1_content_2_view = 2131298283;
    public static final int item_mps_type_1_head_text_view = 2131298284;
    public static final int item_mps_type_1_outside_person_view = 2131298285;
    public static final int item_mps_type_2_check_box_view = 2131298286;
    public static final int item_mps_type_2_content_1_view = 2131298287;
    public static final int item_no_content_view = 2131298301;
    /**
     * item_parent is 2131298332, thirty-one above item_no_content_view at 2131298301.
     */
    public static final int item_parent = 2131298332;
    /**
     * This line opens the longest unbroken stretch in the class. Every initialized field from here
     * to item_pb_hotel_yes_check_box has a value exactly one above the field before it, from
     * 2131298419 to 2131298591, which is 173 values. Inserting a field by hand inside this stretch
     * would require a value that is already taken.
     */
    public static final int item_pb_confirm_order_occupant_bottom_barrier = 2131298419;
    public static final int item_pb_confirm_order_occupant_bottom_space = 2131298420;
    public static final int item_pb_confirm_order_occupant_right_icon_view = 2131298421;
    public static final int item_pb_confirm_order_occupant_top_space = 2131298422;
    public static final int item_pb_fill_ed_details_booking_in_and_out_date_content_view = 2131298423;
    public static final int item_pb_fill_ed_details_booking_in_and_out_date_content_view_2 = 2131298424;
    public static final int item_pb_fill_ed_details_booking_in_and_out_date_label_view = 2131298425;
    public static final int item_pb_fill_ed_details_booking_in_and_out_date_label_view_2 = 2131298426;
    public static final int item_pb_fill_ed_details_check_out_status_content_view_2 = 2131298427;
    public static final int item_pb_fill_ed_details_check_out_status_label_view = 2131298428;
    public static final int item_pb_fill_ed_details_is_check_out_label_recount_view = 2131298429;
    public static final int item_pb_fill_ed_details_is_check_out_label_view = 2131298430;
    public static final int item_pb_fill_ed_details_other_desc_content_view = 2131298431;
    public static final int item_pb_fill_ed_details_other_desc_view = 2131298432;
    public static final int item_pb_fill_ed_details_real_check_out_date_content_view = 2131298433;
    public static final int item_pb_fill_ed_details_real_check_out_date_content_view_2 = 2131298434;
    public static final int item_pb_fill_ed_details_real_check_out_date_label_view = 2131298435;
    public static final int item_pb_fill_ed_details_real_check_out_date_label_view_2 = 2131298436;
    public static final int item_pb_fill_ed_details_refund_amount_content_view = 2131298437;
    public static final int item_pb_fill_ed_details_refund_amount_content_view_2 = 2131298438;
    public static final int item_pb_fill_ed_details_refund_amount_label_view = 2131298439;
    public static final int item_pb_fill_ed_details_refund_amount_label_view_2 = 2131298440;
    public static final int item_pb_fill_ed_details_refund_and_change_content_view = 2131298441;
    public static final int item_pb_fill_ed_details_refund_and_change_content_view_2 = 2131298442;
    public static final int item_pb_fill_ed_details_refund_and_change_label_view = 2131298443;
    public static final int item_pb_fill_ed_details_refund_and_change_label_view_2 = 2131298444;
    public static final int item_pb_fill_ed_details_room_number_label_view = 2131298445;
    public static final int item_pb_fill_ed_details_room_number_label_view_2 = 2131298446;
    public static final int item_pb_fill_ed_details_user_name_view = 2131298447;
    public static final int item_pb_fill_ed_details_user_name_view_2 = 2131298448;
    public static final int item_pb_hotel_afc_last_operate_time_view = 2131298449;
    public static final int item_pb_hotel_afc_line_view = 2131298450;
    public static final int item_pb_hotel_afc_refund_change_content_view = 2131298451;
    public static final int item_pb_hotel_afc_status_view = 2131298452;
    public static final int item_pb_hotel_afc_submit_time_view = 2131298453;
    public static final int item_pb_hotel_afc_title_view = 2131298454;
    public static final int item_pb_hotel_all_day_standard_price_view = 2131298455;
    public static final int item_pb_hotel_confirm_order_occupant_label_view = 2131298456;
    public static final int item_pb_hotel_confirm_order_occupant_user_name_view = 2131298457;
    public static final int item_pb_hotel_create_ri_check_status_view = 2131298458;
    public static final int item_pb_hotel_create_ri_refund_fee_status_view = 2131298459;
    public static final int item_pb_hotel_create_ri_room_number_view = 2131298460;
    public static final int item_pb_hotel_create_ri_top_space = 2131298461;
    /**
     * The value 2131298462 is followed directly by 2131298463 on the next field, so the stretch
     * continues past the comment without a break.
     */
    public static final int item_pb_hotel_create_ri_user_name_view = 2131298462;
    /**
     * The house_type_first_booking entries climb from 2131298463 through 2131298468 in steps of
     * one. Each is a constant a caller can rely on.
     */
    public static final int item_pb_hotel_details_house_type_first_booking_action_barrier = 2131298463;
    public static final int item_pb_hotel_details_house_type_first_booking_alignment_space_1 = 2131298464;
    public static final int item_pb_hotel_details_house_type_first_booking_arrow_view = 2131298465;
    public static final int item_pb_hotel_details_house_type_first_booking_left_safe_space = 2131298466;
    public static final int item_pb_hotel_details_house_type_first_booking_residue_room_count_view = 2131298467;
    public static final int item_pb_hotel_details_house_type_first_booking_top_safe_space = 2131298468;
    public static final int item_pb_hotel_details_house_type_first_booking_view = 2131298469;
    public static final int item_pb_hotel_details_house_type_first_full_house_flag_view = 2131298470;
    public static final int item_pb_hotel_details_house_type_first_monetary_unit_view = 2131298471;
    public static final int item_pb_hotel_details_house_type_first_only_shang_lv_view = 2131298472;
    public static final int item_pb_hotel_details_house_type_first_price_anchor_point_view = 2131298473;
    public static final int item_pb_hotel_details_house_type_first_price_view = 2131298474;
    /**
     * The second-booking entries continue the count at 2131298475, directly after the first-type
     * price view at 2131298474. The first and second groups share one numbering and never overlap.
     */
    public static final int item_pb_hotel_details_house_type_second_booking_alignment_space_1 = 2131298475;
    public static final int item_pb_hotel_details_house_type_second_booking_bottom_safe_space = 2131298476;
    public static final int item_pb_hotel_details_house_type_second_booking_left_safe_space = 2131298477;
    public static final int item_pb_hotel_details_house_type_second_booking_top_safe_space = 2131298478;
    public static final int item_pb_hotel_details_house_type_second_divider_top_view = 2131298479;
    public static final int item_pb_hotel_early_departure_check_out_status_view = 2131298480;
    public static final int item_pb_hotel_early_departure_price_label_view = 2131298481;
    public static final int item_pb_hotel_early_departure_price_view = 2131298482;
    public static final int item_pb_hotel_early_departure_real_check_out_date_view = 2131298483;
    public static final int item_pb_hotel_early_departure_reason_desc_view = 2131298484;
    public static final int item_pb_hotel_early_departure_reason_view = 2131298485;
    public static final int item_pb_hotel_early_departure_room_number_and_user_name_view = 2131298486;
    public static final int item_pb_hotel_early_departure_symbol_view = 2131298487;
    public static final int item_pb_hotel_ed_details_pd_real_date_content_view = 2131298488;
    public static final int item_pb_hotel_ed_details_pd_real_date_label_view = 2131298489;
    public static final int item_pb_hotel_ed_details_pd_real_refund_amount_content_view = 2131298490;
    public static final int item_pb_hotel_ed_details_pd_real_refund_amount_label_view = 2131298491;
    public static final int item_pb_hotel_ed_details_pd_room_number_view = 2131298492;
    public static final int item_pb_hotel_ed_details_pd_user_name_view = 2131298493;
    public static final int item_pb_hotel_hourly_price_view = 2131298494;
    public static final int item_pb_hotel_hourly_top_space = 2131298495;
    public static final int item_pb_hotel_list_distance_desc_view = 2131298496;
    public static final int item_pb_hotel_list_icon_agreement_view = 2131298497;
    public static final int item_pb_hotel_list_icon_popular_view = 2131298498;
    public static final int item_pb_hotel_list_image_view = 2131298499;
    public static final int item_pb_hotel_list_info_and_address_view = 2131298500;
    public static final int item_pb_hotel_list_live_range_view = 2131298501;
    public static final int item_pb_hotel_list_name_view = 2131298502;
    public static final int item_pb_hotel_list_price_end_label_view = 2131298503;
    public static final int item_pb_hotel_list_price_label_view = 2131298504;
    public static final int item_pb_hotel_list_price_view = 2131298505;
    /**
     * The no check box is 2131298506 and the yes check box is 2131298591. Because both are
     * compile-time constants with different values, they can serve as separate case labels in one
     * switch on a view id.
     */
    public static final int item_pb_hotel_no_check_box = 2131298506;
    public static final int item_pb_hotel_processing_list_last_operation_time_content_view = 2131298507;
    public static final int item_pb_hotel_processing_list_last_operation_time_label_view = 2131298508;
    public static final int item_pb_hotel_processing_list_line_view = 2131298509;
    public static final int item_pb_hotel_processing_list_room_info_list_layout = 2131298510;
    public static final int item_pb_hotel_processing_list_status_view = 2131298511;
    public static final int item_pb_hotel_processing_list_submit_time_content_view = 2131298512;
    public static final int item_pb_hotel_processing_list_submit_time_label_view = 2131298513;
    public static final int item_pb_hotel_processing_list_title_view = 2131298514;
    public static final int item_pb_hotel_reimburse_detail_reason_layout = 2131298515;
    public static final int item_pb_hotel_reimburse_detail_reason_view = 2131298516;
    public static final int item_pb_hotel_reserve_child_value_bottom_space = 2131298517;
    public static final int item_pb_hotel_ri_check_in_date_label_view = 2131298518;
    public static final int item_pb_hotel_ri_check_in_date_view = 2131298519;
    public static final int item_pb_hotel_ri_check_out_date_label_view = 2131298520;
    public static final int item_pb_hotel_ri_check_out_date_view = 2131298521;
    public static final int item_pb_hotel_ri_price_type_view = 2131298522;
    public static final int item_pb_hotel_ri_room_detail_view = 2131298523;
    public static final int item_pb_hotel_ri_room_info_view = 2131298524;
    public static final int item_pb_hotel_ri_room_type_view = 2131298525;
    public static final int item_pb_hotel_roc_date_info_view = 2131298526;
    public static final int item_pb_hotel_roc_hotel_name_view = 2131298527;
    public static final int item_pb_hotel_roc_user_name_view = 2131298528;
    public static final int item_pb_hotel_room_details_cost_date_and_breakfast_view = 2131298529;
    public static final int item_pb_hotel_room_details_cost_details_average_price_view = 2131298530;
    public static final int item_pb_hotel_room_details_cost_details_date_and_night_count_view = 2131298531;
    /**
     * This recycler entry is 2131298532 and lies inside the consecutive stretch like its
     * neighbours. Looking it up needs nothing more than an equality test on the int.
     */
    public static final int item_pb_hotel_room_details_cost_details_price_recycler_view = 2131298532;
    public static final int item_pb_hotel_room_details_cost_details_room_and_night_count_and_all_price_view = 2131298533;
    public static final int item_pb_hotel_room_details_cost_details_title_view = 2131298534;
    public static final int item_pb_hotel_room_details_cost_details_top_space = 2131298535;
    public static final int item_pb_hotel_room_details_cost_price_and_room_count_view = 2131298536;
    public static final int item_pb_hotel_room_details_window_top_space = 2131298537;
    public static final int item_pb_hotel_room_details_window_vas_layout = 2131298538;
    public static final int item_pb_hotel_room_details_window_vas_list_view = 2131298539;
    public static final int item_pb_hotel_room_type_first_agreement_flag_view = 2131298540;
    public static final int item_pb_hotel_room_type_first_basic_info_view = 2131298541;
    public static final int item_pb_hotel_room_type_first_booking_layout = 2131298542;
    public static final int item_pb_hotel_room_type_first_booking_second_list_layout = 2131298543;
    public static final int item_pb_hotel_room_type_first_cancel_rule_view = 2131298544;
    public static final int item_pb_hotel_room_type_first_divider_view = 2131298545;
    public static final int item_pb_hotel_room_type_first_hourly_info_view = 2131298546;
    public static final int item_pb_hotel_room_type_first_image_layout = 2131298547;
    public static final int item_pb_hotel_room_type_first_image_view = 2131298548;
    public static final int item_pb_hotel_room_type_first_info_layout = 2131298549;
    public static final int item_pb_hotel_room_type_first_label_recycler_view = 2131298550;
    public static final int item_pb_hotel_room_type_first_meals_icon_view = 2131298551;
    public static final int item_pb_hotel_room_type_first_meals_layout = 2131298552;
    public static final int item_pb_hotel_room_type_first_meals_text_view = 2131298553;
    public static final int item_pb_hotel_room_type_first_name_layout = 2131298554;
    public static final int item_pb_hotel_room_type_first_name_view = 2131298555;
    public static final int item_pb_hotel_room_type_first_picture_count_view = 2131298556;
    public static final int item_pb_hotel_room_type_first_view_all_prices_layout = 2131298557;
    public static final int item_pb_hotel_room_type_first_window_desc_view = 2131298558;
    public static final int item_pb_hotel_room_type_second_agreement_price_view = 2131298559;
    public static final int item_pb_hotel_room_type_second_booking_layout = 2131298560;
    public static final int item_pb_hotel_room_type_second_booking_room_number_hint_view = 2131298561;
    public static final int item_pb_hotel_room_type_second_booking_view = 2131298562;
    public static final int item_pb_hotel_room_type_second_content_layout = 2131298563;
    public static final int item_pb_hotel_room_type_second_divider_bottom_view = 2131298564;
    public static final int item_pb_hotel_room_type_second_exclusive_view = 2131298565;
    public static final int item_pb_hotel_room_type_second_label_recycler_view = 2131298566;
    public static final int item_pb_hotel_room_type_second_monetary_unit_view = 2131298567;
    public static final int item_pb_hotel_room_type_second_price_view = 2131298568;
    public static final int item_pb_hotel_room_type_second_room_info_view = 2131298569;
    public static final int item_pb_hotel_room_type_second_room_recycler_view = 2131298570;
    public static final int item_pb_hotel_room_type_second_rule_text_view = 2131298571;
    public static final int item_pb_hotel_room_type_second_special_layout = 2131298572;
    public static final int item_pb_hotel_room_type_second_special_view = 2131298573;
    public static final int item_pb_hotel_room_type_second_window_desc_view = 2131298574;
    public static final int item_pb_hotel_search_level2_root_layout = 2131298575;
    public static final int item_pb_hotel_search_result_landmark_address_view = 2131298576;
    public static final int item_pb_hotel_search_result_middle_space = 2131298577;
    public static final int item_pb_hotel_search_result_name_view = 2131298578;
    public static final int item_pb_hotel_search_result_type_name_view = 2131298579;
    public static final int item_pb_hotel_select_description_bottom_space = 2131298580;
    public static final int item_pb_hotel_select_description_check_view = 2131298581;
    public static final int item_pb_hotel_select_description_content_view = 2131298582;
    public static final int item_pb_hotel_select_description_top_space = 2131298583;
    public static final int item_pb_hotel_star_rating_name_view = 2131298584;
    public static final int item_pb_hotel_travel_person_view = 2131298585;
    public static final int item_pb_hotel_vas_name_view = 2131298586;
    public static final int item_pb_hotel_vas_value_view = 2131298587;
    public static final int item_pb_hotel_window_sht_time_checkmark_view = 2131298588;
    public static final int item_pb_hotel_window_sht_time_length_view = 2131298589;
    public static final int item_pb_hotel_window_sht_time_period_view = 2131298590;
    public static final int item_pb_hotel_yes_check_box = 2131298591;
    /**
     * After the stretch ends at 2131298591, the next value is 2131298937, a jump of 346.
     */
    public static final int item_psh_user_name_view = 2131298937;
    /**
     * The psl and pss entries continue in steps of one from 2131298938 up to 2131298945.
     */
    public static final int item_psl_header_grid_view = 2131298938;
    public static final int item_psl_header_title_view = 2131298939;
    public static final int item_pss_content_1_end_view = 2131298940;
    public static final int item_pss_content_1_start_view = 2131298941;
    public static final int item_pss_content_2_view = 2131298942;
    public static final int item_pss_green_checkmark_view = 2131298943;
    public static final int item_pss_icon_view = 2131298944;
    public static final int item_pss_outside_person_view = 2131298945;
    public static final int item_rt1_agreement_tag_view;
    public static final int item_rt1_breakfast_icon_view;
    public static final int item_rt1_breakfast_text_view;
    public static final int item_rt1_cancel_rule_view;
    /**
     * The item_sc group takes 2131299060 through 2131299067. The item_scp group then starts at
     * 2131299070, so 2131299068 and 2131299069 belong to no field here.
     */
    public static final int item_sc_content_view = 2131299060;
    public static final int item_sc_left_view = 2131299061;
    public static final int item_sc_line_view_1 = 2131299062;
    public static final int item_sc_line_view_2 = 2131299063;
    public static final int item_sc_middle_space = 2131299064;
    public static final int item_sc_right_view = 2131299065;
    public static final int item_sc_title_view = 2131299066;
    public static final int item_sc_top_space = 2131299067;
    /**
     * The scp type entries run 2131299070 to 2131299076. The type 1 and type 2 selected-flag
     * views, 2131299074 and 2131299076, differ by two and never compare equal.
     */
    public static final int item_scp_type_1_content_1_extension_view = 2131299070;
    public static final int item_scp_type_1_content_1_view = 2131299071;
    public static final int item_scp_type_1_content_2_view = 2131299072;
    public static final int item_scp_type_1_head_text_view = 2131299073;
    public static final int item_scp_type_1_selected_flag_view = 2131299074;
    public static final int item_scp_type_2_content_1_view = 2131299075;
    public static final int item_scp_type_2_selected_flag_view = 2131299076;
    public static final int item_selected_view = 2131299078;
    /**
     * item_tl_view is 2131299127, forty-nine above item_selected_view at 2131299078.
     * item_touch_helper_previous_elevation follows at 2131299133.
     */
    public static final int item_tl_view = 2131299127;
    public static final int item_touch_helper_previous_elevation = 2131299133;
    /**
     * From 2131299221 to 2131299236 the sixteen trip-cross entries step by one. The last of them,
     * 2131299236, is the largest value in the class and still below Integer.MAX_VALUE of
     * 2147483647, so every value stays positive as a Java int.
     */
    public static final int item_ui_tc_text_view = 2131299221;
    public static final int item_ui_trip_cross_card_date_view = 2131299222;
    public static final int item_ui_trip_cross_card_recycler_view = 2131299223;
    public static final int item_ui_trip_cross_flight_arrive_airport_view = 2131299224;
    public static final int item_ui_trip_cross_flight_arrive_time_view = 2131299225;
    public static final int item_ui_trip_cross_flight_booking_person_view = 2131299226;
    public static final int item_ui_trip_cross_flight_cabin_level_view = 2131299227;
    public static final int item_ui_trip_cross_flight_dash_line_view = 2131299228;
    public static final int item_ui_trip_cross_flight_depart_airport_view = 2131299229;
    public static final int item_ui_trip_cross_flight_depart_time_view = 2131299230;
    public static final int item_ui_trip_cross_flight_flag_view = 2131299231;
    public static final int item_ui_trip_cross_flight_fly_time_view = 2131299232;
    public static final int item_ui_trip_cross_flight_location_view = 2131299233;
    public static final int item_ui_trip_cross_flight_number_view = 2131299234;
    public static final int item_ui_trip_cross_flight_order_num_view = 2131299235;
    public static final int item_ui_trip_cross_flight_passenger_name_view = 2131299236;
    /**
     * The second run starts here at 2131297541, below home_container's 2131297649. Each later
     * field in this run is larger than the one before it, up to homeAsUp at 2131297648. No value
     * in this run equals any value in the first run.
     */
    public static final int fragment_content = 2131297541;
    public static final int frameLayout = 2131297549;
    public static final int frost = 2131297562;
    public static final int fullPopupContainer = 2131297579;
    public static final int fullscreen_header = 2131297580;
    /**
     * The two ghost view entries are adjacent at 2131297585 and 2131297586.
     * glide_custom_view_target_tag and global_line_view_01 follow as another adjacent pair at
     * 2131297588 and 2131297589.
     */
    public static final int ghost_view = 2131297585;
    public static final int ghost_view_holder = 2131297586;
    public static final int glide_custom_view_target_tag = 2131297588;
    public static final int global_line_view_01 = 2131297589;
    /**
     * gone is 2131297591, and the invisible field far above is 2131297773. The two names therefore
     * never compare equal as ints.
     */
    public static final int gone = 2131297591;
    public static final int grid = 2131297594;
    public static final int group_divider = 2131297596;
    /**
     * hardware at 2131297618 follows group_divider at 2131297596, a gap of 22 within the second
     * run.
     */
    public static final int hardware = 2131297618;
    public static final int head = 2131297624;
    public static final int headRecyclerView = 2131297625;
    public static final int header_title = 2131297632;
    public static final int height = 2131297633;
    public static final int hide_ime_id = 2131297634;
    /**
     * home is 2131297647 and homeAsUp is 2131297648. Together with home_container at 2131297649 on
     * the first field, they form three consecutive values split between the start and the end of
     * the class.
     */
    public static final int home = 2131297647;
    public static final int homeAsUp = 2131297648;
}
