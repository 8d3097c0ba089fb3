/*
 * Declares integer identifiers for color resources, one public static final int per resource name,
 * which other code hands to the Android resource APIs to look up the color, or the color state
 * list, behind each name. Nothing here runs at startup or keeps mutable state. Every member is a
 * fixed constant, so the class is read-only and needs no set-up or call order. Each value is only
 * a key into the app's compiled resources, never a color value that can be painted directly.
 */
package com.jalbevia.trip.train;

/**
 * Final with a private constructor, so it is only a holder of static constants. Each field is a
 * constant variable (static final int with a literal initializer), so javac copies the number into
 * every class that reads it. Changing a value here therefore does not reach classes already
 * compiled against the old number until they are rebuilt too.
 */
public final class R$color {
  /**
   * Resource identifiers pack three parts into one int: the top byte is the package, the next byte
   * is the resource type and the low 16 bits are the entry index. Worked example: 2131099649 is
   * 0x7F060001, which gives package 0x7F, type 0x06 and entry 1. Every field below shares the
   * 0x7F06 prefix and differs only in its entry index.
   */
  public static final int _xpopup_content_color = 2131099649;
  
  public static final int _xpopup_dark_color = 2131099650;
  
  public static final int _xpopup_light_color = 2131099651;
  
  public static final int _xpopup_list_dark_divider = 2131099652;
  
  public static final int _xpopup_list_divider = 2131099653;
  
  public static final int _xpopup_title_color = 2131099654;
  
  public static final int _xpopup_white_color = 2131099655;
  
  /**
   * To get a color from one of these IDs, resolve it through Resources or ContextCompat.getColor
   * against a Context. Passing the raw ID to a method that expects an ARGB color int compiles
   * without error, but paints whatever color the ID's bits happen to form.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099656;
  
  public static final int abc_background_cache_hint_selector_material_light = 2131099657;
  
  public static final int abc_btn_colored_borderless_text_material = 2131099658;
  
  public static final int abc_btn_colored_text_material = 2131099659;
  
  public static final int abc_color_highlight_material = 2131099660;
  
  public static final int abc_decor_view_status_guard = 2131099661;
  
  public static final int abc_decor_view_status_guard_light = 2131099662;
  
  public static final int abc_hint_foreground_material_dark = 2131099663;
  
  public static final int abc_hint_foreground_material_light = 2131099664;
  
  public static final int abc_primary_text_disable_only_material_dark = 2131099665;
  
  public static final int abc_primary_text_disable_only_material_light = 2131099666;
  
  public static final int abc_primary_text_material_dark = 2131099667;
  
  public static final int abc_primary_text_material_light = 2131099668;
  
  public static final int abc_search_url_text = 2131099669;
  
  public static final int abc_search_url_text_normal = 2131099670;
  
  public static final int abc_search_url_text_pressed = 2131099671;
  
  public static final int abc_search_url_text_selected = 2131099672;
  
  public static final int abc_secondary_text_material_dark = 2131099673;
  
  public static final int abc_secondary_text_material_light = 2131099674;
  
  /**
   * A color resource ID can name either a single color or a state list of colors, and the int
   * alone does not show which. Code that loads a state list with a single-color getter receives
   * only one color from it, so the loading call has to match the kind of resource.
   */
  public static final int abc_tint_btn_checkable = 2131099675;
  
  public static final int abc_tint_default = 2131099676;
  
  public static final int abc_tint_edittext = 2131099677;
  
  public static final int abc_tint_seek_thumb = 2131099678;
  
  public static final int abc_tint_spinner = 2131099679;
  
  public static final int abc_tint_switch_track = 2131099680;
  
  public static final int accent_material_dark = 2131099681;
  
  public static final int accent_material_light = 2131099682;
  
  /**
   * Because these fields are compile-time constants, they can serve as case labels in a switch.
   * That would stop compiling if the fields lost their final modifier or their literal values.
   */
  public static final int aegis_bddwy_blue = 2131099683;
  
  public static final int aegis_blue = 2131099684;
  
  public static final int aegis_gray = 2131099685;
  
  public static final int aegis_gray_dark = 2131099686;
  
  public static final int aegis_location_layer_blue = 2131099687;
  
  public static final int aegis_location_layer_gray = 2131099688;
  
  public static final int aegis_plugin_location_layer_blue = 2131099689;
  
  public static final int aegis_red = 2131099690;
  
  public static final int androidx_core_ripple_material_light = 2131099691;
  
  public static final int androidx_core_secondary_text_default_material_light = 2131099692;
  
  public static final int background_floating_material_dark = 2131099693;
  
  public static final int background_floating_material_light = 2131099694;
  
  public static final int background_material_dark = 2131099695;
  
  public static final int background_material_light = 2131099696;
  
  /**
   * Every value in this class lies between 2131099649 and 2131100925. All are therefore positive,
   * because the top byte 0x7F is below 0x80, and none is 0. A check such as id > 0, or using 0 as
   * a marker for "no color", cannot collide with any constant here.
   */
  public static final int bar_grey = 2131099697;
  
  public static final int bar_grey_90 = 2131099698;
  
  public static final int bg_b8 = 2131099699;
  
  public static final int bg_c = 2131099700;
  
  public static final int bg_ea = 2131099701;
  
  public static final int bg_f5 = 2131099702;
  
  public static final int bg_f5_night = 2131099703;
  
  public static final int bg_text_selector_color = 2131099704;
  
  /**
   * Values are not always consecutive. Here the value steps from 2131099704 to 2131099706.
   * Computing a neighbour's ID by adding an offset to a known constant is not reliable; refer to
   * each name directly.
   */
  public static final int bg_text_selector_color_gray = 2131099706;
  
  public static final int bg_white = 2131099707;
  
  public static final int biometric_error_color = 2131099708;
  
  public static final int black = 2131099709;
  
  public static final int black_title = 2131099710;
  
  public static final int blue = 2131099711;
  
  public static final int blue_white = 2131099712;
  
  public static final int bright_foreground_disabled_material_dark = 2131099713;
  
  public static final int bright_foreground_disabled_material_light = 2131099714;
  
  public static final int bright_foreground_inverse_material_dark = 2131099715;
  
  public static final int bright_foreground_inverse_material_light = 2131099716;
  
  public static final int bright_foreground_material_dark = 2131099717;
  
  public static final int bright_foreground_material_light = 2131099718;
  
  public static final int button_material_dark = 2131099719;
  
  public static final int button_material_light = 2131099720;
  
  public static final int call_notification_answer_color = 2131099721;
  
  public static final int call_notification_decline_color = 2131099722;
  
  public static final int car_tab_text_blue = 2131099723;
  
  public static final int cardview_dark_background = 2131099724;
  
  public static final int cardview_light_background = 2131099725;
  
  public static final int cardview_shadow_end_color = 2131099726;
  
  public static final int cardview_shadow_start_color = 2131099727;
  
  /**
   * Java names are case-sensitive, and these camel-case names are separate from similar snake-case
   * ones. For example, colorBlack is 2131099730, while color_black further down is 2131099846, so
   * the two resolve to different resources.
   */
  public static final int colorAccent = 2131099729;
  
  public static final int colorBlack = 2131099730;
  
  public static final int colorBlue = 2131099731;
  
  public static final int colorDark = 2131099732;
  
  public static final int colorGray = 2131099733;
  
  public static final int colorLightGray = 2131099734;
  
  public static final int colorPrimary = 2131099735;
  
  public static final int colorPrimaryDark = 2131099736;
  
  public static final int colorWhite = 2131099737;
  
  /**
   * The suffix after color_ is only part of the identifier and plays no part in the value. This
   * field holds 2131099739, an ID to be resolved, not a number built from its suffix.
   */
  public static final int color_001515 = 2131099739;
  
  public static final int color_004d41 = 2131099740;
  
  public static final int color_0059e3 = 2131099741;
  
  public static final int color_008577 = 2131099742;
  
  public static final int color_0091ea = 2131099743;
  
  public static final int color_0094d2 = 2131099744;
  
  public static final int color_00d6c0 = 2131099745;
  
  public static final int color_00d6d2 = 2131099746;
  
  public static final int color_018786 = 2131099747;
  
  public static final int color_03dac5 = 2131099748;
  
  public static final int color_055fd9 = 2131099749;
  
  public static final int color_05ceca = 2131099750;
  
  public static final int color_06cc8a = 2131099751;
  
  public static final int color_08c4c0 = 2131099752;
  
  public static final int color_0a7e07 = 2131099753;
  
  public static final int color_0ab3b3 = 2131099754;
  
  public static final int color_0be0f1 = 2131099755;
  
  public static final int color_0fd7e0 = 2131099757;
  
  public static final int color_10d7df = 2131099758;
  
  public static final int color_10d7e0 = 2131099759;
  
  public static final int color_11d3d8 = 2131099760;
  
  public static final int color_12b5b0 = 2131099761;
  
  public static final int color_13b5b1 = 2131099762;
  
  public static final int color_155bdb = 2131099763;
  
  public static final int color_16c9c5 = 2131099764;
  
  public static final int color_198073 = 2131099766;
  
  public static final int color_21c448 = 2131099767;
  
  public static final int color_259b24 = 2131099768;
  
  public static final int color_282828 = 2131099769;
  
  public static final int color_2a2a2a = 2131099770;
  
  public static final int color_2a5fd1 = 2131099771;
  
  public static final int color_2e3d64 = 2131099772;
  
  public static final int color_313333 = 2131099773;
  
  public static final int color_31d64a = 2131099774;
  
  public static final int color_323233 = 2131099775;
  
  public static final int color_323333 = 2131099776;
  
  public static final int color_32d74b = 2131099777;
  
  public static final int color_333333 = 2131099778;
  
  public static final int color_33c7a3 = 2131099779;
  
  public static final int color_343434 = 2131099780;
  
  public static final int color_353535 = 2131099781;
  
  public static final int color_3700b3 = 2131099782;
  
  public static final int color_386ad6 = 2131099783;
  
  public static final int color_3a3a3a = 2131099784;
  
  public static final int color_3b5b10 = 2131099785;
  
