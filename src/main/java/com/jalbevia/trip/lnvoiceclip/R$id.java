/*
 * Gives each listed name a fixed int value, so other code can refer to a number by a name such as
 * R$id.title instead of writing the literal. The class holds only public static final int fields
 * with constant initializers, and has no methods or mutable state, so no call order applies.
 * Because each field is a compile-time constant, javac copies its value into every class that
 * reads it. Changing a number here therefore reaches those classes only when they are recompiled
 * as well.
 */
package com.jalbevia.trip.lnvoiceclip;

public final class R$id {
  /**
   * The private constructor means no code outside this class can create an instance. Combined with
   * the final modifier, which blocks subclassing, the class serves only as a place to hold its
   * static constants.
   */
  private R$id() {}

  /**
   * The first constant declared. All of its values are ints in the 2131296256 range, well below
   * Integer.MAX_VALUE (2147483647), so none of them overflows. Declaration order does not always
   * match numeric order: index_pic is declared before indeterminate but has the larger value. Code
   * should look up constants by name, not by their position in this list or by taking one value
   * and adding an offset.
   */
  public static final int ALT = 2131296256;

  public static final int BLOCK = 2131296257;

  public static final int BOTH = 2131296258;

  /**
   * Java names are case-sensitive, so BOTTOM and bottom are two separate constants with different
   * values: 2131296259 and 2131296671. Referring to the wrong one compiles without error but
   * yields the other number.
   */
  public static final int BOTTOM = 2131296259;

  public static final int BOTTOM_END = 2131296260;

  public static final int BOTTOM_START = 2131296261;

  public static final int BaseQuickAdapter_databinding_support = 2131296262;

  public static final int BaseQuickAdapter_dragging_support = 2131296263;

  public static final int BaseQuickAdapter_swiping_support = 2131296264;

  public static final int BaseQuickAdapter_viewholder_support = 2131296265;

  public static final int CTRL = 2131296266;

  public static final int ChasingDots = 2131296267;

  public static final int Circle = 2131296268;

  public static final int CubeGrid = 2131296269;

  public static final int DoubleBounce = 2131296270;

  public static final int FUNCTION = 2131296271;

  public static final int FadingCircle = 2131296272;

  public static final int FixedBehind = 2131296273;

  public static final int FixedFront = 2131296274;

  public static final int FoldingCube = 2131296275;

  /**
   * LEFT (2131296277) and left (2131299625) differ only in case, yet they are different constants
   * with different values.
   */
  public static final int LEFT = 2131296277;

  public static final int META = 2131296278;

  public static final int MatchLayout = 2131296279;

  public static final int MultiplePulse = 2131296280;

  public static final int MultiplePulseRing = 2131296281;

  /**
   * NONE (2131296282) and none (2131300286) are separate fields. A switch on the value must use
   * the one whose number it expects.
   */
  public static final int NONE = 2131296282;

  /**
   * NORMAL (2131296283) and normal (2131300288) differ only in case and have different values.
   */
  public static final int NORMAL = 2131296283;

  public static final int NO_DEBUG = 2131296284;

  public static final int Pulse = 2131296285;

  public static final int PulseRing = 2131296286;

  /**
   * RIGHT (2131296287) and right (2131301663) are separate constants with different values.
   */
  public static final int RIGHT = 2131296287;

  public static final int RotatingCircle = 2131296288;

  public static final int RotatingPlane = 2131296289;

  public static final int SELECT = 2131296290;

  public static final int SHIFT = 2131296291;

  public static final int SHOW_ALL = 2131296292;

  public static final int SHOW_PATH = 2131296293;

  public static final int SHOW_PROGRESS = 2131296294;

  public static final int SYM = 2131296295;

  /**
   * Scale (2131296296) and scale (2131301889) differ only in the first letter's case and have
   * different values.
   */
  public static final int Scale = 2131296296;

  /**
   * TOP (2131296297) and top (2131302384) are separate constants. Uppercase and lowercase
   * spellings never share a value in any of the case-only pairs declared here.
   */
  public static final int TOP = 2131296297;

  public static final int TOP_END = 2131296298;

  public static final int TOP_START = 2131296299;

  /**
   * TRIANGLE (2131296300) and triangle (2131302541) differ only in case, yet have different
   * values.
   */
  public static final int TRIANGLE = 2131296300;

  public static final int ThreeBounce = 2131296301;

  public static final int Translate = 2131296303;

  public static final int WanderingCubes = 2131296305;

  public static final int Wave = 2131296306;

  public static final int _ll_temp = 2131296308;

  public static final int accelerate = 2131296312;

  public static final int accessibility_action_clickable_span = 2131296313;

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

  public static final int accessibility_custom_action_3 = 2131296337;

  public static final int accessibility_custom_action_30 = 2131296338;

  public static final int accessibility_custom_action_31 = 2131296339;

  public static final int accessibility_custom_action_4 = 2131296340;

  public static final int accessibility_custom_action_5 = 2131296341;

  public static final int accessibility_custom_action_6 = 2131296342;

  public static final int accessibility_custom_action_7 = 2131296343;

  public static final int accessibility_custom_action_8 = 2131296344;

  public static final int accessibility_custom_action_9 = 2131296345;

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

  public static final int action_layout = 2131296366;

  public static final int action_menu_divider = 2131296367;

  public static final int action_menu_presenter = 2131296368;

  public static final int action_mode_bar = 2131296369;

  public static final int action_mode_bar_stub = 2131296370;

  public static final int action_mode_close_button = 2131296371;

  public static final int action_selecteall_cancel = 2131296372;

  public static final int action_text = 2131296373;

  public static final int actions = 2131296374;

  public static final int activity_chooser_view_content = 2131296383;

  public static final int activity_self_detail = 2131296401;

  public static final int add = 2131296404;

  public static final int add_bank = 2131296407;

  public static final int adjacent = 2131296426;

  public static final int agentIV = 2131296433;

  public static final int alertTitle = 2131296454;

  public static final int aligned = 2131296455;

  public static final int all = 2131296456;

  public static final int allStates = 2131296458;

  public static final int all_payee_mode = 2131296460;

  public static final int always = 2131296461;

  public static final int alwaysAllow = 2131296462;

  public static final int alwaysDisallow = 2131296463;

  public static final int amount = 2131296467;

  public static final int amountLayout = 2131296468;

  public static final int androidx_window_activity_scope = 2131296476;

  public static final int animateToEnd = 2131296477;

  public static final int animateToStart = 2131296478;

  public static final int animation_view = 2131296479;

  public static final int antiClockwise = 2131296480;

  public static final int anticipate = 2131296481;

  public static final int app_cancel = 2131296515;

  public static final int app_collect_popup_cancel = 2131296516;

