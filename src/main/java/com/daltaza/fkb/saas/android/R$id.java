/*
 * Maps each view or layout identifier name to a fixed int, so Java code can find views and compare
 * IDs by name instead of by raw number. Each value packs three fields: a high byte of 0x7f, which
 * Android uses for an app's own resource package, then a type byte of 0x09 that every entry here
 * shares, then a 16-bit entry index. The indices start at 0 and run upward with no gaps, in the
 * order of the names sorted by character code. Nothing is computed at run time: callers read the
 * fields, and Java inlines them as compile-time constants.
 */
package com.daltaza.fkb.saas.android;

/**
 * Declared final, so no subclass can add or shadow identifiers; every member is a static constant
 * read by name. Each number must match the identifier that the app's resources give the same name.
 * Lookups such as View.findViewById compare the int against the IDs of inflated views, so a
 * changed value finds nothing or the wrong view. Java copies each static final int with a constant
 * initializer into any class that reads it, so a changed value only reaches callers that are
 * rebuilt as well.
 */
public final class R$id {
    /**
     * ALT holds entry index 0: 0x7f090000 splits into 0x7f, 0x09 and 0x0000. Uppercase names sort
     * first because capital letters have lower character codes than underscore or any lowercase
     * letter. That is why ALT through Wave fill indices 0x0000 to 0x0032 before any name that
     * starts with a lowercase letter.
     */
    public static final int ALT = 0x7f090000;
    public static final int BLOCK = 0x7f090001;
    public static final int BOTH = 0x7f090002;
    /**
     * When one name is a prefix of another, the shorter one sorts first. So BOTTOM takes index 3,
     * BOTTOM_END takes 4 and BOTTOM_START takes 5, with END ahead of START because E precedes S.
     */
    public static final int BOTTOM = 0x7f090003;
    public static final int BOTTOM_END = 0x7f090004;
    public static final int BOTTOM_START = 0x7f090005;
    /**
     * Sorting uses character codes, not case-blind alphabetical order. BOTTOM_START and this name
     * share the letter B, and O (0x4F) is lower than a (0x61), so this name follows at index 6
     * rather than sitting before every BOTTOM entry.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f090006;
    public static final int BaseQuickAdapter_dragging_support = 0x7f090007;
    public static final int BaseQuickAdapter_swiping_support = 0x7f090008;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090009;
    public static final int CTRL = 0x7f09000a;
    public static final int ChasingDots = 0x7f09000b;
    public static final int Circle = 0x7f09000c;
    public static final int CubeGrid = 0x7f09000d;
    public static final int DoubleBounce = 0x7f09000e;
    public static final int FUNCTION = 0x7f09000f;
    public static final int FadingCircle = 0x7f090010;
    public static final int FixedBehind = 0x7f090011;
    public static final int FixedFront = 0x7f090012;
    public static final int FoldingCube = 0x7f090013;
    public static final int IvErrorIcon = 0x7f090014;
    public static final int LEFT = 0x7f090015;
    public static final int META = 0x7f090016;
    public static final int MatchLayout = 0x7f090017;
    public static final int MultiplePulse = 0x7f090018;
    public static final int MultiplePulseRing = 0x7f090019;
    public static final int NONE = 0x7f09001a;
    public static final int NORMAL = 0x7f09001b;
    public static final int NO_DEBUG = 0x7f09001c;
    public static final int Pulse = 0x7f09001d;
    public static final int PulseRing = 0x7f09001e;
    public static final int RIGHT = 0x7f09001f;
    public static final int RotatingCircle = 0x7f090020;
    public static final int RotatingPlane = 0x7f090021;
    public static final int SELECT = 0x7f090022;
    public static final int SHIFT = 0x7f090023;
    public static final int SHOW_ALL = 0x7f090024;
    public static final int SHOW_PATH = 0x7f090025;
    public static final int SHOW_PROGRESS = 0x7f090026;
    public static final int SYM = 0x7f090027;
    public static final int Scale = 0x7f090028;
    public static final int TOP = 0x7f090029;
    public static final int TOP_END = 0x7f09002a;
    public static final int TOP_START = 0x7f09002b;
    public static final int TRIANGLE = 0x7f09002c;
    public static final int ThreeBounce = 0x7f09002d;
    /**
     * ThreeBounce (0x2d) comes before Three_barrier (0x2e) because B (0x42) is lower than
     * underscore (0x5F). The same rule places camel-case names ahead of their underscore forms
     * throughout this class.
     */
    public static final int Three_barrier = 0x7f09002e;
    public static final int Translate = 0x7f09002f;
    public static final int ViewPager = 0x7f090030;
    public static final int WanderingCubes = 0x7f090031;
    public static final int Wave = 0x7f090032;
    /**
     * Underscore (0x5F) lies between Z and a, so names that start with it come after every
     * uppercase name and before every lowercase one. _layout and _ll_temp take indices 0x33 and
     * 0x34, right after Wave at 0x32.
     */
    public static final int _layout = 0x7f090033;
    public static final int _ll_temp = 0x7f090034;
    /**
     * This is the first name that starts with a lowercase letter. Its index, 0x35 or 53, equals
     * the number of uppercase and underscore names above it, because the indices have no gaps.
     */
    public static final int aa_end_date_view = 0x7f090035;
    public static final int aa_start_date_view = 0x7f090036;
    public static final int above = 0x7f090037;
    public static final int accelerate = 0x7f090038;
    public static final int accessibility_action_clickable_span = 0x7f090039;
    /**
     * Numeric suffixes sort as text, not as numbers: _0 and _1 come first, then _10 through _19,
     * then _2. So accessibility_custom_action_2 is 0x7f090046, right after _19 at 0x45, and not _0
     * plus 2, which would land on _10 at 0x3c. The run ends with _9 at 0x59. Code that needs the
     * nth of these must pick the field by name, not add n to the _0 value.
     */
    public static final int accessibility_custom_action_0 = 0x7f09003a;
    public static final int accessibility_custom_action_1 = 0x7f09003b;
    public static final int accessibility_custom_action_10 = 0x7f09003c;
    public static final int accessibility_custom_action_11 = 0x7f09003d;
    public static final int accessibility_custom_action_12 = 0x7f09003e;
    public static final int accessibility_custom_action_13 = 0x7f09003f;
    public static final int accessibility_custom_action_14 = 0x7f090040;
    public static final int accessibility_custom_action_15 = 0x7f090041;
    public static final int accessibility_custom_action_16 = 0x7f090042;
    public static final int accessibility_custom_action_17 = 0x7f090043;
    public static final int accessibility_custom_action_18 = 0x7f090044;
    public static final int accessibility_custom_action_19 = 0x7f090045;
    public static final int accessibility_custom_action_2 = 0x7f090046;
    public static final int accessibility_custom_action_20 = 0x7f090047;
    public static final int accessibility_custom_action_21 = 0x7f090048;
    public static final int accessibility_custom_action_22 = 0x7f090049;
    public static final int accessibility_custom_action_23 = 0x7f09004a;
    public static final int accessibility_custom_action_24 = 0x7f09004b;
    public static final int accessibility_custom_action_25 = 0x7f09004c;
    public static final int accessibility_custom_action_26 = 0x7f09004d;
    public static final int accessibility_custom_action_27 = 0x7f09004e;
    public static final int accessibility_custom_action_28 = 0x7f09004f;
    public static final int accessibility_custom_action_29 = 0x7f090050;
    public static final int accessibility_custom_action_3 = 0x7f090051;
    public static final int accessibility_custom_action_30 = 0x7f090052;
    public static final int accessibility_custom_action_31 = 0x7f090053;
    public static final int accessibility_custom_action_4 = 0x7f090054;
    public static final int accessibility_custom_action_5 = 0x7f090055;
    public static final int accessibility_custom_action_6 = 0x7f090056;
    public static final int accessibility_custom_action_7 = 0x7f090057;
    public static final int accessibility_custom_action_8 = 0x7f090058;
    public static final int accessibility_custom_action_9 = 0x7f090059;
    public static final int account_forget_pwd_view = 0x7f09005a;
    public static final int account_input_phone_view = 0x7f09005b;
    public static final int account_input_pwd_view = 0x7f09005c;
    public static final int account_login_question_hint_view = 0x7f09005d;
    /**
     * Digits sort before letters, and letters before underscore. So action0 (0x5e) leads, then
     * actionBar (0x5f), actionDown to actionUp (0x60 to 0x62), and then action_bar (0x63).
     * actionBar and action_bar are separate identifiers with separate values, so a view given one
     * of them is not found by a lookup of the other.
     */
    public static final int action0 = 0x7f09005e;
    public static final int actionBar = 0x7f09005f;
    public static final int actionDown = 0x7f090060;
    public static final int actionDownUp = 0x7f090061;
    public static final int actionUp = 0x7f090062;
    public static final int action_bar = 0x7f090063;
    public static final int action_bar_activity_content = 0x7f090064;
    public static final int action_bar_container = 0x7f090065;
    public static final int action_bar_root = 0x7f090066;
    public static final int action_bar_spinner = 0x7f090067;
    public static final int action_bar_subtitle = 0x7f090068;
    public static final int action_bar_title = 0x7f090069;
    public static final int action_container = 0x7f09006a;
    public static final int action_context_bar = 0x7f09006b;
    public static final int action_divider = 0x7f09006c;
    public static final int action_image = 0x7f09006d;
    public static final int action_layout = 0x7f09006e;
    public static final int action_menu_divider = 0x7f09006f;
    public static final int action_menu_presenter = 0x7f090070;
    public static final int action_mode_bar = 0x7f090071;
    public static final int action_mode_bar_stub = 0x7f090072;
    public static final int action_mode_close_button = 0x7f090073;
    public static final int action_selecteall_cancel = 0x7f090074;
    public static final int action_text = 0x7f090075;
    public static final int actions = 0x7f090076;
    public static final int activity_add_bank_card = 0x7f090077;
    public static final int activity_add_employee = 0x7f090078;
    public static final int activity_add_self_order = 0x7f090079;
    public static final int activity_airport_home_list = 0x7f09007a;
    public static final int activity_all_question = 0x7f09007b;
    public static final int activity_apply_create = 0x7f09007c;
    public static final int activity_apply_detail = 0x7f09007d;
    public static final int activity_approve_person = 0x7f09007e;
    public static final int activity_chooser_view_content = 0x7f09007f;
    public static final int activity_code_select = 0x7f090080;
    public static final int activity_company_manager = 0x7f090081;
    public static final int activity_cost_type = 0x7f090082;
    public static final int activity_create_reimburse = 0x7f090083;
    public static final int activity_ctrip_browser = 0x7f090084;
    public static final int activity_edit_money = 0x7f090085;
    public static final int activity_employee_manage = 0x7f090086;
    public static final int activity_expense_type = 0x7f090087;
    public static final int activity_hotel_home = 0x7f090088;
    public static final int activity_modify_pw = 0x7f090089;
    public static final int activity_proposal = 0x7f09008a;
    public static final int activity_question_listctivity = 0x7f09008b;
    public static final int activity_reimburse_detail = 0x7f09008c;
    /**
     * This name has the name above it as a prefix, so it sorts directly after it. It takes 0x8d,
     * next to activity_reimburse_detail at 0x8c, which keeps the two IDs adjacent even though they
     * are distinct.
     */
    public static final int activity_reimburse_detail2 = 0x7f09008d;
    public static final int activity_select_department = 0x7f09008e;
    public static final int activity_select_province = 0x7f09008f;
    public static final int activity_select_reimbursement = 0x7f090090;
    public static final int activity_self_detail = 0x7f090091;
    public static final int activity_setting = 0x7f090092;
    public static final int activity_trip_card = 0x7f090093;
    public static final int add = 0x7f090094;
    public static final int addIcon = 0x7f090095;
    public static final int addSelectPerson = 0x7f090096;
    public static final int add_bank = 0x7f090097;
    public static final int add_card = 0x7f090098;
    public static final int add_employee = 0x7f090099;
    public static final int add_filings_table = 0x7f09009a;
    public static final int add_iv_avater = 0x7f09009b;
    public static final int add_iv_del = 0x7f09009c;
    public static final int add_manager = 0x7f09009d;
    public static final int add_recommend_hotel = 0x7f09009e;
    public static final int add_rel_city_line_layout = 0x7f09009f;
    public static final int add_tv_address = 0x7f0900a0;
    public static final int add_tv_enterprise_name = 0x7f0900a1;
    public static final int add_tv_name = 0x7f0900a2;
    public static final int add_tv_phone = 0x7f0900a3;
    public static final int address = 0x7f0900a4;
    /**
     * addressLine (0xa5) falls between address (0xa4) and address_label (0xa6): a bare prefix
     * sorts first, and L (0x4C) comes before underscore.
     */
    public static final int addressLine = 0x7f0900a5;
    public static final int address_label = 0x7f0900a6;
    public static final int address_recycler_list = 0x7f0900a7;
    public static final int address_refresh_layout = 0x7f0900a8;
    public static final int address_status_view = 0x7f0900a9;
    public static final int adjacent = 0x7f0900aa;
    public static final int advice_layout = 0x7f0900ab;
    public static final int ag_graphic_hint_view = 0x7f0900ac;
    public static final int ag_indicator_view = 0x7f0900ad;
    public static final int ag_locker_view = 0x7f0900ae;
    public static final int ag_rendering_view = 0x7f0900af;
    public static final int ag_top_layout = 0x7f0900b0;
    public static final int agentIV = 0x7f0900b1;
    public static final int agree_tv = 0x7f0900b2;
    public static final int agt_content_layout = 0x7f0900b3;
    public static final int agt_first_text_view = 0x7f0900b4;
    public static final int agt_get_new_order_view = 0x7f0900b5;
    public static final int agt_icon_view = 0x7f0900b6;
    public static final int agt_look_order_view = 0x7f0900b7;
    public static final int agt_second_text_view = 0x7f0900b8;
    public static final int agt_top_layout = 0x7f0900b9;
    public static final int ahl_hint_color_view = 0x7f0900ba;
    public static final int ahl_passenger_name_view = 0x7f0900bb;
    public static final int ahl_standard_name_view = 0x7f0900bc;
    public static final int aht_bottom_layout = 0x7f0900bd;
    public static final int aht_bottom_line_view = 0x7f0900be;
    public static final int aht_confirm_view = 0x7f0900bf;
    public static final int aht_content_scroll_view = 0x7f0900c0;
    public static final int aht_left_view = 0x7f0900c1;
    public static final int aht_right_view = 0x7f0900c2;
    public static final int aht_top_layout = 0x7f0900c3;
    public static final int albumIv = 0x7f0900c4;
    public static final int albumLayout = 0x7f0900c5;
    public static final int alertTitle = 0x7f0900c6;
    public static final int aligned = 0x7f0900c7;
    public static final int all = 0x7f0900c8;
    public static final int allLayout = 0x7f0900c9;
    public static final int allStates = 0x7f0900ca;
    public static final int all_amount = 0x7f0900cb;
    public static final int all_payee_mode = 0x7f0900cc;
    public static final int always = 0x7f0900cd;
    public static final int alwaysAllow = 0x7f0900ce;
    public static final int alwaysDisallow = 0x7f0900cf;
    public static final int alwaysHide = 0x7f0900d0;
    public static final int alwaysShow = 0x7f0900d1;
    public static final int alwaysShowAfterTouch = 0x7f0900d2;
    public static final int amount = 0x7f0900d3;
    public static final int amountLayout = 0x7f0900d4;
    /**
     * amountTV (0xd5) sorts before amountText (0xd6). Both start with amountT, and then V (0x56)
     * is lower than e (0x65). amount_layout (0xd7) follows them both, so the camel-case and
     * underscore spellings of similar names get different, non-adjacent values.
     */
    public static final int amountTV = 0x7f0900d5;
    public static final int amountText = 0x7f0900d6;
    public static final int amount_layout = 0x7f0900d7;
    public static final int amount_rmb = 0x7f0900d8;
    public static final int amount_title = 0x7f0900d9;
    public static final int amount_tv = 0x7f0900da;
    public static final int amount_type = 0x7f0900db;
    public static final int androidx_window_activity_scope = 0x7f0900dc;
    public static final int animateToEnd = 0x7f0900dd;
    public static final int animateToStart = 0x7f0900de;
    public static final int animation_view = 0x7f0900df;
    public static final int antiClockwise = 0x7f0900e0;
    public static final int anticipate = 0x7f0900e1;
    public static final int aods_license_number_view = 0x7f0900e2;
    public static final int aods_personal_code_view = 0x7f0900e3;
    public static final int aods_price_view = 0x7f0900e4;
    public static final int aods_ticket_number_hint_view = 0x7f0900e5;
    public static final int aods_ticket_number_view = 0x7f0900e6;
    public static final int aods_user_name_view = 0x7f0900e7;
    public static final int api_birth_date_line_view = 0x7f0900e8;
    public static final int api_birth_date_view = 0x7f0900e9;
    public static final int api_certificate_code_view = 0x7f0900ea;
    public static final int api_given_name_line_view = 0x7f0900eb;
    public static final int api_given_name_view = 0x7f0900ec;
    public static final int api_group = 0x7f0900ed;
    public static final int api_input_certificate_code_view = 0x7f0900ee;
    public static final int api_input_given_name_view = 0x7f0900ef;
    public static final int api_input_name_view = 0x7f0900f0;
    public static final int api_input_phone_number_view = 0x7f0900f1;
    public static final int api_input_sur_name_view = 0x7f0900f2;
    /**
     * api_line_view_0 through _3 take consecutive values from 0xf3 to 0xf6 only because their
     * suffixes are single digits. A two-digit suffix would sort between _1 and _2, as in the
     * accessibility run above.
     */
    public static final int api_line_view_0 = 0x7f0900f3;
    public static final int api_line_view_1 = 0x7f0900f4;
    public static final int api_line_view_2 = 0x7f0900f5;
    public static final int api_line_view_3 = 0x7f0900f6;
    public static final int api_name_view = 0x7f0900f7;
    public static final int api_phone_number_view = 0x7f0900f8;
    public static final int api_save_view = 0x7f0900f9;
    public static final int api_select_birth_date_view = 0x7f0900fa;
    public static final int api_select_type_view = 0x7f0900fb;
    public static final int api_sex_view = 0x7f0900fc;
    public static final int api_single_female_view = 0x7f0900fd;
    public static final int api_single_male_view = 0x7f0900fe;
    public static final int api_sur_name_line_view = 0x7f0900ff;
    /**
     * Index 0x100 (256) crosses a byte boundary, but the entry field is 16 bits wide, so the type
     * byte stays 0x09. api_sur_name_line_view is 0x7f0900ff and this entry is 0x7f090100. Any
     * check that masks the low 16 bits still gets 0xff and then 0x100, not a wrapped value.
     */
    public static final int api_sur_name_view = 0x7f090100;
    public static final int api_top_layout = 0x7f090101;
    public static final int api_type_view = 0x7f090102;
    public static final int app_cancel = 0x7f090103;
    public static final int app_collect_popup_cancel = 0x7f090104;
    public static final int app_collect_popup_del = 0x7f090105;
    public static final int app_collect_popup_download = 0x7f090106;
    public static final int app_collect_popup_title = 0x7f090107;
    public static final int app_download_map = 0x7f090108;
    public static final int app_title = 0x7f090109;
    public static final int applicationNum_sl = 0x7f09010a;
    public static final int applicationNum_yd = 0x7f09010b;
    public static final int applyPersonTV = 0x7f09010c;
    public static final int applyTimeTV = 0x7f09010d;
    public static final int applyVehicleRV = 0x7f09010e;
    public static final int apply_accompanyname_tv = 0x7f09010f;
    public static final int apply_apply_approve = 0x7f090110;
    public static final int apply_approve_title = 0x7f090111;
    public static final int apply_arrive_city_label = 0x7f090112;
    public static final int apply_by_car_label = 0x7f090113;
    public static final int apply_city = 0x7f090114;
    /**
     * apply_city_Tv (0x115) sorts ahead of apply_city_iv (0x116) because capital T (0x54) is lower
     * than i (0x69), even though i precedes t in the alphabet.
     */
    public static final int apply_city_Tv = 0x7f090115;
    public static final int apply_city_iv = 0x7f090116;
    public static final int apply_city_prompt = 0x7f090117;
    public static final int apply_city_title = 0x7f090118;
    public static final int apply_data_tv = 0x7f090119;
    public static final int apply_date_iv = 0x7f09011a;
    public static final int apply_date_title = 0x7f09011b;
    public static final int apply_end_date = 0x7f09011c;
    public static final int apply_eroor_desc = 0x7f09011d;
    public static final int apply_foot_view = 0x7f09011e;
    public static final int apply_list_fragment_container = 0x7f09011f;
    /**
     * Gaps in name suffixes leave no gaps in the values. The badge layouts numbered 0, 3 and 4
     * take the consecutive indices 0x120, 0x121 and 0x122, so the suffix digit cannot be turned
     * into an ID by arithmetic.
     */
    public static final int apply_list_tab_badge_layout_0 = 0x7f090120;
    public static final int apply_list_tab_badge_layout_3 = 0x7f090121;
    public static final int apply_list_tab_badge_layout_4 = 0x7f090122;
    public static final int apply_no = 0x7f090123;
    public static final int apply_order = 0x7f090124;
    public static final int apply_order_num = 0x7f090125;
    public static final int apply_order_status = 0x7f090126;
    public static final int apply_order_title = 0x7f090127;
    public static final int apply_person = 0x7f090128;
    public static final int apply_person_label = 0x7f090129;
    public static final int apply_person_tv = 0x7f09012a;
    public static final int apply_reason_label = 0x7f09012b;
    public static final int apply_recyclerView = 0x7f09012c;
    public static final int apply_start_date = 0x7f09012d;
    public static final int apply_status = 0x7f09012e;
    public static final int apply_tab_layout = 0x7f09012f;
    public static final int apply_time_label = 0x7f090130;
    public static final int apply_trip_person = 0x7f090131;
    public static final int apply_type_recycler_view = 0x7f090132;
    public static final int approval_clock_in_action_top_barrier = 0x7f090133;
    public static final int approval_clock_in_bottom_middle_line_view = 0x7f090134;
    public static final int approval_clock_in_cancel_tagging_view = 0x7f090135;
    public static final int approval_clock_in_save_tagging_view = 0x7f090136;
    public static final int approval_clock_in_tagging_action_bottom_space = 0x7f090137;
    public static final int approval_clock_in_tagging_action_layer = 0x7f090138;
    public static final int approval_clock_in_tagging_action_top_space = 0x7f090139;
    public static final int approval_list_common_tab_layout = 0x7f09013a;
    public static final int approval_reimburse_detail_bottom_middle_line_view = 0x7f09013b;
    public static final int approval_reimburse_detail_bottom_tagging_action_layout = 0x7f09013c;
    public static final int approval_reimburse_detail_cancel_tagging_view = 0x7f09013d;
    public static final int approval_reimburse_detail_save_tagging_view = 0x7f09013e;
    public static final int approval_reimburse_detail_tagging_action_bottom_space = 0x7f09013f;
    public static final int approval_reimburse_detail_tagging_action_layer = 0x7f090140;
    public static final int approval_reimburse_detail_tagging_action_top_space = 0x7f090141;
    public static final int approve = 0x7f090142;
    public static final int approveOpinionTV = 0x7f090143;
    public static final int approvePersonName = 0x7f090144;
    public static final int approveStatusTV = 0x7f090145;
    public static final int approveTV = 0x7f090146;
    public static final int approve_advise = 0x7f090147;
    public static final int approve_day = 0x7f090148;
    public static final int approve_layout = 0x7f090149;
    public static final int approve_opinion = 0x7f09014a;
    public static final int approve_record = 0x7f09014b;
    public static final int approve_status = 0x7f09014c;
    public static final int arc = 0x7f09014d;
    public static final int arriveCityTV = 0x7f09014e;
    public static final int arriveTV = 0x7f09014f;
    public static final int arrow = 0x7f090150;
    public static final int arrowIv = 0x7f090151;
    public static final int asConfigured = 0x7f090152;
    public static final int asb_content_layout = 0x7f090153;
    public static final int asb_hint_text_view = 0x7f090154;
    public static final int asb_look_order_layout = 0x7f090155;
    public static final int asb_look_order_view = 0x7f090156;
    public static final int asb_return_main_view = 0x7f090157;
    public static final int asb_status_view = 0x7f090158;
    public static final int asb_top_layout = 0x7f090159;
    public static final int asb_top_status_layout = 0x7f09015a;
    public static final int async = 0x7f09015b;
    public static final int attachPopupContainer = 0x7f09015c;
    public static final int attorney_list_fragment_container = 0x7f09015d;
    public static final int audited = 0x7f09015e;
    public static final int auto = 0x7f09015f;
    public static final int autoComplete = 0x7f090160;
    public static final int autoCompleteToEnd = 0x7f090161;
    public static final int autoCompleteToStart = 0x7f090162;
    public static final int auto_apr_verification_status_view = 0x7f090163;
    public static final int automatic = 0x7f090164;
    public static final int automatically = 0x7f090165;
    public static final int avloading = 0x7f090166;
    public static final int b_web_view = 0x7f090167;
    public static final int back = 0x7f090168;
    /**
     * backIV (0x169) and backIv (0x16a) differ only in case. Java identifiers and these names are
     * both case-sensitive, so they are two separate identifiers, and a view found by one is not
     * found by the other. V (0x56) is lower than v (0x76), so backIV comes first.
     */
    public static final int backIV = 0x7f090169;
    public static final int backIv = 0x7f09016a;
    public static final int backNumTV = 0x7f09016b;
    public static final int backTV = 0x7f09016c;
    public static final int back_flight = 0x7f09016d;
    public static final int back_his_flight = 0x7f09016e;
    public static final int back_layout = 0x7f09016f;
    public static final int back_pic = 0x7f090170;
    public static final int back_tv = 0x7f090171;
    public static final int badgeTv = 0x7f090172;
    public static final int balance = 0x7f090173;
    public static final int bankNameTV = 0x7f090174;
    public static final int bank_mode = 0x7f090175;
    public static final int bank_name = 0x7f090176;
    public static final int bank_num = 0x7f090177;
    public static final int bank_tab_tabBar = 0x7f090178;
    public static final int bar_bottom = 0x7f090179;
    public static final int bar_top = 0x7f09017a;
    public static final int barrier = 0x7f09017b;
    public static final int barrier2 = 0x7f09017c;
    public static final int baseline = 0x7f09017d;
    public static final int basic_info = 0x7f09017e;
    public static final int bdsCardName = 0x7f09017f;
    public static final int bdsCardTopLayout = 0x7f090180;
    public static final int bdsCopy = 0x7f090181;
    public static final int bdsDetailAltitude = 0x7f090182;
    public static final int bdsDetailAngle = 0x7f090183;
    public static final int bdsDetailLocation = 0x7f090184;
    public static final int bdsDetailSpeed = 0x7f090185;
    public static final int bdsDeviceStatus = 0x7f090186;
    public static final int bdsDisconnect = 0x7f090187;
    public static final int bdsDisconnect_white = 0x7f090188;
    public static final int bdsFlag = 0x7f090189;
    public static final int bdsPlatformStatus = 0x7f09018a;
    public static final int bdsQuantityOfElectricity = 0x7f09018b;
    public static final int beginOnFirstDraw = 0x7f09018c;
    public static final int beginning = 0x7f09018d;
    public static final int bestChoice = 0x7f09018e;
    public static final int bg = 0x7f09018f;
    public static final int bill_cost = 0x7f090190;
    public static final int bill_detail_list = 0x7f090191;
    public static final int bill_list = 0x7f090192;
    public static final int bill_vp = 0x7f090193;
    public static final int bl_fragment_container_layout = 0x7f090194;
    public static final int bld_bottom_action_child_layout = 0x7f090195;
    public static final int bld_bottom_action_layout = 0x7f090196;
    public static final int bld_confirm_btn = 0x7f090197;
    public static final int bld_content_layout = 0x7f090198;
    public static final int bld_only_query_btn = 0x7f090199;
    public static final int bld_recycler_view = 0x7f09019a;
    public static final int bld_refresh_layout = 0x7f09019b;
    public static final int bld_status_view = 0x7f09019c;
    public static final int blew = 0x7f09019d;
    public static final int blocking = 0x7f09019e;
    /**
     * Lowercase bottom (0x19f) is a different identifier from uppercase BOTTOM (0x7f090003). The
     * names that extend it with a capital letter, from bottomBar to bottomToTop, come next. The
     * underscore forms start at bottom_agree (0x1a5).
     */
    public static final int bottom = 0x7f09019f;
    public static final int bottomBar = 0x7f0901a0;
    public static final int bottomLayout = 0x7f0901a1;
    public static final int bottomLine = 0x7f0901a2;
    public static final int bottomPopupContainer = 0x7f0901a3;
    public static final int bottomToTop = 0x7f0901a4;
    public static final int bottom_agree = 0x7f0901a5;
    public static final int bottom_layout = 0x7f0901a6;
    public static final int bottom_layout_1 = 0x7f0901a7;
    public static final int bottom_option_bt = 0x7f0901a8;
    public static final int bottom_view = 0x7f0901a9;
    /**
     * bottombar (0x1aa) comes after bottom_view (0x1a9) because underscore (0x5F) is lower than b
     * (0x62). It is also a different identifier from bottomBar at 0x1a0, though the two names
     * differ only in one letter's case.
     */
    public static final int bottombar = 0x7f0901aa;
    public static final int bounce = 0x7f0901ab;
    public static final int bounceBoth = 0x7f0901ac;
    public static final int bounceEnd = 0x7f0901ad;
    public static final int bounceStart = 0x7f0901ae;
    /**
     * Names whose second character is a capital letter, from btAgain to btSure, sort ahead of
     * btm_space (0x1be) and btnCancel (0x1bf). Every uppercase code is lower than m (0x6D) and n
     * (0x6E).
     */
    public static final int btAgain = 0x7f0901af;
    public static final int btCancel = 0x7f0901b0;
    public static final int btCommit = 0x7f0901b1;
    public static final int btConfirm = 0x7f0901b2;
    public static final int btConfirm1 = 0x7f0901b3;
    public static final int btDelete = 0x7f0901b4;
    public static final int btDelete1 = 0x7f0901b5;
    public static final int btDelete2 = 0x7f0901b6;
    public static final int btDelete3 = 0x7f0901b7;
    public static final int btEdit = 0x7f0901b8;
    public static final int btForward = 0x7f0901b9;
    public static final int btRePay = 0x7f0901ba;
    public static final int btRight = 0x7f0901bb;
    public static final int btSave = 0x7f0901bc;
    public static final int btSure = 0x7f0901bd;
    public static final int btm_space = 0x7f0901be;
    public static final int btnCancel = 0x7f0901bf;
    public static final int btnReset = 0x7f0901c0;
    public static final int btnSubmit = 0x7f0901c1;
    /**
     * btn_0 to btn_9 take the consecutive values from 0x1c2 to 0x1cb; for example, btn_7 is 0x1c2
     * + 7 = 0x1c9. This holds only because each suffix is one digit and no other name sorts
     * between them. Reading each field by name stays correct even if that ordering changes.
     */
    public static final int btn_0 = 0x7f0901c2;
    public static final int btn_1 = 0x7f0901c3;
    public static final int btn_2 = 0x7f0901c4;
    public static final int btn_3 = 0x7f0901c5;
    public static final int btn_4 = 0x7f0901c6;
    public static final int btn_5 = 0x7f0901c7;
    public static final int btn_6 = 0x7f0901c8;
    public static final int btn_7 = 0x7f0901c9;
    public static final int btn_8 = 0x7f0901ca;
    public static final int btn_9 = 0x7f0901cb;
    /**
     * btn_add, at 0x7f0901cc, is the highest value here. Its index is 0x1cc, or 460, so with
     * indices starting at 0 the class holds 461 identifiers. It sorts after btn_9 because digits
     * (0x30 to 0x39) are lower than a (0x61). With a dense, sorted sequence, any added name that
     * sorts earlier pushes every later index up by one, so callers should read these fields rather
     * than keep the raw numbers.
     */
    public static final int btn_add = 0x7f0901cc;
}
