/*
 * Lists int identifiers for animator resources, including state-list animators and motion specs,
 * as static final constants for Android resource lookups. Like the other resource-ID holders in
 * this package, it carries no logic and no mutable state, and its constants may be inlined into
 * callers at compile time.
 */
package com.maning.calendarlibrary;

public final class R$animator {

	/**
	 * Each value has to match the same-named entry in the packaged resource table; otherwise
	 * loading an animator by this ID yields the wrong resource or none.
	 */
	public static final int design_appbar_state_list_animator = 0x7f020000;
	public static final int design_fab_hide_motion_spec = 0x7f020001;
	public static final int design_fab_show_motion_spec = 0x7f020002;
	public static final int fragment_close_enter = 0x7f020003;
	public static final int fragment_close_exit = 0x7f020004;
	public static final int fragment_fade_enter = 0x7f020005;
	public static final int fragment_fade_exit = 0x7f020006;
	public static final int fragment_open_enter = 0x7f020007;
	public static final int fragment_open_exit = 0x7f020008;
	public static final int m3_appbar_state_list_animator = 0x7f020009;
	public static final int m3_btn_elevated_btn_state_list_anim = 0x7f02000a;
	public static final int m3_btn_state_list_anim = 0x7f02000b;
	public static final int m3_card_elevated_state_list_anim = 0x7f02000c;
	public static final int m3_card_state_list_anim = 0x7f02000d;
	public static final int m3_chip_state_list_anim = 0x7f02000e;
	public static final int m3_elevated_chip_state_list_anim = 0x7f02000f;
	/**
	 * Similar names such as the m3 and mtrl motion specs are separate resources with distinct IDs,
	 * so swapping one constant for another changes which animation runs.
	 */
	public static final int m3_extended_fab_change_size_collapse_motion_spec = 0x7f020010;
	public static final int m3_extended_fab_change_size_expand_motion_spec = 0x7f020011;
	public static final int m3_extended_fab_hide_motion_spec = 0x7f020012;
	public static final int m3_extended_fab_show_motion_spec = 0x7f020013;
	public static final int m3_extended_fab_state_list_animator = 0x7f020014;
	public static final int mtrl_btn_state_list_anim = 0x7f020015;
	public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020016;
	public static final int mtrl_card_state_list_anim = 0x7f020017;
	public static final int mtrl_chip_state_list_anim = 0x7f020018;
	public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020019;
	public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f02001a;
	public static final int mtrl_extended_fab_hide_motion_spec = 0x7f02001b;
	public static final int mtrl_extended_fab_show_motion_spec = 0x7f02001c;
	public static final int mtrl_extended_fab_state_list_animator = 0x7f02001d;
	public static final int mtrl_fab_hide_motion_spec = 0x7f02001e;
	public static final int mtrl_fab_show_motion_spec = 0x7f02001f;
	public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020020;
	public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020021;

	/**
	 * The private constructor blocks instantiation.
	 */
	private R$animator() {}
}
