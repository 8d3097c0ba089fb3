/*
 * Supplies a fixed table of named int constants that other code reads by name and never changes.
 * Every member is a static final int with a literal value, so the class holds no state, does no
 * work, and cannot be instantiated. Entries are declared in case-sensitive character order of
 * their names, and their values rise strictly in that same order. As a result no two constants
 * share a value, even when their names differ only in letter case or in underscores. The values
 * are not contiguous, so a constant's number can only be found by reading it here, never by
 * counting from another entry.
 */
package com.evtevia.common.hotel;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside; every member is reached statically, as in R$id.BLOCK.
 */
public final class R$id {
  /**
   * This is the sole constructor and nothing in the class calls it, so no instance of R$id is ever
   * created. Because it is private, a subclass could not call it either.
   */
  private R$id() {
  }

  /**
   * Each field here is static final with a literal initializer, which makes it a constant variable
   * in Java terms. Classes that read it get the value copied into them when they are compiled. A
   * class compiled while BLOCK was 2131296257 keeps using 2131296257 even after this line changes,
   * until that class is itself recompiled.
   */
  public static final int BLOCK = 2131296257;

  public static final int BOTH = 2131296258;

  /**
   * BOTTOM (2131296259) and the lowercase bottom declared further down (2131296671) are separate
   * constants. Java names are case-sensitive, so typing one for the other compiles without
   * complaint and yields a different number.
   */
  public static final int BOTTOM = 2131296259;

  public static final int BOTTOM_END = 2131296260;

  public static final int BOTTOM_START = 2131296261;

  /**
   * BaseQuickAdapter_databinding_support comes after BOTTOM_START because the ordering compares
   * character codes, and uppercase 'O' (79) sorts before lowercase 'a' (97). This is why every
   * name starting with capitals appears ahead of the lowercase block.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296262;

  public static final int BaseQuickAdapter_dragging_support = 2131296263;

  public static final int BaseQuickAdapter_swiping_support = 2131296264;

  public static final int BaseQuickAdapter_viewholder_support = 2131296265;

  /**
   * The value jumps from 2131296265 on the line above to 2131296273 here, a gap of 8. Gaps like
   * this occur throughout the table, so adding one to a constant does not reliably give the next
   * entry's value.
   */
  public static final int FixedBehind = 2131296273;

  public static final int FixedFront = 2131296274;

  /**
   * LEFT (2131296277) has a lowercase twin, left (2131299625), later in the table; the two are
   * distinct values.
   */
  public static final int LEFT = 2131296277;

  public static final int MatchLayout = 2131296279;

  /**
   * NONE and NORMAL each have lowercase counterparts, none (2131300286) and normal (2131300288),
   * with different values. Which spelling a caller uses decides which number it gets.
   */
  public static final int NONE = 2131296282;

  public static final int NORMAL = 2131296283;

  public static final int NO_DEBUG = 2131296284;

  public static final int RIGHT = 2131296287;

  public static final int SELECT = 2131296290;

  public static final int SHOW_ALL = 2131296292;

  public static final int SHOW_PATH = 2131296293;

  public static final int SHOW_PROGRESS = 2131296294;

  /**
   * Scale (2131296296) and scale (2131301889) differ only in the case of the first letter.
   * Uppercase 'S' sorts before the lowercase block, so the two sit far apart in the file.
   */
  public static final int Scale = 2131296296;

  public static final int TOP = 2131296297;

  public static final int TOP_END = 2131296298;

  public static final int TOP_START = 2131296299;

  /**
   * TRIANGLE (2131296300) is a different constant from triangle (2131302541) near the end of the
   * table.
   */
  public static final int TRIANGLE = 2131296300;

  public static final int Translate = 2131296303;

  /**
   * The name begins with an underscore, whose character code 95 falls between uppercase letters
   * (65 to 90) and lowercase letters (97 to 122). That is why _ll_temp sits between Translate and
   * accelerate, and why its value lies between theirs.
   */
  public static final int _ll_temp = 2131296308;

  public static final int accelerate = 2131296312;

  public static final int accessibility_action_clickable_span = 2131296313;

  /**
   * The 32 constants accessibility_custom_action_0 through _31 follow text order rather than
   * numeric order. So _1 (2131296315) is followed by _10 (2131296316), and _2 comes only after
   * _19, as 2131296326. The numeric suffix therefore cannot be turned into a value by an offset:
   * _1 + 1 gives _10's value, not _2's.
   */
  public static final int accessibility_custom_action_0 = 2131296314;

  public static final int accessibility_custom_action_1 = 2131296315;

  public static final int accessibility_custom_action_10 = 2131296316;

  public static final int accessibility_custom_action_11 = 2131296317;

  public static final int accessibility_custom_action_12 = 2131296318;

  public static final int accessibility_custom_action_13 = 2131296319;

  public static final int accessibility_custom_action_14 = 2131296320;

  public static final int accessibility_custom_action_15 = 2131296321;

  public static final int accessibility_custom_action_16 = 2131296322;

  public static final int accessibility_custom_action_17 = 2131296323;

  public static final int accessibility_custom_action_18 = 2131296324;

  public static final int accessibility_custom_action_19 = 2131296325;

  public static final int accessibility_custom_action_2 = 2131296326;

  public static final int accessibility_custom_action_20 = 2131296327;

  public static final int accessibility_custom_action_21 = 2131296328;

  public static final int accessibility_custom_action_22 = 2131296329;

  public static final int accessibility_custom_action_23 = 2131296330;

  public static final int accessibility_custom_action_24 = 2131296331;

  public static final int accessibility_custom_action_25 = 2131296332;

  public static final int accessibility_custom_action_26 = 2131296333;

  public static final int accessibility_custom_action_27 = 2131296334;

  public static final int accessibility_custom_action_28 = 2131296335;

  public static final int accessibility_custom_action_29 = 2131296336;

  /**
   * accessibility_custom_action_3 (2131296337) follows _29 and precedes _30, again by text
   * comparison of "3" against "29" and "30".
   */
  public static final int accessibility_custom_action_3 = 2131296337;

  public static final int accessibility_custom_action_30 = 2131296338;

  public static final int accessibility_custom_action_31 = 2131296339;

  public static final int accessibility_custom_action_4 = 2131296340;

  public static final int accessibility_custom_action_5 = 2131296341;

  public static final int accessibility_custom_action_6 = 2131296342;

  public static final int accessibility_custom_action_7 = 2131296343;

  public static final int accessibility_custom_action_8 = 2131296344;

  public static final int accessibility_custom_action_9 = 2131296345;

