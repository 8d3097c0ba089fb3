/*
 * Holds int constants that name Android color resources so that code can resolve them through the
 * platform's resource lookup rather than spelling names as strings. The table has 1049 static
 * final int fields and nothing else, declared in name order, and every value shares the upper half
 * 0x7f06 while the lower half rises strictly from one field to the next, so no two fields share a
 * value. There is no state, no initialization order and no behavior beyond the constants
 * themselves. A caller passes one of these ints to a call such as ContextCompat.getColor or
 * Resources.getColorStateList, and the color itself comes back from that call, never from the
 * field.
 */
package com.example.shareutils;

/**
 * The class name contains a dollar sign, which Java permits in identifiers, so source refers to it
 * as R$color. Each field is a compile-time constant: javac copies the literal into every class
 * that reads it. Changing a value here therefore has no effect on already compiled callers until
 * they are rebuilt, and a stale caller keeps looking up the old number. Because the fields are
 * final and unique, they are also legal as case labels in a switch without clashing.
 */
public final class R$color {
  /**
   * The seven _xpopup entries take the first seven ids, 0x7f060001 through 0x7f060007, with no
   * skipped number. As a worked figure, 0x7f060000 is 2131099648 in decimal, so this first field
   * is 2131099649. That decimal form is what appears if the value is printed with Integer.toString
   * instead of in hex.
   */
  public static final int _xpopup_content_color = 0x7f060001;

  public static final int _xpopup_dark_color = 0x7f060002;

  public static final int _xpopup_light_color = 0x7f060003;

  public static final int _xpopup_list_dark_divider = 0x7f060004;

  public static final int _xpopup_list_divider = 0x7f060005;

  public static final int _xpopup_title_color = 0x7f060006;

  public static final int _xpopup_white_color = 0x7f060007;

  /**
   * The 25 abc_ entries run without a break from 0x7f060008 to 0x7f060020, since 0x20 minus 0x08
   * plus one is 25. An id in this table may name a single color or a state list.
   * Resources.getColorStateList accepts both. getColor on a state list returns only its default
   * color, so state-dependent tints should be read as a ColorStateList.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060008;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060009;

  public static final int abc_btn_colored_borderless_text_material = 0x7f06000a;

  public static final int abc_btn_colored_text_material = 0x7f06000b;

  public static final int abc_color_highlight_material = 0x7f06000c;

  public static final int abc_decor_view_status_guard = 0x7f06000d;

  public static final int abc_decor_view_status_guard_light = 0x7f06000e;

  public static final int abc_hint_foreground_material_dark = 0x7f06000f;

  public static final int abc_hint_foreground_material_light = 0x7f060010;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f060011;

  public static final int abc_primary_text_disable_only_material_light = 0x7f060012;

  public static final int abc_primary_text_material_dark = 0x7f060013;

  public static final int abc_primary_text_material_light = 0x7f060014;

  /**
   * Entries are ordered by name in character code order, which is why the bare abc_search_url_text
   * comes before its _normal, _pressed and _selected siblings. Each of the four has its own id,
   * 0x7f060015 through 0x7f060018, and none is derived from another at run time.
   */
  public static final int abc_search_url_text = 0x7f060015;

  public static final int abc_search_url_text_normal = 0x7f060016;

  public static final int abc_search_url_text_pressed = 0x7f060017;

  public static final int abc_search_url_text_selected = 0x7f060018;

  public static final int abc_secondary_text_material_dark = 0x7f060019;

  public static final int abc_secondary_text_material_light = 0x7f06001a;

  public static final int abc_tint_btn_checkable = 0x7f06001b;

  public static final int abc_tint_default = 0x7f06001c;

  public static final int abc_tint_edittext = 0x7f06001d;

  public static final int abc_tint_seek_thumb = 0x7f06001e;

  public static final int abc_tint_spinner = 0x7f06001f;

  public static final int abc_tint_switch_track = 0x7f060020;

  /**
   * The two accent entries end at 0x7f060022, and the next field,
   * androidx_core_ripple_material_light, is 0x7f06002b, so eight numbers are skipped here. Ids in
   * this table are not contiguous across groups, so code must never compute one id by adding an
   * offset to a neighbour.
   */
  public static final int accent_material_dark = 0x7f060021;

  public static final int accent_material_light = 0x7f060022;

  /**
   * These two entries sit at 0x7f06002b and 0x7f06002c. Like every other field, they are only keys
   * for a lookup, and the resolved color depends on the resources packaged with the app and the
   * current configuration.
   */
  public static final int androidx_core_ripple_material_light = 0x7f06002b;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f06002c;

  /**
   * Four background entries, 0x7f06002d to 0x7f060030, in dark and light pairs. Choosing between
   * the _dark and _light constant is up to the caller: nothing in this class switches between
   * them.
   */
  public static final int background_floating_material_dark = 0x7f06002d;

  public static final int background_floating_material_light = 0x7f06002e;

  public static final int background_material_dark = 0x7f06002f;

  public static final int background_material_light = 0x7f060030;

  /**
   * biometric_error_color stands alone at 0x7f06003c, with the sequence jumping from 0x7f060030
   * before it and to 0x7f060041 after it. It is the only field whose name starts with biometric.
   */
  public static final int biometric_error_color = 0x7f06003c;

  /**
   * Six bright_foreground entries occupy 0x7f060041 through 0x7f060046 with no break. Each _dark
   * field is immediately followed by its _light counterpart, so its id is exactly one less. That
   * adjacency comes only from name sorting and is no contract to rely on.
   */
  public static final int bright_foreground_disabled_material_dark = 0x7f060041;

  public static final int bright_foreground_disabled_material_light = 0x7f060042;

  public static final int bright_foreground_inverse_material_dark = 0x7f060043;

  public static final int bright_foreground_inverse_material_light = 0x7f060044;

  public static final int bright_foreground_material_dark = 0x7f060045;

  public static final int bright_foreground_material_light = 0x7f060046;

  /**
   * Two button entries at 0x7f060047 and 0x7f060048. The next value, cardview_dark_background,
   * jumps to 0x7f06004c.
   */
  public static final int button_material_dark = 0x7f060047;

  public static final int button_material_light = 0x7f060048;

  /**
   * Four cardview entries run from 0x7f06004c to 0x7f06004f. After them the sequence jumps to
   * 0x7f06005b, where the block of fields named color_ followed by six characters begins.
   */
  public static final int cardview_dark_background = 0x7f06004c;

  public static final int cardview_light_background = 0x7f06004d;

  public static final int cardview_shadow_end_color = 0x7f06004e;

  public static final int cardview_shadow_start_color = 0x7f06004f;

  /**
   * From here to color_ffffff there are 233 fields whose names end in six characters, plus
   * color_black, spread over 0x7f06005b to 0x7f06014e. That span has 244 numbers, and 11 of them
   * are skipped, at 0x6c, 0x75, 0x94, 0x98, 0xa7, 0xd0, 0xfa, 0xff, 0x126, 0x139 and 0x146 in the
   * low half. The characters in a name are only part of the name: the value is a resource id, and
   * the color it resolves to is decided by the resource data, not by the field name.
   */
  public static final int color_001515 = 0x7f06005b;

  public static final int color_004d41 = 0x7f06005c;

  public static final int color_0059e3 = 0x7f06005d;

  public static final int color_008577 = 0x7f06005e;

  public static final int color_0091ea = 0x7f06005f;

  public static final int color_0094d2 = 0x7f060060;

  public static final int color_00d6c0 = 0x7f060061;

  public static final int color_00d6d2 = 0x7f060062;

  public static final int color_018786 = 0x7f060063;

  public static final int color_03dac5 = 0x7f060064;

  public static final int color_055fd9 = 0x7f060065;

  public static final int color_05ceca = 0x7f060066;

  public static final int color_06cc8a = 0x7f060067;

  public static final int color_08c4c0 = 0x7f060068;

  public static final int color_0a7e07 = 0x7f060069;

  public static final int color_0ab3b3 = 0x7f06006a;

  public static final int color_0be0f1 = 0x7f06006b;

  /**
   * The value jumps from 0x7f06006b to 0x7f06006d here, one of the 11 skipped positions in this
   * block. color_0fd7e0, color_10d7df and color_10d7e0 have names that differ by little, yet they
   * are three separate ids, 0x7f06006d, 0x7f06006e and 0x7f06006f. Picking the wrong one compiles
   * without complaint.
   */
  public static final int color_0fd7e0 = 0x7f06006d;

  public static final int color_10d7df = 0x7f06006e;

  public static final int color_10d7e0 = 0x7f06006f;

  public static final int color_11d3d8 = 0x7f060070;

  public static final int color_12b5b0 = 0x7f060071;

  public static final int color_13b5b1 = 0x7f060072;

  public static final int color_155bdb = 0x7f060073;

  public static final int color_16c9c5 = 0x7f060074;

  public static final int color_198073 = 0x7f060076;

  public static final int color_21c448 = 0x7f060077;

  public static final int color_259b24 = 0x7f060078;

  public static final int color_282828 = 0x7f060079;

  public static final int color_2a2a2a = 0x7f06007a;

  public static final int color_2a5fd1 = 0x7f06007b;

  public static final int color_2e3d64 = 0x7f06007c;

  public static final int color_313333 = 0x7f06007d;

  public static final int color_31d64a = 0x7f06007e;

  public static final int color_323233 = 0x7f06007f;

  public static final int color_323333 = 0x7f060080;

  public static final int color_32d74b = 0x7f060081;

  /**
   * color_333333 is 0x7f060082. Several nearby names such as color_323233, color_323333 and
   * color_313333 differ by a single character, and each resolves on its own. Replacing one with
   * another is a visible change even when the names look interchangeable.
   */
  public static final int color_333333 = 0x7f060082;

  public static final int color_33c7a3 = 0x7f060083;

  public static final int color_343434 = 0x7f060084;

  public static final int color_353535 = 0x7f060085;

  public static final int color_3700b3 = 0x7f060086;

  public static final int color_386ad6 = 0x7f060087;

  public static final int color_3a3a3a = 0x7f060088;

  public static final int color_3b5b10 = 0x7f060089;

  public static final int color_3d3d3d = 0x7f06008a;

  public static final int color_3f3f3f = 0x7f06008b;

  public static final int color_424242 = 0x7f06008c;

  public static final int color_4394ff = 0x7f06008d;

