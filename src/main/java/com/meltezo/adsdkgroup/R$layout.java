/*
 * Maps layout resource names to fixed int identifiers that code elsewhere passes to Android calls
 * taking a layout resource id, such as inflating a view or setting an activity's content. Each
 * field is a public static final int. Most get their value from a constant initializer. Eight are
 * blank finals that the static initializer block assigns when the class is first initialized.
 * Nothing changes after that, and the private constructor leaves the static fields as the only way
 * to use the class.
 */
package com.meltezo.adsdkgroup;

/**
 * Declared final with a private constructor, so the class can be neither subclassed nor
 * instantiated. Every value below lies between 2131427331 and 2131427928. In hexadecimal that is
 * 0x7F0C0003 to 0x7F0C0258, so all the fields share the upper bits 0x7F0C and differ only in the
 * low 16-bit entry index.
 */
public final class R$layout {
  /**
   * Worked example of the id layout: 2131427331 is 0x7F0C0003. The top byte is 0x7F, the next byte
   * 0x0C is shared by every field in this class, and the low 16 bits give entry index 3. This
   * field holds the smallest value here, though it is not the first entry of that index range.
   */
  public static final int __read_new_seekbar_sdk = 2131427331;
  
  /**
   * The values rise with the alphabetical order of the names, but they are not always consecutive.
   * This entry is 2131427335, which skips 2131427332 through 2131427334 after the field above.
   * Callers must therefore use each field by name and never compute one id by adding an offset to
   * another.
   */
  public static final int abc_action_bar_title_item = 2131427335;
  
  /**
   * Unlike the eight blank finals below, this and the other fields with a literal initializer are
   * compile-time constants. Code compiled against them has the number copied into its own class
   * file, so changing a value here takes effect in a caller only after that caller is recompiled.
   */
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
  
  /**
   * The run of names beginning with abc_ covers 28 fields, from 2131427335 to 2131427362. That run
   * has no skipped values.
   */
  public static final int abc_tooltip = 2131427362;
  
  /**
   * A blank final with no initializer here; the static block below assigns it 2131427365, which is
   * entry 0x25, or 37. Because it has no constant initializer, it is not a compile-time constant.
   * Callers read it at run time, which forces this class to be initialized first, and it cannot
   * serve as a switch case label.
   */
  public static final int activity_download_confirm_dialog;
  
  static {
    // Assigning these fields before their declarations appear further down is legal, because Java
    // exempts a simple name on the left side of an assignment from the forward-reference rule.
    // Each blank final must be assigned exactly once in the static initializers, or compilation
    // fails. The eight assignments here match the eight fields declared without a value.
    reward_tip_layout = 2131427848;
    // The value 2131427849 falls between reward_tip_layout at 2131427848 and sdk_activity_api_ad
    // at 2131427850. So the blank finals keep the same name-ordered numbering as the fields that
    // carry literal initializers.
    sdk___toast = 2131427849;
    // The fields that follow are all assigned to the sdk_ entries declared with no initializer.
    // The numbers 2131427852, 2131427856, 2131427857 and 2131427859 interleave with the literal
    // values of their neighbours 2131427853 to 2131427855, 2131427858 and 2131427860.
    sdk_activity_base = 2131427852;
    sdk_activity_ttdraw_video = 2131427856;
    sdk_activity_zk_reward_video = 2131427857;
    sdk_download_progress = 2131427859;
    // 2131427458 is 0x7F0C0082, entry 130. It is a different id from
    // activity_download_confirm_dialog (2131427365) and from qy_download_confirm_dialog
    // (2131427829), even though the names overlap.
    download_confirm_dialog = 2131427458;
    // Assigned last in the block. The order of assignments inside the block has no effect, because
    // nothing in the block reads any of these fields.
    activity_download_confirm_dialog = 2131427365;
  }
  
  /**
   * An ordinary constant field. Its value 2131427368 comes right after the blank final above it in
   * name order, which shows the static block does not change how the numbers are sequenced.
   */
  public static final int activity_qy_feedback_log = 2131427368;
  
  public static final int activity_simulate = 2131427371;
  
