/*
 * Maps 349 names to fixed int ids held as public static final fields, with no methods, no instance
 * state and nothing that changes at run time. Other code reads a field such as sgcc_icon_close by
 * name and passes the int on, and nothing here checks or resolves the value. The names are listed
 * in ascending character-code order, and the values rise by one in that same order, from
 * 0x7f080611 to 0x7f08076d, so a name's place in the list fixes its id and no value repeats. Each
 * field is a compile-time constant, so code that reads one gets the value fixed when that code is
 * built; a changed value here reaches other classes only after they are rebuilt too.
 */
package com.daltaza.fkb.saas.android;

// Drawable resource ids.
public final class R$drawable {

  /**
   * Lowest value in the table. Each later field holds this value plus its zero-based position, so
   * rts_icon_collect, at position 10, gets 0x7f080611 + 0xa = 0x7f08061b.
   */
  public static final int rts_icon_back_gray = 0x7f080611;

  public static final int rts_icon_bill_hint_image = 0x7f080612;

  public static final int rts_icon_borrow_money_view_bg = 0x7f080613;

  public static final int rts_icon_btn_amount_delete = 0x7f080614;

  public static final int rts_icon_check_adopt = 0x7f080615;

  public static final int rts_icon_check_caution = 0x7f080616;

  public static final int rts_icon_check_refuse = 0x7f080617;

  /**
   * The name is used exactly as spelled. It sorts after rts_icon_check_refuse because 'cheo'
   * follows 'chec', which is why it holds 0x7f080618 and not an earlier value.
   */
  public static final int rts_icon_cheoose_departsment_delete = 0x7f080618;

  public static final int rts_icon_choose_single_select_false = 0x7f080619;

  public static final int rts_icon_choose_single_select_true = 0x7f08061a;

  public static final int rts_icon_collect = 0x7f08061b;

  public static final int rts_icon_collect_add = 0x7f08061c;

  public static final int rts_icon_date = 0x7f08061d;

  public static final int rts_icon_date_left_icon = 0x7f08061e;

  public static final int rts_icon_date_right_arrow = 0x7f08061f;

  public static final int rts_icon_delete_icon = 0x7f080620;

  public static final int rts_icon_downpdf = 0x7f080621;

  public static final int rts_icon_edit_iocn = 0x7f080622;

  public static final int rts_icon_electronicertifucate = 0x7f080623;

  /**
   * The seven rts_icon_file_ ids run from 0x7f080624 to 0x7f08062a in the character order of their
   * suffixes (doc, docx, odf, pdf, png, xlsx, zip). Nothing here maps a suffix string to an id, so
   * code that chooses one by file suffix has to name each field itself.
   */
  public static final int rts_icon_file_doc = 0x7f080624;

  public static final int rts_icon_file_docx = 0x7f080625;

  public static final int rts_icon_file_odf = 0x7f080626;

  public static final int rts_icon_file_pdf = 0x7f080627;

  public static final int rts_icon_file_png = 0x7f080628;

  public static final int rts_icon_file_xlsx = 0x7f080629;

  public static final int rts_icon_file_zip = 0x7f08062a;

  public static final int rts_icon_first_fee = 0x7f08062b;

  public static final int rts_icon_ic_into = 0x7f08062c;

  public static final int rts_icon_inform = 0x7f08062d;

  public static final int rts_icon_input_clean_icon = 0x7f08062e;

  public static final int rts_icon_inside_up_load = 0x7f08062f;

  public static final int rts_icon_launcher_foreground = 0x7f080630;

  public static final int rts_icon_money_fang = 0x7f080631;

  public static final int rts_icon_more_1x = 0x7f080632;

  public static final int rts_icon_mutil_empty_select_icon = 0x7f080633;

  public static final int rts_icon_mutil_green_select_icon = 0x7f080634;

  public static final int rts_icon_next_gray = 0x7f080635;

  public static final int rts_icon_ofd_bg = 0x7f080636;

  public static final int rts_icon_pdf_bg = 0x7f080637;

  /**
   * Shares its suffix with sgcc_icon_pic_add but is a separate constant: 0x7f080638 here against
   * 0x7f080742 there, so swapping one prefix for the other changes the id.
   */
  public static final int rts_icon_pic_add = 0x7f080638;

  public static final int rts_icon_pic_bg = 0x7f080639;

  public static final int rts_icon_pic_default_big = 0x7f08063a;