  public static final int app_collect_popup_del = 2131296517;

  public static final int app_collect_popup_download = 2131296518;

  public static final int app_collect_popup_title = 2131296519;

  public static final int app_download_map = 2131296520;

  public static final int app_title = 2131296521;

  public static final int apply_person = 2131296552;

  public static final int apply_status = 2131296558;

  public static final int apply_tab_layout = 2131296559;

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

  public static final int automatic = 2131296612;

  public static final int avloading = 2131296614;

  public static final int back = 2131296616;

  public static final int backIV = 2131296617;

  public static final int back_pic = 2131296624;

  public static final int barrier = 2131296635;

  public static final int barrier2 = 2131296636;

  public static final int baseline = 2131296637;

  public static final int bdsCardName = 2131296639;

  public static final int bdsCardTopLayout = 2131296640;

  public static final int bdsCopy = 2131296641;

  public static final int bdsDetailAltitude = 2131296642;

  public static final int bdsDetailAngle = 2131296643;

  public static final int bdsDetailLocation = 2131296644;

  public static final int bdsDetailSpeed = 2131296645;

  public static final int bdsDeviceStatus = 2131296646;

  public static final int bdsDisconnect = 2131296647;

  public static final int bdsDisconnect_white = 2131296648;

  public static final int bdsFlag = 2131296649;

  public static final int bdsPlatformStatus = 2131296650;

  public static final int bdsQuantityOfElectricity = 2131296651;

  public static final int beginning = 2131296653;

  public static final int bestChoice = 2131296654;

  public static final int bill_vp = 2131296659;

  public static final int bl_fragment_container_layout = 2131296660;

  public static final int blocking = 2131296670;

  public static final int bottom = 2131296671;

  public static final int bottomLine = 2131296674;

  public static final int bottomPopupContainer = 2131296675;

  public static final int bottomToTop = 2131296676;

  public static final int bounce = 2131296683;

  public static final int btConfirm = 2131296690;

  public static final int btDelete = 2131296692;

  public static final int btRight = 2131296699;

  public static final int btSave = 2131296700;

  /**
   * btnCancel (2131296703) and btn_cancel (2131296722) are separate fields whose names differ only
   * by an underscore and capitalisation. The two values are not interchangeable.
   */
  public static final int btnCancel = 2131296703;

  public static final int btnSubmit = 2131296705;

  public static final int btn_0 = 2131296706;

  public static final int btn_1 = 2131296707;

  public static final int btn_2 = 2131296708;

  public static final int btn_3 = 2131296709;

  public static final int btn_4 = 2131296710;

  public static final int btn_5 = 2131296711;

  public static final int btn_6 = 2131296712;

  public static final int btn_7 = 2131296713;

  public static final int btn_8 = 2131296714;

  public static final int btn_9 = 2131296715;

  public static final int btn_addbook = 2131296717;

  public static final int btn_cancel = 2131296722;

  public static final int btn_commit = 2131296724;

  public static final int btn_confirm = 2131296725;

  public static final int btn_delete = 2131296727;

  public static final int btn_done = 2131296728;

  public static final int btn_done4 = 2131296729;

  public static final int btn_down = 2131296730;

  public static final int btn_down5 = 2131296731;

  public static final int btn_edit = 2131296732;

  public static final int btn_left = 2131296735;

  public static final int btn_next_month = 2131296738;

  public static final int btn_point = 2131296742;

  public static final int btn_pre_month = 2131296744;

  public static final int btn_right = 2131296747;

  public static final int btn_search_again = 2131296748;

  public static final int btn_sure = 2131296752;

  public static final int btn_up = 2131296753;

  public static final int bubbleContainer = 2131296756;

  public static final int buttonPanel = 2131296759;

  public static final int callMeasure = 2131296768;

  public static final int camera = 2131296769;

  public static final int cancel_action = 2131296775;

  public static final int cancel_button = 2131296776;

  public static final int card_item = 2131296789;

  public static final int carryVelocity = 2131296792;

  public static final int catalog = 2131296793;

  public static final int cbAllCheck = 2131296795;

  public static final int cbLoopViewPager = 2131296799;

  public static final int cb_choose = 2131296802;

  public static final int cb_notice = 2131296810;

  public static final int ccv_domestic = 2131296815;

  public static final int ccv_international = 2131296816;

  public static final int center = 2131296823;

  public static final int centerCrop = 2131296824;

  public static final int centerInside = 2131296825;

  public static final int centerLine = 2131296826;

  public static final int centerPopupContainer = 2131296827;

  public static final int center_horizontal = 2131296828;

  public static final int center_vertical = 2131296831;

  public static final int chain = 2131296842;

  public static final int chain2 = 2131296843;

  public static final int check = 2131296848;

  public static final int check_view = 2131296859;

  public static final int checkbox = 2131296861;

  public static final int checked = 2131296862;

  public static final int chronometer = 2131296870;

  public static final int circle_center = 2131296959;

  public static final int circle_line = 2131296960;

  public static final int cl_confirm = 2131296974;

  public static final int cl_date = 2131296975;

  public static final int cl_state = 2131296981;

  public static final int cl_type = 2131296982;

  public static final int classic = 2131296985;

  public static final int clear_text = 2131296986;

  public static final int clickLink = 2131296987;

  public static final int clip_horizontal = 2131296989;

  public static final int clip_vertical = 2131296990;

  public static final int clockwise = 2131296992;

  public static final int close = 2131296993;

  public static final int closest = 2131296996;

  public static final int cny = 2131296997;

  public static final int collapseActionView = 2131296999;

  public static final int company_payer = 2131297019;

  public static final int compassView = 2131297021;

  public static final int compress = 2131297025;

  public static final int config_ip = 2131297029;

  public static final int config_ip5 = 2131297030;

  public static final int config_mount = 2131297031;

  public static final int config_mount5 = 2131297032;

  public static final int config_password = 2131297033;

  public static final int config_password4 = 2131297034;

  public static final int config_port = 2131297035;

  public static final int config_port5 = 2131297036;

  public static final int config_user = 2131297037;

  public static final int config_user4 = 2131297038;

  public static final int confirm = 2131297039;

  public static final int confirm_button = 2131297042;

  public static final int constraint = 2131297048;

  public static final int constraint_btn = 2131297051;

  public static final int container = 2131297057;

  public static final int content = 2131297058;

  public static final int contentLayout = 2131297059;

  public static final int contentPanel = 2131297060;

  public static final int content_container = 2131297063;

  public static final int content_text = 2131297067;

  public static final int contiguous = 2131297069;

  public static final int continuousVelocity = 2131297070;

  public static final int coordinator = 2131297072;

  public static final int cos = 2131297073;

  public static final int count = 2131297083;