  /**
   * This id, 2131427373, and the next field's id, 2131427374, belong to two separate layouts.
   * Choosing between the two names is left entirely to the calling code; this class only supplies
   * both numbers.
   */
  public static final int adn_download_service_notification_bar = 2131427373;
  
  public static final int adn_download_service_notification_bar_huawei = 2131427374;
  
  public static final int baidu_mobads_notification_layout = 2131427376;
  
  public static final int custom_dialog = 2131427384;
  
  /**
   * The design_ run holds 15 fields with consecutive values from 2131427385 to 2131427399, which
   * is entry 0x81 to 0x8F.
   */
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
  
  /**
   * Declared without a value and assigned 2131427458 in the static block, so the same rules apply
   * here as to activity_download_confirm_dialog. The field is read at run time and is not usable
   * as a constant expression.
   */
  public static final int download_confirm_dialog;
  
  /**
   * The hiad_ run holds 43 fields with consecutive values from 2131427464 to 2131427506. That is
   * entry 0x88 to 0xB2, so (506 - 464) + 1 = 43 matches the field count.
   */
  public static final int hiad_activity_compliance = 2131427464;
  
  public static final int hiad_activity_feedback = 2131427465;
  
  public static final int hiad_advertiser_info_dialog = 2131427466;
  
  public static final int hiad_ar_view = 2131427467;
  
  public static final int hiad_choices_feedback = 2131427468;
  
  public static final int hiad_choices_item = 2131427469;
  
  public static final int hiad_choices_whythisad = 2131427470;
  
  public static final int hiad_choices_whythisad_root = 2131427471;
  
  public static final int hiad_choices_wrapper = 2131427472;
  
  public static final int hiad_complain_viewstub = 2131427473;
  
  public static final int hiad_compliance_choice_view = 2131427474;
  
  public static final int hiad_feedback_unlike_label_item = 2131427475;
  
  public static final int hiad_feedback_view = 2131427476;
  
  public static final int hiad_layout_splash_pro = 2131427477;
  
  public static final int hiad_layout_splash_swipe = 2131427478;
  
  public static final int hiad_layout_splash_swipe_click = 2131427479;
  
  public static final int hiad_layout_splash_twist = 2131427480;
  
  public static final int hiad_layout_splash_twist_click = 2131427481;
  
  public static final int hiad_loading_dialog_content = 2131427482;
  
  public static final int hiad_native_pure_video_view = 2131427483;
  
  public static final int hiad_native_video_control_panel = 2131427484;
  
  public static final int hiad_native_video_view = 2131427485;
  
  public static final int hiad_open_app_dialog = 2131427486;
  
  public static final int hiad_permission_dialog_child_item = 2131427487;
  
  /**
   * The name is used exactly as spelled. A caller's reference must match this identifier, and
   * renaming the field breaks every source file that uses the old name.
   */
  public static final int hiad_permission_dialog_cotent = 2131427488;
  
  public static final int hiad_permission_dialog_parent_item = 2131427489;
  
  public static final int hiad_placement_pure_video_view = 2131427490;
  
  public static final int hiad_splash_ad_source = 2131427491;
  
  public static final int hiad_splash_ad_source_with_click = 2131427492;
  
  public static final int hiad_splash_linked_video_view = 2131427493;
  
  public static final int hiad_surfaceview_video = 2131427494;
  
  public static final int hiad_view_adchoice_root = 2131427495;
  
  public static final int hiad_view_banner_ad = 2131427496;
  
  public static final int hiad_view_image_ad = 2131427497;
  
  public static final int hiad_view_skip_button = 2131427498;
  
  public static final int hiad_view_splash_ad = 2131427499;
  
  public static final int hiad_view_stub_logo = 2131427500;
  
  public static final int hiad_view_tv_splash_ad = 2131427501;
  
  public static final int hiad_view_tv_splash_ad_elderly = 2131427502;
  
  public static final int hiad_view_video = 2131427503;
  
  public static final int hiad_whythisad_viewstub = 2131427504;
  
  public static final int hiad_window_image_layout = 2131427505;
  
  public static final int hiad_wls_view = 2131427506;
  
  public static final int include_title = 2131427510;
  