  public static final int rts_icon_pic_del = 0x7f08063b;

  public static final int rts_icon_pic_delete_icon = 0x7f08063c;

  public static final int rts_icon_purchase_icon = 0x7f08063d;

  public static final int rts_icon_rbs_icon_money = 0x7f08063e;

  public static final int rts_icon_reup_iocn = 0x7f08063f;

  public static final int rts_icon_search = 0x7f080640;

  public static final int rts_icon_second_fee = 0x7f080641;

  public static final int rts_icon_shouqi = 0x7f080642;

  public static final int rts_icon_slider_shaixuan_icon_arrow_down = 0x7f080643;

  public static final int rts_icon_slider_shaixuan_icon_arrow_up = 0x7f080644;

  public static final int rts_icon_supplier = 0x7f080645;

  public static final int rts_icon_test_fee_type_icon = 0x7f080646;

  public static final int rts_icon_test_subclass_other = 0x7f080647;

  public static final int rts_icon_uncollect = 0x7f080648;

  public static final int rts_icon_upfile_logo = 0x7f080649;

  public static final int rts_icon_urge_icon = 0x7f08064a;

  public static final int rts_icon_word_bg = 0x7f08064b;

  public static final int rts_icon_xsl_bg = 0x7f08064c;

  public static final int rts_icon_yellow_mark = 0x7f08064d;

  public static final int rts_icon_zhankai = 0x7f08064e;

  /**
   * Sorts after every rts_icon_ name because 'iocn' follows 'icon' ('o' after 'c'). That places it
   * at 0x7f08064f, one past rts_icon_zhankai at 0x7f08064e.
   */
  public static final int rts_iocn_empty = 0x7f08064f;

  /**
   * Worked example: at zero-based position 63, this field holds 0x7f080611 + 0x3f = 0x7f080650.
   */
  public static final int rts_item_background = 0x7f080650;

  public static final int rts_item_department_head_background = 0x7f080651;

  public static final int rts_item_f3_background = 0x7f080652;

  public static final int rts_item_f3f3f3_f3_background = 0x7f080653;

  public static final int rts_item_select_head_bg = 0x7f080654;

  public static final int rts_item_upfile_bg = 0x7f080655;

  public static final int rts_item_white_f3_background = 0x7f080656;

  /**
   * '5' (0x35) sorts below '_' (0x5f), so the two rts_raduis5_ fields take 0x7f080657 and
   * 0x7f080658, ahead of rts_raduis_red_shape at 0x7f080659.
   */
  public static final int rts_raduis5_green_shape = 0x7f080657;

  public static final int rts_raduis5_white_shape = 0x7f080658;

  public static final int rts_raduis_red_shape = 0x7f080659;

  public static final int rts_raduis_red_shape1 = 0x7f08065a;

  public static final int rts_select_menu_bg = 0x7f08065b;

  /**
   * The trailing 1 makes this a separate field one id higher than rts_select_menu_bg (0x7f08065c
   * against 0x7f08065b), because a name always sorts before a longer name that extends it.
   */
  public static final int rts_select_menu_bg1 = 0x7f08065c;

  /**
   * Distinct from selector_amount_key further down. The values differ by 0x7f080683 − 0x7f08065d =
   * 0x26, or 38 positions, with 37 names sorted between the two.
   */
  public static final int rts_selector_amount_key = 0x7f08065d;

  public static final int rts_selector_amount_sure = 0x7f08065e;

  public static final int rts_selector_amount_type = 0x7f08065f;

  public static final int rts_serarch_bg_shape = 0x7f080660;

  /**
   * '1' sorts below '_', so this name comes ahead of all rts_shape_ names and takes 0x7f080661.
   * The similarly named rts_shape_top_dialog_bg is a different field and holds 0x7f08066e.
   */
  public static final int rts_shape14_top_dialog_bg = 0x7f080661;

  public static final int rts_shape_add_collect = 0x7f080662;

  public static final int rts_shape_blue_bg = 0x7f080663;

  public static final int rts_shape_blue_select_bg = 0x7f080664;

  public static final int rts_shape_dialog_bg = 0x7f080665;

  public static final int rts_shape_divider_horizontal = 0x7f080666;

  public static final int rts_shape_divider_vertical = 0x7f080667;

  public static final int rts_shape_edittext_background = 0x7f080668;

  public static final int rts_shape_edittext_bord = 0x7f080669;

