package com.sm.sbml;

/**
 * Each constant is an Android resource ID laid out as 0xPPTTEEEE. PP is the package (0x7f is the
 * application's own package), TT is the resource type (0x08 for every drawable here), and EEEE is
 * the entry index within that type. For a_ic_back, 0x7f080008 splits into package 0x7f, type 0x08
 * and entry 8. Entries are numbered in alphabetical order of name, so adding or removing a
 * drawable shifts the IDs of every drawable after it. Code must look drawables up through these
 * fields and never store or compare the raw numbers across builds.
 */
public final class R$drawable {
  /**
   * These are static final int fields with constant initializers, so javac inlines the value into
   * every class that reads them. If the resource table is rebuilt without recompiling those
   * callers, they keep the old number and may point at a different drawable.
   */
  public static final int a_ic_back = 0x7f080008;

  /**
   * Entries 0x0009 to 0x0057 carry names that are referenced by library resources and styles in
   * this same package. Their IDs must stay in step with the merged resource table, or themes that
   * name them will resolve to the wrong image.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;

  public static final int abc_action_bar_item_background_material = 0x7f08000a;

  public static final int abc_btn_borderless_material = 0x7f08000b;

  public static final int abc_btn_check_material = 0x7f08000c;

  public static final int abc_btn_check_material_anim = 0x7f08000d;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000f;

  public static final int abc_btn_colored_material = 0x7f080010;

  public static final int abc_btn_default_mtrl_shape = 0x7f080011;

  public static final int abc_btn_radio_material = 0x7f080012;

  public static final int abc_btn_radio_material_anim = 0x7f080013;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080014;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080015;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080016;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080017;

  public static final int abc_cab_background_internal_bg = 0x7f080018;

  public static final int abc_cab_background_top_material = 0x7f080019;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001a;

  public static final int abc_control_background_material = 0x7f08001b;

  public static final int abc_dialog_material_background = 0x7f08001c;

  public static final int abc_edit_text_material = 0x7f08001d;

  public static final int abc_ic_ab_back_material = 0x7f08001e;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001f;

  public static final int abc_ic_clear_material = 0x7f080020;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080021;

  public static final int abc_ic_go_search_api_material = 0x7f080022;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080023;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080024;

  public static final int abc_ic_menu_overflow_material = 0x7f080025;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080026;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080027;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080028;

  public static final int abc_ic_search_api_material = 0x7f080029;

  public static final int abc_ic_voice_search_api_material = 0x7f08002a;

  public static final int abc_item_background_holo_dark = 0x7f08002b;

  public static final int abc_item_background_holo_light = 0x7f08002c;

  public static final int abc_list_divider_material = 0x7f08002d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;

  public static final int abc_list_focused_holo = 0x7f08002f;

  public static final int abc_list_longpressed_holo = 0x7f080030;

  public static final int abc_list_pressed_holo_dark = 0x7f080031;

  public static final int abc_list_pressed_holo_light = 0x7f080032;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080036;

  public static final int abc_list_selector_holo_dark = 0x7f080037;

  public static final int abc_list_selector_holo_light = 0x7f080038;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003a;

  public static final int abc_ratingbar_indicator_material = 0x7f08003b;

  public static final int abc_ratingbar_material = 0x7f08003c;

  public static final int abc_ratingbar_small_material = 0x7f08003d;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;

  public static final int abc_seekbar_thumb_material = 0x7f080043;

  public static final int abc_seekbar_tick_mark_material = 0x7f080044;

  public static final int abc_seekbar_track_material = 0x7f080045;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;

  public static final int abc_spinner_textfield_background_material = 0x7f080047;

  public static final int abc_star_black_48dp = 0x7f080048;

  public static final int abc_star_half_black_48dp = 0x7f080049;

  public static final int abc_switch_thumb_material = 0x7f08004a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;

  public static final int abc_tab_indicator_material = 0x7f08004c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;

  public static final int abc_text_cursor_material = 0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004f;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080050;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080051;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080054;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_search_material = 0x7f080056;

  /**
   * The entry indices run without gaps. From 0x0008 here up to 0x0410 at the end, that is 0x0410 -
   * 0x0008 + 1 = 1033 drawables under type 0x08.
   */
  public static final int abc_vector_test = 0x7f080057;

  public static final int actionbar_action_bg = 0x7f080058;

  public static final int actionbar_bg = 0x7f080059;

  public static final int adn_download_control_btn_downloading_bg = 0x7f08005a;

  public static final int adn_download_control_btn_downloading_normal_bg = 0x7f08005b;

  public static final int adn_download_control_btn_downloading_pressed_bg = 0x7f08005c;

  public static final int adn_download_control_btn_paused_bg = 0x7f08005d;

  public static final int adn_download_control_btn_paused_normal_bg = 0x7f08005e;

  public static final int adn_download_control_btn_paused_pressed_bg = 0x7f08005f;

  public static final int adn_download_notification_control_bg = 0x7f080060;

  public static final int adn_download_oprator_btn_normal = 0x7f080061;

  public static final int adn_download_oprator_btn_pressed = 0x7f080062;

  public static final int adn_icon_apk = 0x7f080063;

  public static final int adn_notification_action_button_bg = 0x7f080064;

  public static final int adn_notification_action_button_pressed = 0x7f080065;

  public static final int adn_notification_action_button_selector = 0x7f080066;

  public static final int adn_notification_download_type_icon = 0x7f080067;

  public static final int adn_notification_interminate_progress = 0x7f080068;

  public static final int adn_notification_progress = 0x7f080069;

  public static final int adn_notification_progress_bg = 0x7f08006a;

  public static final int adn_progressbar_indeterminate_holo1 = 0x7f08006b;

  public static final int adn_progressbar_indeterminate_holo2 = 0x7f08006c;

  public static final int adn_progressbar_indeterminate_holo3 = 0x7f08006d;

  public static final int adn_progressbar_indeterminate_holo4 = 0x7f08006e;

  public static final int adn_progressbar_indeterminate_holo5 = 0x7f08006f;

  public static final int adn_progressbar_indeterminate_holo6 = 0x7f080070;

  public static final int adn_progressbar_indeterminate_holo7 = 0x7f080071;

  public static final int adn_progressbar_indeterminate_holo8 = 0x7f080072;

  public static final int adn_xml_notification_progress = 0x7f080073;

  public static final int adn_xml_notification_progress_paused_for_intl = 0x7f080074;

  public static final int adn_xml_notification_progress_running_for_intl = 0x7f080075;

  public static final int app_load = 0x7f080076;

  public static final int avd_hide_password = 0x7f080077;

  public static final int avd_show_password = 0x7f080078;

  public static final int background_circle = 0x7f080079;

  public static final int base_actionbar_action_bg = 0x7f08007a;

  public static final int base_overlay_r = 0x7f08007b;

  public static final int base_toast_bg = 0x7f08007c;

  public static final int bd_bg_blur_white = 0x7f08007d;

  public static final int bd_bg_round_corner_blue = 0x7f08007e;

  public static final int bd_bg_square_round_corner_blue = 0x7f08007f;

  public static final int bd_progress_bar_horizontal_blue = 0x7f080080;

  public static final int bd_rsp_big_red_heart = 0x7f080081;

  public static final int bd_rsp_small_red_heart = 0x7f080082;

  public static final int bg_back = 0x7f080083;

  public static final int bg_bottom = 0x7f080084;

  public static final int bg_bt_turn_red = 0x7f080085;

  public static final int bg_button_4777e1_to_355db6 = 0x7f080086;

  public static final int bg_button_c7c7c7 = 0x7f080087;

  public static final int bg_button_ff7441_to_ff9f47 = 0x7f080088;

  public static final int bg_common_dialog = 0x7f080089;

  public static final int bg_invite_code = 0x7f08008a;

  public static final int bg_invite_item = 0x7f08008b;

  public static final int bg_invite_record_item = 0x7f08008c;

  public static final int bg_login_bottom = 0x7f08008d;

  public static final int bg_pop_common = 0x7f08008e;

  public static final int bg_pop_common2 = 0x7f08008f;

  public static final int bg_pop_common_dialog = 0x7f080090;

  public static final int bg_pop_version = 0x7f080091;

  public static final int bg_real_input = 0x7f080092;

  public static final int bg_shareup_info = 0x7f080093;

  public static final int bg_toast = 0x7f080094;

  public static final int bg_top = 0x7f080095;

  public static final int bg_upgrade = 0x7f080096;

  public static final int browser_progress_bg = 0x7f080097;

  public static final int btn_checkbox_checked_mtrl = 0x7f080098;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080099;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08009a;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08009b;

