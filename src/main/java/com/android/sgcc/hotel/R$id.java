/*
 * Gives each named identifier a fixed int, so other code can refer to views and id values by name
 * instead of by number. Every field with a literal initializer is a compile-time constant. javac
 * copies its value into each class that reads it, so such a class only sees a changed value after
 * it is recompiled as well. Among the initialized fields, values rise in the same order as the
 * names sort by character code: uppercase letters first, then underscore, then lowercase. The
 * class holds no mutable state and has no methods, so no call order applies.
 */
package com.android.sgcc.hotel;

/**
 * Declared final and given only static fields, so it works purely as a namespace that callers
 * reach as R$id.name without an instance. Because the initialized fields are int constants, they
 * can serve as case labels in a switch over a view's id, which a non-constant field could not.
 */
public final class R$id {
  /**
   * Smallest value in the listing. Every later initialized field is strictly larger than the one
   * before it, so no two initialized names share a value and a switch or comparison never confuses
   * them.
   */
  public static final int ALT = 0x7f090000;

  public static final int BLOCK = 0x7f090001;

  public static final int BOTH = 0x7f090002;

  public static final int BOTTOM = 0x7f090003;

  public static final int BOTTOM_END = 0x7f090004;

  public static final int BOTTOM_START = 0x7f090005;

  /**
   * The four BaseQuickAdapter_ names come after BOTTOM_START because an uppercase O sorts before a
   * lowercase a. That is why their values, 0x7f090006 to 0x7f090009, follow 0x7f090005 directly.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090006;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090007;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090008;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090009;

  /**
   * CTRL (0x7f09000a) lands between BaseQuickAdapter_viewholder_support and ChasingDots. The
   * comparison falls on the second character, where a lowercase a sorts before uppercase T, and
   * uppercase T sorts before lowercase h.
   */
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

  /**
   * IvErrorIcon keeps its capital I, so it sorts among the uppercase-initial names. Its 0x7f090014
   * sits between FoldingCube at 0x7f090013 and LEFT at 0x7f090015.
   */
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
   * ThreeBounce is 0x7f09002d and Translate is 0x7f09002f, so the numbers are not contiguous and
   * 0x7f09002e belongs to no name here. Code must not step from one id to the next by adding one.
   */
  public static final int Translate = 0x7f09002f;

  public static final int WanderingCubes = 0x7f090031;

  public static final int Wave = 0x7f090032;

  /**
   * A name starting with an underscore sorts after every uppercase letter and before every
   * lowercase one. So this value, 0x7f090034, falls between Wave at 0x7f090032 and accelerate at
   * 0x7f090038.
   */
  public static final int _ll_temp = 0x7f090034;

  public static final int accelerate = 0x7f090038;

  public static final int accessibility_action_clickable_span = 0x7f090039;

  /**
   * The numbered accessibility_custom_action_ names follow text order, not numeric order. _0 is
   * 0x7f09003a and _1 is 0x7f09003b, then _10 through _19 take 0x7f09003c to 0x7f090045, and only
   * after them does _2 get 0x7f090046. A loop that needs the id for action n must look each one up
   * by name, not add n to the value for _0.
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

  public static final int action0 = 0x7f09005e;

  /**
   * actionDown (0x7f090060) and actionDownUp (0x7f090061) are distinct values even though one name
   * is a prefix of the other. Comparing the ints keeps them apart, where a text prefix test on the
   * names would not.
   */
  public static final int actionDown = 0x7f090060;

  public static final int actionDownUp = 0x7f090061;

  public static final int actionUp = 0x7f090062;

  /**
   * action_bar at 0x7f090063 follows actionUp at 0x7f090062 because the underscore sorts after
   * uppercase U. All the action_ names with an underscore therefore come after the camel-case
   * action names.
   */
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

  public static final int action_menu_divider = 0x7f09006f;

  public static final int action_menu_presenter = 0x7f090070;

  public static final int action_mode_bar = 0x7f090071;