  public static final int rts_shape_file_data_not = 0x7f08066a;

  public static final int rts_shape_gray_bg = 0x7f08066b;

  public static final int rts_shape_search_bg = 0x7f08066c;

  public static final int rts_shape_share_white_bg = 0x7f08066d;

  public static final int rts_shape_top_dialog_bg = 0x7f08066e;

  public static final int rts_shape_verify_bg = 0x7f08066f;

  public static final int rts_shape_white_bg = 0x7f080670;

  public static final int rts_shape_white_bg_8r = 0x7f080671;

  public static final int rts_shape_white_radius5_bg = 0x7f080672;

  public static final int rts_urge_btn_bg = 0x7f080673;

  /**
   * First field whose name leaves the rts_ prefix. Since 's' follows 'r' and the ids continue
   * without a jump, it takes 0x7f080674, one past rts_urge_btn_bg.
   */
  public static final int sample_footer_loading = 0x7f080674;

  public static final int sample_footer_loading_progress = 0x7f080675;

  public static final int save_bg = 0x7f080676;

  public static final int save_bg_8dp = 0x7f080677;

  public static final int search_icon = 0x7f080678;

  public static final int search_recently_book = 0x7f080679;

  /**
   * A bare name sorts before any name it prefixes, so sel holds 0x7f08067a, sel_qq holds
   * 0x7f08067b and select_button_approval_list holds 0x7f08067c.
   */
  public static final int sel = 0x7f08067a;

  public static final int sel_qq = 0x7f08067b;

  public static final int select_button_approval_list = 0x7f08067c;

  public static final int select_city_del = 0x7f08067d;

  public static final int select_def_non_sel_btn_new = 0x7f08067e;

  public static final int select_didi_reimburse_car = 0x7f08067f;

  public static final int select_minus_btn = 0x7f080680;

  public static final int select_plus_btn = 0x7f080681;

  /**
   * Comes before every selector_ name because '_' (0x5f) sorts below 'o' (0x6f) at the seventh
   * character.
   */
  public static final int select_secondment = 0x7f080682;

  public static final int selector_amount_key = 0x7f080683;

  public static final int selector_amount_sure = 0x7f080684;

  public static final int selector_amount_type = 0x7f080685;

  public static final int selector_bg_room_detail = 0x7f080686;

  public static final int selector_blue_button = 0x7f080687;

  public static final int selector_blue_white_button = 0x7f080688;

  /**
   * The _17 suffix makes this a separate field one id above selector_blue_white_button (0x7f080689
   * against 0x7f080688).
   */
  public static final int selector_blue_white_button_17 = 0x7f080689;

  public static final int selector_bottom_10_corner_nb_white_btn = 0x7f08068a;

  public static final int selector_circle = 0x7f08068b;

  public static final int selector_color_c6cccc = 0x7f08068c;

  public static final int selector_f5f3f3_8 = 0x7f08068d;

  public static final int selector_gray_or_dark_text = 0x7f08068e;

  public static final int selector_green = 0x7f08068f;

  public static final int selector_home_bottom_list_item = 0x7f080690;

  public static final int selector_item_station = 0x7f080691;

  public static final int selector_pickerview_btn = 0x7f080692;

  public static final int selector_text_gray_blue_btn = 0x7f080693;

  public static final int selector_text_gray_blue_half_circle_btn = 0x7f080694;

  public static final int selector_time_too_short_background = 0x7f080695;

  public static final int selector_train_blue_gray_btn = 0x7f080696;

  public static final int selector_train_check = 0x7f080697;

  public static final int selector_train_check_state = 0x7f080698;

  public static final int selector_train_gray_white = 0x7f080699;

  public static final int selector_train_list_duration = 0x7f08069a;

  public static final int selector_train_list_filter = 0x7f08069b;

  public static final int selector_train_list_tap = 0x7f08069c;

  public static final int selector_train_list_textcolor = 0x7f08069d;

  public static final int selector_train_list_time = 0x7f08069e;

  public static final int selector_user_name_background = 0x7f08069f;

  /**
   * Follows every selector_ name because 'f' sorts after 'e' at the fourth character, giving
   * 0x7f0806a0.
   */
  public static final int self_add_fee_share = 0x7f0806a0;

  /**
   * The name is used as spelled. 'o' after 'l' at the third character places it after
   * self_add_fee_share, at 0x7f0806a1.
   */
  public static final int seoector_reimbursement = 0x7f0806a1;