  public static final int btn_radio_off_mtrl = 0x7f08009c;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08009d;

  public static final int btn_radio_on_mtrl = 0x7f08009e;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08009f;

  public static final int c_body_66fc3b40_r30 = 0x7f0800a0;

  public static final int c_body_fc3b40_r30 = 0x7f0800a1;

  public static final int c_body_white_r12 = 0x7f0800a2;

  public static final int c_border_emphasis_c = 0x7f0800a3;

  public static final int c_border_task_wall_bt_or = 0x7f0800a4;

  public static final int checkbox_style = 0x7f0800a5;

  public static final int cpu_drama_video = 0x7f0800a6;

  public static final int design_fab_background = 0x7f0800a7;

  public static final int design_ic_visibility = 0x7f0800a8;

  public static final int design_ic_visibility_off = 0x7f0800a9;

  public static final int design_password_eye = 0x7f0800aa;

  public static final int design_snackbar_background = 0x7f0800ab;

  public static final int divider = 0x7f0800ac;

  public static final int dj_note = 0x7f0800ad;

  public static final int djx_ad_close = 0x7f0800ae;

  public static final int djx_ad_logo = 0x7f0800af;

  public static final int djx_ad_play = 0x7f0800b0;

  public static final int djx_arrow_circle_icon = 0x7f0800b1;

  public static final int djx_avatar_live_pendant = 0x7f0800b2;

  public static final int djx_back = 0x7f0800b3;

  public static final int djx_back1 = 0x7f0800b4;

  public static final int djx_backgraoud_drama_home = 0x7f0800b5;

  public static final int djx_background_author_draw_mix_item = 0x7f0800b6;

  public static final int djx_background_banner_title = 0x7f0800b7;

  public static final int djx_background_bubble = 0x7f0800b8;

  public static final int djx_background_comment_count = 0x7f0800b9;

  public static final int djx_background_comment_view = 0x7f0800ba;

  public static final int djx_background_cps_grid_card = 0x7f0800bb;

  public static final int djx_background_dialog_scrollbar = 0x7f0800bc;

  public static final int djx_background_drama_btn = 0x7f0800bd;

  public static final int djx_background_drama_card = 0x7f0800be;

  public static final int djx_background_drama_leave_reward_btn = 0x7f0800bf;

  public static final int djx_background_drama_reward_dialog = 0x7f0800c0;

  public static final int djx_background_drama_show_reward_btn = 0x7f0800c1;

  public static final int djx_background_drama_title = 0x7f0800c2;

  public static final int djx_background_empty_card = 0x7f0800c3;

  public static final int djx_background_enter_live_btn = 0x7f0800c4;

  public static final int djx_background_enter_live_btn_inner = 0x7f0800c5;

  public static final int djx_background_expand_text = 0x7f0800c6;

  public static final int djx_background_grid_card = 0x7f0800c7;

  public static final int djx_background_linear_gradient_white = 0x7f0800c8;

  public static final int djx_background_privacy_dialog = 0x7f0800c9;

  public static final int djx_background_search = 0x7f0800ca;

  public static final int djx_background_search_word = 0x7f0800cb;

  public static final int djx_background_shake_btn = 0x7f0800cc;

  public static final int djx_background_survey_option = 0x7f0800cd;

  public static final int djx_background_survey_option_checked = 0x7f0800ce;

  public static final int djx_background_tab = 0x7f0800cf;

  public static final int djx_banner_default_indicator = 0x7f0800d0;

  public static final int djx_banner_select_indicator = 0x7f0800d1;

  public static final int djx_browser_progress_style = 0x7f0800d2;

  public static final int djx_button_arrow_right = 0x7f0800d3;

  public static final int djx_close = 0x7f0800d4;

  public static final int djx_close1 = 0x7f0800d5;

  public static final int djx_close_black = 0x7f0800d6;

  public static final int djx_comment = 0x7f0800d7;

  public static final int djx_comment_icon = 0x7f0800d8;

  public static final int djx_comment_input_icon = 0x7f0800d9;

  public static final int djx_dialog_close = 0x7f0800da;

  public static final int djx_drama_close = 0x7f0800db;

  public static final int djx_drama_default_cover = 0x7f0800dc;

  public static final int djx_drama_grid_title = 0x7f0800dd;

  public static final int djx_drama_grip_icon = 0x7f0800de;

  public static final int djx_drama_hot_icon = 0x7f0800df;

  public static final int djx_drama_hot_title = 0x7f0800e0;

  public static final int djx_drama_lock = 0x7f0800e1;

  public static final int djx_draw_ad_coupon_bg = 0x7f0800e2;

  public static final int djx_draw_ad_coupon_divider = 0x7f0800e3;

  public static final int djx_draw_ad_coupon_rmb = 0x7f0800e4;

  public static final int djx_draw_ad_permission_dialog_bg = 0x7f0800e5;

  public static final int djx_draw_item_video_ad_big_card_bg = 0x7f0800e6;

  public static final int djx_draw_item_video_ad_btn_bg = 0x7f0800e7;

  public static final int djx_draw_item_video_ad_btn_bg_blue = 0x7f0800e8;

  public static final int djx_draw_item_video_ad_btn_bg_dark = 0x7f0800e9;

  public static final int djx_draw_item_video_ad_small_card_bg = 0x7f0800ea;

  public static final int djx_draw_mix_icon = 0x7f0800eb;

  public static final int djx_draw_progress = 0x7f0800ec;

  public static final int djx_draw_progress_blue = 0x7f0800ed;

  public static final int djx_draw_progress_drag = 0x7f0800ee;

  public static final int djx_draw_progress_drag_blue = 0x7f0800ef;

  public static final int djx_draw_share_layout_bg = 0x7f0800f0;

  public static final int djx_draw_thumb_dragged = 0x7f0800f1;

  public static final int djx_draw_thumb_normal = 0x7f0800f2;

  public static final int djx_enter_live = 0x7f0800f3;

  public static final int djx_feed_bg_follow_sky_live_tag = 0x7f0800f4;

  public static final int djx_gird_divider = 0x7f0800f5;

  public static final int djx_go_to_watch_video_background = 0x7f0800f6;

  public static final int djx_goto_watch_arrow_left = 0x7f0800f7;

  public static final int djx_goto_watch_arrow_right = 0x7f0800f8;

  public static final int djx_grid_item_bg = 0x7f0800f9;

  public static final int djx_guide_arrow = 0x7f0800fa;

  public static final int djx_guide_function_demo = 0x7f0800fb;

  public static final int djx_guide_hand = 0x7f0800fc;

  public static final int djx_head = 0x7f0800fd;

  public static final int djx_icon_drama = 0x7f0800fe;

  public static final int djx_icon_empty_drama_history = 0x7f0800ff;

  public static final int djx_icon_enter_live_room_arrow_right = 0x7f080100;

  public static final int djx_icon_enter_live_room_btn = 0x7f080101;

  public static final int djx_icon_speaker_slash = 0x7f080102;

  public static final int djx_icon_speaker_wavetwo = 0x7f080103;

  public static final int djx_like = 0x7f080104;

  public static final int djx_like_big = 0x7f080105;

  public static final int djx_like_finger = 0x7f080106;

  public static final int djx_like_gesture = 0x7f080107;

  public static final int djx_like_yes = 0x7f080108;

  public static final int djx_live_sale_tag = 0x7f080109;

  public static final int djx_loading_light = 0x7f08010a;

  public static final int djx_logo_pangle = 0x7f08010b;

  public static final int djx_more = 0x7f08010c;

  public static final int djx_music_avatar_default = 0x7f08010d;

  public static final int djx_music_bk = 0x7f08010e;

  public static final int djx_music_note1 = 0x7f08010f;

  public static final int djx_music_note2 = 0x7f080110;

  public static final int djx_music_note3 = 0x7f080111;

  public static final int djx_play = 0x7f080112;

  public static final int djx_progress = 0x7f080113;

  public static final int djx_recent_icon = 0x7f080114;

  public static final int djx_refresh_icon = 0x7f080115;

  public static final int djx_report_btn_background_selector = 0x7f080116;

  public static final int djx_report_item_radio_btn = 0x7f080117;

  public static final int djx_report_radio = 0x7f080118;

  public static final int djx_report_radio_select = 0x7f080119;

  public static final int djx_shape_draw_bottom_bg = 0x7f08011a;

  public static final int djx_shape_draw_box_tab_bg = 0x7f08011b;

  public static final int djx_shape_draw_comment_bg = 0x7f08011c;

  public static final int djx_shape_draw_error_btn = 0x7f08011d;