  public static final int action_mode_bar_stub = 0x7f090072;

  public static final int action_mode_close_button = 0x7f090073;

  public static final int action_text = 0x7f090075;

  public static final int actions = 0x7f090076;

  public static final int activity_chooser_view_content = 0x7f09007f;

  public static final int add = 0x7f090094;

  public static final int add_bank = 0x7f090097;

  public static final int adjacent = 0x7f0900aa;

  public static final int agentIV = 0x7f0900b1;

  public static final int alertTitle = 0x7f0900c6;

  public static final int aligned = 0x7f0900c7;

  /**
   * all (0x7f0900c8) and allStates (0x7f0900ca) are unrelated values despite the shared prefix,
   * and 0x7f0900c9 between them is taken by no name here.
   */
  public static final int all = 0x7f0900c8;

  public static final int allStates = 0x7f0900ca;

  public static final int all_payee_mode = 0x7f0900cc;

  public static final int always = 0x7f0900cd;

  public static final int alwaysAllow = 0x7f0900ce;

  public static final int alwaysDisallow = 0x7f0900cf;

  public static final int alwaysHide = 0x7f0900d0;

  public static final int alwaysShow = 0x7f0900d1;

  public static final int alwaysShowAfterTouch = 0x7f0900d2;

  public static final int amount = 0x7f0900d3;

  public static final int amountLayout = 0x7f0900d4;

  public static final int androidx_window_activity_scope = 0x7f0900dc;

  public static final int animateToEnd = 0x7f0900dd;

  public static final int animateToStart = 0x7f0900de;

  public static final int animation_view = 0x7f0900df;

  public static final int antiClockwise = 0x7f0900e0;

  public static final int anticipate = 0x7f0900e1;

  /**
   * The api_ names run from 0x7f0900e8 to 0x7f090102 with one gap, at 0x7f0900f9, between
   * api_phone_number_view and api_select_birth_date_view. Each line_view, input_ and plain view
   * name carries its own value, so none of them can be derived from another.
   */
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

  public static final int api_line_view_0 = 0x7f0900f3;

  public static final int api_line_view_1 = 0x7f0900f4;

  public static final int api_line_view_2 = 0x7f0900f5;

  public static final int api_line_view_3 = 0x7f0900f6;

  public static final int api_name_view = 0x7f0900f7;

  public static final int api_phone_number_view = 0x7f0900f8;

  public static final int api_select_birth_date_view = 0x7f0900fa;

  public static final int api_select_type_view = 0x7f0900fb;

  public static final int api_sex_view = 0x7f0900fc;

  public static final int api_single_female_view = 0x7f0900fd;

  public static final int api_single_male_view = 0x7f0900fe;

  public static final int api_sur_name_line_view = 0x7f0900ff;

  public static final int api_sur_name_view = 0x7f090100;

  public static final int api_top_layout = 0x7f090101;

  public static final int api_type_view = 0x7f090102;

  /**
   * The app_ names fill 0x7f090103 to 0x7f090109 without a gap: app_cancel, then the four
   * app_collect_popup_ names, then app_download_map and app_title.
   */
  public static final int app_cancel = 0x7f090103;

  public static final int app_collect_popup_cancel = 0x7f090104;

  public static final int app_collect_popup_del = 0x7f090105;

  public static final int app_collect_popup_download = 0x7f090106;

  public static final int app_collect_popup_title = 0x7f090107;

  public static final int app_download_map = 0x7f090108;

  public static final int app_title = 0x7f090109;

  public static final int apply_person = 0x7f090128;

  public static final int apply_status = 0x7f09012e;

  public static final int apply_tab_layout = 0x7f09012f;

  /**
   * approve (0x7f090142) comes before approveOpinionTV, approvePersonName and approveStatusTV at
   * 0x7f090143 to 0x7f090145, because a name sorts ahead of any longer name it prefixes.
   * approve_record at 0x7f09014b follows them, since the underscore sorts after uppercase letters.
   */
  public static final int approve = 0x7f090142;

