/*
 * Holds one int id per layout resource, all sharing the upper bytes 0x7F0B and differing only in
 * the low entry half. The ids rise as the field names go up in sorted order, with gaps where the
 * sequence skips entries. Most fields are compile-time constants set where they are declared. A
 * few are blank finals filled by static initializer blocks placed just above them, so those values
 * are fixed only when the class is initialised. Nothing here holds mutable state, so the class
 * acts as a namespace of static constants.
 */
package com.android.base;

/**
 * Final, and the constructor below is private, so the class can be neither subclassed nor
 * instantiated and exists only to hold its static fields.
 */
public final class R$layout
{
    /**
     * Worked example: 2131427335 minus 0x7F000000 (2130706432) leaves 720903, which is 0xB0007.
     * Under Android's resource id layout that reads as package byte 0x7F, type byte 0x0B and entry
     * 0x0007. Every field in this class keeps the same top two bytes.
     */
    public static final int abc_action_bar_title_item = 2131427335;
    public static final int abc_action_bar_up_container = 2131427336;
    public static final int abc_action_menu_item_layout = 2131427337;
    public static final int abc_action_menu_layout = 2131427338;
    public static final int abc_action_mode_bar = 2131427339;
    public static final int abc_action_mode_close_item_material = 2131427340;
    public static final int abc_activity_chooser_view = 2131427341;
    public static final int abc_activity_chooser_view_list_item = 2131427342;
    public static final int abc_alert_dialog_button_bar_material = 2131427343;
    public static final int abc_alert_dialog_material = 2131427344;
    public static final int abc_alert_dialog_title_material = 2131427345;
    public static final int abc_cascading_menu_item_layout = 2131427346;
    public static final int abc_dialog_title_material = 2131427347;
    public static final int abc_expanded_menu_layout = 2131427348;
    public static final int abc_list_menu_item_checkbox = 2131427349;
    public static final int abc_list_menu_item_icon = 2131427350;
    public static final int abc_list_menu_item_layout = 2131427351;
    public static final int abc_list_menu_item_radio = 2131427352;
    public static final int abc_popup_menu_header_item_layout = 2131427353;
    public static final int abc_popup_menu_item_layout = 2131427354;
    public static final int abc_screen_content_include = 2131427355;
    public static final int abc_screen_simple = 2131427356;
    public static final int abc_screen_simple_overlay_action_mode = 2131427357;
    public static final int abc_screen_toolbar = 2131427358;
    public static final int abc_search_dropdown_item_icons_2line = 2131427359;
    public static final int abc_search_view = 2131427360;
    public static final int abc_select_dialog_material = 2131427361;
    public static final int abc_tooltip = 2131427362;
    /**
     * Jumps from 2131427362 (entry 0x22) to 2131427370 (entry 0x2A), so an id cannot be computed
     * from its neighbour by adding one; always refer to the named field.
     */
    public static final int activity_safe_mode_warning = 2131427370;
static {
    // Java lets a static block assign a blank final by its simple name before the declaration
    // appears in the text. The field must receive exactly one assignment across all static blocks,
    // or compilation fails.
    base__actionbar = 2131427377;
}

    /**
     * Declared without an initializer, so unlike the fields set in place it is not a constant
     * variable. Other classes read 2131427377 from this field at run time instead of embedding it,
     * and it cannot be used as a switch case label.
     */
    public static final int base__actionbar;
static {
    // Same blank-final pattern as base__actionbar; 2131427378 is entry 0x32, one above it.
    base__loading_android = 2131427378;
}

    public static final int base__loading_android;
    /**
     * Set in place, so it is a compile-time constant even though base__loading_android and
     * base__toast on either side are not. Moving a field between the two forms changes whether
     * callers embed the value.
     */
    public static final int base__loading_web = 2131427379;
static {
    // Static blocks and static field initialisers run in textual order during class
    // initialisation, so base__toast holds 2131427380 (entry 0x34) before any outside code can
    // read it.
    base__toast = 2131427380;
}

    public static final int base__toast;
    public static final int custom_dialog = 2131427384;
    public static final int design_bottom_navigation_item = 2131427385;
    public static final int design_bottom_sheet_dialog = 2131427386;
    public static final int design_layout_snackbar = 2131427387;
    public static final int design_layout_snackbar_include = 2131427388;
    public static final int design_layout_tab_icon = 2131427389;
    public static final int design_layout_tab_text = 2131427390;
    public static final int design_menu_item_action_area = 2131427391;
    public static final int design_navigation_item = 2131427392;
    public static final int design_navigation_item_header = 2131427393;
    public static final int design_navigation_item_separator = 2131427394;
    public static final int design_navigation_item_subheader = 2131427395;
    public static final int design_navigation_menu = 2131427396;
    public static final int design_navigation_menu_item = 2131427397;
    public static final int design_text_input_end_icon = 2131427398;
    public static final int design_text_input_start_icon = 2131427399;
static {
    // 2131427459 is entry 0x83, well past design_text_input_start_icon at entry 0x47, another jump
    // in the sequence.
    download_progress = 2131427459;
}