  public static final int color_3d3d3d = 2131099786;
  
  public static final int color_3f3f3f = 2131099787;
  
  public static final int color_424242 = 2131099788;
  
  public static final int color_4394ff = 2131099789;
  
  public static final int color_45486d = 2131099790;
  
  public static final int color_4689ee = 2131099791;
  
  public static final int color_49ad5a = 2131099792;
  
  public static final int color_4a4a4a = 2131099793;
  
  public static final int color_4ab7e8 = 2131099794;
  
  public static final int color_4c4f51 = 2131099795;
  
  /**
   * Short suffixes live beside long ones as unrelated entries. color_4d here (2131099796) and
   * color_f0 (2131099898) have IDs of their own, separate from any longer name that starts with
   * the same characters.
   */
  public static final int color_4d = 2131099796;
  
  public static final int color_505252 = 2131099797;
  
  public static final int color_515151 = 2131099798;
  
  public static final int color_525a9b = 2131099799;
  
  public static final int color_53 = 2131099800;
  
  public static final int color_537cc4 = 2131099801;
  
  public static final int color_54c8fd = 2131099802;
  
  public static final int color_555555 = 2131099803;
  
  public static final int color_55a4ff = 2131099804;
  
  public static final int color_57f1ec = 2131099805;
  
  public static final int color_5968e0 = 2131099806;
  
  public static final int color_5faeff = 2131099807;
  
  public static final int color_60c1f0 = 2131099808;
  
  public static final int color_6200ee = 2131099809;
  
  public static final int color_626666 = 2131099810;
  
  public static final int color_636666 = 2131099811;
  
  public static final int color_63a2ff = 2131099812;
  
  public static final int color_646666 = 2131099813;
  
  public static final int color_666666 = 2131099814;
  
  public static final int color_69 = 2131099815;
  
  public static final int color_6987dc = 2131099816;
  
  public static final int color_717171 = 2131099817;
  
  /**
   * The name contains an upper-case letter. Java references must match that spelling exactly, and
   * it sorts apart from the all-lower-case color_7a7a7a that follows (2131099818 and then
   * 2131099819).
   */
  public static final int color_79797A = 2131099818;
  
  public static final int color_7a7a7a = 2131099819;
  
  public static final int color_7f7f7f = 2131099820;
  
  public static final int color_89dad8 = 2131099821;
  
  public static final int color_8d90b0 = 2131099822;
  
  public static final int color_919191 = 2131099823;
  
  public static final int color_939999 = 2131099824;
  
  public static final int color_949999 = 2131099825;
  
  public static final int color_959595 = 2131099826;
  
  public static final int color_969799 = 2131099827;
  
  public static final int color_979797 = 2131099828;
  
  public static final int color_97edeb = 2131099829;
  
  public static final int color_989999 = 2131099830;
  
  public static final int color_999999 = 2131099831;
  
  public static final int color_9e9e9e = 2131099832;
  
  public static final int color_9fa1b5 = 2131099833;
  
  public static final int color_a5affb = 2131099834;
  
  public static final int color_aaaaaa = 2131099835;
  
  public static final int color_abeeed = 2131099836;
  
  public static final int color_b0b0b0 = 2131099837;
  
  public static final int color_b0b2c8 = 2131099838;
  
  public static final int color_b3bac6 = 2131099839;
  
  public static final int color_b8b8b8 = 2131099840;
  
  public static final int color_bb7e3a = 2131099841;
  
  public static final int color_bb86fc = 2131099842;
  
  public static final int color_bbf7f6 = 2131099843;
  
  public static final int color_bd90b0 = 2131099844;
  
  public static final int color_bebebe = 2131099845;
  
  /**
   * Holds 2131099846, a value distinct from colorBlack (2131099730) and black (2131099709).
   * Swapping one of these names for another changes which resource is loaded, even when the names
   * read alike.
   */
  public static final int color_black = 2131099846;
  
  public static final int color_c2c2c2 = 2131099847;
  
  public static final int color_c62828 = 2131099848;
  
  public static final int color_c6cccc = 2131099849;
  
  public static final int color_c8c8c8 = 2131099850;
  
  public static final int color_c8d0d0 = 2131099851;
  
  public static final int color_c9c9c9 = 2131099852;
  
  public static final int color_c9c9cf = 2131099853;
  
  public static final int color_c9cccc = 2131099854;
  
  public static final int color_cacfcf = 2131099855;
  
  public static final int color_cccccc = 2131099857;
  
  public static final int color_cccdcc = 2131099858;
  
  public static final int color_d0d0d0 = 2131099859;
  
  public static final int color_d0f0ef = 2131099860;
  
  public static final int color_d1d1d1 = 2131099861;
  
  public static final int color_d2d2d2 = 2131099862;
  
  public static final int color_d2d2d5 = 2131099863;
  
  public static final int color_d7d7d7 = 2131099864;
  
  public static final int color_d7d9f0 = 2131099865;
  
  public static final int color_d8d8d8 = 2131099866;
  
  public static final int color_d94646 = 2131099867;
  
  public static final int color_d9d9d9 = 2131099868;
  
  public static final int color_dcd9d9 = 2131099869;
  
  public static final int color_dcdcdc = 2131099870;
  
  public static final int color_dddddd = 2131099871;
  
  public static final int color_dddff3 = 2131099872;
  
  public static final int color_dff9f9 = 2131099873;
  
  public static final int color_e1f5f4 = 2131099874;
  
  public static final int color_e4e4e4 = 2131099875;
  
  public static final int color_e5e5e5 = 2131099876;
  
  public static final int color_e6e6e6 = 2131099877;
  
  public static final int color_e7e7e7 = 2131099878;
  
  public static final int color_e7eafc = 2131099879;
  
  public static final int color_e7f0ff = 2131099880;
  
  public static final int color_e7f7f7 = 2131099881;
  
  public static final int color_e7f9f9 = 2131099882;
  
  public static final int color_e9e5e5 = 2131099883;
  
  public static final int color_e9e9e9 = 2131099884;
  
  public static final int color_e9effa = 2131099885;
  
  public static final int color_eaf4f5 = 2131099886;
  
  public static final int color_ebecef = 2131099887;
  
  public static final int color_ebedf0 = 2131099888;
  
  public static final int color_ebedff = 2131099889;
  
  public static final int color_ec6941 = 2131099890;
  
  public static final int color_ececec = 2131099891;
  
  public static final int color_ecffff = 2131099892;
  
  public static final int color_ed4646 = 2131099893;
  
  public static final int color_ededed = 2131099894;
  
  public static final int color_edf3fd = 2131099895;
  
  public static final int color_eeeeee = 2131099896;
  
  public static final int color_efefef = 2131099897;
  
  public static final int color_f0 = 2131099898;
  
  public static final int color_f0efef = 2131099899;
  
  public static final int color_f0f4f7 = 2131099900;
  
  public static final int color_f1f1f1 = 2131099901;
  
  public static final int color_f1f3f2 = 2131099902;
  
  public static final int color_f2 = 2131099903;
  
  public static final int color_f2f2f2 = 2131099904;
  
  public static final int color_f2f4f7 = 2131099905;
  
  public static final int color_f2f5f5 = 2131099906;
  
  public static final int color_f2fbfa = 2131099907;
  
  public static final int color_f3f3f3 = 2131099908;
  
  public static final int color_f3f4f5 = 2131099909;
  
  public static final int color_f3f5f5 = 2131099910;
  
  public static final int color_f3fbfb = 2131099911;
  
  public static final int color_f44336 = 2131099912;
  
  public static final int color_f4f4f4 = 2131099913;
  
  public static final int color_f4f5f7 = 2131099914;
  
  public static final int color_f4f7fc = 2131099915;
  
  public static final int color_f4fcfc = 2131099916;
  
  public static final int color_f56321 = 2131099917;
  
  public static final int color_f5a402 = 2131099918;
  
  public static final int color_f5f5f5 = 2131099919;
  
  public static final int color_f5f7f9 = 2131099920;
  
  public static final int color_f5f9fd = 2131099921;
  
  public static final int color_f67a54 = 2131099922;
  
  public static final int color_f67e06 = 2131099923;
  
  public static final int color_f6bd5f = 2131099924;
  
  public static final int color_f6f6f6 = 2131099925;
  
  public static final int color_f6f7f8 = 2131099926;
  
  public static final int color_f6f7f9 = 2131099927;
  
  public static final int color_f74444 = 2131099928;
  
  public static final int color_f7b500 = 2131099929;
  
  public static final int color_f7f7f7 = 2131099930;
  
  public static final int color_f7f8fd = 2131099931;
  
  public static final int color_f7fafa = 2131099932;
  
  public static final int color_f86e21 = 2131099933;
  
  public static final int color_f8f8f8 = 2131099934;
  
  public static final int color_f8f9f9 = 2131099935;
  
  public static final int color_f9c099 = 2131099936;
  
  public static final int color_f9f8f8 = 2131099937;
  
  public static final int color_f9f9f9 = 2131099938;
  
  public static final int color_f9f9fa = 2131099939;
  
  public static final int color_f9fafc = 2131099940;
  
  public static final int color_f9fbfb = 2131099941;
  
  public static final int color_fa = 2131099942;
  
  public static final int color_fa6400 = 2131099943;
  
  public static final int color_fafafa = 2131099944;
  
  public static final int color_fafafe = 2131099945;
  
  public static final int color_fb7373 = 2131099946;
  
  public static final int color_fbd249 = 2131099947;
  
  public static final int color_fbfbfb = 2131099948;
  
  public static final int color_fbfcfc = 2131099949;
  
  public static final int color_fc8853 = 2131099950;
  
  public static final int color_fcfcff = 2131099951;
  
  public static final int color_fd9900 = 2131099952;
  
  public static final int color_fddaa8 = 2131099953;
  
  public static final int color_fdfcec = 2131099954;
  
  public static final int color_fdfced = 2131099955;
  
  public static final int color_fea400 = 2131099956;
  
  public static final int color_fec871 = 2131099957;
  
  public static final int color_ff2839 = 2131099958;
  
  public static final int color_ff3847 = 2131099959;
  