  public static final int djx_shape_enter_live_room_btn = 0x7f08011e;

  public static final int djx_shape_guide_step = 0x7f08011f;

  public static final int djx_shape_radius_2_solid_80161823 = 0x7f080120;

  public static final int djx_shape_radius_37_solid_33f = 0x7f080121;

  public static final int djx_shape_radius_4_solid_80000000 = 0x7f080122;

  public static final int djx_shape_radius_4_stroke_57f = 0x7f080123;

  public static final int djx_shape_toast = 0x7f080124;

  public static final int djx_shape_toast_draw = 0x7f080125;

  public static final int djx_share = 0x7f080126;

  public static final int djx_share_privacy_setting = 0x7f080127;

  public static final int djx_share_report = 0x7f080128;

  public static final int djx_speaker_selector = 0x7f080129;

  public static final int djx_swipe_shadow_bottom = 0x7f08012a;

  public static final int djx_swipe_shadow_left = 0x7f08012b;

  public static final int djx_swipe_shadow_right = 0x7f08012c;

  public static final int djx_video_card_item_ad_bg = 0x7f08012d;

  public static final int djx_video_progress = 0x7f08012e;

  public static final int djx_white_back_icon = 0x7f08012f;

  public static final int djx_write_icon = 0x7f080130;

  public static final int dm_noti_download_anim_color_0 = 0x7f080131;

  public static final int dm_noti_download_anim_color_1 = 0x7f080132;

  public static final int dm_noti_download_anim_color_2 = 0x7f080133;

  public static final int dm_noti_download_anim_color_3 = 0x7f080134;

  public static final int dm_noti_download_anim_color_4 = 0x7f080135;

  public static final int dm_noti_download_anim_color_ard8_0 = 0x7f080136;

  public static final int dm_noti_download_anim_color_ard8_1 = 0x7f080137;

  public static final int dm_noti_download_anim_color_ard8_2 = 0x7f080138;

  public static final int dm_noti_download_anim_color_ard8_3 = 0x7f080139;

  public static final int dm_noti_download_anim_color_ard8_4 = 0x7f08013a;

  public static final int dm_noti_download_anim_white_0 = 0x7f08013b;

  public static final int dm_noti_download_anim_white_1 = 0x7f08013c;

  public static final int dm_noti_download_anim_white_2 = 0x7f08013d;

  public static final int dm_noti_download_anim_white_3 = 0x7f08013e;

  public static final int dm_noti_download_anim_white_4 = 0x7f08013f;

  public static final int dm_noti_download_cancel_color = 0x7f080140;

  public static final int dm_noti_download_cancel_white = 0x7f080141;

  public static final int dm_noti_download_color = 0x7f080142;

  public static final int dm_noti_download_color_ard8 = 0x7f080143;

  public static final int dm_noti_download_done_color_ard8 = 0x7f080144;

  public static final int dm_noti_download_error_color = 0x7f080145;

  public static final int dm_noti_download_error_color_ard8 = 0x7f080146;

  public static final int dm_noti_download_error_white = 0x7f080147;

  public static final int dm_noti_download_finish_color = 0x7f080148;

  public static final int dm_noti_download_finish_white = 0x7f080149;

  public static final int dm_noti_download_warning_color_ard8 = 0x7f08014a;

  public static final int dm_noti_download_white = 0x7f08014b;

  public static final int dm_noti_icon_done = 0x7f08014c;

  public static final int dm_noti_icon_download = 0x7f08014d;

  public static final int dm_noti_icon_error = 0x7f08014e;

  public static final int dm_noti_icon_warning = 0x7f08014f;

  public static final int dm_noti_stat_sys_complete = 0x7f080150;

  public static final int dm_noti_stat_sys_download = 0x7f080151;

  public static final int dm_noti_stat_sys_error = 0x7f080152;

  public static final int dm_noti_stat_sys_warning = 0x7f080153;

  public static final int download_confirm_background_confirm = 0x7f080154;

  public static final int download_confirm_background_landscape = 0x7f080155;

  public static final int download_confirm_background_portrait = 0x7f080156;

  public static final int edittext_bg = 0x7f080157;

  public static final int edittext_btm_line_color = 0x7f080158;

  public static final int gdt_ic_back = 0x7f080159;

  public static final int gdt_ic_browse = 0x7f08015a;

  public static final int gdt_ic_download = 0x7f08015b;

  public static final int gdt_ic_enter_fullscreen = 0x7f08015c;

  public static final int gdt_ic_exit_fullscreen = 0x7f08015d;

  public static final int gdt_ic_express_back_to_port = 0x7f08015e;

  public static final int gdt_ic_express_close = 0x7f08015f;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f080160;

  public static final int gdt_ic_express_pause = 0x7f080161;

  public static final int gdt_ic_express_play = 0x7f080162;

  public static final int gdt_ic_express_volume_off = 0x7f080163;

  public static final int gdt_ic_express_volume_on = 0x7f080164;

  public static final int gdt_ic_native_back = 0x7f080165;

  public static final int gdt_ic_native_download = 0x7f080166;

  public static final int gdt_ic_native_volume_off = 0x7f080167;

  public static final int gdt_ic_native_volume_on = 0x7f080168;

  public static final int gdt_ic_pause = 0x7f080169;

  public static final int gdt_ic_play = 0x7f08016a;

  public static final int gdt_ic_progress_thumb_normal = 0x7f08016b;

  public static final int gdt_ic_replay = 0x7f08016c;

  public static final int gdt_ic_seekbar_background = 0x7f08016d;

  public static final int gdt_ic_seekbar_progress = 0x7f08016e;

  public static final int gdt_ic_video_detail_close = 0x7f08016f;

  public static final int gdt_ic_volume_off = 0x7f080170;

  public static final int gdt_ic_volume_on = 0x7f080171;

  public static final int gold_master_progress_bg = 0x7f080172;

  public static final int hiad_app_down_btn_installing = 0x7f080173;

  public static final int hiad_app_down_btn_installing_hm = 0x7f080174;

  public static final int hiad_app_down_btn_normal = 0x7f080175;

  public static final int hiad_app_down_btn_normal_hm = 0x7f080176;

  public static final int hiad_app_down_btn_processing = 0x7f080177;

  public static final int hiad_app_down_btn_processing_hm = 0x7f080178;

  public static final int hiad_arrow_scan = 0x7f080179;

  public static final int hiad_banner_close_btn = 0x7f08017a;

  public static final int hiad_banner_skip_whythisad = 0x7f08017b;

  public static final int hiad_bg_ad_label = 0x7f08017c;

  public static final int hiad_bg_ad_source = 0x7f08017d;

  public static final int hiad_bg_permission_circle = 0x7f08017e;

  public static final int hiad_bg_skip_text = 0x7f08017f;

  public static final int hiad_box_checked = 0x7f080180;

  public static final int hiad_box_uncheck = 0x7f080181;

  public static final int hiad_btn_continue = 0x7f080182;

  public static final int hiad_btn_continue_pressed = 0x7f080183;

  public static final int hiad_btn_splash = 0x7f080184;

  public static final int hiad_chevron_right = 0x7f080185;

  public static final int hiad_choices_adchoice = 0x7f080186;

  public static final int hiad_choices_feedback_background = 0x7f080187;

  public static final int hiad_choices_feedback_close = 0x7f080188;

  public static final int hiad_choices_feedback_focus = 0x7f080189;

  public static final int hiad_choices_feedback_normal = 0x7f08018a;

  public static final int hiad_choices_feedback_press = 0x7f08018b;

  public static final int hiad_choices_feedback_special = 0x7f08018c;

  public static final int hiad_choices_feedback_x = 0x7f08018d;

  public static final int hiad_choices_whythisad_x = 0x7f08018e;

  public static final int hiad_complain_icon = 0x7f08018f;

  public static final int hiad_compliance_icon = 0x7f080190;

  public static final int hiad_default_dsp_logo = 0x7f080191;

  public static final int hiad_default_slogan = 0x7f080192;

  public static final int hiad_feedback_item = 0x7f080193;

  public static final int hiad_feedback_right_arrow = 0x7f080194;

  public static final int hiad_feedback_sharp = 0x7f080195;

  public static final int hiad_feedback_view_bg = 0x7f080196;

  public static final int hiad_feedback_view_row = 0x7f080197;

  public static final int hiad_hm_bg_ad_label = 0x7f080198;

  public static final int hiad_hm_bg_skip_text = 0x7f080199;

  public static final int hiad_hm_close_btn = 0x7f08019a;

  public static final int hiad_hm_info = 0x7f08019b;