  /**
   * action0 follows the accessibility_custom_action entries because "act" sorts after "acc" at the
   * third letter ('t' 116 after 'c' 99), not because of its digit.
   */
  public static final int action0 = 2131296350;

  public static final int actionDown = 2131296352;

  public static final int actionDownUp = 2131296353;

  public static final int actionUp = 2131296354;

  public static final int action_bar = 2131296355;

  public static final int action_bar_activity_content = 2131296356;

  public static final int action_bar_container = 2131296357;

  public static final int action_bar_root = 2131296358;

  public static final int action_bar_spinner = 2131296359;

  public static final int action_bar_subtitle = 2131296360;

  public static final int action_bar_title = 2131296361;

  public static final int action_container = 2131296362;

  public static final int action_context_bar = 2131296363;

  public static final int action_divider = 2131296364;

  public static final int action_image = 2131296365;

  public static final int action_menu_divider = 2131296367;

  public static final int action_menu_presenter = 2131296368;

  public static final int action_mode_bar = 2131296369;

  public static final int action_mode_bar_stub = 2131296370;

  public static final int action_mode_close_button = 2131296371;

  public static final int action_text = 2131296373;

  public static final int actions = 2131296374;

  public static final int activity_chooser_view_content = 2131296383;

  public static final int add = 2131296404;

  public static final int add_bank = 2131296407;

  public static final int agentIV = 2131296433;

  public static final int alertTitle = 2131296454;

  public static final int aligned = 2131296455;

  public static final int allStates = 2131296458;

  public static final int all_payee_mode = 2131296460;

  public static final int always = 2131296461;

  public static final int amount = 2131296467;

  public static final int amountLayout = 2131296468;

  public static final int animateToEnd = 2131296477;

  public static final int animateToStart = 2131296478;

  public static final int antiClockwise = 2131296480;

  public static final int anticipate = 2131296481;

  /**
   * The value rises from 2131296481 for anticipate to 2131296552 here, a gap of 71. Neighbouring
   * names can be far apart in value.
   */
  public static final int apply_person = 2131296552;

  public static final int apply_status = 2131296558;

  public static final int approve = 2131296578;

  public static final int approveOpinionTV = 2131296579;

  public static final int approvePersonName = 2131296580;

  public static final int approveStatusTV = 2131296581;

  public static final int approve_record = 2131296587;

  public static final int arc = 2131296589;

  public static final int asConfigured = 2131296594;

  public static final int async = 2131296603;

  public static final int attachPopupContainer = 2131296604;

  public static final int auto = 2131296607;

  public static final int autoComplete = 2131296608;

  public static final int autoCompleteToEnd = 2131296609;

  public static final int autoCompleteToStart = 2131296610;

  public static final int back = 2131296616;

  public static final int barrier = 2131296635;

  public static final int baseline = 2131296637;

  public static final int beginning = 2131296653;

  public static final int bestChoice = 2131296654;

  public static final int blocking = 2131296670;

  /**
   * This is the lowercase bottom (2131296671), distinct from BOTTOM (2131296259) at the top of the
   * table.
   */
  public static final int bottom = 2131296671;

  public static final int bottomLine = 2131296674;

  public static final int bottomPopupContainer = 2131296675;

  public static final int bounce = 2131296683;

  public static final int btRight = 2131296699;

  public static final int btSave = 2131296700;

  public static final int btnCancel = 2131296703;

  public static final int btnSubmit = 2131296705;

  public static final int btn_left = 2131296735;

  public static final int btn_right = 2131296747;

  public static final int bubbleContainer = 2131296756;

  public static final int buttonPanel = 2131296759;

  public static final int callMeasure = 2131296768;

  public static final int cancel_action = 2131296775;

  public static final int cancel_button = 2131296776;

  public static final int carryVelocity = 2131296792;

  public static final int cbLoopViewPager = 2131296799;

  public static final int cb_notice = 2131296810;

  public static final int center = 2131296823;

  public static final int centerCrop = 2131296824;

  public static final int centerInside = 2131296825;

  public static final int centerLine = 2131296826;

  public static final int centerPopupContainer = 2131296827;

  public static final int chain = 2131296842;

  public static final int chain2 = 2131296843;

  public static final int check_view = 2131296859;

  public static final int checkbox = 2131296861;

  public static final int checked = 2131296862;

  public static final int chronometer = 2131296870;

  public static final int circle_center = 2131296959;

  public static final int circle_line = 2131296960;

  public static final int clear_text = 2131296986;

  public static final int clockwise = 2131296992;

  public static final int close = 2131296993;

  public static final int closest = 2131296996;

  public static final int collapseActionView = 2131296999;

  /**
   * The four common_hotel_ constants take the consecutive values 2131297008 to 2131297011, in the
   * same order as their names.
   */
  public static final int common_hotel_order_forfeit_view = 2131297008;

  public static final int common_hotel_tips_bottom_view = 2131297009;

  public static final int common_hotel_tips_layout = 2131297010;

  public static final int common_hotel_tips_view = 2131297011;

  public static final int compress = 2131297025;

  public static final int confirm_button = 2131297042;

  public static final int constraint = 2131297048;

  public static final int constraint_btn = 2131297051;

  public static final int container = 2131297057;

  public static final int content = 2131297058;

  public static final int contentLayout = 2131297059;

  public static final int contentPanel = 2131297060;

  public static final int content_container = 2131297063;

  public static final int contiguous = 2131297069;

  public static final int continuousVelocity = 2131297070;

  public static final int coordinator = 2131297072;

  public static final int cos = 2131297073;

  public static final int count = 2131297083;

  public static final int counterclockwise = 2131297086;

  public static final int cradle = 2131297088;

  public static final int currentState = 2131297106;

  public static final int custom = 2131297107;

  public static final int customPanel = 2131297108;

  public static final int cut = 2131297116;

  public static final int date_picker_actions = 2131297121;

  public static final int day = 2131297123;

  public static final int decelerate = 2131297130;

  public static final int decelerateAndComplete = 2131297131;

  public static final int decor_content_parent = 2131297132;

  public static final int default_activity_button = 2131297133;

  public static final int deltaRelative = 2131297141;

  public static final int departmentTV = 2131297157;

  public static final int design_bottom_sheet = 2131297162;

  public static final int design_menu_item_action_area = 2131297163;

  public static final int design_menu_item_action_area_stub = 2131297164;

  public static final int design_menu_item_text = 2131297165;

  public static final int design_navigation_view = 2131297166;

  public static final int dialog_button = 2131297174;

  /**
   * The eight dialog_ios_style_ constants occupy the unbroken run 2131297200 to 2131297207,
   * ordered by name, so button_container is the lowest and title_view the highest.
   */
  public static final int dialog_ios_style_button_container = 2131297200;