  public static final int counterclockwise = 2131297086;

  public static final int cradle = 2131297088;

  public static final int csm_dialog_cc_cancel_view = 2131297090;

  public static final int csm_dialog_cc_clear_view = 2131297091;

  public static final int csm_dialog_cc_content_layout = 2131297092;

  public static final int csm_dialog_cc_search_layout = 2131297093;

  public static final int csm_dialog_cc_search_view = 2131297094;

  public static final int csm_dialog_cc_title_view = 2131297095;

  public static final int ctSelect = 2131297096;

  public static final int ctv_choose = 2131297103;

  public static final int currentState = 2131297106;

  public static final int custom = 2131297107;

  public static final int customPanel = 2131297108;

  public static final int customWaterMark = 2131297109;

  public static final int customWaterMark2 = 2131297110;

  public static final int customWaterMark3 = 2131297111;

  public static final int custom_tab_container = 2131297112;

  public static final int custom_tab_icon = 2131297113;

  public static final int custom_tab_text = 2131297114;

  public static final int cut = 2131297116;

  public static final int cycle = 2131297117;

  public static final int datePicker = 2131297120;

  public static final int date_picker_actions = 2131297121;

  public static final int day = 2131297123;

  public static final int decelerate = 2131297130;

  public static final int decelerateAndComplete = 2131297131;

  public static final int decor_content_parent = 2131297132;

  public static final int default_activity_button = 2131297133;

  public static final int deleteHis = 2131297135;

  public static final int deltaRelative = 2131297141;

  public static final int departmentTV = 2131297157;

  public static final int design_bottom_sheet = 2131297162;

  public static final int design_menu_item_action_area = 2131297163;

  public static final int design_menu_item_action_area_stub = 2131297164;

  public static final int design_menu_item_text = 2131297165;

  public static final int design_navigation_view = 2131297166;

  public static final int dialog_button = 2131297174;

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

  public static final int download_city_list_item_container = 2131297261;

  public static final int download_layout = 2131297263;

  public static final int downloadall = 2131297264;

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

  public static final int edit_text_id = 2131297318;

  public static final int elastic = 2131297320;

  public static final int embed = 2131297322;

  public static final int empty = 2131297324;

  public static final int empty_view = 2131297329;

  public static final int end = 2131297331;

  public static final int endToStart = 2131297334;

  public static final int end_padder = 2131297335;

  public static final int enterAlways = 2131297337;

  public static final int enterAlwaysCollapsed = 2131297338;

  /**
   * etContent (2131297345) and et_content (2131297369) are different constants. Choosing the wrong
   * spelling compiles fine but yields the other value.
   */
  public static final int etContent = 2131297345;

  public static final int et_content = 2131297369;

  public static final int et_input = 2131297376;

  public static final int et_search = 2131297391;

  public static final int exitUntilCollapsed = 2131297402;

  public static final int expand_activities_button = 2131297403;

  public static final int expanded_menu = 2131297405;

  public static final int fab_expand_menu_button = 2131297421;

  public static final int fab_label = 2131297422;

  public static final int fade = 2131297424;

  public static final int fileBackUp = 2131297475;

  public static final int fileNameTV = 2131297476;

  public static final int fileRealTV = 2131297477;

  public static final int fill = 2131297479;

  public static final int fill_horizontal = 2131297480;

  public static final int fill_vertical = 2131297481;

  public static final int filled = 2131297482;

  public static final int fingerprint_description = 2131297483;

  public static final int fingerprint_error = 2131297484;

  public static final int fingerprint_icon = 2131297485;

  public static final int fingerprint_subtitle = 2131297486;

  public static final int first_image = 2131297488;

  public static final int fitCenter = 2131297490;

  public static final int fitEnd = 2131297491;

  public static final int fitStart = 2131297492;

  public static final int fitXY = 2131297494;

  public static final int fixed = 2131297495;

  public static final int fl_content = 2131297507;

  public static final int flip = 2131297519;

  public static final int floating = 2131297520;

  public static final int flowLayout = 2131297523;

  /**
   * flowView (2131297524) and flow_view (2131297525) are adjacent in value but still distinct
   * names with distinct numbers.
   */
  public static final int flowView = 2131297524;

  public static final int flow_view = 2131297525;

  public static final int folder_list = 2131297527;

  public static final int forever = 2131297535;

  public static final int fragment = 2131297538;

  public static final int fragment_container_view_tag = 2131297540;

  public static final int fragment_content = 2131297541;

  public static final int frameLayout = 2131297549;

  public static final int frost = 2131297562;

  public static final int fullPopupContainer = 2131297579;

  public static final int fullscreen_header = 2131297580;

  public static final int gdl = 2131297584;

  public static final int ghost_view = 2131297585;

  public static final int ghost_view_holder = 2131297586;

  public static final int glide_custom_view_target_tag = 2131297588;

  public static final int global_line_view_01 = 2131297589;

  public static final int gone = 2131297591;

  public static final int grid = 2131297594;

  public static final int group_divider = 2131297596;

  public static final int guideline2 = 2131297614;

  public static final int guideline4 = 2131297615;

  public static final int hardware = 2131297618;

  public static final int head = 2131297624;

  public static final int headRecyclerView = 2131297625;

  public static final int header_title = 2131297632;

  public static final int height = 2131297633;

  public static final int hide_ime_id = 2131297634;

  public static final int hint_tv = 2131297639;

  public static final int home = 2131297647;

  public static final int homeAsUp = 2131297648;

  public static final int home_container = 2131297649;

  public static final int honorRequest = 2131297658;

  public static final int horizontal = 2131297659;

  public static final int horizontal_only = 2131297660;

  public static final int hour = 2131297681;

  public static final int ib_camera = 2131297683;

  public static final int ib_clear = 2131297684;

  public static final int ib_delete = 2131297685;

  public static final int icon = 2131297686;

  public static final int iconSearch = 2131297690;

  public static final int icon_group = 2131297692;

  public static final int id_ll_ok = 2131297695;

  public static final int id_ll_root = 2131297696;

  public static final int id_tag_autolayout_margin = 2131297697;

  public static final int id_tag_autolayout_padding = 2131297698;

  public static final int id_tag_autolayout_size = 2131297699;

  public static final int id_titleBar = 2131297700;

  public static final int ifRoom = 2131297702;

  public static final int ignore = 2131297703;

  public static final int ignoreRequest = 2131297704;

  public static final int image = 2131297707;

  public static final int imageView = 2131297708;

  public static final int imageView2 = 2131297709;

  public static final int imageView3 = 2131297710;

  public static final int image_iv = 2131297715;

  public static final int image_num = 2131297717;

  public static final int image_view_crop = 2131297720;

