/*
 * Maps each string resource name to an int id, all sharing the upper bytes 0x7F11. Ids follow the
 * names' sorted character order, so sorting rules, not meaning, decide which names are neighbours.
 * Most fields are constants set inline. safe_mode_excep_tips and safe_mode_tips are blank finals
 * assigned in static blocks that come before their declarations, so their values are fixed only
 * when the class is initialised and are never embedded into other classes.
 */
package com.android.base;

/**
 * Final, and the constructor at the end is private, so the class serves only as a holder of static
 * int fields.
 */
public final class R$string
{
    /**
     * Worked example: 2131820544 minus 0x7F000000 (2130706432) leaves 0x110000, so this id is
     * 0x7F110000. That is entry zero of this type and the lowest id in the class.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * 2131820588 is entry 0x2C, eighteen past abc_toolbar_collapse_description at entry 0x1A, so
     * neighbouring fields need not have adjacent ids.
     */
    public static final int ago = 2131820588;
    public static final int app_name = 2131820589;
    public static final int appbar_scrolling_view_behavior = 2131820590;
    public static final int banner_adapter_null_error = 2131820591;
    public static final int bottom_sheet_behavior = 2131820592;
    public static final int bottomsheet_action_expand_halfway = 2131820593;
    public static final int cancel = 2131820594;
    public static final int character_counter_content_description = 2131820595;
    public static final int character_counter_overflowed_content_description = 2131820596;
    public static final int character_counter_pattern = 2131820597;
    public static final int chip_text = 2131820598;
    public static final int clear_text_end_icon_content_description = 2131820599;
    public static final int day = 2131820602;
    /**
     * debug_safe_mode at 2131820603 is followed by error_icon_content_description at 2131820806, a
     * jump of 203 ids.
     */
    public static final int debug_safe_mode = 2131820603;
    public static final int error_icon_content_description = 2131820806;
    public static final int exposed_dropdown_menu_content_description = 2131820807;
    public static final int fab_transformation_scrim_behavior = 2131820808;
    public static final int fab_transformation_sheet_behavior = 2131820809;
    public static final int friday = 2131820810;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820911;
    public static final int hour = 2131820912;
    public static final int icon_content_description = 2131820913;
    public static final int indicator_color_error = 2131820918;
    public static final int item_view_role_description = 2131820924;
    public static final int later = 2131820959;
    public static final int loading_failed_and_click_to_reload = 2131820962;
    public static final int material_clock_display_divider = 2131820963;
    public static final int material_clock_toggle_content_description = 2131820964;
    public static final int material_hour_selection = 2131820965;
    public static final int material_hour_suffix = 2131820966;
    public static final int material_minute_selection = 2131820967;
    public static final int material_minute_suffix = 2131820968;
    public static final int material_motion_easing_accelerated = 2131820969;
    public static final int material_motion_easing_decelerated = 2131820970;
    public static final int material_motion_easing_emphasized = 2131820971;
    public static final int material_motion_easing_linear = 2131820972;
    public static final int material_motion_easing_standard = 2131820973;
    public static final int material_slider_range_end = 2131820974;
    public static final int material_slider_range_start = 2131820975;
    public static final int material_timepicker_am = 2131820976;
    public static final int material_timepicker_clock_mode_description = 2131820977;
    public static final int material_timepicker_hour = 2131820978;
    public static final int material_timepicker_minute = 2131820979;
    public static final int material_timepicker_pm = 2131820980;
    public static final int material_timepicker_select_time = 2131820981;
    public static final int material_timepicker_text_input_mode_description = 2131820982;
    public static final int minute = 2131820983;
    public static final int monday = 2131820986;
    /**
     * Order is by character code. After the shared month_1 prefix, the digits 0 to 2 sort below
     * the underscore, so month_10, month_11 and month_12 with their suffixed forms fall between
     * month_1 and month_1_short. That gives month_1 at 2131820987, month_10 at 2131820988,
     * month_12_traditional at 2131820996, and month_1_short at 2131820997.
     */
    public static final int month_1 = 2131820987;
    public static final int month_10 = 2131820988;
    public static final int month_10_short = 2131820989;
    public static final int month_10_traditional = 2131820990;
    public static final int month_11 = 2131820991;
    public static final int month_11_short = 2131820992;
    public static final int month_11_traditional = 2131820993;
    public static final int month_12 = 2131820994;
    public static final int month_12_short = 2131820995;
    public static final int month_12_traditional = 2131820996;
    public static final int month_1_short = 2131820997;
    public static final int month_1_traditional = 2131820998;
    /**
     * month_2 resumes at 2131820999 directly after month_1_traditional. Months 2 to 9 then follow
     * in plain numeric order because each has a single digit.
     */
    public static final int month_2 = 2131820999;
    public static final int month_2_short = 2131821000;
    public static final int month_2_traditional = 2131821001;
    public static final int month_3 = 2131821002;
    public static final int month_3_short = 2131821003;
    public static final int month_3_traditional = 2131821004;
    public static final int month_4 = 2131821005;
    public static final int month_4_short = 2131821006;
    public static final int month_4_traditional = 2131821007;
    public static final int month_5 = 2131821008;
    public static final int month_5_short = 2131821009;
    public static final int month_5_traditional = 2131821010;
    public static final int month_6 = 2131821011;
    public static final int month_6_short = 2131821012;
    public static final int month_6_traditional = 2131821013;
    public static final int month_7 = 2131821014;
    public static final int month_7_short = 2131821015;
    public static final int month_7_traditional = 2131821016;
    public static final int month_8 = 2131821017;
    public static final int month_8_short = 2131821018;
    public static final int month_8_traditional = 2131821019;
    public static final int month_9 = 2131821020;
    public static final int month_9_short = 2131821021;
    public static final int month_9_traditional = 2131821022;
    /**
     * The mtrl_ entries run without gaps from 2131821023 to 2131821057, one id per name in sorted
     * order.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821023;
    public static final int mtrl_chip_close_icon_content_description = 2131821024;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821025;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821026;
    public static final int mtrl_picker_a11y_next_month = 2131821027;
    public static final int mtrl_picker_a11y_prev_month = 2131821028;
    public static final int mtrl_picker_announce_current_selection = 2131821029;
    public static final int mtrl_picker_cancel = 2131821030;
    public static final int mtrl_picker_confirm = 2131821031;
    public static final int mtrl_picker_date_header_selected = 2131821032;
    public static final int mtrl_picker_date_header_title = 2131821033;
    public static final int mtrl_picker_date_header_unselected = 2131821034;
    public static final int mtrl_picker_day_of_week_column_header = 2131821035;
    public static final int mtrl_picker_invalid_format = 2131821036;
    public static final int mtrl_picker_invalid_format_example = 2131821037;
    public static final int mtrl_picker_invalid_format_use = 2131821038;
    public static final int mtrl_picker_invalid_range = 2131821039;
    public static final int mtrl_picker_navigate_to_year_description = 2131821040;
    public static final int mtrl_picker_out_of_range = 2131821041;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821042;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821043;
    public static final int mtrl_picker_range_header_selected = 2131821044;
    public static final int mtrl_picker_range_header_title = 2131821045;
    public static final int mtrl_picker_range_header_unselected = 2131821046;
    public static final int mtrl_picker_save = 2131821047;
    public static final int mtrl_picker_text_input_date_hint = 2131821048;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821049;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821050;
    public static final int mtrl_picker_text_input_day_abbr = 2131821051;
    public static final int mtrl_picker_text_input_month_abbr = 2131821052;
    public static final int mtrl_picker_text_input_year_abbr = 2131821053;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821054;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821055;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821056;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821057;
    /**
     * Another jump: mtrl_picker_toggle_to_year_selection ends at 2131821057, and nothing starts at
     * 2131821107.
     */
    public static final int nothing = 2131821107;
    public static final int ok = 2131821108;
    public static final int password_toggle_content_description = 2131821125;
    public static final int path_password_eye = 2131821126;
    public static final int path_password_eye_mask_strike_through = 2131821127;
    public static final int path_password_eye_mask_visible = 2131821128;
    public static final int path_password_strike_through = 2131821129;
    public static final int right_now = 2131821156;
    public static final int safe_mode_black_screen_tips = 2131821157;
static {
    // Assigned by simple name before the declaration below, which Java allows for assignments. It
    // must be the only assignment to this blank final, or compilation fails.
    safe_mode_excep_tips = 2131821158;
}