  public static final int approveOpinionTV = 0x7f090143;

  public static final int approvePersonName = 0x7f090144;

  public static final int approveStatusTV = 0x7f090145;

  public static final int approve_record = 0x7f09014b;

  public static final int arc = 0x7f09014d;

  public static final int asConfigured = 0x7f090152;

  public static final int async = 0x7f09015b;

  public static final int attachPopupContainer = 0x7f09015c;

  public static final int auto = 0x7f09015f;

  public static final int autoComplete = 0x7f090160;

  public static final int autoCompleteToEnd = 0x7f090161;

  public static final int autoCompleteToStart = 0x7f090162;

  public static final int automatic = 0x7f090164;

  public static final int avloading = 0x7f090166;

  public static final int b_web_view = 0x7f090167;

  public static final int back;

  public static final int bank_tab_tabBar = 0x7f090178;

  public static final int barrier = 0x7f09017b;

  public static final int baseline = 0x7f09017d;

  /**
   * The bds names fill 0x7f09017f to 0x7f09018b without a gap. bdsDisconnect (0x7f090187) and
   * bdsDisconnect_white (0x7f090188) are separate ids, so code that switches between those two
   * variants has to look up whichever one the layout uses.
   */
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

  public static final int beginning = 0x7f09018d;

  public static final int bestChoice = 0x7f09018e;

  public static final int blocking = 0x7f09019e;

  /**
   * bottom (0x7f09019f) and BOTTOM (0x7f090003) differ only in case, yet their values are
   * unrelated. Java names are case-sensitive, so writing one for the other compiles without
   * complaint and yields the other id.
   */
  public static final int bottom = 0x7f09019f;

  public static final int bottomLine = 0x7f0901a2;

  public static final int bottomPopupContainer = 0x7f0901a3;

  public static final int bottomToTop = 0x7f0901a4;

  public static final int bounce = 0x7f0901ab;

  /**
   * btRight, btSave and btnCancel precede the btn_ names because uppercase letters sort before the
   * underscore. btnCancel (0x7f0901bf) and btn_cancel (0x7f0901d2) are therefore two distinct ids.
   */
  public static final int btRight = 0x7f0901bb;

  public static final int btSave = 0x7f0901bc;

  public static final int btnCancel = 0x7f0901bf;

  public static final int btnReset = 0x7f0901c0;

  public static final int btnSubmit = 0x7f0901c1;

  /**
   * Uppercase C sorts before lowercase e, so btn_bank_CVN2 at 0x7f0901cf precedes btn_bank_expire
   * at 0x7f0901d0. The letter case after the prefix decides the order.
   */
  public static final int btn_bank_CVN2 = 0x7f0901cf;

  public static final int btn_bank_expire = 0x7f0901d0;

  public static final int btn_cancel = 0x7f0901d2;

  public static final int btn_commit = 0x7f0901d4;

  /**
   * btn_done and btn_done4 (0x7f0901d8, 0x7f0901d9), like btn_down and btn_down5 (0x7f0901da,
   * 0x7f0901db), are adjacent but separate values. A handler that treats both variants alike has
   * to test each id.
   */
  public static final int btn_done = 0x7f0901d8;

  public static final int btn_done4 = 0x7f0901d9;

  public static final int btn_down = 0x7f0901da;

  public static final int btn_down5 = 0x7f0901db;

  public static final int btn_forget_password = 0x7f0901dd;

  public static final int btn_left = 0x7f0901df;

  public static final int btn_next = 0x7f0901e1;

  public static final int btn_ok = 0x7f0901e3;

  public static final int btn_pay_money = 0x7f0901e4;

  public static final int btn_phone = 0x7f0901e5;

  public static final int btn_right = 0x7f0901eb;

  public static final int btn_search_again = 0x7f0901ec;

  public static final int btn_submit = 0x7f0901ed;

  public static final int btn_support_bank = 0x7f0901ef;

  public static final int btn_up = 0x7f0901f1;