  public static final int dialog_ios_style_button_dividing = 2131297201;

  public static final int dialog_ios_style_content_button_dividing = 2131297202;

  public static final int dialog_ios_style_custom_view_container = 2131297203;

  public static final int dialog_ios_style_message_view = 2131297204;

  public static final int dialog_ios_style_negative_button = 2131297205;

  public static final int dialog_ios_style_positive_button = 2131297206;

  public static final int dialog_ios_style_title_view = 2131297207;

  public static final int disableHome = 2131297236;

  public static final int disjoint = 2131297243;

  public static final int down = 2131297257;

  public static final int dragAnticlockwise = 2131297271;

  public static final int dragClockwise = 2131297272;

  public static final int dragDown = 2131297273;

  public static final int dragEnd = 2131297274;

  public static final int dragLeft = 2131297275;

  public static final int dragRight = 2131297276;

  public static final int dragStart = 2131297277;

  public static final int dragUp = 2131297278;

  public static final int drawerContentContainer = 2131297279;

  public static final int drawerLayout = 2131297280;

  public static final int dropdown_menu = 2131297281;

  public static final int easeIn = 2131297284;

  public static final int easeInOut = 2131297285;

  public static final int easeOut = 2131297286;

  public static final int east = 2131297287;

  public static final int edge = 2131297310;

  public static final int edit_query = 2131297317;

  public static final int elastic = 2131297320;

  public static final int embed = 2131297322;

  public static final int end = 2131297331;

  public static final int endToStart = 2131297334;

  public static final int end_padder = 2131297335;

  public static final int et_input = 2131297376;

  public static final int expand_activities_button = 2131297403;

  public static final int expanded_menu = 2131297405;

  public static final int fab_expand_menu_button = 2131297421;

  public static final int fab_label = 2131297422;

  public static final int fade = 2131297424;

  public static final int fileNameTV = 2131297476;

  public static final int fill = 2131297479;

  public static final int filled = 2131297482;

  public static final int fingerprint_description = 2131297483;

  public static final int fingerprint_error = 2131297484;

  public static final int fingerprint_icon = 2131297485;

  public static final int fingerprint_subtitle = 2131297486;

  public static final int fitCenter = 2131297490;

  public static final int fitEnd = 2131297491;

  public static final int fitStart = 2131297492;

  public static final int fitXY = 2131297494;

  public static final int fixed = 2131297495;

  public static final int flip = 2131297519;

  public static final int floating = 2131297520;

  public static final int flowLayout = 2131297523;

  /**
   * flowView (2131297524) and flow_view (2131297525) differ only by case and an underscore, and
   * their values differ by one. Swapping them compiles and silently selects the other number.
   */
  public static final int flowView = 2131297524;

  public static final int flow_view = 2131297525;

  public static final int forever = 2131297535;

  public static final int fragment_container_view_tag = 2131297540;

  public static final int frameLayout = 2131297549;

  public static final int frost = 2131297562;

  public static final int fullPopupContainer = 2131297579;

  public static final int fullscreen_header = 2131297580;

  public static final int ghost_view = 2131297585;

  public static final int ghost_view_holder = 2131297586;

  public static final int glide_custom_view_target_tag = 2131297588;

  public static final int global_line_view_01 = 2131297589;

  public static final int gone = 2131297591;

  public static final int group_divider = 2131297596;

  public static final int header_title = 2131297632;

  public static final int home = 2131297647;

  public static final int homeAsUp = 2131297648;

  public static final int honorRequest = 2131297658;

  public static final int horizontal = 2131297659;

  public static final int horizontal_only = 2131297660;

  public static final int hour = 2131297681;

  public static final int icon = 2131297686;

  public static final int icon_group = 2131297692;

  public static final int ifRoom = 2131297702;

  public static final int ignore = 2131297703;

  public static final int ignoreRequest = 2131297704;

  public static final int image = 2131297707;

  public static final int image_iv = 2131297715;

  public static final int immediateStop = 2131297739;

  public static final int include = 2131297742;

  public static final int included = 2131297744;

  public static final int indeterminate = 2131297746;

  public static final int info = 2131297749;

  public static final int invisible = 2131297773;

  public static final int inward = 2131297778;

  public static final int is_authorization = 2131297785;

  public static final int italic = 2131297798;

  public static final int itemRest = 2131297801;

  /**
   * item_checked (2131298028) comes after itemRest (2131297801) because uppercase 'R' (82) sorts
   * before '_' (95). The values jump by 227 between the two.
   */
  public static final int item_checked = 2131298028;

  public static final int item_content_view = 2131298060;

  public static final int item_cv_bg_circle_view = 2131298081;

  public static final int item_cv_bg_view = 2131298082;

  public static final int item_cv_chinese_calendar_day_view = 2131298083;

  public static final int item_cv_day_view = 2131298084;

  public static final int item_cv_left_bg_view = 2131298085;

  public static final int item_cv_right_bg_view = 2131298086;

  public static final int item_dt_reimburse_progress_order_number_view = 2131298100;

  public static final int item_invoice_header_checkmark_view = 2131298268;

  public static final int item_invoice_header_name_view = 2131298269;

  public static final int item_menu_distance_content_view = 2131298277;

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
   * Between item_no_content_view (2131298301) and this entry (2131298937) the value jumps by 636,
   * one of the wider gaps in the table.
   */
  public static final int item_psh_user_name_view = 2131298937;

  public static final int item_psl_header_grid_view = 2131298938;

  public static final int item_psl_header_title_view = 2131298939;

  public static final int item_pss_content_1_end_view = 2131298940;

  public static final int item_pss_content_1_start_view = 2131298941;

  public static final int item_pss_content_2_view = 2131298942;

  public static final int item_pss_green_checkmark_view = 2131298943;

  public static final int item_pss_icon_view = 2131298944;

  public static final int item_pss_outside_person_view = 2131298945;

  public static final int item_scp_type_1_content_1_extension_view = 2131299070;

  public static final int item_scp_type_1_content_1_view = 2131299071;

  public static final int item_scp_type_1_content_2_view = 2131299072;

  public static final int item_scp_type_1_head_text_view = 2131299073;

  public static final int item_scp_type_1_selected_flag_view = 2131299074;

  public static final int item_scp_type_2_content_1_view = 2131299075;

  public static final int item_scp_type_2_selected_flag_view = 2131299076;

  public static final int item_selected_view = 2131299078;

  public static final int item_tl_view = 2131299127;

  public static final int item_touch_helper_previous_elevation = 2131299133;

  public static final int item_ui_tc_text_view = 2131299221;