  public static final int image_view_state_aspect_ratio = 2131297721;

  public static final int image_view_state_rotate = 2131297722;

  public static final int image_view_state_scale = 2131297723;

  public static final int img_download_state = 2131297731;

  public static final int img_operate = 2131297735;

  public static final int immediateStop = 2131297739;

  public static final int include = 2131297742;

  public static final int included = 2131297744;

  /**
   * index_pic is declared before indeterminate, but its value, 2131297748, is greater than
   * indeterminate's 2131297746. This is the spot where field order and numeric order disagree.
   */
  public static final int index_pic = 2131297748;

  public static final int indeterminate = 2131297746;

  public static final int info = 2131297749;

  public static final int infowindow_description = 2131297754;

  public static final int infowindow_title = 2131297755;

  public static final int innerTV = 2131297756;

  public static final int invisible = 2131297773;

  public static final int invoice_code = 2131297776;

  public static final int invoice_num = 2131297777;

  public static final int inward = 2131297778;

  public static final int is_authorization = 2131297785;

  public static final int italic = 2131297798;

  public static final int itemRest = 2131297801;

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

  public static final int ivAutomatic = 2131299287;

  public static final int ivBack = 2131299288;

  public static final int ivBg = 2131299289;

  public static final int ivFlashlight = 2131299315;

  public static final int ivImage = 2131299320;

  public static final int ivShowDetailsButton = 2131299367;

  public static final int iv_back = 2131299383;

  public static final int iv_bg_circle = 2131299385;

  public static final int iv_close = 2131299393;

  public static final int iv_delete = 2131299399;

  public static final int iv_dot = 2131299401;

  public static final int iv_download_status = 2131299402;

  public static final int iv_empty = 2131299404;

  public static final int iv_group_image = 2131299409;

  public static final int iv_group_image_download = 2131299410;

  public static final int iv_icon = 2131299418;

  public static final int iv_image = 2131299419;

  public static final int iv_into_detail = 2131299421;

  public static final int iv_item_bg = 2131299429;

  public static final int iv_left = 2131299447;

  public static final int iv_location = 2131299448;

  public static final int iv_muilty = 2131299458;

  public static final int iv_normal_location = 2131299460;

  public static final int iv_photo = 2131299464;

  public static final int iv_picture = 2131299466;

  public static final int iv_play = 2131299467;

  public static final int iv_question = 2131299472;

  public static final int iv_select_date = 2131299481;

  public static final int iv_select_status = 2131299482;

  public static final int iv_select_type = 2131299483;

  public static final int iv_selected = 2131299484;

  public static final int iv_setting = 2131299486;

  public static final int iv_single = 2131299489;

  public static final int iv_state = 2131299490;

  public static final int iv_status = 2131299491;

  public static final int iv_tab_icon = 2131299493;

  public static final int iv_type = 2131299500;

  public static final int iv_visiable = 2131299505;

  public static final int iv_visiable_2 = 2131299506;

  public static final int iv_xinhao = 2131299508;

  public static final int jinru = 2131299509;

  public static final int jinru1 = 2131299510;

  public static final int jinru2 = 2131299511;

  public static final int jumpToEnd = 2131299514;

  public static final int jumpToStart = 2131299515;

  public static final int known_number = 2131299519;

  public static final int label_reim_account = 2131299522;

  public static final int label_reim_id = 2131299523;

  public static final int label_reim_type = 2131299524;

  public static final int label_submit_time = 2131299525;

  public static final int labeled = 2131299527;

  public static final int latelyTV = 2131299530;

  public static final int layout = 2131299531;

  public static final int layoutEmptyView = 2131299534;

  public static final int layout_aspect_ratio = 2131299548;

  public static final int layout_item_root = 2131299570;

  public static final int layout_menu = 2131299574;

  public static final int layout_path = 2131299575;

  public static final int layout_rotate_wheel = 2131299596;

  public static final int layout_scale_wheel = 2131299597;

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

  public static final int left = 2131299625;

  public static final int leftToRight = 2131299626;

  public static final int left_back = 2131299627;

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

  public static final int listItemTv = 2131299697;

  public static final int listMode = 2131299698;

  public static final int list_item = 2131299699;

  public static final int ll = 2131299704;

  public static final int llBillHeadLayout = 2131299710;

  public static final int llItem = 2131299739;

  public static final int llItemLayout = 2131299740;

  public static final int llItemView = 2131299741;

  public static final int llLayout = 2131299744;

  public static final int llSelectAllLayout = 2131299778;

  public static final int ll_addShowDetails = 2131299806;

  public static final int ll_bottom_menu = 2131299814;

  public static final int ll_check = 2131299817;

  public static final int ll_connected = 2131299823;

  public static final int ll_content = 2131299824;

  public static final int ll_date_time = 2131299826;

  public static final int ll_layout = 2131299853;

  public static final int ll_loading = 2131299857;

  public static final int ll_loc_info = 2131299858;

  public static final int ll_location = 2131299859;

  public static final int ll_msg_remind_main = 2131299865;

  public static final int ll_normal = 2131299867;

  public static final int ll_offline_downloadcity_bottom_view = 2131299868;

  public static final int ll_one_line = 2131299869;

  public static final int ll_recommend = 2131299879;

  public static final int ll_root = 2131299884;

  public static final int ll_search = 2131299887;

  public static final int ll_status = 2131299894;

  public static final int ll_tap = 2131299895;

  public static final int ll_top = 2131299900;

  public static final int ll_two_line = 2131299903;

  public static final int ll_week = 2131299912;

  public static final int loPageTurningPoint = 2131299918;

  public static final int load_more_load_end_view = 2131299919;

  public static final int load_more_load_fail_view = 2131299920;

  public static final int load_more_loading_view = 2131299921;

  public static final int loading = 2131299923;

  public static final int loadingLayout = 2131299925;

  public static final int loading_dialog_animation_view = 2131299926;

  public static final int loading_dialog_message_view = 2131299927;

  public static final int loading_process_dialog_progressBar = 2131299928;

  public static final int loading_progress = 2131299929;

  public static final int loading_text = 2131299931;

  public static final int loadview = 2131299932;

  public static final int locale = 2131299934;

  public static final int logoView = 2131299936;

  public static final int longImg = 2131299937;

  public static final int lottie_layer_name = 2131299942;

  public static final int ltr = 2131299945;

  public static final int lv_currency = 2131299947;

  public static final int m3_side_sheet = 2131299948;

  public static final int main_year_month = 2131299956;

  public static final int mapView = 2131299958;

  public static final int mapWaterMark = 2131299959;

  public static final int margin = 2131299960;

  public static final int marginBottom = 2131299961;

  public static final int marginLeft = 2131299962;

  public static final int marginRight = 2131299963;