  /**
   * The ksad_ run is the largest group here. It has 150 fields with consecutive values from
   * 2131427514 to 2131427663, which is entry 0xBA to 0x14F; (663 - 514) + 1 = 150.
   */
  public static final int ksad_activity_ad_land_page = 2131427514;
  
  public static final int ksad_activity_ad_video_webview = 2131427515;
  
  public static final int ksad_activity_ad_webview = 2131427516;
  
  public static final int ksad_activity_apk_info_landscape = 2131427517;
  
  public static final int ksad_activity_feed_download = 2131427518;
  
  public static final int ksad_activity_fullscreen_native = 2131427519;
  
  public static final int ksad_activity_fullscreen_tk = 2131427520;
  
  public static final int ksad_activity_fullscreen_video_legacy = 2131427521;
  
  public static final int ksad_activity_land_page_horizontal = 2131427522;
  
  public static final int ksad_activity_landpage = 2131427523;
  
  public static final int ksad_activity_playable = 2131427524;
  
  public static final int ksad_activity_preview_topbar = 2131427525;
  
  public static final int ksad_activity_reward_neo = 2131427526;
  
  public static final int ksad_activity_reward_neo_native = 2131427527;
  
  public static final int ksad_activity_reward_preview = 2131427528;
  
  public static final int ksad_activity_reward_video_legacy = 2131427529;
  
  public static final int ksad_activity_simple_ad_webview = 2131427530;
  
  public static final int ksad_activity_title_bar = 2131427531;
  
  public static final int ksad_ad_land_page_native = 2131427532;
  
  public static final int ksad_ad_landingpage_layout = 2131427533;
  
  public static final int ksad_ad_web_card_layout = 2131427534;
  
  public static final int ksad_app_score = 2131427535;
  
  public static final int ksad_author_icon = 2131427536;
  
  public static final int ksad_auto_close = 2131427537;
  
  public static final int ksad_card_tips = 2131427538;
  
  public static final int ksad_common_app_card = 2131427539;
  
  public static final int ksad_common_app_card_land = 2131427540;
  
  public static final int ksad_content_alliance_toast = 2131427541;
  
  public static final int ksad_content_alliance_toast_2 = 2131427542;
  
  public static final int ksad_content_alliance_toast_light = 2131427543;
  
  public static final int ksad_datail_webview_container = 2131427544;
  
  public static final int ksad_detail_webview = 2131427545;
  
  public static final int ksad_download_dialog_layout = 2131427546;
  
  public static final int ksad_download_progress_bar = 2131427547;
  
  public static final int ksad_download_progress_layout = 2131427548;
  
  public static final int ksad_draw_card_app = 2131427549;
  
  public static final int ksad_draw_card_h5 = 2131427550;
  
  public static final int ksad_draw_download_bar = 2131427551;
  
  public static final int ksad_draw_layout = 2131427552;
  
  public static final int ksad_draw_video_tailframe = 2131427553;
  
  public static final int ksad_endcard_close_view = 2131427554;
  
  public static final int ksad_feed_app_download = 2131427555;
  
  public static final int ksad_feed_label_dislike = 2131427556;
  
  public static final int ksad_feed_open_h5 = 2131427557;
  
  public static final int ksad_feed_shake = 2131427558;
  
  public static final int ksad_feed_text_above_group_image = 2131427559;
  
  public static final int ksad_feed_text_above_image = 2131427560;
  
  public static final int ksad_feed_text_above_video = 2131427561;
  
  public static final int ksad_feed_text_below_image = 2131427562;
  
  public static final int ksad_feed_text_below_video = 2131427563;
  
  public static final int ksad_feed_text_immerse_image = 2131427564;
  
  public static final int ksad_feed_text_left_image = 2131427565;
  
  public static final int ksad_feed_text_right_image = 2131427566;
  
  public static final int ksad_feed_tkview = 2131427567;
  
  public static final int ksad_feed_video = 2131427568;
  
  /**
   * The name is kept exactly as spelled, like the others, because callers bind to the field by its
   * identifier and not by its meaning.
   */
  public static final int ksad_feed_video_palyer_controller = 2131427569;
  
  public static final int ksad_feed_webview = 2131427570;
  
  public static final int ksad_fullscreen_detail_top_toolbar = 2131427571;
  
  public static final int ksad_fullscreen_end_top_toolbar = 2131427572;
  
