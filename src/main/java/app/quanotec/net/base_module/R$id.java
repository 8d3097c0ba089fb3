/*
 * Maps 851 names to int identifiers, one public static final int per name, so other code can refer
 * to an id by name instead of by number. The values rise strictly from the first field to the
 * last, in the same order as the names sorted by character code, so each name has its own number
 * and no two names share one. Nothing is computed or changed at run time, the class holds no state
 * beyond these constants, and no call order matters because there is nothing to call.
 */
package app.quanotec.net.base_module;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor created from
 * outside; every field is read statically, as R$id.ALT. Each initializer is a literal, so under
 * Java's rules each field is a constant variable. A class that reads one copies the number into
 * its own compiled code and may use it as a switch case label, so a renumbered field reaches such
 * readers only after they are compiled again.
 */
public final class R$id {
    /**
     * ALT holds the smallest value in the class, 2131296256. Every value is positive and nonzero,
     * so none can be confused with 0 or with -1, the value Android's View.NO_ID uses; code that
     * treats either of those as meaning no id cannot collide with any field here.
     */
    public static final int ALT = 2131296256;
    /**
     * The step from ALT (2131296256) to BOTTOM_END (2131296260) is 4, not 1. Numbers are not
     * handed out one per line, so no id may be found by adding its distance in this list to
     * another id.
     */
    public static final int BOTTOM_END = 2131296260;
    public static final int BOTTOM_START = 2131296261;
    /**
     * Capitalised names sort by character code, so BaseQuickAdapter_databinding_support comes
     * after BOTTOM_START: their second letters are 'O' (79) and 'a' (97). The four
     * BaseQuickAdapter_ fields are consecutive, 2131296262 through 2131296265.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296262;
    public static final int BaseQuickAdapter_dragging_support = 2131296263;
    public static final int BaseQuickAdapter_swiping_support = 2131296264;
    public static final int BaseQuickAdapter_viewholder_support = 2131296265;
    /**
     * CTRL sorts ahead of ChasingDots for the same reason: 'T' is 84 and 'h' is 104, so CTRL gets
     * 2131296266 and ChasingDots gets 2131296267.
     */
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
     * META is 2131296278 while FoldingCube just above it is 2131296275, a step of 3. MatchLayout
     * follows at 2131296279 because the 'E' in META (69) is below the 'a' in MatchLayout (97).
     */
    public static final int META = 2131296278;
    public static final int MatchLayout = 2131296279;
    public static final int MultiplePulse = 2131296280;
    public static final int MultiplePulseRing = 2131296281;
    public static final int NO_DEBUG = 2131296284;
    public static final int Pulse = 2131296285;
    public static final int PulseRing = 2131296286;
    public static final int RotatingCircle = 2131296288;
    public static final int RotatingPlane = 2131296289;
    /**
     * SHIFT, SHOW_ALL, SHOW_PATH, SHOW_PROGRESS and SYM run from 2131296291 to 2131296295 without
     * a break. SHIFT precedes the SHOW_ names because 'I' is below 'O', and SHOW_ALL precedes
     * SHOW_PATH because 'A' is below 'P'.
     */
    public static final int SHIFT = 2131296291;
    public static final int SHOW_ALL = 2131296292;
    public static final int SHOW_PATH = 2131296293;
    public static final int SHOW_PROGRESS = 2131296294;
    public static final int SYM = 2131296295;
    /**
     * Scale here and scale further down are separate fields because Java names are case-sensitive.
     * They hold 2131296296 and 2131301889, so the two spellings must not be swapped.
     */
    public static final int Scale = 2131296296;
    public static final int TOP_END = 2131296298;
    public static final int TOP_START = 2131296299;
    public static final int ThreeBounce = 2131296301;
    public static final int Translate = 2131296303;
    public static final int WanderingCubes = 2131296305;
    public static final int Wave = 2131296306;
    /**
     * _ll_temp (2131296308) sits between the capitalised names and the lowercase ones because '_'
     * is 95, above every capital letter (65 to 90) and below every lowercase letter (97 to 122).
     * accelerate follows at 2131296312.
     */
    public static final int _ll_temp = 2131296308;
    public static final int accelerate = 2131296312;
    public static final int accessibility_action_clickable_span = 2131296313;
    /**
     * The thirty-two accessibility_custom_action_ fields are consecutive, 2131296314 through
     * 2131296345, but they are ordered as text, so _10 comes right after _1. The suffix is
     * therefore no offset: _0 plus 10 gives 2131296324, which is accessibility_custom_action_18,
     * not _10 (2131296316).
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
     * action0 comes before actionDown because the digit '0' (48) is below 'D' (68), giving
     * 2131296350 and 2131296352.
     */
    public static final int action0 = 2131296350;
    public static final int actionDown = 2131296352;
    public static final int actionDownUp = 2131296353;
    public static final int actionUp = 2131296354;
    /**
     * action_bar follows actionUp because '_' (95) is above 'U' (85). From here through
     * action_image the eleven values run unbroken from 2131296355 to 2131296365, and
     * action_menu_divider then skips to 2131296367.
     */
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
    /**
     * activity_chooser_view_content jumps to 2131296383 from 2131296374 on actions, a step of 9,
     * and add follows at 2131296404, a step of 21. The distance between neighbouring names says
     * nothing about how the names relate.
     */
    public static final int activity_chooser_view_content = 2131296383;
    public static final int add = 2131296404;
    public static final int adjacent = 2131296426;
    public static final int alertTitle = 2131296454;
    public static final int aligned = 2131296455;
    public static final int all = 2131296456;
    public static final int allStates = 2131296458;
    public static final int always = 2131296461;
    public static final int alwaysAllow = 2131296462;
    public static final int alwaysDisallow = 2131296463;
    public static final int androidx_window_activity_scope = 2131296476;
    public static final int animateToEnd = 2131296477;
    public static final int animateToStart = 2131296478;
    public static final int animation_view = 2131296479;
    public static final int antiClockwise = 2131296480;
    public static final int anticipate = 2131296481;
    /**
     * The seven app_ fields are consecutive, 2131296515 through 2131296521. app_cancel sorts first
     * because 'c' is below every other first letter after the underscore in this run.
     */
    public static final int app_cancel = 2131296515;
    public static final int app_collect_popup_cancel = 2131296516;
    public static final int app_collect_popup_del = 2131296517;
    public static final int app_collect_popup_download = 2131296518;
    public static final int app_collect_popup_title = 2131296519;
    public static final int app_download_map = 2131296520;
    public static final int app_title = 2131296521;
    /**
     * arc is 2131296589, a step of 68 from app_title's 2131296521; steps between neighbours range
     * from 1 to well over a thousand in this class.
     */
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
    public static final int barrier = 2131296635;
    public static final int baseline = 2131296637;
    /**
     * The thirteen bds fields run unbroken from 2131296639 to 2131296651. bdsDisconnect
     * (2131296647) precedes bdsDisconnect_white (2131296648) because a name that is a prefix of
     * another sorts first.
     */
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
    public static final int blocking = 2131296670;
    public static final int bottom = 2131296671;
    public static final int bottomPopupContainer = 2131296675;
    public static final int bottomToTop = 2131296676;
    public static final int bounce = 2131296683;
    /**
     * btn_done4 is btn_done plus 1 (2131296729) and btn_down5 is btn_down plus 1 (2131296731), but
     * the digits in these names are not offsets: btn_done plus 4 would be 2131296732, which no
     * field here holds.
     */
    public static final int btn_cancel = 2131296722;
    public static final int btn_commit = 2131296724;
    public static final int btn_done = 2131296728;
    public static final int btn_done4 = 2131296729;
    public static final int btn_down = 2131296730;
    public static final int btn_down5 = 2131296731;
    public static final int btn_search_again = 2131296748;
    public static final int btn_up = 2131296753;
    public static final int bubbleContainer = 2131296756;
    public static final int buttonPanel = 2131296759;
    public static final int callMeasure = 2131296768;
    public static final int camera = 2131296769;
    public static final int cancel_action = 2131296775;
    public static final int cancel_button = 2131296776;
    public static final int carryVelocity = 2131296792;
    /**
     * centerPopupContainer (2131296827) sorts before center_horizontal (2131296828) because 'P'
     * (80) is below '_' (95). center_vertical then skips to 2131296831.
     */
    public static final int center = 2131296823;
    public static final int centerCrop = 2131296824;
    public static final int centerInside = 2131296825;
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
    public static final int classic = 2131296985;
    public static final int clear_text = 2131296986;
    public static final int clickLink = 2131296987;
    public static final int clip_horizontal = 2131296989;
    public static final int clip_vertical = 2131296990;
    public static final int clockwise = 2131296992;
    public static final int closest = 2131296996;
    public static final int collapseActionView = 2131296999;
    public static final int compassView = 2131297021;
    public static final int compress = 2131297025;
    /**
     * The ten config_ fields run unbroken from 2131297029 to 2131297038, and each plain name is
     * directly followed by its suffixed one. For example, config_ip is 2131297029 and config_ip5
     * is 2131297030.
     */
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
    public static final int confirm_button = 2131297042;
    public static final int constraint = 2131297048;
    public static final int container = 2131297057;
    public static final int content = 2131297058;
    public static final int contentPanel = 2131297060;
    public static final int content_text = 2131297067;
    public static final int contiguous = 2131297069;
    public static final int continuousVelocity = 2131297070;
    /**
     * coordinator (2131297072) precedes cos (2131297073) because their third letters are 'o' (111)
     * and 's' (115). counterclockwise then jumps to 2131297086.
     */
    public static final int coordinator = 2131297072;
    public static final int cos = 2131297073;
    public static final int counterclockwise = 2131297086;
    public static final int cradle = 2131297088;
    public static final int currentState = 2131297106;
    public static final int custom = 2131297107;
    public static final int customPanel = 2131297108;
    /**
     * customWaterMark, customWaterMark2 and customWaterMark3 hold 2131297109, 2131297110 and
     * 2131297111. Here the plain name plus 1 does give the 2 variant, but only because of how
     * these three happen to sort.
     */
    public static final int customWaterMark = 2131297109;
    public static final int customWaterMark2 = 2131297110;
    public static final int customWaterMark3 = 2131297111;
    public static final int custom_tab_container = 2131297112;
    public static final int custom_tab_icon = 2131297113;
    public static final int custom_tab_text = 2131297114;
    public static final int cut = 2131297116;
    public static final int cycle = 2131297117;
    public static final int date_picker_actions = 2131297121;
    public static final int decelerate = 2131297130;
    public static final int decelerateAndComplete = 2131297131;
    public static final int decor_content_parent = 2131297132;
    public static final int default_activity_button = 2131297133;
    public static final int deltaRelative = 2131297141;
    public static final int design_bottom_sheet = 2131297162;
    public static final int design_menu_item_action_area = 2131297163;
    public static final int design_menu_item_action_area_stub = 2131297164;
    public static final int design_menu_item_text = 2131297165;
    public static final int design_navigation_view = 2131297166;
    public static final int dialog_button = 2131297174;
    public static final int disableHome = 2131297236;
    public static final int disjoint = 2131297243;
    public static final int download_city_list_item_container = 2131297261;
    public static final int download_layout = 2131297263;
    public static final int downloadall = 2131297264;
    /**
     * From dragAnticlockwise through dropdown_menu the eleven values run unbroken, 2131297271 to
     * 2131297281. The drag names sort by the letter after "drag", not by direction, so dragDown
     * precedes dragLeft.
     */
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
    /**
     * easeIn (2131297284) precedes easeInOut (2131297285) as its prefix. east (2131297287) follows
     * easeOut because the fourth letters are 'e' (101) and 't' (116).
     */
    public static final int easeIn = 2131297284;
    public static final int easeInOut = 2131297285;
    public static final int easeOut = 2131297286;
    /**
     * east, north, south and west hold 2131297287, 2131300289, 2131302029 and 2131303966. Their
     * numeric order follows spelling, not direction, so comparing two of them says nothing about
     * orientation.
     */
    public static final int east = 2131297287;
    public static final int edge = 2131297310;
    public static final int edit_query = 2131297317;
    public static final int edit_text_id = 2131297318;
    public static final int elastic = 2131297320;
    public static final int embed = 2131297322;
    public static final int end = 2131297331;
    public static final int endToStart = 2131297334;
    public static final int end_padder = 2131297335;
    public static final int enterAlways = 2131297337;
    public static final int enterAlwaysCollapsed = 2131297338;
    public static final int et_input = 2131297376;
    public static final int exitUntilCollapsed = 2131297402;
    public static final int expand_activities_button = 2131297403;
    public static final int expanded_menu = 2131297405;
    public static final int fade = 2131297424;
    /**
     * fill_vertical (2131297481) comes before filled (2131297482) because '_' (95) is below 'e'
     * (101). The four fill names are consecutive from 2131297479.
     */
    public static final int fill = 2131297479;
    public static final int fill_horizontal = 2131297480;
    public static final int fill_vertical = 2131297481;
    public static final int filled = 2131297482;
    public static final int first_image = 2131297488;
    public static final int fitCenter = 2131297490;
    public static final int fitEnd = 2131297491;
    public static final int fitStart = 2131297492;
    public static final int fitXY = 2131297494;
    public static final int fixed = 2131297495;
    public static final int fl_content = 2131297507;
    public static final int flip = 2131297519;
    public static final int floating = 2131297520;
    public static final int folder_list = 2131297527;
    public static final int forever = 2131297535;
    public static final int fragment_container_view_tag = 2131297540;
    public static final int fragment_content = 2131297541;
    public static final int frost = 2131297562;
    public static final int fullPopupContainer = 2131297579;
    public static final int fullscreen_header = 2131297580;
    public static final int ghost_view = 2131297585;
    public static final int ghost_view_holder = 2131297586;
    public static final int glide_custom_view_target_tag = 2131297588;
    public static final int gone = 2131297591;
    public static final int grid = 2131297594;
    public static final int group_divider = 2131297596;
    public static final int hardware = 2131297618;
    public static final int header_title = 2131297632;
    public static final int height = 2131297633;
    public static final int hide_ime_id = 2131297634;
    public static final int home = 2131297647;
    public static final int homeAsUp = 2131297648;
    public static final int home_container = 2131297649;
    public static final int honorRequest = 2131297658;
    public static final int horizontal_only = 2131297660;
    public static final int icon = 2131297686;
    public static final int icon_group = 2131297692;
    /**
     * The six id_ fields are consecutive, 2131297695 through 2131297700, and
     * id_tag_autolayout_margin, padding and size are ordered by their last word.
     */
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
    public static final int image_num = 2131297717;
    public static final int img_download_state = 2131297731;
    public static final int img_operate = 2131297735;
    public static final int immediateStop = 2131297739;
    public static final int included = 2131297744;
    public static final int indeterminate = 2131297746;
    public static final int info = 2131297749;
    public static final int infowindow_description = 2131297754;
    public static final int infowindow_title = 2131297755;
    public static final int invisible = 2131297773;
    public static final int inward = 2131297778;
    /**
     * italic is 2131297798 and item_touch_helper_previous_elevation is 2131299133, a step of 1335
     * between neighbouring names.
     */
    public static final int italic = 2131297798;
    public static final int item_touch_helper_previous_elevation = 2131299133;
    public static final int ivBack = 2131299288;
    public static final int ivFlashlight = 2131299315;
    public static final int iv_back = 2131299383;
    public static final int iv_download_status = 2131299402;
    public static final int iv_group_image = 2131299409;
    public static final int iv_group_image_download = 2131299410;
    public static final int iv_icon = 2131299418;
    public static final int iv_image = 2131299419;
    public static final int iv_left = 2131299447;
    public static final int iv_picture = 2131299466;
    public static final int iv_play = 2131299467;
    public static final int iv_question = 2131299472;
    public static final int iv_setting = 2131299486;
    public static final int iv_status = 2131299491;
    public static final int iv_type = 2131299500;
    /**
     * iv_visiable and iv_visiable_2 are adjacent at 2131299505 and 2131299506; the shorter name
     * sorts first as a prefix of the longer.
     */
    public static final int iv_visiable = 2131299505;
    public static final int iv_visiable_2 = 2131299506;
    public static final int iv_xinhao = 2131299508;
    /**
     * jinru, jinru1 and jinru2 hold 2131299509, 2131299510 and 2131299511.
     */
    public static final int jinru = 2131299509;
    public static final int jinru1 = 2131299510;
    public static final int jinru2 = 2131299511;
    public static final int jumpToEnd = 2131299514;
    public static final int jumpToStart = 2131299515;
    public static final int labeled = 2131299527;
    public static final int layout = 2131299531;
    public static final int left = 2131299625;
    public static final int leftToRight = 2131299626;
    public static final int left_back = 2131299627;
    public static final int legacy = 2131299632;
    /**
     * line, line1 and line3 hold 2131299668, 2131299669 and 2131299671; no field here holds
     * 2131299670, so line3 is not line1 plus 1 or line plus 3.
     */
    public static final int line = 2131299668;
    public static final int line1 = 2131299669;
    public static final int line3 = 2131299671;
    public static final int linear = 2131299685;
    public static final int listMode = 2131299698;
    public static final int list_item = 2131299699;
    public static final int ll = 2131299704;
    public static final int ll_check = 2131299817;
    public static final int ll_connected = 2131299823;
    public static final int ll_loading = 2131299857;
    public static final int ll_loc_info = 2131299858;
    public static final int ll_msg_remind_main = 2131299865;
    public static final int ll_offline_downloadcity_bottom_view = 2131299868;
    public static final int ll_recommend = 2131299879;
    public static final int ll_root = 2131299884;
    public static final int ll_status = 2131299894;
    /**
     * The three load_more_ fields are consecutive, 2131299919 to 2131299921, ordered end, fail,
     * loading by spelling.
     */
    public static final int load_more_load_end_view = 2131299919;
    public static final int load_more_load_fail_view = 2131299920;
    public static final int load_more_loading_view = 2131299921;
    public static final int loading = 2131299923;
    public static final int loading_process_dialog_progressBar = 2131299928;
    public static final int loading_progress = 2131299929;
    public static final int loading_text = 2131299931;
    public static final int loadview = 2131299932;
    public static final int locale = 2131299934;
    public static final int logoView = 2131299936;
    public static final int longImg = 2131299937;
    public static final int lottie_layer_name = 2131299942;
    public static final int ltr = 2131299945;
    public static final int m3_side_sheet = 2131299948;
    public static final int mapView = 2131299958;
    public static final int mapWaterMark = 2131299959;
    /**
     * margin and its four variants run from 2131299960 to 2131299964 in the order Bottom, Left,
     * Right, Top, which is alphabetical, not the order of sides around a view.
     */
    public static final int margin = 2131299960;
    public static final int marginBottom = 2131299961;
    public static final int marginLeft = 2131299962;
    public static final int marginRight = 2131299963;
    public static final int marginTop = 2131299964;
    public static final int marquee = 2131299969;
    public static final int masked = 2131299973;
    public static final int match_constraint = 2131299974;
    public static final int match_parent = 2131299975;
    /**
     * The twenty material_ fields are consecutive, 2131299976 to 2131299995, and the run continues
     * unbroken through matrix, maxHeight, maxWidth and media_actions up to 2131299999.
     */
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
    public static final int message = 2131300008;
    public static final int middle = 2131300061;
    public static final int minHeight = 2131300064;
    public static final int minWidth = 2131300065;
    public static final int mini = 2131300066;
    public static final int month_grid = 2131300079;
    public static final int month_navigation_bar = 2131300080;
    public static final int month_navigation_fragment_toggle = 2131300081;
    public static final int month_navigation_next = 2131300082;
    public static final int month_navigation_previous = 2131300083;
    public static final int month_title = 2131300084;
    public static final int motion_base = 2131300085;
    /**
     * The twenty-three mtrl_ fields run unbroken from 2131300212 to 2131300234, and multiply
     * follows at 2131300235.
     */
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
    /**
     * The seven navigation_ fields are consecutive, 2131300251 through 2131300257.
     */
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
    public static final int noState = 2131300281;
    public static final int no_search_result_tv = 2131300285;
    public static final int none = 2131300286;
    public static final int normal = 2131300288;
    public static final int north = 2131300289;
    public static final int notification_background = 2131300290;
    public static final int notification_main_column = 2131300291;
    public static final int notification_main_column_container = 2131300292;
    /**
     * off (2131300306) sorts first as a prefix, and the five offline_ fields follow unbroken up to
     * 2131300311.
     */
    public static final int off = 2131300306;
    public static final int offline_allcity_container = 2131300307;
    public static final int offline_download_complete_city_list = 2131300308;
    public static final int offline_downloadcity_container = 2131300309;
    public static final int offline_downloadcity_list = 2131300310;
    public static final int offline_downloadcity_tv = 2131300311;
    public static final int on = 2131300331;
    public static final int operate_layout = 2131300338;
    public static final int other_dev = 2131300369;
    public static final int outline = 2131300375;
    public static final int outward = 2131300377;
    public static final int overshoot = 2131300378;
    public static final int packed = 2131300379;
    /**
     * padding and its four variants mirror the margin group: 2131300380 to 2131300384 in the order
     * Bottom, Left, Right, Top.
     */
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
    public static final int password_toggle = 2131300402;
    public static final int path = 2131300403;
    public static final int pathRelative = 2131300404;
    /**
     * pauseall is 2131300458 and percent is 2131300954, a step of 496.
     */
    public static final int pauseall = 2131300458;
    public static final int percent = 2131300954;
    public static final int photoViewContainer = 2131301048;
    /**
     * The picture_ fields are not consecutive: picture_left_back is 2131301062 and
     * picture_recycler is 2131301064, and picture_title is 2131301067 after picture_right's
     * 2131301065.
     */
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
    public static final int pop_layout = 2131301082;
    public static final int popular = 2131301103;
    public static final int position = 2131301109;
    public static final int positionPopupContainer = 2131301110;
    public static final int postLayout = 2131301116;
    /**
     * The five pr_ fields are consecutive, 2131301188 to 2131301192.
     */
    public static final int pr_image_value_view = 2131301188;
    public static final int pr_left_rotate_view = 2131301189;
    public static final int pr_right_rotate_view = 2131301190;
    public static final int pr_tv_cancel = 2131301191;
    public static final int pr_tv_ok = 2131301192;
    public static final int pressed = 2131301215;
    public static final int previewView = 2131301216;
    public static final int preview_image = 2131301217;
    public static final int preview_pager = 2131301218;
    public static final int progress_bar_h = 2131301427;
    public static final int progress_bar_mine = 2131301428;
    public static final int progress_circular = 2131301429;
    public static final int progress_horizontal = 2131301430;
    public static final int province_download_list = 2131301434;
    public static final int radio = 2131301522;
    public static final int recommend_list = 2131301549;
    public static final int rectangles = 2131301551;
    public static final int recyclerView = 2131301561;
    public static final int repeat = 2131301650;
    public static final int report_drawn = 2131301651;
    public static final int resetConnect = 2131301653;
    public static final int restart = 2131301655;
    public static final int reverse = 2131301659;
    public static final int reverseSawtooth = 2131301660;
    public static final int right = 2131301663;
    public static final int rightToLeft = 2131301666;
    public static final int right_icon = 2131301672;
    public static final int right_side = 2131301675;
    public static final int rl_bottom = 2131301694;
    /**
     * rl_configure_1 through rl_configure_5 hold 2131301697 to 2131301701, so here rl_configure_1
     * plus 4 equals rl_configure_5. That holds only while no other name sorts between them.
     */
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
    public static final int rl_titlebar_container = 2131301760;
    public static final int rl_zhanghao = 2131301767;
    public static final int rounded = 2131301776;
    public static final int row_index_key = 2131301777;
    public static final int rtl = 2131301781;
    public static final int rv_bluetooth = 2131301807;
    public static final int rv_connected_dev = 2131301820;
    public static final int save_non_transition_alpha = 2131301885;
    public static final int save_overlay_view = 2131301886;
    public static final int sawtooth = 2131301888;
    public static final int scale = 2131301889;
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
    /**
     * search_failed is 2131301909 and search_go_btn is 2131301911, a step of 2. Inside the long
     * search_ run the values are therefore not all consecutive.
     */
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
    public static final int select_dialog_listview = 2131301949;
    public static final int selected = 2131301951;
    public static final int selection_type = 2131301953;
    /**
     * The twenty-five sensors names run unbroken from 2131301961 to 2131301985. All
     * sensors_analytics_ names come before the sensorsdata_ ones because '_' (95) is below 'd'
     * (100).
     */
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
    /**
     * sharedValueSet and sharedValueUnset are adjacent at 2131301995 and 2131301996.
     */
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
    public static final int standard = 2131302065;
    public static final int start = 2131302075;
    public static final int startHorizontal = 2131302077;
    public static final int startToEnd = 2131302079;
    public static final int startVertical = 2131302080;
    public static final int staticLayout = 2131302090;
    public static final int staticPostLayout = 2131302091;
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
    public static final int tabMode = 2131302172;
    /**
     * The tag_ fields run 2131302207 to 2131302213, then skip to 2131302215 for
     * tag_screen_reader_focusable, then continue to 2131302220.
     */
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
    public static final int textSize = 2131302276;
    public static final int textSpacerNoButtons = 2131302277;
    public static final int textSpacerNoTitle = 2131302278;
    public static final int text_data_size = 2131302296;
    public static final int text_input_end_icon = 2131302304;
    public static final int text_input_error_icon = 2131302305;
    public static final int text_input_start_icon = 2131302306;
    public static final int text_view4 = 2131302316;
    /**
     * The six textinput_ fields are consecutive, 2131302319 to 2131302324.
     */
    public static final int textinput_counter = 2131302319;
    public static final int textinput_error = 2131302320;
    public static final int textinput_helper_text = 2131302321;
    public static final int textinput_placeholder = 2131302322;
    public static final int textinput_prefix_text = 2131302323;
    public static final int textinput_suffix_text = 2131302324;
    public static final int time = 2131302333;
    public static final int title = 2131302350;
    public static final int titleDividerNoCustom = 2131302352;
    public static final int title_template = 2131302372;
    public static final int top = 2131302384;
    public static final int topPanel = 2131302388;
    public static final int topToBottom = 2131302390;
    public static final int top_layout = 2131302391;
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
    public static final int tvFlashlight = 2131302675;
    /**
     * tv_BT, tv_GNSS, tv_MCU, tv_PlayPause, tv_Quit, tv_Stop and tv_WIFI (2131302923 to
     * 2131302931) come before tv_cancel (2131302993) because a capital letter after the underscore
     * is below any lowercase one.
     */
    public static final int tv_BT = 2131302923;
    public static final int tv_GNSS = 2131302926;
    public static final int tv_MCU = 2131302927;
    public static final int tv_PlayPause = 2131302928;
    public static final int tv_Quit = 2131302929;
    public static final int tv_Stop = 2131302930;
    public static final int tv_WIFI = 2131302931;
    public static final int tv_cancel = 2131302993;
    public static final int tv_cityname = 2131303015;
    public static final int tv_confirm = 2131303028;
    public static final int tv_content = 2131303030;
    public static final int tv_delete_all = 2131303050;
    public static final int tv_deviceName = 2131303066;
    public static final int tv_dialog_cancel = 2131303067;
    public static final int tv_dialog_content = 2131303068;
    public static final int tv_dialog_submit = 2131303069;
    public static final int tv_dialog_title = 2131303071;
    public static final int tv_download_all_city_list = 2131303073;
    public static final int tv_downloaded_city_list = 2131303074;
    public static final int tv_duration = 2131303077;
    public static final int tv_empty = 2131303081;
    public static final int tv_folder_name = 2131303106;
    public static final int tv_group_image_download = 2131303110;
    public static final int tv_group_image_download_layout = 2131303111;
    public static final int tv_group_image_undownload_layout = 2131303112;
    public static final int tv_group_name = 2131303113;
    public static final int tv_gujian = 2131303115;
    public static final int tv_id = 2131303183;
    public static final int tv_img_num = 2131303185;
    public static final int tv_ip = 2131303201;
    public static final int tv_isGif = 2131303202;
    public static final int tv_long_chart = 2131303269;
    public static final int tv_map_size = 2131303274;
    public static final int tv_mount = 2131303294;
    public static final int tv_msg_remind_delete = 2131303296;
    public static final int tv_musicStatus = 2131303299;
    public static final int tv_musicTime = 2131303300;
    public static final int tv_musicTotal = 2131303301;
    public static final int tv_no_data = 2131303311;
    public static final int tv_offline_downloadcity_top_tip = 2131303319;
    public static final int tv_operate = 2131303320;
    public static final int tv_operate_and_progress = 2131303321;
    public static final int tv_pager_indicator = 2131303329;
    public static final int tv_port = 2131303367;
    public static final int tv_preview_ok = 2131303370;
    public static final int tv_prompt = 2131303378;
    public static final int tv_refresh = 2131303384;
    public static final int tv_rotate = 2131303412;
    public static final int tv_save = 2131303413;
    public static final int tv_search_again = 2131303417;
    public static final int tv_search_fail = 2131303418;
    public static final int tv_searched = 2131303419;
    public static final int tv_sign = 2131303444;
    public static final int tv_status = 2131303456;
    public static final int tv_text = 2131303481;
    public static final int tv_tip_downloaded = 2131303492;
    public static final int tv_tip_downloading = 2131303493;
    public static final int tv_title = 2131303497;
    public static final int tv_title_camera = 2131303498;
    public static final int tv_update_or_retry = 2131303513;
    public static final int tv_user = 2131303517;
    /**
     * unchecked is 2131303825, a step of 308 from tv_user's 2131303517.
     */
    public static final int unchecked = 2131303825;
    public static final int undown_layout = 2131303827;
    public static final int uniform = 2131303829;
    public static final int unlabeled = 2131303836;
    public static final int up = 2131303837;
    public static final int update_layout = 2131303843;
    public static final int updateall = 2131303845;
    public static final int useLogo = 2131303846;
    public static final int user_4 = 2131303849;
    public static final int vertical_only = 2131303899;
    public static final int video_view = 2131303904;
    public static final int view = 2131303905;
    public static final int view_offset_helper = 2131303925;
    public static final int view_transition = 2131303930;
    /**
     * The four view_tree_ fields are consecutive, 2131303931 to 2131303934.
     */
    public static final int view_tree_lifecycle_owner = 2131303931;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131303932;
    public static final int view_tree_saved_state_registry_owner = 2131303933;
    public static final int view_tree_view_model_store_owner = 2131303934;
    public static final int viewfinderView = 2131303937;
    public static final int visible = 2131303941;
    public static final int visible_removing_fragment_view_tag = 2131303942;
    public static final int vv_divider = 2131303947;
    public static final int waterMarkGoup = 2131303949;
    public static final int wave_view = 2131303950;
    public static final int west = 2131303966;
    /**
     * width (2131303975), withText (2131304261), with_icon (2131304262) and withinBounds
     * (2131304267) sort by the character after "with": 'T' (84) is below '_' (95), which is below
     * 'i' (105).
     */
    public static final int width = 2131303975;
    public static final int withText = 2131304261;
    public static final int with_icon = 2131304262;
    public static final int withinBounds = 2131304267;
    public static final int wrap = 2131304268;
    public static final int wrap_content = 2131304269;
    public static final int wrap_content_constrained = 2131304270;
    public static final int x_left = 2131304277;
    public static final int x_right = 2131304278;
    /**
     * xpopup_divider, xpopup_divider1 and xpopup_divider2 hold 2131304279, 2131304280 and
     * 2131304281.
     */
    public static final int xpopup_divider = 2131304279;
    public static final int xpopup_divider1 = 2131304280;
    public static final int xpopup_divider2 = 2131304281;
    /**
     * yes holds the largest value, 2131304283, which is 8027 above ALT and 16179364 below
     * Integer.MAX_VALUE. Subtracting one field from another here therefore always fits in an int.
     */
    public static final int yes = 2131304283;

    /**
     * No code in this class calls this constructor, and being private it cannot be called from
     * outside, so R$id is only ever used through its static fields.
     */
    private R$id() {
    }
}