  public static final int set_password_radio_choosed_bg = 0x7f0806a2;

  public static final int set_password_radio_normal_bg = 0x7f0806a3;

  public static final int set_password_radio_selector = 0x7f0806a4;

  public static final int set_password_radio_text_selector = 0x7f0806a5;

  /**
   * Starts the sgcc_ block at 0x7f0806a6. From here to the end, every name carries that prefix,
   * and the block's ids run to 0x7f08076d, 200 values in all.
   */
  public static final int sgcc_annual_bg = 0x7f0806a6;

  public static final int sgcc_annual_button = 0x7f0806a7;

  public static final int sgcc_annual_check = 0x7f0806a8;

  public static final int sgcc_annual_uncheck = 0x7f0806a9;

  public static final int sgcc_close_msg_tips = 0x7f0806aa;

  /**
   * '1' (0x31) sorts below '_' (0x5f), and '_' sorts below 'a' (0x61). That is why this name
   * precedes the two double-underscore names, and why those precede sgcc_icon_actionshit_close.
   */
  public static final int sgcc_icon_16c9c5_half_ellipse = 0x7f0806ab;

  public static final int sgcc_icon__access_account = 0x7f0806ac;

  public static final int sgcc_icon__accomplish = 0x7f0806ad;

  public static final int sgcc_icon_actionshit_close = 0x7f0806ae;

  public static final int sgcc_icon_actionshit_icon_back = 0x7f0806af;

  public static final int sgcc_icon_add_back_guide01 = 0x7f0806b0;

  public static final int sgcc_icon_add_back_guide02 = 0x7f0806b1;

  public static final int sgcc_icon_add_back_guide03 = 0x7f0806b2;

  public static final int sgcc_icon_add_back_guide04 = 0x7f0806b3;

  public static final int sgcc_icon_add_bank_save_bg = 0x7f0806b4;

  public static final int sgcc_icon_add_del_address = 0x7f0806b5;

  public static final int sgcc_icon_add_edit_address = 0x7f0806b6;

  public static final int sgcc_icon_addbank_icon_camera = 0x7f0806b7;

  /**
   * 'off' sorts before 'on' because 'f' comes before 'n', so this id is 0x7f0806b8 and the _on
   * field is 0x7f0806b9. Code that switches between the two picks each one by field name.
   */
  public static final int sgcc_icon_addbank_iocn_off = 0x7f0806b8;

  public static final int sgcc_icon_addbank_iocn_on = 0x7f0806b9;

  public static final int sgcc_icon_agree = 0x7f0806ba;

  public static final int sgcc_icon_agree_bg = 0x7f0806bb;

  public static final int sgcc_icon_app_start = 0x7f0806bc;

  public static final int sgcc_icon_apply_detail_apply = 0x7f0806bd;

  public static final int sgcc_icon_apply_detail_edit = 0x7f0806be;

  public static final int sgcc_icon_apply_detail_reimburse = 0x7f0806bf;

  public static final int sgcc_icon_apply_exchange = 0x7f0806c0;

  public static final int sgcc_icon_apply_list_no_reimburse = 0x7f0806c1;

  public static final int sgcc_icon_apply_list_part = 0x7f0806c2;

  public static final int sgcc_icon_apply_list_reimburse = 0x7f0806c3;

  public static final int sgcc_icon_apply_reason = 0x7f0806c4;

  public static final int sgcc_icon_apply_status = 0x7f0806c5;

  public static final int sgcc_icon_apply_time = 0x7f0806c6;

  public static final int sgcc_icon_apply_train_class_num_ash = 0x7f0806c7;

  public static final int sgcc_icon_apply_train_item_class_num = 0x7f0806c8;

  public static final int sgcc_icon_approve_agent_icon = 0x7f0806c9;

  public static final int sgcc_icon_approve_node_wait = 0x7f0806ca;

  public static final int sgcc_icon_arrow_approval = 0x7f0806cb;

  public static final int sgcc_icon_arrow_blue_down = 0x7f0806cc;

  public static final int sgcc_icon_arrow_blue_up = 0x7f0806cd;

  public static final int sgcc_icon_arrow_down_02 = 0x7f0806ce;

  public static final int sgcc_icon_arrow_down_blue = 0x7f0806cf;

  public static final int sgcc_icon_arrow_down_grey = 0x7f0806d0;