  public static final int ksad_hand_slide = 2131427573;
  
  public static final int ksad_image_player_sweep = 2131427574;
  
  public static final int ksad_install_dialog = 2131427575;
  
  public static final int ksad_install_tips = 2131427576;
  
  public static final int ksad_install_tips_bottom = 2131427577;
  
  public static final int ksad_interstitial = 2131427578;
  
  public static final int ksad_interstitial_aggregate_manual_tips = 2131427579;
  
  public static final int ksad_interstitial_download = 2131427580;
  
  public static final int ksad_interstitial_exit_intercept_dialog = 2131427581;
  
  public static final int ksad_interstitial_left_slide_to_next = 2131427582;
  
  public static final int ksad_interstitial_multi_ad = 2131427583;
  
  public static final int ksad_interstitial_native = 2131427584;
  
  public static final int ksad_interstitial_native_above = 2131427585;
  
  public static final int ksad_interstitial_native_element = 2131427586;
  
  public static final int ksad_interstitial_right_slide_to_return = 2131427587;
  
  public static final int ksad_interstitial_toast_layout = 2131427588;
  
  public static final int ksad_layout_splash_slideview = 2131427589;
  
  public static final int ksad_live_origin_dialog = 2131427590;
  
  public static final int ksad_live_subscribe_card = 2131427591;
  
  public static final int ksad_live_subscribe_dialog = 2131427592;
  
  public static final int ksad_live_subscribe_end_dialog = 2131427593;
  
  public static final int ksad_logo_layout = 2131427594;
  
  public static final int ksad_native_live_layout = 2131427595;
  
  public static final int ksad_native_video_layout = 2131427596;
  
  public static final int ksad_no_title_common_dialog_content_layout = 2131427597;
  
  public static final int ksad_notification_download_completed = 2131427598;
  
  public static final int ksad_notification_download_progress_with_control = 2131427599;
  
  public static final int ksad_notification_download_progress_without_control = 2131427600;
  
  public static final int ksad_playable_end_info = 2131427601;
  
  public static final int ksad_playable_pre_tips = 2131427602;
  
  public static final int ksad_promote_ad_click = 2131427603;
  
  public static final int ksad_push_ad_container = 2131427604;
  
  public static final int ksad_reward_actionbar_live_shop = 2131427605;
  
  public static final int ksad_reward_actionbar_origin_live_base = 2131427606;
  
  public static final int ksad_reward_apk_info_card = 2131427607;
  
  public static final int ksad_reward_apk_info_card_native = 2131427608;
  
  public static final int ksad_reward_apk_info_card_tag_item = 2131427609;
  
  public static final int ksad_reward_apk_info_card_tag_white_item = 2131427610;
  
  public static final int ksad_reward_coupon_dialog = 2131427611;
  
  public static final int ksad_reward_detail_top_toolbar = 2131427612;
  
  public static final int ksad_reward_end_top_toolbar = 2131427613;
  
  public static final int ksad_reward_jinniu_dialog = 2131427614;
  
  public static final int ksad_reward_jinniu_end = 2131427615;
  
  public static final int ksad_reward_live_end_page = 2131427616;
  
  public static final int ksad_reward_order_card = 2131427617;
  
  public static final int ksad_reward_order_card_coupon = 2131427618;
  
  public static final int ksad_reward_order_dialog = 2131427619;
  
  public static final int ksad_reward_order_end_dialog = 2131427620;
  
  public static final int ksad_reward_order_jinniu = 2131427621;
  
  public static final int ksad_reward_playend_native = 2131427622;
  
  public static final int ksad_reward_task_dialog_dash = 2131427623;
  
  public static final int ksad_reward_task_launch_app_dialog = 2131427624;
  
  public static final int ksad_reward_task_step_item_checked = 2131427625;
  
  public static final int ksad_reward_task_step_item_unchecked = 2131427626;
  
  public static final int ksad_reward_time_close_dialog = 2131427627;
  
  public static final int ksad_reward_video_area = 2131427628;
  
  /**
   * The odd spelling is part of the identifier and must stay unchanged for existing references to
   * resolve.
   */
  public static final int ksad_seconed_confirm_dialog_layout = 2131427629;
  