  public static final int color_45486d = 0x7f06008e;

  public static final int color_4689ee = 0x7f06008f;

  public static final int color_49ad5a = 0x7f060090;

  public static final int color_4a4a4a = 0x7f060091;

  public static final int color_4ab7e8 = 0x7f060092;

  public static final int color_4c4f51 = 0x7f060093;

  public static final int color_505252 = 0x7f060095;

  public static final int color_515151 = 0x7f060096;

  public static final int color_525a9b = 0x7f060097;

  public static final int color_537cc4 = 0x7f060099;

  public static final int color_54c8fd = 0x7f06009a;

  public static final int color_555555 = 0x7f06009b;

  public static final int color_55a4ff = 0x7f06009c;

  public static final int color_57f1ec = 0x7f06009d;

  public static final int color_5968e0 = 0x7f06009e;

  public static final int color_5faeff = 0x7f06009f;

  public static final int color_60c1f0 = 0x7f0600a0;

  public static final int color_6200ee = 0x7f0600a1;

  public static final int color_626666 = 0x7f0600a2;

  public static final int color_636666 = 0x7f0600a3;

  public static final int color_63a2ff = 0x7f0600a4;

  public static final int color_646666 = 0x7f0600a5;

  public static final int color_666666 = 0x7f0600a6;

  public static final int color_6987dc = 0x7f0600a8;

  public static final int color_717171 = 0x7f0600a9;

  /**
   * This field name has upper case letters while its neighbours use lower case. Java identifiers
   * are case sensitive, so color_79797a would not resolve to this field. It sorts before
   * color_7a7a7a because the digit 9 has a lower character code than the letter a.
   */
  public static final int color_79797A = 0x7f0600aa;

  public static final int color_7a7a7a = 0x7f0600ab;

  public static final int color_7f7f7f = 0x7f0600ac;

  public static final int color_89dad8 = 0x7f0600ad;

  public static final int color_8d90b0 = 0x7f0600ae;

  public static final int color_919191 = 0x7f0600af;

  public static final int color_939999 = 0x7f0600b0;

  public static final int color_949999 = 0x7f0600b1;

  public static final int color_959595 = 0x7f0600b2;

  public static final int color_969799 = 0x7f0600b3;

  public static final int color_979797 = 0x7f0600b4;

  public static final int color_97edeb = 0x7f0600b5;

  public static final int color_989999 = 0x7f0600b6;

  public static final int color_999999 = 0x7f0600b7;

  public static final int color_9e9e9e = 0x7f0600b8;

  public static final int color_9fa1b5 = 0x7f0600b9;

  public static final int color_a5affb = 0x7f0600ba;

  public static final int color_aaaaaa = 0x7f0600bb;

  public static final int color_abeeed = 0x7f0600bc;

  public static final int color_b0b0b0 = 0x7f0600bd;

  public static final int color_b0b2c8 = 0x7f0600be;

  public static final int color_b3bac6 = 0x7f0600bf;

  public static final int color_b8b8b8 = 0x7f0600c0;

  public static final int color_bb7e3a = 0x7f0600c1;

  public static final int color_bb86fc = 0x7f0600c2;

  public static final int color_bbf7f6 = 0x7f0600c3;

  public static final int color_bd90b0 = 0x7f0600c4;

  public static final int color_bebebe = 0x7f0600c5;

  /**
   * color_black falls between color_bebebe and color_c2c2c2 purely because of name order: be sorts
   * before bl, and bl before c2. Its id, 0x7f0600c6, says nothing about whether it is dark or
   * light.
   */
  public static final int color_black = 0x7f0600c6;

  public static final int color_c2c2c2 = 0x7f0600c7;

  public static final int color_c62828 = 0x7f0600c8;

  public static final int color_c6cccc = 0x7f0600c9;

  public static final int color_c8c8c8 = 0x7f0600ca;

  public static final int color_c8d0d0 = 0x7f0600cb;

  public static final int color_c9c9c9 = 0x7f0600cc;

  public static final int color_c9c9cf = 0x7f0600cd;

  public static final int color_c9cccc = 0x7f0600ce;

  public static final int color_cacfcf = 0x7f0600cf;

  /**
   * The value jumps from 0x7f0600cf to 0x7f0600d1 here, so nothing in this block has 0x7f0600d0.
   * Code that scans this range numerically would meet a gap at that point.
   */
  public static final int color_cccccc = 0x7f0600d1;

  public static final int color_cccdcc = 0x7f0600d2;

  public static final int color_d0d0d0 = 0x7f0600d3;

  public static final int color_d0f0ef = 0x7f0600d4;

  public static final int color_d1d1d1 = 0x7f0600d5;

  public static final int color_d2d2d2 = 0x7f0600d6;

  public static final int color_d2d2d5 = 0x7f0600d7;

  public static final int color_d7d7d7 = 0x7f0600d8;

  public static final int color_d7d9f0 = 0x7f0600d9;

  public static final int color_d8d8d8 = 0x7f0600da;

  public static final int color_d94646 = 0x7f0600db;

  public static final int color_d9d9d9 = 0x7f0600dc;

  public static final int color_dcd9d9 = 0x7f0600dd;

  public static final int color_dcdcdc = 0x7f0600de;

  public static final int color_dddddd = 0x7f0600df;

  public static final int color_dddff3 = 0x7f0600e0;

  public static final int color_dff9f9 = 0x7f0600e1;

  public static final int color_e1f5f4 = 0x7f0600e2;

  public static final int color_e4e4e4 = 0x7f0600e3;

  public static final int color_e5e5e5 = 0x7f0600e4;

  public static final int color_e6e6e6 = 0x7f0600e5;

  public static final int color_e7e7e7 = 0x7f0600e6;

  public static final int color_e7eafc = 0x7f0600e7;

  public static final int color_e7f0ff = 0x7f0600e8;

  public static final int color_e7f7f7 = 0x7f0600e9;

  public static final int color_e7f9f9 = 0x7f0600ea;

  public static final int color_e9e5e5 = 0x7f0600eb;

  public static final int color_e9e9e9 = 0x7f0600ec;

  public static final int color_e9effa = 0x7f0600ed;

  public static final int color_eaf4f5 = 0x7f0600ee;

  public static final int color_ebecef = 0x7f0600ef;

  public static final int color_ebedf0 = 0x7f0600f0;

  public static final int color_ebedff = 0x7f0600f1;

  public static final int color_ec6941 = 0x7f0600f2;

  public static final int color_ececec = 0x7f0600f3;

  public static final int color_ecffff = 0x7f0600f4;

  public static final int color_ed4646 = 0x7f0600f5;

  public static final int color_ededed = 0x7f0600f6;

  public static final int color_edf3fd = 0x7f0600f7;

  public static final int color_eeeeee = 0x7f0600f8;

  public static final int color_efefef = 0x7f0600f9;

  public static final int color_f0efef = 0x7f0600fb;

  public static final int color_f0f4f7 = 0x7f0600fc;

  public static final int color_f1f1f1 = 0x7f0600fd;

  public static final int color_f1f3f2 = 0x7f0600fe;

  /**
   * Another skipped position, 0x7f0600ff, lies between color_f1f3f2 and color_f2f2f2. A little
   * earlier, 0x7f0600fa lies between color_efefef and color_f0efef.
   */
  public static final int color_f2f2f2 = 0x7f060100;

  public static final int color_f2f4f7 = 0x7f060101;

  public static final int color_f2f5f5 = 0x7f060102;

  public static final int color_f2fbfa = 0x7f060103;

  public static final int color_f3f3f3 = 0x7f060104;

  public static final int color_f3f4f5 = 0x7f060105;

  public static final int color_f3f5f5 = 0x7f060106;

  public static final int color_f3fbfb = 0x7f060107;

  public static final int color_f44336 = 0x7f060108;

  public static final int color_f4f4f4 = 0x7f060109;

  public static final int color_f4f5f7 = 0x7f06010a;

  public static final int color_f4f7fc = 0x7f06010b;

  public static final int color_f4fcfc = 0x7f06010c;

  public static final int color_f56321 = 0x7f06010d;

  public static final int color_f5a402 = 0x7f06010e;

  public static final int color_f5f5f5 = 0x7f06010f;

  public static final int color_f5f7f9 = 0x7f060110;

  public static final int color_f5f9fd = 0x7f060111;

  public static final int color_f67a54 = 0x7f060112;

  public static final int color_f67e06 = 0x7f060113;

  public static final int color_f6bd5f = 0x7f060114;

  public static final int color_f6f6f6 = 0x7f060115;

  public static final int color_f6f7f8 = 0x7f060116;

  public static final int color_f6f7f9 = 0x7f060117;

  public static final int color_f74444 = 0x7f060118;

  public static final int color_f7b500 = 0x7f060119;

  public static final int color_f7f7f7 = 0x7f06011a;

  public static final int color_f7f8fd = 0x7f06011b;

  public static final int color_f7fafa = 0x7f06011c;

  public static final int color_f86e21 = 0x7f06011d;

  public static final int color_f8f8f8 = 0x7f06011e;

  public static final int color_f8f9f9 = 0x7f06011f;

  public static final int color_f9c099 = 0x7f060120;

  public static final int color_f9f8f8 = 0x7f060121;

  public static final int color_f9f9f9 = 0x7f060122;

  public static final int color_f9f9fa = 0x7f060123;

  public static final int color_f9fafc = 0x7f060124;

  public static final int color_f9fbfb = 0x7f060125;

  public static final int color_fa6400 = 0x7f060127;

  public static final int color_fafafa = 0x7f060128;

  public static final int color_fafafe = 0x7f060129;

  public static final int color_fb7373 = 0x7f06012a;

  public static final int color_fbd249 = 0x7f06012b;

  public static final int color_fbfbfb = 0x7f06012c;

  public static final int color_fbfcfc = 0x7f06012d;

  public static final int color_fc8853 = 0x7f06012e;

  public static final int color_fcfcff = 0x7f06012f;

  public static final int color_fd9900 = 0x7f060130;

  public static final int color_fddaa8 = 0x7f060131;

  public static final int color_fdfcec = 0x7f060132;

  public static final int color_fdfced = 0x7f060133;

  public static final int color_fea400 = 0x7f060134;

  public static final int color_fec871 = 0x7f060135;

  public static final int color_ff2839 = 0x7f060136;

  public static final int color_ff3847 = 0x7f060137;