  /**
   * The item_ui_trip_cross_ names form an unbroken run of 34 values, from 2131299222 to
   * 2131299255, in name order. Flight entries come before hotel entries, and hotel entries before
   * train entries.
   */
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

  public static final int item_ui_trip_cross_hotel_booking_person_view = 2131299237;

  public static final int item_ui_trip_cross_hotel_flag_view = 2131299238;

  public static final int item_ui_trip_cross_hotel_info_view = 2131299239;

  public static final int item_ui_trip_cross_hotel_name_view = 2131299240;

  public static final int item_ui_trip_cross_hotel_order_num_view = 2131299241;

  public static final int item_ui_trip_cross_hotel_user_name_view = 2131299242;

  public static final int item_ui_trip_cross_train_arrive_airport_view = 2131299243;

  public static final int item_ui_trip_cross_train_arrive_time_view = 2131299244;

  public static final int item_ui_trip_cross_train_booking_person_view = 2131299245;

  public static final int item_ui_trip_cross_train_dash_line_view = 2131299246;

  public static final int item_ui_trip_cross_train_depart_airport_view = 2131299247;

  public static final int item_ui_trip_cross_train_depart_time_view = 2131299248;

  public static final int item_ui_trip_cross_train_flag_view = 2131299249;

  public static final int item_ui_trip_cross_train_number_view = 2131299250;

  public static final int item_ui_trip_cross_train_order_num_view = 2131299251;

  public static final int item_ui_trip_cross_train_passenger_name_view = 2131299252;

  public static final int item_ui_trip_cross_train_run_time_view = 2131299253;

  public static final int item_ui_trip_cross_train_seat_type_name_view = 2131299254;

  public static final int item_ui_trip_cross_train_title_view = 2131299255;

  public static final int item_window_ms_person_search_flag_view = 2131299268;

  public static final int item_window_ms_person_search_icon_view = 2131299269;

  public static final int item_window_ms_person_search_name_view = 2131299270;

  public static final int item_window_ms_person_search_phone_number_view = 2131299271;

  public static final int item_window_ms_post_search_flag_view = 2131299272;

  public static final int item_window_ms_post_search_icon_view = 2131299273;

  public static final int item_window_ms_post_search_name_view = 2131299274;

  /**
   * ivAutomatic (2131299287) precedes iv_close (2131299393): the uppercase 'A' in the third
   * position sorts before '_'.
   */
  public static final int ivAutomatic = 2131299287;

  public static final int iv_close = 2131299393;

  public static final int iv_image = 2131299419;

  public static final int iv_item_bg = 2131299429;

  public static final int iv_status = 2131299491;

  public static final int iv_tab_icon = 2131299493;

  public static final int jumpToEnd = 2131299514;

  public static final int jumpToStart = 2131299515;

  public static final int known_number = 2131299519;

  public static final int labeled = 2131299527;

  public static final int layout = 2131299531;

  /**
   * The 18 layout_vts_ constants run consecutively from 2131299602 to 2131299619. Within them,
   * layout_vts_space_1 to _5 are single digits, so text order and numeric order agree here.
   */
  public static final int layout_vts_calendar_view = 2131299602;

  public static final int layout_vts_cancel_view = 2131299603;

  public static final int layout_vts_confirm_view = 2131299604;

  public static final int layout_vts_container_1 = 2131299605;

  public static final int layout_vts_container_2 = 2131299606;

  public static final int layout_vts_content_bg_view = 2131299607;

  public static final int layout_vts_date_content_view = 2131299608;

  public static final int layout_vts_date_flag_view = 2131299609;

  public static final int layout_vts_small_title_view = 2131299610;

  public static final int layout_vts_space_1 = 2131299611;

  public static final int layout_vts_space_2 = 2131299612;

  public static final int layout_vts_space_3 = 2131299613;

  public static final int layout_vts_space_4 = 2131299614;

  public static final int layout_vts_space_5 = 2131299615;

  public static final int layout_vts_time_content_view = 2131299616;

  public static final int layout_vts_time_flag_view = 2131299617;

  public static final int layout_vts_title_view = 2131299618;

  public static final int layout_vts_top_layer = 2131299619;

  /**
   * left (2131299625) is distinct from LEFT (2131296277). leftToRight (2131299626) comes next
   * because the longer name begins with the shorter one.
   */
  public static final int left = 2131299625;

  public static final int leftToRight = 2131299626;

  public static final int left_layout = 2131299629;

  public static final int left_title = 2131299630;

  public static final int legacy = 2131299632;

  public static final int linApproval = 2131299648;

  public static final int line = 2131299668;

  public static final int line1 = 2131299669;

  public static final int line3 = 2131299671;

  public static final int lineParent = 2131299673;

  public static final int line_bottom = 2131299676;

  public static final int line_btn_content_dividing = 2131299677;

  public static final int line_top = 2131299680;

  public static final int linear = 2131299685;

  public static final int listMode = 2131299698;

  public static final int list_item = 2131299699;

  /**
   * llItemView and llLayout (2131299744) use camel case; ll_layout (2131299853), two entries
   * below, is a separate constant with a different value.
   */
  public static final int llItemView = 2131299741;

  public static final int llLayout = 2131299744;

  public static final int ll_layout = 2131299853;

  public static final int ll_root = 2131299884;

  public static final int ll_tap = 2131299895;

  public static final int ll_week = 2131299912;

  public static final int loPageTurningPoint = 2131299918;

  public static final int load_more_load_end_view = 2131299919;

  public static final int load_more_load_fail_view = 2131299920;

  public static final int load_more_loading_view = 2131299921;

  public static final int loadingLayout = 2131299925;

  public static final int loading_dialog_animation_view = 2131299926;

  public static final int loading_dialog_message_view = 2131299927;

  public static final int loading_progress = 2131299929;

  public static final int loading_text = 2131299931;

  public static final int loadview = 2131299932;

  public static final int m3_side_sheet = 2131299948;

  public static final int marquee = 2131299969;

  public static final int masked = 2131299973;

  public static final int match_constraint = 2131299974;

  public static final int match_parent = 2131299975;

  public static final int material_clock_display = 2131299976;

  public static final int material_clock_display_and_toggle = 2131299977;

  public static final int material_clock_face = 2131299978;

  public static final int material_clock_hand = 2131299979;

  public static final int material_clock_level = 2131299980;

  public static final int material_clock_period_am_button = 2131299981;

  public static final int material_clock_period_pm_button = 2131299982;

  public static final int material_clock_period_toggle = 2131299983;

  public static final int material_hour_text_input = 2131299984;

  public static final int material_hour_tv = 2131299985;

  public static final int material_label = 2131299986;

  public static final int material_minute_text_input = 2131299987;

  public static final int material_minute_tv = 2131299988;