  public static final int marginTop = 2131299964;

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

  public static final int maxHeight = 2131299997;

  public static final int maxWidth = 2131299998;

  public static final int media_actions = 2131299999;

  public static final int menu_crop = 2131300000;

  public static final int menu_item_default_tv = 2131300001;

  public static final int menu_item_tv = 2131300002;

  public static final int menu_item_tv_sub = 2131300003;

  public static final int menu_loader = 2131300004;

  public static final int message = 2131300008;

  public static final int middle = 2131300061;

  public static final int min = 2131300063;

  public static final int minHeight = 2131300064;

  public static final int minWidth = 2131300065;

  public static final int mini = 2131300066;

  public static final int mnCalendarVertical = 2131300067;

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

  public static final int musicSeekBar = 2131300238;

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

  public static final int no = 2131300274;

  public static final int noAmountDay = 2131300275;

  public static final int noAmountLayout = 2131300276;

  public static final int noState = 2131300281;

  public static final int no_approval_flow_layout = 2131300282;

  public static final int no_search_result_tv = 2131300285;

  public static final int none = 2131300286;

  public static final int noneNoticeCheck = 2131300287;

  public static final int normal = 2131300288;

  public static final int north = 2131300289;

  public static final int notification_background = 2131300290;

  public static final int notification_main_column = 2131300291;

  public static final int notification_main_column_container = 2131300292;

  public static final int np_week = 2131300293;

  public static final int off = 2131300306;

  public static final int offline_allcity_container = 2131300307;

  public static final int offline_download_complete_city_list = 2131300308;

  public static final int offline_downloadcity_container = 2131300309;

  public static final int offline_downloadcity_list = 2131300310;

  public static final int offline_downloadcity_tv = 2131300311;

  public static final int on = 2131300331;

  public static final int only_staff = 2131300334;

  public static final int operate_layout = 2131300338;

  public static final int options1 = 2131300342;

  public static final int options2 = 2131300343;

  public static final int options3 = 2131300344;

  public static final int optionspicker = 2131300345;

  public static final int other_dev = 2131300369;

  public static final int outline = 2131300375;

  public static final int outmost_container = 2131300376;

  public static final int outward = 2131300377;

  public static final int overshoot = 2131300378;

  public static final int packed = 2131300379;

  public static final int padding = 2131300380;

  public static final int paddingBottom = 2131300381;

  public static final int paddingLeft = 2131300382;

  public static final int paddingRight = 2131300383;

  public static final int paddingTop = 2131300384;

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

  public static final int pauseall = 2131300458;

  public static final int pdf_view = 2131300952;

  public static final int percent = 2131300954;

  public static final int photoViewContainer = 2131301048;

  public static final int picViewPager = 2131301051;

  public static final int picture_id_preview = 2131301061;

  public static final int picture_left_back = 2131301062;

  public static final int picture_recycler = 2131301064;

  public static final int picture_right = 2131301065;

  public static final int picture_title = 2131301067;

  public static final int picture_tv_cancel = 2131301068;

  public static final int picture_tv_ok = 2131301069;

  public static final int picture_tv_photo = 2131301070;

  public static final int picture_tv_video = 2131301071;

  public static final int pin = 2131301072;

  public static final int place_holder_view = 2131301073;

  public static final int placeholderView = 2131301074;

  public static final int pointDepartmentTV = 2131301076;

  public static final int pop_layout = 2131301082;

  public static final int pop_rv = 2131301102;

  public static final int popular = 2131301103;

  public static final int position = 2131301109;

  public static final int positionPopupContainer = 2131301110;

  public static final int postLayout = 2131301116;

  public static final int pr_image_value_view = 2131301188;

  public static final int pr_left_rotate_view = 2131301189;

  public static final int pr_right_rotate_view = 2131301190;

  public static final int pr_tv_cancel = 2131301191;

  public static final int pr_tv_ok = 2131301192;

  public static final int pressed = 2131301215;

  public static final int previewView = 2131301216;

  public static final int preview_image = 2131301217;

  public static final int preview_pager = 2131301218;

  public static final int progress = 2131301422;

  public static final int progressTV = 2131301425;

  public static final int progress_bar = 2131301426;

  public static final int progress_bar_h = 2131301427;

  public static final int progress_bar_mine = 2131301428;

  public static final int progress_circular = 2131301429;

  public static final int progress_horizontal = 2131301430;

  public static final int province_download_list = 2131301434;

  public static final int pts_cancel_view = 2131301447;

  public static final int pts_recycler_view = 2131301448;

  public static final int pts_title_view = 2131301449;

  public static final int pvPhotoView = 2131301520;

  public static final int radio = 2131301522;

  public static final int re_layout = 2131301543;

  public static final int recommend_list = 2131301549;

  public static final int rectangles = 2131301551;

  public static final int recyclerTips = 2131301560;

  /**
   * recyclerView (2131301561), recylerview (2131301577) and rvRecyclerView (2131301801) are three
   * separate constants with three different values, even though their names are close.
   */
  public static final int recyclerView = 2131301561;

  public static final int recyclerViewCalendar = 2131301562;

  public static final int recyclerViewCalendarMonth = 2131301563;

  public static final int recyclerViewItem = 2131301564;

  public static final int recyclerView_review = 2131301567;

  public static final int recycler_search = 2131301572;

  public static final int recycler_station = 2131301574;

  public static final int recylerview = 2131301577;

  public static final int rela = 2131301620;

  public static final int rela_apply_person = 2131301626;

  public static final int reloadTV = 2131301643;

  public static final int repeat = 2131301650;

  public static final int report_drawn = 2131301651;

  public static final int resetConnect = 2131301653;

  public static final int restart = 2131301655;

  public static final int reverse = 2131301659;

  public static final int reverseSawtooth = 2131301660;

  public static final int right = 2131301663;

  public static final int rightToLeft = 2131301666;

  public static final int right_bar = 2131301667;

  public static final int right_bar_image = 2131301669;

  public static final int right_bar_search = 2131301670;

  public static final int right_bottom_add = 2131301671;

  public static final int right_icon = 2131301672;

  public static final int right_layout = 2131301674;

  public static final int right_side = 2131301675;

  public static final int rl1_dialog = 2131301678;

  public static final int rlBack = 2131301680;

  public static final int rl_bottom = 2131301694;

  public static final int rl_configure_1 = 2131301697;

  public static final int rl_configure_2 = 2131301698;

  public static final int rl_configure_3 = 2131301699;

  public static final int rl_configure_4 = 2131301700;

  public static final int rl_configure_5 = 2131301701;

  public static final int rl_dev_connected = 2131301704;

  public static final int rl_downloaded_complete = 2131301705;