    /**
     * Blank final like base__toast, so its value is loaded from this class at run time and is not
     * a constant expression.
     */
    public static final int download_progress;
    public static final int fragment_crash_log = 2131427461;
    public static final int item_crash_log = 2131427513;
    public static final int material_chip_input_combo = 2131427681;
    public static final int material_clock_display = 2131427682;
    public static final int material_clock_display_divider = 2131427683;
    public static final int material_clock_period_toggle = 2131427684;
    public static final int material_clock_period_toggle_land = 2131427685;
    public static final int material_clockface_textview = 2131427686;
    public static final int material_clockface_view = 2131427687;
    public static final int material_radial_view_group = 2131427688;
    public static final int material_textinput_timepicker = 2131427689;
    public static final int material_time_chip = 2131427690;
    public static final int material_time_input = 2131427691;
    public static final int material_timepicker = 2131427692;
    public static final int material_timepicker_dialog = 2131427693;
    public static final int material_timepicker_textinput_display = 2131427694;
    public static final int mtrl_alert_dialog = 2131427696;
    public static final int mtrl_alert_dialog_actions = 2131427697;
    public static final int mtrl_alert_dialog_title = 2131427698;
    public static final int mtrl_alert_select_dialog_item = 2131427699;
    public static final int mtrl_alert_select_dialog_multichoice = 2131427700;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131427701;
    public static final int mtrl_calendar_day = 2131427702;
    public static final int mtrl_calendar_day_of_week = 2131427703;
    public static final int mtrl_calendar_days_of_week = 2131427704;
    public static final int mtrl_calendar_horizontal = 2131427705;
    public static final int mtrl_calendar_month = 2131427706;
    public static final int mtrl_calendar_month_labeled = 2131427707;
    public static final int mtrl_calendar_month_navigation = 2131427708;
    public static final int mtrl_calendar_months = 2131427709;
    public static final int mtrl_calendar_vertical = 2131427710;
    public static final int mtrl_calendar_year = 2131427711;
    public static final int mtrl_layout_snackbar = 2131427712;
    public static final int mtrl_layout_snackbar_include = 2131427713;
    public static final int mtrl_navigation_rail_item = 2131427714;
    public static final int mtrl_picker_actions = 2131427715;
    public static final int mtrl_picker_dialog = 2131427716;
    public static final int mtrl_picker_fullscreen = 2131427717;
    public static final int mtrl_picker_header_dialog = 2131427718;
    public static final int mtrl_picker_header_fullscreen = 2131427719;
    public static final int mtrl_picker_header_selection_text = 2131427720;
    public static final int mtrl_picker_header_title_text = 2131427721;
    public static final int mtrl_picker_header_toggle = 2131427722;
    public static final int mtrl_picker_text_input_date = 2131427723;
    public static final int mtrl_picker_text_input_date_range = 2131427724;
    /**
     * Within this group each name takes the next id in sorted order, for example
     * notification_action 2131427794 (0x7F0B01D2) then notification_action_tombstone 2131427795
     * (0x7F0B01D3).
     */
    public static final int notification_action = 2131427794;
    public static final int notification_action_tombstone = 2131427795;
    public static final int notification_media_action = 2131427796;
    public static final int notification_media_cancel_action = 2131427797;
    public static final int notification_template_big_media = 2131427798;
    public static final int notification_template_big_media_custom = 2131427799;
    public static final int notification_template_big_media_narrow = 2131427800;
    public static final int notification_template_big_media_narrow_custom = 2131427801;
    public static final int notification_template_custom_big = 2131427802;
    public static final int notification_template_icon_group = 2131427803;
    public static final int notification_template_lines_media = 2131427804;
    public static final int notification_template_media = 2131427805;
    public static final int notification_template_media_custom = 2131427806;
    public static final int notification_template_part_chronometer = 2131427807;
    public static final int notification_template_part_time = 2131427808;
    public static final int select_dialog_item_material = 2131427881;
    public static final int select_dialog_multichoice_material = 2131427882;
    public static final int select_dialog_singlechoice_material = 2131427883;
    public static final int srl_classics_footer = 2131427902;
    public static final int srl_classics_header = 2131427903;
    public static final int support_simple_spinner_dropdown_item = 2131427905;
    public static final int test_action_chip = 2131427907;
    public static final int test_chip_zero_corner_radius = 2131427908;
    public static final int test_design_checkbox = 2131427909;
    public static final int test_design_radiobutton = 2131427910;
    public static final int test_navigation_bar_item_layout = 2131427911;
    public static final int test_reflow_chipgroup = 2131427912;
    public static final int test_toolbar = 2131427913;
    public static final int test_toolbar_custom_background = 2131427914;
    public static final int test_toolbar_elevation = 2131427915;
    public static final int test_toolbar_surface = 2131427916;
    public static final int text_view_with_line_height_from_appearance = 2131427917;
    public static final int text_view_with_line_height_from_layout = 2131427918;
    public static final int text_view_with_line_height_from_style = 2131427919;
    public static final int text_view_with_theme_line_height = 2131427920;
    /**
     * Highest id in the class: 2131427921 is 0x7F0B0251, entry 593.
     */
    public static final int text_view_without_line_height = 2131427921;

    /**
     * Empty private constructor, so no instance is ever created and all access goes through the
     * static fields.
     */
    private R$layout()
    {
    }

}