    /**
     * Lacks an initializer, so it is not a constant variable. Code in other classes loads
     * 2131821158 (entry 0x266) from here at run time, and the field cannot appear where a constant
     * expression is required.
     */
    public static final int safe_mode_excep_tips;
static {
    // Runs after the block above during class initialisation, in textual order, and gives
    // safe_mode_tips the next id, 2131821159.
    safe_mode_tips = 2131821159;
}

    /**
     * Same blank-final form as safe_mode_excep_tips, so it cannot serve as a case label or
     * annotation value, while its neighbours declared inline can.
     */
    public static final int safe_mode_tips;
    public static final int saturday = 2131821160;
    public static final int search_menu_title = 2131821174;
    public static final int second = 2131821175;
    /**
     * The srl_ names run consecutively from 2131821188 to 2131821204. Footer names come before
     * header names because footer sorts first.
     */
    public static final int srl_component_falsify = 2131821188;
    public static final int srl_content_empty = 2131821189;
    public static final int srl_footer_failed = 2131821190;
    public static final int srl_footer_finish = 2131821191;
    public static final int srl_footer_loading = 2131821192;
    public static final int srl_footer_nothing = 2131821193;
    public static final int srl_footer_pulling = 2131821194;
    public static final int srl_footer_refreshing = 2131821195;
    public static final int srl_footer_release = 2131821196;
    public static final int srl_header_failed = 2131821197;
    public static final int srl_header_finish = 2131821198;
    public static final int srl_header_loading = 2131821199;
    public static final int srl_header_pulling = 2131821200;
    public static final int srl_header_refreshing = 2131821201;
    public static final int srl_header_release = 2131821202;
    public static final int srl_header_secondary = 2131821203;
    public static final int srl_header_update = 2131821204;
    public static final int status_bar_notification_info_overflow = 2131821206;
    public static final int sunday = 2131821211;
    /**
     * Sorting places the_day_after_tomorrow and the_day_before_yestoday at 2131821215 and
     * 2131821216, ahead of thursday, because they share the prefix "th" and 'e' sorts below 'u'.
     */
    public static final int the_day_after_tomorrow = 2131821215;
    public static final int the_day_before_yestoday = 2131821216;
    public static final int thursday = 2131821217;
    public static final int today = 2131821218;
    public static final int tomorrow = 2131821219;
    /**
     * tomorrow at 2131821219 is followed by tuesday at 2131821269, a skip of 50 ids, so an id
     * cannot be inferred from a field's position in the list.
     */
    public static final int tuesday = 2131821269;
    public static final int wednesday = 2131821270;
    public static final int year = 2131821272;
    public static final int yestoday = 2131821273;
    /**
     * Highest id in the class: 2131821274 is 0x7F1102DA, entry 730.
     */
    public static final int yue_ri = 2131821274;

    /**
     * Empty private constructor, so instances are never created and callers use only the static
     * fields.
     */
    private R$string()
    {
    }

}