  public static final int rl_downloading = 2131301706;

  public static final int rl_first_image = 2131301711;

  public static final int rl_gaocheng = 2131301712;

  public static final int rl_guanyu = 2131301713;

  public static final int rl_gujian = 2131301714;

  public static final int rl_hangxiangjiao = 2131301715;

  public static final int rl_item = 2131301730;

  public static final int rl_jingweidu = 2131301736;

  public static final int rl_list = 2131301737;

  public static final int rl_loc_detail = 2131301738;

  public static final int rl_no_loc = 2131301740;

  public static final int rl_offline_downloadcity_top_tip = 2131301741;

  public static final int rl_other = 2131301742;

  public static final int rl_peizhi = 2131301744;

  public static final int rl_picture_title = 2131301746;

  public static final int rl_searching = 2131301752;

  public static final int rl_sudu = 2131301754;

  public static final int rl_title = 2131301758;

  public static final int rl_title_view = 2131301759;

  public static final int rl_titlebar_container = 2131301760;

  public static final int rl_zhanghao = 2131301767;

  public static final int rootView = 2131301769;

  public static final int rotate_scroll_wheel = 2131301773;

  public static final int rounded = 2131301776;

  public static final int row_index_key = 2131301777;

  public static final int rtl = 2131301781;

  public static final int rtv_msg_tip = 2131301794;

  public static final int rvRecyclerView = 2131301801;

  public static final int rv_bluetooth = 2131301807;

  public static final int rv_city_list = 2131301816;

  public static final int rv_connected_dev = 2131301820;

  public static final int rv_empty = 2131301827;

  public static final int rv_single_list = 2131301875;

  public static final int rv_topbar = 2131301878;

  public static final int save_non_transition_alpha = 2131301885;

  public static final int save_overlay_view = 2131301886;

  public static final int sawtooth = 2131301888;

  public static final int scale = 2131301889;

  public static final int scale_scroll_wheel = 2131301890;

  public static final int screen = 2131301891;

  public static final int scroll = 2131301893;

  public static final int scrollIndicatorDown = 2131301894;

  public static final int scrollIndicatorUp = 2131301895;

  public static final int scrollView = 2131301896;

  public static final int scrollable = 2131301897;

  public static final int search_badge = 2131301900;

  public static final int search_bar = 2131301901;

  public static final int search_bar_text_view = 2131301902;

  public static final int search_button = 2131301903;

  public static final int search_city_lv = 2131301904;

  public static final int search_close_btn = 2131301905;

  public static final int search_container = 2131301906;

  public static final int search_edit = 2131301907;

  public static final int search_edit_frame = 2131301908;

  public static final int search_failed = 2131301909;

  public static final int search_go_btn = 2131301911;

  public static final int search_mag_icon = 2131301912;

  public static final int search_magnifier = 2131301913;

  public static final int search_plate = 2131301914;

  public static final int search_remove = 2131301915;

  public static final int search_src_text = 2131301916;

  public static final int search_view = 2131301918;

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

  public static final int searched = 2131301933;

  public static final int searching = 2131301934;

  public static final int second = 2131301939;

  public static final int selectAmount = 2131301941;

  public static final int selectHide = 2131301942;

  public static final int select_dialog_listview = 2131301949;

  public static final int selected = 2131301951;

  public static final int selection_type = 2131301953;

  public static final int seller = 2131301960;

  public static final int sensors_analytics_debug_mode_cancel = 2131301961;

  public static final int sensors_analytics_debug_mode_message = 2131301962;

  public static final int sensors_analytics_debug_mode_only = 2131301963;

  public static final int sensors_analytics_debug_mode_title = 2131301964;

  public static final int sensors_analytics_debug_mode_track = 2131301965;

  public static final int sensors_analytics_loading = 2131301966;

  public static final int sensors_analytics_pairing_code = 2131301967;

  public static final int sensors_analytics_rotate_layout = 2131301968;

  public static final int sensors_analytics_tag_view_activity = 2131301969;

  public static final int sensors_analytics_tag_view_fragment_name = 2131301970;

  public static final int sensors_analytics_tag_view_fragment_name2 = 2131301971;

  public static final int sensors_analytics_tag_view_id = 2131301972;

  public static final int sensors_analytics_tag_view_ignored = 2131301973;

  public static final int sensors_analytics_tag_view_onclick_timestamp = 2131301974;

  public static final int sensors_analytics_tag_view_properties = 2131301975;

  public static final int sensors_analytics_tag_view_rn_key = 2131301976;

  public static final int sensors_analytics_tag_view_tree_observer_listeners = 2131301977;

  public static final int sensors_analytics_tag_view_value = 2131301978;

  public static final int sensors_analytics_tag_view_webview = 2131301979;

  public static final int sensors_analytics_tag_view_webview_visual = 2131301980;

  public static final int sensors_analytics_verification_code_title = 2131301981;

  public static final int sensorsdata_analytics_loading_image1 = 2131301982;

  public static final int sensorsdata_analytics_loading_image2 = 2131301983;

  public static final int sensorsdata_analytics_loading_image3 = 2131301984;

  public static final int sensorsdata_analytics_loading_image4 = 2131301985;

  public static final int sg_back_location = 2131301993;

  public static final int sharedValueSet = 2131301995;

  public static final int sharedValueUnset = 2131301996;

  public static final int shortcut = 2131301997;

  public static final int showCustom = 2131301998;

  public static final int showHome = 2131301999;

  public static final int showTitle = 2131302000;

  public static final int sideBarView = 2131302002;

  public static final int sin = 2131302004;

  public static final int skipped = 2131302010;

  public static final int slidBarFrame = 2131302011;

  public static final int slide = 2131302012;

  public static final int snackbar_action = 2131302019;

  public static final int snackbar_text = 2131302020;

  public static final int snap = 2131302021;

  public static final int software = 2131302024;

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

  public static final int srlSmartRefreshLayout = 2131302058;

  public static final int staff_tv = 2131302064;

  public static final int standard = 2131302065;

  public static final int start = 2131302075;

  public static final int startHorizontal = 2131302077;

  public static final int startToEnd = 2131302079;

  public static final int startVertical = 2131302080;

  public static final int state_aspect_ratio = 2131302086;

  public static final int state_rotate = 2131302088;

  public static final int state_scale = 2131302089;

  public static final int staticLayout = 2131302090;

  public static final int staticPostLayout = 2131302091;

  public static final int statusIV = 2131302101;

  public static final int status_bar_latest_event_content = 2131302104;

  public static final int status_btn = 2131302106;

  public static final int status_contain = 2131302107;

  public static final int status_iv = 2131302109;

  public static final int status_tv = 2131302113;

  public static final int statusbarutil_fake_status_bar_view = 2131302115;