  public static final int ksad_shake_center = 2131427630;
  
  public static final int ksad_shake_tips_title = 2131427631;
  
  public static final int ksad_skip_view = 2131427632;
  
  public static final int ksad_splash_action_native = 2131427633;
  
  public static final int ksad_splash_bottom_view = 2131427634;
  
  public static final int ksad_splash_end_card_native = 2131427635;
  
  public static final int ksad_splash_rotate_layout = 2131427636;
  
  public static final int ksad_splash_screen_layout = 2131427637;
  
  public static final int ksad_splash_shake_layout = 2131427638;
  
  public static final int ksad_splash_slidelayout = 2131427639;
  
  public static final int ksad_split_land_page = 2131427640;
  
  public static final int ksad_split_mini_video = 2131427641;
  
  public static final int ksad_tk_page = 2131427642;
  
  public static final int ksad_toast_corner = 2131427643;
  
  public static final int ksad_video_action_bar_landscape_layout = 2131427644;
  
  public static final int ksad_video_action_bar_portrait_layout = 2131427645;
  
  public static final int ksad_video_actionbar_app_landscape = 2131427646;
  
  public static final int ksad_video_actionbar_app_portrait = 2131427647;
  
  public static final int ksad_video_actionbar_h5 = 2131427648;
  
  public static final int ksad_video_close_dialog = 2131427649;
  
  public static final int ksad_video_close_extend_dialog = 2131427650;
  
  public static final int ksad_video_play_bar_app_portrait_for_live = 2131427651;
  
  public static final int ksad_video_tf_bar_app_landscape = 2131427652;
  
  public static final int ksad_video_tf_bar_app_portrait_horizontal = 2131427653;
  
  public static final int ksad_video_tf_bar_app_portrait_vertical = 2131427654;
  
  public static final int ksad_video_tf_bar_h5_landscape = 2131427655;
  
  public static final int ksad_video_tf_bar_h5_portrait_horizontal = 2131427656;
  
  public static final int ksad_video_tf_bar_h5_portrait_vertical = 2131427657;
  
  public static final int ksad_video_tf_view_landscape_horizontal = 2131427658;
  
  public static final int ksad_video_tf_view_landscape_vertical = 2131427659;
  
  public static final int ksad_video_tf_view_portrait_horizontal = 2131427660;
  
  public static final int ksad_video_tf_view_portrait_vertical = 2131427661;
  
  public static final int ksad_video_tk_dialog_layout = 2131427662;
  
  public static final int ksad_web_exit_intercept_content_layout = 2131427663;
  
  public static final int live_init_progress_dialog = 2131427679;
  
  /**
   * The material_ run covers 14 consecutive values, from 2131427681 to 2131427694.
   */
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
  
  public static final int mobads_cutom_notification_layout = 2131427695;
  
  /**
   * The mtrl_ run holds 29 fields with consecutive values from 2131427696 to 2131427724, which is
   * entry 0x170 to 0x18C.
   */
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
   * The noah_ run holds 69 fields with consecutive values from 2131427725 to 2131427793; (793 -
   * 725) + 1 = 69.
   */
  public static final int noah_activity_hc_debug = 2131427725;
  
  public static final int noah_activity_hc_debug_v2 = 2131427726;
  
  public static final int noah_activity_mediation = 2131427727;
  
  public static final int noah_activity_noah_debug = 2131427728;
  
  public static final int noah_activity_noah_debug_v2 = 2131427729;
  
  public static final int noah_activity_tab_debug = 2131427730;
  
  public static final int noah_adapter_log = 2131427731;
  
  public static final int noah_adapter_mediation = 2131427732;
  
  public static final int noah_adn_browser_activity = 2131427733;
  
  public static final int noah_adn_browser_layout = 2131427734;
  
  public static final int noah_adn_browser_title_base = 2131427735;
  
  public static final int noah_adn_browser_title_full_video = 2131427736;
  
  public static final int noah_adn_browser_title_uc = 2131427737;
  
  public static final int noah_adn_browser_video_scale_web_layout = 2131427738;
  
  public static final int noah_adn_dialog_download = 2131427739;
  
  public static final int noah_adn_dialog_rewardvideo_close = 2131427740;
  