  public static final int material_textinput_timepicker = 2131299989;

  public static final int material_timepicker_cancel_button = 2131299990;

  public static final int material_timepicker_container = 2131299991;

  public static final int material_timepicker_mode_button = 2131299992;

  public static final int material_timepicker_ok_button = 2131299993;

  public static final int material_timepicker_view = 2131299994;

  public static final int material_value_index = 2131299995;

  public static final int matrix = 2131299996;

  public static final int media_actions = 2131299999;

  public static final int menu_item_default_tv = 2131300001;

  public static final int menu_item_tv = 2131300002;

  public static final int menu_item_tv_sub = 2131300003;

  public static final int message = 2131300008;

  public static final int middle = 2131300061;

  public static final int min = 2131300063;

  public static final int mini = 2131300066;

  public static final int month = 2131300078;

  public static final int month_grid = 2131300079;

  public static final int month_navigation_bar = 2131300080;

  public static final int month_navigation_fragment_toggle = 2131300081;

  public static final int month_navigation_next = 2131300082;

  public static final int month_navigation_previous = 2131300083;

  public static final int month_title = 2131300084;

  public static final int motion_base = 2131300085;

  public static final int mtrl_anchor_parent = 2131300212;

  public static final int mtrl_calendar_day_selector_frame = 2131300213;

  public static final int mtrl_calendar_days_of_week = 2131300214;

  public static final int mtrl_calendar_frame = 2131300215;

  public static final int mtrl_calendar_main_pane = 2131300216;

  public static final int mtrl_calendar_months = 2131300217;

  public static final int mtrl_calendar_selection_frame = 2131300218;

  public static final int mtrl_calendar_text_input_frame = 2131300219;

  public static final int mtrl_calendar_year_selector_frame = 2131300220;

  public static final int mtrl_card_checked_layer_id = 2131300221;

  public static final int mtrl_child_content_container = 2131300222;

  public static final int mtrl_internal_children_alpha_tag = 2131300223;

  public static final int mtrl_motion_snapshot_view = 2131300224;

  public static final int mtrl_picker_fullscreen = 2131300225;

  public static final int mtrl_picker_header = 2131300226;

  public static final int mtrl_picker_header_selection_text = 2131300227;

  public static final int mtrl_picker_header_title_and_selection = 2131300228;

  public static final int mtrl_picker_header_toggle = 2131300229;

  public static final int mtrl_picker_text_input_date = 2131300230;

  public static final int mtrl_picker_text_input_range_end = 2131300231;

  public static final int mtrl_picker_text_input_range_start = 2131300232;

  public static final int mtrl_picker_title_text = 2131300233;

  public static final int mtrl_view_tag_bottom_padding = 2131300234;

  public static final int multiply = 2131300235;

  public static final int navigation_bar_item_active_indicator_view = 2131300251;

  public static final int navigation_bar_item_icon_container = 2131300252;

  public static final int navigation_bar_item_icon_view = 2131300253;

  public static final int navigation_bar_item_labels_group = 2131300254;

  public static final int navigation_bar_item_large_label_view = 2131300255;

  public static final int navigation_bar_item_small_label_view = 2131300256;

  public static final int navigation_header_container = 2131300257;

  public static final int never = 2131300262;

  public static final int neverCompleteToEnd = 2131300263;

  public static final int neverCompleteToStart = 2131300264;

  public static final int noAmountDay = 2131300275;

  public static final int noAmountLayout = 2131300276;

  public static final int noState = 2131300281;

  public static final int no_approval_flow_layout = 2131300282;

  /**
   * none (2131300286) and normal (2131300288) are the lowercase forms; NONE (2131296282) and
   * NORMAL (2131296283) hold other values.
   */
  public static final int none = 2131300286;

  public static final int noneNoticeCheck = 2131300287;

  public static final int normal = 2131300288;

  public static final int north = 2131300289;

  public static final int notification_background = 2131300290;

  public static final int notification_main_column = 2131300291;

  public static final int notification_main_column_container = 2131300292;

  public static final int off = 2131300306;

  public static final int on = 2131300331;

  public static final int only_staff = 2131300334;

  public static final int options1 = 2131300342;

  public static final int options2 = 2131300343;

  public static final int options3 = 2131300344;

  public static final int optionspicker = 2131300345;

  public static final int outline = 2131300375;

  public static final int outmost_container = 2131300376;

  public static final int outward = 2131300377;

  public static final int overshoot = 2131300378;

  public static final int packed = 2131300379;

  public static final int pager = 2131300386;

  public static final int parallax = 2131300391;

  public static final int parent = 2131300392;

  public static final int parentPanel = 2131300393;

  public static final int parentRelative = 2131300394;

  public static final int parent_matrix = 2131300396;

  public static final int passIcon = 2131300398;

  public static final int password_toggle = 2131300402;

  public static final int path = 2131300403;

  public static final int pathRelative = 2131300404;

  /**
   * pdf_view is 2131300952, which is 548 above pathRelative (2131300404) just before it.
   */
  public static final int pdf_view = 2131300952;

  public static final int percent = 2131300954;

  public static final int photoViewContainer = 2131301048;

  public static final int pin = 2131301072;

  public static final int placeholderView = 2131301074;

  public static final int pointDepartmentTV = 2131301076;

  public static final int position = 2131301109;

  public static final int positionPopupContainer = 2131301110;

  public static final int postLayout = 2131301116;

  public static final int pressed = 2131301215;

  public static final int progress = 2131301422;

  public static final int progressTV = 2131301425;

  public static final int progress_bar = 2131301426;

  public static final int progress_circular = 2131301429;

  public static final int progress_horizontal = 2131301430;

  public static final int pts_cancel_view = 2131301447;

  public static final int pts_recycler_view = 2131301448;

  public static final int pts_title_view = 2131301449;

  public static final int radio = 2131301522;

  public static final int re_layout = 2131301543;

  public static final int rectangles = 2131301551;

  public static final int recyclerTips = 2131301560;

  public static final int recyclerView = 2131301561;

  public static final int recyclerViewCalendar = 2131301562;

  public static final int recyclerViewCalendarMonth = 2131301563;

  public static final int recyclerViewItem = 2131301564;

  public static final int recyclerView_review = 2131301567;

  public static final int rela = 2131301620;

  public static final int rela_apply_person = 2131301626;

  public static final int reloadTV = 2131301643;

  public static final int reverseSawtooth = 2131301660;

  /**
   * right (2131301663) and RIGHT (2131296287) are separate constants. rightToLeft (2131301666)
   * follows, since a name sorts after any name it begins with.
   */
  public static final int right = 2131301663;