  public static final int sgcc_icon_arrow_right_2a5fd1 = 0x7f0806d1;

  public static final int sgcc_icon_arrow_up_grey = 0x7f0806d2;

  public static final int sgcc_icon_ash_self_hotel = 0x7f0806d3;

  public static final int sgcc_icon_ash_self_other = 0x7f0806d4;

  public static final int sgcc_icon_ash_self_ship = 0x7f0806d5;

  public static final int sgcc_icon_ash_self_taix = 0x7f0806d6;

  public static final int sgcc_icon_ash_self_train = 0x7f0806d7;

  public static final int sgcc_icon_ash_shuxian = 0x7f0806d8;

  public static final int sgcc_icon_authority_allow = 0x7f0806d9;

  public static final int sgcc_icon_authority_refuse = 0x7f0806da;

  public static final int sgcc_icon_automatic_approval = 0x7f0806db;

  public static final int sgcc_icon_bar_code = 0x7f0806dc;

  public static final int sgcc_icon_bg_hotel_name_left = 0x7f0806dd;

  public static final int sgcc_icon_bg_hotel_name_middle = 0x7f0806de;

  public static final int sgcc_icon_bg_hotel_name_right = 0x7f0806df;

  public static final int sgcc_icon_bg_is_sc_search = 0x7f0806e0;

  public static final int sgcc_icon_bg_my_head = 0x7f0806e1;

  public static final int sgcc_icon_bg_trip_normal = 0x7f0806e2;

  public static final int sgcc_icon_bg_trip_shadow = 0x7f0806e3;

  public static final int sgcc_icon_bg_trip_timer = 0x7f0806e4;

  public static final int sgcc_icon_bill_center_left = 0x7f0806e5;

  public static final int sgcc_icon_bill_center_right = 0x7f0806e6;

  public static final int sgcc_icon_bill_reject = 0x7f0806e7;

  public static final int sgcc_icon_black_close = 0x7f0806e8;

  public static final int sgcc_icon_black_mark = 0x7f0806e9;

  public static final int sgcc_icon_black_share = 0x7f0806ea;

  public static final int sgcc_icon_blue_advance_payment = 0x7f0806eb;

  public static final int sgcc_icon_blue_position = 0x7f0806ec;

  public static final int sgcc_icon_blue_rectangle = 0x7f0806ed;

  public static final int sgcc_icon_body_icon_shuaxin = 0x7f0806ee;

  public static final int sgcc_icon_btn_add_all = 0x7f0806ef;

  public static final int sgcc_icon_btn_back_white = 0x7f0806f0;

  public static final int sgcc_icon_buiseness_fee_type_bg = 0x7f0806f1;

  public static final int sgcc_icon_business = 0x7f0806f2;

  public static final int sgcc_icon_business_fee_type = 0x7f0806f3;

  public static final int sgcc_icon_card_icon = 0x7f0806f4;

  public static final int sgcc_icon_card_icon_clock = 0x7f0806f5;

  public static final int sgcc_icon_card_icon_col_green = 0x7f0806f6;

  public static final int sgcc_icon_card_icon_col_org = 0x7f0806f7;

  public static final int sgcc_icon_card_icon_content = 0x7f0806f8;

  public static final int sgcc_icon_circle_bg = 0x7f0806f9;

  public static final int sgcc_icon_close = 0x7f0806fa;

  public static final int sgcc_icon_copy_icon = 0x7f0806fb;

  public static final int sgcc_icon_custom_rating_bar = 0x7f0806fc;

  public static final int sgcc_icon_custom_rating_bar_grey = 0x7f0806fd;

  public static final int sgcc_icon_didi_add = 0x7f0806fe;

  public static final int sgcc_icon_didi_home = 0x7f0806ff;

  public static final int sgcc_icon_didi_home_apply = 0x7f080700;

  public static final int sgcc_icon_didi_home_unmodify = 0x7f080701;

  public static final int sgcc_icon_didi_modify = 0x7f080702;

  public static final int sgcc_icon_didi_office = 0x7f080703;

  public static final int sgcc_icon_didi_pen = 0x7f080704;

  public static final int sgcc_icon_didi_unmodify = 0x7f080705;

  public static final int sgcc_icon_down_grey = 0x7f080706;

  /**
   * Worked example: this field sits at zero-based position 246, and 0x7f080611 + 0xf6 =
   * 0x7f080707.
   */
  public static final int sgcc_icon_e_car = 0x7f080707;