  public static final int noah_adn_dl_task_item = 2131427741;
  
  public static final int noah_adn_download_dialog = 2131427742;
  
  public static final int noah_adn_feed_video_layout = 2131427743;
  
  public static final int noah_adn_hc_dialog_wifi_remind = 2131427744;
  
  public static final int noah_adn_loading_layout = 2131427745;
  
  public static final int noah_adn_progress_layout = 2131427746;
  
  public static final int noah_adn_rewardpic_layout = 2131427747;
  
  public static final int noah_adn_rewardvideo_banner = 2131427748;
  
  /**
   * The _v1, _v2 and _v3 suffixes are only part of the names. They are not indexes into the ids,
   * whose values run 2131427749, 2131427750 and 2131427751 simply by name order.
   */
  public static final int noah_adn_rewardvideo_banner_v1 = 2131427749;
  
  public static final int noah_adn_rewardvideo_banner_v2 = 2131427750;
  
  public static final int noah_adn_rewardvideo_banner_v3 = 2131427751;
  
  public static final int noah_adn_rewardvideo_click_tips = 2131427752;
  
  public static final int noah_adn_rewardvideo_doublespeed_view = 2131427753;
  
  public static final int noah_adn_rewardvideo_end_horizontal = 2131427754;
  
  public static final int noah_adn_rewardvideo_end_horizontal_v2 = 2131427755;
  
  public static final int noah_adn_rewardvideo_end_portrait = 2131427756;
  
  public static final int noah_adn_rewardvideo_end_portrait_v2 = 2131427757;
  
  public static final int noah_adn_rewardvideo_layout = 2131427758;
  
  public static final int noah_adn_rewardvideo_layout_v1 = 2131427759;
  
  public static final int noah_adn_rewardvideo_layout_v2 = 2131427760;
  
  /**
   * Example of why the suffix is not an index: _v2 above is 2131427760 and _v4 here is 2131427761.
   * The ids are consecutive even though the suffix jumps by two.
   */
  public static final int noah_adn_rewardvideo_layout_v4 = 2131427761;
  
  public static final int noah_adn_rewardvideo_quizcard = 2131427762;
  
  public static final int noah_adn_rewardvideo_quizcard_tips = 2131427763;
  
  public static final int noah_adn_rewardvideo_topbar = 2131427764;
  
  public static final int noah_adn_splash_multiple_btn_layout = 2131427765;
  
  public static final int noah_adn_splash_slide_lp_layout = 2131427766;
  
  public static final int noah_adn_splash_slide_unlock_horizontal_layout = 2131427767;
  
  public static final int noah_adn_splash_slide_unlock_layout = 2131427768;
  
  public static final int noah_adn_splash_slide_unlock_vertical_layout = 2131427769;
  
  public static final int noah_adn_splash_slide_unlock_vertical_two_arrow_layout = 2131427770;
  
  public static final int noah_adn_splash_slide_web_layout = 2131427771;
  
  public static final int noah_adn_splash_slide_with_btn_unlock_layout = 2131427772;
  
  public static final int noah_adn_view_hc_live_interact = 2131427773;
  
  public static final int noah_adn_view_style_dialog = 2131427774;
  
  public static final int noah_debug_adapter_adn = 2131427775;
  
  public static final int noah_hc_debug_config_view = 2131427776;
  
  public static final int noah_hc_reward_video_dialog = 2131427777;
  
  public static final int noah_log_show_layout = 2131427778;
  
  public static final int noah_sdk_bottom_banner_layout = 2131427779;
  
  public static final int noah_sdk_browser_layout = 2131427780;
  
  public static final int noah_sdk_template_banner_ad_layout = 2131427781;
  
  public static final int noah_sdk_template_banner_apk_layout = 2131427782;
  
  public static final int noah_sdk_template_banner_live_layout = 2131427783;
  
  public static final int noah_sdk_template_banner_three_ad_layout = 2131427784;
  
  public static final int noah_sdk_template_native_ad_layout = 2131427785;
  
  public static final int noah_sdk_template_native_ad_tv1_layout = 2131427786;
  
  public static final int noah_sdk_template_native_ad_tv2_layout = 2131427787;
  