  public static final int color_ff4459 = 0x7f060138;

  public static final int color_ff4f4f = 0x7f06013a;

  public static final int color_ff4f64 = 0x7f06013b;

  public static final int color_ff6c3f = 0x7f06013c;

  public static final int color_ff7147 = 0x7f06013d;

  public static final int color_ff7619 = 0x7f06013e;

  public static final int color_ff7c00 = 0x7f06013f;

  public static final int color_ff8002 = 0x7f060140;

  public static final int color_ff8620 = 0x7f060141;

  public static final int color_ff8637 = 0x7f060142;

  public static final int color_ff9800 = 0x7f060143;

  public static final int color_ff9a40 = 0x7f060144;

  public static final int color_ffa13b = 0x7f060145;

  public static final int color_ffc100 = 0x7f060147;

  public static final int color_ffd4b7 = 0x7f060148;

  public static final int color_ffe552 = 0x7f060149;

  public static final int color_ffeded = 0x7f06014a;

  public static final int color_ffeeee = 0x7f06014b;

  public static final int color_fff1e5 = 0x7f06014c;

  public static final int color_fff3ea = 0x7f06014d;

  /**
   * This field closes the six-character block at 0x7f06014e, which is 2131099982 in decimal.
   * Passing it straight to a method that expects a packed ARGB color, such as Paint.setColor,
   * would read it as alpha 0x7f, red 0x06, green 0x01 and blue 0x4e instead of white. It has to be
   * resolved first with getColor.
   */
  public static final int color_ffffff = 0x7f06014e;

  /**
   * The 42 color_tr_ entries are contiguous from 0x7f060150 to 0x7f060179. The two-character part
   * after tr_ is fixed text in the name, not a parameter. No field combines it with the rest at
   * run time. Looking a name up as a string through Resources.getIdentifier skips this class and
   * returns 0 when nothing matches, so misspelled names fail only at run time.
   */
  public static final int color_tr_05_a5affb = 0x7f060150;

  public static final int color_tr_06_21c448 = 0x7f060151;

  public static final int color_tr_06_2a5fd1 = 0x7f060152;

  public static final int color_tr_06_6169ac = 0x7f060153;

  public static final int color_tr_06_ff4f4f = 0x7f060154;

  public static final int color_tr_10_16c9c5 = 0x7f060155;

  public static final int color_tr_10_21c448 = 0x7f060156;

  public static final int color_tr_10_4689ee = 0x7f060157;

  public static final int color_tr_10_636666 = 0x7f060158;

  public static final int color_tr_10_ff4f4f = 0x7f060159;

  public static final int color_tr_10_ff7619 = 0x7f06015a;

  public static final int color_tr_10_ff7c00 = 0x7f06015b;

  public static final int color_tr_10_ff8620 = 0x7f06015c;

  public static final int color_tr_25_969696 = 0x7f06015d;

  /**
   * color_tr_25_black at 0x7f06015e and color_tr_26_black at 0x7f06015f are neighbouring but
   * distinct ids. The same pattern repeats through color_tr_90_black, and each must be chosen by
   * name because no relation between the number in the name and the value is expressed here.
   */
  public static final int color_tr_25_black = 0x7f06015e;

  public static final int color_tr_26_black = 0x7f06015f;

  public static final int color_tr_27_a1fbf9 = 0x7f060160;

  public static final int color_tr_30_313333 = 0x7f060161;

  public static final int color_tr_30_black = 0x7f060162;

  public static final int color_tr_33_c6cccc = 0x7f060163;

  public static final int color_tr_38_black = 0x7f060164;

  public static final int color_tr_40_black = 0x7f060165;

  public static final int color_tr_47_333333 = 0x7f060166;

  public static final int color_tr_50_6987dc = 0x7f060167;

  public static final int color_tr_50_827f7f = 0x7f060168;

  public static final int color_tr_50_black = 0x7f060169;

  public static final int color_tr_50_white = 0x7f06016a;

  public static final int color_tr_53_black = 0x7f06016b;

  public static final int color_tr_54_black = 0x7f06016c;

  public static final int color_tr_60_0090c0 = 0x7f06016d;

  public static final int color_tr_60_06dcd8 = 0x7f06016e;

  public static final int color_tr_60_13b5b1 = 0x7f06016f;

  public static final int color_tr_60_black = 0x7f060170;

  public static final int color_tr_60_c60000 = 0x7f060171;

  public static final int color_tr_70_white = 0x7f060172;

  public static final int color_tr_80_333333 = 0x7f060173;

  public static final int color_tr_80_6987dc = 0x7f060174;

  public static final int color_tr_80_white = 0x7f060175;

  public static final int color_tr_83_black = 0x7f060176;

  public static final int color_tr_87_black = 0x7f060177;

  public static final int color_tr_90_black = 0x7f060178;

  /**
   * color_tr_ff_fafafe is the last of the tr_ block at 0x7f060179. Like the others, its name is
   * only a key: its behaviour under lookup is decided entirely by the resource data.
   */
  public static final int color_tr_ff_fafafe = 0x7f060179;

  /**
   * color_tr_ entries sort before color_transparent because the underscore, at 0x5f, has a lower
   * character code than the letter a, at 0x61. That places color_transparent at 0x7f06017a and
   * color_white at 0x7f06017b, after the whole tr_ block.
   */
  public static final int color_transparent = 0x7f06017a;

  public static final int color_white = 0x7f06017b;

  /**
   * The 38 design_ entries are contiguous from 0x7f060184 to 0x7f0601a9. They follow a jump from
   * 0x7f06017b, so eight numbers are skipped between color_white and this block.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f060184;

  public static final int design_box_stroke_color = 0x7f060185;

  /**
   * The design_dark_default_ fields and the later design_default_ fields come in matching sets,
   * such as on_primary or surface, but they are separate ids. A caller that wants one of them for
   * a given theme must pick the constant itself: no mapping between the two sets exists in this
   * class.
   */
  public static final int design_dark_default_color_background = 0x7f060186;

  public static final int design_dark_default_color_error = 0x7f060187;

  public static final int design_dark_default_color_on_background = 0x7f060188;

  public static final int design_dark_default_color_on_error = 0x7f060189;

  public static final int design_dark_default_color_on_primary = 0x7f06018a;

  public static final int design_dark_default_color_on_secondary = 0x7f06018b;

  public static final int design_dark_default_color_on_surface = 0x7f06018c;

  public static final int design_dark_default_color_primary = 0x7f06018d;

  public static final int design_dark_default_color_primary_dark = 0x7f06018e;

  public static final int design_dark_default_color_primary_variant = 0x7f06018f;

  public static final int design_dark_default_color_secondary = 0x7f060190;

  public static final int design_dark_default_color_secondary_variant = 0x7f060191;

  public static final int design_dark_default_color_surface = 0x7f060192;

  public static final int design_default_color_background = 0x7f060193;

  public static final int design_default_color_error = 0x7f060194;

  public static final int design_default_color_on_background = 0x7f060195;

  public static final int design_default_color_on_error = 0x7f060196;

  public static final int design_default_color_on_primary = 0x7f060197;

  public static final int design_default_color_on_secondary = 0x7f060198;

  public static final int design_default_color_on_surface = 0x7f060199;

  public static final int design_default_color_primary = 0x7f06019a;

  public static final int design_default_color_primary_dark = 0x7f06019b;

  public static final int design_default_color_primary_variant = 0x7f06019c;

  public static final int design_default_color_secondary = 0x7f06019d;

  public static final int design_default_color_secondary_variant = 0x7f06019e;

  public static final int design_default_color_surface = 0x7f06019f;

  /**
   * design_error at 0x7f0601a0 and the design_fab_ entries after it keep the block contiguous. The
   * block ends with design_snackbar_background_color at 0x7f0601a9, and the sequence then skips
   * 0x7f0601aa.
   */
  public static final int design_error = 0x7f0601a0;

  public static final int design_fab_shadow_end_color = 0x7f0601a1;

  public static final int design_fab_shadow_mid_color = 0x7f0601a2;

  public static final int design_fab_shadow_start_color = 0x7f0601a3;

  public static final int design_fab_stroke_end_inner_color = 0x7f0601a4;

  public static final int design_fab_stroke_end_outer_color = 0x7f0601a5;

  public static final int design_fab_stroke_top_inner_color = 0x7f0601a6;

  public static final int design_fab_stroke_top_outer_color = 0x7f0601a7;

  public static final int design_icon_tint = 0x7f0601a8;

  public static final int design_snackbar_background_color = 0x7f0601a9;

  /**
   * Four dim_foreground entries from 0x7f0601ab to 0x7f0601ae in dark and light pairs. The next
   * pair starts at 0x7f0601b0, skipping 0x7f0601af.
   */
  public static final int dim_foreground_disabled_material_dark = 0x7f0601ab;

  public static final int dim_foreground_disabled_material_light = 0x7f0601ac;

  public static final int dim_foreground_material_dark = 0x7f0601ad;

  public static final int dim_foreground_material_light = 0x7f0601ae;

  /**
   * error_color_material_dark and _light take 0x7f0601b0 and 0x7f0601b1. Other fields such as
   * design_error and mtrl_error have similar names but different ids, 0x7f0601a0 and 0x7f060437.
   */
  public static final int error_color_material_dark = 0x7f0601b0;

  public static final int error_color_material_light = 0x7f0601b1;

  /**
   * The sequence jumps from 0x7f0601b1 to 0x7f0601c2 here, skipping sixteen numbers, which is the
   * widest gap so far. foreground_material_dark and _light then take 0x7f0601c2 and 0x7f0601c3.
   */
  public static final int foreground_material_dark = 0x7f0601c2;

  public static final int foreground_material_light = 0x7f0601c3;

  /**
   * highlighted_text_material_dark and _light sit at 0x7f0601d9 and 0x7f0601da, after another jump
   * of 21 numbers from 0x7f0601c3.
   */
  public static final int highlighted_text_material_dark = 0x7f0601d9;

  public static final int highlighted_text_material_light = 0x7f0601da;

  /**
   * With 412 fields, the m3_ block is the largest in this table and has no break from 0x7f0601e3
   * to 0x7f06037e. Its order is purely by name, so related entries that a reader might expect
   * together, such as a ripple and its selector, are adjacent only when their names happen to sort
   * that way.
   */
  public static final int m3_appbar_overlay_color = 0x7f0601e3;