  public static final int sgcc_icon_empty_hand = 0x7f080708;

  public static final int sgcc_icon_exceeding_apply_icon = 0x7f080709;

  public static final int sgcc_icon_fillet_def_color = 0x7f08070a;

  public static final int sgcc_icon_gold_icon = 0x7f08070b;

  public static final int sgcc_icon_grabber = 0x7f08070c;

  public static final int sgcc_icon_gray_dian = 0x7f08070d;

  public static final int sgcc_icon_gray_scale_release_header = 0x7f08070e;

  public static final int sgcc_icon_grey_add = 0x7f08070f;

  public static final int sgcc_icon_help_new_icon = 0x7f080710;

  public static final int sgcc_icon_hint_icon = 0x7f080711;

  public static final int sgcc_icon_home_my_trip_empty = 0x7f080712;

  public static final int sgcc_icon_home_private_services_default = 0x7f080713;

  public static final int sgcc_icon_home_quick_icon_didi = 0x7f080714;

  public static final int sgcc_icon_home_quick_icon_empty = 0x7f080715;

  public static final int sgcc_icon_home_quick_icon_ticket_50 = 0x7f080716;

  public static final int sgcc_icon_image_hint_forward = 0x7f080717;

  public static final int sgcc_icon_image_reject = 0x7f080718;

  public static final int sgcc_icon_image_select_journey_line = 0x7f080719;

  public static final int sgcc_icon_img_car = 0x7f08071a;

  public static final int sgcc_icon_img_mpv = 0x7f08071b;

  public static final int sgcc_icon_img_undraw = 0x7f08071c;

  public static final int sgcc_icon_insurance_check = 0x7f08071d;

  public static final int sgcc_icon_integarl_public_icon = 0x7f08071e;

  public static final int sgcc_icon_integral_exchange = 0x7f08071f;

  public static final int sgcc_icon_integral_info_bg = 0x7f080720;

  public static final int sgcc_icon_integral_private_icon = 0x7f080721;

  public static final int sgcc_icon_integral_prompt = 0x7f080722;

  public static final int sgcc_icon_integral_top_bg = 0x7f080723;

  public static final int sgcc_icon_invite_copy = 0x7f080724;

  public static final int sgcc_icon_invite_face = 0x7f080725;

  public static final int sgcc_icon_invite_msg = 0x7f080726;

  public static final int sgcc_icon_invite_wechat = 0x7f080727;

  public static final int sgcc_icon_is_read_integral_icon = 0x7f080728;

  public static final int sgcc_icon_item_banner_def_new = 0x7f080729;

  public static final int sgcc_icon_item_select_true = 0x7f08072a;

  public static final int sgcc_icon_left_icon = 0x7f08072b;

  public static final int sgcc_icon_line_indication = 0x7f08072c;

  public static final int sgcc_icon_line_indication_grey = 0x7f08072d;

  public static final int sgcc_icon_login_background = 0x7f08072e;

  public static final int sgcc_icon_login_sgcc_img_finger = 0x7f08072f;

  public static final int sgcc_icon_look_apply_icon = 0x7f080730;

  public static final int sgcc_icon_lose_efficacy = 0x7f080731;

  public static final int sgcc_icon_most_recommend = 0x7f080732;

  public static final int sgcc_icon_my_badge = 0x7f080733;

  public static final int sgcc_icon_my_integral_icon = 0x7f080734;

  public static final int sgcc_icon_new_logo = 0x7f080735;

  public static final int sgcc_icon_new_spring_logo = 0x7f080736;

  public static final int sgcc_icon_no_apply_city = 0x7f080737;

  public static final int sgcc_icon_no_approve_icon = 0x7f080738;

  /**
   * '_' (0x5f) sorts below 'd' (0x64), so sgcc_icon_out_icon takes 0x7f080739 and
   * sgcc_icon_outdoor follows at 0x7f08073a.
   */
  public static final int sgcc_icon_out_icon = 0x7f080739;

  public static final int sgcc_icon_outdoor = 0x7f08073a;

  public static final int sgcc_icon_overtime_icon = 0x7f08073b;

  public static final int sgcc_icon_overtime_work = 0x7f08073c;

  public static final int sgcc_icon_pass_staff = 0x7f08073d;

  public static final int sgcc_icon_pass_staff_ash = 0x7f08073e;

