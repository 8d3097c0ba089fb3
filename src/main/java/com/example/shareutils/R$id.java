/*
 * Holds a fixed table of named int identifiers as public static final constants, with no methods,
 * no instance state and nothing that changes at run time. Other code reads a field such as
 * R$id.title to get its number and uses it as a lookup key. Each field's value is strictly greater
 * than the one above it, from 0x7f090001 at the top to 0x7f091f5a at the bottom, so no two fields
 * share a number. The fields are listed in plain String.compareTo order, which puts upper-case
 * names first, then names starting with an underscore, then lower-case names.
 */
package com.example.shareutils;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated and serves purely as a namespace for the constants below. Every field is a
 * compile-time constant because it is static, final, of type int and set from a literal. The Java
 * compiler therefore copies each value straight into any class that reads it. If a number here is
 * changed, classes compiled against the old value keep the old number until they are recompiled
 * too, and nothing fails at run time to show the mismatch.
 */
public final class R$id {
    /**
     * The upper-case names in this first run are separate fields from their lower-case look-alikes
     * further down, because Java identifiers are case-sensitive. BOTTOM is 0x7f090003 while bottom
     * is 0x7f09019f, so swapping one for the other compiles without complaint but yields a
     * different key. The same holds for LEFT and left, RIGHT and right, TOP and top, NONE and
     * none, NORMAL and normal, and TRIANGLE and triangle.
     */
    public static final int BLOCK = 0x7f090001;
    public static final int BOTH = 0x7f090002;
    public static final int BOTTOM = 0x7f090003;
    public static final int BOTTOM_END = 0x7f090004;
    public static final int BOTTOM_START = 0x7f090005;
    /**
     * These four BaseQuickAdapter_ fields hold the consecutive values 0x7f090006 through
     * 0x7f090009. They sit after the all-capital names and before FixedBehind because, after the
     * shared first letter, a lower-case 'a' (0x61) sorts above capital 'O' (0x4F) and below
     * capital 'i' in "Fi" does not apply, so BOTTOM_START comes first and FixedBehind follows on
     * its own first letter.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f090006;
    public static final int BaseQuickAdapter_dragging_support = 0x7f090007;
    public static final int BaseQuickAdapter_swiping_support = 0x7f090008;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090009;
    /**
     * FixedBehind and FixedFront are adjacent in value (0x7f090011 and 0x7f090012). Any switch
     * that lists both needs separate case labels, since the values differ by exactly one and never
     * coincide.
     */
    public static final int FixedBehind = 0x7f090011;
    public static final int FixedFront = 0x7f090012;
    public static final int LEFT = 0x7f090015;
    public static final int MatchLayout = 0x7f090017;
    public static final int NONE = 0x7f09001a;
    public static final int NORMAL = 0x7f09001b;
    public static final int NO_DEBUG = 0x7f09001c;
    public static final int RIGHT = 0x7f09001f;
    public static final int SELECT = 0x7f090022;
    public static final int SHOW_ALL = 0x7f090024;
    public static final int SHOW_PATH = 0x7f090025;
    public static final int SHOW_PROGRESS = 0x7f090026;
    /**
     * Scale here (0x7f090028) and scale further down (0x7f091601) are distinct constants. The
     * capitalised form sorts among the upper-case names because 'S' (0x53) is below every
     * lower-case letter.
     */
    public static final int Scale = 0x7f090028;
    public static final int TOP = 0x7f090029;
    public static final int TOP_END = 0x7f09002a;
    public static final int TOP_START = 0x7f09002b;
    public static final int TRIANGLE = 0x7f09002c;
    public static final int Translate = 0x7f09002f;
    /**
     * A leading underscore is a legal Java identifier start. Since '_' is 0x5F, above every
     * capital letter and below every lower-case one, _ll_temp falls between Translate and
     * accelerate both in the listing and in value (0x7f090034, between 0x7f09002f and 0x7f090038).
     */
    public static final int _ll_temp = 0x7f090034;
    public static final int accelerate = 0x7f090038;
    /**
     * accessibility_action_clickable_span (0x7f090039) directly precedes the custom-action run,
     * whose first entry is 0x7f09003a.
     */
    public static final int accessibility_action_clickable_span = 0x7f090039;
    /**
     * The 32 accessibility_custom_action_ fields occupy one unbroken run from 0x7f09003a to
     * 0x7f090059, but they are ordered by string comparison, not by their numeric suffix. The
     * value for action n therefore cannot be computed as accessibility_custom_action_0 + n. For
     * example, 0x7f09003a + 2 = 0x7f09003c, which is accessibility_custom_action_10, while
     * accessibility_custom_action_2 is 0x7f090046, placed right after _19 at 0x7f090045. Code that
     * walks these by index needs an explicit array of the fields rather than arithmetic.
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
    /**
     * action0 (0x7f09005e) is a separate name from the later action_ fields. The digit '0' (0x30)
     * sorts before capital 'D' in actionDown and before '_', which is why action0 comes first in
     * both name and value.
     */
    public static final int action0 = 0x7f09005e;
    public static final int actionDown = 0x7f090060;
    public static final int actionDownUp = 0x7f090061;
    public static final int actionUp = 0x7f090062;
    /**
     * The action_bar through action_bar_title fields run consecutively from 0x7f090063 to
     * 0x7f090069. Names that extend action_bar with '_' follow the bare action_bar, because a
     * prefix always sorts before its longer forms under String.compareTo.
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
    public static final int agentIV = 0x7f0900b1;
    public static final int alertTitle = 0x7f0900c6;
    public static final int aligned = 0x7f0900c7;
    public static final int allStates = 0x7f0900ca;
    public static final int all_payee_mode = 0x7f0900cc;
    public static final int always = 0x7f0900cd;
    public static final int amount = 0x7f0900d3;
    public static final int amountLayout = 0x7f0900d4;
    public static final int animateToEnd = 0x7f0900dd;
    public static final int animateToStart = 0x7f0900de;
    public static final int antiClockwise = 0x7f0900e0;
    public static final int anticipate = 0x7f0900e1;
    /**
     * apply_person (0x7f090128) is a different constant from rela_apply_person (0x7f0914fa).
     * Shared words inside a name say nothing about closeness of value; only the whole name's sort
     * position does.
     */
    public static final int apply_person = 0x7f090128;
    public static final int apply_status = 0x7f09012e;
    /**
     * approve and the three approve-prefixed camel-case fields that follow form a run from
     * 0x7f090142 to 0x7f090145. approve_record (0x7f09014b) comes after them because '_' sorts
     * above every capital letter.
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
    public static final int back = 0x7f090168;
    public static final int barrier = 0x7f09017b;
    public static final int baseline = 0x7f09017d;
    public static final int beginning = 0x7f09018d;
    public static final int bestChoice = 0x7f09018e;
    public static final int blocking = 0x7f09019e;
    /**
     * bottom is 0x7f09019f, far from BOTTOM at 0x7f090003, so the two are never interchangeable.
     * bottomLine and bottomPopupContainer follow at 0x7f0901a2 and 0x7f0901a3.
     */
    public static final int bottom = 0x7f09019f;
    public static final int bottomLine = 0x7f0901a2;
    public static final int bottomPopupContainer = 0x7f0901a3;
    public static final int bounce = 0x7f0901ab;
    public static final int btRight = 0x7f0901bb;
    public static final int btSave = 0x7f0901bc;
    /**
     * btnCancel (0x7f0901bf) and btnSubmit (0x7f0901c1) use camel case, while btn_left and
     * btn_right below use underscores. The two spellings are unrelated fields with their own
     * numbers.
     */
    public static final int btnCancel = 0x7f0901bf;
    public static final int btnSubmit = 0x7f0901c1;
    public static final int btn_left = 0x7f0901df;
    public static final int btn_right = 0x7f0901eb;
    public static final int bubbleContainer = 0x7f0901f4;
    public static final int buttonPanel = 0x7f0901f7;
    public static final int callMeasure = 0x7f090200;
    public static final int cancel_action = 0x7f090207;
    public static final int cancel_button = 0x7f090208;
    public static final int carryVelocity = 0x7f090218;
    public static final int cbLoopViewPager = 0x7f09021f;
    public static final int cb_notice = 0x7f09022a;
    /**
     * center, centerCrop, centerInside, centerLine and centerPopupContainer hold the five
     * consecutive values 0x7f090237 to 0x7f09023b, the bare name first because it is a prefix of
     * the others.
     */
    public static final int center = 0x7f090237;
    public static final int centerCrop = 0x7f090238;
    public static final int centerInside = 0x7f090239;
    public static final int centerLine = 0x7f09023a;
    public static final int centerPopupContainer = 0x7f09023b;
    public static final int chain = 0x7f09024a;
    /**
     * chain2 (0x7f09024b) sits directly after chain (0x7f09024a), since appending any character to
     * a name places it right after that name when nothing else shares the prefix.
     */
    public static final int chain2 = 0x7f09024b;
    public static final int check_view = 0x7f09025b;
    public static final int checkbox = 0x7f09025d;
    public static final int checked = 0x7f09025e;
    public static final int chronometer = 0x7f090266;
    public static final int circle_center = 0x7f0902bf;
    public static final int circle_line = 0x7f0902c0;
    public static final int clear_text = 0x7f0902da;
    public static final int clockwise = 0x7f0902e0;
    public static final int close = 0x7f0902e1;
    public static final int closest = 0x7f0902e4;
    public static final int collapseActionView = 0x7f0902e7;
    public static final int compress = 0x7f090301;
    public static final int confirm_button = 0x7f090312;
    public static final int constraint = 0x7f090318;
    public static final int constraint_btn = 0x7f09031b;
    public static final int container = 0x7f090321;
    /**
     * content (0x7f090322) heads a short consecutive run with contentLayout and contentPanel.
     * content_container (0x7f090327) comes later because '_' sorts above capital 'L' and 'P'.
     */
    public static final int content = 0x7f090322;
    public static final int contentLayout = 0x7f090323;
    public static final int contentPanel = 0x7f090324;
    public static final int content_container = 0x7f090327;
    public static final int contiguous = 0x7f09032d;
    public static final int continuousVelocity = 0x7f09032e;
    public static final int coordinator = 0x7f090330;
    public static final int cos = 0x7f090331;
    public static final int count = 0x7f09033b;
    public static final int counterclockwise = 0x7f09033e;
    public static final int cradle = 0x7f090340;
    public static final int currentState = 0x7f090352;
    public static final int custom = 0x7f090353;
    public static final int customPanel = 0x7f090354;
    public static final int cut = 0x7f09035c;
    public static final int date_picker_actions = 0x7f090361;
    public static final int day = 0x7f090363;
    public static final int decelerate = 0x7f09036a;
    public static final int decelerateAndComplete = 0x7f09036b;
    public static final int decor_content_parent = 0x7f09036c;
    public static final int default_activity_button = 0x7f09036d;
    public static final int deltaRelative = 0x7f090375;
    public static final int departmentTV = 0x7f090385;
    public static final int design_bottom_sheet = 0x7f09038a;
    public static final int design_menu_item_action_area = 0x7f09038b;
    public static final int design_menu_item_action_area_stub = 0x7f09038c;
    public static final int design_menu_item_text = 0x7f09038d;
    public static final int design_navigation_view = 0x7f09038e;
    public static final int dialog_button = 0x7f090396;
    /**
     * The eight dialog_ios_style_ fields run unbroken from 0x7f0903b0 to 0x7f0903b7. Inside the
     * run the order is alphabetical by the trailing words, so button_container precedes
     * negative_button and title_view is last.
     */
    public static final int dialog_ios_style_button_container = 0x7f0903b0;
    public static final int dialog_ios_style_button_dividing = 0x7f0903b1;
    public static final int dialog_ios_style_content_button_dividing = 0x7f0903b2;
    public static final int dialog_ios_style_custom_view_container = 0x7f0903b3;
    public static final int dialog_ios_style_message_view = 0x7f0903b4;
    public static final int dialog_ios_style_negative_button = 0x7f0903b5;
    public static final int dialog_ios_style_positive_button = 0x7f0903b6;
    public static final int dialog_ios_style_title_view = 0x7f0903b7;
    public static final int disableHome = 0x7f0903d4;
    public static final int disjoint = 0x7f0903db;
    public static final int down = 0x7f0903e9;
    /**
     * The eight drag fields run from 0x7f0903f7 to 0x7f0903fe in alphabetical order of direction
     * words, not in any geometric order. drawerContentContainer, drawerLayout and dropdown_menu
     * continue the same run up to 0x7f090401.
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
    public static final int easeIn = 0x7f090404;
    public static final int easeInOut = 0x7f090405;
    public static final int easeOut = 0x7f090406;
    public static final int east = 0x7f090407;
    public static final int edge = 0x7f09041e;
    public static final int edit_query = 0x7f090425;
    public static final int elastic = 0x7f090428;
    public static final int embed = 0x7f09042a;
    public static final int end = 0x7f090433;
    public static final int endToStart = 0x7f090436;
    public static final int end_padder = 0x7f090437;
    /**
     * et_input (0x7f090460) is the only field in the table beginning with et_. Its position
     * follows from 'e' then 't' sorting after every end-prefixed name.
     */
    public static final int et_input = 0x7f090460;
    public static final int expand_activities_button = 0x7f09047b;
    public static final int expanded_menu = 0x7f09047d;
    public static final int fab_expand_menu_button = 0x7f09048d;
    public static final int fab_label = 0x7f09048e;
    public static final int fade = 0x7f090490;
    public static final int fileNameTV = 0x7f0904c4;
    public static final int fill = 0x7f0904c7;
    public static final int filled = 0x7f0904ca;
    public static final int fingerprint_description = 0x7f0904cb;
    public static final int fingerprint_error = 0x7f0904cc;
    public static final int fingerprint_icon = 0x7f0904cd;
    public static final int fingerprint_subtitle = 0x7f0904ce;
    public static final int fitCenter = 0x7f0904d2;
    public static final int fitEnd = 0x7f0904d3;
    public static final int fitStart = 0x7f0904d4;
    public static final int fitXY = 0x7f0904d6;
    public static final int fixed = 0x7f0904d7;
    public static final int flip = 0x7f0904ef;
    public static final int floating = 0x7f0904f0;
    public static final int flowLayout = 0x7f0904f3;
    /**
     * flowView (0x7f0904f4) and flow_view (0x7f0904f5) differ only in spelling, yet they are
     * separate constants one apart. Referring to the wrong spelling compiles cleanly and silently
     * selects the neighbouring key.
     */
    public static final int flowView = 0x7f0904f4;
    public static final int flow_view = 0x7f0904f5;
    public static final int forever = 0x7f0904ff;
    public static final int fragment_container_view_tag = 0x7f090504;
    public static final int frameLayout = 0x7f09050d;
    public static final int frost = 0x7f09051a;
    public static final int fullPopupContainer = 0x7f09052b;
    public static final int fullscreen_header = 0x7f09052c;
    public static final int ghost_view = 0x7f090531;
    public static final int ghost_view_holder = 0x7f090532;
    public static final int glide_custom_view_target_tag = 0x7f090534;
    /**
     * global_line_view_01 keeps a two-digit suffix. Zero-padded suffixes like this sort in numeric
     * order, unlike the single- and double-digit mix in the accessibility_custom_action_ run.
     */
    public static final int global_line_view_01 = 0x7f090535;
    public static final int gone = 0x7f090537;
    public static final int group_divider = 0x7f09053c;
    public static final int header_title = 0x7f090560;
    public static final int home = 0x7f09056f;
    public static final int homeAsUp = 0x7f090570;
    public static final int honorRequest = 0x7f09057a;
    public static final int horizontal = 0x7f09057b;
    public static final int horizontal_only = 0x7f09057c;
    public static final int hour = 0x7f090591;
    public static final int icon = 0x7f090596;
    public static final int icon_group = 0x7f09059c;
    public static final int ifRoom = 0x7f0905a6;
    public static final int ignore = 0x7f0905a7;
    public static final int ignoreRequest = 0x7f0905a8;
    public static final int image = 0x7f0905ab;
    public static final int image_iv = 0x7f0905b3;
    public static final int immediateStop = 0x7f0905cb;
    public static final int include = 0x7f0905ce;
    public static final int included = 0x7f0905d0;
    public static final int indeterminate = 0x7f0905d2;
    public static final int info = 0x7f0905d5;
    public static final int invisible = 0x7f0905ed;
    public static final int inward = 0x7f0905f2;
    public static final int is_authorization = 0x7f0905f9;
    public static final int italic = 0x7f090606;
    /**
     * itemRest (0x7f090609) comes before every item_ field because capital 'R' (0x52) is below '_'
     * (0x5F). A gap in value then follows up to item_checked at 0x7f0906ec.
     */
    public static final int itemRest = 0x7f090609;
    public static final int item_checked = 0x7f0906ec;
    public static final int item_content_view = 0x7f09070c;
    public static final int item_cv_bg_circle_view = 0x7f090721;
    public static final int item_cv_bg_view = 0x7f090722;
    /**
     * item_cv_bg_circle_view through item_cv_right_bg_view run consecutively from 0x7f090721 to
     * 0x7f090726, in alphabetical order of their middle words.
     */
    public static final int item_cv_chinese_calendar_day_view = 0x7f090723;
    public static final int item_cv_day_view = 0x7f090724;
    public static final int item_cv_left_bg_view = 0x7f090725;
    public static final int item_cv_right_bg_view = 0x7f090726;
    public static final int item_dt_reimburse_progress_order_number_view = 0x7f090734;
    public static final int item_invoice_header_checkmark_view = 0x7f0907dc;
    public static final int item_invoice_header_name_view = 0x7f0907dd;
    public static final int item_menu_distance_content_view = 0x7f0907e5;
    /**
     * The eight item_mps_type_ fields run from 0x7f0907e8 to 0x7f0907ef. All type_1 names sort
     * before the type_2 names because '1' is below '2', so the value alone tells which group a
     * field belongs to.
     */
    public static final int item_mps_type_1_check_box_view = 0x7f0907e8;
    public static final int item_mps_type_1_content_1_extension_view = 0x7f0907e9;
    public static final int item_mps_type_1_content_1_view = 0x7f0907ea;
    public static final int item_mps_type_1_content_2_view = 0x7f0907eb;
    public static final int item_mps_type_1_head_text_view = 0x7f0907ec;
    public static final int item_mps_type_1_outside_person_view = 0x7f0907ed;
    public static final int item_mps_type_2_check_box_view = 0x7f0907ee;
    public static final int item_mps_type_2_content_1_view = 0x7f0907ef;
    public static final int item_no_content_view = 0x7f0907fd;
    /**
     * item_psh_user_name_view, the two item_psl_ fields and the six item_pss_ fields form one
     * unbroken run of nine values, 0x7f090a79 to 0x7f090a81. The third letter decides the order:
     * 'h' before 'l' before 's'.
     */
    public static final int item_psh_user_name_view = 0x7f090a79;
    public static final int item_psl_header_grid_view = 0x7f090a7a;
    public static final int item_psl_header_title_view = 0x7f090a7b;
    public static final int item_pss_content_1_end_view = 0x7f090a7c;
    public static final int item_pss_content_1_start_view = 0x7f090a7d;
    public static final int item_pss_content_2_view = 0x7f090a7e;
    public static final int item_pss_green_checkmark_view = 0x7f090a7f;
    public static final int item_pss_icon_view = 0x7f090a80;
    public static final int item_pss_outside_person_view = 0x7f090a81;
    /**
     * The seven item_scp_ fields run from 0x7f090afe to 0x7f090b04. As with the mps group, every
     * type_1 entry sorts before the type_2 entries.
     */
    public static final int item_scp_type_1_content_1_extension_view = 0x7f090afe;
    public static final int item_scp_type_1_content_1_view = 0x7f090aff;
    public static final int item_scp_type_1_content_2_view = 0x7f090b00;
    public static final int item_scp_type_1_head_text_view = 0x7f090b01;
    public static final int item_scp_type_1_selected_flag_view = 0x7f090b02;
    public static final int item_scp_type_2_content_1_view = 0x7f090b03;
    public static final int item_scp_type_2_selected_flag_view = 0x7f090b04;
    public static final int item_selected_view = 0x7f090b06;
    public static final int item_tl_view = 0x7f090b37;
    public static final int item_touch_helper_previous_elevation = 0x7f090b3d;
    /**
     * item_ui_tc_text_view at 0x7f090b95 starts a run of 35 consecutive values that continues
     * through the trip_cross flight, hotel and train fields to 0x7f090bb7. Within it the flight
     * fields come first, then hotel, then train, matching the alphabetical order of those words.
     */
    public static final int item_ui_tc_text_view = 0x7f090b95;
    public static final int item_ui_trip_cross_card_date_view = 0x7f090b96;
    public static final int item_ui_trip_cross_card_recycler_view = 0x7f090b97;
    public static final int item_ui_trip_cross_flight_arrive_airport_view = 0x7f090b98;
    public static final int item_ui_trip_cross_flight_arrive_time_view = 0x7f090b99;
    public static final int item_ui_trip_cross_flight_booking_person_view = 0x7f090b9a;
    public static final int item_ui_trip_cross_flight_cabin_level_view = 0x7f090b9b;
    public static final int item_ui_trip_cross_flight_dash_line_view = 0x7f090b9c;
    public static final int item_ui_trip_cross_flight_depart_airport_view = 0x7f090b9d;
    public static final int item_ui_trip_cross_flight_depart_time_view = 0x7f090b9e;
    public static final int item_ui_trip_cross_flight_flag_view = 0x7f090b9f;
    public static final int item_ui_trip_cross_flight_fly_time_view = 0x7f090ba0;
    public static final int item_ui_trip_cross_flight_location_view = 0x7f090ba1;
    public static final int item_ui_trip_cross_flight_number_view = 0x7f090ba2;
    public static final int item_ui_trip_cross_flight_order_num_view = 0x7f090ba3;
    public static final int item_ui_trip_cross_flight_passenger_name_view = 0x7f090ba4;
    public static final int item_ui_trip_cross_hotel_booking_person_view = 0x7f090ba5;
    public static final int item_ui_trip_cross_hotel_flag_view = 0x7f090ba6;
    public static final int item_ui_trip_cross_hotel_info_view = 0x7f090ba7;
    public static final int item_ui_trip_cross_hotel_name_view = 0x7f090ba8;
    public static final int item_ui_trip_cross_hotel_order_num_view = 0x7f090ba9;
    public static final int item_ui_trip_cross_hotel_user_name_view = 0x7f090baa;
    public static final int item_ui_trip_cross_train_arrive_airport_view = 0x7f090bab;
    public static final int item_ui_trip_cross_train_arrive_time_view = 0x7f090bac;
    public static final int item_ui_trip_cross_train_booking_person_view = 0x7f090bad;
    public static final int item_ui_trip_cross_train_dash_line_view = 0x7f090bae;
    public static final int item_ui_trip_cross_train_depart_airport_view = 0x7f090baf;
    public static final int item_ui_trip_cross_train_depart_time_view = 0x7f090bb0;
    public static final int item_ui_trip_cross_train_flag_view = 0x7f090bb1;
    public static final int item_ui_trip_cross_train_number_view = 0x7f090bb2;
    public static final int item_ui_trip_cross_train_order_num_view = 0x7f090bb3;
    public static final int item_ui_trip_cross_train_passenger_name_view = 0x7f090bb4;
    public static final int item_ui_trip_cross_train_run_time_view = 0x7f090bb5;
    public static final int item_ui_trip_cross_train_seat_type_name_view = 0x7f090bb6;
    public static final int item_ui_trip_cross_train_title_view = 0x7f090bb7;
    /**
     * The seven item_window_ms_ fields run from 0x7f090bc4 to 0x7f090bca. The person_search names
     * precede the post_search names because "pe" sorts before "po".
     */
    public static final int item_window_ms_person_search_flag_view = 0x7f090bc4;
    public static final int item_window_ms_person_search_icon_view = 0x7f090bc5;
    public static final int item_window_ms_person_search_name_view = 0x7f090bc6;
    public static final int item_window_ms_person_search_phone_number_view = 0x7f090bc7;
    public static final int item_window_ms_post_search_flag_view = 0x7f090bc8;
    public static final int item_window_ms_post_search_icon_view = 0x7f090bc9;
    public static final int item_window_ms_post_search_name_view = 0x7f090bca;
    /**
     * ivAutomatic (0x7f090bd7) precedes iv_close (0x7f090c41) because capital 'A' sorts below '_'.
     * The iv_ fields that follow are not consecutive with each other.
     */
    public static final int ivAutomatic = 0x7f090bd7;
    public static final int iv_close = 0x7f090c41;
    public static final int iv_image = 0x7f090c5b;
    public static final int iv_item_bg = 0x7f090c65;
    public static final int iv_status = 0x7f090ca3;
    public static final int iv_tab_icon = 0x7f090ca5;
    public static final int jumpToEnd = 0x7f090cba;
    public static final int jumpToStart = 0x7f090cbb;
    public static final int known_number = 0x7f090cbf;
    public static final int labeled = 0x7f090cc7;
    public static final int layout = 0x7f090ccb;
    /**
     * The eighteen layout_vts_ fields run unbroken from 0x7f090d12 to 0x7f090d23.
     * layout_vts_space_1 through layout_vts_space_5 sit inside this run at 0x7f090d1b to
     * 0x7f090d1f, and because their suffixes are single digits they do follow numeric order, so
     * layout_vts_space_1 + 4 equals layout_vts_space_5.
     */
    public static final int layout_vts_calendar_view = 0x7f090d12;
    public static final int layout_vts_cancel_view = 0x7f090d13;
    public static final int layout_vts_confirm_view = 0x7f090d14;
    public static final int layout_vts_container_1 = 0x7f090d15;
    public static final int layout_vts_container_2 = 0x7f090d16;
    public static final int layout_vts_content_bg_view = 0x7f090d17;
    public static final int layout_vts_date_content_view = 0x7f090d18;
    public static final int layout_vts_date_flag_view = 0x7f090d19;
    public static final int layout_vts_small_title_view = 0x7f090d1a;
    public static final int layout_vts_space_1 = 0x7f090d1b;
    public static final int layout_vts_space_2 = 0x7f090d1c;
    public static final int layout_vts_space_3 = 0x7f090d1d;
    public static final int layout_vts_space_4 = 0x7f090d1e;
    public static final int layout_vts_space_5 = 0x7f090d1f;
    public static final int layout_vts_time_content_view = 0x7f090d20;
    public static final int layout_vts_time_flag_view = 0x7f090d21;
    public static final int layout_vts_title_view = 0x7f090d22;
    public static final int layout_vts_top_layer = 0x7f090d23;
    /**
     * left (0x7f090d29) is unrelated to LEFT (0x7f090015). leftToRight, left_layout and left_title
     * follow close by; leftToRight sorts first because capital 'T' is below '_'.
     */
    public static final int left = 0x7f090d29;
    public static final int leftToRight = 0x7f090d2a;
    public static final int left_layout = 0x7f090d2d;
    public static final int left_title = 0x7f090d2e;
    public static final int legacy = 0x7f090d30;
    public static final int linApproval = 0x7f090d40;
    /**
     * line, line1, line3, lineParent, line_bottom and the rest show the full sort rule for one
     * prefix. The bare name comes first, then digits, then capitals, then '_', then lower-case,
     * which is why linear (0x7f090d65) lands after line_top (0x7f090d60).
     */
    public static final int line = 0x7f090d54;
    public static final int line1 = 0x7f090d55;
    public static final int line3 = 0x7f090d57;
    public static final int lineParent = 0x7f090d59;
    public static final int line_bottom = 0x7f090d5c;
    public static final int line_btn_content_dividing = 0x7f090d5d;
    public static final int line_top = 0x7f090d60;
    public static final int linear = 0x7f090d65;
    public static final int listMode = 0x7f090d72;
    public static final int list_item = 0x7f090d73;
    /**
     * llItemView and llLayout (0x7f090d9d and 0x7f090da0) are camel-case names distinct from
     * ll_layout (0x7f090e0d). The two "layout" spellings are separate keys and are not
     * interchangeable.
     */
    public static final int llItemView = 0x7f090d9d;
    public static final int llLayout = 0x7f090da0;
    public static final int ll_layout = 0x7f090e0d;
    public static final int ll_root = 0x7f090e2c;
    public static final int ll_tap = 0x7f090e37;
    public static final int ll_week = 0x7f090e48;
    public static final int loPageTurningPoint = 0x7f090e4e;
    /**
     * The three load_more_ fields are consecutive, 0x7f090e4f to 0x7f090e51, and follow
     * loPageTurningPoint at 0x7f090e4e because "loP" sorts before "loa".
     */
    public static final int load_more_load_end_view = 0x7f090e4f;
    public static final int load_more_load_fail_view = 0x7f090e50;
    public static final int load_more_loading_view = 0x7f090e51;
    public static final int loadingLayout = 0x7f090e55;
    public static final int loading_dialog_animation_view = 0x7f090e56;
    public static final int loading_dialog_message_view = 0x7f090e57;
    public static final int loading_progress = 0x7f090e59;
    public static final int loading_text = 0x7f090e5b;
    public static final int loadview = 0x7f090e5c;
    public static final int m3_side_sheet = 0x7f090e6c;
    public static final int marquee = 0x7f090e81;
    /**
     * masked, match_constraint and match_parent start a run of 24 consecutive values from
     * 0x7f090e85 that carries on through the twenty material_ fields and ends with matrix at
     * 0x7f090e9c.
     */
    public static final int masked = 0x7f090e85;
    public static final int match_constraint = 0x7f090e86;
    public static final int match_parent = 0x7f090e87;
    public static final int material_clock_display = 0x7f090e88;
    public static final int material_clock_display_and_toggle = 0x7f090e89;
    public static final int material_clock_face = 0x7f090e8a;
    public static final int material_clock_hand = 0x7f090e8b;
    public static final int material_clock_level = 0x7f090e8c;
    public static final int material_clock_period_am_button = 0x7f090e8d;
    public static final int material_clock_period_pm_button = 0x7f090e8e;
    public static final int material_clock_period_toggle = 0x7f090e8f;
    public static final int material_hour_text_input = 0x7f090e90;
    public static final int material_hour_tv = 0x7f090e91;
    public static final int material_label = 0x7f090e92;
    public static final int material_minute_text_input = 0x7f090e93;
    public static final int material_minute_tv = 0x7f090e94;
    public static final int material_textinput_timepicker = 0x7f090e95;
    public static final int material_timepicker_cancel_button = 0x7f090e96;
    public static final int material_timepicker_container = 0x7f090e97;
    public static final int material_timepicker_mode_button = 0x7f090e98;
    public static final int material_timepicker_ok_button = 0x7f090e99;
    public static final int material_timepicker_view = 0x7f090e9a;
    public static final int material_value_index = 0x7f090e9b;
    public static final int matrix = 0x7f090e9c;
    public static final int media_actions = 0x7f090e9f;
    public static final int menu_item_default_tv = 0x7f090ea1;
    public static final int menu_item_tv = 0x7f090ea2;
    public static final int menu_item_tv_sub = 0x7f090ea3;
    public static final int message = 0x7f090ea8;
    public static final int middle = 0x7f090edd;
    public static final int min = 0x7f090edf;
    public static final int mini = 0x7f090ee2;
    public static final int month = 0x7f090eee;
    public static final int month_grid = 0x7f090eef;
    public static final int month_navigation_bar = 0x7f090ef0;
    public static final int month_navigation_fragment_toggle = 0x7f090ef1;
    public static final int month_navigation_next = 0x7f090ef2;
    public static final int month_navigation_previous = 0x7f090ef3;
    public static final int month_title = 0x7f090ef4;
    public static final int motion_base = 0x7f090ef5;
    /**
     * The twenty-three mtrl_ fields run unbroken from 0x7f090f74 to 0x7f090f8a, and multiply
     * continues the run at 0x7f090f8b. The calendar entries precede the card, child, internal,
     * motion, picker and view_tag entries in plain alphabetical order.
     */
    public static final int mtrl_anchor_parent = 0x7f090f74;
    public static final int mtrl_calendar_day_selector_frame = 0x7f090f75;
    public static final int mtrl_calendar_days_of_week = 0x7f090f76;
    public static final int mtrl_calendar_frame = 0x7f090f77;
    public static final int mtrl_calendar_main_pane = 0x7f090f78;
    public static final int mtrl_calendar_months = 0x7f090f79;
    public static final int mtrl_calendar_selection_frame = 0x7f090f7a;
    public static final int mtrl_calendar_text_input_frame = 0x7f090f7b;
    public static final int mtrl_calendar_year_selector_frame = 0x7f090f7c;
    public static final int mtrl_card_checked_layer_id = 0x7f090f7d;
    public static final int mtrl_child_content_container = 0x7f090f7e;
    public static final int mtrl_internal_children_alpha_tag = 0x7f090f7f;
    public static final int mtrl_motion_snapshot_view = 0x7f090f80;
    public static final int mtrl_picker_fullscreen = 0x7f090f81;
    public static final int mtrl_picker_header = 0x7f090f82;
    public static final int mtrl_picker_header_selection_text = 0x7f090f83;
    public static final int mtrl_picker_header_title_and_selection = 0x7f090f84;
    public static final int mtrl_picker_header_toggle = 0x7f090f85;
    public static final int mtrl_picker_text_input_date = 0x7f090f86;
    public static final int mtrl_picker_text_input_range_end = 0x7f090f87;
    public static final int mtrl_picker_text_input_range_start = 0x7f090f88;
    public static final int mtrl_picker_title_text = 0x7f090f89;
    public static final int mtrl_view_tag_bottom_padding = 0x7f090f8a;
    public static final int multiply = 0x7f090f8b;
    /**
     * The six navigation_bar_item_ fields and navigation_header_container form a consecutive run
     * from 0x7f090f9b to 0x7f090fa1.
     */
    public static final int navigation_bar_item_active_indicator_view = 0x7f090f9b;
    public static final int navigation_bar_item_icon_container = 0x7f090f9c;
    public static final int navigation_bar_item_icon_view = 0x7f090f9d;
    public static final int navigation_bar_item_labels_group = 0x7f090f9e;
    public static final int navigation_bar_item_large_label_view = 0x7f090f9f;
    public static final int navigation_bar_item_small_label_view = 0x7f090fa0;
    public static final int navigation_header_container = 0x7f090fa1;
    public static final int never = 0x7f090fa6;
    public static final int neverCompleteToEnd = 0x7f090fa7;
    public static final int neverCompleteToStart = 0x7f090fa8;
    /**
     * noAmountDay and noAmountLayout (0x7f090fb3, 0x7f090fb4) sit well before none (0x7f090fbe),
     * because capital 'A' sorts below lower-case 'n' as the third character.
     */
    public static final int noAmountDay = 0x7f090fb3;
    public static final int noAmountLayout = 0x7f090fb4;
    public static final int noState = 0x7f090fb9;
    public static final int no_approval_flow_layout = 0x7f090fba;
    public static final int none = 0x7f090fbe;
    public static final int noneNoticeCheck = 0x7f090fbf;
    public static final int normal = 0x7f090fc0;
    public static final int north = 0x7f090fc1;
    public static final int notification_background = 0x7f090fc2;
    public static final int notification_main_column = 0x7f090fc3;
    public static final int notification_main_column_container = 0x7f090fc4;
    public static final int off = 0x7f090fd2;
    public static final int on = 0x7f090feb;
    public static final int only_staff = 0x7f090fee;
    /**
     * options1, options2 and options3 are consecutive (0x7f090ff6 to 0x7f090ff8), and
     * optionspicker follows at 0x7f090ff9. With single-digit suffixes, options1 + 2 equals
     * options3.
     */
    public static final int options1 = 0x7f090ff6;
    public static final int options2 = 0x7f090ff7;
    public static final int options3 = 0x7f090ff8;
    public static final int optionspicker = 0x7f090ff9;
    public static final int outline = 0x7f091017;
    public static final int outmost_container = 0x7f091018;
    public static final int outward = 0x7f091019;
    public static final int overshoot = 0x7f09101a;
    public static final int packed = 0x7f09101b;
    public static final int pager = 0x7f091022;
    public static final int parallax = 0x7f091027;
    public static final int parent = 0x7f091028;
    public static final int parentPanel = 0x7f091029;
    public static final int parentRelative = 0x7f09102a;
    public static final int parent_matrix = 0x7f09102c;
    public static final int passIcon = 0x7f09102e;
    public static final int password_toggle = 0x7f091032;
    public static final int path = 0x7f091033;
    public static final int pathRelative = 0x7f091034;
    /**
     * pdf_view (0x7f091258) is followed by percent (0x7f09125a), whereas the prior field,
     * pathRelative, is 0x7f091034. Large jumps between neighbouring fields occur throughout the
     * table, so no field's value can be predicted from its neighbour.
     */
    public static final int pdf_view = 0x7f091258;
    public static final int percent = 0x7f09125a;
    public static final int photoViewContainer = 0x7f0912b8;
    public static final int pin = 0x7f0912d0;
    public static final int placeholderView = 0x7f0912d2;
    public static final int pointDepartmentTV = 0x7f0912d4;
    public static final int position = 0x7f0912f5;
    public static final int positionPopupContainer = 0x7f0912f6;
    public static final int postLayout = 0x7f0912fc;
    public static final int pressed = 0x7f09135f;
    public static final int progress = 0x7f09142e;
    public static final int progressTV = 0x7f091431;
    public static final int progress_bar = 0x7f091432;
    public static final int progress_circular = 0x7f091435;
    public static final int progress_horizontal = 0x7f091436;
    public static final int pts_cancel_view = 0x7f091447;
    public static final int pts_recycler_view = 0x7f091448;
    public static final int pts_title_view = 0x7f091449;
    public static final int radio = 0x7f091492;
    public static final int re_layout = 0x7f0914a7;
    public static final int rectangles = 0x7f0914af;
    public static final int recyclerTips = 0x7f0914b8;
    /**
     * recyclerView, recyclerViewCalendar, recyclerViewCalendarMonth and recyclerViewItem are
     * consecutive (0x7f0914b9 to 0x7f0914bc). recyclerView_review (0x7f0914bf) comes after all the
     * camel-case extensions because '_' sorts above capitals.
     */
    public static final int recyclerView = 0x7f0914b9;
    public static final int recyclerViewCalendar = 0x7f0914ba;
    public static final int recyclerViewCalendarMonth = 0x7f0914bb;
    public static final int recyclerViewItem = 0x7f0914bc;
    public static final int recyclerView_review = 0x7f0914bf;
    public static final int rela = 0x7f0914f4;
    public static final int rela_apply_person = 0x7f0914fa;
    public static final int reloadTV = 0x7f09150b;
    public static final int reverseSawtooth = 0x7f09151c;
    /**
     * right (0x7f09151f) is unrelated to RIGHT (0x7f09001f). Although the low bytes happen to
     * match, the values differ in their third hex digit from the left.
     */
    public static final int right = 0x7f09151f;
    public static final int rightToLeft = 0x7f091522;
    public static final int right_bar = 0x7f091523;
    public static final int right_icon = 0x7f091528;
    public static final int right_layout = 0x7f09152a;
    public static final int right_side = 0x7f09152b;
    public static final int rl1_dialog = 0x7f09152e;
    public static final int rl_title_view = 0x7f09157f;
    public static final int rootView = 0x7f091589;
    public static final int rounded = 0x7f091590;
    public static final int row_index_key = 0x7f091591;
    public static final int rtv_msg_tip = 0x7f0915a2;
    public static final int rv_city_list = 0x7f0915b8;
    public static final int rv_single_list = 0x7f0915f3;
    public static final int rv_topbar = 0x7f0915f6;
    public static final int save_non_transition_alpha = 0x7f0915fd;
    public static final int save_overlay_view = 0x7f0915fe;
    public static final int sawtooth = 0x7f091600;
    /**
     * scale (0x7f091601) and Scale (0x7f090028) are different constants, and either one can appear
     * as a separate case label in the same switch.
     */
    public static final int scale = 0x7f091601;
    public static final int screen = 0x7f091603;
    public static final int scrollIndicatorDown = 0x7f091606;
    public static final int scrollIndicatorUp = 0x7f091607;
    public static final int scrollView = 0x7f091608;
    public static final int scrollable = 0x7f091609;
    public static final int search_badge = 0x7f09160c;
    public static final int search_bar = 0x7f09160d;
    public static final int search_bar_text_view = 0x7f09160e;
    public static final int search_button = 0x7f09160f;
    public static final int search_close_btn = 0x7f091611;
    public static final int search_edit_frame = 0x7f091614;
    public static final int search_go_btn = 0x7f091617;
    public static final int search_mag_icon = 0x7f091618;
    public static final int search_plate = 0x7f09161a;
    public static final int search_src_text = 0x7f09161c;
    /**
     * The thirteen search_view_ fields run from 0x7f09161f to 0x7f09162b, and search_voice_btn
     * continues at 0x7f09162c.
     */
    public static final int search_view_background = 0x7f09161f;
    public static final int search_view_clear_button = 0x7f091620;
    public static final int search_view_content_container = 0x7f091621;
    public static final int search_view_divider = 0x7f091622;
    public static final int search_view_dummy_toolbar = 0x7f091623;
    public static final int search_view_edit_text = 0x7f091624;
    public static final int search_view_header_container = 0x7f091625;
    public static final int search_view_root = 0x7f091626;
    public static final int search_view_scrim = 0x7f091627;
    public static final int search_view_search_prefix = 0x7f091628;
    public static final int search_view_status_bar_spacer = 0x7f091629;
    public static final int search_view_toolbar = 0x7f09162a;
    public static final int search_view_toolbar_container = 0x7f09162b;
    public static final int search_voice_btn = 0x7f09162c;
    public static final int second = 0x7f091633;
    public static final int select_dialog_listview = 0x7f09163d;
    public static final int selected = 0x7f09163f;
    public static final int selection_type = 0x7f091641;
    /**
     * sharedValueSet and sharedValueUnset are consecutive (0x7f09166b, 0x7f09166c), followed by
     * shortcut and the three show fields through 0x7f091670.
     */
    public static final int sharedValueSet = 0x7f09166b;
    public static final int sharedValueUnset = 0x7f09166c;
    public static final int shortcut = 0x7f09166d;
    public static final int showCustom = 0x7f09166e;
    public static final int showHome = 0x7f09166f;
    public static final int showTitle = 0x7f091670;
    public static final int sin = 0x7f091674;
    public static final int skipped = 0x7f09167a;
    public static final int slide = 0x7f09167c;
    public static final int snackbar_action = 0x7f091683;
    public static final int snackbar_text = 0x7f091684;
    public static final int south = 0x7f09168d;
    public static final int spacer = 0x7f091692;
    public static final int special_effects_controller_view_tag = 0x7f091693;
    /**
     * spline through src_over run consecutively from 0x7f0916a1 to 0x7f0916a9. The src_ names come
     * after square because "sq" sorts before "sr".
     */
    public static final int spline = 0x7f0916a1;
    public static final int split_action_bar = 0x7f0916a2;
    public static final int spread = 0x7f0916a3;
    public static final int spread_inside = 0x7f0916a4;
    public static final int spring = 0x7f0916a5;
    public static final int square = 0x7f0916a6;
    public static final int src_atop = 0x7f0916a7;
    public static final int src_in = 0x7f0916a8;
    public static final int src_over = 0x7f0916a9;
    public static final int staff_tv = 0x7f0916b0;
    public static final int standard = 0x7f0916b1;
    public static final int start = 0x7f0916bb;
    public static final int startHorizontal = 0x7f0916bd;
    public static final int startToEnd = 0x7f0916bf;
    public static final int startVertical = 0x7f0916c0;
    public static final int staticLayout = 0x7f0916ca;
    public static final int staticPostLayout = 0x7f0916cb;
    public static final int statusIV = 0x7f0916d5;
    public static final int status_bar_latest_event_content = 0x7f0916d8;
    public static final int stop = 0x7f0916e5;
    public static final int stretch = 0x7f0916ef;
    public static final int submenuarrow = 0x7f0916f2;
    public static final int submit_area = 0x7f0916f5;
    public static final int supplier_tv = 0x7f091701;
    public static final int swipe_content = 0x7f09170c;
    public static final int swipe_left = 0x7f09170d;
    public static final int swipe_right = 0x7f091710;
    public static final int tabMode = 0x7f09171c;
    /**
     * The tag_ fields run from 0x7f09173f through 0x7f09174c in alphabetical order of their
     * suffixes. The accessibility entries come first, then the on_ listener entries, then the
     * screen, state, transition, unhandled and window entries.
     */
    public static final int tag_accessibility_actions = 0x7f09173f;
    public static final int tag_accessibility_clickable_spans = 0x7f091740;
    public static final int tag_accessibility_heading = 0x7f091741;
    public static final int tag_accessibility_pane_title = 0x7f091742;
    public static final int tag_on_apply_window_listener = 0x7f091743;
    public static final int tag_on_receive_content_listener = 0x7f091744;
    public static final int tag_on_receive_content_mime_types = 0x7f091745;
    public static final int tag_screen_reader_focusable = 0x7f091747;
    public static final int tag_state_description = 0x7f091748;
    public static final int tag_transition_group = 0x7f091749;
    public static final int tag_unhandled_key_event_manager = 0x7f09174a;
    public static final int tag_unhandled_key_listeners = 0x7f09174b;
    public static final int tag_window_insets_animation_callback = 0x7f09174c;
    public static final int text = 0x7f091780;
    public static final int text2 = 0x7f091782;
    public static final int textSpacerNoButtons = 0x7f091785;
    public static final int textSpacerNoTitle = 0x7f091786;
    /**
     * The three text_input_ icon fields (0x7f0917a0 to 0x7f0917a2) come before the six textinput_
     * fields (0x7f0917af to 0x7f0917b4). '_' as the fifth character sorts below the lower-case 'i'
     * of textinput.
     */
    public static final int text_input_end_icon = 0x7f0917a0;
    public static final int text_input_error_icon = 0x7f0917a1;
    public static final int text_input_start_icon = 0x7f0917a2;
    public static final int textinput_counter = 0x7f0917af;
    public static final int textinput_error = 0x7f0917b0;
    public static final int textinput_helper_text = 0x7f0917b1;
    public static final int textinput_placeholder = 0x7f0917b2;
    public static final int textinput_prefix_text = 0x7f0917b3;
    public static final int textinput_suffix_text = 0x7f0917b4;
    public static final int time = 0x7f0917bd;
    public static final int timeApproveTV = 0x7f0917be;
    public static final int timeTV = 0x7f0917c1;
    public static final int timepicker = 0x7f0917c8;
    /**
     * title (0x7f0917ce) is followed by titleDividerNoCustom, then title_bar and title_template.
     * The bare name is a prefix of the rest, so it takes the smallest value of the group.
     */
    public static final int title = 0x7f0917ce;
    public static final int titleDividerNoCustom = 0x7f0917d0;
    public static final int title_bar = 0x7f0917d5;
    public static final int title_template = 0x7f0917e4;
    /**
     * top (0x7f0917f0) is distinct from TOP (0x7f090029); topLine, topPanel, top_title and
     * top_view follow in capital-then-underscore order.
     */
    public static final int top = 0x7f0917f0;
    public static final int topLine = 0x7f0917f3;
    public static final int topPanel = 0x7f0917f4;
    public static final int top_title = 0x7f0917f9;
    public static final int top_view = 0x7f0917fb;
    public static final int touch_outside = 0x7f091801;
    public static final int transition_current_scene = 0x7f09187f;
    public static final int transition_layout_save = 0x7f091880;
    public static final int transition_position = 0x7f091881;
    public static final int transition_scene_layoutid_cache = 0x7f091882;
    public static final int transition_transform = 0x7f091883;
    /**
     * triangle (0x7f09188d) and TRIANGLE (0x7f09002c) are separate fields with separate values.
     */
    public static final int triangle = 0x7f09188d;
    public static final int tv = 0x7f09189a;
    /**
     * tvDay, tvDay_lunar and the other tv-plus-capital names (0x7f0918f0 to 0x7f0919e0) all
     * precede every tv_ name. tvSure and tv_sure, and tvTitle and tv_title, are distinct pairs:
     * tvSure is 0x7f0919cb while tv_sure is 0x7f091c2c.
     */
    public static final int tvDay = 0x7f0918f0;
    public static final int tvDay_lunar = 0x7f0918f1;
    public static final int tvJieDiao = 0x7f091937;
    public static final int tvNotice = 0x7f091957;
    public static final int tvNumber = 0x7f091959;
    public static final int tvSure = 0x7f0919cb;
    public static final int tvTitle = 0x7f0919e0;
    public static final int tv_calendar_title = 0x7f091a4f;
    public static final int tv_cancel = 0x7f091a51;
    public static final int tv_company = 0x7f091a71;
    public static final int tv_confirm = 0x7f091a74;
    public static final int tv_content = 0x7f091a76;
    public static final int tv_dept = 0x7f091a91;
    public static final int tv_error = 0x7f091ab0;
    public static final int tv_event = 0x7f091ab2;
    public static final int tv_item_title = 0x7f091b4e;
    public static final int tv_load_more_message = 0x7f091b63;
    public static final int tv_name = 0x7f091b8a;
    public static final int tv_operator = 0x7f091b9a;
    public static final int tv_pager_indicator = 0x7f091ba1;
    public static final int tv_pro = 0x7f091bcf;
    public static final int tv_prompt = 0x7f091bd2;
    public static final int tv_read = 0x7f091bd4;
    public static final int tv_save = 0x7f091bf5;
    public static final int tv_sure = 0x7f091c2c;
    public static final int tv_tab_title = 0x7f091c2d;
    public static final int tv_tag_city = 0x7f091c2f;
    public static final int tv_tag_province = 0x7f091c30;
    public static final int tv_text = 0x7f091c39;
    public static final int tv_tip_msg = 0x7f091c46;
    public static final int tv_tip_title = 0x7f091c47;
    public static final int tv_tip_update_time = 0x7f091c48;
    public static final int tv_title = 0x7f091c49;
    /**
     * tv_week_01 to tv_week_07 hold the consecutive values 0x7f091c6a to 0x7f091c70. The
     * zero-padded suffixes keep string order equal to numeric order, so tv_week_01 + 6 equals
     * tv_week_07 (0x7f091c6a + 6 = 0x7f091c70).
     */
    public static final int tv_week_01 = 0x7f091c6a;
    public static final int tv_week_02 = 0x7f091c6b;
    public static final int tv_week_03 = 0x7f091c6c;
    public static final int tv_week_04 = 0x7f091c6d;
    public static final int tv_week_05 = 0x7f091c6e;
    public static final int tv_week_06 = 0x7f091c6f;
    public static final int tv_week_07 = 0x7f091c70;
    /**
     * The thirty-one ui_ fields from ui_bsl_cancel_view to ui_window_general_title_view run
     * unbroken from 0x7f091d71 to 0x7f091d8f. Inside it, each ui_layout_ite_ label field sits
     * right after its matching asterisk field because "asterisk" sorts before "label".
     */
    public static final int ui_bsl_cancel_view = 0x7f091d71;
    public static final int ui_bsl_line_view = 0x7f091d72;
    public static final int ui_bsl_recycler_view = 0x7f091d73;
    public static final int ui_custom_toast_content_view_1 = 0x7f091d74;
    public static final int ui_layout_ite_bank_account_asterisk_view = 0x7f091d75;
    public static final int ui_layout_ite_bank_account_label_view = 0x7f091d76;
    public static final int ui_layout_ite_bank_name_asterisk_view = 0x7f091d77;
    public static final int ui_layout_ite_bank_name_label_view = 0x7f091d78;
    public static final int ui_layout_ite_company_address_asterisk_view = 0x7f091d79;
    public static final int ui_layout_ite_company_address_label_view = 0x7f091d7a;
    public static final int ui_layout_ite_company_phone_asterisk_view = 0x7f091d7b;
    public static final int ui_layout_ite_company_phone_label_view = 0x7f091d7c;
    public static final int ui_layout_ite_input_bank_account_view = 0x7f091d7d;
    public static final int ui_layout_ite_input_bank_name_view = 0x7f091d7e;
    public static final int ui_layout_ite_input_company_address_view = 0x7f091d7f;
    public static final int ui_layout_ite_input_company_contact_view = 0x7f091d80;
    public static final int ui_layout_ite_input_invoice_title_view = 0x7f091d81;
    public static final int ui_layout_ite_input_tax_no_view = 0x7f091d82;
    public static final int ui_layout_ite_invoice_header_asterisk_view = 0x7f091d83;
    public static final int ui_layout_ite_invoice_header_label_view = 0x7f091d84;
    public static final int ui_layout_ite_tax_number_asterisk_view = 0x7f091d85;
    public static final int ui_layout_ite_tax_number_label_view = 0x7f091d86;
    public static final int ui_layout_itp_input_invoice_title_view = 0x7f091d87;
    public static final int ui_layout_itp_input_remark_view = 0x7f091d88;
    public static final int ui_single_popup_confirm_view = 0x7f091d89;
    public static final int ui_single_popup_content_view = 0x7f091d8a;
    public static final int ui_single_popup_line_view_0 = 0x7f091d8b;
    public static final int ui_window_general_layout = 0x7f091d8c;
    public static final int ui_window_general_left_view = 0x7f091d8d;
    public static final int ui_window_general_right_view = 0x7f091d8e;
    public static final int ui_window_general_title_view = 0x7f091d8f;
    public static final int unchecked = 0x7f091d91;
    public static final int uniform = 0x7f091d95;
    public static final int unlabeled = 0x7f091d9c;
    public static final int up = 0x7f091d9d;
    public static final int useLogo = 0x7f091da6;
    public static final int v_bottom_line = 0x7f091dc4;
    /**
     * v_tag_city_line, v_tag_line0, v_tag_line1, v_tag_line2 and v_tag_province_line are
     * consecutive from 0x7f091dca to 0x7f091dce, with the digit-suffixed lines in numeric order.
     */
    public static final int v_tag_city_line = 0x7f091dca;
    public static final int v_tag_line0 = 0x7f091dcb;
    public static final int v_tag_line1 = 0x7f091dcc;
    public static final int v_tag_line2 = 0x7f091dcd;
    public static final int v_tag_province_line = 0x7f091dce;
    public static final int vertical = 0x7f091dd9;
    public static final int vertical_only = 0x7f091ddb;
    public static final int view = 0x7f091de1;
    public static final int viewPagerCalendar = 0x7f091dea;
    public static final int view_offset_helper = 0x7f091df5;
    public static final int view_transition = 0x7f091dfa;
    /**
     * The four view_tree_ fields run from 0x7f091dfb to 0x7f091dfe directly after view_transition
     * at 0x7f091dfa.
     */
    public static final int view_tree_lifecycle_owner = 0x7f091dfb;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f091dfc;
    public static final int view_tree_saved_state_registry_owner = 0x7f091dfd;
    public static final int view_tree_view_model_store_owner = 0x7f091dfe;
    public static final int visible = 0x7f091e05;
    public static final int visible_removing_fragment_view_tag = 0x7f091e06;
    public static final int vv_divider = 0x7f091e0b;
    public static final int west = 0x7f091e1e;
    /**
     * widow_bottom_tips_content_view (0x7f091e22) sorts before every window_ field because "wid"
     * precedes "win". The name is used exactly as written, and any lookup must spell it the same
     * way.
     */
    public static final int widow_bottom_tips_content_view = 0x7f091e22;
    public static final int window_bottom_epq_title_bottom_space = 0x7f091e2c;
    public static final int window_bottom_epq_title_view = 0x7f091e2d;
    public static final int window_bottom_tips_bottom_line_view = 0x7f091e2e;
    public static final int window_bottom_tips_know_view = 0x7f091e2f;
    /**
     * window_confirm_, window_count_down_ and window_currency_ together fill the unbroken run
     * 0x7f091e33 to 0x7f091e43, seventeen values. window_confirm_line_view_1 and _2 are
     * consecutive at 0x7f091e34 and 0x7f091e35.
     */
    public static final int window_confirm_left_view = 0x7f091e33;
    public static final int window_confirm_line_view_1 = 0x7f091e34;
    public static final int window_confirm_line_view_2 = 0x7f091e35;
    public static final int window_confirm_msg_view = 0x7f091e36;
    public static final int window_confirm_right_view = 0x7f091e37;
    public static final int window_confirm_title_view = 0x7f091e38;
    public static final int window_count_down_left_view = 0x7f091e39;
    public static final int window_count_down_line_view_1 = 0x7f091e3a;
    public static final int window_count_down_list_agree_view = 0x7f091e3b;
    public static final int window_count_down_list_content_layout = 0x7f091e3c;
    public static final int window_count_down_list_exit_view = 0x7f091e3d;
    public static final int window_count_down_list_title_view = 0x7f091e3e;
    public static final int window_count_down_message_view = 0x7f091e3f;
    public static final int window_count_down_right_view = 0x7f091e40;
    public static final int window_count_down_title_view = 0x7f091e41;
    public static final int window_currency_left_text_view = 0x7f091e42;
    public static final int window_currency_title_view = 0x7f091e43;
    /**
     * The nine window_epidemic_policy_ fields run from 0x7f091e4f to 0x7f091e57. The bottom_empty
     * entries precede the plain empty entries because 'b' sorts before 'e'.
     */
    public static final int window_epidemic_policy_bottom_empty_know_view = 0x7f091e4f;
    public static final int window_epidemic_policy_bottom_empty_message_view = 0x7f091e50;
    public static final int window_epidemic_policy_bottom_empty_title_bottom_space = 0x7f091e51;
    public static final int window_epidemic_policy_bottom_empty_title_view = 0x7f091e52;
    public static final int window_epidemic_policy_empty_know_view = 0x7f091e53;
    public static final int window_epidemic_policy_empty_line_view = 0x7f091e54;
    public static final int window_epidemic_policy_empty_message_view = 0x7f091e55;
    public static final int window_epidemic_policy_empty_title_bottom_space = 0x7f091e56;
    public static final int window_epidemic_policy_empty_title_view = 0x7f091e57;
    /**
     * The eighteen window_mt_ps_ fields run unbroken from 0x7f091e77 to 0x7f091e88, ending with
     * window_mt_ps_title_view.
     */
    public static final int window_mt_ps_cancel_view = 0x7f091e77;
    public static final int window_mt_ps_confirm_view = 0x7f091e78;
    public static final int window_mt_ps_hint_text_view = 0x7f091e79;
    public static final int window_mt_ps_letter_side_parent_layout = 0x7f091e7a;
    public static final int window_mt_ps_letter_side_view = 0x7f091e7b;
    public static final int window_mt_ps_recycler_view = 0x7f091e7c;
    public static final int window_mt_ps_search_input_layer = 0x7f091e7d;
    public static final int window_mt_ps_search_layout = 0x7f091e7e;
    public static final int window_mt_ps_search_top_space = 0x7f091e7f;
    public static final int window_mt_ps_tab_person_indicator_view = 0x7f091e80;
    public static final int window_mt_ps_tab_person_view = 0x7f091e81;
    public static final int window_mt_ps_tab_post_indicator_view = 0x7f091e82;
    public static final int window_mt_ps_tab_post_view = 0x7f091e83;
    public static final int window_mt_ps_tab_text_bottom_space = 0x7f091e84;
    public static final int window_mt_ps_tab_top_space = 0x7f091e85;
    public static final int window_mt_ps_title_bottom_space = 0x7f091e86;
    public static final int window_mt_ps_title_top_space = 0x7f091e87;
    public static final int window_mt_ps_title_view = 0x7f091e88;
    public static final int window_only_count_down_view = 0x7f091e8f;
    /**
     * The thirty-four window_ps_ fields run unbroken from 0x7f091ec3 to 0x7f091ee4.
     * window_ps_search_bottom_space_2 directly follows window_ps_search_bottom_space, as any name
     * extended by a suffix follows its shorter form.
     */
    public static final int window_ps_action_layout = 0x7f091ec3;
    public static final int window_ps_cancel_view = 0x7f091ec4;
    public static final int window_ps_confirm_view = 0x7f091ec5;
    public static final int window_ps_header_layer = 0x7f091ec6;
    public static final int window_ps_hint_bottom_line_view = 0x7f091ec7;
    public static final int window_ps_hint_bottom_space = 0x7f091ec8;
    public static final int window_ps_hint_content_view = 0x7f091ec9;
    public static final int window_ps_hint_icon_view = 0x7f091eca;
    public static final int window_ps_hint_layer = 0x7f091ecb;
    public static final int window_ps_hint_text_view = 0x7f091ecc;
    public static final int window_ps_hint_top_space = 0x7f091ecd;
    public static final int window_ps_letter_side_parent_layout = 0x7f091ece;
    public static final int window_ps_letter_side_view = 0x7f091ecf;
    public static final int window_ps_recycler_view = 0x7f091ed0;
    public static final int window_ps_refresh_layout = 0x7f091ed1;
    public static final int window_ps_search_bg_view = 0x7f091ed2;
    public static final int window_ps_search_bottom_space = 0x7f091ed3;
    public static final int window_ps_search_bottom_space_2 = 0x7f091ed4;
    public static final int window_ps_search_clear_input_view = 0x7f091ed5;
    public static final int window_ps_search_icon_view = 0x7f091ed6;
    public static final int window_ps_search_input_layer = 0x7f091ed7;
    public static final int window_ps_search_input_view = 0x7f091ed8;
    public static final int window_ps_search_left_space = 0x7f091ed9;
    public static final int window_ps_search_right_space = 0x7f091eda;
    public static final int window_ps_search_root_layout = 0x7f091edb;
    public static final int window_ps_search_top_space = 0x7f091edc;
    public static final int window_ps_select_all_bottom_space = 0x7f091edd;
    public static final int window_ps_select_all_check_view = 0x7f091ede;
    public static final int window_ps_select_all_layer = 0x7f091edf;
    public static final int window_ps_select_all_top_space = 0x7f091ee0;
    public static final int window_ps_title_background_view = 0x7f091ee1;
    public static final int window_ps_title_bottom_space = 0x7f091ee2;
    public static final int window_ps_title_top_space = 0x7f091ee3;
    public static final int window_ps_title_view = 0x7f091ee4;
    /**
     * withText, with_icon and withinBounds show the sort rule on one prefix: capital 'T' (0x54),
     * then '_' (0x5F), then lower-case 'i' (0x69), giving 0x7f091f45, 0x7f091f46 and 0x7f091f4b.
     */
    public static final int withText = 0x7f091f45;
    public static final int with_icon = 0x7f091f46;
    public static final int withinBounds = 0x7f091f4b;
    public static final int wrap = 0x7f091f4c;
    public static final int wrap_content = 0x7f091f4d;
    public static final int wrap_content_constrained = 0x7f091f4e;
    public static final int x_left = 0x7f091f55;
    public static final int x_right = 0x7f091f56;
    /**
     * xpopup_divider, xpopup_divider1 and xpopup_divider2 are consecutive (0x7f091f57 to
     * 0x7f091f59). The unsuffixed name comes first as the shared prefix.
     */
    public static final int xpopup_divider = 0x7f091f57;
    public static final int xpopup_divider1 = 0x7f091f58;
    public static final int xpopup_divider2 = 0x7f091f59;
    /**
     * year holds 0x7f091f5a, the largest value in the table, and the whole range spans 8025 steps
     * from BLOCK at 0x7f090001. Every value has its top bit clear, so all are positive ints, and
     * subtracting any two cannot overflow.
     */
    public static final int year = 0x7f091f5a;

    /**
     * Private and empty so the class cannot be instantiated from outside. All access goes through
     * the static fields, which need no instance.
     */
    private R$id() {
    }
}