  public static final int color_ff4459 = 2131099960;
  
  public static final int color_ff4f4f = 2131099962;
  
  public static final int color_ff4f64 = 2131099963;
  
  public static final int color_ff6c3f = 2131099964;
  
  public static final int color_ff7147 = 2131099965;
  
  public static final int color_ff7619 = 2131099966;
  
  public static final int color_ff7c00 = 2131099967;
  
  public static final int color_ff8002 = 2131099968;
  
  public static final int color_ff8620 = 2131099969;
  
  public static final int color_ff8637 = 2131099970;
  
  public static final int color_ff9800 = 2131099971;
  
  public static final int color_ff9a40 = 2131099972;
  
  public static final int color_ffa13b = 2131099973;
  
  public static final int color_ffc100 = 2131099975;
  
  public static final int color_ffd4b7 = 2131099976;
  
  public static final int color_ffe552 = 2131099977;
  
  public static final int color_ffeded = 2131099978;
  
  public static final int color_ffeeee = 2131099979;
  
  public static final int color_fff1e5 = 2131099980;
  
  public static final int color_fff3ea = 2131099981;
  
  public static final int color_ffffff = 2131099982;
  
  public static final int color_orange = 2131099983;
  
  /**
   * The digits in these names are part of the identifier only. For example, color_tr_50_black
   * (2131100009) and color_tr_50_white (2131100010) are adjacent IDs, and the number 50 appears in
   * neither value.
   */
  public static final int color_tr_05_a5affb = 2131099984;
  
  public static final int color_tr_06_21c448 = 2131099985;
  
  public static final int color_tr_06_2a5fd1 = 2131099986;
  
  public static final int color_tr_06_6169ac = 2131099987;
  
  public static final int color_tr_06_ff4f4f = 2131099988;
  
  public static final int color_tr_10_16c9c5 = 2131099989;
  
  public static final int color_tr_10_21c448 = 2131099990;
  
  public static final int color_tr_10_4689ee = 2131099991;
  
  public static final int color_tr_10_636666 = 2131099992;
  
  public static final int color_tr_10_ff4f4f = 2131099993;
  
  public static final int color_tr_10_ff7619 = 2131099994;
  
  public static final int color_tr_10_ff7c00 = 2131099995;
  
  public static final int color_tr_10_ff8620 = 2131099996;
  
  public static final int color_tr_25_969696 = 2131099997;
  
  public static final int color_tr_25_black = 2131099998;
  
  public static final int color_tr_26_black = 2131099999;
  
  public static final int color_tr_27_a1fbf9 = 2131100000;
  
  public static final int color_tr_30_313333 = 2131100001;
  
  public static final int color_tr_30_black = 2131100002;
  
  public static final int color_tr_33_c6cccc = 2131100003;
  
  public static final int color_tr_38_black = 2131100004;
  
  public static final int color_tr_40_black = 2131100005;
  
  public static final int color_tr_47_333333 = 2131100006;
  
  public static final int color_tr_50_6987dc = 2131100007;
  
  public static final int color_tr_50_827f7f = 2131100008;
  
  public static final int color_tr_50_black = 2131100009;
  
  public static final int color_tr_50_white = 2131100010;
  
  public static final int color_tr_53_black = 2131100011;
  
  public static final int color_tr_54_black = 2131100012;
  
  public static final int color_tr_60_0090c0 = 2131100013;
  
  public static final int color_tr_60_06dcd8 = 2131100014;
  
  public static final int color_tr_60_13b5b1 = 2131100015;
  
  public static final int color_tr_60_black = 2131100016;
  
  public static final int color_tr_60_c60000 = 2131100017;
  
  public static final int color_tr_70_white = 2131100018;
  
  public static final int color_tr_80_333333 = 2131100019;
  
  public static final int color_tr_80_6987dc = 2131100020;
  
  public static final int color_tr_80_white = 2131100021;
  
  public static final int color_tr_83_black = 2131100022;
  
  public static final int color_tr_87_black = 2131100023;
  
  public static final int color_tr_90_black = 2131100024;
  
  public static final int color_tr_ff_fafafe = 2131100025;
  
  public static final int color_transparent = 2131100026;
  
  public static final int color_white = 2131100027;
  
  /**
   * The name is kept exactly as spelled here, because callers reference it verbatim. The next
   * value jumps from 2131100028 to 2131100036, which is another gap that rules out offset
   * arithmetic.
   */
  public static final int commom_background = 2131100028;
  
  /**
   * For each dark-named entry in this group, a matching name without dark has its own ID, such as
   * design_dark_default_color_error at 2131100039 and design_default_color_error at 2131100052.
   * Choosing between such pairs happens in the code that picks the constant.
   */
  public static final int design_bottom_navigation_shadow_color = 2131100036;
  
  public static final int design_box_stroke_color = 2131100037;
  
  public static final int design_dark_default_color_background = 2131100038;
  
  public static final int design_dark_default_color_error = 2131100039;
  
  public static final int design_dark_default_color_on_background = 2131100040;
  
  public static final int design_dark_default_color_on_error = 2131100041;
  
  public static final int design_dark_default_color_on_primary = 2131100042;
  
  public static final int design_dark_default_color_on_secondary = 2131100043;
  
  public static final int design_dark_default_color_on_surface = 2131100044;
  
  public static final int design_dark_default_color_primary = 2131100045;
  
  public static final int design_dark_default_color_primary_dark = 2131100046;
  
  public static final int design_dark_default_color_primary_variant = 2131100047;
  
  public static final int design_dark_default_color_secondary = 2131100048;
  
  public static final int design_dark_default_color_secondary_variant = 2131100049;
  
  public static final int design_dark_default_color_surface = 2131100050;
  
  public static final int design_default_color_background = 2131100051;
  
  public static final int design_default_color_error = 2131100052;
  
  public static final int design_default_color_on_background = 2131100053;
  
  public static final int design_default_color_on_error = 2131100054;
  
  public static final int design_default_color_on_primary = 2131100055;
  
  public static final int design_default_color_on_secondary = 2131100056;
  
  public static final int design_default_color_on_surface = 2131100057;
  
  public static final int design_default_color_primary = 2131100058;
  
  public static final int design_default_color_primary_dark = 2131100059;
  
  public static final int design_default_color_primary_variant = 2131100060;
  
  public static final int design_default_color_secondary = 2131100061;
  
  public static final int design_default_color_secondary_variant = 2131100062;
  
  public static final int design_default_color_surface = 2131100063;
  
  public static final int design_error = 2131100064;
  
  public static final int design_fab_shadow_end_color = 2131100065;
  
  public static final int design_fab_shadow_mid_color = 2131100066;
  
  public static final int design_fab_shadow_start_color = 2131100067;
  
  public static final int design_fab_stroke_end_inner_color = 2131100068;
  
  public static final int design_fab_stroke_end_outer_color = 2131100069;
  
  public static final int design_fab_stroke_top_inner_color = 2131100070;
  
  public static final int design_fab_stroke_top_outer_color = 2131100071;
  
  public static final int design_icon_tint = 2131100072;
  
  public static final int design_snackbar_background_color = 2131100073;
  
  public static final int dim_foreground_disabled_material_dark = 2131100075;
  
  public static final int dim_foreground_disabled_material_light = 2131100076;
  
  public static final int dim_foreground_material_dark = 2131100077;
  
  public static final int dim_foreground_material_light = 2131100078;
  
  public static final int divider_color = 2131100079;
  
  public static final int error_color_material_dark = 2131100080;
  
  public static final int error_color_material_light = 2131100081;
  
  public static final int error_hint_color = 2131100082;
  
  public static final int flutter_10 = 2131100083;
  
  public static final int flutter_20 = 2131100084;
  
  public static final int flutter_30 = 2131100085;
  
  public static final int font_c00 = 2131100086;
  
  public static final int font_c33 = 2131100087;
  
  public static final int font_c66 = 2131100088;
  
  public static final int font_c99 = 2131100089;
  
  public static final int font_cb = 2131100090;
  
  public static final int font_cff = 2131100091;
  
  public static final int font_normal_title_text_white_color = 2131100092;
  
  public static final int font_white_per10 = 2131100093;
  
  public static final int font_white_per30 = 2131100094;
  
  public static final int font_white_per40 = 2131100095;
  
  public static final int font_white_per55 = 2131100096;
  
  public static final int font_white_per60 = 2131100097;
  
  public static final int foreground_material_dark = 2131100098;
  
  public static final int foreground_material_light = 2131100099;
  
  public static final int fromto_bus_detail_left_bg_color = 2131100100;
  
  public static final int fromto_bus_detail_right_bg_color = 2131100101;
  
  public static final int fromto_bus_detail_sub_text_color = 2131100102;
  
  public static final int fromto_bus_main_text_color = 2131100103;
  
  public static final int fromto_bus_realtime_des_text_color = 2131100104;
  
  public static final int fromto_bus_result_item_sub_text = 2131100105;
  
  public static final int fromto_bus_result_item_text = 2131100106;
  
  public static final int fromto_bus_sub_text_color = 2131100107;
  
  public static final int gary = 2131100108;
  
  public static final int gary_frame = 2131100109;
  
  public static final int gary_tab = 2131100110;
  
  public static final int gray = 2131100111;
  
  public static final int gray_bg = 2131100115;
  
  public static final int gray_black = 2131100116;
  
  public static final int gray_lite = 2131100117;
  
  public static final int gray_white = 2131100118;
  
  public static final int green = 2131100119;
  
  public static final int highlighted_text_material_dark = 2131100121;
  
  public static final int highlighted_text_material_light = 2131100122;
  
  public static final int image_overlay_false = 2131100126;
  
  public static final int image_overlay_true = 2131100127;
  
  public static final int line_color = 2131100130;
  
  public static final int m3_appbar_overlay_color = 2131100131;
  
  public static final int m3_assist_chip_icon_tint_color = 2131100132;
  
  public static final int m3_assist_chip_stroke_color = 2131100133;
  
  public static final int m3_button_background_color_selector = 2131100134;
  
  public static final int m3_button_foreground_color_selector = 2131100135;
  