  public static final int btn_verify = 0x7f0901f3;

  public static final int bubbleContainer = 0x7f0901f4;

  public static final int buttonPanel = 0x7f0901f7;

  public static final int callMeasure = 0x7f090200;

  public static final int camera = 0x7f090201;

  public static final int cancel_action = 0x7f090207;

  public static final int cancel_button = 0x7f090208;

  public static final int cardView = 0x7f090214;

  public static final int carryVelocity = 0x7f090218;

  public static final int catalog = 0x7f090219;

  public static final int cbLoopViewPager = 0x7f09021f;

  public static final int cb_notice = 0x7f09022a;

  public static final int cb_protocol = 0x7f09022b;

  public static final int ccv_domestic = 0x7f09022f;

  public static final int ccv_international = 0x7f090230;

  /**
   * center comes before its longer forms centerCrop, centerInside, centerLine and
   * centerPopupContainer, which take 0x7f090238 to 0x7f09023b. center_horizontal at 0x7f09023c
   * follows them, since the underscore sorts after uppercase P.
   */
  public static final int center = 0x7f090237;

  public static final int centerCrop = 0x7f090238;

  public static final int centerInside = 0x7f090239;

  public static final int centerLine = 0x7f09023a;

  public static final int centerPopupContainer = 0x7f09023b;

  public static final int center_horizontal = 0x7f09023c;

  public static final int center_vertical = 0x7f09023f;

  public static final int chain = 0x7f09024a;

  public static final int chain2 = 0x7f09024b;

  public static final int check = 0x7f090250;

  public static final int check_view = 0x7f09025b;

  public static final int checkbox = 0x7f09025d;

  public static final int checked = 0x7f09025e;

  public static final int checkout_counter_recyclerview = 0x7f09025f;

  public static final int chronometer = 0x7f090266;

  /**
   * The jump from chronometer at 0x7f090266 to circle_center at 0x7f0902bf leaves 88 numbers that
   * belong to no name here. This is a further reason never to compute one id from another by
   * offset.
   */
  public static final int circle_center = 0x7f0902bf;

  public static final int circle_line = 0x7f0902c0;

  public static final int classic = 0x7f0902d9;

  public static final int clear_text = 0x7f0902da;

  public static final int clickLink = 0x7f0902db;

  public static final int clip_horizontal = 0x7f0902dd;

  public static final int clip_vertical = 0x7f0902de;

  public static final int clockwise = 0x7f0902e0;

  public static final int close = 0x7f0902e1;

  public static final int closest = 0x7f0902e4;

  public static final int collapseActionView = 0x7f0902e7;

  /**
   * The four common_hotel_ names take the consecutive values 0x7f0902f0 to 0x7f0902f3, in the text
   * order of their endings.
   */
  public static final int common_hotel_order_forfeit_view = 0x7f0902f0;

  public static final int common_hotel_tips_bottom_view = 0x7f0902f1;

  public static final int common_hotel_tips_layout = 0x7f0902f2;

  public static final int common_hotel_tips_view = 0x7f0902f3;

  public static final int company_left = 0x7f0902f9;

  public static final int compassView = 0x7f0902fd;

  public static final int compress = 0x7f090301;

  /**
   * Each config_ name has a suffixed twin right after it: 5 for ip, mount and port, and 4 for
   * password and user. For example, config_ip is 0x7f090305 and config_ip5 is 0x7f090306, so code
   * that handles both forms must check both values.
   */
  public static final int config_ip = 0x7f090305;

  public static final int config_ip5 = 0x7f090306;

  public static final int config_mount = 0x7f090307;

  public static final int config_mount5 = 0x7f090308;

  public static final int config_password = 0x7f090309;

  public static final int config_password4 = 0x7f09030a;

  public static final int config_port = 0x7f09030b;

  public static final int config_port5 = 0x7f09030c;

  public static final int config_user = 0x7f09030d;

  public static final int config_user4 = 0x7f09030e;

  public static final int confirm_button = 0x7f090312;