  public static final int sgcc_icon_patrol_clock_in_empty = 0x7f08073f;

  public static final int sgcc_icon_payment_order_close = 0x7f080740;

  public static final int sgcc_icon_payment_order_open = 0x7f080741;

  public static final int sgcc_icon_pic_add = 0x7f080742;

  /**
   * A separate constant from rts_icon_pic_default_big. This one is 0x7f080743 and that one is
   * 0x7f08063a, even though the two names end the same way.
   */
  public static final int sgcc_icon_pic_default_big = 0x7f080743;

  public static final int sgcc_icon_pic_default_small = 0x7f080744;

  public static final int sgcc_icon_right_arrow = 0x7f080745;

  public static final int sgcc_icon_right_arrows_grey = 0x7f080746;

  public static final int sgcc_icon_right_black_arrow = 0x7f080747;

  public static final int sgcc_icon_searchbar_icon_search = 0x7f080748;

  public static final int sgcc_icon_select = 0x7f080749;

  public static final int sgcc_icon_select_month_bg = 0x7f08074a;

  public static final int sgcc_icon_self_bus_icon = 0x7f08074b;

  public static final int sgcc_icon_self_car = 0x7f08074c;

  public static final int sgcc_icon_self_fight = 0x7f08074d;

  public static final int sgcc_icon_self_hotel = 0x7f08074e;

  public static final int sgcc_icon_self_other = 0x7f08074f;

  public static final int sgcc_icon_self_ship = 0x7f080750;

  public static final int sgcc_icon_self_splash = 0x7f080751;

  public static final int sgcc_icon_self_splash_positive_icon = 0x7f080752;

  public static final int sgcc_icon_self_taix = 0x7f080753;

  public static final int sgcc_icon_self_train = 0x7f080754;

  public static final int sgcc_icon_service_close = 0x7f080755;

  public static final int sgcc_icon_service_head = 0x7f080756;

  public static final int sgcc_icon_service_open = 0x7f080757;

  public static final int sgcc_icon_sg_img_add = 0x7f080758;

  /**
   * Not the same field as sgcc_icon_self_fight at 0x7f08074d. The two names differ only by the
   * 'h', and this one holds 0x7f080759.
   */
  public static final int sgcc_icon_sh_self_fight = 0x7f080759;

  public static final int sgcc_icon_share = 0x7f08075a;

  public static final int sgcc_icon_share_content = 0x7f08075b;

  public static final int sgcc_icon_show_head_toast_bg_green = 0x7f08075c;

  public static final int sgcc_icon_slider_searchbar_shaixuan_arrow1 = 0x7f08075d;

  public static final int sgcc_icon_slider_searchbar_shaixuan_arrow2 = 0x7f08075e;

  public static final int sgcc_icon_soft = 0x7f08075f;

  /**
   * The three splash ids are consecutive, 0x7f080760 to 0x7f080762. The two splash_point ids
   * follow at 0x7f080763 and 0x7f080764 because a digit sorts before 'p'.
   */
  public static final int sgcc_icon_splash_1 = 0x7f080760;

  public static final int sgcc_icon_splash_2 = 0x7f080761;

  public static final int sgcc_icon_splash_3 = 0x7f080762;

  public static final int sgcc_icon_splash_point_1 = 0x7f080763;

  public static final int sgcc_icon_splash_point_2 = 0x7f080764;

  public static final int sgcc_icon_staff_error = 0x7f080765;

  public static final int sgcc_icon_staff_error_ash = 0x7f080766;

  /**
   * The seven sgcc_icon_system_check_ ids run from 0x7f080767 to 0x7f08076d. Each _icon variant
   * sits right after its base name (pass then pass_icon, refuse then refuse_icon), since a name
   * sorts before its own extensions.
   */
  public static final int sgcc_icon_system_check_mark = 0x7f080767;

  public static final int sgcc_icon_system_check_pass = 0x7f080768;

  public static final int sgcc_icon_system_check_pass_icon = 0x7f080769;

  public static final int sgcc_icon_system_check_refuse = 0x7f08076a;

  public static final int sgcc_icon_system_check_refuse_icon = 0x7f08076b;

  public static final int sgcc_icon_system_check_waiting = 0x7f08076c;

  /**
   * Highest value in the table: 0x7f080611 + 348 = 0x7f08076d, the last of 349 consecutive ids.
   */
  public static final int sgcc_icon_system_check_warning = 0x7f08076d;
}