  public static final int m3_assist_chip_icon_tint_color = 0x7f0601e4;

  public static final int m3_assist_chip_stroke_color = 0x7f0601e5;

  public static final int m3_button_background_color_selector = 0x7f0601e6;

  public static final int m3_button_foreground_color_selector = 0x7f0601e7;

  public static final int m3_button_outline_color_selector = 0x7f0601e8;

  public static final int m3_button_ripple_color = 0x7f0601e9;

  public static final int m3_button_ripple_color_selector = 0x7f0601ea;

  public static final int m3_calendar_item_disabled_text = 0x7f0601eb;

  public static final int m3_calendar_item_stroke_color = 0x7f0601ec;

  public static final int m3_card_foreground_color = 0x7f0601ed;

  public static final int m3_card_ripple_color = 0x7f0601ee;

  public static final int m3_card_stroke_color = 0x7f0601ef;

  public static final int m3_checkbox_button_icon_tint = 0x7f0601f0;

  public static final int m3_checkbox_button_tint = 0x7f0601f1;

  public static final int m3_chip_assist_text_color = 0x7f0601f2;

  public static final int m3_chip_background_color = 0x7f0601f3;

  public static final int m3_chip_ripple_color = 0x7f0601f4;

  public static final int m3_chip_stroke_color = 0x7f0601f5;

  public static final int m3_chip_text_color = 0x7f0601f6;

  public static final int m3_dark_default_color_primary_text = 0x7f0601f7;

  public static final int m3_dark_default_color_secondary_text = 0x7f0601f8;

  public static final int m3_dark_highlighted_text = 0x7f0601f9;

  public static final int m3_dark_hint_foreground = 0x7f0601fa;

  public static final int m3_dark_primary_text_disable_only = 0x7f0601fb;

  public static final int m3_default_color_primary_text = 0x7f0601fc;

  public static final int m3_default_color_secondary_text = 0x7f0601fd;

  public static final int m3_dynamic_dark_default_color_primary_text = 0x7f0601fe;

  public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f0601ff;

  public static final int m3_dynamic_dark_highlighted_text = 0x7f060200;

  public static final int m3_dynamic_dark_hint_foreground = 0x7f060201;

  public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f060202;

  public static final int m3_dynamic_default_color_primary_text = 0x7f060203;

  public static final int m3_dynamic_default_color_secondary_text = 0x7f060204;

  public static final int m3_dynamic_highlighted_text = 0x7f060205;

  public static final int m3_dynamic_hint_foreground = 0x7f060206;

  public static final int m3_dynamic_primary_text_disable_only = 0x7f060207;

  public static final int m3_efab_ripple_color_selector = 0x7f060208;

  public static final int m3_elevated_chip_background_color = 0x7f060209;

  public static final int m3_fab_efab_background_color_selector = 0x7f06020a;

  public static final int m3_fab_efab_foreground_color_selector = 0x7f06020b;

  public static final int m3_fab_ripple_color_selector = 0x7f06020c;

  public static final int m3_filled_icon_button_container_color_selector = 0x7f06020d;

  public static final int m3_highlighted_text = 0x7f06020e;

  public static final int m3_hint_foreground = 0x7f06020f;

  public static final int m3_icon_button_icon_color_selector = 0x7f060210;

  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060211;

  public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060212;

  public static final int m3_navigation_bar_ripple_color_selector = 0x7f060213;

  public static final int m3_navigation_item_background_color = 0x7f060214;

  public static final int m3_navigation_item_icon_tint = 0x7f060215;

  public static final int m3_navigation_item_ripple_color = 0x7f060216;

  public static final int m3_navigation_item_text_color = 0x7f060217;

  public static final int m3_navigation_rail_item_with_indicator_icon_tint = 0x7f060218;

  public static final int m3_navigation_rail_item_with_indicator_label_tint = 0x7f060219;

  public static final int m3_navigation_rail_ripple_color_selector = 0x7f06021a;

  public static final int m3_popupmenu_overlay_color = 0x7f06021b;

  public static final int m3_primary_text_disable_only = 0x7f06021c;

  public static final int m3_radiobutton_button_tint = 0x7f06021d;

  public static final int m3_radiobutton_ripple_tint = 0x7f06021e;

  /**
   * Within m3_ref_palette_ the numbers in names sort as text, not as numbers. That is why
   * neutral10 at 0x7f060221 is followed by neutral100 and then neutral12, and neutral4 comes after
   * neutral30. Code must not assume that a larger number in the name means a larger id, or that
   * ids step evenly across a palette.
   */
  public static final int m3_ref_palette_black = 0x7f06021f;

  public static final int m3_ref_palette_dynamic_neutral0 = 0x7f060220;

  public static final int m3_ref_palette_dynamic_neutral10 = 0x7f060221;

  public static final int m3_ref_palette_dynamic_neutral100 = 0x7f060222;

  public static final int m3_ref_palette_dynamic_neutral12 = 0x7f060223;

  public static final int m3_ref_palette_dynamic_neutral17 = 0x7f060224;

  public static final int m3_ref_palette_dynamic_neutral20 = 0x7f060225;

  public static final int m3_ref_palette_dynamic_neutral22 = 0x7f060226;

  public static final int m3_ref_palette_dynamic_neutral24 = 0x7f060227;

  public static final int m3_ref_palette_dynamic_neutral30 = 0x7f060228;

  public static final int m3_ref_palette_dynamic_neutral4 = 0x7f060229;

  public static final int m3_ref_palette_dynamic_neutral40 = 0x7f06022a;

  public static final int m3_ref_palette_dynamic_neutral50 = 0x7f06022b;

  public static final int m3_ref_palette_dynamic_neutral6 = 0x7f06022c;

  public static final int m3_ref_palette_dynamic_neutral60 = 0x7f06022d;

  public static final int m3_ref_palette_dynamic_neutral70 = 0x7f06022e;

  public static final int m3_ref_palette_dynamic_neutral80 = 0x7f06022f;

  public static final int m3_ref_palette_dynamic_neutral87 = 0x7f060230;

  public static final int m3_ref_palette_dynamic_neutral90 = 0x7f060231;

  public static final int m3_ref_palette_dynamic_neutral92 = 0x7f060232;

  public static final int m3_ref_palette_dynamic_neutral94 = 0x7f060233;

  public static final int m3_ref_palette_dynamic_neutral95 = 0x7f060234;

  public static final int m3_ref_palette_dynamic_neutral96 = 0x7f060235;

  public static final int m3_ref_palette_dynamic_neutral98 = 0x7f060236;

  public static final int m3_ref_palette_dynamic_neutral99 = 0x7f060237;

  public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f060238;

  public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f060239;

  public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f06023a;

  public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f06023b;

  public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f06023c;

  public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f06023d;

  public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f06023e;

  public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f06023f;

  public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060240;

  public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f060241;

  public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f060242;

  public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f060243;

  public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f060244;

  /**
   * The dynamic_primary entries follow the same text ordering, running 0, 10, 100, 20 through 99,
   * from 0x7f060245 to 0x7f060251. The secondary and tertiary runs after them repeat the pattern
   * with 13 fields each.
   */
  public static final int m3_ref_palette_dynamic_primary0 = 0x7f060245;

  public static final int m3_ref_palette_dynamic_primary10 = 0x7f060246;

  public static final int m3_ref_palette_dynamic_primary100 = 0x7f060247;

  public static final int m3_ref_palette_dynamic_primary20 = 0x7f060248;

  public static final int m3_ref_palette_dynamic_primary30 = 0x7f060249;

  public static final int m3_ref_palette_dynamic_primary40 = 0x7f06024a;

  public static final int m3_ref_palette_dynamic_primary50 = 0x7f06024b;

  public static final int m3_ref_palette_dynamic_primary60 = 0x7f06024c;

  public static final int m3_ref_palette_dynamic_primary70 = 0x7f06024d;

  public static final int m3_ref_palette_dynamic_primary80 = 0x7f06024e;

  public static final int m3_ref_palette_dynamic_primary90 = 0x7f06024f;

  public static final int m3_ref_palette_dynamic_primary95 = 0x7f060250;

  public static final int m3_ref_palette_dynamic_primary99 = 0x7f060251;

  public static final int m3_ref_palette_dynamic_secondary0 = 0x7f060252;

  public static final int m3_ref_palette_dynamic_secondary10 = 0x7f060253;

  public static final int m3_ref_palette_dynamic_secondary100 = 0x7f060254;

  public static final int m3_ref_palette_dynamic_secondary20 = 0x7f060255;

  public static final int m3_ref_palette_dynamic_secondary30 = 0x7f060256;

  public static final int m3_ref_palette_dynamic_secondary40 = 0x7f060257;

  public static final int m3_ref_palette_dynamic_secondary50 = 0x7f060258;

  public static final int m3_ref_palette_dynamic_secondary60 = 0x7f060259;

  public static final int m3_ref_palette_dynamic_secondary70 = 0x7f06025a;

  public static final int m3_ref_palette_dynamic_secondary80 = 0x7f06025b;

  public static final int m3_ref_palette_dynamic_secondary90 = 0x7f06025c;

  public static final int m3_ref_palette_dynamic_secondary95 = 0x7f06025d;

  public static final int m3_ref_palette_dynamic_secondary99 = 0x7f06025e;

  public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f06025f;

  public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f060260;

  public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f060261;

  public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f060262;

  public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f060263;

  public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f060264;

  public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f060265;

  public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f060266;

  public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f060267;

  public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f060268;

  public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f060269;

  public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f06026a;

  public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f06026b;

  /**
   * The m3_ref_palette_error fields, 0x7f06026c to 0x7f060278, have no dynamic_ counterparts here,
   * unlike neutral, neutral_variant, primary, secondary and tertiary. A caller cannot rely on
   * every palette having both forms.
   */
  public static final int m3_ref_palette_error0 = 0x7f06026c;

  public static final int m3_ref_palette_error10 = 0x7f06026d;

  public static final int m3_ref_palette_error100 = 0x7f06026e;

  public static final int m3_ref_palette_error20 = 0x7f06026f;

  public static final int m3_ref_palette_error30 = 0x7f060270;

  public static final int m3_ref_palette_error40 = 0x7f060271;

  public static final int m3_ref_palette_error50 = 0x7f060272;

  public static final int m3_ref_palette_error60 = 0x7f060273;