  public static final int constraint = 0x7f090318;

  public static final int constraint_btn = 0x7f09031b;

  public static final int container = 0x7f090321;

  public static final int content = 0x7f090322;

  public static final int contentLayout = 0x7f090323;

  public static final int contentPanel = 0x7f090324;

  public static final int content_container = 0x7f090327;

  public static final int content_size = 0x7f09032a;

  public static final int content_text = 0x7f09032b;

  public static final int contiguous = 0x7f09032d;

  public static final int continuousVelocity = 0x7f09032e;

  public static final int coordinator = 0x7f090330;

  public static final int cos = 0x7f090331;

  public static final int count = 0x7f09033b;

  public static final int counterclockwise = 0x7f09033e;

  public static final int cp_search_view = 0x7f09033f;

  public static final int cradle = 0x7f090340;

  /**
   * The six csm_dialog_cc_ names fill 0x7f090342 to 0x7f090347 in the text order of their endings:
   * cancel, clear, content, search layout, search view, title.
   */
  public static final int csm_dialog_cc_cancel_view = 0x7f090342;

  public static final int csm_dialog_cc_clear_view = 0x7f090343;

  public static final int csm_dialog_cc_content_layout = 0x7f090344;

  public static final int csm_dialog_cc_search_layout = 0x7f090345;

  public static final int csm_dialog_cc_search_view = 0x7f090346;

  public static final int csm_dialog_cc_title_view = 0x7f090347;

  public static final int currentState = 0x7f090352;

  public static final int custom = 0x7f090353;

  public static final int customPanel = 0x7f090354;

  public static final int customWaterMark = 0x7f090355;

  public static final int customWaterMark2 = 0x7f090356;

  public static final int customWaterMark3 = 0x7f090357;

  public static final int custom_tab_container = 0x7f090358;

  public static final int custom_tab_icon = 0x7f090359;

  public static final int custom_tab_text = 0x7f09035a;

  public static final int cut = 0x7f09035c;

  public static final int cycle = 0x7f09035d;

  public static final int date_picker_actions = 0x7f090361;

  public static final int day = 0x7f090363;

  public static final int deb_bank_recyclerview = 0x7f090367;

  public static final int deb_dc_recyclerview = 0x7f090368;

  public static final int deb_other_recyclerview = 0x7f090369;

  public static final int decelerate = 0x7f09036a;

  public static final int decelerateAndComplete = 0x7f09036b;

  public static final int decor_content_parent = 0x7f09036c;

  public static final int default_activity_button = 0x7f09036d;

  public static final int deleteHis = 0x7f09036f;

  public static final int deltaRelative = 0x7f090375;

  public static final int departmentTV = 0x7f090385;

  public static final int design_bottom_sheet = 0x7f09038a;

  public static final int design_menu_item_action_area = 0x7f09038b;

  public static final int design_menu_item_action_area_stub = 0x7f09038c;

  public static final int design_menu_item_text = 0x7f09038d;

  public static final int design_navigation_view = 0x7f09038e;

  public static final int dialog_button = 0x7f090396;

  public static final int dialog_hl_bottom_view;

  public static final int dialog_hl_clear_view;

  public static final int dialog_hl_content_layout;

  public static final int dialog_hl_current_price_view;

  public static final int dialog_hl_max_price_view;

  public static final int dialog_hl_price_range_view;

  public static final int dialog_hl_query_view;

  public static final int dialog_hl_star_rating_recycler_view;

  public static final int dialog_hl_top_view;

  /**
   * The eight dialog_ios_style_ names fill 0x7f0903b0 to 0x7f0903b7. The negative and positive
   * buttons differ by one (0x7f0903b5 and 0x7f0903b6), and a click handler tells them apart only
   * by comparing against these exact values.
   */
  public static final int dialog_ios_style_button_container = 0x7f0903b0;

  public static final int dialog_ios_style_button_dividing = 0x7f0903b1;

  public static final int dialog_ios_style_content_button_dividing = 0x7f0903b2;