  public static final int m3_button_outline_color_selector = 2131100136;
  
  public static final int m3_button_ripple_color = 2131100137;
  
  public static final int m3_button_ripple_color_selector = 2131100138;
  
  public static final int m3_calendar_item_disabled_text = 2131100139;
  
  public static final int m3_calendar_item_stroke_color = 2131100140;
  
  public static final int m3_card_foreground_color = 2131100141;
  
  public static final int m3_card_ripple_color = 2131100142;
  
  public static final int m3_card_stroke_color = 2131100143;
  
  public static final int m3_checkbox_button_icon_tint = 2131100144;
  
  public static final int m3_checkbox_button_tint = 2131100145;
  
  public static final int m3_chip_assist_text_color = 2131100146;
  
  public static final int m3_chip_background_color = 2131100147;
  
  public static final int m3_chip_ripple_color = 2131100148;
  
  public static final int m3_chip_stroke_color = 2131100149;
  
  public static final int m3_chip_text_color = 2131100150;
  
  public static final int m3_dark_default_color_primary_text = 2131100151;
  
  public static final int m3_dark_default_color_secondary_text = 2131100152;
  
  public static final int m3_dark_highlighted_text = 2131100153;
  
  public static final int m3_dark_hint_foreground = 2131100154;
  
  public static final int m3_dark_primary_text_disable_only = 2131100155;
  
  public static final int m3_default_color_primary_text = 2131100156;
  
  public static final int m3_default_color_secondary_text = 2131100157;
  
  public static final int m3_dynamic_dark_default_color_primary_text = 2131100158;
  
  public static final int m3_dynamic_dark_default_color_secondary_text = 2131100159;
  
  public static final int m3_dynamic_dark_highlighted_text = 2131100160;
  
  public static final int m3_dynamic_dark_hint_foreground = 2131100161;
  
  public static final int m3_dynamic_dark_primary_text_disable_only = 2131100162;
  
  public static final int m3_dynamic_default_color_primary_text = 2131100163;
  
  public static final int m3_dynamic_default_color_secondary_text = 2131100164;
  
  public static final int m3_dynamic_highlighted_text = 2131100165;
  
  public static final int m3_dynamic_hint_foreground = 2131100166;
  
  public static final int m3_dynamic_primary_text_disable_only = 2131100167;
  
  public static final int m3_efab_ripple_color_selector = 2131100168;
  
  public static final int m3_elevated_chip_background_color = 2131100169;
  
  public static final int m3_fab_efab_background_color_selector = 2131100170;
  
  public static final int m3_fab_efab_foreground_color_selector = 2131100171;
  
  public static final int m3_fab_ripple_color_selector = 2131100172;
  
  public static final int m3_filled_icon_button_container_color_selector = 2131100173;
  
  public static final int m3_highlighted_text = 2131100174;
  
  public static final int m3_hint_foreground = 2131100175;
  
  public static final int m3_icon_button_icon_color_selector = 2131100176;
  
  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131100177;
  
  public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131100178;
  
  public static final int m3_navigation_bar_ripple_color_selector = 2131100179;
  
  public static final int m3_navigation_item_background_color = 2131100180;
  
  public static final int m3_navigation_item_icon_tint = 2131100181;
  
  public static final int m3_navigation_item_ripple_color = 2131100182;
  
  public static final int m3_navigation_item_text_color = 2131100183;
  
  public static final int m3_navigation_rail_item_with_indicator_icon_tint = 2131100184;
  
  public static final int m3_navigation_rail_item_with_indicator_label_tint = 2131100185;
  
  public static final int m3_navigation_rail_ripple_color_selector = 2131100186;
  
  public static final int m3_popupmenu_overlay_color = 2131100187;
  
  public static final int m3_primary_text_disable_only = 2131100188;
  
  public static final int m3_radiobutton_button_tint = 2131100189;
  
  public static final int m3_radiobutton_ripple_tint = 2131100190;
  
  /**
   * Worked example of the entry index: 2131100191 minus the 0x7F060000 base (2131099648) is 543,
   * or 0x21F. This field is therefore 0x7F06021F.
   */
  public static final int m3_ref_palette_black = 2131100191;
  
  /**
   * Entry order follows the names as text, not the numbers inside them. In this group neutral100
   * gets 2131100194, before neutral12 at 2131100195, because "100" sorts before "12" character by
   * character.
   */
  public static final int m3_ref_palette_dynamic_neutral0 = 2131100192;
  
  public static final int m3_ref_palette_dynamic_neutral10 = 2131100193;
  
  public static final int m3_ref_palette_dynamic_neutral100 = 2131100194;
  
  public static final int m3_ref_palette_dynamic_neutral12 = 2131100195;
  
  public static final int m3_ref_palette_dynamic_neutral17 = 2131100196;
  
  public static final int m3_ref_palette_dynamic_neutral20 = 2131100197;
  
  public static final int m3_ref_palette_dynamic_neutral22 = 2131100198;
  
  public static final int m3_ref_palette_dynamic_neutral24 = 2131100199;
  
  public static final int m3_ref_palette_dynamic_neutral30 = 2131100200;
  
  public static final int m3_ref_palette_dynamic_neutral4 = 2131100201;
  
  public static final int m3_ref_palette_dynamic_neutral40 = 2131100202;
  
  public static final int m3_ref_palette_dynamic_neutral50 = 2131100203;
  
  public static final int m3_ref_palette_dynamic_neutral6 = 2131100204;
  
  public static final int m3_ref_palette_dynamic_neutral60 = 2131100205;
  
  public static final int m3_ref_palette_dynamic_neutral70 = 2131100206;
  
  public static final int m3_ref_palette_dynamic_neutral80 = 2131100207;
  
  public static final int m3_ref_palette_dynamic_neutral87 = 2131100208;
  
  public static final int m3_ref_palette_dynamic_neutral90 = 2131100209;
  
  public static final int m3_ref_palette_dynamic_neutral92 = 2131100210;
  
  public static final int m3_ref_palette_dynamic_neutral94 = 2131100211;
  
  public static final int m3_ref_palette_dynamic_neutral95 = 2131100212;
  
  public static final int m3_ref_palette_dynamic_neutral96 = 2131100213;
  
  public static final int m3_ref_palette_dynamic_neutral98 = 2131100214;
  
  public static final int m3_ref_palette_dynamic_neutral99 = 2131100215;
  
  public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131100216;
  
  public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131100217;
  
  public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131100218;
  
  public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131100219;
  
  public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131100220;
  
  public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131100221;
  
  public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131100222;
  
  public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131100223;
  
  public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131100224;
  
  public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131100225;
  
  public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131100226;
  
  public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131100227;
  
  public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131100228;
  
  public static final int m3_ref_palette_dynamic_primary0 = 2131100229;
  
  public static final int m3_ref_palette_dynamic_primary10 = 2131100230;
  
  public static final int m3_ref_palette_dynamic_primary100 = 2131100231;
  
  public static final int m3_ref_palette_dynamic_primary20 = 2131100232;
  
  public static final int m3_ref_palette_dynamic_primary30 = 2131100233;
  
  public static final int m3_ref_palette_dynamic_primary40 = 2131100234;
  
  public static final int m3_ref_palette_dynamic_primary50 = 2131100235;
  
  public static final int m3_ref_palette_dynamic_primary60 = 2131100236;
  
  public static final int m3_ref_palette_dynamic_primary70 = 2131100237;
  
  public static final int m3_ref_palette_dynamic_primary80 = 2131100238;
  
  public static final int m3_ref_palette_dynamic_primary90 = 2131100239;
  
  public static final int m3_ref_palette_dynamic_primary95 = 2131100240;
  
  public static final int m3_ref_palette_dynamic_primary99 = 2131100241;
  
  public static final int m3_ref_palette_dynamic_secondary0 = 2131100242;
  
  public static final int m3_ref_palette_dynamic_secondary10 = 2131100243;
  
  public static final int m3_ref_palette_dynamic_secondary100 = 2131100244;
  
  public static final int m3_ref_palette_dynamic_secondary20 = 2131100245;
  
  public static final int m3_ref_palette_dynamic_secondary30 = 2131100246;
  
  public static final int m3_ref_palette_dynamic_secondary40 = 2131100247;
  
  public static final int m3_ref_palette_dynamic_secondary50 = 2131100248;
  
  public static final int m3_ref_palette_dynamic_secondary60 = 2131100249;
  
  public static final int m3_ref_palette_dynamic_secondary70 = 2131100250;
  
  public static final int m3_ref_palette_dynamic_secondary80 = 2131100251;
  
  public static final int m3_ref_palette_dynamic_secondary90 = 2131100252;
  
  public static final int m3_ref_palette_dynamic_secondary95 = 2131100253;
  
  public static final int m3_ref_palette_dynamic_secondary99 = 2131100254;
  
  public static final int m3_ref_palette_dynamic_tertiary0 = 2131100255;
  
  public static final int m3_ref_palette_dynamic_tertiary10 = 2131100256;
  
  public static final int m3_ref_palette_dynamic_tertiary100 = 2131100257;
  
  public static final int m3_ref_palette_dynamic_tertiary20 = 2131100258;
  
  public static final int m3_ref_palette_dynamic_tertiary30 = 2131100259;
  
  public static final int m3_ref_palette_dynamic_tertiary40 = 2131100260;
  
  public static final int m3_ref_palette_dynamic_tertiary50 = 2131100261;
  
  public static final int m3_ref_palette_dynamic_tertiary60 = 2131100262;
  
  public static final int m3_ref_palette_dynamic_tertiary70 = 2131100263;
  
  public static final int m3_ref_palette_dynamic_tertiary80 = 2131100264;
  
  public static final int m3_ref_palette_dynamic_tertiary90 = 2131100265;
  
  public static final int m3_ref_palette_dynamic_tertiary95 = 2131100266;
  
  public static final int m3_ref_palette_dynamic_tertiary99 = 2131100267;
  
  public static final int m3_ref_palette_error0 = 2131100268;
  
  public static final int m3_ref_palette_error10 = 2131100269;
  
  public static final int m3_ref_palette_error100 = 2131100270;
  