  public static final int m3_ref_palette_error70 = 0x7f060274;

  public static final int m3_ref_palette_error80 = 0x7f060275;

  public static final int m3_ref_palette_error90 = 0x7f060276;

  public static final int m3_ref_palette_error95 = 0x7f060277;

  public static final int m3_ref_palette_error99 = 0x7f060278;

  public static final int m3_ref_palette_neutral0 = 0x7f060279;

  public static final int m3_ref_palette_neutral10 = 0x7f06027a;

  public static final int m3_ref_palette_neutral100 = 0x7f06027b;

  public static final int m3_ref_palette_neutral12 = 0x7f06027c;

  public static final int m3_ref_palette_neutral17 = 0x7f06027d;

  public static final int m3_ref_palette_neutral20 = 0x7f06027e;

  public static final int m3_ref_palette_neutral22 = 0x7f06027f;

  public static final int m3_ref_palette_neutral24 = 0x7f060280;

  public static final int m3_ref_palette_neutral30 = 0x7f060281;

  public static final int m3_ref_palette_neutral4 = 0x7f060282;

  public static final int m3_ref_palette_neutral40 = 0x7f060283;

  public static final int m3_ref_palette_neutral50 = 0x7f060284;

  public static final int m3_ref_palette_neutral6 = 0x7f060285;

  public static final int m3_ref_palette_neutral60 = 0x7f060286;

  public static final int m3_ref_palette_neutral70 = 0x7f060287;

  public static final int m3_ref_palette_neutral80 = 0x7f060288;

  public static final int m3_ref_palette_neutral87 = 0x7f060289;

  public static final int m3_ref_palette_neutral90 = 0x7f06028a;

  public static final int m3_ref_palette_neutral92 = 0x7f06028b;

  public static final int m3_ref_palette_neutral94 = 0x7f06028c;

  public static final int m3_ref_palette_neutral95 = 0x7f06028d;

  public static final int m3_ref_palette_neutral96 = 0x7f06028e;

  public static final int m3_ref_palette_neutral98 = 0x7f06028f;

  public static final int m3_ref_palette_neutral99 = 0x7f060290;

  public static final int m3_ref_palette_neutral_variant0 = 0x7f060291;

  public static final int m3_ref_palette_neutral_variant10 = 0x7f060292;

  public static final int m3_ref_palette_neutral_variant100 = 0x7f060293;

  public static final int m3_ref_palette_neutral_variant20 = 0x7f060294;

  public static final int m3_ref_palette_neutral_variant30 = 0x7f060295;

  public static final int m3_ref_palette_neutral_variant40 = 0x7f060296;

  public static final int m3_ref_palette_neutral_variant50 = 0x7f060297;

  public static final int m3_ref_palette_neutral_variant60 = 0x7f060298;

  public static final int m3_ref_palette_neutral_variant70 = 0x7f060299;

  public static final int m3_ref_palette_neutral_variant80 = 0x7f06029a;

  public static final int m3_ref_palette_neutral_variant90 = 0x7f06029b;

  public static final int m3_ref_palette_neutral_variant95 = 0x7f06029c;

  public static final int m3_ref_palette_neutral_variant99 = 0x7f06029d;

  public static final int m3_ref_palette_primary0 = 0x7f06029e;

  public static final int m3_ref_palette_primary10 = 0x7f06029f;

  public static final int m3_ref_palette_primary100 = 0x7f0602a0;

  public static final int m3_ref_palette_primary20 = 0x7f0602a1;

  public static final int m3_ref_palette_primary30 = 0x7f0602a2;

  public static final int m3_ref_palette_primary40 = 0x7f0602a3;

  public static final int m3_ref_palette_primary50 = 0x7f0602a4;

  public static final int m3_ref_palette_primary60 = 0x7f0602a5;

  public static final int m3_ref_palette_primary70 = 0x7f0602a6;

  public static final int m3_ref_palette_primary80 = 0x7f0602a7;

  public static final int m3_ref_palette_primary90 = 0x7f0602a8;

  public static final int m3_ref_palette_primary95 = 0x7f0602a9;

  public static final int m3_ref_palette_primary99 = 0x7f0602aa;

  public static final int m3_ref_palette_secondary0 = 0x7f0602ab;

  public static final int m3_ref_palette_secondary10 = 0x7f0602ac;

  public static final int m3_ref_palette_secondary100 = 0x7f0602ad;

  public static final int m3_ref_palette_secondary20 = 0x7f0602ae;

  public static final int m3_ref_palette_secondary30 = 0x7f0602af;

  public static final int m3_ref_palette_secondary40 = 0x7f0602b0;

  public static final int m3_ref_palette_secondary50 = 0x7f0602b1;

  public static final int m3_ref_palette_secondary60 = 0x7f0602b2;

  public static final int m3_ref_palette_secondary70 = 0x7f0602b3;

  public static final int m3_ref_palette_secondary80 = 0x7f0602b4;

  public static final int m3_ref_palette_secondary90 = 0x7f0602b5;

  public static final int m3_ref_palette_secondary95 = 0x7f0602b6;

  public static final int m3_ref_palette_secondary99 = 0x7f0602b7;

  public static final int m3_ref_palette_tertiary0 = 0x7f0602b8;

  public static final int m3_ref_palette_tertiary10 = 0x7f0602b9;

  public static final int m3_ref_palette_tertiary100 = 0x7f0602ba;

  public static final int m3_ref_palette_tertiary20 = 0x7f0602bb;

  public static final int m3_ref_palette_tertiary30 = 0x7f0602bc;

  public static final int m3_ref_palette_tertiary40 = 0x7f0602bd;

  public static final int m3_ref_palette_tertiary50 = 0x7f0602be;

  public static final int m3_ref_palette_tertiary60 = 0x7f0602bf;

  public static final int m3_ref_palette_tertiary70 = 0x7f0602c0;

  public static final int m3_ref_palette_tertiary80 = 0x7f0602c1;

  public static final int m3_ref_palette_tertiary90 = 0x7f0602c2;

  public static final int m3_ref_palette_tertiary95 = 0x7f0602c3;

  public static final int m3_ref_palette_tertiary99 = 0x7f0602c4;

  /**
   * m3_ref_palette_white at 0x7f0602c5 closes the ref_palette names, after m3_ref_palette_black
   * opened them at 0x7f06021f. Everything between is sorted by name, so black and white are not
   * next to each other.
   */
  public static final int m3_ref_palette_white = 0x7f0602c5;

  public static final int m3_selection_control_ripple_color_selector = 0x7f0602c6;

  public static final int m3_simple_item_ripple_color = 0x7f0602c7;

  public static final int m3_slider_active_track_color = 0x7f0602c8;

  public static final int m3_slider_halo_color = 0x7f0602c9;

  public static final int m3_slider_inactive_track_color = 0x7f0602ca;

  public static final int m3_slider_thumb_color = 0x7f0602cb;

  public static final int m3_switch_thumb_tint = 0x7f0602cc;

  public static final int m3_switch_track_tint = 0x7f0602cd;

  /**
   * The m3_sys_color_dark_ entries, 0x7f0602ce to 0x7f0602ef, have error fields that the later
   * m3_sys_color_dynamic_dark_ set does not have. Swapping a dark_ name for its dynamic_dark_ form
   * therefore does not always find a matching field.
   */
  public static final int m3_sys_color_dark_background = 0x7f0602ce;

  public static final int m3_sys_color_dark_error = 0x7f0602cf;

  public static final int m3_sys_color_dark_error_container = 0x7f0602d0;

  public static final int m3_sys_color_dark_inverse_on_surface = 0x7f0602d1;

  public static final int m3_sys_color_dark_inverse_primary = 0x7f0602d2;

  public static final int m3_sys_color_dark_inverse_surface = 0x7f0602d3;

  public static final int m3_sys_color_dark_on_background = 0x7f0602d4;

  public static final int m3_sys_color_dark_on_error = 0x7f0602d5;

  public static final int m3_sys_color_dark_on_error_container = 0x7f0602d6;

  public static final int m3_sys_color_dark_on_primary = 0x7f0602d7;

  public static final int m3_sys_color_dark_on_primary_container = 0x7f0602d8;

  public static final int m3_sys_color_dark_on_secondary = 0x7f0602d9;

  public static final int m3_sys_color_dark_on_secondary_container = 0x7f0602da;

  public static final int m3_sys_color_dark_on_surface = 0x7f0602db;

  public static final int m3_sys_color_dark_on_surface_variant = 0x7f0602dc;

  public static final int m3_sys_color_dark_on_tertiary = 0x7f0602dd;

  public static final int m3_sys_color_dark_on_tertiary_container = 0x7f0602de;

  public static final int m3_sys_color_dark_outline = 0x7f0602df;

  public static final int m3_sys_color_dark_outline_variant = 0x7f0602e0;

  public static final int m3_sys_color_dark_primary = 0x7f0602e1;

  public static final int m3_sys_color_dark_primary_container = 0x7f0602e2;

  public static final int m3_sys_color_dark_secondary = 0x7f0602e3;

  public static final int m3_sys_color_dark_secondary_container = 0x7f0602e4;

  public static final int m3_sys_color_dark_surface = 0x7f0602e5;

  public static final int m3_sys_color_dark_surface_bright = 0x7f0602e6;

  public static final int m3_sys_color_dark_surface_container = 0x7f0602e7;

  public static final int m3_sys_color_dark_surface_container_high = 0x7f0602e8;

  public static final int m3_sys_color_dark_surface_container_highest = 0x7f0602e9;

  public static final int m3_sys_color_dark_surface_container_low = 0x7f0602ea;

  public static final int m3_sys_color_dark_surface_container_lowest = 0x7f0602eb;

  public static final int m3_sys_color_dark_surface_dim = 0x7f0602ec;

  public static final int m3_sys_color_dark_surface_variant = 0x7f0602ed;

  public static final int m3_sys_color_dark_tertiary = 0x7f0602ee;

  public static final int m3_sys_color_dark_tertiary_container = 0x7f0602ef;

  /**
   * The dynamic_dark_ set runs from 0x7f0602f0 to 0x7f06030d and is followed directly by
   * dynamic_light_ at 0x7f06030e. The dark and light variants of the same role are therefore about
   * thirty ids apart, not adjacent.
   */
  public static final int m3_sys_color_dynamic_dark_background = 0x7f0602f0;

  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f0602f1;