  public static final int hiad_ic_pro_icon = 0x7f08019c;

  public static final int hiad_native_tpt_list_page_btn = 0x7f08019d;

  public static final int hiad_pause = 0x7f08019e;

  public static final int hiad_play = 0x7f08019f;

  public static final int hiad_scan = 0x7f0801a0;

  public static final int hiad_selector_bg_btn_continue = 0x7f0801a1;

  public static final int hiad_selector_ic_sound_check = 0x7f0801a2;

  public static final int hiad_shake_phone = 0x7f0801a3;

  public static final int hiad_splash_circle_bg = 0x7f0801a4;

  public static final int hiad_splash_pro_bg = 0x7f0801a5;

  public static final int hiad_splash_pro_bg_scan = 0x7f0801a6;

  public static final int hiad_swipe_arrow = 0x7f0801a7;

  public static final int hiad_video_buffer_progress = 0x7f0801a8;

  public static final int hiad_video_mute = 0x7f0801a9;

  public static final int hiad_video_unmute = 0x7f0801aa;

  public static final int ic_back_black = 0x7f0801ab;

  public static final int ic_cash_back = 0x7f0801ac;

  public static final int ic_check_login_bg = 0x7f0801ad;

  public static final int ic_check_login_duihao = 0x7f0801ae;

  public static final int ic_clock_black_24dp = 0x7f0801af;

  public static final int ic_common_btn_false = 0x7f0801b0;

  public static final int ic_common_btn_once = 0x7f0801b1;

  public static final int ic_common_btn_true = 0x7f0801b2;

  public static final int ic_download_confirm_close = 0x7f0801b3;

  public static final int ic_icon_delete = 0x7f0801b4;

  public static final int ic_invite_push_false = 0x7f0801b5;

  public static final int ic_invite_push_true = 0x7f0801b6;

  public static final int ic_keyboard_black_24dp = 0x7f0801b7;

  public static final int ic_launcher = 0x7f0801b8;

  public static final int ic_mtrl_checked_circle = 0x7f0801b9;

  public static final int ic_mtrl_chip_checked_black = 0x7f0801ba;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0801bb;

  public static final int ic_mtrl_chip_close_circle = 0x7f0801bc;

  public static final int ic_qian = 0x7f0801bd;

  public static final int ic_right = 0x7f0801be;

  public static final int ic_stat_bd_notif_download = 0x7f0801bf;

  public static final int ic_zx_bg = 0x7f0801c0;

  public static final int ic_zx_seleted = 0x7f0801c1;

  public static final int ksad_ad_dislike_bottom = 0x7f0801c2;

  public static final int ksad_ad_dislike_gray = 0x7f0801c3;

  public static final int ksad_ad_dislike_white = 0x7f0801c4;

  public static final int ksad_ad_hand = 0x7f0801c5;

  public static final int ksad_ad_live_end = 0x7f0801c6;

  public static final int ksad_api_default_app_icon = 0x7f0801c7;

  public static final int ksad_arrow_left = 0x7f0801c8;

  public static final int ksad_author_icon_bg = 0x7f0801c9;

  public static final int ksad_click_wave_bg = 0x7f0801ca;

  public static final int ksad_compliance_view_bg = 0x7f0801cb;

  public static final int ksad_compliance_white_bg = 0x7f0801cc;

  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f0801cd;

  public static final int ksad_coupon_dialog_bg = 0x7f0801ce;

  public static final int ksad_default_app_icon = 0x7f0801cf;

  public static final int ksad_download_progress_mask_bg = 0x7f0801d0;

  public static final int ksad_draw_bottom_bg = 0x7f0801d1;

  public static final int ksad_draw_card_close = 0x7f0801d2;

  public static final int ksad_draw_card_white_bg = 0x7f0801d3;

  public static final int ksad_draw_concert_light_bg = 0x7f0801d4;

  public static final int ksad_draw_convert_light_press = 0x7f0801d5;

  public static final int ksad_draw_convert_light_unpress = 0x7f0801d6;

  public static final int ksad_draw_convert_normal_bg = 0x7f0801d7;

  public static final int ksad_draw_download_progress = 0x7f0801d8;

  public static final int ksad_feed_app_download_before_bg = 0x7f0801d9;

  public static final int ksad_feed_download_progress = 0x7f0801da;

  public static final int ksad_feed_immerse_image_bg = 0x7f0801db;

  public static final int ksad_feed_immerse_video_bg = 0x7f0801dc;

  public static final int ksad_feed_shake_bg = 0x7f0801dd;

  public static final int ksad_feed_webview_bg = 0x7f0801de;

  public static final int ksad_ic_arrow_right = 0x7f0801df;

  public static final int ksad_ic_arrow_right_main_color = 0x7f0801e0;

  public static final int ksad_ic_clock = 0x7f0801e1;

  public static final int ksad_ic_clock_grey = 0x7f0801e2;

  public static final int ksad_ic_default_user_avatar = 0x7f0801e3;

  public static final int ksad_ic_fire = 0x7f0801e4;

  public static final int ksad_ic_reflux_recommend = 0x7f0801e5;

  public static final int ksad_ic_rotate_line = 0x7f0801e6;

  public static final int ksad_ic_rotate_phone = 0x7f0801e7;

  public static final int ksad_ic_shake_hand = 0x7f0801e8;

  public static final int ksad_ic_shake_phone = 0x7f0801e9;

  public static final int ksad_icon_auto_close = 0x7f0801ea;

  public static final int ksad_image_player_sweep1 = 0x7f0801eb;

  public static final int ksad_image_player_sweep2 = 0x7f0801ec;

  public static final int ksad_install_dialog_bg = 0x7f0801ed;

  public static final int ksad_install_tips_bg = 0x7f0801ee;

  public static final int ksad_install_tips_bottom_bg = 0x7f0801ef;

  public static final int ksad_install_tips_btn_install_bg = 0x7f0801f0;

  public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f0801f1;

  public static final int ksad_install_tips_ic_close = 0x7f0801f2;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7f0801f3;

  public static final int ksad_interstitial_btn_bg = 0x7f0801f4;

  public static final int ksad_interstitial_btn_voice = 0x7f0801f5;

  public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f0801f6;

  public static final int ksad_interstitial_close = 0x7f0801f7;

  public static final int ksad_interstitial_intercept_dialog_bg = 0x7f0801f8;

  public static final int ksad_interstitial_left_arrow = 0x7f0801f9;

  public static final int ksad_interstitial_left_slide_bg = 0x7f0801fa;

  public static final int ksad_interstitial_mute = 0x7f0801fb;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f0801fc;

  public static final int ksad_interstitial_right_arrow = 0x7f0801fd;

  public static final int ksad_interstitial_right_slide_bg = 0x7f0801fe;

  public static final int ksad_interstitial_toast_bg = 0x7f0801ff;

  public static final int ksad_interstitial_toast_logo = 0x7f080200;

  public static final int ksad_interstitial_unmute = 0x7f080201;

  public static final int ksad_interstitial_video_play = 0x7f080202;

  public static final int ksad_jinniu_light_sweep = 0x7f080203;

  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f080204;

  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f080205;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f080206;

  public static final int ksad_live_icon_corner_badge_bg = 0x7f080207;

  public static final int ksad_live_top_back = 0x7f080208;

  public static final int ksad_logo_bg_big_radius = 0x7f080209;

  public static final int ksad_logo_gray = 0x7f08020a;

  public static final int ksad_logo_white = 0x7f08020b;

  public static final int ksad_main_color_card_bg = 0x7f08020c;

  public static final int ksad_message_toast_2_bg = 0x7f08020d;

  public static final int ksad_message_toast_bg = 0x7f08020e;

  public static final int ksad_native_video_duration_bg = 0x7f08020f;

  public static final int ksad_navi_back_selector = 0x7f080210;

  public static final int ksad_navi_close_selector = 0x7f080211;

  public static final int ksad_navigation_back = 0x7f080212;

  public static final int ksad_navigation_back_pressed = 0x7f080213;

  public static final int ksad_navigation_close = 0x7f080214;

  public static final int ksad_navigation_close_pressed = 0x7f080215;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f080216;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f080217;

  public static final int ksad_notification_default_icon = 0x7f080218;

  public static final int ksad_notification_install_bg = 0x7f080219;

  public static final int ksad_notification_progress = 0x7f08021a;

  public static final int ksad_notification_small_icon = 0x7f08021b;

  public static final int ksad_page_close = 0x7f08021c;

  public static final int ksad_photo_video_play_icon_2 = 0x7f08021d;

  public static final int ksad_play_again_dialog_img = 0x7f08021e;

