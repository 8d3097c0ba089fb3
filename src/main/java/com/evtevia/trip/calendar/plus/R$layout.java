/*
 * Holds one fixed int constant per layout name, the layout counterpart to the drawable constants.
 * Every field is a static final int set from a literal, so each is a compile-time constant read
 * through the class name without any instance. Values rise strictly in the same order as the
 * names, so no two fields share a value. They run from 2131492864 to 2131494719, above every
 * drawable value.
 */
package com.evtevia.trip.calendar.plus;

/**
 * Like the drawable holder, this class is final and has only a private constructor. Its fields are
 * constant variables that Java compilers copy into calling classes. Changing a number here
 * therefore has no effect on already-compiled code until that code is compiled again.
 */
public final class R$layout {
    /**
     * The smallest value in this class is 2131492864. The largest drawable value is 2131233285, so
     * a single comparison against 2131492864 separates the layout constants shown here from the
     * drawable ones.
     */
    public static final int _xpopup_adapter_text = 2131492864;
    public static final int _xpopup_adapter_text_match = 2131492865;
    public static final int _xpopup_attach_impl_list = 2131492866;
    public static final int _xpopup_attach_popup_view = 2131492867;
    public static final int _xpopup_bottom_impl_list = 2131492868;
    public static final int _xpopup_bottom_popup_view = 2131492869;
    public static final int _xpopup_bubble_attach_popup_view = 2131492870;
    public static final int _xpopup_center_impl_confirm = 2131492871;
    public static final int _xpopup_center_impl_list = 2131492872;
    public static final int _xpopup_center_impl_loading = 2131492873;
    public static final int _xpopup_center_popup_view = 2131492874;
    public static final int _xpopup_divider = 2131492875;
    public static final int _xpopup_drawer_popup_view = 2131492876;
    public static final int _xpopup_fullscreen_popup_view = 2131492877;
    public static final int _xpopup_image_viewer_popup_view = 2131492878;
    public static final int _xpopup_partshadow_popup_view = 2131492879;
    public static final int _xpopup_position_popup_view = 2131492880;
    /**
     * The first sixteen fields are consecutive, 2131492864 through 2131492880, and this field
     * continues at 2131492881. Runs like this are no promise that the next name gets the next
     * number.
     */
    public static final int abc_action_bar_title_item = 2131492881;
    public static final int abc_action_bar_up_container = 2131492882;
    public static final int abc_action_menu_item_layout = 2131492883;
    public static final int abc_action_menu_layout = 2131492884;
    public static final int abc_action_mode_bar = 2131492885;
    public static final int abc_action_mode_close_item_material = 2131492886;
    public static final int abc_activity_chooser_view = 2131492887;
    public static final int abc_activity_chooser_view_list_item = 2131492888;
    public static final int abc_alert_dialog_button_bar_material = 2131492889;
    public static final int abc_alert_dialog_material = 2131492890;
    public static final int abc_alert_dialog_title_material = 2131492891;
    public static final int abc_cascading_menu_item_layout = 2131492892;
    public static final int abc_dialog_title_material = 2131492893;
    public static final int abc_expanded_menu_layout = 2131492894;
    public static final int abc_list_menu_item_checkbox = 2131492895;
    public static final int abc_list_menu_item_icon = 2131492896;
    public static final int abc_list_menu_item_layout = 2131492897;
    public static final int abc_list_menu_item_radio = 2131492898;
    public static final int abc_popup_menu_header_item_layout = 2131492899;
    public static final int abc_popup_menu_item_layout = 2131492900;
    public static final int abc_screen_content_include = 2131492901;
    public static final int abc_screen_simple = 2131492902;
    public static final int abc_screen_simple_overlay_action_mode = 2131492903;
    public static final int abc_screen_toolbar = 2131492904;
    public static final int abc_search_dropdown_item_icons_2line = 2131492905;
    public static final int abc_search_view = 2131492906;
    public static final int abc_select_dialog_material = 2131492907;
    public static final int abc_tooltip = 2131492908;
    /**
     * The sequence breaks here: 2131492908 on the line above is followed by 2131492911. Walking
     * upward by one from any constant can therefore land on an int that no field in this class
     * holds.
     */
    public static final int action_bar = 2131492911;
    /**
     * The jump from 2131492911 to 2131493021 is 110, while the two fields are adjacent in the
     * list. Counting position in the list does not give a value.
     */
    public static final int activity_file_loading = 2131493021;
    public static final int activity_open_about_pdf = 2131493098;
    public static final int activity_open_more_about_pdf = 2131493099;
    public static final int custom_dialog = 2131493322;
    public static final int design_bottom_navigation_item = 2131493329;
    public static final int design_bottom_sheet_dialog = 2131493330;
    public static final int design_layout_snackbar = 2131493331;
    public static final int design_layout_snackbar_include = 2131493332;
    public static final int design_layout_tab_icon = 2131493333;
    public static final int design_layout_tab_text = 2131493334;
    public static final int design_menu_item_action_area = 2131493335;
    public static final int design_navigation_item = 2131493336;
    public static final int design_navigation_item_header = 2131493337;
    public static final int design_navigation_item_separator = 2131493338;
    public static final int design_navigation_item_subheader = 2131493339;
    public static final int design_navigation_menu = 2131493340;
    public static final int design_navigation_menu_item = 2131493341;
    public static final int design_text_input_end_icon = 2131493342;
    public static final int design_text_input_start_icon = 2131493343;
    public static final int fingerprint_dialog_layout = 2131493466;
    public static final int fragment_open_more_about_pdf = 2131493499;
    public static final int m3_alert_dialog = 2131494255;
    public static final int m3_alert_dialog_actions = 2131494256;
    public static final int m3_alert_dialog_title = 2131494257;
    public static final int m3_auto_complete_simple_item = 2131494258;
    public static final int m3_side_sheet_dialog = 2131494259;
    public static final int material_chip_input_combo = 2131494261;
    public static final int material_clock_display = 2131494262;
    public static final int material_clock_display_divider = 2131494263;
    public static final int material_clock_period_toggle = 2131494264;
    public static final int material_clock_period_toggle_land = 2131494265;
    public static final int material_clockface_textview = 2131494266;
    public static final int material_clockface_view = 2131494267;
    public static final int material_radial_view_group = 2131494268;
    public static final int material_textinput_timepicker = 2131494269;
    public static final int material_time_chip = 2131494270;
    public static final int material_time_input = 2131494271;
    public static final int material_timepicker = 2131494272;
    public static final int material_timepicker_dialog = 2131494273;
    public static final int material_timepicker_textinput_display = 2131494274;
    /**
     * The calendar layouts run from 2131494277 to 2131494284 with no gaps. Since they are constant
     * expressions, they may serve as case labels in a switch, and the distinct values keep such a
     * switch free of duplicate labels.
     */
    public static final int mn_city_item_calendar = 2131494277;
    public static final int mn_city_item_calendar_vertical = 2131494278;
    public static final int mn_city_item_calendar_vertical_item = 2131494279;
    public static final int mn_city_layout_calendar_common_base = 2131494280;
    public static final int mn_city_layout_calendar_month_pager = 2131494281;
    public static final int mn_city_layout_calendar_vertical = 2131494282;
    public static final int mn_city_layout_horizantal = 2131494283;
    public static final int mn_city_layout_week = 2131494284;
    public static final int mtrl_alert_dialog = 2131494293;
    public static final int mtrl_alert_dialog_actions = 2131494294;
    public static final int mtrl_alert_dialog_title = 2131494295;
    public static final int mtrl_alert_select_dialog_item = 2131494296;
    public static final int mtrl_alert_select_dialog_multichoice = 2131494297;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131494298;
    public static final int mtrl_auto_complete_simple_item = 2131494299;
    /**
     * The value 2131494300 starts a contiguous run that ends at 2131494324 on the search view
     * field. That run is 25 consecutive values.
     */
    public static final int mtrl_calendar_day = 2131494300;
    public static final int mtrl_calendar_day_of_week = 2131494301;
    public static final int mtrl_calendar_days_of_week = 2131494302;
    public static final int mtrl_calendar_horizontal = 2131494303;
    public static final int mtrl_calendar_month = 2131494304;
    public static final int mtrl_calendar_month_labeled = 2131494305;
    public static final int mtrl_calendar_month_navigation = 2131494306;
    public static final int mtrl_calendar_months = 2131494307;
    public static final int mtrl_calendar_vertical = 2131494308;
    public static final int mtrl_calendar_year = 2131494309;
    public static final int mtrl_layout_snackbar = 2131494310;
    public static final int mtrl_layout_snackbar_include = 2131494311;
    public static final int mtrl_navigation_rail_item = 2131494312;
    public static final int mtrl_picker_actions = 2131494313;
    public static final int mtrl_picker_dialog = 2131494314;
    public static final int mtrl_picker_fullscreen = 2131494315;
    public static final int mtrl_picker_header_dialog = 2131494316;
    public static final int mtrl_picker_header_fullscreen = 2131494317;
    public static final int mtrl_picker_header_selection_text = 2131494318;
    public static final int mtrl_picker_header_title_text = 2131494319;
    public static final int mtrl_picker_header_toggle = 2131494320;
    public static final int mtrl_picker_text_input_date = 2131494321;
    public static final int mtrl_picker_text_input_date_range = 2131494322;
    public static final int mtrl_search_bar = 2131494323;
    public static final int mtrl_search_view = 2131494324;
    /**
     * After the step from 2131494324 to 2131494334, this run continues without gaps to 2131494348.
     */
    public static final int notification_action = 2131494334;
    public static final int notification_action_tombstone = 2131494335;
    public static final int notification_media_action = 2131494336;
    public static final int notification_media_cancel_action = 2131494337;
    public static final int notification_template_big_media = 2131494338;
    public static final int notification_template_big_media_custom = 2131494339;
    public static final int notification_template_big_media_narrow = 2131494340;
    public static final int notification_template_big_media_narrow_custom = 2131494341;
    public static final int notification_template_custom_big = 2131494342;
    public static final int notification_template_icon_group = 2131494343;
    public static final int notification_template_lines_media = 2131494344;
    public static final int notification_template_media = 2131494345;
    public static final int notification_template_media_custom = 2131494346;
    public static final int notification_template_part_chronometer = 2131494347;
    public static final int notification_template_part_time = 2131494348;
    /**
     * The step from 2131494348 to 2131494679 is 331, the largest gap in this class. The order by
     * name is still kept.
     */
    public static final int select_dialog_item_material = 2131494679;
    public static final int select_dialog_multichoice_material = 2131494680;
    public static final int select_dialog_singlechoice_material = 2131494681;
    /**
     * This last field holds 2131494719, the largest value in the class. Any range check written
     * against this class should use it as its inclusive upper bound.
     */
    public static final int support_simple_spinner_dropdown_item = 2131494719;

    /**
     * Private and empty, so this holder is never instantiated. Fields are read as
     * R$layout.custom_dialog and the like.
     */
    private R$layout() {
    }
}