  public static final int rightToLeft = 2131301666;

  public static final int right_bar = 2131301667;

  public static final int right_icon = 2131301672;

  public static final int right_layout = 2131301674;

  public static final int right_side = 2131301675;

  public static final int rl1_dialog = 2131301678;

  public static final int rl_title_view = 2131301759;

  public static final int rootView = 2131301769;

  public static final int rounded = 2131301776;

  public static final int row_index_key = 2131301777;

  public static final int rtv_msg_tip = 2131301794;

  public static final int rv_city_list = 2131301816;

  public static final int rv_single_list = 2131301875;

  public static final int rv_topbar = 2131301878;

  public static final int save_non_transition_alpha = 2131301885;

  public static final int save_overlay_view = 2131301886;

  public static final int sawtooth = 2131301888;

  /**
   * This lowercase scale (2131301889) is not Scale (2131296296).
   */
  public static final int scale = 2131301889;

  public static final int screen = 2131301891;

  public static final int scrollIndicatorDown = 2131301894;

  public static final int scrollIndicatorUp = 2131301895;

  public static final int scrollView = 2131301896;

  public static final int scrollable = 2131301897;

  public static final int search_badge = 2131301900;

  public static final int search_bar = 2131301901;

  public static final int search_bar_text_view = 2131301902;

  public static final int search_button = 2131301903;

  public static final int search_close_btn = 2131301905;

  public static final int search_edit_frame = 2131301908;

  public static final int search_go_btn = 2131301911;

  public static final int search_mag_icon = 2131301912;

  public static final int search_plate = 2131301914;

  public static final int search_src_text = 2131301916;

  public static final int search_view_background = 2131301919;

  public static final int search_view_clear_button = 2131301920;

  public static final int search_view_content_container = 2131301921;

  public static final int search_view_divider = 2131301922;

  public static final int search_view_dummy_toolbar = 2131301923;

  public static final int search_view_edit_text = 2131301924;

  public static final int search_view_header_container = 2131301925;

  public static final int search_view_root = 2131301926;

  public static final int search_view_scrim = 2131301927;

  public static final int search_view_search_prefix = 2131301928;

  public static final int search_view_status_bar_spacer = 2131301929;

  public static final int search_view_toolbar = 2131301930;

  public static final int search_view_toolbar_container = 2131301931;

  public static final int search_voice_btn = 2131301932;

  public static final int second = 2131301939;

  public static final int select_dialog_listview = 2131301949;

  public static final int selected = 2131301951;

  public static final int selection_type = 2131301953;

  public static final int sharedValueSet = 2131301995;

  public static final int sharedValueUnset = 2131301996;

  public static final int shortcut = 2131301997;

  public static final int showCustom = 2131301998;

  public static final int showHome = 2131301999;

  public static final int showTitle = 2131302000;

  public static final int sin = 2131302004;

  public static final int skipped = 2131302010;

  public static final int slide = 2131302012;

  public static final int snackbar_action = 2131302019;

  public static final int snackbar_text = 2131302020;

  public static final int south = 2131302029;

  public static final int spacer = 2131302034;

  public static final int special_effects_controller_view_tag = 2131302035;

  public static final int spline = 2131302049;

  public static final int split_action_bar = 2131302050;

  public static final int spread = 2131302051;

  public static final int spread_inside = 2131302052;

  public static final int spring = 2131302053;

  public static final int square = 2131302054;

  public static final int src_atop = 2131302055;

  public static final int src_in = 2131302056;

  public static final int src_over = 2131302057;

  public static final int staff_tv = 2131302064;

  public static final int standard = 2131302065;

  public static final int start = 2131302075;

  public static final int startHorizontal = 2131302077;

  public static final int startToEnd = 2131302079;

  public static final int startVertical = 2131302080;

  public static final int staticLayout = 2131302090;

  public static final int staticPostLayout = 2131302091;

  public static final int statusIV = 2131302101;

  public static final int status_bar_latest_event_content = 2131302104;

  public static final int stop = 2131302117;

  public static final int stretch = 2131302127;

  public static final int submenuarrow = 2131302130;

  public static final int submit_area = 2131302133;

  public static final int supplier_tv = 2131302145;

  public static final int swipe_content = 2131302156;

  public static final int swipe_left = 2131302157;

  public static final int swipe_right = 2131302160;

  public static final int tabMode = 2131302172;

  public static final int tag_accessibility_actions = 2131302207;

  public static final int tag_accessibility_clickable_spans = 2131302208;

  public static final int tag_accessibility_heading = 2131302209;

  public static final int tag_accessibility_pane_title = 2131302210;

  public static final int tag_on_apply_window_listener = 2131302211;

  public static final int tag_on_receive_content_listener = 2131302212;

  public static final int tag_on_receive_content_mime_types = 2131302213;

  public static final int tag_screen_reader_focusable = 2131302215;

  public static final int tag_state_description = 2131302216;

  public static final int tag_transition_group = 2131302217;

  public static final int tag_unhandled_key_event_manager = 2131302218;

  public static final int tag_unhandled_key_listeners = 2131302219;

  public static final int tag_window_insets_animation_callback = 2131302220;

  public static final int text = 2131302272;

  public static final int text2 = 2131302274;

  public static final int textSpacerNoButtons = 2131302277;

  public static final int textSpacerNoTitle = 2131302278;

  public static final int text_input_end_icon = 2131302304;

  public static final int text_input_error_icon = 2131302305;

  public static final int text_input_start_icon = 2131302306;

  public static final int textinput_counter = 2131302319;

  public static final int textinput_error = 2131302320;

  public static final int textinput_helper_text = 2131302321;

  public static final int textinput_placeholder = 2131302322;

  public static final int textinput_prefix_text = 2131302323;

  public static final int textinput_suffix_text = 2131302324;

  public static final int time = 2131302333;

  public static final int timeApproveTV = 2131302334;

  public static final int timeTV = 2131302337;

  public static final int timepicker = 2131302344;

  public static final int title = 2131302350;

  public static final int titleDividerNoCustom = 2131302352;

  public static final int title_bar = 2131302357;

  public static final int title_template = 2131302372;

  /**
   * top (2131302384) and TOP (2131296297) differ only in case and hold unrelated values.
   */
  public static final int top = 2131302384;

  public static final int topLine = 2131302387;

  public static final int topPanel = 2131302388;

  public static final int top_title = 2131302393;

  public static final int top_view = 2131302395;

  public static final int touch_outside = 2131302401;

  public static final int transition_current_scene = 2131302527;

  public static final int transition_layout_save = 2131302528;

  public static final int transition_position = 2131302529;

  public static final int transition_scene_layoutid_cache = 2131302530;