  public static final int ksad_play_again_dialog_img_bg = 0x7f08021f;

  public static final int ksad_playable_pre_tips_bg = 0x7f080220;

  public static final int ksad_reward_apk_stars_divider = 0x7f080221;

  public static final int ksad_reward_apk_tags_divider = 0x7f080222;

  public static final int ksad_reward_call_bg = 0x7f080223;

  public static final int ksad_reward_card_bg = 0x7f080224;

  public static final int ksad_reward_card_close = 0x7f080225;

  public static final int ksad_reward_card_tag_bg = 0x7f080226;

  public static final int ksad_reward_card_tag_white_bg = 0x7f080227;

  public static final int ksad_reward_deep_task_icon_bg = 0x7f080228;

  public static final int ksad_reward_deep_task_view_bg = 0x7f080229;

  public static final int ksad_reward_follow_add = 0x7f08022a;

  public static final int ksad_reward_follow_arrow_down = 0x7f08022b;

  public static final int ksad_reward_gift = 0x7f08022c;

  public static final int ksad_reward_install_btn_bg = 0x7f08022d;

  public static final int ksad_reward_jinniu_close = 0x7f08022e;

  public static final int ksad_reward_live_action_bottom_bg = 0x7f08022f;

  public static final int ksad_reward_live_app_download_bg = 0x7f080230;

  public static final int ksad_reward_live_download_progress = 0x7f080231;

  public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f080232;

  public static final int ksad_reward_live_end_bottom_bg = 0x7f080233;

  public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f080234;

  public static final int ksad_reward_open_land_page_time_bg = 0x7f080235;

  public static final int ksad_reward_order_card_coupon_divider = 0x7f080236;

  public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f080237;

  public static final int ksad_reward_origrin_live_button_bg = 0x7f080238;

  public static final int ksad_reward_preview_bottom_bg = 0x7f080239;

  public static final int ksad_reward_preview_close = 0x7f08023a;

  public static final int ksad_reward_preview_top_gift = 0x7f08023b;

  public static final int ksad_reward_preview_topbar_progress = 0x7f08023c;

  public static final int ksad_reward_red_right_arrow = 0x7f08023d;

  public static final int ksad_reward_reflux_recommand = 0x7f08023e;

  public static final int ksad_reward_reflux_title_close = 0x7f08023f;

  public static final int ksad_reward_step_big_icon_forground = 0x7f080240;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f080241;

  public static final int ksad_reward_step_icon_checked = 0x7f080242;

  public static final int ksad_reward_task_dialog_bg = 0x7f080243;

  public static final int ksad_sdk_logo = 0x7f080244;

  public static final int ksad_seconed_confirm_bg = 0x7f080245;

  public static final int ksad_seekbar_btn_slider = 0x7f080246;

  public static final int ksad_seekbar_btn_slider_gray = 0x7f080247;

  public static final int ksad_shake_center_bg = 0x7f080248;

  public static final int ksad_shake_layout_bg = 0x7f080249;

  public static final int ksad_shake_tips_bg = 0x7f08024a;

  public static final int ksad_shake_tips_icon_bg = 0x7f08024b;

  public static final int ksad_skip_view_bg = 0x7f08024c;

  public static final int ksad_slide_hand = 0x7f08024d;

  public static final int ksad_slide_hand_bg = 0x7f08024e;

  public static final int ksad_splash_actionbar_bg = 0x7f08024f;

  public static final int ksad_splash_bg_slide = 0x7f080250;

  public static final int ksad_splash_default_bgimg = 0x7f080251;

  public static final int ksad_splash_default_icon = 0x7f080252;

  public static final int ksad_splash_endcard_btn_bg = 0x7f080253;

  public static final int ksad_splash_endcard_close = 0x7f080254;

  public static final int ksad_splash_endcard_close_bg = 0x7f080255;

  public static final int ksad_splash_endcard_giftbox = 0x7f080256;

  public static final int ksad_splash_endcard_title = 0x7f080257;

  public static final int ksad_splash_float_white_bg = 0x7f080258;

  public static final int ksad_splash_hand = 0x7f080259;

  public static final int ksad_splash_hand_lb = 0x7f08025a;

  public static final int ksad_splash_hand_lt = 0x7f08025b;

  public static final int ksad_splash_hand_rb = 0x7f08025c;

  public static final int ksad_splash_hand_rt = 0x7f08025d;

  public static final int ksad_splash_logo = 0x7f08025e;

  public static final int ksad_splash_logo_bg = 0x7f08025f;

  public static final int ksad_splash_mute = 0x7f080260;

  public static final int ksad_splash_mute_pressed = 0x7f080261;

  public static final int ksad_splash_side_bg = 0x7f080262;

  public static final int ksad_splash_sound_selector = 0x7f080263;

  public static final int ksad_splash_unmute = 0x7f080264;

  public static final int ksad_splash_unmute_pressed = 0x7f080265;

  public static final int ksad_splash_vplus_close = 0x7f080266;

  public static final int ksad_split_mini_video_close_btn = 0x7f080267;

  public static final int ksad_star_checked = 0x7f080268;

  public static final int ksad_star_half = 0x7f080269;

  public static final int ksad_star_unchecked = 0x7f08026a;

  public static final int ksad_tips_card_bg = 0x7f08026b;

  public static final int ksad_toast_corner_bg = 0x7f08026c;

  public static final int ksad_toast_text = 0x7f08026d;

  public static final int ksad_video_actionbar_app_progress = 0x7f08026e;

  public static final int ksad_video_actionbar_cover_bg = 0x7f08026f;

  public static final int ksad_video_actionbar_cover_normal = 0x7f080270;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f080271;

  public static final int ksad_video_actionbar_h5_bg = 0x7f080272;

  public static final int ksad_video_app_12_bg = 0x7f080273;

  public static final int ksad_video_app_16_bg = 0x7f080274;

  public static final int ksad_video_app_20_bg = 0x7f080275;

  public static final int ksad_video_btn_bg = 0x7f080276;

  public static final int ksad_video_closedialog_bg = 0x7f080277;

  public static final int ksad_video_install_bg = 0x7f080278;

  public static final int ksad_video_play_165 = 0x7f080279;

  public static final int ksad_video_play_176 = 0x7f08027a;

  public static final int ksad_video_player_back_btn = 0x7f08027b;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f08027c;

  public static final int ksad_video_player_fullscreen_btn = 0x7f08027d;

  public static final int ksad_video_player_pause_btn = 0x7f08027e;

  public static final int ksad_video_player_pause_center = 0x7f08027f;

  public static final int ksad_video_player_play_btn = 0x7f080280;

  public static final int ksad_video_progress = 0x7f080281;

  public static final int ksad_video_progress_normal = 0x7f080282;

  public static final int ksad_video_reward_deep_task_icon = 0x7f080283;

  public static final int ksad_video_reward_icon = 0x7f080284;

  public static final int ksad_video_skip_icon = 0x7f080285;

  public static final int ksad_video_sound_close = 0x7f080286;

  public static final int ksad_video_sound_open = 0x7f080287;

  public static final int ksad_video_sound_selector = 0x7f080288;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080289;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f08028a;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f08028b;

  public static final int ksad_web_reward_task_img = 0x7f08028c;

  public static final int ksad_web_reward_task_text_bg = 0x7f08028d;

  public static final int ksad_web_tip_bar_close_button = 0x7f08028e;

  public static final int list_divider_horizontal = 0x7f08028f;

  public static final int live_loading_anim = 0x7f080290;

  public static final int live_loading_background = 0x7f080291;

  public static final int material_cursor_drawable = 0x7f080292;

  public static final int material_ic_calendar_black_24dp = 0x7f080293;

  public static final int material_ic_clear_black_24dp = 0x7f080294;

  public static final int material_ic_edit_black_24dp = 0x7f080295;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080296;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080297;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080298;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080299;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08029a;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08029b;

  public static final int mtrl_dialog_background = 0x7f08029c;

  public static final int mtrl_dropdown_arrow = 0x7f08029d;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08029e;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08029f;

  public static final int mtrl_ic_cancel = 0x7f0802a0;

  public static final int mtrl_ic_error = 0x7f0802a1;

  public static final int mtrl_navigation_bar_item_background = 0x7f0802a2;

  public static final int mtrl_popupmenu_background = 0x7f0802a3;

  public static final int mtrl_popupmenu_background_dark = 0x7f0802a4;

  public static final int mtrl_tabs_default_indicator = 0x7f0802a5;

  public static final int native_video_bt = 0x7f0802a6;

  public static final int navigation_empty_icon = 0x7f0802a7;