  public static final int m3_ref_palette_error20 = 2131100271;
  
  public static final int m3_ref_palette_error30 = 2131100272;
  
  public static final int m3_ref_palette_error40 = 2131100273;
  
  public static final int m3_ref_palette_error50 = 2131100274;
  
  public static final int m3_ref_palette_error60 = 2131100275;
  
  public static final int m3_ref_palette_error70 = 2131100276;
  
  public static final int m3_ref_palette_error80 = 2131100277;
  
  public static final int m3_ref_palette_error90 = 2131100278;
  
  public static final int m3_ref_palette_error95 = 2131100279;
  
  public static final int m3_ref_palette_error99 = 2131100280;
  
  public static final int m3_ref_palette_neutral0 = 2131100281;
  
  public static final int m3_ref_palette_neutral10 = 2131100282;
  
  public static final int m3_ref_palette_neutral100 = 2131100283;
  
  public static final int m3_ref_palette_neutral12 = 2131100284;
  
  public static final int m3_ref_palette_neutral17 = 2131100285;
  
  public static final int m3_ref_palette_neutral20 = 2131100286;
  
  public static final int m3_ref_palette_neutral22 = 2131100287;
  
  public static final int m3_ref_palette_neutral24 = 2131100288;
  
  public static final int m3_ref_palette_neutral30 = 2131100289;
  
  public static final int m3_ref_palette_neutral4 = 2131100290;
  
  public static final int m3_ref_palette_neutral40 = 2131100291;
  
  public static final int m3_ref_palette_neutral50 = 2131100292;
  
  public static final int m3_ref_palette_neutral6 = 2131100293;
  
  public static final int m3_ref_palette_neutral60 = 2131100294;
  
  public static final int m3_ref_palette_neutral70 = 2131100295;
  
  public static final int m3_ref_palette_neutral80 = 2131100296;
  
  public static final int m3_ref_palette_neutral87 = 2131100297;
  
  public static final int m3_ref_palette_neutral90 = 2131100298;
  
  public static final int m3_ref_palette_neutral92 = 2131100299;
  
  public static final int m3_ref_palette_neutral94 = 2131100300;
  
  public static final int m3_ref_palette_neutral95 = 2131100301;
  
  public static final int m3_ref_palette_neutral96 = 2131100302;
  
  public static final int m3_ref_palette_neutral98 = 2131100303;
  
  public static final int m3_ref_palette_neutral99 = 2131100304;
  
  public static final int m3_ref_palette_neutral_variant0 = 2131100305;
  
  public static final int m3_ref_palette_neutral_variant10 = 2131100306;
  
  public static final int m3_ref_palette_neutral_variant100 = 2131100307;
  
  public static final int m3_ref_palette_neutral_variant20 = 2131100308;
  
  public static final int m3_ref_palette_neutral_variant30 = 2131100309;
  
  public static final int m3_ref_palette_neutral_variant40 = 2131100310;
  
  public static final int m3_ref_palette_neutral_variant50 = 2131100311;
  
  public static final int m3_ref_palette_neutral_variant60 = 2131100312;
  
  public static final int m3_ref_palette_neutral_variant70 = 2131100313;
  
  public static final int m3_ref_palette_neutral_variant80 = 2131100314;
  
  public static final int m3_ref_palette_neutral_variant90 = 2131100315;
  
  public static final int m3_ref_palette_neutral_variant95 = 2131100316;
  
  public static final int m3_ref_palette_neutral_variant99 = 2131100317;
  
  public static final int m3_ref_palette_primary0 = 2131100318;
  
  public static final int m3_ref_palette_primary10 = 2131100319;
  
  public static final int m3_ref_palette_primary100 = 2131100320;
  
  public static final int m3_ref_palette_primary20 = 2131100321;
  
  public static final int m3_ref_palette_primary30 = 2131100322;
  
  public static final int m3_ref_palette_primary40 = 2131100323;
  
  public static final int m3_ref_palette_primary50 = 2131100324;
  
  public static final int m3_ref_palette_primary60 = 2131100325;
  
  public static final int m3_ref_palette_primary70 = 2131100326;
  
  public static final int m3_ref_palette_primary80 = 2131100327;
  
  public static final int m3_ref_palette_primary90 = 2131100328;
  
  public static final int m3_ref_palette_primary95 = 2131100329;
  
  public static final int m3_ref_palette_primary99 = 2131100330;
  
  public static final int m3_ref_palette_secondary0 = 2131100331;
  
  public static final int m3_ref_palette_secondary10 = 2131100332;
  
  public static final int m3_ref_palette_secondary100 = 2131100333;
  
  public static final int m3_ref_palette_secondary20 = 2131100334;
  
  public static final int m3_ref_palette_secondary30 = 2131100335;
  
  public static final int m3_ref_palette_secondary40 = 2131100336;
  
  public static final int m3_ref_palette_secondary50 = 2131100337;
  
  public static final int m3_ref_palette_secondary60 = 2131100338;
  
  public static final int m3_ref_palette_secondary70 = 2131100339;
  
  public static final int m3_ref_palette_secondary80 = 2131100340;
  
  public static final int m3_ref_palette_secondary90 = 2131100341;
  
  public static final int m3_ref_palette_secondary95 = 2131100342;
  
  public static final int m3_ref_palette_secondary99 = 2131100343;
  
  public static final int m3_ref_palette_tertiary0 = 2131100344;
  
  public static final int m3_ref_palette_tertiary10 = 2131100345;
  
  public static final int m3_ref_palette_tertiary100 = 2131100346;
  
  public static final int m3_ref_palette_tertiary20 = 2131100347;
  
  public static final int m3_ref_palette_tertiary30 = 2131100348;
  
  public static final int m3_ref_palette_tertiary40 = 2131100349;
  
  public static final int m3_ref_palette_tertiary50 = 2131100350;
  
  public static final int m3_ref_palette_tertiary60 = 2131100351;
  
  public static final int m3_ref_palette_tertiary70 = 2131100352;
  
  public static final int m3_ref_palette_tertiary80 = 2131100353;
  
  public static final int m3_ref_palette_tertiary90 = 2131100354;
  
  public static final int m3_ref_palette_tertiary95 = 2131100355;
  
  public static final int m3_ref_palette_tertiary99 = 2131100356;
  
  public static final int m3_ref_palette_white = 2131100357;
  
  public static final int m3_selection_control_ripple_color_selector = 2131100358;
  
  public static final int m3_simple_item_ripple_color = 2131100359;
  
  public static final int m3_slider_active_track_color = 2131100360;
  
  public static final int m3_slider_halo_color = 2131100361;
  
  public static final int m3_slider_inactive_track_color = 2131100362;
  
  public static final int m3_slider_thumb_color = 2131100363;
  
  public static final int m3_switch_thumb_tint = 2131100364;
  
  public static final int m3_switch_track_tint = 2131100365;
  
  /**
   * The ID is fixed at build time. The color it resolves to can still depend on the device
   * configuration at the moment of lookup, because the platform picks among qualified resource
   * variants for the same ID. For that reason, a value resolved once and cached can go stale after
   * a configuration change.
   */
  public static final int m3_sys_color_dark_background = 2131100366;
  
  public static final int m3_sys_color_dark_error = 2131100367;
  
  public static final int m3_sys_color_dark_error_container = 2131100368;
  
  public static final int m3_sys_color_dark_inverse_on_surface = 2131100369;
  
  public static final int m3_sys_color_dark_inverse_primary = 2131100370;
  
  public static final int m3_sys_color_dark_inverse_surface = 2131100371;
  
  public static final int m3_sys_color_dark_on_background = 2131100372;
  
  public static final int m3_sys_color_dark_on_error = 2131100373;
  
  public static final int m3_sys_color_dark_on_error_container = 2131100374;
  
  public static final int m3_sys_color_dark_on_primary = 2131100375;
  
  public static final int m3_sys_color_dark_on_primary_container = 2131100376;
  
  public static final int m3_sys_color_dark_on_secondary = 2131100377;
  
  public static final int m3_sys_color_dark_on_secondary_container = 2131100378;
  
  public static final int m3_sys_color_dark_on_surface = 2131100379;
  
  public static final int m3_sys_color_dark_on_surface_variant = 2131100380;
  
  public static final int m3_sys_color_dark_on_tertiary = 2131100381;
  
  public static final int m3_sys_color_dark_on_tertiary_container = 2131100382;
  
  public static final int m3_sys_color_dark_outline = 2131100383;
  
  public static final int m3_sys_color_dark_outline_variant = 2131100384;
  
  public static final int m3_sys_color_dark_primary = 2131100385;
  
  public static final int m3_sys_color_dark_primary_container = 2131100386;
  
  public static final int m3_sys_color_dark_secondary = 2131100387;
  
  public static final int m3_sys_color_dark_secondary_container = 2131100388;
  
  public static final int m3_sys_color_dark_surface = 2131100389;
  
  public static final int m3_sys_color_dark_surface_bright = 2131100390;
  
  public static final int m3_sys_color_dark_surface_container = 2131100391;
  
  public static final int m3_sys_color_dark_surface_container_high = 2131100392;
  
  public static final int m3_sys_color_dark_surface_container_highest = 2131100393;
  
  public static final int m3_sys_color_dark_surface_container_low = 2131100394;
  
  public static final int m3_sys_color_dark_surface_container_lowest = 2131100395;
  
  public static final int m3_sys_color_dark_surface_dim = 2131100396;
  
  public static final int m3_sys_color_dark_surface_variant = 2131100397;
  
  public static final int m3_sys_color_dark_tertiary = 2131100398;
  
  public static final int m3_sys_color_dark_tertiary_container = 2131100399;
  
  /**
   * Names that differ by one word, such as dynamic, are separate entries.
   * m3_sys_color_dynamic_dark_background (2131100400) and m3_sys_color_dark_background
   * (2131100366) are different IDs and are not interchangeable.
   */
  public static final int m3_sys_color_dynamic_dark_background = 2131100400;
  
  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100401;
  
  public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100402;
  
  public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100403;
  
  public static final int m3_sys_color_dynamic_dark_on_background = 2131100404;
  