  public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f0602f2;

  public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f0602f3;

  public static final int m3_sys_color_dynamic_dark_on_background = 0x7f0602f4;

  public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f0602f5;

  public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f0602f6;

  public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f0602f7;

  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f0602f8;

  public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f0602f9;

  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f0602fa;

  public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f0602fb;

  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f0602fc;

  public static final int m3_sys_color_dynamic_dark_outline = 0x7f0602fd;

  public static final int m3_sys_color_dynamic_dark_outline_variant = 0x7f0602fe;

  public static final int m3_sys_color_dynamic_dark_primary = 0x7f0602ff;

  public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f060300;

  public static final int m3_sys_color_dynamic_dark_secondary = 0x7f060301;

  public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f060302;

  public static final int m3_sys_color_dynamic_dark_surface = 0x7f060303;

  public static final int m3_sys_color_dynamic_dark_surface_bright = 0x7f060304;

  public static final int m3_sys_color_dynamic_dark_surface_container = 0x7f060305;

  public static final int m3_sys_color_dynamic_dark_surface_container_high = 0x7f060306;

  public static final int m3_sys_color_dynamic_dark_surface_container_highest = 0x7f060307;

  public static final int m3_sys_color_dynamic_dark_surface_container_low = 0x7f060308;

  public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7f060309;

  public static final int m3_sys_color_dynamic_dark_surface_dim = 0x7f06030a;

  public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f06030b;

  public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f06030c;

  public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f06030d;

  public static final int m3_sys_color_dynamic_light_background = 0x7f06030e;

  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f06030f;

  public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f060310;

  public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f060311;

  public static final int m3_sys_color_dynamic_light_on_background = 0x7f060312;

  public static final int m3_sys_color_dynamic_light_on_primary = 0x7f060313;

  public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f060314;

  public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f060315;

  public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f060316;

  public static final int m3_sys_color_dynamic_light_on_surface = 0x7f060317;

  public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f060318;

  public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f060319;

  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f06031a;

  public static final int m3_sys_color_dynamic_light_outline = 0x7f06031b;

  public static final int m3_sys_color_dynamic_light_outline_variant = 0x7f06031c;

  public static final int m3_sys_color_dynamic_light_primary = 0x7f06031d;

  public static final int m3_sys_color_dynamic_light_primary_container = 0x7f06031e;

  public static final int m3_sys_color_dynamic_light_secondary = 0x7f06031f;

  public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f060320;

  public static final int m3_sys_color_dynamic_light_surface = 0x7f060321;

  public static final int m3_sys_color_dynamic_light_surface_bright = 0x7f060322;

  public static final int m3_sys_color_dynamic_light_surface_container = 0x7f060323;

  public static final int m3_sys_color_dynamic_light_surface_container_high = 0x7f060324;

  public static final int m3_sys_color_dynamic_light_surface_container_highest = 0x7f060325;

  public static final int m3_sys_color_dynamic_light_surface_container_low = 0x7f060326;

  public static final int m3_sys_color_dynamic_light_surface_container_lowest = 0x7f060327;

  public static final int m3_sys_color_dynamic_light_surface_dim = 0x7f060328;

  public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f060329;

  public static final int m3_sys_color_dynamic_light_tertiary = 0x7f06032a;

  public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f06032b;

  /**
   * The m3_sys_color_dynamic_ fields ending in fixed or fixed_variant sort after dynamic_light_
   * because the letter o in on_ and the letter p in primary come after l. They take 0x7f06032c
   * through 0x7f060337.
   */
  public static final int m3_sys_color_dynamic_on_primary_fixed = 0x7f06032c;

  public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 0x7f06032d;

  public static final int m3_sys_color_dynamic_on_secondary_fixed = 0x7f06032e;

  public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7f06032f;

  public static final int m3_sys_color_dynamic_on_tertiary_fixed = 0x7f060330;

  public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7f060331;

  public static final int m3_sys_color_dynamic_primary_fixed = 0x7f060332;

  public static final int m3_sys_color_dynamic_primary_fixed_dim = 0x7f060333;

  public static final int m3_sys_color_dynamic_secondary_fixed = 0x7f060334;

  public static final int m3_sys_color_dynamic_secondary_fixed_dim = 0x7f060335;

  public static final int m3_sys_color_dynamic_tertiary_fixed = 0x7f060336;

  public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 0x7f060337;

  /**
   * The m3_sys_color_light_ set mirrors the dark_ set name for name, including its error fields,
   * and spans 0x7f060338 to 0x7f060359. The non-dynamic fixed fields that follow start at
   * 0x7f06035a.
   */
  public static final int m3_sys_color_light_background = 0x7f060338;

  public static final int m3_sys_color_light_error = 0x7f060339;

  public static final int m3_sys_color_light_error_container = 0x7f06033a;

  public static final int m3_sys_color_light_inverse_on_surface = 0x7f06033b;

  public static final int m3_sys_color_light_inverse_primary = 0x7f06033c;

  public static final int m3_sys_color_light_inverse_surface = 0x7f06033d;

  public static final int m3_sys_color_light_on_background = 0x7f06033e;

  public static final int m3_sys_color_light_on_error = 0x7f06033f;

  public static final int m3_sys_color_light_on_error_container = 0x7f060340;

  public static final int m3_sys_color_light_on_primary = 0x7f060341;

  public static final int m3_sys_color_light_on_primary_container = 0x7f060342;

  public static final int m3_sys_color_light_on_secondary = 0x7f060343;

  public static final int m3_sys_color_light_on_secondary_container = 0x7f060344;

  public static final int m3_sys_color_light_on_surface = 0x7f060345;

  public static final int m3_sys_color_light_on_surface_variant = 0x7f060346;

  public static final int m3_sys_color_light_on_tertiary = 0x7f060347;

  public static final int m3_sys_color_light_on_tertiary_container = 0x7f060348;

  public static final int m3_sys_color_light_outline = 0x7f060349;

  public static final int m3_sys_color_light_outline_variant = 0x7f06034a;

  public static final int m3_sys_color_light_primary = 0x7f06034b;

  public static final int m3_sys_color_light_primary_container = 0x7f06034c;

  public static final int m3_sys_color_light_secondary = 0x7f06034d;

  public static final int m3_sys_color_light_secondary_container = 0x7f06034e;

  public static final int m3_sys_color_light_surface = 0x7f06034f;

  public static final int m3_sys_color_light_surface_bright = 0x7f060350;

  public static final int m3_sys_color_light_surface_container = 0x7f060351;

  public static final int m3_sys_color_light_surface_container_high = 0x7f060352;

  public static final int m3_sys_color_light_surface_container_highest = 0x7f060353;

  public static final int m3_sys_color_light_surface_container_low = 0x7f060354;

  public static final int m3_sys_color_light_surface_container_lowest = 0x7f060355;

  public static final int m3_sys_color_light_surface_dim = 0x7f060356;

  public static final int m3_sys_color_light_surface_variant = 0x7f060357;

  public static final int m3_sys_color_light_tertiary = 0x7f060358;

  public static final int m3_sys_color_light_tertiary_container = 0x7f060359;

  public static final int m3_sys_color_on_primary_fixed = 0x7f06035a;

  public static final int m3_sys_color_on_primary_fixed_variant = 0x7f06035b;

  public static final int m3_sys_color_on_secondary_fixed = 0x7f06035c;

  public static final int m3_sys_color_on_secondary_fixed_variant = 0x7f06035d;

  public static final int m3_sys_color_on_tertiary_fixed = 0x7f06035e;

  public static final int m3_sys_color_on_tertiary_fixed_variant = 0x7f06035f;

  public static final int m3_sys_color_primary_fixed = 0x7f060360;

  public static final int m3_sys_color_primary_fixed_dim = 0x7f060361;

  public static final int m3_sys_color_secondary_fixed = 0x7f060362;

  public static final int m3_sys_color_secondary_fixed_dim = 0x7f060363;

  public static final int m3_sys_color_tertiary_fixed = 0x7f060364;

  public static final int m3_sys_color_tertiary_fixed_dim = 0x7f060365;

  /**
   * The m3_tabs_, m3_text_button_, m3_textfield_, m3_timepicker_ and m3_tonal_ entries finish the
   * m3_ block. The last of them, m3_tonal_button_ripple_color_selector, is 0x7f06037e.
   */
  public static final int m3_tabs_icon_color = 0x7f060366;

  public static final int m3_tabs_icon_color_secondary = 0x7f060367;

  public static final int m3_tabs_ripple_color = 0x7f060368;

  public static final int m3_tabs_ripple_color_secondary = 0x7f060369;

  public static final int m3_tabs_text_color = 0x7f06036a;

  public static final int m3_tabs_text_color_secondary = 0x7f06036b;

  public static final int m3_text_button_background_color_selector = 0x7f06036c;

  public static final int m3_text_button_foreground_color_selector = 0x7f06036d;

  public static final int m3_text_button_ripple_color_selector = 0x7f06036e;

  public static final int m3_textfield_filled_background_color = 0x7f06036f;

  public static final int m3_textfield_indicator_text_color = 0x7f060370;

  public static final int m3_textfield_input_text_color = 0x7f060371;

  public static final int m3_textfield_label_color = 0x7f060372;

  public static final int m3_textfield_stroke_color = 0x7f060373;

  public static final int m3_timepicker_button_background_color = 0x7f060374;

  public static final int m3_timepicker_button_ripple_color = 0x7f060375;

  public static final int m3_timepicker_button_text_color = 0x7f060376;

  public static final int m3_timepicker_clock_text_color = 0x7f060377;

  public static final int m3_timepicker_display_background_color = 0x7f060378;

  public static final int m3_timepicker_display_ripple_color = 0x7f060379;

  public static final int m3_timepicker_display_text_color = 0x7f06037a;

  public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f06037b;

  public static final int m3_timepicker_secondary_text_button_text_color = 0x7f06037c;

  public static final int m3_timepicker_time_input_stroke_color = 0x7f06037d;

  public static final int m3_tonal_button_ripple_color_selector = 0x7f06037e;

  /**
   * The 156 material_ entries are contiguous from 0x7f060380 to 0x7f06041b. Exactly one number,
   * 0x7f06037f, is skipped between the m3_ block and this one.
   */
  public static final int material_blue_grey_800 = 0x7f060380;

  public static final int material_blue_grey_900 = 0x7f060381;