  public static final int statusbarutil_translucent_view = 2131302116;

  public static final int stop = 2131302117;

  public static final int stretch = 2131302127;

  public static final int submenuarrow = 2131302130;

  public static final int submit_area = 2131302133;

  public static final int supplier_tv = 2131302145;

  public static final int svStatusView = 2131302152;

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

  public static final int tb_keyboard = 2131302224;

  public static final int text = 2131302272;

  public static final int text2 = 2131302274;

  public static final int textSize = 2131302276;

  public static final int textSpacerNoButtons = 2131302277;

  public static final int textSpacerNoTitle = 2131302278;

  public static final int text_data_size = 2131302296;

  public static final int text_input_end_icon = 2131302304;

  public static final int text_input_error_icon = 2131302305;

  public static final int text_input_start_icon = 2131302306;

  public static final int text_view4 = 2131302316;

  public static final int text_view_rotate = 2131302317;

  public static final int text_view_scale = 2131302318;

  public static final int textinput_counter = 2131302319;

  public static final int textinput_error = 2131302320;

  public static final int textinput_helper_text = 2131302321;

  public static final int textinput_placeholder = 2131302322;

  public static final int textinput_prefix_text = 2131302323;

  public static final int textinput_suffix_text = 2131302324;

  public static final int time = 2131302333;

  public static final int timeApproveTV = 2131302334;

  public static final int timePicker = 2131302336;

  public static final int timeTV = 2131302337;

  public static final int timepicker = 2131302344;

  public static final int title = 2131302350;

  public static final int titleDividerNoCustom = 2131302352;

  public static final int title_bar = 2131302357;

  public static final int title_cl = 2131302360;

  public static final int title_template = 2131302372;

  public static final int toolbar = 2131302382;

  public static final int toolbar_title = 2131302383;

  public static final int top = 2131302384;

  public static final int topLayout = 2131302386;

  public static final int topLine = 2131302387;

  public static final int topPanel = 2131302388;

  public static final int topTitle = 2131302389;

  public static final int topToBottom = 2131302390;

  public static final int top_layout = 2131302391;

  public static final int top_title = 2131302393;

  public static final int top_view = 2131302395;

  public static final int touch_dismiss = 2131302400;

  public static final int touch_outside = 2131302401;

  public static final int traffic_event_address = 2131302402;

  public static final int traffic_event_layout = 2131302403;

  public static final int traffic_event_time = 2131302404;

  public static final int traffic_event_type = 2131302405;

  public static final int transition_current_scene = 2131302527;

  public static final int transition_layout_save = 2131302528;

  public static final int transition_position = 2131302529;

  public static final int transition_scene_layoutid_cache = 2131302530;

  public static final int transition_transform = 2131302531;

  public static final int triangle = 2131302541;

  public static final int tv = 2131302554;

  public static final int tvAgain = 2131302563;

  public static final int tvCamera = 2131302587;

  /**
   * tvCancel (2131302588) and tv_cancel (2131302993) are distinct constants, as are tvTitle and
   * tv_title.
   */
  public static final int tvCancel = 2131302588;

  public static final int tvClose = 2131302610;

  public static final int tvContent = 2131302619;

  public static final int tvDay = 2131302640;

  public static final int tvDay_lunar = 2131302641;

  public static final int tvDelete = 2131302642;

  public static final int tvEmpty = 2131302656;

  public static final int tvFile = 2131302668;

  public static final int tvFlashlight = 2131302675;

  public static final int tvFormAction = 2131302678;

  public static final int tvHintMessage = 2131302689;

  public static final int tvHoliday = 2131302691;

  public static final int tvIsMust = 2131302700;

  public static final int tvJieDiao = 2131302711;

  public static final int tvName = 2131302735;

  public static final int tvNotice = 2131302743;

  public static final int tvNumber = 2131302745;

  public static final int tvPageCount = 2131302762;

  public static final int tvPath = 2131302764;

  public static final int tvPhoto = 2131302778;

  public static final int tvSearchNull = 2131302820;

  public static final int tvSubTax = 2131302855;

  public static final int tvSubTotal = 2131302856;

  public static final int tvSure = 2131302859;

  public static final int tvTitle = 2131302880;

  public static final int tvTotalCount = 2131302890;

  public static final int tvUsePicture = 2131302906;

  public static final int tvUserName = 2131302910;

  public static final int tv_BT = 2131302923;

  public static final int tv_GNSS = 2131302926;

  public static final int tv_MCU = 2131302927;

  public static final int tv_PlayPause = 2131302928;

  public static final int tv_Quit = 2131302929;

  public static final int tv_Stop = 2131302930;

  public static final int tv_WIFI = 2131302931;

  public static final int tv_amount_type = 2131302950;

  public static final int tv_back = 2131302960;

  public static final int tv_bottom = 2131302988;

  public static final int tv_calendar_title = 2131302991;

  public static final int tv_cancel = 2131302993;

  public static final int tv_check_state = 2131303005;

  public static final int tv_check_true = 2131303006;

  public static final int tv_city_name = 2131303011;

  public static final int tv_city_name2 = 2131303012;

  public static final int tv_city_path = 2131303014;

  public static final int tv_cityname = 2131303015;

  public static final int tv_company = 2131303025;

  public static final int tv_company_payer_name = 2131303026;

  public static final int tv_company_seller_name = 2131303027;

  public static final int tv_confirm = 2131303028;

  public static final int tv_content = 2131303030;

  public static final int tv_date = 2131303044;

  public static final int tv_delete_all = 2131303050;

  public static final int tv_dept = 2131303057;

  public static final int tv_detail = 2131303061;

  public static final int tv_deviceName = 2131303066;

  public static final int tv_dialog_cancel = 2131303067;

  public static final int tv_dialog_content = 2131303068;

  public static final int tv_dialog_submit = 2131303069;

  public static final int tv_dialog_title = 2131303071;

  public static final int tv_download_all_city_list = 2131303073;

  public static final int tv_downloaded_city_list = 2131303074;

  public static final int tv_duration = 2131303077;

  public static final int tv_empty = 2131303081;

  public static final int tv_error = 2131303088;

  public static final int tv_event = 2131303090;

  public static final int tv_folder_name = 2131303106;

  public static final int tv_group_image_download = 2131303110;

  public static final int tv_group_image_download_layout = 2131303111;

  public static final int tv_group_image_undownload_layout = 2131303112;

  public static final int tv_group_name = 2131303113;

  public static final int tv_gujian = 2131303115;

  public static final int tv_id = 2131303183;

  public static final int tv_img_num = 2131303185;

  public static final int tv_invoice_code = 2131303192;

  public static final int tv_invoice_date = 2131303193;

  public static final int tv_invoice_money = 2131303194;