  public static final int m3_sys_color_dynamic_dark_on_primary = 2131100405;
  
  public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100406;
  
  public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100407;
  
  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100408;
  
  public static final int m3_sys_color_dynamic_dark_on_surface = 2131100409;
  
  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100410;
  
  public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100411;
  
  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100412;
  
  public static final int m3_sys_color_dynamic_dark_outline = 2131100413;
  
  public static final int m3_sys_color_dynamic_dark_outline_variant = 2131100414;
  
  public static final int m3_sys_color_dynamic_dark_primary = 2131100415;
  
  public static final int m3_sys_color_dynamic_dark_primary_container = 2131100416;
  
  public static final int m3_sys_color_dynamic_dark_secondary = 2131100417;
  
  public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100418;
  
  public static final int m3_sys_color_dynamic_dark_surface = 2131100419;
  
  public static final int m3_sys_color_dynamic_dark_surface_bright = 2131100420;
  
  public static final int m3_sys_color_dynamic_dark_surface_container = 2131100421;
  
  public static final int m3_sys_color_dynamic_dark_surface_container_high = 2131100422;
  
  public static final int m3_sys_color_dynamic_dark_surface_container_highest = 2131100423;
  
  public static final int m3_sys_color_dynamic_dark_surface_container_low = 2131100424;
  
  public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100425;
  
  public static final int m3_sys_color_dynamic_dark_surface_dim = 2131100426;
  
  public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100427;
  
  public static final int m3_sys_color_dynamic_dark_tertiary = 2131100428;
  
  public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100429;
  
  public static final int m3_sys_color_dynamic_light_background = 2131100430;
  
  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100431;
  
  public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100432;
  
  public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100433;
  
  public static final int m3_sys_color_dynamic_light_on_background = 2131100434;
  
  public static final int m3_sys_color_dynamic_light_on_primary = 2131100435;
  
  public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100436;
  
  public static final int m3_sys_color_dynamic_light_on_secondary = 2131100437;
  
  public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100438;
  
  public static final int m3_sys_color_dynamic_light_on_surface = 2131100439;
  
  public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100440;
  
  public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100441;
  
  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100442;
  
  public static final int m3_sys_color_dynamic_light_outline = 2131100443;
  
  public static final int m3_sys_color_dynamic_light_outline_variant = 2131100444;
  
  public static final int m3_sys_color_dynamic_light_primary = 2131100445;
  
  public static final int m3_sys_color_dynamic_light_primary_container = 2131100446;
  
  public static final int m3_sys_color_dynamic_light_secondary = 2131100447;
  
  public static final int m3_sys_color_dynamic_light_secondary_container = 2131100448;
  
  public static final int m3_sys_color_dynamic_light_surface = 2131100449;
  
  public static final int m3_sys_color_dynamic_light_surface_bright = 2131100450;
  
  public static final int m3_sys_color_dynamic_light_surface_container = 2131100451;
  
  public static final int m3_sys_color_dynamic_light_surface_container_high = 2131100452;
  
  public static final int m3_sys_color_dynamic_light_surface_container_highest = 2131100453;
  
  public static final int m3_sys_color_dynamic_light_surface_container_low = 2131100454;
  
  public static final int m3_sys_color_dynamic_light_surface_container_lowest = 2131100455;
  
  public static final int m3_sys_color_dynamic_light_surface_dim = 2131100456;
  
  public static final int m3_sys_color_dynamic_light_surface_variant = 2131100457;
  
  public static final int m3_sys_color_dynamic_light_tertiary = 2131100458;
  
  public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100459;
  
  public static final int m3_sys_color_dynamic_on_primary_fixed = 2131100460;
  
  public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100461;
  
  public static final int m3_sys_color_dynamic_on_secondary_fixed = 2131100462;
  
  public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100463;
  
  public static final int m3_sys_color_dynamic_on_tertiary_fixed = 2131100464;
  
  public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100465;
  
  public static final int m3_sys_color_dynamic_primary_fixed = 2131100466;
  
  public static final int m3_sys_color_dynamic_primary_fixed_dim = 2131100467;
  
  public static final int m3_sys_color_dynamic_secondary_fixed = 2131100468;
  
  public static final int m3_sys_color_dynamic_secondary_fixed_dim = 2131100469;
  
  public static final int m3_sys_color_dynamic_tertiary_fixed = 2131100470;
  
  public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100471;
  
  public static final int m3_sys_color_light_background = 2131100472;
  
  public static final int m3_sys_color_light_error = 2131100473;
  
  public static final int m3_sys_color_light_error_container = 2131100474;
  
  public static final int m3_sys_color_light_inverse_on_surface = 2131100475;
  
  public static final int m3_sys_color_light_inverse_primary = 2131100476;
  
  public static final int m3_sys_color_light_inverse_surface = 2131100477;
  
  public static final int m3_sys_color_light_on_background = 2131100478;
  
  public static final int m3_sys_color_light_on_error = 2131100479;
  
  public static final int m3_sys_color_light_on_error_container = 2131100480;
  
  public static final int m3_sys_color_light_on_primary = 2131100481;
  
  public static final int m3_sys_color_light_on_primary_container = 2131100482;
  
  public static final int m3_sys_color_light_on_secondary = 2131100483;
  
  public static final int m3_sys_color_light_on_secondary_container = 2131100484;
  
  public static final int m3_sys_color_light_on_surface = 2131100485;
  
  public static final int m3_sys_color_light_on_surface_variant = 2131100486;
  
  public static final int m3_sys_color_light_on_tertiary = 2131100487;
  
  public static final int m3_sys_color_light_on_tertiary_container = 2131100488;
  
  public static final int m3_sys_color_light_outline = 2131100489;
  
  public static final int m3_sys_color_light_outline_variant = 2131100490;
  
  public static final int m3_sys_color_light_primary = 2131100491;
  
  public static final int m3_sys_color_light_primary_container = 2131100492;
  
  public static final int m3_sys_color_light_secondary = 2131100493;
  
  public static final int m3_sys_color_light_secondary_container = 2131100494;
  
  public static final int m3_sys_color_light_surface = 2131100495;
  
  public static final int m3_sys_color_light_surface_bright = 2131100496;
  
  public static final int m3_sys_color_light_surface_container = 2131100497;
  
  public static final int m3_sys_color_light_surface_container_high = 2131100498;
  
  public static final int m3_sys_color_light_surface_container_highest = 2131100499;
  
  public static final int m3_sys_color_light_surface_container_low = 2131100500;
  
  public static final int m3_sys_color_light_surface_container_lowest = 2131100501;
  
  public static final int m3_sys_color_light_surface_dim = 2131100502;
  
  public static final int m3_sys_color_light_surface_variant = 2131100503;
  
  public static final int m3_sys_color_light_tertiary = 2131100504;
  
  public static final int m3_sys_color_light_tertiary_container = 2131100505;
  
  public static final int m3_sys_color_on_primary_fixed = 2131100506;
  
  public static final int m3_sys_color_on_primary_fixed_variant = 2131100507;
  
  public static final int m3_sys_color_on_secondary_fixed = 2131100508;
  
  public static final int m3_sys_color_on_secondary_fixed_variant = 2131100509;
  
  public static final int m3_sys_color_on_tertiary_fixed = 2131100510;
  
  public static final int m3_sys_color_on_tertiary_fixed_variant = 2131100511;
  
  public static final int m3_sys_color_primary_fixed = 2131100512;
  
  public static final int m3_sys_color_primary_fixed_dim = 2131100513;
  
  public static final int m3_sys_color_secondary_fixed = 2131100514;
  
  public static final int m3_sys_color_secondary_fixed_dim = 2131100515;
  
  public static final int m3_sys_color_tertiary_fixed = 2131100516;
  
  public static final int m3_sys_color_tertiary_fixed_dim = 2131100517;
  
  public static final int m3_tabs_icon_color = 2131100518;
  
  public static final int m3_tabs_icon_color_secondary = 2131100519;
  
  public static final int m3_tabs_ripple_color = 2131100520;
  
  public static final int m3_tabs_ripple_color_secondary = 2131100521;
  
  public static final int m3_tabs_text_color = 2131100522;
  
  public static final int m3_tabs_text_color_secondary = 2131100523;
  
  public static final int m3_text_button_background_color_selector = 2131100524;
  
  public static final int m3_text_button_foreground_color_selector = 2131100525;
  
  public static final int m3_text_button_ripple_color_selector = 2131100526;
  
  public static final int m3_textfield_filled_background_color = 2131100527;
  
  public static final int m3_textfield_indicator_text_color = 2131100528;
  
  public static final int m3_textfield_input_text_color = 2131100529;
  
  public static final int m3_textfield_label_color = 2131100530;
  
  public static final int m3_textfield_stroke_color = 2131100531;
  
  public static final int m3_timepicker_button_background_color = 2131100532;
  
  public static final int m3_timepicker_button_ripple_color = 2131100533;
  
  public static final int m3_timepicker_button_text_color = 2131100534;
  
  public static final int m3_timepicker_clock_text_color = 2131100535;
  
  public static final int m3_timepicker_display_background_color = 2131100536;
  
  public static final int m3_timepicker_display_ripple_color = 2131100537;
  
  public static final int m3_timepicker_display_text_color = 2131100538;
  
  public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100539;
  
  public static final int m3_timepicker_secondary_text_button_text_color = 2131100540;
  
  public static final int m3_timepicker_time_input_stroke_color = 2131100541;
  
  public static final int m3_tonal_button_ripple_color_selector = 2131100542;
  
  public static final int material_blue_grey_800 = 2131100544;
  
  public static final int material_blue_grey_900 = 2131100545;
  
  public static final int material_blue_grey_950 = 2131100546;
  
  public static final int material_cursor_color = 2131100547;
  
  public static final int material_deep_teal_200 = 2131100548;
  
  public static final int material_deep_teal_500 = 2131100549;
  
  public static final int material_divider_color = 2131100550;
  
  public static final int material_dynamic_neutral0 = 2131100551;
  
  public static final int material_dynamic_neutral10 = 2131100552;
  
  public static final int material_dynamic_neutral100 = 2131100553;
  
