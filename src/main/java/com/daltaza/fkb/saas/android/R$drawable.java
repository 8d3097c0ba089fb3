/*
 * Gives 360 drawable names fixed int IDs that rise by exactly one per field in the order listed,
 * from entry index 0x04a9 at the first field to 0x0610 at the last, so the table has no gaps or
 * repeated values and any ID from it falls inside that one contiguous range.
 */
package com.daltaza.fkb.saas.android;

/**
 * Holds one int ID per drawable resource of package com.daltaza.fkb.saas.android. Code names a
 * drawable by field, and the int is what lookups such as Resources.getDrawable or
 * ContextCompat.getDrawable take. Each value follows Android's 0xPPTTEEEE resource ID layout: a
 * package byte, a type byte, then a 16-bit entry index. Every ID here has package byte 0x7f and
 * type byte 0x08, so only the low 16 bits tell the entries apart.
 */
public final class R$drawable {
    /**
     * Splitting this ID shows the layout at work: 0x7f0804a9 >>> 24 is 0x7f, (0x7f0804a9 >>> 16) &
     * 0xff is 0x08, and 0x7f0804a9 & 0xffff is 0x04a9, which is 4 * 256 + 169 = 1193. That 1193 is
     * the smallest entry index in the class and the base for every index below it.
     */
    public static final int mtrl_checkbox_button_checked_unchecked=0x7f0804a9;
    /**
     * From here on each field is the field above plus one, so a field's entry index is 1193 plus
     * its distance from the first field. For this second field that is 1194 (0x04aa), and for
     * mtrl_dialog_background, nine fields down, it is 1202 (0x04b2).
     */
    public static final int mtrl_checkbox_button_icon=0x7f0804aa;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate=0x7f0804ab;
    public static final int mtrl_checkbox_button_icon_checked_unchecked=0x7f0804ac;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked=0x7f0804ad;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked=0x7f0804ae;
    public static final int mtrl_checkbox_button_icon_unchecked_checked=0x7f0804af;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate=0x7f0804b0;
    public static final int mtrl_checkbox_button_unchecked_checked=0x7f0804b1;
    public static final int mtrl_dialog_background=0x7f0804b2;
    public static final int mtrl_dropdown_arrow=0x7f0804b3;
    public static final int mtrl_ic_arrow_drop_down=0x7f0804b4;
    public static final int mtrl_ic_arrow_drop_up=0x7f0804b5;
    /**
     * Each field is static final with a constant initializer, so javac treats it as a compile-time
     * constant and copies the number into every class that reads it instead of loading the field
     * at run time. A change to any value here therefore reaches other classes only once they are
     * compiled again.
     */
    public static final int mtrl_ic_cancel=0x7f0804b6;
    public static final int mtrl_ic_check_mark=0x7f0804b7;
    public static final int mtrl_ic_checkbox_checked=0x7f0804b8;
    public static final int mtrl_ic_checkbox_unchecked=0x7f0804b9;
    public static final int mtrl_ic_error=0x7f0804ba;
    public static final int mtrl_ic_indeterminate=0x7f0804bb;
    public static final int mtrl_navigation_bar_item_background=0x7f0804bc;
    public static final int mtrl_popupmenu_background=0x7f0804bd;
    public static final int mtrl_popupmenu_background_overlay=0x7f0804be;
    /**
     * Because these fields are compile-time constants, they can also serve as case labels in a
     * switch over a drawable ID, and since no two fields share a value, no two such labels can
     * collide.
     */
    public static final int mtrl_switch_thumb=0x7f0804bf;
    public static final int mtrl_switch_thumb_checked=0x7f0804c0;
    public static final int mtrl_switch_thumb_checked_pressed=0x7f0804c1;
    public static final int mtrl_switch_thumb_checked_unchecked=0x7f0804c2;
    public static final int mtrl_switch_thumb_pressed=0x7f0804c3;
    public static final int mtrl_switch_thumb_pressed_checked=0x7f0804c4;
    public static final int mtrl_switch_thumb_pressed_unchecked=0x7f0804c5;
    public static final int mtrl_switch_thumb_unchecked=0x7f0804c6;
    public static final int mtrl_switch_thumb_unchecked_checked=0x7f0804c7;
    public static final int mtrl_switch_thumb_unchecked_pressed=0x7f0804c8;
    public static final int mtrl_switch_track=0x7f0804c9;
    public static final int mtrl_switch_track_decoration=0x7f0804ca;
    public static final int mtrl_tabs_default_indicator=0x7f0804cb;
    /**
     * This field and the next differ only in letter order, yet they hold separate IDs, 0x04cc and
     * 0x04cd. Each reaches its own drawable, so passing one where the other is meant loads a
     * different drawable without any error.
     */
    public static final int muilt_select_drawable=0x7f0804cc;
    public static final int multi_select_drawable=0x7f0804cd;
    public static final int multi_select_drawable_new=0x7f0804ce;
    public static final int my_dialog_bg=0x7f0804cf;
    public static final int navigation_empty_icon=0x7f0804d0;
    public static final int new_def=0x7f0804d1;
    public static final int new_sel=0x7f0804d2;
    public static final int no_select_select_bg=0x7f0804d3;
    public static final int noreal_line_shape=0x7f0804d4;
    /**
     * Because all fields share package byte 0x7f and type byte 0x08, a test such as (id >>> 16) ==
     * 0x7f08 accepts every ID in this class. That test alone does not show an ID is one of these
     * 360; the entry index also has to be checked against 0x04a9 to 0x0610.
     */
    public static final int notification_action_background=0x7f0804d5;
    public static final int notification_bg=0x7f0804d6;
    public static final int notification_bg_low=0x7f0804d7;
    public static final int notification_bg_low_normal=0x7f0804d8;
    public static final int notification_bg_low_pressed=0x7f0804d9;
    public static final int notification_bg_normal=0x7f0804da;
    public static final int notification_bg_normal_pressed=0x7f0804db;
    public static final int notification_icon_background=0x7f0804dc;
    public static final int notification_oversize_large_icon_bg=0x7f0804dd;
    public static final int notification_template_icon_bg=0x7f0804de;
    public static final int notification_template_icon_low_bg=0x7f0804df;
    public static final int notification_tile_bg=0x7f0804e0;
    public static final int notify_panel_notification_icon_bg=0x7f0804e1;
    /**
     * A worked check of the plus-one rule: this field sits 57 fields below the first, so its index
     * is 1193 + 57 = 1250. The literal 0x04e2 is 1024 + 226, which is also 1250.
     */
    public static final int num_oval=0x7f0804e2;
    public static final int offline_bg_dialog_left_white=0x7f0804e3;
    public static final int offline_bg_dialog_right_white=0x7f0804e4;
    public static final int offline_bg_progressbar=0x7f0804e5;
    public static final int offline_bg_round_white=0x7f0804e6;
    public static final int offline_btn_right=0x7f0804e7;
    public static final int offline_del=0x7f0804e8;
    public static final int offline_down_progressbar_bg=0x7f0804e9;
    public static final int offline_left_checked=0x7f0804ea;
    public static final int offline_left_normal=0x7f0804eb;
    public static final int offline_progress_horizontal=0x7f0804ec;
    public static final int offline_progress_indeterminate_horizontal=0x7f0804ed;
    public static final int offline_progress_medium_white=0x7f0804ee;
    /**
     * The three fields from here carry IDs 0x04ef, 0x04f0 and 0x04f1, so their numeric suffixes
     * and their IDs rise together. Code that steps from one to the next by adding 1 relies on this
     * listing keeping these three adjacent.
     */
    public static final int offline_progressbar_indeterminate1=0x7f0804ef;
    public static final int offline_progressbar_indeterminate2=0x7f0804f0;
    public static final int offline_progressbar_indeterminate3=0x7f0804f1;
    public static final int offline_question=0x7f0804f2;
    public static final int offline_refresh_top=0x7f0804f3;
    public static final int offline_right_checked=0x7f0804f4;
    public static final int offline_right_normal=0x7f0804f5;
    public static final int offline_search_clear=0x7f0804f6;
    public static final int offline_search_edit=0x7f0804f7;
    public static final int offline_search_light=0x7f0804f8;
    public static final int offline_spinner_white_48=0x7f0804f9;
    public static final int offline_start=0x7f0804fa;
    public static final int offline_state_down=0x7f0804fb;
    public static final int offline_state_undown=0x7f0804fc;
    public static final int offline_stop=0x7f0804fd;
    public static final int offline_titlebar_back_default=0x7f0804fe;
    public static final int offline_titlebar_return=0x7f0804ff;
    /**
     * The entry index carries here from 0x04ff to 0x0500, that is from 1279 to 1280. The carry
     * stays inside the low 16 bits, so the type byte remains 0x08. The entry field can count up to
     * 0xffff, which is 65535, before an increment would reach the type byte.
     */
    public static final int offlinearrow_down=0x7f080500;
    public static final int offlinearrow_download=0x7f080501;
    public static final int offlinearrow_right=0x7f080502;
    public static final int orange_oval=0x7f080503;
    public static final int origin_bg=0x7f080504;
    /**
     * The short name oval is a separate entry from orange_oval and num_oval above. A by-name
     * lookup through Resources.getIdentifier matches the whole name, so "oval" yields only this
     * field's 0x7f080505.
     */
    public static final int oval=0x7f080505;
    public static final int p_seekbar_thumb_normal=0x7f080506;
    public static final int p_seekbar_thumb_pressed=0x7f080507;
    public static final int pay_bank_close_icon=0x7f080508;
    public static final int pay_divider_line_bg_bottom=0x7f080509;
    public static final int pay_img_icon_common_back=0x7f08050a;
    public static final int pay_ok_btn_bg=0x7f08050b;
    public static final int pay_password_edit_bg=0x7f08050c;
    public static final int pb_flight_bg_cancel=0x7f08050d;
    public static final int pb_flight_bg_cyan_enable_false=0x7f08050e;
    public static final int pb_flight_bg_cyan_enable_true=0x7f08050f;
    public static final int pb_flight_bg_submit_order=0x7f080510;
    public static final int pb_flight_select_tab_indicator_cyan=0x7f080511;
    public static final int pbf_background_select_false=0x7f080512;
    public static final int pbf_background_select_true=0x7f080513;
    public static final int pbf_icon_add=0x7f080514;
    public static final int pbf_icon_agreement_price=0x7f080515;
    /**
     * Another trace of the plus-one rule: 109 fields below the first gives 1193 + 109 = 1302, and
     * 0x0516 = 5 * 256 + 22 = 1302.
     */
    public static final int pbf_icon_airline_company_air_china=0x7f080516;
    public static final int pbf_icon_airline_company_logo_gray=0x7f080517;
    public static final int pbf_icon_arrow_back_white=0x7f080518;
    public static final int pbf_icon_arrow_next=0x7f080519;
    public static final int pbf_icon_booking_full=0x7f08051a;
    public static final int pbf_icon_booking_half=0x7f08051b;
    public static final int pbf_icon_change_ticket=0x7f08051c;
    public static final int pbf_icon_check_box_rounded_rectangle_disable=0x7f08051d;
    public static final int pbf_icon_check_selected=0x7f08051e;
    public static final int pbf_icon_check_unselected=0x7f08051f;
    public static final int pbf_icon_circle_not_selected=0x7f080520;
    public static final int pbf_icon_circle_selected=0x7f080521;
    public static final int pbf_icon_connecting_flight=0x7f080522;
    public static final int pbf_icon_contacts=0x7f080523;
    public static final int pbf_icon_copy=0x7f080524;
    public static final int pbf_icon_cross_grey=0x7f080525;
    public static final int pbf_icon_customer_service=0x7f080526;
    public static final int pbf_icon_delete_personal=0x7f080527;
    public static final int pbf_icon_direct_flight_not_selected=0x7f080528;
    /**
     * Reading any field here is a plain static constant access that allocates nothing and cannot
     * fail. Only a later lookup that takes the int can throw.
     */
    public static final int pbf_icon_direct_flight_selected=0x7f080529;
    public static final int pbf_icon_edit=0x7f08052a;
    public static final int pbf_icon_exceeding_the_standard=0x7f08052b;
    public static final int pbf_icon_exclamation_mark_blue=0x7f08052c;
    public static final int pbf_icon_filter_price_highlight=0x7f08052d;
    public static final int pbf_icon_filter_price_normal=0x7f08052e;
    public static final int pbf_icon_filter_reset=0x7f08052f;
    public static final int pbf_icon_filter_screen_highlight=0x7f080530;
    public static final int pbf_icon_filter_screen_normal=0x7f080531;
    public static final int pbf_icon_filter_time_highlight=0x7f080532;
    public static final int pbf_icon_filter_time_normal=0x7f080533;
    public static final int pbf_icon_filter_trip_level_highlight=0x7f080534;
    public static final int pbf_icon_filter_trip_level_normal=0x7f080535;
    public static final int pbf_icon_flight_go=0x7f080536;
    public static final int pbf_icon_go_gray=0x7f080537;
    public static final int pbf_icon_go_highlight=0x7f080538;
    public static final int pbf_icon_homepage=0x7f080539;
    public static final int pbf_icon_horn_orange=0x7f08053a;
    public static final int pbf_icon_hot_line=0x7f08053b;
    public static final int pbf_icon_leftward_arrow_313333=0x7f08053c;
    public static final int pbf_icon_leftward_arrow_black=0x7f08053d;
    public static final int pbf_icon_logo_holder=0x7f08053e;
    public static final int pbf_icon_new_ticket=0x7f08053f;
    public static final int pbf_icon_one_way=0x7f080540;
    public static final int pbf_icon_original_ticket=0x7f080541;
    public static final int pbf_icon_refund_ticket=0x7f080542;
    public static final int pbf_icon_return_gray=0x7f080543;
    public static final int pbf_icon_return_highlight=0x7f080544;
    public static final int pbf_icon_right_angle=0x7f080545;
    public static final int pbf_icon_rightward_arrow_2_grey=0x7f080546;
    public static final int pbf_icon_selected_corner_markers=0x7f080547;
    public static final int pbf_icon_selected_man=0x7f080548;
    public static final int pbf_icon_selected_woman=0x7f080549;
    public static final int pbf_icon_single_gray=0x7f08054a;
    public static final int pbf_icon_single_highlight=0x7f08054b;
    /**
     * Entry indices are counted per type, so an ID of another type, with a different type byte,
     * may share these low 16 bits. Only the whole 32-bit value identifies this drawable, never the
     * entry index alone.
     */
    public static final int pbf_icon_small_arrow=0x7f08054c;
    public static final int pbf_icon_small_arrow_gray=0x7f08054d;
    public static final int pbf_icon_tips_blue=0x7f08054e;
    public static final int pbf_icon_tips_green=0x7f08054f;
    public static final int pbf_icon_transfer_flight_not_selected=0x7f080550;
    public static final int pbf_icon_transfer_flight_selected=0x7f080551;
    public static final int pbf_image_air_information=0x7f080552;
    public static final int pbf_image_air_online_check=0x7f080553;
    public static final int pbf_image_airline=0x7f080554;
    public static final int pbf_image_airline_direction=0x7f080555;
    public static final int pbf_image_arrive_half_arrow=0x7f080556;
    public static final int pbf_image_background_cancel=0x7f080557;
    public static final int pbf_image_background_confirm_orange=0x7f080558;
    public static final int pbf_image_background_cyan_01=0x7f080559;
    public static final int pbf_image_background_fillet_def_color=0x7f08055a;
    public static final int pbf_image_background_look_order=0x7f08055b;
    public static final int pbf_image_background_new_price_top=0x7f08055c;
    public static final int pbf_image_background_order_details=0x7f08055d;
    public static final int pbf_image_background_passenger_true=0x7f08055e;
    public static final int pbf_image_background_query=0x7f08055f;
    public static final int pbf_image_background_rectangle_select=0x7f080560;
    public static final int pbf_image_background_repeat_booking=0x7f080561;
    public static final int pbf_image_background_tab_left=0x7f080562;
    public static final int pbf_image_background_tab_right=0x7f080563;
    public static final int pbf_image_cancel_check_in=0x7f080564;
    /**
     * At 188 fields below the first, the index is 1193 + 188 = 1381, which is 0x0565 (5 * 256 +
     * 101). The whole ID is 0x7f080000 + 1381, since the two high bytes add 0x7f080000 to every
     * entry index in this class.
     */
    public static final int pbf_image_direct_flight_background=0x7f080565;
    public static final int pbf_image_no_content=0x7f080566;
    public static final int pbf_image_order_details_complete=0x7f080567;
    public static final int pbf_image_order_details_failed=0x7f080568;
    public static final int pbf_image_original_ticket=0x7f080569;
    public static final int pbf_image_reverse=0x7f08056a;
    public static final int pbf_image_stop_over=0x7f08056b;
    public static final int pbf_image_transfer=0x7f08056c;
    public static final int pbf_image_transfer_flight_background=0x7f08056d;
    public static final int pbf_image_vertical_line=0x7f08056e;
    public static final int pf_multiple_selector=0x7f08056f;
    public static final int pf_point_55a4ff=0x7f080570;
    public static final int pf_point_89dad8=0x7f080571;
    public static final int pf_point_ec6941=0x7f080572;
    public static final int pf_point_f6f7f9=0x7f080573;
    public static final int pf_single_grey_selector=0x7f080574;
    public static final int pf_single_selector=0x7f080575;
    /**
     * Resources.getDrawable and ContextCompat.getDrawable throw Resources.NotFoundException for an
     * ID missing from the resource table in use. A value that no entry matches therefore fails at
     * load time rather than yielding null.
     */
    public static final int picture_audio=0x7f080576;
    public static final int picture_back=0x7f080577;
    public static final int picture_bg_def_blue=0x7f080578;
    public static final int picture_btn_music_shape=0x7f080579;
    public static final int picture_checkbox_selector=0x7f08057a;
    public static final int picture_layer_progress=0x7f08057b;
    public static final int picture_sb_thumb=0x7f08057c;
    public static final int picture_warning=0x7f08057d;
    public static final int pl_point_doc_change=0x7f08057e;
    public static final int pl_point_doc_reject=0x7f08057f;
    public static final int pl_point_none_clock=0x7f080580;
    public static final int pl_point_punch_the_clock=0x7f080581;
    public static final int pl_point_reject_supplement=0x7f080582;
    public static final int pl_point_submit_supplement=0x7f080583;
    public static final int pl_point_supplement_the_clock=0x7f080584;
    public static final int placeholder_hotel_detail=0x7f080585;
    public static final int placeholder_hotel_nearby=0x7f080586;
    public static final int point_33c7a3=0x7f080587;
    public static final int point_hotel_0ab3b3=0x7f080588;
    public static final int point_hotel_2a5fd1=0x7f080589;
    public static final int point_hotel_orange=0x7f08058a;
    public static final int point_hotel_red=0x7f08058b;
    public static final int point_red=0x7f08058c;
    public static final int popwindow_show_company_bg=0x7f08058d;
    public static final int popwindow_show_company_sanjiao_bg=0x7f08058e;
    /**
     * The high byte 0x7f is below 0x80, so the sign bit of every ID here is clear and all values
     * are positive ints. Ordinary signed comparisons, such as id < R$drawable.previous, therefore
     * agree with the hexadecimal order.
     */
    public static final int previous=0x7f08058f;
    public static final int prf_bg_frame_green=0x7f080590;
    public static final int prf_bg_frame_orange=0x7f080591;
    public static final int prf_icon_add_invoice_header=0x7f080592;
    public static final int prh_background_search_02=0x7f080593;
    public static final int private_flight_bg_baby_type=0x7f080594;
    public static final int private_flight_bg_child_type=0x7f080595;
    public static final int private_flight_selector_blue_button=0x7f080596;
    public static final int private_hotel_bg_city_select_title=0x7f080597;
    public static final int private_hotel_bg_frame_orange=0x7f080598;
    public static final int private_hotel_bg_selector_btn_01=0x7f080599;
    public static final int private_hotel_icon_add_orange=0x7f08059a;
    public static final int private_hotel_icon_add_user_info=0x7f08059b;
    /**
     * Resources.getIdentifier(name, "drawable", packageName) returns 0 when no entry matches. No
     * field here is 0, so a 0 result can be told apart from every ID in this class.
     */
    public static final int private_hotel_icon_add_user_info_disable=0x7f08059c;
    public static final int private_hotel_icon_agreement_price_green=0x7f08059d;
    public static final int private_hotel_icon_agreement_tag=0x7f08059e;
    public static final int private_hotel_icon_arrow_down_more=0x7f08059f;
    public static final int private_hotel_icon_arrow_orange_down=0x7f0805a0;
    public static final int private_hotel_icon_arrow_orange_up=0x7f0805a1;
    public static final int private_hotel_icon_arrow_right_blue=0x7f0805a2;
    public static final int private_hotel_icon_arrow_right_grey=0x7f0805a3;
    public static final int private_hotel_icon_back_black=0x7f0805a4;
    public static final int private_hotel_icon_black_calendar=0x7f0805a5;
    public static final int private_hotel_icon_breakfast_green=0x7f0805a6;
    public static final int private_hotel_icon_breakfast_grey=0x7f0805a7;
    public static final int private_hotel_icon_btn_back_white=0x7f0805a8;
    public static final int private_hotel_icon_cancel_order=0x7f0805a9;
    public static final int private_hotel_icon_check_mark=0x7f0805aa;
    public static final int private_hotel_icon_clear_search_black=0x7f0805ab;
    public static final int private_hotel_icon_delete_gray=0x7f0805ac;
    public static final int private_hotel_icon_edit_user=0x7f0805ad;
    public static final int private_hotel_icon_frame_orange_selected=0x7f0805ae;
    public static final int private_hotel_icon_green_checked=0x7f0805af;
    public static final int private_hotel_icon_green_unchecked=0x7f0805b0;
    public static final int private_hotel_icon_home_location=0x7f0805b1;
    public static final int private_hotel_icon_horn=0x7f0805b2;
    public static final int private_hotel_icon_land_mark_1=0x7f0805b3;
    public static final int private_hotel_icon_location=0x7f0805b4;
    public static final int private_hotel_icon_location_mark=0x7f0805b5;
    public static final int private_hotel_icon_mark_reimburse=0x7f0805b6;
    public static final int private_hotel_icon_money_flag=0x7f0805b7;
    public static final int private_hotel_icon_person_contact=0x7f0805b8;
    public static final int private_hotel_icon_phone_blue=0x7f0805b9;
    public static final int private_hotel_icon_pre_booking=0x7f0805ba;
    public static final int private_hotel_icon_protocol_label_bg=0x7f0805bb;
    public static final int private_hotel_icon_right_arrow_blue=0x7f0805bc;
    public static final int private_hotel_icon_right_arrow_orange=0x7f0805bd;
    public static final int private_hotel_icon_rsb_default_thumb=0x7f0805be;
    public static final int private_hotel_icon_search=0x7f0805bf;
    /**
     * A field's offset from the first can be recovered as (id & 0xffff) - 0x04a9. For this field
     * that is 0x05c0 - 0x04a9 = 1472 - 1193 = 279, matching its place 279 fields down.
     */
    public static final int private_hotel_icon_search_city_select=0x7f0805c0;
    public static final int private_hotel_icon_selected=0x7f0805c1;
    public static final int private_hotel_icon_selected_orange=0x7f0805c2;
    public static final int private_hotel_icon_tips=0x7f0805c3;
    public static final int private_hotel_icon_travel_standard=0x7f0805c4;
    public static final int private_hotel_icon_triangle=0x7f0805c5;
    public static final int private_hotel_image_background=0x7f0805c6;
    public static final int private_hotel_image_bg_def_big_btn=0x7f0805c7;
    public static final int private_hotel_image_bg_frame_room_detail=0x7f0805c8;
    /**
     * A trace at 288 fields below the first: 1193 + 288 = 1481 = 5 * 256 + 201, which is 0x05c9 as
     * written.
     */
    public static final int private_hotel_image_bg_orange=0x7f0805c9;
    public static final int private_hotel_image_bg_price_change=0x7f0805ca;
    public static final int private_hotel_image_bg_text_blue_btn=0x7f0805cb;
    public static final int private_hotel_image_bg_text_blue_half_circle_btn=0x7f0805cc;
    public static final int private_hotel_image_bg_text_gray_btn=0x7f0805cd;
    public static final int private_hotel_image_bubble_arrow_green=0x7f0805ce;
    public static final int private_hotel_image_bubble_body_green=0x7f0805cf;
    public static final int private_hotel_image_gradient_short=0x7f0805d0;
    public static final int private_hotel_image_header=0x7f0805d1;
    public static final int private_hotel_image_hotel_map=0x7f0805d2;
    public static final int private_hotel_image_list_def=0x7f0805d3;
    public static final int private_hotel_image_list_default_exterior=0x7f0805d4;
    public static final int private_hotel_image_navigat=0x7f0805d5;
    public static final int private_hotel_image_order_details_header=0x7f0805d6;
    public static final int private_hotel_image_pay_failed=0x7f0805d7;
    public static final int private_hotel_image_pay_successs=0x7f0805d8;
    public static final int private_hotel_image_pic_line=0x7f0805d9;
    public static final int private_hotel_image_placeholder_detail=0x7f0805da;
    public static final int private_hotel_image_placeholder_nearby=0x7f0805db;
    public static final int private_hotel_image_placeholder_nearby_no_pic=0x7f0805dc;
    public static final int private_hotel_image_placeholder_order=0x7f0805dd;
    public static final int private_hotel_image_room=0x7f0805de;
    public static final int private_hotel_image_search_type_bg=0x7f0805df;
    public static final int private_hotel_image_square_30_corner_gray_f2_bg=0x7f0805e0;
    public static final int private_hotel_placeholder_detail_no_pic=0x7f0805e1;
    public static final int private_hotel_private_clear_search=0x7f0805e2;
    public static final int private_hotel_room_empty=0x7f0805e3;
    public static final int private_hotel_search_recently_book=0x7f0805e4;
    /**
     * The fields keep no link to each other beyond their values. Reordering these declarations in
     * the source changes no value, since each initializer is a literal and no field is computed
     * from another.
     */
    public static final int progress_bar_states=0x7f0805e5;
    public static final int progress_bar_train=0x7f0805e6;
    public static final int progress_round=0x7f0805e7;
    public static final int progressbar_style=0x7f0805e8;
    public static final int project_show_background=0x7f0805e9;
    public static final int public_ticket_frame_def_color=0x7f0805ea;
    public static final int pwd_edit_new_style_bg=0x7f0805eb;
    public static final int rectangle=0x7f0805ec;
    public static final int rectangle_select_bg=0x7f0805ed;
    public static final int refuse_bg=0x7f0805ee;
    public static final int refuse_bg_2=0x7f0805ef;
    public static final int result_search=0x7f0805f0;
    public static final int riadio_buy_chose_bg_selector=0x7f0805f1;
    public static final int right_arrows_grey=0x7f0805f2;
    public static final int right_icon=0x7f0805f3;
    public static final int robot=0x7f0805f4;
    public static final int room=0x7f0805f5;
    public static final int room_empty=0x7f0805f6;
    public static final int round_corner_bg=0x7f0805f7;
    public static final int route_car_result_start_navi_normal=0x7f0805f8;
    public static final int route_white_normal=0x7f0805f9;
    public static final int rsb_default_thumb=0x7f0805fa;
    public static final int rts_8_bottom_13b5b1=0x7f0805fb;
    public static final int rts_bg_color_16c9c5_8=0x7f0805fc;
    public static final int rts_check_select=0x7f0805fd;
    public static final int rts_check_select_more=0x7f0805fe;
    public static final int rts_exper_fee_jianrou=0x7f0805ff;
    /**
     * The index carries again here, from 0x05ff to 0x0600, that is from 1535 to 1536 (6 * 256). As
     * at the earlier carry, only the low 16 bits change and the type byte stays 0x08.
     */
    public static final int rts_file_icon_7z=0x7f080600;
    public static final int rts_file_icon_rar=0x7f080601;
    public static final int rts_half_8_bottom_half_80000000=0x7f080602;
    public static final int rts_ic_beianbiao_icon=0x7f080603;
    public static final int rts_ic_expert_fee_false=0x7f080604;
    public static final int rts_ic_expert_fee_true=0x7f080605;
    public static final int rts_ic_meeting_icon=0x7f080606;
    public static final int rts_ic_no_meeting_icon=0x7f080607;
    public static final int rts_ic_search_icon=0x7f080608;
    public static final int rts_icon_add_bill_record=0x7f080609;
    public static final int rts_icon_add_grey=0x7f08060a;
    public static final int rts_icon_add_icon=0x7f08060b;
    public static final int rts_icon_apportion_close=0x7f08060c;
    public static final int rts_icon_apportion_edit=0x7f08060d;
    public static final int rts_icon_approve_pass=0x7f08060e;
    public static final int rts_icon_approve_refuse=0x7f08060f;
    /**
     * This is the highest ID in the class, at index 0x0610 = 1552. The span from 1193 to 1552
     * holds 1552 - 1193 + 1 = 360 values, the same as the number of fields, which is why the
     * fields cover the span with no gap and no repeat.
     */
    public static final int rts_icon_approve_wait=0x7f080610;
}