  public static final int material_blue_grey_950 = 0x7f060382;

  public static final int material_cursor_color = 0x7f060383;

  public static final int material_deep_teal_200 = 0x7f060384;

  public static final int material_deep_teal_500 = 0x7f060385;

  public static final int material_divider_color = 0x7f060386;

  /**
   * material_dynamic_ uses the same text ordering of numbers as m3_ref_palette_, with 0, 10 and
   * 100 first. Its tones stop at 99 with no 4, 6, 12, 17, 22, 24, 87, 92, 94, 96 or 98 entries, so
   * not every name from the m3_ref_palette_dynamic_ set has a match here.
   */
  public static final int material_dynamic_neutral0 = 0x7f060387;

  public static final int material_dynamic_neutral10 = 0x7f060388;

  public static final int material_dynamic_neutral100 = 0x7f060389;

  public static final int material_dynamic_neutral20 = 0x7f06038a;

  public static final int material_dynamic_neutral30 = 0x7f06038b;

  public static final int material_dynamic_neutral40 = 0x7f06038c;

  public static final int material_dynamic_neutral50 = 0x7f06038d;

  public static final int material_dynamic_neutral60 = 0x7f06038e;

  public static final int material_dynamic_neutral70 = 0x7f06038f;

  public static final int material_dynamic_neutral80 = 0x7f060390;

  public static final int material_dynamic_neutral90 = 0x7f060391;

  public static final int material_dynamic_neutral95 = 0x7f060392;

  public static final int material_dynamic_neutral99 = 0x7f060393;

  public static final int material_dynamic_neutral_variant0 = 0x7f060394;

  public static final int material_dynamic_neutral_variant10 = 0x7f060395;

  public static final int material_dynamic_neutral_variant100 = 0x7f060396;

  public static final int material_dynamic_neutral_variant20 = 0x7f060397;

  public static final int material_dynamic_neutral_variant30 = 0x7f060398;

  public static final int material_dynamic_neutral_variant40 = 0x7f060399;

  public static final int material_dynamic_neutral_variant50 = 0x7f06039a;

  public static final int material_dynamic_neutral_variant60 = 0x7f06039b;

  public static final int material_dynamic_neutral_variant70 = 0x7f06039c;

  public static final int material_dynamic_neutral_variant80 = 0x7f06039d;

  public static final int material_dynamic_neutral_variant90 = 0x7f06039e;

  public static final int material_dynamic_neutral_variant95 = 0x7f06039f;

  public static final int material_dynamic_neutral_variant99 = 0x7f0603a0;

  public static final int material_dynamic_primary0 = 0x7f0603a1;

  public static final int material_dynamic_primary10 = 0x7f0603a2;

  public static final int material_dynamic_primary100 = 0x7f0603a3;

  public static final int material_dynamic_primary20 = 0x7f0603a4;

  public static final int material_dynamic_primary30 = 0x7f0603a5;

  public static final int material_dynamic_primary40 = 0x7f0603a6;

  public static final int material_dynamic_primary50 = 0x7f0603a7;

  public static final int material_dynamic_primary60 = 0x7f0603a8;

  public static final int material_dynamic_primary70 = 0x7f0603a9;

  public static final int material_dynamic_primary80 = 0x7f0603aa;

  public static final int material_dynamic_primary90 = 0x7f0603ab;

  public static final int material_dynamic_primary95 = 0x7f0603ac;

  public static final int material_dynamic_primary99 = 0x7f0603ad;

  public static final int material_dynamic_secondary0 = 0x7f0603ae;

  public static final int material_dynamic_secondary10 = 0x7f0603af;

  public static final int material_dynamic_secondary100 = 0x7f0603b0;

  public static final int material_dynamic_secondary20 = 0x7f0603b1;

  public static final int material_dynamic_secondary30 = 0x7f0603b2;

  public static final int material_dynamic_secondary40 = 0x7f0603b3;

  public static final int material_dynamic_secondary50 = 0x7f0603b4;

  public static final int material_dynamic_secondary60 = 0x7f0603b5;

  public static final int material_dynamic_secondary70 = 0x7f0603b6;

  public static final int material_dynamic_secondary80 = 0x7f0603b7;

  public static final int material_dynamic_secondary90 = 0x7f0603b8;

  public static final int material_dynamic_secondary95 = 0x7f0603b9;

  public static final int material_dynamic_secondary99 = 0x7f0603ba;

  public static final int material_dynamic_tertiary0 = 0x7f0603bb;

  public static final int material_dynamic_tertiary10 = 0x7f0603bc;

  public static final int material_dynamic_tertiary100 = 0x7f0603bd;

  public static final int material_dynamic_tertiary20 = 0x7f0603be;

  public static final int material_dynamic_tertiary30 = 0x7f0603bf;

  public static final int material_dynamic_tertiary40 = 0x7f0603c0;

  public static final int material_dynamic_tertiary50 = 0x7f0603c1;

  public static final int material_dynamic_tertiary60 = 0x7f0603c2;

  public static final int material_dynamic_tertiary70 = 0x7f0603c3;

  public static final int material_dynamic_tertiary80 = 0x7f0603c4;

  public static final int material_dynamic_tertiary90 = 0x7f0603c5;

  public static final int material_dynamic_tertiary95 = 0x7f0603c6;

  public static final int material_dynamic_tertiary99 = 0x7f0603c7;

  /**
   * The material_grey_ fields sort as text, so material_grey_50 at 0x7f0603ca lies between
   * material_grey_300 and material_grey_600. The ids carry no ordering by shade.
   */
  public static final int material_grey_100 = 0x7f0603c8;

  public static final int material_grey_300 = 0x7f0603c9;

  public static final int material_grey_50 = 0x7f0603ca;

  public static final int material_grey_600 = 0x7f0603cb;

  public static final int material_grey_800 = 0x7f0603cc;

  public static final int material_grey_850 = 0x7f0603cd;

  public static final int material_grey_900 = 0x7f0603ce;

  public static final int material_harmonized_color_error = 0x7f0603cf;

  public static final int material_harmonized_color_error_container = 0x7f0603d0;

  public static final int material_harmonized_color_on_error = 0x7f0603d1;

  public static final int material_harmonized_color_on_error_container = 0x7f0603d2;

  public static final int material_on_background_disabled = 0x7f0603d3;

  public static final int material_on_background_emphasis_high_type = 0x7f0603d4;

  public static final int material_on_background_emphasis_medium = 0x7f0603d5;

  public static final int material_on_primary_disabled = 0x7f0603d6;

  public static final int material_on_primary_emphasis_high_type = 0x7f0603d7;

  public static final int material_on_primary_emphasis_medium = 0x7f0603d8;

  public static final int material_on_surface_disabled = 0x7f0603d9;

  public static final int material_on_surface_emphasis_high_type = 0x7f0603da;

  public static final int material_on_surface_emphasis_medium = 0x7f0603db;

  public static final int material_on_surface_stroke = 0x7f0603dc;

  /**
   * Two field names here contain a double underscore, material_personalized__highlighted_text and
   * its _inverse form. They must be written exactly so, because a single underscore names no field
   * in this class.
   */
  public static final int material_personalized__highlighted_text = 0x7f0603dd;

  public static final int material_personalized__highlighted_text_inverse = 0x7f0603de;

  public static final int material_personalized_color_background = 0x7f0603df;

  public static final int material_personalized_color_control_activated = 0x7f0603e0;

  public static final int material_personalized_color_control_highlight = 0x7f0603e1;

  public static final int material_personalized_color_control_normal = 0x7f0603e2;

  public static final int material_personalized_color_error = 0x7f0603e3;

  public static final int material_personalized_color_error_container = 0x7f0603e4;

  public static final int material_personalized_color_on_background = 0x7f0603e5;

  public static final int material_personalized_color_on_error = 0x7f0603e6;

  public static final int material_personalized_color_on_error_container = 0x7f0603e7;

  public static final int material_personalized_color_on_primary = 0x7f0603e8;

  public static final int material_personalized_color_on_primary_container = 0x7f0603e9;

  public static final int material_personalized_color_on_secondary = 0x7f0603ea;

  public static final int material_personalized_color_on_secondary_container = 0x7f0603eb;

  public static final int material_personalized_color_on_surface = 0x7f0603ec;

  public static final int material_personalized_color_on_surface_inverse = 0x7f0603ed;

  public static final int material_personalized_color_on_surface_variant = 0x7f0603ee;

  public static final int material_personalized_color_on_tertiary = 0x7f0603ef;

  public static final int material_personalized_color_on_tertiary_container = 0x7f0603f0;

  public static final int material_personalized_color_outline = 0x7f0603f1;

  public static final int material_personalized_color_outline_variant = 0x7f0603f2;

  public static final int material_personalized_color_primary = 0x7f0603f3;

  public static final int material_personalized_color_primary_container = 0x7f0603f4;

  public static final int material_personalized_color_primary_inverse = 0x7f0603f5;

  public static final int material_personalized_color_primary_text = 0x7f0603f6;

  public static final int material_personalized_color_primary_text_inverse = 0x7f0603f7;

  public static final int material_personalized_color_secondary = 0x7f0603f8;

  public static final int material_personalized_color_secondary_container = 0x7f0603f9;

  public static final int material_personalized_color_secondary_text = 0x7f0603fa;

  public static final int material_personalized_color_secondary_text_inverse = 0x7f0603fb;

  public static final int material_personalized_color_surface = 0x7f0603fc;

  public static final int material_personalized_color_surface_bright = 0x7f0603fd;

  public static final int material_personalized_color_surface_container = 0x7f0603fe;

  public static final int material_personalized_color_surface_container_high = 0x7f0603ff;

  public static final int material_personalized_color_surface_container_highest = 0x7f060400;

  public static final int material_personalized_color_surface_container_low = 0x7f060401;

  public static final int material_personalized_color_surface_container_lowest = 0x7f060402;

  public static final int material_personalized_color_surface_dim = 0x7f060403;

  public static final int material_personalized_color_surface_inverse = 0x7f060404;

  public static final int material_personalized_color_surface_variant = 0x7f060405;

  public static final int material_personalized_color_tertiary = 0x7f060406;

  public static final int material_personalized_color_tertiary_container = 0x7f060407;

  public static final int material_personalized_color_text_hint_foreground_inverse = 0x7f060408;