  public static final int tv_invoice_num = 2131303195;

  public static final int tv_invoice_type = 2131303200;

  public static final int tv_ip = 2131303201;

  public static final int tv_isGif = 2131303202;

  public static final int tv_item = 2131303213;

  public static final int tv_item_title = 2131303246;

  public static final int tv_line = 2131303266;

  public static final int tv_load_more_message = 2131303267;

  public static final int tv_location = 2131303268;

  public static final int tv_long_chart = 2131303269;

  public static final int tv_map_size = 2131303274;

  public static final int tv_merge_name = 2131303277;

  public static final int tv_mount = 2131303294;

  public static final int tv_msg_remind_delete = 2131303296;

  public static final int tv_musicStatus = 2131303299;

  public static final int tv_musicTime = 2131303300;

  public static final int tv_musicTotal = 2131303301;

  public static final int tv_name = 2131303306;

  public static final int tv_no_data = 2131303311;

  public static final int tv_offline_downloadcity_top_tip = 2131303319;

  public static final int tv_operate = 2131303320;

  public static final int tv_operate_and_progress = 2131303321;

  public static final int tv_operator = 2131303322;

  public static final int tv_pager_indicator = 2131303329;

  public static final int tv_path = 2131303331;

  public static final int tv_port = 2131303367;

  public static final int tv_preview_ok = 2131303370;

  public static final int tv_pro = 2131303375;

  public static final int tv_prompt = 2131303378;

  public static final int tv_read = 2131303380;

  public static final int tv_refresh = 2131303384;

  public static final int tv_reim_all_account = 2131303400;

  public static final int tv_reim_id = 2131303401;

  public static final int tv_reim_type = 2131303402;

  public static final int tv_right = 2131303406;

  public static final int tv_right2 = 2131303407;

  public static final int tv_rotate = 2131303412;

  public static final int tv_save = 2131303413;

  public static final int tv_search_again = 2131303417;

  public static final int tv_search_fail = 2131303418;

  public static final int tv_searched = 2131303419;

  public static final int tv_sign = 2131303444;

  public static final int tv_small = 2131303447;

  public static final int tv_state = 2131303454;

  public static final int tv_status = 2131303456;

  public static final int tv_submit_time = 2131303463;

  public static final int tv_sure = 2131303468;

  public static final int tv_tab_title = 2131303469;

  public static final int tv_tag_city = 2131303471;

  public static final int tv_tag_province = 2131303472;

  public static final int tv_text = 2131303481;

  public static final int tv_tip_downloaded = 2131303492;

  public static final int tv_tip_downloading = 2131303493;

  public static final int tv_tip_msg = 2131303494;

  public static final int tv_tip_title = 2131303495;

  public static final int tv_tip_update_time = 2131303496;

  public static final int tv_title = 2131303497;

  public static final int tv_title_camera = 2131303498;

  public static final int tv_type = 2131303509;

  public static final int tv_update_or_retry = 2131303513;

  public static final int tv_user = 2131303517;

  public static final int tv_week_01 = 2131303530;

  public static final int tv_week_02 = 2131303531;

  public static final int tv_week_03 = 2131303532;

  public static final int tv_week_04 = 2131303533;

  public static final int tv_week_05 = 2131303534;

  public static final int tv_week_06 = 2131303535;

  public static final int tv_week_07 = 2131303536;

  public static final int typeName = 2131303565;

  public static final int ucrop = 2131303567;

  public static final int ucrop_frame = 2131303568;

  public static final int ucrop_mulit_photobox = 2131303569;

  public static final int ucrop_photobox = 2131303570;

  public static final int ui_bsl_cancel_view = 2131303793;

  public static final int ui_bsl_line_view = 2131303794;

  public static final int ui_bsl_recycler_view = 2131303795;

  public static final int ui_custom_toast_content_view_1 = 2131303796;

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

  public static final int undown_layout = 2131303827;

  public static final int uniform = 2131303829;

  public static final int unlabeled = 2131303836;

  public static final int up = 2131303837;

  public static final int update_layout = 2131303843;

  public static final int updateall = 2131303845;

  public static final int useLogo = 2131303846;

  public static final int user_4 = 2131303849;

  public static final int vEnd = 2131303864;

  public static final int vStart = 2131303873;

  public static final int v_bottom_line = 2131303876;

  public static final int v_line = 2131303879;

  public static final int v_space = 2131303881;

  public static final int v_tag_city_line = 2131303882;

  public static final int v_tag_line0 = 2131303883;

  public static final int v_tag_line1 = 2131303884;

  public static final int v_tag_line2 = 2131303885;

  public static final int v_tag_province_line = 2131303886;

  public static final int vertical = 2131303897;

  public static final int vertical_only = 2131303899;

  public static final int video_view = 2131303904;

  public static final int view = 2131303905;

  public static final int viewPagerCalendar = 2131303914;

  public static final int view_empty = 2131303921;

  public static final int view_offset_helper = 2131303925;

  public static final int view_overlay = 2131303927;

  public static final int view_transition = 2131303930;

  public static final int view_tree_lifecycle_owner = 2131303931;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131303932;

  public static final int view_tree_saved_state_registry_owner = 2131303933;

  public static final int view_tree_view_model_store_owner = 2131303934;

  public static final int viewfinderView = 2131303937;

  public static final int visible = 2131303941;

  public static final int visible_removing_fragment_view_tag = 2131303942;

  public static final int vp_calendar = 2131303945;

  public static final int vv_divider = 2131303947;

  public static final int waterMarkGoup = 2131303949;

  public static final int wave_view = 2131303950;

  public static final int week = 2131303965;

  public static final int west = 2131303966;

  public static final int widow_bottom_tips_content_view = 2131303970;

  public static final int width = 2131303975;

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

  public static final int withText = 2131304261;

  public static final int with_icon = 2131304262;

  public static final int withinBounds = 2131304267;

  public static final int wrap = 2131304268;

  public static final int wrap_content = 2131304269;

  public static final int wrap_content_constrained = 2131304270;

  public static final int wrapper_controls = 2131304271;

  public static final int wrapper_reset_rotate = 2131304272;

  public static final int wrapper_rotate_by_angle = 2131304273;

  public static final int wrapper_states = 2131304274;

  public static final int x_left = 2131304277;

  public static final int x_right = 2131304278;

  public static final int xpopup_divider = 2131304279;

  public static final int xpopup_divider1 = 2131304280;

  public static final int xpopup_divider2 = 2131304281;

  public static final int year = 2131304282;

  /**
   * yes is the last field declared. At 2131304283 it sits 16179364 below Integer.MAX_VALUE, so it
   * still fits in an int.
   */
  public static final int yes = 2131304283;
}
