/*
 * Gives 453 names fixed int values that other code can refer to instead of raw numbers. The names
 * run in ascending character-code order, and the values rise by exactly one from 0x7f0901cd on the
 * first entry to 0x7f090391 on the last, so each name's position in the list fixes its value.
 * Every member is a public static final int with a literal initializer, so Java treats each one as
 * a compile-time constant. The class has no methods, no mutable state and no required call order.
 */
package com.daltaza.fkb.saas.android;

// Resource identifier constants for view ids, from btn_addbook through detail_content.
public final class R$id {
	  public static final int btn_addbook=0x7f0901cd;
	  public static final int btn_auto_share=0x7f0901ce;
	  /**
	   * The uppercase CVN2 sorts before btn_bank_expire because 'C' (67) is lower than 'e' (101).
	   * This gives 0x7f0901cf here and 0x7f0901d0 on the next line.
	   */
	  public static final int btn_bank_CVN2=0x7f0901cf;
	  public static final int btn_bank_expire=0x7f0901d0;
	  public static final int btn_call=0x7f0901d1;
	  public static final int btn_cancel=0x7f0901d2;
	  public static final int btn_captcha=0x7f0901d3;
	  public static final int btn_commit=0x7f0901d4;
	  public static final int btn_confirm=0x7f0901d5;
	  public static final int btn_del=0x7f0901d6;
	  public static final int btn_delete=0x7f0901d7;
	  /**
	   * btn_done and btn_done4, like btn_down and btn_down5 below, are separate constants one
	   * apart. The shorter name sorts first because it is a prefix of the longer one.
	   */
	  public static final int btn_done=0x7f0901d8;
	  public static final int btn_done4=0x7f0901d9;
	  public static final int btn_down=0x7f0901da;
	  public static final int btn_down5=0x7f0901db;
	  public static final int btn_edit=0x7f0901dc;
	  public static final int btn_forget_password=0x7f0901dd;
	  public static final int btn_invite=0x7f0901de;
	  public static final int btn_left=0x7f0901df;
	  public static final int btn_negative=0x7f0901e0;
	  public static final int btn_next=0x7f0901e1;
	  public static final int btn_next_month=0x7f0901e2;
	  public static final int btn_ok=0x7f0901e3;
	  public static final int btn_pay_money=0x7f0901e4;
	  public static final int btn_phone=0x7f0901e5;
	  public static final int btn_point=0x7f0901e6;
	  public static final int btn_positive=0x7f0901e7;
	  public static final int btn_pre_month=0x7f0901e8;
	  public static final int btn_refuse=0x7f0901e9;
	  public static final int btn_register_captcha=0x7f0901ea;
	  public static final int btn_right=0x7f0901eb;
	  public static final int btn_search_again=0x7f0901ec;
	  /**
	   * btn_submit (0x7f0901ed) and btn_sumbit (0x7f0901ee) are two distinct constants. Passing
	   * one where the other is expected refers to a different id, and an equality check between
	   * them fails.
	   */
	  public static final int btn_submit=0x7f0901ed;
	  public static final int btn_sumbit=0x7f0901ee;
	  public static final int btn_support_bank=0x7f0901ef;
	  public static final int btn_sure=0x7f0901f0;
	  public static final int btn_up=0x7f0901f1;
	  public static final int btn_user_register=0x7f0901f2;
	  public static final int btn_verify=0x7f0901f3;
	  public static final int bubbleContainer=0x7f0901f4;
	  public static final int business=0x7f0901f5;
	  public static final int business_car_text=0x7f0901f6;
	  public static final int buttonPanel=0x7f0901f7;
	  public static final int button_no=0x7f0901f8;
	  public static final int button_pay=0x7f0901f9;
	  public static final int button_yes=0x7f0901fa;
	  public static final int bwv=0x7f0901fb;
	  /**
	   * byCarTV comes before by_num because 'C' (67) is lower than '_' (95). The ordering is by
	   * raw character code, not case-insensitive.
	   */
	  public static final int byCarTV=0x7f0901fc;
	  public static final int by_num=0x7f0901fd;
	  public static final int cache_measures=0x7f0901fe;
	  public static final int calendar=0x7f0901ff;
	  public static final int callMeasure=0x7f090200;
	  public static final int camera=0x7f090201;
	  public static final int camera_texture_view=0x7f090202;
	  public static final int canUpdateCard=0x7f090203;
	  public static final int canUpdateLayout=0x7f090204;
	  /**
	   * cancel (0x7f090205) and cancle (0x7f090209, four entries later) are unrelated constants
	   * with different values. cancelTV, cancel_action and cancel_button fall between them because
	   * "cancel" followed by any character sorts before "cancle".
	   */
	  public static final int cancel=0x7f090205;
	  public static final int cancelTV=0x7f090206;
	  public static final int cancel_action=0x7f090207;
	  public static final int cancel_button=0x7f090208;
	  public static final int cancle=0x7f090209;
	  public static final int capital=0x7f09020a;
	  public static final int capture_ib=0x7f09020b;
	  public static final int capture_layout=0x7f09020c;
	  public static final int car_coming_to_capital_container=0x7f09020d;
	  public static final int car_details_info_layout=0x7f09020e;
	  public static final int car_details_layout_2_line_view=0x7f09020f;
	  public static final int car_text=0x7f090210;
	  public static final int car_type=0x7f090211;
	  public static final int car_type2=0x7f090212;
	  public static final int cardNum=0x7f090213;
	  /**
	   * cardView (0x7f090214) and cardview (0x7f090216) differ only in case. Java identifiers are
	   * case-sensitive, so these are two fields with two values, and card_item sits between them
	   * because '_' (95) lies between 'V' (86) and 'v' (118).
	   */
	  public static final int cardView=0x7f090214;
	  public static final int card_item=0x7f090215;
	  public static final int cardview=0x7f090216;
	  public static final int carriage=0x7f090217;
	  public static final int carryVelocity=0x7f090218;
	  public static final int catalog=0x7f090219;
	  public static final int category_title=0x7f09021a;
	  /**
	   * The cb entries show the order rule: uppercase letters (65–90) come before '_' (95), which
	   * comes before lowercase letters (97–122). So cbAllCheck through cbLoopViewPager take
	   * 0x7f09021b–0x7f09021f, and cb_alipay follows at 0x7f090220.
	   */
	  public static final int cbAllCheck=0x7f09021b;
	  public static final int cbCheckAll=0x7f09021c;
	  public static final int cbCheckBox=0x7f09021d;
	  public static final int cbLeft=0x7f09021e;
	  public static final int cbLoopViewPager=0x7f09021f;
	  public static final int cb_alipay=0x7f090220;
	  public static final int cb_check=0x7f090221;
	  public static final int cb_choose=0x7f090222;
	  public static final int cb_choose_payee=0x7f090223;
	  public static final int cb_email=0x7f090224;
	  public static final int cb_ems=0x7f090225;
	  public static final int cb_item_fi_select_view=0x7f090226;
	  public static final int cb_item_odp_select_view=0x7f090227;
	  public static final int cb_item_tag=0x7f090228;
	  public static final int cb_message=0x7f090229;
	  public static final int cb_notice=0x7f09022a;
	  public static final int cb_protocol=0x7f09022b;
	  public static final int cb_save=0x7f09022c;
	  public static final int cb_shunfeng=0x7f09022d;
	  public static final int cb_wechatpay=0x7f09022e;
	  public static final int ccv_domestic=0x7f09022f;
	  public static final int ccv_international=0x7f090230;
	  public static final int cdf_bg=0x7f090231;
	  public static final int cdf_close=0x7f090232;
	  public static final int cdf_logo=0x7f090233;
	  public static final int cdf_logo_hainan=0x7f090234;
	  public static final int cdf_title=0x7f090235;
	  public static final int cdf_title_hainan=0x7f090236;
	  public static final int center=0x7f090237;
	  public static final int centerCrop=0x7f090238;
	  public static final int centerInside=0x7f090239;
	  public static final int centerLine=0x7f09023a;
	  public static final int centerPopupContainer=0x7f09023b;
	  public static final int center_horizontal=0x7f09023c;
	  public static final int center_name=0x7f09023d;
	  public static final int center_title=0x7f09023e;
	  public static final int center_vertical=0x7f09023f;
	  public static final int certificate_card_list_fragment_container=0x7f090240;
	  public static final int certificate_type_key=0x7f090241;
	  public static final int cetSearch=0x7f090242;
	  public static final int cg_check_code_hint_view=0x7f090243;
	  public static final int cg_image_code_view=0x7f090244;
	  public static final int cg_input_check_code_view=0x7f090245;
	  public static final int cg_input_pwd_hint_view=0x7f090246;
	  public static final int cg_input_pwd_view=0x7f090247;
	  public static final int cg_next_action_view=0x7f090248;
	  public static final int cg_next_code_view=0x7f090249;
	  public static final int chain=0x7f09024a;
	  public static final int chain2=0x7f09024b;
	  public static final int chains=0x7f09024c;
	  public static final int chat_indicator_view=0x7f09024d;
	  public static final int chat_item_layout_content=0x7f09024e;
	  public static final int chat_top_holder=0x7f09024f;
	  public static final int check=0x7f090250;
	  /**
	   * checkBox (0x7f090251) and checkbox (0x7f09025d) are distinct case-sensitive names twelve
	   * values apart. The check_ entries sort between them because '_' (95) is higher than 'B'
	   * (66) and lower than 'b' (98).
	   */
	  public static final int checkBox=0x7f090251;
	  public static final int checkBoxSelect=0x7f090252;
	  public static final int check_bill=0x7f090253;
	  public static final int check_employee=0x7f090254;
	  public static final int check_in_position=0x7f090255;
	  public static final int check_list_apply=0x7f090256;
	  public static final int check_show_ll=0x7f090257;
	  public static final int check_the_agreement=0x7f090258;
	  public static final int check_tv=0x7f090259;
	  public static final int check_urgency_layout=0x7f09025a;
	  public static final int check_view=0x7f09025b;
	  public static final int checkall=0x7f09025c;
	  public static final int checkbox=0x7f09025d;
	  public static final int checked=0x7f09025e;
	  public static final int checkout_counter_recyclerview=0x7f09025f;
	  public static final int child_des=0x7f090260;
	  public static final int child_des_code=0x7f090261;
	  public static final int child_layout=0x7f090262;
	  public static final int choose_city_layout=0x7f090263;
	  public static final int choose_department=0x7f090264;
	  public static final int choose_employee=0x7f090265;
	  public static final int chronometer=0x7f090266;
	  public static final int cio_cid_back_view=0x7f090267;
	  public static final int cio_cid_fd_airline_company_and_flight_number_view=0x7f090268;
	  public static final int cio_cid_fd_airline_logo_view=0x7f090269;
	  public static final int cio_cid_fd_arrive_airport_view=0x7f09026a;
	  public static final int cio_cid_fd_arrive_date_label_view=0x7f09026b;
	  public static final int cio_cid_fd_arrive_date_value_view=0x7f09026c;
	  public static final int cio_cid_fd_arrive_time_view=0x7f09026d;
	  public static final int cio_cid_fd_baggage_carousel_label_view=0x7f09026e;
	  public static final int cio_cid_fd_baggage_carousel_sub_value_view=0x7f09026f;
	  public static final int cio_cid_fd_baggage_carousel_value_view=0x7f090270;
	  public static final int cio_cid_fd_barrier_1=0x7f090271;
	  /**
	   * Numbered names like these sort by their digits, so _1 (0x7f090271) precedes _2
	   * (0x7f090272). A two-digit suffix such as _10 would sort before _2.
	   */
	  public static final int cio_cid_fd_barrier_2=0x7f090272;
	  public static final int cio_cid_fd_boarding_status_label_view=0x7f090273;
	  public static final int cio_cid_fd_boarding_status_value_view=0x7f090274;
	  public static final int cio_cid_fd_check_in_counter_label_view=0x7f090275;
	  public static final int cio_cid_fd_check_in_counter_value_view=0x7f090276;
	  public static final int cio_cid_fd_data_by_view=0x7f090277;
	  public static final int cio_cid_fd_deadline_time_label_view=0x7f090278;
	  public static final int cio_cid_fd_deadline_time_value_view=0x7f090279;
	  public static final int cio_cid_fd_depart_airport_view=0x7f09027a;
	  public static final int cio_cid_fd_depart_date_label_view=0x7f09027b;
	  public static final int cio_cid_fd_depart_date_value_view=0x7f09027c;
	  public static final int cio_cid_fd_depart_time_view=0x7f09027d;
	  public static final int cio_cid_fd_details_layout=0x7f09027e;
	  public static final int cio_cid_fd_flight_age_label_view=0x7f09027f;
	  public static final int cio_cid_fd_flight_age_value_view=0x7f090280;
	  public static final int cio_cid_fd_flight_model_label_view=0x7f090281;
	  public static final int cio_cid_fd_flight_model_value_view=0x7f090282;
	  public static final int cio_cid_fd_fly_distance_label_view=0x7f090283;
	  public static final int cio_cid_fd_fly_distance_value_view=0x7f090284;
	  public static final int cio_cid_fd_gate_no_label_view=0x7f090285;
	  public static final int cio_cid_fd_gate_no_sub_value_view=0x7f090286;
	  public static final int cio_cid_fd_gate_no_value_view=0x7f090287;
	  /**
	   * The eight line_view entries take 0x7f090288 through 0x7f09028f in suffix order, because
	   * the single digits 1–8 sort in numeric order.
	   */
	  public static final int cio_cid_fd_line_view_1=0x7f090288;
	  public static final int cio_cid_fd_line_view_2=0x7f090289;
	  public static final int cio_cid_fd_line_view_3=0x7f09028a;
	  public static final int cio_cid_fd_line_view_4=0x7f09028b;
	  public static final int cio_cid_fd_line_view_5=0x7f09028c;
	  public static final int cio_cid_fd_line_view_6=0x7f09028d;
	  public static final int cio_cid_fd_line_view_7=0x7f09028e;
	  public static final int cio_cid_fd_line_view_8=0x7f09028f;
	  public static final int cio_cid_fd_meals_label_view=0x7f090290;
	  public static final int cio_cid_fd_meals_value_view=0x7f090291;
	  public static final int cio_cid_fd_original_plan_arrive_time_label_view=0x7f090292;
	  public static final int cio_cid_fd_original_plan_arrive_time_value_view=0x7f090293;
	  public static final int cio_cid_fd_original_plan_depart_time_label_view=0x7f090294;
	  public static final int cio_cid_fd_original_plan_depart_time_value_view=0x7f090295;
	  public static final int cio_cid_fd_plan_view=0x7f090296;
	  public static final int cio_cid_fd_space_1=0x7f090297;
	  public static final int cio_cid_fd_wifi_label_view=0x7f090298;
	  public static final int cio_cid_fd_wifi_value_view=0x7f090299;
	  public static final int cio_cid_flight_middle_info_bottom_space=0x7f09029a;
	  public static final int cio_cid_flight_middle_info_top_space=0x7f09029b;
	  public static final int cio_cid_passenger_list_view=0x7f09029c;
	  public static final int cio_cid_title_bottom_space=0x7f09029d;
	  public static final int cio_cid_title_top_space=0x7f09029e;
	  public static final int cio_cid_title_view=0x7f09029f;
	  public static final int cio_flight_list_consent_agreement_view=0x7f0902a0;
	  public static final int cio_flight_list_container=0x7f0902a1;
	  public static final int cio_flight_list_tab_layout=0x7f0902a2;
	  public static final int cio_slo_moon_view=0x7f0902a3;
	  public static final int cio_slo_seat_back_view=0x7f0902a4;
	  public static final int cio_slo_seat_bottom_space_1=0x7f0902a5;
	  public static final int cio_slo_seat_bottom_space_2=0x7f0902a6;
	  public static final int cio_slo_seat_confirm_check_in_view=0x7f0902a7;
	  public static final int cio_slo_seat_container=0x7f0902a8;
	  public static final int cio_slo_seat_content_view=0x7f0902a9;
	  public static final int cio_slo_seat_label_view=0x7f0902aa;
	  public static final int cio_slo_seat_name_view=0x7f0902ab;
	  public static final int cio_slo_seat_passenger_name_view=0x7f0902ac;
	  public static final int cio_slo_seat_root_layout=0x7f0902ad;
	  public static final int cio_slo_seat_sun_image_view=0x7f0902ae;
	  public static final int cio_slo_seat_title_top_space=0x7f0902af;
	  public static final int cio_slo_seat_title_view=0x7f0902b0;
	  public static final int cio_slo_starry_sky_view=0x7f0902b1;
	  public static final int cio_slt_left_wings_view=0x7f0902b2;
	  public static final int cio_slt_seat_back_view=0x7f0902b3;
	  public static final int cio_slt_seat_bottom_space_1=0x7f0902b4;
	  public static final int cio_slt_seat_bottom_space_2=0x7f0902b5;
	  public static final int cio_slt_seat_confirm_check_in_view=0x7f0902b6;
	  public static final int cio_slt_seat_container=0x7f0902b7;
	  public static final int cio_slt_seat_content_view=0x7f0902b8;
	  public static final int cio_slt_seat_label_view=0x7f0902b9;
	  /**
	   * parent_layout sorts after label_view and before passenger_name because "par" is lower than
	   * "pas". It takes 0x7f0902ba and pushes the remaining cio_slt_seat entries up by one.
	   */
	  public static final int cio_slt_seat_parent_layout=0x7f0902ba;
	  public static final int cio_slt_seat_passenger_name_view=0x7f0902bb;
	  public static final int cio_slt_seat_root_layout=0x7f0902bc;
	  public static final int cio_slt_seat_title_top_space=0x7f0902bd;
	  public static final int cio_slt_seat_title_view=0x7f0902be;
	  public static final int circle_center=0x7f0902bf;
	  public static final int circle_line=0x7f0902c0;
	  public static final int cityLine=0x7f0902c1;
	  public static final int cityTrafficFeeAmount=0x7f0902c2;
	  public static final int cityTrafficFeeLayout=0x7f0902c3;
	  public static final int cityTrafficFeeTitle=0x7f0902c4;
	  public static final int cityTrafficManual=0x7f0902c5;
	  /**
	   * city_head (0x7f0902c6) follows the four cityTraffic names because 'T' (84) in cityTraffic
	   * is lower than '_' (95).
	   */
	  public static final int city_head=0x7f0902c6;
	  public static final int city_layout=0x7f0902c7;
	  public static final int city_list=0x7f0902c8;
	  public static final int city_name=0x7f0902c9;
	  public static final int city_tv=0x7f0902ca;
	  public static final int ckBox=0x7f0902cb;
	  public static final int clLayout=0x7f0902cc;
	  public static final int cl_approval_agree=0x7f0902cd;
	  public static final int cl_confirm=0x7f0902ce;
	  public static final int cl_date=0x7f0902cf;
	  public static final int cl_modification=0x7f0902d0;
	  public static final int cl_pdw_child_price_list_layout=0x7f0902d1;
	  public static final int cl_pdw_price_list_layout=0x7f0902d2;
	  public static final int cl_pdw_total_price_layout_1=0x7f0902d3;
	  public static final int cl_pdw_total_price_layout_2=0x7f0902d4;
	  public static final int cl_state=0x7f0902d5;
	  public static final int cl_type=0x7f0902d6;
	  public static final int class_label=0x7f0902d7;
	  public static final int class_name=0x7f0902d8;
	  public static final int classic=0x7f0902d9;
	  public static final int clear_text=0x7f0902da;
	  public static final int clickLink=0x7f0902db;
	  public static final int clientele=0x7f0902dc;
	  public static final int clip_horizontal=0x7f0902dd;
	  public static final int clip_vertical=0x7f0902de;
	  public static final int clo_slt_right_wings_view=0x7f0902df;
	  public static final int clockwise=0x7f0902e0;
	  public static final int close=0x7f0902e1;
	  public static final int closeOpenTV=0x7f0902e2;
	  public static final int close_open_iv=0x7f0902e3;
	  public static final int closest=0x7f0902e4;
	  public static final int cny=0x7f0902e5;
	  public static final int code=0x7f0902e6;
	  public static final int collapseActionView=0x7f0902e7;
	  public static final int columnTitle=0x7f0902e8;
	  public static final int comment=0x7f0902e9;
	  public static final int commitTV=0x7f0902ea;
	  public static final int commit_bt=0x7f0902eb;
	  public static final int commodity_rl=0x7f0902ec;
	  public static final int common_edit=0x7f0902ed;
	  public static final int common_empty=0x7f0902ee;
	  public static final int common_flowlayout=0x7f0902ef;
	  public static final int common_hotel_order_forfeit_view=0x7f0902f0;
	  public static final int common_hotel_tips_bottom_view=0x7f0902f1;
	  public static final int common_hotel_tips_layout=0x7f0902f2;
	  public static final int common_hotel_tips_view=0x7f0902f3;
	  public static final int common_title=0x7f0902f4;
	  public static final int company=0x7f0902f5;
	  public static final int companyLayout=0x7f0902f6;
	  public static final int company_amount=0x7f0902f7;
	  public static final int company_amount_layout=0x7f0902f8;
	  public static final int company_left=0x7f0902f9;
	  public static final int company_name=0x7f0902fa;
	  public static final int company_payer=0x7f0902fb;
	  public static final int company_title=0x7f0902fc;
	  public static final int compassView=0x7f0902fd;
	  public static final int complete=0x7f0902fe;
	  public static final int compoundContent=0x7f0902ff;
	  public static final int compoundTitle=0x7f090300;
	  public static final int compress=0x7f090301;
	  public static final int compute=0x7f090302;
	  public static final int compute_all=0x7f090303;
	  public static final int conentView=0x7f090304;
	  /**
	   * Each config_ name and its digit-suffixed form are adjacent and one apart, for example
	   * config_ip 0x7f090305 and config_ip5 0x7f090306. The plain name is a prefix of the suffixed
	   * one, so it always comes first here.
	   */
	  public static final int config_ip=0x7f090305;
	  public static final int config_ip5=0x7f090306;
	  public static final int config_mount=0x7f090307;
	  public static final int config_mount5=0x7f090308;
	  public static final int config_password=0x7f090309;
	  public static final int config_password4=0x7f09030a;
	  public static final int config_port=0x7f09030b;
	  public static final int config_port5=0x7f09030c;
	  public static final int config_user=0x7f09030d;
	  public static final int config_user4=0x7f09030e;
	  public static final int confirm=0x7f09030f;
	  public static final int confirmRV=0x7f090310;
	  public static final int confirmTitle=0x7f090311;
	  public static final int confirm_button=0x7f090312;
	  public static final int confirm_invoice=0x7f090313;
	  /**
	   * conform_pw follows the confirm entries because "confi" sorts below "confo". Its value
	   * 0x7f090314 is not tied to confirm's 0x7f09030f beyond their positions.
	   */
	  public static final int conform_pw=0x7f090314;
	  public static final int cons_cdf=0x7f090315;
	  public static final int cons_cdf_hainan=0x7f090316;
	  public static final int const_remark=0x7f090317;
	  public static final int constraint=0x7f090318;
	  public static final int constraintLayout=0x7f090319;
	  public static final int constraint_base=0x7f09031a;
	  public static final int constraint_btn=0x7f09031b;
	  public static final int constraint_title=0x7f09031c;
	  public static final int constraint_type=0x7f09031d;
	  public static final int contacts_label_view=0x7f09031e;
	  public static final int contacts_name_tv=0x7f09031f;
	  public static final int contacts_phone_tv=0x7f090320;
	  /**
	   * container, content and the content_ names are separate constants from 0x7f090321 to
	   * 0x7f09032c. container sorts before contentLayout's group because "contai" is lower than
	   * "conte".
	   */
	  public static final int container=0x7f090321;
	  public static final int content=0x7f090322;
	  public static final int contentLayout=0x7f090323;
	  public static final int contentPanel=0x7f090324;
	  public static final int contentTV=0x7f090325;
	  public static final int content_bind_mobile=0x7f090326;
	  public static final int content_container=0x7f090327;
	  public static final int content_et=0x7f090328;
	  public static final int content_layout=0x7f090329;
	  public static final int content_size=0x7f09032a;
	  public static final int content_text=0x7f09032b;
	  public static final int content_tv=0x7f09032c;
	  public static final int contiguous=0x7f09032d;
	  public static final int continuousVelocity=0x7f09032e;
	  public static final int control_limit=0x7f09032f;
	  public static final int coordinator=0x7f090330;
	  public static final int cos=0x7f090331;
	  public static final int cost_amount=0x7f090332;
	  public static final int cost_bg=0x7f090333;
	  public static final int cost_center=0x7f090334;
	  public static final int cost_center_label=0x7f090335;
	  public static final int cost_center_layout=0x7f090336;
	  public static final int cost_name=0x7f090337;
	  public static final int cost_type=0x7f090338;
	  public static final int cost_type_name=0x7f090339;
	  public static final int cost_type_recyclerview=0x7f09033a;
	  public static final int count=0x7f09033b;
	  public static final int count_amount=0x7f09033c;
	  public static final int count_tv=0x7f09033d;
	  public static final int counterclockwise=0x7f09033e;
	  public static final int cp_search_view=0x7f09033f;
	  public static final int cradle=0x7f090340;
	  public static final int create_apply_layout=0x7f090341;
	  public static final int csm_dialog_cc_cancel_view=0x7f090342;
	  public static final int csm_dialog_cc_clear_view=0x7f090343;
	  public static final int csm_dialog_cc_content_layout=0x7f090344;
	  public static final int csm_dialog_cc_search_layout=0x7f090345;
	  public static final int csm_dialog_cc_search_view=0x7f090346;
	  public static final int csm_dialog_cc_title_view=0x7f090347;
	  public static final int ctSelect=0x7f090348;
	  public static final int ctl_file_item=0x7f090349;
	  public static final int ctl_lower=0x7f09034a;
	  public static final int ctl_middle=0x7f09034b;
	  public static final int ctl_ticket_status=0x7f09034c;
	  public static final int ctl_upper=0x7f09034d;
	  public static final int ctrip_web_view=0x7f09034e;
	  public static final int ctv_choose=0x7f09034f;
	  public static final int currencyType=0x7f090350;
	  public static final int currentDate=0x7f090351;
	  public static final int currentState=0x7f090352;
	  public static final int custom=0x7f090353;
	  public static final int customPanel=0x7f090354;
	  /**
	   * customWaterMark, customWaterMark2 and customWaterMark3 take the consecutive values
	   * 0x7f090355, 0x7f090356 and 0x7f090357. The unsuffixed name comes first as a prefix of the
	   * others.
	   */
	  public static final int customWaterMark=0x7f090355;
	  public static final int customWaterMark2=0x7f090356;
	  public static final int customWaterMark3=0x7f090357;
	  public static final int custom_tab_container=0x7f090358;
	  public static final int custom_tab_icon=0x7f090359;
	  public static final int custom_tab_text=0x7f09035a;
	  public static final int customer_service=0x7f09035b;
	  public static final int cut=0x7f09035c;
	  public static final int cycle=0x7f09035d;
	  public static final int data_tv=0x7f09035e;
	  public static final int date=0x7f09035f;
	  public static final int datePicker=0x7f090360;
	  public static final int date_picker_actions=0x7f090361;
	  public static final int date_tv=0x7f090362;
	  public static final int day=0x7f090363;
	  public static final int day_layout=0x7f090364;
	  public static final int day_num_et=0x7f090365;
	  public static final int day_unit=0x7f090366;
	  public static final int deb_bank_recyclerview=0x7f090367;
	  public static final int deb_dc_recyclerview=0x7f090368;
	  public static final int deb_other_recyclerview=0x7f090369;
	  public static final int decelerate=0x7f09036a;
	  public static final int decelerateAndComplete=0x7f09036b;
	  public static final int decor_content_parent=0x7f09036c;
	  public static final int default_activity_button=0x7f09036d;
	  public static final int del_reimbursement=0x7f09036e;
	  public static final int deleteHis=0x7f09036f;
	  public static final int deleteLayout=0x7f090370;
	  /**
	   * deleteTV (0x7f090371) and deleteTv (0x7f090372) are distinct only by case. delete_iv
	   * follows them because '_' (95) is higher than both 'T' (84) and 'V' (86).
	   */
	  public static final int deleteTV=0x7f090371;
	  public static final int deleteTv=0x7f090372;
	  public static final int delete_iv=0x7f090373;
	  public static final int delete_tv=0x7f090374;
	  public static final int deltaRelative=0x7f090375;
	  public static final int dep_arrive_address_title=0x7f090376;
	  public static final int dep_arrive_title=0x7f090377;
	  public static final int dep_name=0x7f090378;
	  public static final int departTV=0x7f090379;
	  public static final int depart_arrive_layout=0x7f09037a;
	  public static final int depart_closure_flag_title=0x7f09037b;
	  public static final int depart_closure_status=0x7f09037c;
	  public static final int depart_closure_title=0x7f09037d;
	  public static final int depart_closure_type=0x7f09037e;
	  public static final int depart_closure_type_title=0x7f09037f;
	  public static final int depart_flag_layout=0x7f090380;
	  public static final int depart_flag_type=0x7f090381;
	  public static final int depart_name=0x7f090382;
	  /**
	   * departmen (0x7f090383) and department (0x7f090384) are separate constants. The shorter
	   * name sorts first as a prefix, and any code comparing against one will not match the other.
	   */
	  public static final int departmen=0x7f090383;
	  public static final int department=0x7f090384;
	  public static final int departmentTV=0x7f090385;
	  public static final int dependency_ordering=0x7f090386;
	  public static final int dept_name=0x7f090387;
	  public static final int desc_layout=0x7f090388;
	  public static final int description=0x7f090389;
	  public static final int design_bottom_sheet=0x7f09038a;
	  public static final int design_menu_item_action_area=0x7f09038b;
	  public static final int design_menu_item_action_area_stub=0x7f09038c;
	  public static final int design_menu_item_text=0x7f09038d;
	  public static final int design_navigation_view=0x7f09038e;
	  public static final int detail=0x7f09038f;
	  public static final int detailTV=0x7f090390;
	  /**
	   * End of the run at 0x7f090391 (461 + 452 = 913 = 0x391 in the low half), making 453
	   * constants in total.
	   */
	  public static final int detail_content=0x7f090391;
}