  public static final int noah_sdk_template_native_app_info_ad_layout = 2131427788;
  
  public static final int noah_sdk_template_native_bubble_layout = 2131427789;
  
  public static final int noah_sdk_template_native_live_layout = 2131427790;
  
  public static final int noah_sdk_template_native_live_tv_layout = 2131427791;
  
  public static final int noah_simple_list_item = 2131427792;
  
  public static final int noah_splash_multiple_btn_item = 2131427793;
  
  /**
   * The notification_ run holds 15 consecutive values, from 2131427794 to 2131427808.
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
  
  public static final int opos_mob_layout_download_manager = 2131427809;
  
  /**
   * This name and the next one, opos_mobad_layout_reward_title, differ by only a few letters but
   * hold distinct ids, 2131427810 and 2131427811. Picking the wrong field still gives a valid int
   * and raises no error, so only the layout that appears on screen would differ.
   */
  public static final int opos_mob_layout_reward_title = 2131427810;
  
  public static final int opos_mobad_layout_reward_title = 2131427811;
  
  public static final int pager_navigator_layout = 2131427818;
  
  public static final int pager_navigator_layout_no_scroll = 2131427819;
  
  /**
   * The qy_ run holds 19 consecutive values, from 2131427829 to 2131427847.
   */
  public static final int qy_download_confirm_dialog = 2131427829;
  
  /**
   * The trailing 2 is part of the name. This field holds its own id, 2131427830, one above
   * qy_download_confirm_dialog, and is not derived from it.
   */
  public static final int qy_download_confirm_dialog2 = 2131427830;
  
  public static final int qy_layout_activity_detail_page = 2131427831;
  
  public static final int qy_layout_activity_trueview = 2131427832;
  
  public static final int qy_layout_banner_video_ad_palyer_controller = 2131427833;
  
  public static final int qy_layout_developer_webview = 2131427834;
  
  public static final int qy_layout_exit_dialog_no_icon = 2131427835;
  
  public static final int qy_layout_exit_dialog_with_icon = 2131427836;
  
  public static final int qy_layout_feedback = 2131427837;
  
  public static final int qy_layout_feedback_popup_window = 2131427838;
  
  public static final int qy_layout_reward_full_shark_view = 2131427839;
  
  public static final int qy_layout_roll_ad_complete_overlay = 2131427840;
  
  public static final int qy_layout_roll_ad_video_palyer_controller = 2131427841;
  
  public static final int qy_layout_splash_rectify_button = 2131427842;
  
  public static final int qy_layout_splash_screen_full = 2131427843;
  
  public static final int qy_layout_splash_screen_normal = 2131427844;
  
  public static final int qy_layout_splash_screen_rectify = 2131427845;
  
  public static final int qy_layout_splash_screen_rectify_full = 2131427846;
  
  public static final int qy_layout_web_view = 2131427847;
  
  /**
   * Assigned 2131427848 in the static block. Together with the sdk_ fields that follow, it forms a
   * consecutive run of 33 values from 2131427848 to 2131427880, and that run includes all six
   * blank finals declared in this part of the class.
   */
  public static final int reward_tip_layout;
  
  /**
   * The triple underscore is part of the name as declared. Its value, 2131427849, is set in the
   * static block and is read at run time rather than copied into callers.
   */
  public static final int sdk___toast;
  
  public static final int sdk_activity_api_ad = 2131427850;
  
  public static final int sdk_activity_api_reward_video = 2131427851;
  
  public static final int sdk_activity_base;
  
  public static final int sdk_activity_browser_base = 2131427853;
  
  public static final int sdk_activity_main = 2131427854;
  
  public static final int sdk_activity_read_task = 2131427855;
  
  public static final int sdk_activity_ttdraw_video;
  
  public static final int sdk_activity_zk_reward_video;
  
  /**
   * This constant initializer, 2131427858, sits between two blank finals assigned 2131427857 and
   * 2131427859. Whether a field gets its value inline or in the static block makes no difference
   * to its position in the numbering.
   */
  public static final int sdk_activity_zk_video = 2131427858;
  
  public static final int sdk_download_progress;
  
  public static final int sdk_download_task_detail = 2131427860;
  
  public static final int sdk_fragment_task_wall = 2131427861;
  