  public static final int material_dynamic_neutral20 = 2131100554;
  
  public static final int material_dynamic_neutral30 = 2131100555;
  
  public static final int material_dynamic_neutral40 = 2131100556;
  
  public static final int material_dynamic_neutral50 = 2131100557;
  
  public static final int material_dynamic_neutral60 = 2131100558;
  
  public static final int material_dynamic_neutral70 = 2131100559;
  
  public static final int material_dynamic_neutral80 = 2131100560;
  
  public static final int material_dynamic_neutral90 = 2131100561;
  
  public static final int material_dynamic_neutral95 = 2131100562;
  
  public static final int material_dynamic_neutral99 = 2131100563;
  
  public static final int material_dynamic_neutral_variant0 = 2131100564;
  
  public static final int material_dynamic_neutral_variant10 = 2131100565;
  
  public static final int material_dynamic_neutral_variant100 = 2131100566;
  
  public static final int material_dynamic_neutral_variant20 = 2131100567;
  
  public static final int material_dynamic_neutral_variant30 = 2131100568;
  
  public static final int material_dynamic_neutral_variant40 = 2131100569;
  
  public static final int material_dynamic_neutral_variant50 = 2131100570;
  
  public static final int material_dynamic_neutral_variant60 = 2131100571;
  
  public static final int material_dynamic_neutral_variant70 = 2131100572;
  
  public static final int material_dynamic_neutral_variant80 = 2131100573;
  
  public static final int material_dynamic_neutral_variant90 = 2131100574;
  
  public static final int material_dynamic_neutral_variant95 = 2131100575;
  
  public static final int material_dynamic_neutral_variant99 = 2131100576;
  
  public static final int material_dynamic_primary0 = 2131100577;
  
  public static final int material_dynamic_primary10 = 2131100578;
  
  public static final int material_dynamic_primary100 = 2131100579;
  
  public static final int material_dynamic_primary20 = 2131100580;
  
  public static final int material_dynamic_primary30 = 2131100581;
  
  public static final int material_dynamic_primary40 = 2131100582;
  
  public static final int material_dynamic_primary50 = 2131100583;
  
  public static final int material_dynamic_primary60 = 2131100584;
  
  public static final int material_dynamic_primary70 = 2131100585;
  
  public static final int material_dynamic_primary80 = 2131100586;
  
  public static final int material_dynamic_primary90 = 2131100587;
  
  public static final int material_dynamic_primary95 = 2131100588;
  
  public static final int material_dynamic_primary99 = 2131100589;
  
  public static final int material_dynamic_secondary0 = 2131100590;
  
  public static final int material_dynamic_secondary10 = 2131100591;
  
  public static final int material_dynamic_secondary100 = 2131100592;
  
  public static final int material_dynamic_secondary20 = 2131100593;
  
  public static final int material_dynamic_secondary30 = 2131100594;
  
  public static final int material_dynamic_secondary40 = 2131100595;
  
  public static final int material_dynamic_secondary50 = 2131100596;
  
  public static final int material_dynamic_secondary60 = 2131100597;
  
  public static final int material_dynamic_secondary70 = 2131100598;
  
  public static final int material_dynamic_secondary80 = 2131100599;
  
  public static final int material_dynamic_secondary90 = 2131100600;
  
  public static final int material_dynamic_secondary95 = 2131100601;
  
  public static final int material_dynamic_secondary99 = 2131100602;
  
  public static final int material_dynamic_tertiary0 = 2131100603;
  
  public static final int material_dynamic_tertiary10 = 2131100604;
  
  public static final int material_dynamic_tertiary100 = 2131100605;
  
  public static final int material_dynamic_tertiary20 = 2131100606;
  
  public static final int material_dynamic_tertiary30 = 2131100607;
  
  public static final int material_dynamic_tertiary40 = 2131100608;
  
  public static final int material_dynamic_tertiary50 = 2131100609;
  
  public static final int material_dynamic_tertiary60 = 2131100610;
  
  public static final int material_dynamic_tertiary70 = 2131100611;
  
  public static final int material_dynamic_tertiary80 = 2131100612;
  
  public static final int material_dynamic_tertiary90 = 2131100613;
  
  public static final int material_dynamic_tertiary95 = 2131100614;
  
  public static final int material_dynamic_tertiary99 = 2131100615;
  
  public static final int material_grey_100 = 2131100616;
  
  public static final int material_grey_300 = 2131100617;
  
  public static final int material_grey_50 = 2131100618;
  
  public static final int material_grey_600 = 2131100619;
  
  public static final int material_grey_800 = 2131100620;
  
  public static final int material_grey_850 = 2131100621;
  
  public static final int material_grey_900 = 2131100622;
  
  public static final int material_harmonized_color_error = 2131100623;
  
  public static final int material_harmonized_color_error_container = 2131100624;
  
  public static final int material_harmonized_color_on_error = 2131100625;
  
  public static final int material_harmonized_color_on_error_container = 2131100626;
  
  public static final int material_on_background_disabled = 2131100627;
  
  public static final int material_on_background_emphasis_high_type = 2131100628;
  
  public static final int material_on_background_emphasis_medium = 2131100629;
  
  public static final int material_on_primary_disabled = 2131100630;
  
  public static final int material_on_primary_emphasis_high_type = 2131100631;
  
  public static final int material_on_primary_emphasis_medium = 2131100632;
  
  public static final int material_on_surface_disabled = 2131100633;
  
  public static final int material_on_surface_emphasis_high_type = 2131100634;
  
  public static final int material_on_surface_emphasis_medium = 2131100635;
  
  public static final int material_on_surface_stroke = 2131100636;
  
  public static final int material_personalized__highlighted_text = 2131100637;
  
  public static final int material_personalized__highlighted_text_inverse = 2131100638;
  
  public static final int material_personalized_color_background = 2131100639;
  
  public static final int material_personalized_color_control_activated = 2131100640;
  
  public static final int material_personalized_color_control_highlight = 2131100641;
  
  public static final int material_personalized_color_control_normal = 2131100642;
  
  public static final int material_personalized_color_error = 2131100643;
  
  public static final int material_personalized_color_error_container = 2131100644;
  
  public static final int material_personalized_color_on_background = 2131100645;
  
  public static final int material_personalized_color_on_error = 2131100646;
  
  public static final int material_personalized_color_on_error_container = 2131100647;
  
  public static final int material_personalized_color_on_primary = 2131100648;
  
  public static final int material_personalized_color_on_primary_container = 2131100649;
  
  public static final int material_personalized_color_on_secondary = 2131100650;
  
  public static final int material_personalized_color_on_secondary_container = 2131100651;
  
  public static final int material_personalized_color_on_surface = 2131100652;
  
  public static final int material_personalized_color_on_surface_inverse = 2131100653;
  
  public static final int material_personalized_color_on_surface_variant = 2131100654;
  
  public static final int material_personalized_color_on_tertiary = 2131100655;
  
  public static final int material_personalized_color_on_tertiary_container = 2131100656;
  
  public static final int material_personalized_color_outline = 2131100657;
  
  public static final int material_personalized_color_outline_variant = 2131100658;
  
  public static final int material_personalized_color_primary = 2131100659;
  
  public static final int material_personalized_color_primary_container = 2131100660;
  
  public static final int material_personalized_color_primary_inverse = 2131100661;
  
  public static final int material_personalized_color_primary_text = 2131100662;
  
  public static final int material_personalized_color_primary_text_inverse = 2131100663;
  
  public static final int material_personalized_color_secondary = 2131100664;
  
  public static final int material_personalized_color_secondary_container = 2131100665;
  
  public static final int material_personalized_color_secondary_text = 2131100666;
  
  public static final int material_personalized_color_secondary_text_inverse = 2131100667;
  
  public static final int material_personalized_color_surface = 2131100668;
  
  public static final int material_personalized_color_surface_bright = 2131100669;
  
  public static final int material_personalized_color_surface_container = 2131100670;
  
  public static final int material_personalized_color_surface_container_high = 2131100671;
  
  public static final int material_personalized_color_surface_container_highest = 2131100672;
  
  public static final int material_personalized_color_surface_container_low = 2131100673;
  
  public static final int material_personalized_color_surface_container_lowest = 2131100674;
  
  public static final int material_personalized_color_surface_dim = 2131100675;
  
  public static final int material_personalized_color_surface_inverse = 2131100676;
  
  public static final int material_personalized_color_surface_variant = 2131100677;
  
  public static final int material_personalized_color_tertiary = 2131100678;
  
  public static final int material_personalized_color_tertiary_container = 2131100679;
  
  public static final int material_personalized_color_text_hint_foreground_inverse = 2131100680;
  
  public static final int material_personalized_color_text_primary_inverse = 2131100681;
  
  public static final int material_personalized_color_text_primary_inverse_disable_only = 2131100682;
  
  public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 2131100683;
  
  public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131100684;
  
  public static final int material_personalized_hint_foreground = 2131100685;
  
  public static final int material_personalized_hint_foreground_inverse = 2131100686;
  
  public static final int material_personalized_primary_inverse_text_disable_only = 2131100687;
  
  public static final int material_personalized_primary_text_disable_only = 2131100688;
  
  public static final int material_slider_active_tick_marks_color = 2131100689;
  
  public static final int material_slider_active_track_color = 2131100690;
  
  public static final int material_slider_halo_color = 2131100691;
  
  public static final int material_slider_inactive_tick_marks_color = 2131100692;
  
  public static final int material_slider_inactive_track_color = 2131100693;
  
  public static final int material_slider_thumb_color = 2131100694;
  
  public static final int material_timepicker_button_background = 2131100695;
  
  public static final int material_timepicker_button_stroke = 2131100696;
  
  public static final int material_timepicker_clock_text_color = 2131100697;
  
  public static final int material_timepicker_clockface = 2131100698;
  
  public static final int material_timepicker_modebutton_tint = 2131100699;
  
  /**
   * A prefix makes a separate entry even when the rest of the name repeats another field.
   * mn_color_313333 below is 2131100705, while color_313333 is 2131099773.
   */
  public static final int mn_calendar_color_event_bg = 2131100700;
  