  public static final int noah_ad_loading = 0x7f0802a8;

  public static final int noah_adn_ic_left_arrow = 0x7f0802a9;

  public static final int noah_adn_inact_browser_back = 0x7f0802aa;

  public static final int noah_adn_inact_browser_close = 0x7f0802ab;

  public static final int noah_adn_player_start = 0x7f0802ac;

  public static final int noah_adn_reward_cta_tip_bg = 0x7f0802ad;

  public static final int noah_adn_shape_bg_hc_dialog_withcornor = 0x7f0802ae;

  public static final int noah_adn_shape_bg_hc_tip = 0x7f0802af;

  public static final int noah_adn_sound_close = 0x7f0802b0;

  public static final int noah_adn_sound_open = 0x7f0802b1;

  public static final int noah_banner_live_shape_bg = 0x7f0802b2;

  public static final int noah_bg_hc_rewardvideo_btn = 0x7f0802b3;

  public static final int noah_bg_rewardvideo_dialog_btn = 0x7f0802b4;

  public static final int noah_bottom_banner_close = 0x7f0802b5;

  public static final int noah_config_forward_arrow = 0x7f0802b6;

  public static final int noah_dots_bg = 0x7f0802b7;

  public static final int noah_download_dialog_shape_bg = 0x7f0802b8;

  public static final int noah_hc_adn_logo = 0x7f0802b9;

  public static final int noah_hc_banner_bg = 0x7f0802ba;

  public static final int noah_hc_btn_close = 0x7f0802bb;

  public static final int noah_hc_button_half_transparent = 0x7f0802bc;

  public static final int noah_hc_dialog_button_cancel = 0x7f0802bd;

  public static final int noah_hc_dialog_button_confirm = 0x7f0802be;

  public static final int noah_hc_download_dialog_bg = 0x7f0802bf;

  public static final int noah_hc_download_progressbar_bg = 0x7f0802c0;

  public static final int noah_hc_download_progressbar_bg_blue = 0x7f0802c1;

  public static final int noah_hc_falling_rain_bg = 0x7f0802c2;

  public static final int noah_hc_fellow_shape_bg = 0x7f0802c3;

  public static final int noah_hc_red_bag_icon = 0x7f0802c4;

  public static final int noah_hc_red_rain_bn_close = 0x7f0802c5;

  public static final int noah_hc_red_rain_text = 0x7f0802c6;

  public static final int noah_hc_reward_tips_bg = 0x7f0802c7;

  public static final int noah_hc_rewardvideo_dialog_btn = 0x7f0802c8;

  public static final int noah_hc_rewardvideo_doublespeed_bg_tip = 0x7f0802c9;

  public static final int noah_hc_rewardvideo_gift = 0x7f0802ca;

  public static final int noah_hc_rewardvideo_gift_bg = 0x7f0802cb;

  public static final int noah_hc_rewardvideo_speed_circle = 0x7f0802cc;

  public static final int noah_hc_rewardvideo_speed_hand = 0x7f0802cd;

  public static final int noah_hc_rewardvideo_speed_play = 0x7f0802ce;

  public static final int noah_hc_rewardvideo_speed_tips = 0x7f0802cf;

  public static final int noah_hc_shape_bg_tip = 0x7f0802d0;

  public static final int noah_hc_splash_info_layout_bg = 0x7f0802d1;

  public static final int noah_hc_splash_jump_tag = 0x7f0802d2;

  public static final int noah_hc_splash_logo = 0x7f0802d3;

  public static final int noah_hc_splash_multiple_btn_jump_bg = 0x7f0802d4;

  public static final int noah_hc_splash_multiple_btn_layout_bg = 0x7f0802d5;

  public static final int noah_hc_splash_multiple_btn_left_line_bg = 0x7f0802d6;

  public static final int noah_hc_splash_multiple_btn_right_line_bg = 0x7f0802d7;

  public static final int noah_hc_splash_shake_layout_bg = 0x7f0802d8;

  public static final int noah_hclive_interact_bg = 0x7f0802d9;

  public static final int noah_hclive_interact_tips_bg = 0x7f0802da;

  public static final int noah_hor_progressbar_bg = 0x7f0802db;

  public static final int noah_hor_progressbar_bg_new = 0x7f0802dc;

  public static final int noah_hs_ad_logo = 0x7f0802dd;

  public static final int noah_ic_dl_status_downloading_day = 0x7f0802de;

  public static final int noah_ic_dl_status_downloading_night = 0x7f0802df;

  public static final int noah_ic_dl_status_pause_day = 0x7f0802e0;

  public static final int noah_ic_dl_status_pause_night = 0x7f0802e1;

  public static final int noah_ic_dl_task_item_close = 0x7f0802e2;

  public static final int noah_ic_dl_task_item_default_icon = 0x7f0802e3;

  public static final int noah_ic_upward = 0x7f0802e4;

  public static final int noah_icon_hc_close_float_video = 0x7f0802e5;

  public static final int noah_icon_hc_download_default_app_logo = 0x7f0802e6;

  public static final int noah_icon_wifi_remind_dialog_close = 0x7f0802e7;

  public static final int noah_inact_browser_more = 0x7f0802e8;

  public static final int noah_inact_browser_share = 0x7f0802e9;

  public static final int noah_inact_browser_title_back = 0x7f0802ea;

  public static final int noah_live_playing = 0x7f0802eb;

  public static final int noah_loading_progressbar_anim = 0x7f0802ec;

  public static final int noah_loading_progressbar_anim_shape = 0x7f0802ed;

  public static final int noah_multi_slide_arrow = 0x7f0802ee;

  public static final int noah_native_dislike_bg = 0x7f0802ef;

  public static final int noah_pangolin_logo = 0x7f0802f0;

  public static final int noah_reward_cta_click_tip = 0x7f0802f1;

  public static final int noah_reward_form_gift = 0x7f0802f2;

  public static final int noah_scrollbar_bg = 0x7f0802f3;

  public static final int noah_sdk_baidu_ad_logo = 0x7f0802f4;

  public static final int noah_sdk_inact_browser_back = 0x7f0802f5;

  public static final int noah_sdk_inact_browser_share = 0x7f0802f6;

  public static final int noah_sdk_kuaishou_ad_logo = 0x7f0802f7;

  public static final int noah_shape_adn_dl_card_right_dark = 0x7f0802f8;

  public static final int noah_shape_adn_dl_card_right_light = 0x7f0802f9;

  public static final int noah_shape_adn_dl_close_dark = 0x7f0802fa;

  public static final int noah_shape_adn_dl_close_night = 0x7f0802fb;

  public static final int noah_shape_adn_dl_icon_bg_night = 0x7f0802fc;

  public static final int noah_shape_adn_dl_item_bg_dark = 0x7f0802fd;

  public static final int noah_shape_adn_dl_item_bg_night = 0x7f0802fe;

  public static final int noah_shape_adn_dl_red_point_dark = 0x7f0802ff;

  public static final int noah_shape_adn_dl_red_point_night = 0x7f080300;

  public static final int noah_shape_bg_hc_download_dialog = 0x7f080301;

  public static final int noah_shape_bg_hc_download_dialog_btn = 0x7f080302;

  public static final int noah_shape_bg_hc_logo_view = 0x7f080303;

  public static final int noah_shape_bg_hc_wifi_remind_dialog = 0x7f080304;

  public static final int noah_shape_hc_splash_skip = 0x7f080305;

  public static final int noah_shape_log = 0x7f080306;

  public static final int noah_shape_reward_form_bg = 0x7f080307;

  public static final int noah_shape_reward_form_cta_bg = 0x7f080308;

  public static final int noah_shape_reward_form_tip_bg = 0x7f080309;

  public static final int noah_shape_shake_phone = 0x7f08030a;

  public static final int noah_splash_click_banner = 0x7f08030b;

  public static final int noah_splash_lp_top_arrow_down = 0x7f08030c;

  public static final int noah_splash_lp_top_bg = 0x7f08030d;

  public static final int noah_splash_shake_circle = 0x7f08030e;

  public static final int noah_splash_slide_unlock_arrow_horizontal = 0x7f08030f;

  public static final int noah_splash_slide_unlock_arrow_vertical = 0x7f080310;

  public static final int noah_splash_slide_unlock_layout_bg = 0x7f080311;

  public static final int noah_splash_uc_logo = 0x7f080312;

  public static final int noah_tanx_ad_logo = 0x7f080313;

  public static final int noah_template_gradient_shape_bg = 0x7f080314;

  public static final int noah_template_gradient_top_bg = 0x7f080315;

  public static final int noah_template_live_shape_bg = 0x7f080316;