  public static final int transition_transform = 2131302531;

  /**
   * triangle (2131302541) is distinct from TRIANGLE (2131296300).
   */
  public static final int triangle = 2131302541;

  public static final int tv = 2131302554;

  public static final int tvDay = 2131302640;

  public static final int tvDay_lunar = 2131302641;

  public static final int tvJieDiao = 2131302711;

  public static final int tvNotice = 2131302743;

  public static final int tvNumber = 2131302745;

  /**
   * tvSure (2131302859) and tv_sure (2131303468) are different constants, as are tvTitle
   * (2131302880) and tv_title (2131303497). Camel-case forms sort first because uppercase letters
   * come before '_'.
   */
  public static final int tvSure = 2131302859;

  public static final int tvTitle = 2131302880;

  public static final int tv_calendar_title = 2131302991;

  public static final int tv_cancel = 2131302993;

  public static final int tv_company = 2131303025;

  public static final int tv_confirm = 2131303028;

  public static final int tv_content = 2131303030;

  public static final int tv_dept = 2131303057;

  public static final int tv_error = 2131303088;

  public static final int tv_event = 2131303090;

  public static final int tv_item_title = 2131303246;

  public static final int tv_load_more_message = 2131303267;

  public static final int tv_name = 2131303306;

  public static final int tv_operator = 2131303322;

  public static final int tv_pager_indicator = 2131303329;

  public static final int tv_pro = 2131303375;

  public static final int tv_prompt = 2131303378;

  public static final int tv_read = 2131303380;

  public static final int tv_save = 2131303413;

  public static final int tv_sure = 2131303468;

  public static final int tv_tab_title = 2131303469;

  public static final int tv_tag_city = 2131303471;

  public static final int tv_tag_province = 2131303472;

  public static final int tv_text = 2131303481;

  public static final int tv_tip_msg = 2131303494;

  public static final int tv_tip_title = 2131303495;

  public static final int tv_tip_update_time = 2131303496;

  public static final int tv_title = 2131303497;

  /**
   * tv_week_01 to tv_week_07 are zero-padded, so their text order matches their numeric order.
   * They take the consecutive values 2131303530 to 2131303536. Compare the
   * accessibility_custom_action entries, whose unpadded suffixes do not line up this way.
   */
  public static final int tv_week_01 = 2131303530;

  public static final int tv_week_02 = 2131303531;

  public static final int tv_week_03 = 2131303532;

  public static final int tv_week_04 = 2131303533;

  public static final int tv_week_05 = 2131303534;

  public static final int tv_week_06 = 2131303535;

  public static final int tv_week_07 = 2131303536;

  public static final int ui_bsl_cancel_view = 2131303793;

  public static final int ui_bsl_line_view = 2131303794;

  public static final int ui_bsl_recycler_view = 2131303795;

  public static final int ui_custom_toast_content_view_1 = 2131303796;

  /**
   * The ui_layout_ite_ constants run without gaps from 2131303797 to 2131303814. Asterisk, label
   * and input variants are interleaved purely by name.
   */
  public static final int ui_layout_ite_bank_account_asterisk_view = 2131303797;

  public static final int ui_layout_ite_bank_account_label_view = 2131303798;

  public static final int ui_layout_ite_bank_name_asterisk_view = 2131303799;

  public static final int ui_layout_ite_bank_name_label_view = 2131303800;

  public static final int ui_layout_ite_company_address_asterisk_view = 2131303801;

  public static final int ui_layout_ite_company_address_label_view = 2131303802;

  public static final int ui_layout_ite_company_phone_asterisk_view = 2131303803;

  public static final int ui_layout_ite_company_phone_label_view = 2131303804;

  public static final int ui_layout_ite_input_bank_account_view = 2131303805;

  public static final int ui_layout_ite_input_bank_name_view = 2131303806;

  public static final int ui_layout_ite_input_company_address_view = 2131303807;

  public static final int ui_layout_ite_input_company_contact_view = 2131303808;

  public static final int ui_layout_ite_input_invoice_title_view = 2131303809;

  public static final int ui_layout_ite_input_tax_no_view = 2131303810;

  public static final int ui_layout_ite_invoice_header_asterisk_view = 2131303811;

  public static final int ui_layout_ite_invoice_header_label_view = 2131303812;

  public static final int ui_layout_ite_tax_number_asterisk_view = 2131303813;

  public static final int ui_layout_ite_tax_number_label_view = 2131303814;

  public static final int ui_layout_itp_input_invoice_title_view = 2131303815;

  public static final int ui_layout_itp_input_remark_view = 2131303816;

  public static final int ui_single_popup_confirm_view = 2131303817;

  public static final int ui_single_popup_content_view = 2131303818;

  public static final int ui_single_popup_line_view_0 = 2131303819;

  public static final int ui_window_general_layout = 2131303820;

  public static final int ui_window_general_left_view = 2131303821;

  public static final int ui_window_general_right_view = 2131303822;

  public static final int ui_window_general_title_view = 2131303823;

  public static final int unchecked = 2131303825;

  public static final int uniform = 2131303829;

  public static final int unlabeled = 2131303836;

  public static final int up = 2131303837;

  public static final int useLogo = 2131303846;

  public static final int v_bottom_line = 2131303876;

  public static final int v_tag_city_line = 2131303882;

  public static final int v_tag_line0 = 2131303883;

  public static final int v_tag_line1 = 2131303884;

  public static final int v_tag_line2 = 2131303885;

  public static final int v_tag_province_line = 2131303886;

  public static final int vertical = 2131303897;

  public static final int vertical_only = 2131303899;

  public static final int view = 2131303905;

  public static final int viewPagerCalendar = 2131303914;

  public static final int view_offset_helper = 2131303925;

  public static final int view_transition = 2131303930;

  public static final int view_tree_lifecycle_owner = 2131303931;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131303932;

  public static final int view_tree_saved_state_registry_owner = 2131303933;

  public static final int view_tree_view_model_store_owner = 2131303934;

  public static final int visible = 2131303941;

  public static final int visible_removing_fragment_view_tag = 2131303942;

  public static final int vv_divider = 2131303947;

  public static final int west = 2131303966;

  public static final int widow_bottom_tips_content_view = 2131303970;

  public static final int window_bottom_epq_title_bottom_space = 2131303980;

  public static final int window_bottom_epq_title_view = 2131303981;

  public static final int window_bottom_tips_bottom_line_view = 2131303982;

  public static final int window_bottom_tips_know_view = 2131303983;

  public static final int window_confirm_left_view = 2131303987;

  public static final int window_confirm_line_view_1 = 2131303988;

  public static final int window_confirm_line_view_2 = 2131303989;