  public static final int mn_calendar_color_text_lunar = 2131100701;
  
  public static final int mn_calendar_color_text_solar = 2131100702;
  
  public static final int mn_calendar_color_white = 2131100703;
  
  public static final int mn_calendar_date_range_color = 2131100704;
  
  public static final int mn_color_313333 = 2131100705;
  
  public static final int mn_color_949999 = 2131100706;
  
  public static final int mtrl_btn_bg_color_selector = 2131100708;
  
  public static final int mtrl_btn_ripple_color = 2131100709;
  
  public static final int mtrl_btn_stroke_color_selector = 2131100710;
  
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131100711;
  
  public static final int mtrl_btn_text_btn_ripple_color = 2131100712;
  
  public static final int mtrl_btn_text_color_disabled = 2131100713;
  
  public static final int mtrl_btn_text_color_selector = 2131100714;
  
  public static final int mtrl_btn_transparent_bg_color = 2131100715;
  
  public static final int mtrl_calendar_item_stroke_color = 2131100716;
  
  public static final int mtrl_calendar_selected_range = 2131100717;
  
  public static final int mtrl_card_view_foreground = 2131100718;
  
  public static final int mtrl_card_view_ripple = 2131100719;
  
  public static final int mtrl_chip_background_color = 2131100720;
  
  public static final int mtrl_chip_close_icon_tint = 2131100721;
  
  public static final int mtrl_chip_surface_color = 2131100722;
  
  public static final int mtrl_chip_text_color = 2131100723;
  
  public static final int mtrl_choice_chip_background_color = 2131100724;
  
  public static final int mtrl_choice_chip_ripple_color = 2131100725;
  
  public static final int mtrl_choice_chip_text_color = 2131100726;
  
  public static final int mtrl_error = 2131100727;
  
  public static final int mtrl_fab_bg_color_selector = 2131100728;
  
  public static final int mtrl_fab_icon_text_color_selector = 2131100729;
  
  public static final int mtrl_fab_ripple_color = 2131100730;
  
  public static final int mtrl_filled_background_color = 2131100731;
  
  public static final int mtrl_filled_icon_tint = 2131100732;
  
  public static final int mtrl_filled_stroke_color = 2131100733;
  
  public static final int mtrl_indicator_text_color = 2131100734;
  
  public static final int mtrl_navigation_bar_colored_item_tint = 2131100735;
  
  public static final int mtrl_navigation_bar_colored_ripple_color = 2131100736;
  
  public static final int mtrl_navigation_bar_item_tint = 2131100737;
  
  public static final int mtrl_navigation_bar_ripple_color = 2131100738;
  
  public static final int mtrl_navigation_item_background_color = 2131100739;
  
  public static final int mtrl_navigation_item_icon_tint = 2131100740;
  
  public static final int mtrl_navigation_item_text_color = 2131100741;
  
  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100742;
  
  public static final int mtrl_on_surface_ripple_color = 2131100743;
  
  public static final int mtrl_outlined_icon_tint = 2131100744;
  
  public static final int mtrl_outlined_stroke_color = 2131100745;
  
  public static final int mtrl_popupmenu_overlay_color = 2131100746;
  
  public static final int mtrl_scrim_color = 2131100747;
  
  public static final int mtrl_switch_thumb_icon_tint = 2131100748;
  
  public static final int mtrl_switch_thumb_tint = 2131100749;
  
  public static final int mtrl_switch_track_decoration_tint = 2131100750;
  
  public static final int mtrl_switch_track_tint = 2131100751;
  
  public static final int mtrl_tabs_colored_ripple_color = 2131100752;
  
  public static final int mtrl_tabs_icon_color_selector = 2131100753;
  
  public static final int mtrl_tabs_icon_color_selector_colored = 2131100754;
  
  public static final int mtrl_tabs_legacy_text_color_selector = 2131100755;
  
  public static final int mtrl_tabs_ripple_color = 2131100756;
  
  public static final int mtrl_text_btn_text_color_selector = 2131100757;
  
  public static final int mtrl_textinput_default_box_stroke_color = 2131100758;
  
  public static final int mtrl_textinput_disabled_color = 2131100759;
  
  public static final int mtrl_textinput_filled_box_default_background_color = 2131100760;
  
  public static final int mtrl_textinput_focused_box_stroke_color = 2131100761;
  
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131100762;
  
  public static final int my_blue = 2131100763;
  
  public static final int notification_action_color_filter = 2131100764;
  
  public static final int notification_icon_bg_color = 2131100765;
  
  public static final int notification_material_background_media_default_color = 2131100766;
  
  public static final int pickerview_bgColor_default = 2131100767;
  
  public static final int pickerview_bgColor_overlay = 2131100768;
  
  public static final int pickerview_bg_topbar = 2131100769;
  
  public static final int pickerview_timebtn_nor = 2131100770;
  
  public static final int pickerview_timebtn_pre = 2131100771;
  
  public static final int pickerview_topbar_title = 2131100772;
  
  public static final int pickerview_wheelview_textcolor_center = 2131100773;
  
  public static final int pickerview_wheelview_textcolor_divider = 2131100774;
  
  public static final int pickerview_wheelview_textcolor_out = 2131100775;
  
  public static final int picture_list_text_color = 2131100776;
  
  public static final int picture_preview_text_color = 2131100777;
  
  public static final int primary_dark_material_dark = 2131100778;
  
  public static final int primary_dark_material_light = 2131100779;
  
  public static final int primary_material_dark = 2131100780;
  
  public static final int primary_material_light = 2131100781;
  
  public static final int primary_text_default_material_dark = 2131100782;
  
  public static final int primary_text_default_material_light = 2131100783;
  
  public static final int primary_text_disabled_material_dark = 2131100784;
  
  public static final int primary_text_disabled_material_light = 2131100785;
  
  /**
   * Holds 2131100786. Like every field here it is an ID and not a color, so reading it into a
   * paint or a view has to go through a resource lookup first.
   */
  public static final int red = 2131100786;
  
  public static final int ripple_material_dark = 2131100787;
  
  public static final int ripple_material_light = 2131100788;
  
  public static final int secondary_text_default_material_dark = 2131100791;
  
  public static final int secondary_text_default_material_light = 2131100792;
  
  public static final int secondary_text_disabled_material_dark = 2131100793;
  
  public static final int secondary_text_disabled_material_light = 2131100794;
  
  public static final int select_gray_or_white_text = 2131100797;
  
  public static final int selector_text_c6cccc = 2131100800;
  
  public static final int soft_black = 2131100801;
  
  public static final int solid_white = 2131100802;
  
  public static final int switch_thumb_disabled_material_dark = 2131100804;
  
  public static final int switch_thumb_disabled_material_light = 2131100805;
  
  public static final int switch_thumb_material_dark = 2131100806;
  
  public static final int switch_thumb_material_light = 2131100807;
  
  public static final int switch_thumb_normal_material_dark = 2131100808;
  
  public static final int switch_thumb_normal_material_light = 2131100809;
  
  public static final int tab_color_false = 2131100810;
  
  public static final int tab_color_true = 2131100811;
  
  public static final int title = 2131100819;
  
  public static final int title_black = 2131100820;
  
  public static final int tooltip_background_dark = 2131100821;
  
  public static final int tooltip_background_light = 2131100822;
  
  public static final int transparent = 2131100823;
  
  public static final int transparent_background = 2131100824;
  
  public static final int transparent_db = 2131100825;
  
  public static final int transparent_white = 2131100826;
  
  public static final int ucrop_color_crop_background = 2131100827;
  
  public static final int ucrop_color_default_crop_frame = 2131100828;
  
  public static final int ucrop_color_default_crop_grid = 2131100829;
  
  public static final int ucrop_color_default_dimmed = 2131100830;
  
  public static final int ucrop_color_default_logo = 2131100831;
  
  public static final int ucrop_color_grey = 2131100832;
  
  public static final int ucrop_color_progress_wheel_line = 2131100833;
  
  public static final int ucrop_color_statusbar = 2131100834;
  
  public static final int ucrop_color_toolbar = 2131100835;
  
  public static final int ucrop_color_toolbar_widget = 2131100836;
  
  public static final int ucrop_color_widget = 2131100837;
  
  public static final int ucrop_color_widget_active = 2131100838;
  
  public static final int ucrop_color_widget_background = 2131100839;
  
  public static final int ucrop_color_widget_text = 2131100840;
  
  public static final int ucrop_scale_text_view_selector = 2131100841;
  
  /**
   * The value jumps from 2131100841 to 2131100908 at this point, so entry indexes inside this
   * class cannot be assumed to be dense.
   */
  public static final int ui_color_text_selector_0fd7e0_ffffff = 2131100908;
  
  public static final int ui_color_text_selector_636666_ffffff = 2131100909;
  
  public static final int v3_font_color_6 = 2131100910;
  
  public static final int v4_font_color_lite_black = 2131100911;
  
  public static final int v6_navi_set_divider_line = 2131100912;
  
  public static final int viewfinder_corner = 2131100913;
  
  public static final int viewfinder_frame = 2131100914;
  
  public static final int viewfinder_laser = 2131100915;
  
  public static final int viewfinder_mask = 2131100916;
  
  public static final int viewfinder_point = 2131100917;
  
  public static final int viewfinder_text_color = 2131100918;
  
  public static final int white = 2131100919;
  
  public static final int x_recycler_color_loading_color1 = 2131100920;
  
  public static final int x_recycler_color_loading_color2 = 2131100921;
  
  public static final int x_recycler_color_loading_color3 = 2131100922;
  
  public static final int x_recycler_color_text_gray = 2131100923;
  
  /**
   * The highest value in the class: 2131100925 minus 2131099648 is 1277, or 0x4FD. The ID is
   * therefore 0x7F0604FD, with entry index 1277.
   */
  public static final int zxl_capture_navigation_bar_color = 2131100924;
  
  public static final int zxl_capture_status_bar_color = 2131100925;
  
  /**
   * Private, so no instance of this constants-only class can be created. Callers reach the fields
   * only through the class name.
   */
  private R$color() {}
}