  public static final int noah_template_move_light = 0x7f080317;

  public static final int noah_template_shadow_bottom_bg = 0x7f080318;

  public static final int noah_temptate_slide_eagle_bg = 0x7f080319;

  public static final int noah_tencent_ad_logo = 0x7f08031a;

  public static final int noah_text_color_selector = 0x7f08031b;

  public static final int noah_tv_download_shape_bg = 0x7f08031c;

  public static final int noah_voucher_bg = 0x7f08031d;

  public static final int noah_voucher_shape_bg = 0x7f08031e;

  public static final int noah_warning = 0x7f08031f;

  public static final int normal = 0x7f080320;

  public static final int notification_action_background = 0x7f080321;

  public static final int notification_bg = 0x7f080322;

  public static final int notification_bg_low = 0x7f080323;

  public static final int notification_bg_low_normal = 0x7f080324;

  public static final int notification_bg_low_pressed = 0x7f080325;

  public static final int notification_bg_normal = 0x7f080326;

  public static final int notification_bg_normal_pressed = 0x7f080327;

  public static final int notification_icon_background = 0x7f080328;

  public static final int notification_template_icon_bg = 0x7f080329;

  public static final int notification_template_icon_low_bg = 0x7f08032a;

  public static final int notification_tile_bg = 0x7f08032b;

  public static final int notify_panel_notification_icon_bg = 0x7f08032c;

  public static final int opos_mob_drawable_close = 0x7f08032d;

  public static final int opos_mob_drawable_download_barcolor = 0x7f08032e;

  public static final int opos_mob_drawable_download_btn = 0x7f08032f;

  public static final int opos_mob_drawable_download_icon = 0x7f080330;

  public static final int opos_mob_drawable_loading = 0x7f080331;

  public static final int opos_mob_drawable_loading_img = 0x7f080332;

  public static final int opos_mob_drawable_sound_off = 0x7f080333;

  public static final int opos_mob_drawable_sound_on = 0x7f080334;

  public static final int opos_mob_drawable_video_btn_background = 0x7f080335;

  public static final int opos_mobad_bg_banner_icon_new_img = 0x7f080336;

  public static final int opos_mobad_bg_circle_light = 0x7f080337;

  public static final int opos_mobad_bg_cricle_black = 0x7f080338;

  public static final int opos_mobad_bg_splash = 0x7f080339;

  public static final int opos_mobad_bg_split_shadow = 0x7f08033a;

  public static final int opos_mobad_bn_black_vector = 0x7f08033b;

  public static final int opos_mobad_bn_white_vector = 0x7f08033c;

  public static final int opos_mobad_bottom_img_block_close = 0x7f08033d;

  public static final int opos_mobad_btn_fading = 0x7f08033e;

  public static final int opos_mobad_btn_splash = 0x7f08033f;

  public static final int opos_mobad_close_bn = 0x7f080340;

  public static final int opos_mobad_continue_bn = 0x7f080341;

  public static final int opos_mobad_dialog_close = 0x7f080342;

  public static final int opos_mobad_download_vector = 0x7f080343;

  public static final int opos_mobad_drawable_block_close = 0x7f080344;

  public static final int opos_mobad_drawable_block_icon_stroke = 0x7f080345;

  public static final int opos_mobad_drawable_block_small_close = 0x7f080346;

  public static final int opos_mobad_drawable_block_sound_off = 0x7f080347;

  public static final int opos_mobad_drawable_block_sound_on = 0x7f080348;

  public static final int opos_mobad_drawable_choose = 0x7f080349;

  public static final int opos_mobad_drawable_circlr_block_ad_txt = 0x7f08034a;

  public static final int opos_mobad_drawable_circlr_block_btn = 0x7f08034b;

  public static final int opos_mobad_drawable_circlr_block_click_btn = 0x7f08034c;

  public static final int opos_mobad_drawable_circlr_block_click_white_btn = 0x7f08034d;

  public static final int opos_mobad_drawable_circlr_btn = 0x7f08034e;

  public static final int opos_mobad_drawable_click_bn_normal_red_bg_img = 0x7f08034f;

  public static final int opos_mobad_drawable_click_bn_pressed_red_bg_img = 0x7f080350;

  public static final int opos_mobad_drawable_close = 0x7f080351;

  public static final int opos_mobad_drawable_loading = 0x7f080352;

  public static final int opos_mobad_drawable_loading_img = 0x7f080353;

  public static final int opos_mobad_drawable_no_choose = 0x7f080354;

  public static final int opos_mobad_drawable_rectangle_btn_background = 0x7f080355;

  public static final int opos_mobad_drawable_reward_block_click_btn = 0x7f080356;

  public static final int opos_mobad_drawable_reward_bottom_bg = 0x7f080357;

  public static final int opos_mobad_drawable_reward_dialog_bg = 0x7f080358;

  public static final int opos_mobad_drawable_reward_endclick_btn = 0x7f080359;

  public static final int opos_mobad_drawable_reward_label_bg = 0x7f08035a;

  public static final int opos_mobad_drawable_reward_no_radius_bottom_bg = 0x7f08035b;

  public static final int opos_mobad_drawable_reward_title_bg = 0x7f08035c;

  public static final int opos_mobad_drawable_reward_video_click_bn_normal_img = 0x7f08035d;

  public static final int opos_mobad_drawable_reward_video_click_bn_pressed_img = 0x7f08035e;

  public static final int opos_mobad_drawable_shape_gradient = 0x7f08035f;

  public static final int opos_mobad_drawable_shape_gradient_top = 0x7f080360;

  public static final int opos_mobad_drawable_sound_off = 0x7f080361;

  public static final int opos_mobad_drawable_sound_on = 0x7f080362;

  public static final int opos_mobad_drawable_splash_click = 0x7f080363;

  public static final int opos_mobad_drawable_txt_tips_bg = 0x7f080364;

  public static final int opos_mobad_drawable_video_btn_background = 0x7f080365;

  public static final int opos_mobad_drawable_view_pager_selector = 0x7f080366;

  public static final int opos_mobad_feedback_down_arrow = 0x7f080367;

  public static final int opos_mobad_feedback_down_vector = 0x7f080368;

  public static final int opos_mobad_full_btn_splash = 0x7f080369;

  public static final int opos_mobad_full_button_shading = 0x7f08036a;

  public static final int opos_mobad_half_background = 0x7f08036b;

  public static final int opos_mobad_icon_hand = 0x7f08036c;

  public static final int opos_mobad_slide_up = 0x7f08036d;

  public static final int opos_mobad_splash_right_side_arrow = 0x7f08036e;

  public static final int pressed = 0x7f08036f;

  public static final int progress = 0x7f080370;

  public static final int progress_bg = 0x7f080371;

  public static final int qr_code_bg = 0x7f080372;

  public static final int qy_ad_icon = 0x7f080373;

  public static final int qy_back_2x = 0x7f080374;

  public static final int qy_back_with_background_2x = 0x7f080375;

  public static final int qy_base_close_36_icon = 0x7f080376;

  public static final int qy_baseline_star_24 = 0x7f080377;

  public static final int qy_bg_10dp_corner_10_black_bg = 0x7f080378;

  public static final int qy_bg_10dp_corner_80_white_bg = 0x7f080379;

  public static final int qy_bg_10dp_corner_grey_bg = 0x7f08037a;

  public static final int qy_bg_1dp_corner_grey_bg = 0x7f08037b;

  public static final int qy_bg_30dp_corner_50_grey_bg = 0x7f08037c;

  public static final int qy_bg_30dp_corner_grey_bg = 0x7f08037d;

  public static final int qy_black_gradient_bg = 0x7f08037e;

  public static final int qy_button_gradient_bg = 0x7f08037f;

  public static final int qy_button_gradient_white_bg = 0x7f080380;

  public static final int qy_button_padding_bg = 0x7f080381;

  public static final int qy_click_hand = 0x7f080382;

  public static final int qy_click_ripple = 0x7f080383;

  public static final int qy_close_black = 0x7f080384;

  public static final int qy_close_round = 0x7f080385;

  public static final int qy_close_shadow = 0x7f080386;

  public static final int qy_close_white_2x = 0x7f080387;

  public static final int qy_default_overlay = 0x7f080388;

  public static final int qy_exit_dialog = 0x7f080389;

  public static final int qy_exit_dialog_bg = 0x7f08038a;

  public static final int qy_exit_dialog_convert = 0x7f08038b;

  public static final int qy_exit_dialog_cover_bg = 0x7f08038c;

  public static final int qy_exit_dialog_icon_bg = 0x7f08038d;