  public static final int material_personalized_color_text_primary_inverse = 0x7f060409;

  public static final int material_personalized_color_text_primary_inverse_disable_only = 0x7f06040a;

  public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f06040b;

  public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f06040c;

  public static final int material_personalized_hint_foreground = 0x7f06040d;

  public static final int material_personalized_hint_foreground_inverse = 0x7f06040e;

  public static final int material_personalized_primary_inverse_text_disable_only = 0x7f06040f;

  public static final int material_personalized_primary_text_disable_only = 0x7f060410;

  /**
   * The material_slider_ and material_timepicker_ entries end the material_ block at 0x7f06041b.
   * The mn_ block follows directly at 0x7f06041c.
   */
  public static final int material_slider_active_tick_marks_color = 0x7f060411;

  public static final int material_slider_active_track_color = 0x7f060412;

  public static final int material_slider_halo_color = 0x7f060413;

  public static final int material_slider_inactive_tick_marks_color = 0x7f060414;

  public static final int material_slider_inactive_track_color = 0x7f060415;

  public static final int material_slider_thumb_color = 0x7f060416;

  public static final int material_timepicker_button_background = 0x7f060417;

  public static final int material_timepicker_button_stroke = 0x7f060418;

  public static final int material_timepicker_clock_text_color = 0x7f060419;

  public static final int material_timepicker_clockface = 0x7f06041a;

  public static final int material_timepicker_modebutton_tint = 0x7f06041b;

  /**
   * Seven mn_ entries run without a break from 0x7f06041c to 0x7f060422. mn_color_313333 at
   * 0x7f060421 and color_313333 at 0x7f06007d are separate fields with separate ids despite the
   * shared suffix, and the same holds for mn_color_949999 and color_949999.
   */
  public static final int mn_calendar_color_event_bg = 0x7f06041c;

  public static final int mn_calendar_color_text_lunar = 0x7f06041d;

  public static final int mn_calendar_color_text_solar = 0x7f06041e;

  public static final int mn_calendar_color_white = 0x7f06041f;

  public static final int mn_calendar_date_range_color = 0x7f060420;

  public static final int mn_color_313333 = 0x7f060421;

  public static final int mn_color_949999 = 0x7f060422;

  /**
   * The 55 mtrl_ entries are contiguous from 0x7f060424 to 0x7f06045a, after the single skipped
   * number 0x7f060423.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f060424;

  public static final int mtrl_btn_ripple_color = 0x7f060425;

  public static final int mtrl_btn_stroke_color_selector = 0x7f060426;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060427;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f060428;

  public static final int mtrl_btn_text_color_disabled = 0x7f060429;

  public static final int mtrl_btn_text_color_selector = 0x7f06042a;

  public static final int mtrl_btn_transparent_bg_color = 0x7f06042b;

  public static final int mtrl_calendar_item_stroke_color = 0x7f06042c;

  public static final int mtrl_calendar_selected_range = 0x7f06042d;

  public static final int mtrl_card_view_foreground = 0x7f06042e;

  public static final int mtrl_card_view_ripple = 0x7f06042f;

  public static final int mtrl_chip_background_color = 0x7f060430;

  public static final int mtrl_chip_close_icon_tint = 0x7f060431;

  public static final int mtrl_chip_surface_color = 0x7f060432;

  public static final int mtrl_chip_text_color = 0x7f060433;

  public static final int mtrl_choice_chip_background_color = 0x7f060434;

  public static final int mtrl_choice_chip_ripple_color = 0x7f060435;

  public static final int mtrl_choice_chip_text_color = 0x7f060436;

  /**
   * mtrl_error at 0x7f060437 is one of several fields with error in the name. Each is looked up on
   * its own, and none refers to another in this class.
   */
  public static final int mtrl_error = 0x7f060437;

  public static final int mtrl_fab_bg_color_selector = 0x7f060438;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f060439;

  public static final int mtrl_fab_ripple_color = 0x7f06043a;

  public static final int mtrl_filled_background_color = 0x7f06043b;

  public static final int mtrl_filled_icon_tint = 0x7f06043c;

  public static final int mtrl_filled_stroke_color = 0x7f06043d;

  public static final int mtrl_indicator_text_color = 0x7f06043e;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f06043f;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f060440;

  public static final int mtrl_navigation_bar_item_tint = 0x7f060441;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f060442;

  public static final int mtrl_navigation_item_background_color = 0x7f060443;

  public static final int mtrl_navigation_item_icon_tint = 0x7f060444;

  public static final int mtrl_navigation_item_text_color = 0x7f060445;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060446;

  public static final int mtrl_on_surface_ripple_color = 0x7f060447;

  public static final int mtrl_outlined_icon_tint = 0x7f060448;

  public static final int mtrl_outlined_stroke_color = 0x7f060449;

  public static final int mtrl_popupmenu_overlay_color = 0x7f06044a;

  public static final int mtrl_scrim_color = 0x7f06044b;

  public static final int mtrl_switch_thumb_icon_tint = 0x7f06044c;

  public static final int mtrl_switch_thumb_tint = 0x7f06044d;

  public static final int mtrl_switch_track_decoration_tint = 0x7f06044e;

  public static final int mtrl_switch_track_tint = 0x7f06044f;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f060450;

  public static final int mtrl_tabs_icon_color_selector = 0x7f060451;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060452;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060453;

  public static final int mtrl_tabs_ripple_color = 0x7f060454;

  public static final int mtrl_text_btn_text_color_selector = 0x7f060455;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f060456;

  public static final int mtrl_textinput_disabled_color = 0x7f060457;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060458;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060459;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06045a;

  /**
   * Three notification entries from 0x7f06045c to 0x7f06045e, after 0x7f06045b is skipped. The
   * pickerview_ block then starts directly at 0x7f06045f.
   */
  public static final int notification_action_color_filter = 0x7f06045c;

  public static final int notification_icon_bg_color = 0x7f06045d;

  public static final int notification_material_background_media_default_color = 0x7f06045e;

  /**
   * Nine pickerview_ entries run without a break to 0x7f060467. Two of the names use upper case
   * letters, bgColor and wheelview_textcolor, and must be written with exactly this casing.
   */
  public static final int pickerview_bgColor_default = 0x7f06045f;

  public static final int pickerview_bgColor_overlay = 0x7f060460;

  public static final int pickerview_bg_topbar = 0x7f060461;

  public static final int pickerview_timebtn_nor = 0x7f060462;

  public static final int pickerview_timebtn_pre = 0x7f060463;

  public static final int pickerview_topbar_title = 0x7f060464;

  public static final int pickerview_wheelview_textcolor_center = 0x7f060465;

  public static final int pickerview_wheelview_textcolor_divider = 0x7f060466;

  public static final int pickerview_wheelview_textcolor_out = 0x7f060467;

  /**
   * Eight primary_ entries run from 0x7f06046a to 0x7f060471, after a jump that skips 0x7f060468
   * and 0x7f060469.
   */
  public static final int primary_dark_material_dark = 0x7f06046a;

  public static final int primary_dark_material_light = 0x7f06046b;

  public static final int primary_material_dark = 0x7f06046c;

  public static final int primary_material_light = 0x7f06046d;

  public static final int primary_text_default_material_dark = 0x7f06046e;

  public static final int primary_text_default_material_light = 0x7f06046f;

  public static final int primary_text_disabled_material_dark = 0x7f060470;

  public static final int primary_text_disabled_material_light = 0x7f060471;

  /**
   * ripple_material_dark and _light take 0x7f060473 and 0x7f060474. Before them 0x7f060472 is
   * skipped, and after them 0x7f060475 and 0x7f060476 are skipped.
   */
  public static final int ripple_material_dark = 0x7f060473;

  public static final int ripple_material_light = 0x7f060474;

  /**
   * Four secondary_text_ entries from 0x7f060477 to 0x7f06047a follow the same dark and light
   * pairing as the primary_ block.
   */
  public static final int secondary_text_default_material_dark = 0x7f060477;

  public static final int secondary_text_default_material_light = 0x7f060478;

  public static final int secondary_text_disabled_material_dark = 0x7f060479;

  public static final int secondary_text_disabled_material_light = 0x7f06047a;

  /**
   * selector_text_c6cccc at 0x7f060480 stands alone, with five numbers skipped before it and three
   * after. color_c6cccc at 0x7f0600c9 is a different field and a different id, so using one in
   * place of the other changes which resource is resolved.
   */
  public static final int selector_text_c6cccc = 0x7f060480;

  /**
   * Six switch_thumb_ entries run without a break from 0x7f060484 to 0x7f060489.
   */
  public static final int switch_thumb_disabled_material_dark = 0x7f060484;

  public static final int switch_thumb_disabled_material_light = 0x7f060485;

  public static final int switch_thumb_material_dark = 0x7f060486;

  public static final int switch_thumb_material_light = 0x7f060487;

  public static final int switch_thumb_normal_material_dark = 0x7f060488;

  public static final int switch_thumb_normal_material_light = 0x7f060489;

  /**
   * tooltip_background_dark and _light take 0x7f060495 and 0x7f060496, after eleven skipped
   * numbers.
   */
  public static final int tooltip_background_dark = 0x7f060495;

  public static final int tooltip_background_light = 0x7f060496;

  /**
   * The sequence jumps from 0x7f060496 to 0x7f0604ec here, skipping 85 numbers, the largest gap in
   * the table. Both ui_ entries have names ending in two six-character groups, yet each is a
   * single id like every other field.
   */
  public static final int ui_color_text_selector_0fd7e0_ffffff = 0x7f0604ec;

  public static final int ui_color_text_selector_636666_ffffff = 0x7f0604ed;

  /**
   * The four x_recycler_ entries close the table at 0x7f0604f8 to 0x7f0604fb. The last,
   * x_recycler_color_text_gray, holds the highest value in the class, 0x7f0604fb, which is
   * 2131100923 in decimal.
   */
  public static final int x_recycler_color_loading_color1 = 0x7f0604f8;

  public static final int x_recycler_color_loading_color2 = 0x7f0604f9;

  public static final int x_recycler_color_loading_color3 = 0x7f0604fa;

  public static final int x_recycler_color_text_gray = 0x7f0604fb;

  /**
   * The private constructor with an empty body stops anything outside the class from making an
   * instance, so the constants are reached only through the class name. Being final, the class
   * cannot be extended either.
   */
  private R$color() {
  }
}