  public static final int sdk_item_ad_download_task = 2131427862;
  
  public static final int sdk_item_task_wal_msg = 2131427863;
  
  public static final int sdk_item_task_wall = 2131427864;
  
  public static final int sdk_layout_ad_js = 2131427865;
  
  public static final int sdk_layout_ad_js_download = 2131427866;
  
  public static final int sdk_layout_qy_bottom = 2131427867;
  
  public static final int sdk_layout_qy_overlay = 2131427868;
  
  public static final int sdk_layout_tt_jh_parent = 2131427869;
  
  public static final int sdk_overlay__read_task = 2131427870;
  
  public static final int sdk_overlay_apk_task = 2131427871;
  
  public static final int sdk_overlay_apk_task_reward = 2131427872;
  
  public static final int sdk_overlay_download_task = 2131427873;
  
  public static final int sdk_overlay_task_wall = 2131427874;
  
  public static final int sdk_overlay_tip_dl_task = 2131427875;
  
  public static final int sdk_overlay_two_button = 2131427876;
  
  public static final int sdk_overlay_usagestatus = 2131427877;
  
  public static final int sdk_reward__overlay = 2131427878;
  
  public static final int sdk_splash_api = 2131427879;
  
  public static final int sdk_view_close_time = 2131427880;
  
  public static final int select_dialog_item_material = 2131427881;
  
  public static final int select_dialog_multichoice_material = 2131427882;
  
  public static final int select_dialog_singlechoice_material = 2131427883;
  
  public static final int sensors_analytics_debug_mode_dialog_content = 2131427884;
  
  public static final int sensors_analytics_dialog_loading = 2131427885;
  
  public static final int sensors_analytics_verification_code = 2131427886;
  
  /**
   * The sig_ run holds 15 consecutive values, from 2131427887 to 2131427901.
   */
  public static final int sig_ad_app_info_layout = 2131427887;
  
  public static final int sig_ad_app_info_small_layout = 2131427888;
  
  public static final int sig_ad_privacy_layout = 2131427889;
  
  public static final int sig_ad_privacy_new_layout = 2131427890;
  
  public static final int sig_app_info_layout = 2131427891;
  
  public static final int sig_app_layout = 2131427892;
  
  public static final int sig_dislike_layout = 2131427893;
  
  public static final int sig_new_interstitial_endcard_layout = 2131427894;
  
  public static final int sig_new_interstitial_full_layout = 2131427895;
  
  public static final int sig_new_interstitial_header_layout = 2131427896;
  
  public static final int sig_new_interstitial_layout = 2131427897;
  
  public static final int sig_new_interstitial_small_layout = 2131427898;
  
  public static final int sig_shake_view_layout = 2131427899;
  
  public static final int sig_splash_layout = 2131427900;
  
  public static final int sig_video_player_layout = 2131427901;
  
  /**
   * 2131427904 skips 2131427902 and 2131427903 after the last sig_ entry. This is another reason
   * never to step from one id to the next by arithmetic.
   */
  public static final int stub_layout = 2131427904;
  
  public static final int support_simple_spinner_dropdown_item = 2131427905;
  
  /**
   * The test_ run covers 10 consecutive values, from 2131427907 to 2131427916, and the five
   * text_view_ fields after it continue from 2131427917 to 2131427921.
   */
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
  
  public static final int text_view_without_line_height = 2131427921;
  
  /**
   * 2131427923 skips 2131427922, and the five ttdownloader_ fields then run consecutively up to
   * 2131427928. That is the largest value in the class, 0x7F0C0258.
   */
  public static final int tt_appdownloader_notification_layout = 2131427923;
  
  public static final int ttdownloader_activity_app_detail_info = 2131427924;
  
  public static final int ttdownloader_activity_app_privacy_policy = 2131427925;
  
  public static final int ttdownloader_dialog_appinfo = 2131427926;
  
  public static final int ttdownloader_dialog_select_operation = 2131427927;
  
  public static final int ttdownloader_item_permission = 2131427928;
  
  /**
   * Private and empty, so no instance of the class can be created. All access goes through the
   * static fields, whose values are fixed once static initialization has run.
   */
  private R$layout() {}
}