  public static final int qy_exit_dialog_negative_btn_bg = 0x7f08038e;

  public static final int qy_exit_dialog_positive_btn_bg = 0x7f08038f;

  public static final int qy_exit_dialog_with_icon_bg = 0x7f080390;

  public static final int qy_fg_2dp_stroke_round_white = 0x7f080391;

  public static final int qy_gift_for_countdown = 0x7f080392;

  public static final int qy_ic_interstitial_mute = 0x7f080393;

  public static final int qy_ic_interstitial_unmute = 0x7f080394;

  public static final int qy_ic_player_center_start = 0x7f080395;

  public static final int qy_ic_player_complete_replay = 0x7f080396;

  public static final int qy_ic_player_enlarge = 0x7f080397;

  public static final int qy_ic_player_mute = 0x7f080398;

  public static final int qy_ic_player_mute_no_bg = 0x7f080399;

  public static final int qy_ic_player_pause = 0x7f08039a;

  public static final int qy_ic_player_replay = 0x7f08039b;

  public static final int qy_ic_player_shrink = 0x7f08039c;

  public static final int qy_ic_player_unmute = 0x7f08039d;

  public static final int qy_ic_player_unmute_no_bg = 0x7f08039e;

  public static final int qy_icon_gradient_bg = 0x7f08039f;

  public static final int qy_interstitial_background = 0x7f0803a0;

  public static final int qy_kiki = 0x7f0803a1;

  public static final int qy_more_2x = 0x7f0803a2;

  public static final int qy_palyer_bg_retry = 0x7f0803a3;

  public static final int qy_player_back_normal = 0x7f0803a4;

  public static final int qy_player_back_pressed = 0x7f0803a5;

  public static final int qy_player_button_corners_bg = 0x7f0803a6;

  public static final int qy_player_click_back_selector = 0x7f0803a7;

  public static final int qy_player_loading = 0x7f0803a8;

  public static final int qy_player_loading_1 = 0x7f0803a9;

  public static final int qy_player_loading_2 = 0x7f0803aa;

  public static final int qy_player_text_corners_bg = 0x7f0803ab;

  public static final int qy_pop_bg = 0x7f0803ac;

  public static final int qy_pop_padding_bg = 0x7f0803ad;

  public static final int qy_rating_star_border = 0x7f0803ae;

  public static final int qy_rating_star_solid = 0x7f0803af;

  public static final int qy_red_gradient_bg = 0x7f0803b0;

  public static final int qy_shark = 0x7f0803b1;

  public static final int qy_splash_ad_finger = 0x7f0803b2;

  public static final int qy_splash_btn_corners_bg = 0x7f0803b3;

  public static final int qy_splash_rectify_button_bg = 0x7f0803b4;

  public static final int qy_splash_screen_arrow = 0x7f0803b5;

  public static final int qy_splash_text_corners_bg = 0x7f0803b6;

  public static final int qy_trueview_acount = 0x7f0803b7;

  public static final int qy_trueview_appicon_border = 0x7f0803b8;

  public static final int qy_trueview_close_2x = 0x7f0803b9;

  public static final int qy_trueview_cycle = 0x7f0803ba;

  public static final int qy_trueview_gray_star = 0x7f0803bb;

  public static final int qy_trueview_yellow_star = 0x7f0803bc;

  public static final int qy_white_right = 0x7f0803bd;

  public static final int ring_head_background = 0x7f0803be;

  public static final int safe_mode_drawable = 0x7f0803bf;

  public static final int scan_line = 0x7f0803c0;

  public static final int sdk_bg_ad_end_progress = 0x7f0803c1;

  public static final int sdk_bg_ad_progress = 0x7f0803c2;

  public static final int sdk_bg_draw_top = 0x7f0803c3;

  public static final int sdk_bg_popup_ad_progress = 0x7f0803c4;

  public static final int sdk_bg_read_progress = 0x7f0803c5;

  public static final int sdk_bg_task_active_progress = 0x7f0803c6;

  public static final int sdk_bg_task_progress_ct = 0x7f0803c7;

  public static final int sdk_progress_download = 0x7f0803c8;

  public static final int selector_btn = 0x7f0803c9;

  public static final int selector_btn_new = 0x7f0803ca;

  public static final int selector_comment_report_text = 0x7f0803cb;

  public static final int selector_invite_push = 0x7f0803cc;

  public static final int selector_read_task_tip = 0x7f0803cd;

  public static final int selector_zx = 0x7f0803ce;

  public static final int shadow = 0x7f0803cf;

  public static final int shape_cash_bg = 0x7f0803d0;

  public static final int shape_common_content = 0x7f0803d1;

  public static final int shape_edittext = 0x7f0803d2;

  public static final int shape_inivite_code = 0x7f0803d3;

  public static final int shape_invite_bg = 0x7f0803d4;

  public static final int shape_invite_info_bg = 0x7f0803d5;

  public static final int shape_invite_item_2 = 0x7f0803d6;

  public static final int shape_item_invite_bg = 0x7f0803d7;

  public static final int shape_login_hint = 0x7f0803d8;

  public static final int shape_mine_bg = 0x7f0803d9;

  public static final int shape_mine_bg_copy = 0x7f0803da;

  public static final int shape_search = 0x7f0803db;

  public static final int shape_userhint_bg = 0x7f0803dc;

  public static final int sig_circle_gray = 0x7f0803dd;

  public static final int sig_cta_bg = 0x7f0803de;

  public static final int sig_dislike_layout_background = 0x7f0803df;

  public static final int sig_dislike_suggest_ev = 0x7f0803e0;

  public static final int sig_image_shake = 0x7f0803e1;

  public static final int sig_image_shake_new = 0x7f0803e2;

  public static final int sig_image_video_back_left = 0x7f0803e3;

  public static final int sig_image_video_back_left_black = 0x7f0803e4;

  public static final int sig_image_video_back_right = 0x7f0803e5;

  public static final int sig_image_video_background_block = 0x7f0803e6;

  public static final int sig_image_video_background_white = 0x7f0803e7;

  public static final int sig_image_video_fullscreen = 0x7f0803e8;

  public static final int sig_image_video_mute = 0x7f0803e9;

  public static final int sig_image_video_play = 0x7f0803ea;

  public static final int sig_image_video_replay = 0x7f0803eb;

  public static final int sig_image_video_small = 0x7f0803ec;

  public static final int sig_image_video_unmute = 0x7f0803ed;

  public static final int sig_interstitial_cta_bg = 0x7f0803ee;

  public static final int sig_layout_background_left_right_radius = 0x7f0803ef;

  public static final int sig_layout_background_radius = 0x7f0803f0;

  public static final int sig_shake_layout_background = 0x7f0803f1;

  public static final int sig_video_bottom_progress = 0x7f0803f2;

  public static final int switch_custom_thumb_off = 0x7f0803f3;

  public static final int switch_custom_thumb_on = 0x7f0803f4;

  public static final int switch_custom_track_off = 0x7f0803f5;

  public static final int switch_custom_track_on = 0x7f0803f6;

  public static final int test_custom_background = 0x7f0803f7;

  public static final int textfield_activated = 0x7f0803f8;

  public static final int textfield_default = 0x7f0803f9;

  public static final int theme_stroke_selector = 0x7f0803fa;

  public static final int toast_bg = 0x7f0803fb;

  public static final int tooltip_frame_dark = 0x7f0803fc;

  public static final int tooltip_frame_light = 0x7f0803fd;

  public static final int tt_appdownloader_action_bg = 0x7f0803fe;

  public static final int tt_appdownloader_action_new_bg = 0x7f0803ff;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080400;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f080401;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080402;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080403;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080404;

  public static final int ttdownloader_bg_appinfo_btn = 0x7f080405;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f080406;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f080407;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f080408;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f080409;

  public static final int ttdownloader_bg_transparent = 0x7f08040a;

  public static final int ttdownloader_bg_white_corner = 0x7f08040b;

  public static final int ttdownloader_dash_line = 0x7f08040c;

  public static final int ttdownloader_icon_back_arrow = 0x7f08040d;

  public static final int ttdownloader_icon_download = 0x7f08040e;

  public static final int ttdownloader_icon_yes = 0x7f08040f;

  /**
   * This is the highest entry index in the type, 0x0410 (1040). The 16-bit entry field allows up
   * to 0xFFFF, so there is a lot of room before the encoding would overflow into the type byte.
   */
  public static final int vivo_module_ad_download = 0x7f080410;

  /**
   * The private constructor keeps this holder of IDs from being instantiated. All access goes
   * through the static fields.
   */
  private R$drawable() {}
}
