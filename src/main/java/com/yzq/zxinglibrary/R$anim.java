/*
 * Maps each animation resource name to its own int constant, declared static final so nothing can
 * reassign it. Every value has the same upper half, 0x7f01, and the lower half rises as the names
 * go down the list. The class holds only these constants and has no state or methods, so there is
 * no call order to follow.
 */
package com.yzq.zxinglibrary;

/**
 * The dollar sign is legal in a Java identifier, so this is a top-level class that callers name as
 * R$anim, not a type nested in another class.
 */
public final class R$anim {
	
	/**
	 * Values follow the alphabetical order of the names: a3 and a5 sort first and take the two
	 * lowest values, 0x7f010000 and 0x7f010001, and up_in sorts last and takes the highest.
	 */
	public static final int a3 = 0x7f010000; 
	public static final int a5 = 0x7f010001;
	/**
	 * Each field is a static final int set from a literal, so Java copies its value into any class
	 * that reads it when that class is compiled. A changed number here reaches those callers only
	 * after they are recompiled.
	 */
	public static final int abc_fade_in = 0x7f010002;
	public static final int abc_fade_out = 0x7f010003;
	public static final int abc_grow_fade_in_from_bottom = 0x7f010004;
	public static final int abc_popup_enter = 0x7f010005;
	public static final int abc_popup_exit = 0x7f010006;
	public static final int abc_shrink_fade_out_from_bottom = 0x7f010007;
	public static final int abc_slide_in_bottom = 0x7f010008;
	public static final int abc_slide_in_top = 0x7f010009;
	public static final int abc_slide_out_bottom = 0x7f01000a;
	public static final int abc_slide_out_top = 0x7f01000b;
	public static final int abc_tooltip_enter = 0x7f01000c;
	public static final int abc_tooltip_exit = 0x7f01000d;
	/**
	 * The values jump from 0x7f01000d to 0x7f010011, so they are not contiguous. Code must not
	 * work out one id from another or use the difference between two ids as an array index.
	 */
	public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010011;
	public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010012;
	public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010013;
	public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010014;
	public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010015;
	public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010016;
	public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010017;
	public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010018;
	public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010019;
	public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001a;
	public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001b;
	public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001c;
	public static final int design_bottom_sheet_slide_in = 0x7f01001f;
	public static final int design_bottom_sheet_slide_out = 0x7f010020;
	public static final int design_snackbar_in = 0x7f010021;
	public static final int design_snackbar_out = 0x7f010022;
	public static final int down_out = 0x7f010023;
	public static final int fade_in = 0x7f010024;
	public static final int fade_out = 0x7f010025;
	public static final int fragment_fast_out_extra_slow_in = 0x7f010026;
	public static final int linear_indeterminate_line1_head_interpolator = 0x7f01002b;
	public static final int linear_indeterminate_line1_tail_interpolator = 0x7f01002c;
	public static final int linear_indeterminate_line2_head_interpolator = 0x7f01002d;
	public static final int linear_indeterminate_line2_tail_interpolator = 0x7f01002e;
	public static final int m3_bottom_sheet_slide_in = 0x7f01002f;
	public static final int m3_bottom_sheet_slide_out = 0x7f010030;
	public static final int m3_motion_fade_enter = 0x7f010031;
	public static final int m3_motion_fade_exit = 0x7f010032;
	public static final int m3_side_sheet_slide_in = 0x7f010033;
	public static final int m3_side_sheet_slide_out = 0x7f010034;
	public static final int modal_in = 0x7f010035;
	public static final int modal_out = 0x7f010036;
	public static final int mtrl_bottom_sheet_slide_in = 0x7f010037;
	public static final int mtrl_bottom_sheet_slide_out = 0x7f010038;
	public static final int mtrl_card_lowers_interpolator = 0x7f010039;
	public static final int offline_popup_enter_bottom = 0x7f01003a;
	public static final int offline_popup_exit_bottom = 0x7f01003b;
	public static final int photo_album_dismiss = 0x7f01003c;
	public static final int photo_album_show = 0x7f01003d;
	public static final int photo_anticipate_interpolator = 0x7f01003e;
	public static final int photo_overshoot_interpolator = 0x7f01003f;
	/**
	 * At 0x7f010059 this value is 0x1a past photo_overshoot_interpolator at 0x7f01003f, which is
	 * the widest gap in the list.
	 */
	public static final int up_in = 0x7f010059;

	/**
	 * The private constructor stops other classes from creating instances, so every use goes
	 * through the static fields.
	 */
	private R$anim() {}
}