  public static final int dialog_ios_style_custom_view_container = 0x7f0903b3;

  public static final int dialog_ios_style_message_view = 0x7f0903b4;

  public static final int dialog_ios_style_negative_button = 0x7f0903b5;

  public static final int dialog_ios_style_positive_button = 0x7f0903b6;

  public static final int dialog_ios_style_title_view = 0x7f0903b7;

  public static final int dialog_pb_hotel_position_content_layout;

  public static final int dialog_pb_hotel_position_main_layout = 0x7f0903bc;

  /**
   * hourly_view at 0x7f0903bd is followed by the three use_rule_ names at 0x7f0903be to
   * 0x7f0903c0. They sort by the word after use_rule_: content, then layout, then title.
   */
  public static final int dialog_pb_hotel_room_details_hourly_view = 0x7f0903bd;

  public static final int dialog_pb_hotel_room_details_use_rule_content_view = 0x7f0903be;

  public static final int dialog_pb_hotel_room_details_use_rule_layout = 0x7f0903bf;

  public static final int dialog_pb_hotel_room_details_use_rule_title_view = 0x7f0903c0;

  public static final int disableHome = 0x7f0903d4;

  public static final int disjoint = 0x7f0903db;

  public static final int divider;

  public static final int divider_bottom;

  public static final int divider_nearby_hotel = 0x7f0903df;

  public static final int divider_parent;

  public static final int divider_top = 0x7f0903e2;

  public static final int down = 0x7f0903e9;

  public static final int download_city_list_item_container = 0x7f0903ed;

  public static final int download_layout = 0x7f0903ef;

  public static final int downloadall = 0x7f0903f0;

  /**
   * The dpv_ names follow text order, not calendar order. day, hour, minute, month and year take
   * 0x7f0903f2 to 0x7f0903f6, so minute has a smaller value than month, and sorting these ids
   * yields no calendar sequence.
   */
  public static final int dpv_day = 0x7f0903f2;

  public static final int dpv_hour = 0x7f0903f3;

  public static final int dpv_minute = 0x7f0903f4;

  public static final int dpv_month = 0x7f0903f5;

  public static final int dpv_year = 0x7f0903f6;

  /**
   * The eight drag names run without a gap from dragAnticlockwise at 0x7f0903f7 to dragUp at
   * 0x7f0903fe, in text order, so dragClockwise sits next to dragAnticlockwise rather than with
   * the other directions.
   */
  public static final int dragAnticlockwise = 0x7f0903f7;

  public static final int dragClockwise = 0x7f0903f8;

  public static final int dragDown = 0x7f0903f9;

  public static final int dragEnd = 0x7f0903fa;

  public static final int dragLeft = 0x7f0903fb;

  public static final int dragRight = 0x7f0903fc;

  public static final int dragStart = 0x7f0903fd;

  public static final int dragUp = 0x7f0903fe;

  public static final int drawerContentContainer = 0x7f0903ff;

  public static final int drawerLayout = 0x7f090400;

  public static final int dropdown_menu = 0x7f090401;

  public static final int dvidier_facility = 0x7f090402;

  public static final int easeIn = 0x7f090404;

  public static final int easeInOut = 0x7f090405;

  public static final int easeOut = 0x7f090406;

  /**
   * east is 0x7f090407 and edge is 0x7f09041e, so 22 numbers between them belong to no name in
   * this class.
   */
  public static final int east = 0x7f090407;

  public static final int edge = 0x7f09041e;

  public static final int edit_query = 0x7f090425;

  public static final int edit_text_id = 0x7f090426;

  public static final int elastic = 0x7f090428;

  public static final int embed = 0x7f09042a;

  public static final int empty = 0x7f09042c;

  public static final int empty_layout = 0x7f09042f;

  public static final int empty_vg = 0x7f090430;

  public static final int end = 0x7f090433;

  public static final int endToStart = 0x7f090436;

  public static final int end_padder = 0x7f090437;