  public static final int window_confirm_msg_view = 2131303990;

  public static final int window_confirm_right_view = 2131303991;

  public static final int window_confirm_title_view = 2131303992;

  /**
   * The window_count_down_ entries take 2131303993 to 2131304001. window_currency_left_text_view
   * then continues the sequence at 2131304002, because "count" sorts before "currency".
   */
  public static final int window_count_down_left_view = 2131303993;

  public static final int window_count_down_line_view_1 = 2131303994;

  public static final int window_count_down_list_agree_view = 2131303995;

  public static final int window_count_down_list_content_layout = 2131303996;

  public static final int window_count_down_list_exit_view = 2131303997;

  public static final int window_count_down_list_title_view = 2131303998;

  public static final int window_count_down_message_view = 2131303999;

  public static final int window_count_down_right_view = 2131304000;

  public static final int window_count_down_title_view = 2131304001;

  public static final int window_currency_left_text_view = 2131304002;

  public static final int window_currency_title_view = 2131304003;

  public static final int window_epidemic_policy_bottom_empty_know_view = 2131304015;

  public static final int window_epidemic_policy_bottom_empty_message_view = 2131304016;

  public static final int window_epidemic_policy_bottom_empty_title_bottom_space = 2131304017;

  public static final int window_epidemic_policy_bottom_empty_title_view = 2131304018;

  public static final int window_epidemic_policy_empty_know_view = 2131304019;

  public static final int window_epidemic_policy_empty_line_view = 2131304020;

  public static final int window_epidemic_policy_empty_message_view = 2131304021;

  public static final int window_epidemic_policy_empty_title_bottom_space = 2131304022;

  public static final int window_epidemic_policy_empty_title_view = 2131304023;

  public static final int window_mt_ps_cancel_view = 2131304055;

  public static final int window_mt_ps_confirm_view = 2131304056;

  public static final int window_mt_ps_hint_text_view = 2131304057;

  public static final int window_mt_ps_letter_side_parent_layout = 2131304058;

  public static final int window_mt_ps_letter_side_view = 2131304059;

  public static final int window_mt_ps_recycler_view = 2131304060;

  public static final int window_mt_ps_search_input_layer = 2131304061;

  public static final int window_mt_ps_search_layout = 2131304062;

  public static final int window_mt_ps_search_top_space = 2131304063;

  /**
   * The tab_person and tab_post pairs sit together because "person" and "post" share the prefix
   * "p". Each indicator_view gets a value one below its matching plain view.
   */
  public static final int window_mt_ps_tab_person_indicator_view = 2131304064;

  public static final int window_mt_ps_tab_person_view = 2131304065;

  public static final int window_mt_ps_tab_post_indicator_view = 2131304066;

  public static final int window_mt_ps_tab_post_view = 2131304067;

  public static final int window_mt_ps_tab_text_bottom_space = 2131304068;

  public static final int window_mt_ps_tab_top_space = 2131304069;

  public static final int window_mt_ps_title_bottom_space = 2131304070;

  public static final int window_mt_ps_title_top_space = 2131304071;

  public static final int window_mt_ps_title_view = 2131304072;

  public static final int window_only_count_down_view = 2131304079;

  /**
   * The 34 window_ps_ constants fill the unbroken range 2131304131 to 2131304164 in name order.
   * The window_ps_search_ group spans 2131304146 to 2131304156.
   */
  public static final int window_ps_action_layout = 2131304131;

  public static final int window_ps_cancel_view = 2131304132;

  public static final int window_ps_confirm_view = 2131304133;

  public static final int window_ps_header_layer = 2131304134;

  public static final int window_ps_hint_bottom_line_view = 2131304135;

  public static final int window_ps_hint_bottom_space = 2131304136;

  public static final int window_ps_hint_content_view = 2131304137;

  public static final int window_ps_hint_icon_view = 2131304138;

  public static final int window_ps_hint_layer = 2131304139;

  public static final int window_ps_hint_text_view = 2131304140;

  public static final int window_ps_hint_top_space = 2131304141;

  public static final int window_ps_letter_side_parent_layout = 2131304142;

  public static final int window_ps_letter_side_view = 2131304143;

  public static final int window_ps_recycler_view = 2131304144;

  public static final int window_ps_refresh_layout = 2131304145;

  public static final int window_ps_search_bg_view = 2131304146;

  public static final int window_ps_search_bottom_space = 2131304147;

  public static final int window_ps_search_bottom_space_2 = 2131304148;

  public static final int window_ps_search_clear_input_view = 2131304149;

  public static final int window_ps_search_icon_view = 2131304150;

  public static final int window_ps_search_input_layer = 2131304151;

  public static final int window_ps_search_input_view = 2131304152;

  public static final int window_ps_search_left_space = 2131304153;

  public static final int window_ps_search_right_space = 2131304154;

  public static final int window_ps_search_root_layout = 2131304155;

  public static final int window_ps_search_top_space = 2131304156;

  public static final int window_ps_select_all_bottom_space = 2131304157;

  public static final int window_ps_select_all_check_view = 2131304158;

  public static final int window_ps_select_all_layer = 2131304159;

  public static final int window_ps_select_all_top_space = 2131304160;

  public static final int window_ps_title_background_view = 2131304161;

  public static final int window_ps_title_bottom_space = 2131304162;

  public static final int window_ps_title_top_space = 2131304163;

  public static final int window_ps_title_view = 2131304164;

  /**
   * withText (2131304261) follows window_ps_title_view (2131304164), a gap of 97. "wit" sorts
   * after "win" because 't' follows 'n'.
   */
  public static final int withText = 2131304261;

  public static final int with_icon = 2131304262;

  public static final int withinBounds = 2131304267;

  public static final int wrap = 2131304268;

  public static final int wrap_content = 2131304269;

  /**
   * wrap, wrap_content and wrap_content_constrained hold the consecutive values 2131304268 to
   * 2131304270. Each name begins with the one before it, so shorter names sort first.
   */
  public static final int wrap_content_constrained = 2131304270;

  public static final int x_left = 2131304277;

  public static final int x_right = 2131304278;

  /**
   * xpopup_divider (2131304279) precedes xpopup_divider1 and xpopup_divider2 for the same reason:
   * a name sorts before any longer name that starts with it.
   */
  public static final int xpopup_divider = 2131304279;

  public static final int xpopup_divider1 = 2131304280;

  public static final int xpopup_divider2 = 2131304281;

  /**
   * year holds the largest value, 2131304282. That is 8025 above BLOCK, the smallest, and every
   * value stays well below Integer.MAX_VALUE (2147483647), so none is negative or near overflow.
   */
  public static final int year = 2131304282;
}
