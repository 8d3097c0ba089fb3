/*
 * Gives each view identifier name a fixed int value, so other code can refer to a view by name
 * while the compiled program works with a plain integer. Only static final int constants appear
 * here, with no methods, no mutable state and no required call order. Each field is a compile-time
 * constant, so Java resolves it at compile time and writes the number directly into every class
 * that reads it. The values rise by exactly one per field, from 0x7f091552 to 0x7f091723, in the
 * order the names sort by character code: 466 fields with no gaps and no repeated values.
 */
package com.daltaza.fkb.saas.android;

/**
 * Generated resource class holding view identifier constants.
 */
public final class R$id {
    /**
     * Lowest value in the run, 0x7f091552 (decimal 2131301714). Any later field equals this plus
     * its distance below here: rl_hotel_list_title_item sits ten fields down, so it is 0x7f091552
     * + 10 = 0x7f09155c. The top byte 0x7f is below 0x80, so the int sign bit is clear and every
     * value here is positive. None is 0 or -1, so a check against either sentinel never matches
     * one of these constants.
     */
    public static final int rl_gujian=        0x7f091552;
    public static final int rl_hangxiangjiao=        0x7f091553;
    public static final int rl_hide_view=        0x7f091554;
    public static final int rl_hotel_home_title=        0x7f091555;
    public static final int rl_hotel_list_foot_filter1_sort=        0x7f091556;
    public static final int rl_hotel_list_foot_filter2_position=        0x7f091557;
    public static final int rl_hotel_list_foot_filter3_price=        0x7f091558;
    public static final int rl_hotel_list_foot_filter4_menu=        0x7f091559;
    public static final int rl_hotel_list_foot_item_clear=        0x7f09155a;
    /**
     * The order follows raw characters, not word meaning. After the shared prefix
     * "rl_hotel_list_til", 'e' (0x65) comes before 't' (0x74), so the "tile" name gets 0x7f09155b,
     * one below the "title" names that follow from 0x7f09155c.
     */
    public static final int rl_hotel_list_tile_travel_time=        0x7f09155b;
    public static final int rl_hotel_list_title_item=        0x7f09155c;
    public static final int rl_hotel_list_title_pop_count_minus=        0x7f09155d;
    public static final int rl_hotel_list_title_pop_count_plus=        0x7f09155e;
    public static final int rl_hotel_list_title_search=        0x7f09155f;
    public static final int rl_hotel_search_menu_title=        0x7f091560;
    public static final int rl_insurance_item=        0x7f091561;
    /**
     * When one name is a prefix of another, the shorter one sorts first. That is why rl_item
     * (0x7f091562) sits directly before rl_item_filter_level_1 (0x7f091563).
     */
    public static final int rl_item=        0x7f091562;
    public static final int rl_item_filter_level_1=        0x7f091563;
    public static final int rl_item_multi_level_1=        0x7f091564;
    public static final int rl_item_multi_level_2=        0x7f091565;
    public static final int rl_item_pcl_info_layout=        0x7f091566;
    public static final int rl_item_search_details1=        0x7f091567;
    public static final int rl_jingweidu=        0x7f091568;
    public static final int rl_list=        0x7f091569;
    public static final int rl_loc_detail=        0x7f09156a;
    public static final int rl_no_content=        0x7f09156b;
    public static final int rl_no_loc=        0x7f09156c;
    public static final int rl_offline_downloadcity_top_tip=        0x7f09156d;
    public static final int rl_other=        0x7f09156e;
    public static final int rl_pay_money_account=        0x7f09156f;
    public static final int rl_peizhi=        0x7f091570;
    public static final int rl_pic=        0x7f091571;
    public static final int rl_picture_title=        0x7f091572;
    public static final int rl_price_detail_layout=        0x7f091573;
    public static final int rl_reimburse_layout=        0x7f091574;
    public static final int rl_remaining_write_off_amount=        0x7f091575;
    public static final int rl_result_title=        0x7f091576;
    public static final int rl_root=        0x7f091577;
    public static final int rl_searching=        0x7f091578;
    public static final int rl_show_or_hide=        0x7f091579;
    public static final int rl_sudu=        0x7f09157a;
    public static final int rl_supplier=        0x7f09157b;
    public static final int rl_tax_amount=        0x7f09157c;
    public static final int rl_tax_rate=        0x7f09157d;
    /**
     * Underscore (0x5F) sorts before lowercase letters. That gives rl_title 0x7f09157e,
     * rl_title_view 0x7f09157f and rl_titlebar_container 0x7f091580, with '_' placed ahead of 'b'.
     */
    public static final int rl_title=        0x7f09157e;
    public static final int rl_title_view=        0x7f09157f;
    public static final int rl_titlebar_container=        0x7f091580;
    public static final int rl_top_bar=        0x7f091581;
    public static final int rl_upload_airline_certificate=        0x7f091582;
    public static final int rl_user_price=        0x7f091583;
    public static final int rl_warning=        0x7f091584;
    public static final int rl_wbs_code=        0x7f091585;
    public static final int rl_wbs_name=        0x7f091586;
    public static final int rl_zhanghao=        0x7f091587;
    /**
     * The run moves from "rl_" to "rm" because 'l' precedes 'm'. rmb follows rl_zhanghao directly
     * at 0x7f091588, with no gap between the two prefix groups.
     */
    public static final int rmb=        0x7f091588;
    /**
     * Uppercase letters (0x41–0x5A) sort before '_' (0x5F). So rootView (0x7f091589) comes ahead
     * of root_PIC, root_scroll and root_view (0x7f09158c). rootView and root_view are separate
     * identifiers with separate values, so code must use the exact spelling that matches the view
     * it wants.
     */
    public static final int rootView=        0x7f091589;
    public static final int root_PIC=        0x7f09158a;
    public static final int root_scroll=        0x7f09158b;
    public static final int root_view=        0x7f09158c;
    public static final int rotate_scroll_wheel=        0x7f09158d;
    public static final int roundName=        0x7f09158e;
    public static final int round_back_safe=        0x7f09158f;
    /**
     * round_back_safe (0x7f09158f) sorts before rounded (0x7f091590) because '_' is below 'e'.
     * roundName sorts ahead of both because 'N' is below '_'.
     */
    public static final int rounded=        0x7f091590;
    public static final int row_index_key=        0x7f091591;
    public static final int rsb_hotel_price_dg=        0x7f091592;
    public static final int rt_apply_order_number_view=        0x7f091593;
    public static final int rt_phone_number_view=        0x7f091594;
    /**
     * rtl falls between rt_phone_number_view and the rts_ group. "rt_" sorts before "rtl" ('_'
     * below 'l'), and "rtl" sorts before "rts" ('l' below 's').
     */
    public static final int rtl=        0x7f091595;
    public static final int rts_ev_search=        0x7f091596;
    public static final int rts_ll_approve_status=        0x7f091597;
    public static final int rts_ll_approve_suggestion=        0x7f091598;
    public static final int rts_ll_top=        0x7f091599;
    public static final int rts_ll_verify=        0x7f09159a;
    public static final int rts_progress=        0x7f09159b;
    public static final int rts_rv_verify=        0x7f09159c;
    public static final int rts_tv_approve_status=        0x7f09159d;
    public static final int rts_tv_approve_suggestion=        0x7f09159e;
    public static final int rts_tv_label=        0x7f09159f;
    public static final int rts_tv_value=        0x7f0915a0;
    public static final int rtv_hotel=        0x7f0915a1;
    public static final int rtv_msg_tip=        0x7f0915a2;
    public static final int ruleInfo=        0x7f0915a3;
    /**
     * rv (0x7f0915a4) opens the "rv" block as the bare prefix. The camel-case names rvCallCarList
     * through rvSelectRider come next because their uppercase letters are below '_'. Only after
     * them does rv_bankList start, at 0x7f0915ae.
     */
    public static final int rv=        0x7f0915a4;
    public static final int rvCallCarList=        0x7f0915a5;
    public static final int rvCarList=        0x7f0915a6;
    public static final int rvHistory=        0x7f0915a7;
    public static final int rvList=        0x7f0915a8;
    /**
     * Trailing digits follow the same prefix rule: rvRecyclerView, rvRecyclerView1 and
     * rvRecyclerView2 take 0x7f0915a9, 0x7f0915aa and 0x7f0915ab in that order.
     */
    public static final int rvRecyclerView=        0x7f0915a9;
    public static final int rvRecyclerView1=        0x7f0915aa;
    public static final int rvRecyclerView2=        0x7f0915ab;
    public static final int rvReimburseList=        0x7f0915ac;
    public static final int rvSelectRider=        0x7f0915ad;
    public static final int rv_bankList=        0x7f0915ae;
    public static final int rv_bluetooth=        0x7f0915af;
    public static final int rv_business_reimburse_progress=        0x7f0915b0;
    public static final int rv_cancel_detail=        0x7f0915b1;
    public static final int rv_cancel_policy=        0x7f0915b2;
    public static final int rv_certificates=        0x7f0915b3;
    public static final int rv_chat=        0x7f0915b4;
    public static final int rv_check_in_user=        0x7f0915b5;
    public static final int rv_check_in_user_sex=        0x7f0915b6;
    public static final int rv_check_in_user_time=        0x7f0915b7;
    public static final int rv_city_list=        0x7f0915b8;
    public static final int rv_collect_city=        0x7f0915b9;
    public static final int rv_collect_hotel=        0x7f0915ba;
    public static final int rv_collect_level_hotel=        0x7f0915bb;
    public static final int rv_connected_dev=        0x7f0915bc;
    public static final int rv_contacts=        0x7f0915bd;
    public static final int rv_content=        0x7f0915be;
    public static final int rv_dc_payment=        0x7f0915bf;
    public static final int rv_details=        0x7f0915c0;
    public static final int rv_details_list=        0x7f0915c1;
    /**
     * rv_e_car (0x7f0915c2) comes before rv_empty (0x7f0915c3) because the second underscore in
     * "rv_e_" is below the 'm' in "rv_em".
     */
    public static final int rv_e_car=        0x7f0915c2;
    public static final int rv_empty=        0x7f0915c3;
    public static final int rv_facility=        0x7f0915c4;
    public static final int rv_fi_list_view=        0x7f0915c5;
    public static final int rv_filter_level_1=        0x7f0915c6;
    public static final int rv_filter_level_2=        0x7f0915c7;
    public static final int rv_find_more_bankcard=        0x7f0915c8;
    public static final int rv_hotel_arrival_time=        0x7f0915c9;
    public static final int rv_hotel_list_info=        0x7f0915ca;
    public static final int rv_hotel_list_info_foot=        0x7f0915cb;
    public static final int rv_hotel_list_info_item_label=        0x7f0915cc;
    public static final int rv_hotel_list_title=        0x7f0915cd;
    public static final int rv_hotel_policy=        0x7f0915ce;
    public static final int rv_hotel_reimburse=        0x7f0915cf;
    public static final int rv_hotel_rule=        0x7f0915d0;
    public static final int rv_hotel_score_rule=        0x7f0915d1;
    public static final int rv_hotel_search_details_1=        0x7f0915d2;
    public static final int rv_hotel_search_details_2=        0x7f0915d3;
    public static final int rv_hotel_search_details_keyword=        0x7f0915d4;
    public static final int rv_hotel_search_menu=        0x7f0915d5;
    public static final int rv_hotel_search_menu_content=        0x7f0915d6;
    public static final int rv_hotel_search_result=        0x7f0915d7;
    public static final int rv_house_type=        0x7f0915d8;
    public static final int rv_insurance_list=        0x7f0915d9;
    public static final int rv_item_lt_view=        0x7f0915da;
    public static final int rv_left=        0x7f0915db;
    public static final int rv_multi_level1=        0x7f0915dc;
    public static final int rv_multi_level2=        0x7f0915dd;
    public static final int rv_multi_level3=        0x7f0915de;
    public static final int rv_navigation_list=        0x7f0915df;
    public static final int rv_near_same_hotel=        0x7f0915e0;
    public static final int rv_options_tags=        0x7f0915e1;
    public static final int rv_pay_method=        0x7f0915e2;
    public static final int rv_pics=        0x7f0915e3;
    public static final int rv_policy=        0x7f0915e4;
    public static final int rv_preview_selected_photos=        0x7f0915e5;
    public static final int rv_price_detail=        0x7f0915e6;
    public static final int rv_query_sort=        0x7f0915e7;
    public static final int rv_reimburse_progress=        0x7f0915e8;
    public static final int rv_reserve_child=        0x7f0915e9;
    public static final int rv_right=        0x7f0915ea;
    /**
     * rv_roomInfo (0x7f0915eb) sorts before rv_room_count (0x7f0915ec) because 'I' is below '_'.
     * The camel-case and underscore names are kept apart only by character code.
     */
    public static final int rv_roomInfo=        0x7f0915eb;
    public static final int rv_room_count=        0x7f0915ec;
    public static final int rv_room_occupancy=        0x7f0915ed;
    public static final int rv_rts_verify=        0x7f0915ee;
    public static final int rv_search=        0x7f0915ef;
    public static final int rv_second=        0x7f0915f0;
    public static final int rv_set_address=        0x7f0915f1;
    public static final int rv_single_enclosure=        0x7f0915f2;
    public static final int rv_single_list=        0x7f0915f3;
    public static final int rv_tab=        0x7f0915f4;
    public static final int rv_text_list=        0x7f0915f5;
    public static final int rv_topbar=        0x7f0915f6;
    public static final int rv_trip_intersection=        0x7f0915f7;
    public static final int rv_upload_airline_certificate=        0x7f0915f8;
    /**
     * First name beginning with 's', at 0x7f0915f9. "rv_" ends before "s_" because 'r' is below
     * 's'. s_item_window_fi_holder_0 also precedes save because '_' is below 'a'.
     */
    public static final int s_item_window_fi_holder_0=        0x7f0915f9;
    /**
     * save (0x7f0915fa), saveTV (0x7f0915fb), save_bt and save_tv (0x7f0915ff) are four distinct
     * ids. saveTV and save_tv differ only in case and separator, so each view must be looked up
     * with its own constant.
     */
    public static final int save=        0x7f0915fa;
    public static final int saveTV=        0x7f0915fb;
    public static final int save_bt=        0x7f0915fc;
    public static final int save_non_transition_alpha=        0x7f0915fd;
    public static final int save_overlay_view=        0x7f0915fe;
    public static final int save_tv=        0x7f0915ff;
    public static final int sawtooth=        0x7f091600;
    public static final int scale=        0x7f091601;
    public static final int scale_scroll_wheel=        0x7f091602;
    public static final int screen=        0x7f091603;
    public static final int screening_conditions=        0x7f091604;
    public static final int scroll=        0x7f091605;
    /**
     * The scroll group ends with scrollable (0x7f091609), after scrollIndicatorDown,
     * scrollIndicatorUp and scrollView. All the uppercase continuations come first because
     * lowercase 'a' (0x61) is above 'I' and 'V'.
     */
    public static final int scrollIndicatorDown=        0x7f091606;
    public static final int scrollIndicatorUp=        0x7f091607;
    public static final int scrollView=        0x7f091608;
    public static final int scrollable=        0x7f091609;
    public static final int search=        0x7f09160a;
    /**
     * searchEt (0x7f09160b) precedes the whole search_ group because 'E' is below '_'. That group
     * then runs from search_badge up to search_voice_btn at 0x7f09162c.
     */
    public static final int searchEt=        0x7f09160b;
    public static final int search_badge=        0x7f09160c;
    public static final int search_bar=        0x7f09160d;
    public static final int search_bar_text_view=        0x7f09160e;
    public static final int search_button=        0x7f09160f;
    public static final int search_city_lv=        0x7f091610;
    public static final int search_close_btn=        0x7f091611;
    public static final int search_container=        0x7f091612;
    public static final int search_edit=        0x7f091613;
    public static final int search_edit_frame=        0x7f091614;
    public static final int search_failed=        0x7f091615;
    public static final int search_fee=        0x7f091616;
    public static final int search_go_btn=        0x7f091617;
    public static final int search_mag_icon=        0x7f091618;
    /**
     * search_mag_icon (0x7f091618) comes before search_magnifier (0x7f091619) because
     * "search_mag_" and "search_magn" differ at '_' versus 'n'.
     */
    public static final int search_magnifier=        0x7f091619;
    public static final int search_plate=        0x7f09161a;
    public static final int search_remove=        0x7f09161b;
    public static final int search_src_text=        0x7f09161c;
    public static final int search_tv=        0x7f09161d;
    public static final int search_view=        0x7f09161e;
    public static final int search_view_background=        0x7f09161f;
    public static final int search_view_clear_button=        0x7f091620;
    public static final int search_view_content_container=        0x7f091621;
    public static final int search_view_divider=        0x7f091622;
    public static final int search_view_dummy_toolbar=        0x7f091623;
    public static final int search_view_edit_text=        0x7f091624;
    public static final int search_view_header_container=        0x7f091625;
    public static final int search_view_root=        0x7f091626;
    public static final int search_view_scrim=        0x7f091627;
    public static final int search_view_search_prefix=        0x7f091628;
    public static final int search_view_status_bar_spacer=        0x7f091629;
    public static final int search_view_toolbar=        0x7f09162a;
    public static final int search_view_toolbar_container=        0x7f09162b;
    public static final int search_voice_btn=        0x7f09162c;
    public static final int searched=        0x7f09162d;
    public static final int searching=        0x7f09162e;
    /**
     * seatTV (0x7f09162f) sorts before seats (0x7f091630) because 'T' is below 's'. seats0 and
     * seats1 then follow as longer names with the same prefix.
     */
    public static final int seatTV=        0x7f09162f;
    public static final int seats=        0x7f091630;
    public static final int seats0=        0x7f091631;
    public static final int seats1=        0x7f091632;
    public static final int second=        0x7f091633;
    public static final int secondment=        0x7f091634;
    public static final int selectAmount=        0x7f091635;
    public static final int selectHide=        0x7f091636;
    /**
     * selectIV (0x7f091637) and selectIv (0x7f091638) differ only in the case of the last letter.
     * Both are legal, separate Java identifiers with separate values. Because ids are compared as
     * ints, passing one where the other is meant will not match.
     */
    public static final int selectIV=        0x7f091637;
    public static final int selectIv=        0x7f091638;
    public static final int selectOrder=        0x7f091639;
    public static final int select_bank=        0x7f09163a;
    public static final int select_child_bank=        0x7f09163b;
    public static final int select_city=        0x7f09163c;
    public static final int select_dialog_listview=        0x7f09163d;
    public static final int select_into=        0x7f09163e;
    /**
     * selected (0x7f09163f) follows the select_ names because '_' is below 'e'. selectedWbs,
     * selection_type and selector_select_view continue upward from there by one each.
     */
    public static final int selected=        0x7f09163f;
    public static final int selectedWbs=        0x7f091640;
    public static final int selection_type=        0x7f091641;
    public static final int selector_select_view=        0x7f091642;
    public static final int self_amount=        0x7f091643;
    public static final int self_amount_layout=        0x7f091644;
    public static final int self_left=        0x7f091645;
    public static final int self_pay_order_other_fee_move_order_view=        0x7f091646;
    public static final int self_pay_recyclerView=        0x7f091647;
    public static final int seller=        0x7f091648;
    /**
     * The sensors_analytics_ names form one unbroken block of 21 values, from 0x7f091649 up to
     * 0x7f09165d (0x165d − 0x1649 = 20, plus the first one).
     */
    public static final int sensors_analytics_debug_mode_cancel=        0x7f091649;
    public static final int sensors_analytics_debug_mode_message=        0x7f09164a;
    public static final int sensors_analytics_debug_mode_only=        0x7f09164b;
    public static final int sensors_analytics_debug_mode_title=        0x7f09164c;
    public static final int sensors_analytics_debug_mode_track=        0x7f09164d;
    public static final int sensors_analytics_loading=        0x7f09164e;
    public static final int sensors_analytics_pairing_code=        0x7f09164f;
    public static final int sensors_analytics_rotate_layout=        0x7f091650;
    public static final int sensors_analytics_tag_view_activity=        0x7f091651;
    public static final int sensors_analytics_tag_view_fragment_name=        0x7f091652;
    public static final int sensors_analytics_tag_view_fragment_name2=        0x7f091653;
    public static final int sensors_analytics_tag_view_id=        0x7f091654;
    public static final int sensors_analytics_tag_view_ignored=        0x7f091655;
    public static final int sensors_analytics_tag_view_onclick_timestamp=        0x7f091656;
    public static final int sensors_analytics_tag_view_properties=        0x7f091657;
    public static final int sensors_analytics_tag_view_rn_key=        0x7f091658;
    public static final int sensors_analytics_tag_view_tree_observer_listeners=        0x7f091659;
    public static final int sensors_analytics_tag_view_value=        0x7f09165a;
    public static final int sensors_analytics_tag_view_webview=        0x7f09165b;
    public static final int sensors_analytics_tag_view_webview_visual=        0x7f09165c;
    public static final int sensors_analytics_verification_code_title=        0x7f09165d;
    /**
     * sensorsdata_analytics_loading_image1 to image4 (0x7f09165e–0x7f091661) sort after every
     * sensors_analytics_ name because '_' (0x5F) is below 'd' (0x64).
     */
    public static final int sensorsdata_analytics_loading_image1=        0x7f09165e;
    public static final int sensorsdata_analytics_loading_image2=        0x7f09165f;
    public static final int sensorsdata_analytics_loading_image3=        0x7f091660;
    public static final int sensorsdata_analytics_loading_image4=        0x7f091661;
    public static final int separation=        0x7f091662;
    public static final int service_call_layout=        0x7f091663;
    public static final int service_list_view=        0x7f091664;
    public static final int service_online_view=        0x7f091665;
    public static final int service_title_layout=        0x7f091666;
    public static final int service_title_view=        0x7f091667;
    public static final int set_child_manager=        0x7f091668;
    public static final int sg_back_location=        0x7f091669;
    public static final int shape_id=        0x7f09166a;
    /**
     * sharedValueSet (0x7f09166b) and sharedValueUnset (0x7f09166c) are adjacent only because 'S'
     * sorts just below 'U'. The values themselves say nothing about any relation between the two
     * names.
     */
    public static final int sharedValueSet=        0x7f09166b;
    public static final int sharedValueUnset=        0x7f09166c;
    public static final int shortcut=        0x7f09166d;
    public static final int showCustom=        0x7f09166e;
    public static final int showHome=        0x7f09166f;
    public static final int showTitle=        0x7f091670;
    public static final int showWhenTouch=        0x7f091671;
    public static final int sideBarView=        0x7f091672;
    public static final int sign=        0x7f091673;
    public static final int sin=        0x7f091674;
    public static final int single=        0x7f091675;
    public static final int single_space=        0x7f091676;
    public static final int sit_at_table=        0x7f091677;
    public static final int sizeTV=        0x7f091678;
    public static final int skipCollapsed=        0x7f091679;
    public static final int skipped=        0x7f09167a;
    /**
     * slidBarFrame (0x7f09167b) sorts before slide (0x7f09167c) because "slidB" and "slide" differ
     * at 'B', which is below 'e'.
     */
    public static final int slidBarFrame=        0x7f09167b;
    public static final int slide=        0x7f09167c;
    public static final int smart=        0x7f09167d;
    /**
     * The bare smlSwipeMenuLayout (0x7f09167e) comes first, then the suffixes 1, 2 and 3 up to
     * 0x7f091681, following the prefix-first rule.
     */
    public static final int smlSwipeMenuLayout=        0x7f09167e;
    public static final int smlSwipeMenuLayout1=        0x7f09167f;
    public static final int smlSwipeMenuLayout2=        0x7f091680;
    public static final int smlSwipeMenuLayout3=        0x7f091681;
    public static final int smsLoginLayout=        0x7f091682;
    public static final int snackbar_action=        0x7f091683;
    public static final int snackbar_text=        0x7f091684;
    public static final int snap=        0x7f091685;
    public static final int snapMargins=        0x7f091686;
    public static final int soc_move_order_view=        0x7f091687;
    public static final int software=        0x7f091688;
    public static final int soh_move_order_view=        0x7f091689;
    public static final int sortHint=        0x7f09168a;
    public static final int sortTitle=        0x7f09168b;
    public static final int sort_text=        0x7f09168c;
    public static final int south=        0x7f09168d;
    public static final int sov_move_order_view=        0x7f09168e;
    public static final int space=        0x7f09168f;
    public static final int space_large_check_area=        0x7f091690;
    public static final int space_pr_od_bottom_holder=        0x7f091691;
    public static final int spacer=        0x7f091692;
    public static final int special_effects_controller_view_tag=        0x7f091693;
    /**
     * The spinKit names interleave because each plain name is a prefix of its _complete form. So
     * spinKit1 is 0x7f091694, spinKit1_complete 0x7f091695, spinKit2 0x7f091696, and so on up to
     * spinKit5_complete at 0x7f09169d.
     */
    public static final int spinKit1=        0x7f091694;
    public static final int spinKit1_complete=        0x7f091695;
    public static final int spinKit2=        0x7f091696;
    public static final int spinKit2_complete=        0x7f091697;
    public static final int spinKit3=        0x7f091698;
    public static final int spinKit3_complete=        0x7f091699;
    public static final int spinKit4=        0x7f09169a;
    public static final int spinKit4_complete=        0x7f09169b;
    public static final int spinKit5=        0x7f09169c;
    public static final int spinKit5_complete=        0x7f09169d;
    public static final int spinner=        0x7f09169e;
    public static final int splash_image_view=        0x7f09169f;
    public static final int splash_jump_page_view=        0x7f0916a0;
    public static final int spline=        0x7f0916a1;
    public static final int split_action_bar=        0x7f0916a2;
    public static final int spread=        0x7f0916a3;
    public static final int spread_inside=        0x7f0916a4;
    public static final int spring=        0x7f0916a5;
    public static final int square=        0x7f0916a6;
    /**
     * src_atop, src_in and src_over (0x7f0916a7–0x7f0916a9) are ordinary view id ints here,
     * ordered by the letters after "src_". Their values carry no meaning beyond their position in
     * the run.
     */
    public static final int src_atop=        0x7f0916a7;
    public static final int src_in=        0x7f0916a8;
    public static final int src_over=        0x7f0916a9;
    public static final int srlSmartRefreshLayout=        0x7f0916aa;
    public static final int staffFlag=        0x7f0916ab;
    public static final int staff_mailbox=        0x7f0916ac;
    public static final int staff_name=        0x7f0916ad;
    public static final int staff_number=        0x7f0916ae;
    public static final int staff_status=        0x7f0916af;
    public static final int staff_tv=        0x7f0916b0;
    public static final int standard=        0x7f0916b1;
    public static final int standard_grouping=        0x7f0916b2;
    public static final int standard_new=        0x7f0916b3;
    public static final int standard_num_et=        0x7f0916b4;
    public static final int standard_time=        0x7f0916b5;
    public static final int standard_unit=        0x7f0916b6;
    public static final int standard_user_name=        0x7f0916b7;
    public static final int star=        0x7f0916b8;
    public static final int star_des=        0x7f0916b9;
    public static final int star_root=        0x7f0916ba;
    /**
     * In the start group, startTimeTV (0x7f0916be) comes before startToEnd (0x7f0916bf) because
     * 'i' is below 'o'. startVertical comes next, and then start_app, since '_' is above every
     * uppercase letter.
     */
    public static final int start=        0x7f0916bb;
    public static final int startAddressTV=        0x7f0916bc;
    public static final int startHorizontal=        0x7f0916bd;
    public static final int startTimeTV=        0x7f0916be;
    public static final int startToEnd=        0x7f0916bf;
    public static final int startVertical=        0x7f0916c0;
    public static final int start_app=        0x7f0916c1;
    public static final int start_app_layout=        0x7f0916c2;
    public static final int start_barrier=        0x7f0916c3;
    public static final int start_time=        0x7f0916c4;
    public static final int start_time_layout=        0x7f0916c5;
    public static final int state_aspect_ratio=        0x7f0916c6;
    public static final int state_reimburse=        0x7f0916c7;
    public static final int state_rotate=        0x7f0916c8;
    public static final int state_scale=        0x7f0916c9;
    public static final int staticLayout=        0x7f0916ca;
    public static final int staticPostLayout=        0x7f0916cb;
    public static final int station_end=        0x7f0916cc;
    /**
     * station_end, station_end0 and station_end1 (0x7f0916cc–0x7f0916ce) are three distinct ids,
     * followed by the same pattern for station_start.
     */
    public static final int station_end0=        0x7f0916cd;
    public static final int station_end1=        0x7f0916ce;
    public static final int station_start=        0x7f0916cf;
    public static final int station_start0=        0x7f0916d0;
    public static final int station_start1=        0x7f0916d1;
    /**
     * Ordering by code puts digits before uppercase and uppercase before '_'. So status
     * (0x7f0916d2) is followed by status1_ll, status2_ll, statusIV, statusView, and only then
     * status_bar at 0x7f0916d7.
     */
    public static final int status=        0x7f0916d2;
    public static final int status1_ll=        0x7f0916d3;
    public static final int status2_ll=        0x7f0916d4;
    public static final int statusIV=        0x7f0916d5;
    public static final int statusView=        0x7f0916d6;
    public static final int status_bar=        0x7f0916d7;
    public static final int status_bar_latest_event_content=        0x7f0916d8;
    public static final int status_bar_layout=        0x7f0916d9;
    public static final int status_btn=        0x7f0916da;
    public static final int status_contain=        0x7f0916db;
    public static final int status_icon=        0x7f0916dc;
    public static final int status_iv=        0x7f0916dd;
    public static final int status_layout=        0x7f0916de;
    public static final int status_set_view=        0x7f0916df;
    public static final int status_title=        0x7f0916e0;
    public static final int status_tv=        0x7f0916e1;
    public static final int status_view=        0x7f0916e2;
    /**
     * statusbarutil_fake_status_bar_view (0x7f0916e3) sorts after all the status_ names because
     * 'b' is above '_'.
     */
    public static final int statusbarutil_fake_status_bar_view=        0x7f0916e3;
    public static final int statusbarutil_translucent_view=        0x7f0916e4;
    public static final int stop=        0x7f0916e5;
    public static final int str_amount=        0x7f0916e6;
    public static final int str_company=        0x7f0916e7;
    public static final int str_methods=        0x7f0916e8;
    public static final int str_money=        0x7f0916e9;
    public static final int str_order_no=        0x7f0916ea;
    public static final int str_protocol=        0x7f0916eb;
    public static final int str_reason=        0x7f0916ec;
    public static final int str_refund_order=        0x7f0916ed;
    public static final int str_time=        0x7f0916ee;
    /**
     * stretch (0x7f0916ef) follows the str_ group because "str_" sorts before "stre". stroke and
     * strokeShort follow it, the shorter name first.
     */
    public static final int stretch=        0x7f0916ef;
    public static final int stroke=        0x7f0916f0;
    public static final int strokeShort=        0x7f0916f1;
    public static final int submenuarrow=        0x7f0916f2;
    public static final int submit=        0x7f0916f3;
    public static final int submit_apply=        0x7f0916f4;
    public static final int submit_area=        0x7f0916f5;
    public static final int submit_survy_tv=        0x7f0916f6;
    public static final int submitted_by_others=        0x7f0916f7;
    public static final int subsidyDetail=        0x7f0916f8;
    public static final int subsidyHintTV=        0x7f0916f9;
    public static final int subsidyStartEnd=        0x7f0916fa;
    public static final int subsidy_food_lodging=        0x7f0916fb;
    public static final int subsidy_new_icon=        0x7f0916fc;
    public static final int sum_amount=        0x7f0916fd;
    /**
     * supplementIcon (0x7f0916fe) sorts before supplier_id (0x7f0916ff) because "supple" and
     * "suppli" differ at 'e', which is below 'i'.
     */
    public static final int supplementIcon=        0x7f0916fe;
    public static final int supplier_id=        0x7f0916ff;
    public static final int supplier_name=        0x7f091700;
    public static final int supplier_tv=        0x7f091701;
    public static final int supportScrollUp=        0x7f091702;
    public static final int survy_content=        0x7f091703;
    public static final int svCarList=        0x7f091704;
    public static final int svEmpty=        0x7f091705;
    public static final int svReimburseList=        0x7f091706;
    public static final int svScrollView=        0x7f091707;
    public static final int svStatusView=        0x7f091708;
    public static final int sv_status=        0x7f091709;
    /**
     * swApproval and swSignature (0x7f09170a, 0x7f09170b) come before the swipe_ names because
     * uppercase 'A' and 'S' are below lowercase 'i'.
     */
    public static final int swApproval=        0x7f09170a;
    public static final int swSignature=        0x7f09170b;
    public static final int swipe_content=        0x7f09170c;
    public static final int swipe_left=        0x7f09170d;
    public static final int swipe_load_more_footer=        0x7f09170e;
    public static final int swipe_refresh_header=        0x7f09170f;
    public static final int swipe_right=        0x7f091710;
    public static final int swipe_target=        0x7f091711;
    /**
     * switchView (0x7f091712) and switch_View (0x7f091713) are different constants. Each can serve
     * as a switch case label because it is a constant expression. Any two constants with the same
     * value listed in one switch would fail to compile as duplicate case labels.
     */
    public static final int switchView=        0x7f091712;
    public static final int switch_View=        0x7f091713;
    public static final int symbol=        0x7f091714;
    public static final int system_check_content=        0x7f091715;
    public static final int system_check_icon=        0x7f091716;
    public static final int system_check_pass_content=        0x7f091717;
    /**
     * tVDistance, tVname and tVvalue (0x7f091718–0x7f09171a) precede tabLayout because 'V' (0x56)
     * is below 'a' (0x61).
     */
    public static final int tVDistance=        0x7f091718;
    public static final int tVname=        0x7f091719;
    public static final int tVvalue=        0x7f09171a;
    public static final int tabLayout=        0x7f09171b;
    public static final int tabMode=        0x7f09171c;
    public static final int tab_1=        0x7f09171d;
    public static final int tab_1_content=        0x7f09171e;
    public static final int tab_1_head=        0x7f09171f;
    public static final int tab_2=        0x7f091720;
    public static final int tab_2_content=        0x7f091721;
    public static final int tab_2_head=        0x7f091722;
    /**
     * Highest value, 0x7f091723 (decimal 2131302179), exactly 465 above rl_gujian, so the 466
     * fields fill the range with no gaps. A constant added by hand with a value inside
     * 0x7f091552–0x7f091723 would compare equal to an existing name. It would also clash with that
     * name as a case label.
     */
    public static final int tab_3=        0x7f091723;
}