  public static final int enterAlways = 0x7f090439;

  public static final int enterAlwaysCollapsed = 0x7f09043a;

  /**
   * etName and etPhone (0x7f090445, 0x7f090447) come before every et_ name because uppercase sorts
   * before underscore. etPhone and et_phone (0x7f090468) are different ids, and picking the wrong
   * spelling reaches a different view.
   */
  public static final int etName = 0x7f090445;

  public static final int etPhone = 0x7f090447;

  public static final int et_ID_NO = 0x7f09044e;

  public static final int et_bank_cardNo = 0x7f090451;

  public static final int et_bank_cvn2 = 0x7f090452;

  public static final int et_bank_expire = 0x7f090453;

  public static final int et_code = 0x7f090455;

  public static final int et_complex_password = 0x7f090456;

  public static final int et_content = 0x7f090459;

  public static final int et_hotel_address = 0x7f09045c;

  public static final int et_hotel_name = 0x7f09045d;

  public static final int et_hotel_phone_number = 0x7f09045e;

  public static final int et_input = 0x7f090460;

  /**
   * et_normal_password (0x7f090465) and et_normal_password_re (0x7f090466) are separate values, so
   * a check that compares two entered passwords needs both ids.
   */
  public static final int et_normal_password = 0x7f090465;

  public static final int et_normal_password_re = 0x7f090466;

  public static final int et_password = 0x7f090467;

  public static final int et_phone = 0x7f090468;

  public static final int et_room_price = 0x7f09046d;

  public static final int et_room_type = 0x7f09046e;

  public static final int et_search = 0x7f09046f;

  public static final int et_userName = 0x7f090471;

  public static final int et_verifyCode = 0x7f090472;

  public static final int exitUntilCollapsed = 0x7f09047a;

  public static final int expand_activities_button = 0x7f09047b;

  public static final int expanded_menu = 0x7f09047d;

  public static final int fab_expand_menu_button = 0x7f09048d;

  public static final int fab_label = 0x7f09048e;

  public static final int fade = 0x7f090490;

  public static final int fileNameTV = 0x7f0904c4;

  public static final int fill = 0x7f0904c7;

  public static final int fill_horizontal = 0x7f0904c8;

  public static final int fill_vertical = 0x7f0904c9;

  public static final int filled = 0x7f0904ca;

  /**
   * The fingerprint_ names fill 0x7f0904cb to 0x7f0904ce directly after the fill names at
   * 0x7f0904c7 to 0x7f0904ca. The two groups sit side by side only because fil sorts before fin.
   */
  public static final int fingerprint_description = 0x7f0904cb;

  public static final int fingerprint_error = 0x7f0904cc;

  public static final int fingerprint_icon = 0x7f0904cd;

  public static final int fingerprint_subtitle = 0x7f0904ce;

  public static final int first_image = 0x7f0904d0;

  public static final int fitCenter = 0x7f0904d2;

  public static final int fitEnd = 0x7f0904d3;

  public static final int fitStart = 0x7f0904d4;

  public static final int fitXY = 0x7f0904d6;

  public static final int fixed = 0x7f0904d7;

  public static final int fl_content = 0x7f0904e3;

  public static final int flip = 0x7f0904ef;

  public static final int floating = 0x7f0904f0;

  /**
   * flowLayout, flowView and flow_view take 0x7f0904f3, 0x7f0904f4 and 0x7f0904f5. flowView and
   * flow_view differ only by an underscore, yet each refers to a separate id.
   */
  public static final int flowLayout = 0x7f0904f3;

  public static final int flowView = 0x7f0904f4;

  public static final int flow_view = 0x7f0904f5;

  public static final int folder_list = 0x7f0904f7;

  public static final int forever = 0x7f0904ff;

  /**
   * Last and largest value in the listing. With ALT at 0x7f090000 it bounds every initialized
   * value in this class, although many numbers inside that range belong to no name.
   */
  public static final int fragment_container_view_tag = 0x7f090504;
}
