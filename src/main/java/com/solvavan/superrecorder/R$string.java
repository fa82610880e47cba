/*
 * Holds a fixed table of named int constants in one class that cannot be instantiated, so other
 * code can name an entry by a Java identifier instead of a raw number. Every member is a public
 * static final int set from a literal, which makes each one a compile-time constant. The Java
 * compiler copies such constants into every class that reads them, so callers compiled against an
 * old value keep that value until they are rebuilt. The names are listed in ASCII order, and the
 * values rise with them down the list.
 */
package com.solvavan.superrecorder;

/**
 * Marked final so it cannot be subclassed. Together with the private constructor at the bottom,
 * this means only the static members are ever reached, always through the class name.
 */
public final class R$string {
  /**
   * Sorts first because uppercase 'C' (0x43) comes before '_' (0x5F) and before every lowercase
   * letter in ASCII. Its value, 0x7f130000 (2131951616 in decimal), is the lowest in the table,
   * and later values count up from it.
   */
  public static final int CronetProviderClassName = 0x7f130000;

  /**
   * Bare continue and switch are Java reserved words and cannot be used as identifiers, so these
   * two names carry a leading underscore. The value 0x7f130001 is one above the first entry.
   */
  public static final int _continue = 0x7f130001;

  /**
   * Sits between _continue and _switch because the underscore-prefixed names sort by the letter
   * after the underscore: 'c' < 'i' < 's'.
   */
  public static final int _in = 0x7f130002;

  /**
   * Value 0x7f130003 is three above the base, matching its place as the fourth entry in the list.
   */
  public static final int _switch = 0x7f130003;

  /**
   * Comes before the abc_ entries because '_' (0x5F) sorts below 'c' (0x63). Its value 0x7f130004
   * is the base plus four.
   */
  public static final int ab_repeat_play = 0x7f130004;

  public static final int ab_repeat_play_desc = 0x7f130005;

  /**
   * The abc_ block starts at 0x7f130006, and each later name in the block takes the next value.
   * For example, abc_toolbar_collapse_description below ends the block at 0x7f130020.
   */
  public static final int abc_action_bar_home_description = 0x7f130006;

  public static final int abc_action_bar_up_description = 0x7f130007;

  public static final int abc_action_menu_overflow_description = 0x7f130008;

  public static final int abc_action_mode_done = 0x7f130009;

  public static final int abc_activity_chooser_view_see_all = 0x7f13000a;

  public static final int abc_activitychooserview_choose_application = 0x7f13000b;

  public static final int abc_capital_off = 0x7f13000c;

  public static final int abc_capital_on = 0x7f13000d;

  public static final int abc_menu_alt_shortcut_label = 0x7f13000e;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f13000f;

  public static final int abc_menu_delete_shortcut_label = 0x7f130010;

  public static final int abc_menu_enter_shortcut_label = 0x7f130011;

  public static final int abc_menu_function_shortcut_label = 0x7f130012;

  public static final int abc_menu_meta_shortcut_label = 0x7f130013;

  public static final int abc_menu_shift_shortcut_label = 0x7f130014;

  public static final int abc_menu_space_shortcut_label = 0x7f130015;

  public static final int abc_menu_sym_shortcut_label = 0x7f130016;

  public static final int abc_prepend_shortcut_label = 0x7f130017;

  public static final int abc_search_hint = 0x7f130018;

  public static final int abc_searchview_description_clear = 0x7f130019;

  public static final int abc_searchview_description_query = 0x7f13001a;

  public static final int abc_searchview_description_search = 0x7f13001b;

  public static final int abc_searchview_description_submit = 0x7f13001c;

  public static final int abc_searchview_description_voice = 0x7f13001d;

  public static final int abc_shareactionprovider_share_with = 0x7f13001e;

  public static final int abc_shareactionprovider_share_with_application = 0x7f13001f;

  public static final int abc_toolbar_collapse_description = 0x7f130020;

  public static final int about_it_later = 0x7f130021;

  public static final int about_us = 0x7f130022;

  public static final int add_background_music = 0x7f130023;

  public static final int add_desktop_widgets = 0x7f130024;

  public static final int add_hint = 0x7f130025;

  public static final int ae_desc = 0x7f130026;

  public static final int ae_name = 0x7f130027;

  public static final int agreement_and_privacy_message_domestic = 0x7f130028;

  public static final int agreement_and_privacy_message_oversea = 0x7f130029;

  public static final int ai_summary = 0x7f13002a;

  public static final int alarms = 0x7f13002b;

  public static final int all = 0x7f13002c;

  public static final int all_audio = 0x7f13002d;

  public static final int all_products = 0x7f13002e;

  public static final int all_video = 0x7f13002f;

  public static final int allow = 0x7f130030;

  /**
   * Mixed case inside a name does not change its position here, because android_ and androidx_
   * already differ at the eighth character ('_' vs 'x').
   */
  public static final int android_credentials_TYPE_PASSWORD_CREDENTIAL = 0x7f130031;

  public static final int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 0x7f130032;

  public static final int androidx_startup = 0x7f130033;

  public static final int app_loading = 0x7f130034;

  /**
   * Like every field here, this is a constant expression, so it can appear directly as a case
   * label in a switch. The rising values keep it distinct from every other label.
   */
  public static final int app_name = 0x7f130035;

  public static final int appbar_scrolling_view_behavior = 0x7f130036;

  public static final int applovin_agree_message = 0x7f130037;

  public static final int applovin_alt_privacy_policy_text = 0x7f130038;

  public static final int applovin_continue_button_text = 0x7f130039;

  public static final int applovin_creative_debugger_disabled_text = 0x7f13003a;

  public static final int applovin_creative_debugger_no_ads_text = 0x7f13003b;

  public static final int applovin_list_item_image_description = 0x7f13003c;

  public static final int applovin_mediation_debugger_no_axon_events_text = 0x7f13003d;

  public static final int applovin_pp_and_tos_title = 0x7f13003e;

  public static final int applovin_pp_title = 0x7f13003f;

  public static final int applovin_privacy_policy_text = 0x7f130040;

  public static final int applovin_terms_of_service_text = 0x7f130041;

  public static final int applovin_terms_of_use_text = 0x7f130042;

  public static final int ar = 0x7f130043;

  public static final int audio = 0x7f130044;

  public static final int audio_channels = 0x7f130045;

  public static final int audio_edit = 0x7f130046;

  public static final int audio_file_corrupt = 0x7f130047;

  public static final int audio_recording = 0x7f130048;

  public static final int auto_stt = 0x7f130049;

  public static final int automatic_gain = 0x7f13004a;

  public static final int available_time = 0x7f13004b;

  public static final int background_start_permissions = 0x7f13004c;

  public static final int balance_insufficient = 0x7f13004d;

  public static final int batch_video_to_audio = 0x7f13004e;

  public static final int batch_volume_adjust = 0x7f13004f;

  public static final int bill_details = 0x7f130050;

  public static final int bit_rate = 0x7f130051;

  public static final int bluetooth_recording = 0x7f130052;

  public static final int bluetooth_recording_desc = 0x7f130053;

  public static final int bottom_sheet_behavior = 0x7f130054;

  public static final int bottomsheet_action_collapse = 0x7f130055;

  public static final int bottomsheet_action_expand = 0x7f130056;

  public static final int bottomsheet_action_expand_halfway = 0x7f130057;

  public static final int bottomsheet_drag_handle_clicked = 0x7f130058;

  public static final int bottomsheet_drag_handle_content_description = 0x7f130059;

  public static final int broker_helper_manifest = 0x7f13005a;

  public static final int broker_helper_package = 0x7f13005b;

  public static final int broker_helper_redirect = 0x7f13005c;

  public static final int broker_helper_signature = 0x7f13005d;

  public static final int broker_helper_title = 0x7f13005e;

  public static final int broker_processing = 0x7f13005f;

  public static final int buy_stt_packet = 0x7f130060;

  public static final int call_in_pause = 0x7f130061;

  public static final int call_notification_answer_action = 0x7f130062;

  public static final int call_notification_answer_video_action = 0x7f130063;

  public static final int call_notification_decline_action = 0x7f130064;

  public static final int call_notification_hang_up_action = 0x7f130065;

  public static final int call_notification_incoming_text = 0x7f130066;

  public static final int call_notification_ongoing_text = 0x7f130067;

  public static final int call_notification_screening_text = 0x7f130068;

  public static final int call_ringtone = 0x7f130069;

  public static final int campaign_appName = 0x7f13006a;

  public static final int campaign_iconUrl = 0x7f13006b;

  public static final int campaign_imageUrl = 0x7f13006c;

  public static final int cancel_anytime = 0x7f13006d;

  public static final int cancel_subs = 0x7f13006e;

  public static final int cancel_subs_msg = 0x7f13006f;

  public static final int cancel_subs_title = 0x7f130070;

  public static final int change_password = 0x7f130071;

  public static final int change_speaker = 0x7f130072;

  public static final int channel_switch_mic_limited = 0x7f130073;

  public static final int character_counter_content_description = 0x7f130074;

  public static final int character_counter_overflowed_content_description = 0x7f130075;

  public static final int character_counter_pattern = 0x7f130076;

  public static final int christmas = 0x7f130077;

  public static final int clear_text_end_icon_content_description = 0x7f130078;

  public static final int click_get_speaker = 0x7f130079;

  public static final int click_retry = 0x7f13007a;

  public static final int click_start_stt = 0x7f13007b;

  public static final int clip = 0x7f13007c;

  public static final int close_button = 0x7f13007d;

  public static final int cloud_sync = 0x7f13007e;

  public static final int cloud_sync_app_not_installed = 0x7f13007f;

  public static final int cloud_sync_auth_loading = 0x7f130080;

  public static final int cloud_sync_close = 0x7f130081;

  public static final int cloud_sync_continue = 0x7f130082;

  public static final int cloud_sync_disable_confirm_message = 0x7f130083;

  public static final int cloud_sync_enable_tip_desc = 0x7f130084;

  public static final int cloud_sync_enable_tip_title = 0x7f130085;

  public static final int cloud_sync_enabled_toast = 0x7f130086;

  public static final int cloud_sync_go_install = 0x7f130087;

  public static final int cloud_sync_provider_app_required = 0x7f130088;

  public static final int cloud_sync_provider_dropbox = 0x7f130089;

  public static final int cloud_sync_provider_entry = 0x7f13008a;

  public static final int cloud_sync_provider_google_drive = 0x7f13008b;

  public static final int cloud_sync_provider_not_selected = 0x7f13008c;

  public static final int cloud_sync_provider_not_supported = 0x7f13008d;

  public static final int cloud_sync_provider_onedrive = 0x7f13008e;

  public static final int cloud_sync_provider_select_title = 0x7f13008f;

  public static final int cloud_sync_provider_switch_title = 0x7f130090;

  public static final int cloud_sync_switch_loading = 0x7f130091;

  public static final int cloud_sync_switch_partial_warning = 0x7f130092;

  public static final int cloud_sync_switch_warning = 0x7f130093;

  /**
   * Long dotted-style names are still ordinary identifiers with underscores, and they sort by
   * plain character comparison like the rest.
   */
  public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130094;

  public static final int com_google_firebase_crashlytics_version_control_info = 0x7f130095;

  public static final int comments_to_us = 0x7f130096;

  public static final int common_google_play_services_enable_button = 0x7f130097;

  public static final int common_google_play_services_enable_text = 0x7f130098;

  public static final int common_google_play_services_enable_title = 0x7f130099;

  public static final int common_google_play_services_install_button = 0x7f13009a;

  public static final int common_google_play_services_install_text = 0x7f13009b;

  public static final int common_google_play_services_install_title = 0x7f13009c;

  public static final int common_google_play_services_notification_channel_name = 0x7f13009d;

  public static final int common_google_play_services_notification_ticker = 0x7f13009e;

  public static final int common_google_play_services_unknown_issue = 0x7f13009f;

  public static final int common_google_play_services_unsupported_text = 0x7f1300a0;

  public static final int common_google_play_services_update_button = 0x7f1300a1;

  public static final int common_google_play_services_update_text = 0x7f1300a2;

  public static final int common_google_play_services_update_title = 0x7f1300a3;

  public static final int common_google_play_services_updating_text = 0x7f1300a4;

  public static final int common_google_play_services_wear_update_text = 0x7f1300a5;

  public static final int common_open_on_phone = 0x7f1300a6;

  public static final int common_problems = 0x7f1300a7;

  public static final int common_signin_button_text = 0x7f1300a8;

  public static final int common_signin_button_text_long = 0x7f1300a9;

  public static final int compress_audio = 0x7f1300aa;

  public static final int connect_bluetooth_devices = 0x7f1300ab;

  public static final int connected_bluetooth_devices = 0x7f1300ac;

  public static final int contact_us = 0x7f1300ad;

  public static final int content_desc_mark = 0x7f1300ae;

  public static final int content_desc_play_btn = 0x7f1300af;

  public static final int continue_stt = 0x7f1300b0;

  public static final int control_setting = 0x7f1300b1;

  public static final int copied = 0x7f1300b2;

  public static final int copy = 0x7f1300b3;

  public static final int copy_toast_msg = 0x7f1300b4;

  public static final int cr_desc = 0x7f1300b5;

  public static final int cr_name = 0x7f1300b6;

  public static final int cs = 0x7f1300b7;

  public static final int customer_service_desc = 0x7f1300b8;

  public static final int da = 0x7f1300b9;

  public static final int date = 0x7f1300ba;

  public static final int de = 0x7f1300bb;

  public static final int debug_ad_inspector = 0x7f1300bc;

  public static final int debug_ad_inspector_opening = 0x7f1300bd;

  public static final int debug_ad_inspector_unavailable = 0x7f1300be;

  public static final int deduction_time = 0x7f1300bf;

  public static final int default_notification_channel_id = 0x7f1300c0;

  public static final int defaults = 0x7f1300c1;

  public static final int delete = 0x7f1300c2;

  public static final int delete_fail = 0x7f1300c3;

  public static final int delete_item_desc = 0x7f1300c4;

  public static final int delete_selected = 0x7f1300c5;

  public static final int delete_success = 0x7f1300c6;

  public static final int delete_without_trash_warning = 0x7f1300c7;

  public static final int description = 0x7f1300c8;

  public static final int dialog_cancel = 0x7f1300c9;

  public static final int dialog_confirm = 0x7f1300ca;

  public static final int dialog_delete_file_text = 0x7f1300cb;

  public static final int dialog_permission_title = 0x7f1300cc;

  public static final int dialog_rate_text = 0x7f1300cd;

  public static final int dialog_rename_edit_null = 0x7f1300ce;

  public static final int dialog_rename_fail = 0x7f1300cf;

  public static final int dialog_rename_success = 0x7f1300d0;

  public static final int dialog_rename_title = 0x7f1300d1;

  public static final int dialog_retrieve = 0x7f1300d2;

  public static final int dont_support_file_format_yet = 0x7f1300d3;

  public static final int double_channels_record = 0x7f1300d4;

  public static final int download = 0x7f1300d5;

  public static final int downloading = 0x7f1300d6;

  /**
   * Camel-case names sort by raw ASCII as well. In dyAction, dyEffect and dyStrategy, the capitals
   * 'A' < 'E' < 'S' decide the order, and every one of them sorts before the lowercase letters
   * that follow in edit.
   */
  public static final int dyAction_getClick = 0x7f1300d7;

  public static final int dyAction_getLogicClick = 0x7f1300d8;

  public static final int dyAction_getLongClick = 0x7f1300d9;

  public static final int dyAction_getMove = 0x7f1300da;

  public static final int dyAction_getWobble = 0x7f1300db;

  public static final int dyEffect_getCountDown = 0x7f1300dc;

  public static final int dyEffect_getVisible = 0x7f1300dd;

  public static final int dyEffect_getVisibleParam = 0x7f1300de;

  public static final int dyEffect_getWobble = 0x7f1300df;

  public static final int dyStrategy_feedback = 0x7f1300e0;

  public static final int dyStrategy_getActivity = 0x7f1300e1;

  public static final int dyStrategy_getClose = 0x7f1300e2;

  public static final int dyStrategy_getDeeplink = 0x7f1300e3;

  public static final int dyStrategy_getDownload = 0x7f1300e4;

  public static final int dyStrategy_notice = 0x7f1300e5;

  public static final int dyStrategy_permissionInfo = 0x7f1300e6;

  public static final int dyStrategy_privateAddress = 0x7f1300e7;

  public static final int edit = 0x7f1300e8;

  public static final int edit_fial_files = 0x7f1300e9;

  public static final int editor_mode = 0x7f1300ea;

  public static final int el = 0x7f1300eb;

  public static final int email = 0x7f1300ec;

  public static final int en = 0x7f1300ed;

  public static final int encourage_us = 0x7f1300ee;

  public static final int eq_apply_hint = 0x7f1300ef;

  public static final int eq_preset_bass = 0x7f1300f0;

  public static final int eq_preset_treble = 0x7f1300f1;

  public static final int eq_preset_voice = 0x7f1300f2;

  public static final int eq_reset = 0x7f1300f3;

  public static final int eq_summary_custom = 0x7f1300f4;

  public static final int equalizer = 0x7f1300f5;

  public static final int error_a11y_label = 0x7f1300f6;

  public static final int error_icon_content_description = 0x7f1300f7;

  public static final int es = 0x7f1300f8;

  public static final int exit = 0x7f1300f9;

  public static final int exit_edit_sure = 0x7f1300fa;

  public static final int exit_tip = 0x7f1300fb;

  public static final int exo_controls_cc_disabled_description = 0x7f1300fc;

  public static final int exo_controls_cc_enabled_description = 0x7f1300fd;

  public static final int exo_controls_custom_playback_speed = 0x7f1300fe;

  public static final int exo_controls_fastforward_description = 0x7f1300ff;

  public static final int exo_controls_fullscreen_enter_description = 0x7f130100;

  public static final int exo_controls_fullscreen_exit_description = 0x7f130101;

  public static final int exo_controls_hide = 0x7f130102;

  public static final int exo_controls_next_description = 0x7f130103;

  public static final int exo_controls_overflow_hide_description = 0x7f130104;

  public static final int exo_controls_overflow_show_description = 0x7f130105;

  public static final int exo_controls_pause_description = 0x7f130106;

  public static final int exo_controls_play_description = 0x7f130107;

  public static final int exo_controls_playback_speed = 0x7f130108;

  public static final int exo_controls_previous_description = 0x7f130109;

  public static final int exo_controls_repeat_all_description = 0x7f13010a;

  public static final int exo_controls_repeat_off_description = 0x7f13010b;

  public static final int exo_controls_repeat_one_description = 0x7f13010c;

  public static final int exo_controls_rewind_description = 0x7f13010d;

  public static final int exo_controls_seek_bar_description = 0x7f13010e;

  public static final int exo_controls_settings_description = 0x7f13010f;

  public static final int exo_controls_show = 0x7f130110;

  public static final int exo_controls_shuffle_off_description = 0x7f130111;

  public static final int exo_controls_shuffle_on_description = 0x7f130112;

  public static final int exo_controls_stop_description = 0x7f130113;

  public static final int exo_controls_time_placeholder = 0x7f130114;

  public static final int exo_controls_vr_description = 0x7f130115;

  public static final int exo_download_completed = 0x7f130116;

  public static final int exo_download_description = 0x7f130117;

  public static final int exo_download_downloading = 0x7f130118;

  public static final int exo_download_failed = 0x7f130119;

  public static final int exo_download_notification_channel_name = 0x7f13011a;

  public static final int exo_download_paused = 0x7f13011b;

  public static final int exo_download_paused_for_network = 0x7f13011c;

  public static final int exo_download_paused_for_wifi = 0x7f13011d;

  public static final int exo_download_removing = 0x7f13011e;

  public static final int exo_item_list = 0x7f13011f;

  public static final int exo_track_bitrate = 0x7f130120;

  public static final int exo_track_mono = 0x7f130121;

  public static final int exo_track_resolution = 0x7f130122;

  public static final int exo_track_role_alternate = 0x7f130123;

  public static final int exo_track_role_closed_captions = 0x7f130124;

  public static final int exo_track_role_commentary = 0x7f130125;

  public static final int exo_track_role_supplementary = 0x7f130126;

  public static final int exo_track_selection_auto = 0x7f130127;

  public static final int exo_track_selection_none = 0x7f130128;

  public static final int exo_track_selection_title_audio = 0x7f130129;

  public static final int exo_track_stereo = 0x7f13012a;

  public static final int exo_track_surround = 0x7f13012b;

  public static final int exo_track_surround_5_point_1 = 0x7f13012c;

  public static final int exo_track_surround_7_point_1 = 0x7f13012d;

  public static final int exo_track_unknown = 0x7f13012e;

  public static final int exo_track_unknown_name = 0x7f13012f;

  public static final int experience_new_features_desc = 0x7f130130;

  public static final int export_format_lrc = 0x7f130131;

  public static final int export_format_markdown = 0x7f130132;

  public static final int export_format_pdf = 0x7f130133;

  public static final int export_format_srt = 0x7f130134;

  public static final int export_format_txt = 0x7f130135;

  public static final int export_format_word = 0x7f130136;

  public static final int exposed_dropdown_menu_content_description = 0x7f130137;

  public static final int fa = 0x7f130138;

  public static final int fab_transformation_scrim_behavior = 0x7f130139;

  public static final int fab_transformation_sheet_behavior = 0x7f13013a;

  public static final int facebook = 0x7f13013b;

  public static final int fail_retry = 0x7f13013c;

  public static final int fallback_menu_item_copy_link = 0x7f13013d;

  public static final int fallback_menu_item_open_in_browser = 0x7f13013e;

  public static final int fallback_menu_item_share_link = 0x7f13013f;

  /**
   * Up to this entry, each value is the base plus the number of entries before it. This one is
   * base plus 0x140.
   */
  public static final int fcm_fallback_notification_channel_label = 0x7f130140;

  /**
   * The value jumps by two here: 0x7f130140 above, then 0x7f130142. From this entry on, a field's
   * offset from 0x7f130000 is one more than the count of entries before it, so a value cannot be
   * found by counting lines.
   */
  public static final int feedback_category_0 = 0x7f130142;

  public static final int feedback_category_1 = 0x7f130143;

  public static final int feedback_contact_hint = 0x7f130144;

  public static final int feedback_content_hint = 0x7f130145;

  public static final int feedback_content_limit = 0x7f130146;

  public static final int feedback_history = 0x7f130147;

  public static final int feedback_picture_limit = 0x7f130148;

  public static final int feedback_submit = 0x7f130149;

  public static final int fi = 0x7f13014a;

  public static final int file_not_exists = 0x7f13014b;

  public static final int file_size = 0x7f13014c;

  public static final int file_stt = 0x7f13014d;

  public static final int file_upload_content_progress = 0x7f13014e;

  public static final int filter_speaker = 0x7f13014f;

  public static final int firebase_database_url = 0x7f130150;

  public static final int follow_system = 0x7f130151;

  public static final int forgot_password = 0x7f130152;

  public static final int forgot_protection = 0x7f130153;

  public static final int fr = 0x7f130154;

  public static final int free = 0x7f130155;

  public static final int free_stt_download = 0x7f130156;

  public static final int free_stt_language = 0x7f130157;

  public static final int free_trial_month = 0x7f130158;

  public static final int free_trial_quarter = 0x7f130159;

  public static final int free_trial_year = 0x7f13015a;

  public static final int gcm_defaultSenderId = 0x7f13015b;

  public static final int get_speaker = 0x7f13015c;

  public static final int get_speaker_desc = 0x7f13015d;

  public static final int get_summary_desc = 0x7f13015e;

  public static final int give_up = 0x7f13015f;

  public static final int give_up_get_speaker = 0x7f130160;

  public static final int give_up_setting = 0x7f130161;

  public static final int give_up_stt = 0x7f130162;

  public static final int go_buy = 0x7f130163;

  public static final int google_api_key = 0x7f130164;

  public static final int google_app_id = 0x7f130165;

  public static final int google_crash_reporting_api_key = 0x7f130166;

  public static final int google_sign_btn = 0x7f130167;

  public static final int google_sign_title = 0x7f130168;

  public static final int google_storage_bucket = 0x7f130169;

  public static final int google_stt = 0x7f13016a;

  public static final int guide_desc_recording = 0x7f13016b;

  public static final int guide_desc_stt = 0x7f13016c;

  public static final int guide_desc_summary = 0x7f13016d;

  public static final int guide_tip_stt_switch = 0x7f13016e;

  public static final int guide_title_recording = 0x7f13016f;

  public static final int guide_title_stt = 0x7f130170;

  public static final int guide_title_summary = 0x7f130171;

  public static final int hi = 0x7f130172;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f130173;

  public static final int hifi_desc = 0x7f130174;

  public static final int hint_protection_value = 0x7f130175;

  public static final int http_auth_dialog_cancel = 0x7f130176;

  public static final int http_auth_dialog_login = 0x7f130177;

  public static final int http_auth_dialog_password = 0x7f130178;

  public static final int http_auth_dialog_title = 0x7f130179;

  public static final int http_auth_dialog_username = 0x7f13017a;

  public static final int hu = 0x7f13017b;

  public static final int icon_content_description = 0x7f13017c;

  public static final int import_audio = 0x7f13017d;

  public static final int in_app_record_tip = 0x7f13017e;

  public static final int in_free_trial = 0x7f13017f;

  public static final int init_fail = 0x7f130180;

  public static final int input_new_password = 0x7f130181;

  public static final int input_password = 0x7f130182;

  public static final int input_password_again = 0x7f130183;

  public static final int install = 0x7f130184;

  public static final int internal_only = 0x7f130185;

  public static final int internal_plus_mic = 0x7f130186;

  public static final int internal_record = 0x7f130187;

  public static final int internal_recording_desc = 0x7f130188;

  public static final int is_latest_version = 0x7f130189;

  public static final int it = 0x7f13018a;

  public static final int item = 0x7f13018b;

  public static final int item_view_role_description = 0x7f13018c;

  public static final int ja = 0x7f13018d;

  public static final int join_translation_plan = 0x7f13018e;

  public static final int keep_cancel_subs = 0x7f13018f;

  public static final int keep_subs = 0x7f130190;

  public static final int ko = 0x7f130191;

  public static final int language = 0x7f130192;

  public static final int language_model = 0x7f130193;

  public static final int left_channel = 0x7f130194;

  public static final int lifetime = 0x7f130195;

  public static final int light = 0x7f130196;

  public static final int limited_time = 0x7f130197;

  public static final int loading = 0x7f130198;

  public static final int lock_audio = 0x7f130199;

  public static final int lock_audio_desc = 0x7f13019a;

  public static final int lock_audio_success = 0x7f13019b;

  public static final int lock_screen = 0x7f13019c;

  public static final int lock_screen_desc = 0x7f13019d;

  public static final int loop_begin = 0x7f13019e;

  public static final int loop_end = 0x7f13019f;

  /**
   * Here the third character is the digit '3' (0x33), which sorts before the uppercase 'S' of the
   * mSplashData_ entries that follow.
   */
  public static final int m3_exceed_max_badge_text_suffix = 0x7f1301a0;

  public static final int m3_ref_typeface_brand_medium = 0x7f1301a1;

  public static final int m3_ref_typeface_brand_regular = 0x7f1301a2;

  public static final int m3_ref_typeface_plain_medium = 0x7f1301a3;

  public static final int m3_ref_typeface_plain_regular = 0x7f1301a4;

  public static final int m3_sys_motion_easing_emphasized = 0x7f1301a5;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1301a6;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f1301a7;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f1301a8;

  public static final int m3_sys_motion_easing_legacy = 0x7f1301a9;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f1301aa;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f1301ab;

  public static final int m3_sys_motion_easing_linear = 0x7f1301ac;

  public static final int m3_sys_motion_easing_standard = 0x7f1301ad;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f1301ae;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f1301af;

  /**
   * The uppercase 'S' (0x53) places these entries after the m3_ block and before manage, whose
   * second character is lowercase 'a' (0x61).
   */
  public static final int mSplashData_setAdClickText = 0x7f1301b0;

  public static final int mSplashData_setAppInfo = 0x7f1301b1;

  public static final int mSplashData_setCountDownText = 0x7f1301b2;

  public static final int mSplashData_setLogoImage = 0x7f1301b3;

  public static final int mSplashData_setLogoText = 0x7f1301b4;

  public static final int mSplashData_setNoticeImage = 0x7f1301b5;

  public static final int manage = 0x7f1301b6;

  public static final int mark = 0x7f1301b7;

  public static final int marks = 0x7f1301b8;

  public static final int material_clock_display_divider = 0x7f1301b9;

  public static final int material_clock_toggle_content_description = 0x7f1301ba;

  public static final int material_hour_24h_suffix = 0x7f1301bb;

  public static final int material_hour_selection = 0x7f1301bc;

  public static final int material_hour_suffix = 0x7f1301bd;

  public static final int material_minute_selection = 0x7f1301be;

  public static final int material_minute_suffix = 0x7f1301bf;

  public static final int material_motion_easing_accelerated = 0x7f1301c0;

  public static final int material_motion_easing_decelerated = 0x7f1301c1;

  public static final int material_motion_easing_emphasized = 0x7f1301c2;

  public static final int material_motion_easing_linear = 0x7f1301c3;

  public static final int material_motion_easing_standard = 0x7f1301c4;

  public static final int material_slider_range_end = 0x7f1301c5;

  public static final int material_slider_range_start = 0x7f1301c6;

  public static final int material_slider_value = 0x7f1301c7;

  public static final int material_timepicker_am = 0x7f1301c8;

  public static final int material_timepicker_clock_mode_description = 0x7f1301c9;

  public static final int material_timepicker_hour = 0x7f1301ca;

  public static final int material_timepicker_minute = 0x7f1301cb;

  public static final int material_timepicker_pm = 0x7f1301cc;

  public static final int material_timepicker_select_time = 0x7f1301cd;

  public static final int material_timepicker_text_input_mode_description = 0x7f1301ce;

  public static final int mbridge_cm_feedback_btn_text = 0x7f1301cf;

  public static final int mbridge_cm_feedback_dialog_close_close = 0x7f1301d0;

  public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f1301d1;

  public static final int mbridge_cm_feedback_dialog_content_fraud = 0x7f1301d2;

  public static final int mbridge_cm_feedback_dialog_content_misleading = 0x7f1301d3;

  public static final int mbridge_cm_feedback_dialog_content_not_play = 0x7f1301d4;

  public static final int mbridge_cm_feedback_dialog_content_other = 0x7f1301d5;

  public static final int mbridge_cm_feedback_dialog_content_por_violence = 0x7f1301d6;

  public static final int mbridge_cm_feedback_dialog_content_sound_problems = 0x7f1301d7;

  public static final int mbridge_cm_feedback_dialog_privacy_des = 0x7f1301d8;

  public static final int mbridge_cm_feedback_dialog_submit_notice = 0x7f1301d9;

  public static final int mbridge_cm_feedback_dialog_title = 0x7f1301da;

  public static final int mbridge_download_notify_cancel = 0x7f1301db;

  public static final int mbridge_download_notify_continue = 0x7f1301dc;

  public static final int mbridge_download_notify_download_failed = 0x7f1301dd;

  public static final int mbridge_download_notify_download_finish_to_install = 0x7f1301de;

  public static final int mbridge_download_notify_download_interrupt = 0x7f1301df;

  public static final int mbridge_download_notify_downloading = 0x7f1301e0;

  public static final int mbridge_download_notify_ins = 0x7f1301e1;

  public static final int mbridge_download_notify_ins_progress_des = 0x7f1301e2;

  public static final int mbridge_download_notify_network_error = 0x7f1301e3;

  public static final int mbridge_download_notify_open = 0x7f1301e4;

  public static final int mbridge_download_notify_open_progress_des = 0x7f1301e5;

  public static final int mbridge_download_notify_pause = 0x7f1301e6;

  public static final int mbridge_download_notify_prefix_download = 0x7f1301e7;

  public static final int mbridge_download_notify_prefix_pause = 0x7f1301e8;

  public static final int mbridge_download_notify_start_download = 0x7f1301e9;

  public static final int mbridge_download_notify_update_finish_to_install = 0x7f1301ea;

  public static final int mbridge_download_notify_update_package = 0x7f1301eb;

  public static final int mbridge_reward_appdesc = 0x7f1301ec;

  public static final int mbridge_reward_apptitle = 0x7f1301ed;

  public static final int mbridge_reward_clickable_cta_btntext = 0x7f1301ee;

  public static final int mbridge_reward_dialog_close = 0x7f1301ef;

  public static final int mbridge_reward_dialog_content = 0x7f1301f0;

  public static final int mbridge_reward_dialog_continue = 0x7f1301f1;

  public static final int mbridge_reward_dialog_title = 0x7f1301f2;

  public static final int mbridge_reward_endcard_ad = 0x7f1301f3;

  public static final int mbridge_reward_endcard_vast_notice = 0x7f1301f4;

  public static final int mbridge_reward_heat_count_unit = 0x7f1301f5;

  public static final int mbridge_reward_install = 0x7f1301f6;

  public static final int mbridge_reward_video_view_reward_time_complete = 0x7f1301f7;

  public static final int mbridge_reward_video_view_reward_time_left = 0x7f1301f8;

  public static final int mbridge_reward_video_view_reward_time_left_skip_time = 0x7f1301f9;

  public static final int mbridge_reward_viewed_text_str = 0x7f1301fa;

  public static final int mbridge_splash_count_time_can_skip = 0x7f1301fb;

  public static final int mbridge_splash_count_time_can_skip_not = 0x7f1301fc;

  public static final int mbridge_splash_count_time_can_skip_s = 0x7f1301fd;

  public static final int md_empty_hint = 0x7f1301fe;

  public static final int md_select_entry = 0x7f1301ff;

  public static final int media_file_duration = 0x7f130200;

  public static final int media_file_info = 0x7f130201;

  public static final int media_file_path = 0x7f130202;

  public static final int media_file_resolution = 0x7f130203;

  public static final int media_file_size = 0x7f130204;

  public static final int media_gallery_visible = 0x7f130205;

  public static final int mic = 0x7f130206;

  public static final int mic_source_bluetooth_connected = 0x7f130207;

  public static final int mic_source_bluetooth_disconnected = 0x7f130208;

  public static final int migration_data = 0x7f130209;

  public static final int minutes = 0x7f13020a;

  public static final int mixing = 0x7f13020b;

  public static final int mono = 0x7f13020c;

  public static final int mono_channels_record = 0x7f13020d;

  public static final int more_ae_functional = 0x7f13020e;

  public static final int more_app = 0x7f13020f;

  public static final int more_video_action = 0x7f130210;

  public static final int mraid_alert_accept = 0x7f130211;

  public static final int mraid_alert_decline = 0x7f130212;

  public static final int mraid_allow_calendar_event = 0x7f130213;

  public static final int mraid_allow_store_picture = 0x7f130214;

  public static final int mraid_create_calendar_event = 0x7f130215;

  public static final int mraid_save_image = 0x7f130216;

  public static final int ms = 0x7f130217;

  /**
   * Values stay far below the int limit of 0x7fffffff. The highest one in the table, 0x7f13048e,
   * still fits a positive int literal without an L suffix.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f130218;

  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f130219;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f13021a;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f13021b;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f13021c;

  public static final int mtrl_checkbox_button_path_checked = 0x7f13021d;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f13021e;

  public static final int mtrl_checkbox_button_path_name = 0x7f13021f;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f130220;

  public static final int mtrl_checkbox_state_description_checked = 0x7f130221;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f130222;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f130223;

  public static final int mtrl_chip_close_icon_content_description = 0x7f130224;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f130225;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f130226;

  public static final int mtrl_picker_a11y_next_month = 0x7f130227;

  public static final int mtrl_picker_a11y_prev_month = 0x7f130228;

  public static final int mtrl_picker_announce_current_range_selection = 0x7f130229;

  public static final int mtrl_picker_announce_current_selection = 0x7f13022a;

  public static final int mtrl_picker_announce_current_selection_none = 0x7f13022b;

  public static final int mtrl_picker_cancel = 0x7f13022c;

  public static final int mtrl_picker_confirm = 0x7f13022d;

  public static final int mtrl_picker_date_header_selected = 0x7f13022e;

  public static final int mtrl_picker_date_header_title = 0x7f13022f;

  public static final int mtrl_picker_date_header_unselected = 0x7f130230;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f130231;

  public static final int mtrl_picker_end_date_description = 0x7f130232;

  public static final int mtrl_picker_invalid_format = 0x7f130233;

  public static final int mtrl_picker_invalid_format_example = 0x7f130234;

  public static final int mtrl_picker_invalid_format_use = 0x7f130235;

  public static final int mtrl_picker_invalid_range = 0x7f130236;

  public static final int mtrl_picker_navigate_to_current_year_description = 0x7f130237;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f130238;

  public static final int mtrl_picker_out_of_range = 0x7f130239;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f13023a;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f13023b;

  public static final int mtrl_picker_range_header_selected = 0x7f13023c;

  public static final int mtrl_picker_range_header_title = 0x7f13023d;

  public static final int mtrl_picker_range_header_unselected = 0x7f13023e;

  public static final int mtrl_picker_save = 0x7f13023f;

  public static final int mtrl_picker_start_date_description = 0x7f130240;

  public static final int mtrl_picker_text_input_date_hint = 0x7f130241;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f130242;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f130243;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f130244;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f130245;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f130246;

  public static final int mtrl_picker_today_description = 0x7f130247;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130248;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f130249;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f13024a;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f13024b;

  public static final int mtrl_switch_thumb_group_name = 0x7f13024c;

  public static final int mtrl_switch_thumb_path_checked = 0x7f13024d;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f13024e;

  public static final int mtrl_switch_thumb_path_name = 0x7f13024f;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f130250;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f130251;

  public static final int mtrl_switch_track_decoration_path = 0x7f130252;

  public static final int mtrl_switch_track_path = 0x7f130253;

  public static final int mtrl_timepicker_cancel = 0x7f130254;

  public static final int mtrl_timepicker_confirm = 0x7f130255;

  public static final int multilingual = 0x7f130256;

  public static final int my_subscribe = 0x7f130257;

  public static final int native_body = 0x7f130258;

  public static final int native_headline = 0x7f130259;

  public static final int native_media_view = 0x7f13025a;

  public static final int need_write_setting = 0x7f13025b;

  public static final int net_error = 0x7f13025c;

  public static final int new_tag = 0x7f13025d;

  public static final int new_years_sale = 0x7f13025e;

  public static final int next_step = 0x7f13025f;

  public static final int night = 0x7f130260;

  public static final int nl = 0x7f130261;

  public static final int no = 0x7f130262;

  public static final int no_audio_track = 0x7f130263;

  public static final int no_duration_limit = 0x7f130264;

  public static final int no_more_prompt = 0x7f130265;

  public static final int no_speakers = 0x7f130266;

  public static final int no_tag = 0x7f130267;

  public static final int noise_reduction = 0x7f130268;

  public static final int noise_reduction_off = 0x7f130269;

  public static final int noise_reduction_on = 0x7f13026a;

  public static final int noise_suppressor = 0x7f13026b;

  public static final int noise_suppressor_desc = 0x7f13026c;

  public static final int not_now = 0x7f13026d;

  public static final int not_remind_again = 0x7f13026e;

  public static final int notes_export_fail = 0x7f13026f;

  public static final int notes_exporting = 0x7f130270;

  public static final int notification_error_ssl_cert_invalid = 0x7f130271;

  public static final int notification_ringtone = 0x7f130272;

  public static final int notification_turn_on_tip = 0x7f130273;

  public static final int oauth_failed = 0x7f130274;

  public static final int offline_safer = 0x7f130275;

  public static final int offline_stt = 0x7f130276;

  public static final int offline_stt_model_downlaod = 0x7f130277;

  public static final int online_file_stt = 0x7f130278;

  public static final int online_file_stt_desc0 = 0x7f130279;

  public static final int online_file_stt_desc1 = 0x7f13027a;

  public static final int online_gg_stt = 0x7f13027b;

  public static final int open = 0x7f13027c;

  public static final int other = 0x7f13027d;

  public static final int password_error_limit = 0x7f13027e;

  public static final int password_toggle_content_description = 0x7f13027f;

  public static final int password_wrong = 0x7f130280;

  public static final int path_password_eye = 0x7f130281;

  public static final int path_password_eye_mask_strike_through = 0x7f130282;

  public static final int path_password_eye_mask_visible = 0x7f130283;

  public static final int path_password_strike_through = 0x7f130284;

  public static final int pause = 0x7f130285;

  public static final int paused = 0x7f130286;

  public static final int pay_and_stt = 0x7f130287;

  public static final int period_unit = 0x7f130288;

  public static final int period_units = 0x7f130289;

  public static final int permission_pause_on_call = 0x7f13028a;

  public static final int picture = 0x7f13028b;

  public static final int pl = 0x7f13028c;

  public static final int play_music = 0x7f13028d;

  public static final int power_low_pause = 0x7f13028e;

  public static final int power_low_pause_desc = 0x7f13028f;

  public static final int price_for_month = 0x7f130290;

  public static final int price_for_quarter = 0x7f130291;

  public static final int price_for_year = 0x7f130292;

  public static final int privacy_policy = 0x7f130293;

  public static final int pro = 0x7f130294;

  public static final int proces_fail_retry = 0x7f130295;

  public static final int processing = 0x7f130296;

  public static final int professional_abandon_title = 0x7f130297;

  public static final int professional_description = 0x7f130298;

  public static final int professional_function_0 = 0x7f130299;

  public static final int professional_function_1 = 0x7f13029a;

  public static final int professional_function_2 = 0x7f13029b;

  public static final int professional_function_3 = 0x7f13029c;

  public static final int professional_function_7 = 0x7f13029d;

  public static final int professional_function_hifi = 0x7f13029e;

  public static final int professional_function_internal_recording = 0x7f13029f;

  public static final int professional_function_introduction = 0x7f1302a0;

  public static final int professional_function_lock_audio = 0x7f1302a1;

  public static final int professional_lifetime = 0x7f1302a2;

  public static final int professional_recover_description = 0x7f1302a3;

  public static final int professional_recover_title = 0x7f1302a4;

  public static final int professional_title = 0x7f1302a5;

  public static final int project_id = 0x7f1302a6;

  public static final int protection_key0 = 0x7f1302a7;

  public static final int protection_key1 = 0x7f1302a8;

  public static final int protection_key2 = 0x7f1302a9;

  public static final int protection_wrong = 0x7f1302aa;

  public static final int pt = 0x7f1302ab;

  public static final int purchase_lifetime_description = 0x7f1302ac;

  public static final int qq_group = 0x7f1302ad;

  public static final int qr_code_rationale_allow = 0x7f1302ae;

  public static final int qr_code_rationale_block = 0x7f1302af;

  public static final int qr_code_rationale_header = 0x7f1302b0;

  public static final int qr_code_rationale_message = 0x7f1302b1;

  public static final int quality_customize = 0x7f1302b2;

  public static final int quality_hi_fi = 0x7f1302b3;

  public static final int quality_high = 0x7f1302b4;

  public static final int quality_standard = 0x7f1302b5;

  public static final int rate_feedback_text = 0x7f1302b6;

  public static final int rate_positive_text = 0x7f1302b7;

  public static final int rate_stt = 0x7f1302b8;

  public static final int rate_text_1_3 = 0x7f1302b9;

  public static final int rate_text_4 = 0x7f1302ba;

  public static final int rate_text_5 = 0x7f1302bb;

  public static final int rate_us = 0x7f1302bc;

  public static final int read_and_agree = 0x7f1302bd;

  public static final int recent = 0x7f1302be;

  public static final int record_paused = 0x7f1302bf;

  public static final int record_setting = 0x7f1302c0;

  public static final int record_silence_tip = 0x7f1302c1;

  public static final int record_stt_desc = 0x7f1302c2;

  public static final int record_text_chose_lang_pro = 0x7f1302c3;

  public static final int record_unable_power_low = 0x7f1302c4;

  public static final int record_widget = 0x7f1302c5;

  public static final int recorder_complete_rename = 0x7f1302c6;

  public static final int recorder_mic_source = 0x7f1302c7;

  public static final int recorder_mode_bluetooth = 0x7f1302c8;

  public static final int recorder_mode_bluetooth_desc0 = 0x7f1302c9;

  public static final int recorder_mode_bluetooth_desc1 = 0x7f1302ca;

  public static final int recorder_mode_bottom = 0x7f1302cb;

  public static final int recorder_mode_bottom_desc = 0x7f1302cc;

  public static final int recorder_mode_default = 0x7f1302cd;

  public static final int recorder_mode_default_desc = 0x7f1302ce;

  public static final int recorder_mode_interview = 0x7f1302cf;

  public static final int recorder_mode_interview_desc0 = 0x7f1302d0;

  public static final int recorder_mode_interview_desc1 = 0x7f1302d1;

  public static final int recorder_mode_speaker = 0x7f1302d2;

  public static final int recorder_mode_speaker_desc0 = 0x7f1302d3;

  public static final int recorder_mode_speaker_desc1 = 0x7f1302d4;

  public static final int recorder_mode_speaker_desc2 = 0x7f1302d5;

  public static final int recorder_mode_stereo_desc0 = 0x7f1302d6;

  public static final int recorder_mode_stereo_desc1 = 0x7f1302d7;

  public static final int recorder_mode_top = 0x7f1302d8;

  public static final int recorder_mode_top_desc = 0x7f1302d9;

  public static final int recorder_out_format = 0x7f1302da;

  public static final int recorder_quality = 0x7f1302db;

  public static final int recorder_source = 0x7f1302dc;

  public static final int recording_recovering = 0x7f1302dd;

  public static final int recording_screen_msg = 0x7f1302de;

  public static final int recording_screen_pop_cancel = 0x7f1302df;

  public static final int recording_screen_pop_msg = 0x7f1302e0;

  public static final int recording_screen_pop_start_now = 0x7f1302e1;

  public static final int recording_screen_pop_title = 0x7f1302e2;

  public static final int recording_screen_title = 0x7f1302e3;

  public static final int refresh = 0x7f1302e4;

  public static final int remaining_transcription_time = 0x7f1302e5;

  public static final int remove_account = 0x7f1302e6;

  public static final int remove_account_msg = 0x7f1302e7;

  public static final int remove_account_warning = 0x7f1302e8;

  public static final int remove_ads = 0x7f1302e9;

  public static final int remove_ads_desc = 0x7f1302ea;

  public static final int remove_ads_tip = 0x7f1302eb;

  public static final int rename_title = 0x7f1302ec;

  public static final int renew_pro_msg = 0x7f1302ed;

  public static final int request_bluetooth_msg = 0x7f1302ee;

  public static final int request_time_error = 0x7f1302ef;

  public static final int resume = 0x7f1302f0;

  public static final int retry_to_text = 0x7f1302f1;

  public static final int right_channel = 0x7f1302f2;

  public static final int ro = 0x7f1302f3;

  public static final int ru = 0x7f1302f4;

  public static final int sampling_rate = 0x7f1302f5;

  public static final int save = 0x7f1302f6;

  public static final int save_as = 0x7f1302f7;

  public static final int save_as_new_audio = 0x7f1302f8;

  public static final int save_complete_files = 0x7f1302f9;

  public static final int save_path = 0x7f1302fa;

  public static final int save_success = 0x7f1302fb;

  public static final int screen_recorder = 0x7f1302fc;

  public static final int search = 0x7f1302fd;

  public static final int search_menu_title = 0x7f1302fe;

  public static final int searchbar_scrolling_view_behavior = 0x7f1302ff;

  public static final int searchview_clear_text_content_description = 0x7f130300;

  public static final int searchview_navigation_content_description = 0x7f130301;

  public static final int second = 0x7f130302;

  public static final int see_more = 0x7f130303;

  public static final int select = 0x7f130304;

  public static final int select_file = 0x7f130305;

  public static final int select_format = 0x7f130306;

  public static final int select_language = 0x7f130307;

  public static final int select_language_and_stt = 0x7f130308;

  public static final int select_language_tip = 0x7f130309;

  public static final int select_mode = 0x7f13030a;

  public static final int select_one_file = 0x7f13030b;

  public static final int select_tag = 0x7f13030c;

  public static final int selected_time = 0x7f13030d;

  public static final int send = 0x7f13030e;

  public static final int set_language_start_stt = 0x7f13030f;

  public static final int set_protection_key = 0x7f130310;

  public static final int set_ring = 0x7f130311;

  public static final int set_ring_failed = 0x7f130312;

  public static final int set_ring_successfully = 0x7f130313;

  public static final int set_stt_language = 0x7f130314;

  public static final int set_volume = 0x7f130315;

  public static final int setting = 0x7f130316;

  public static final int settings_version = 0x7f130317;

  public static final int share = 0x7f130318;

  public static final int share_app = 0x7f130319;

  public static final int share_app_in_wall = 0x7f13031a;

  public static final int share_app_out_wall = 0x7f13031b;

  public static final int share_to = 0x7f13031c;

  public static final int shortcut_my_audio = 0x7f13031d;

  public static final int shortcut_start_recorder = 0x7f13031e;

  public static final int shortcut_stop_recorder = 0x7f13031f;

  public static final int show_protection_key = 0x7f130320;

  public static final int show_the_password = 0x7f130321;

  public static final int side_sheet_accessibility_pane_title = 0x7f130322;

  public static final int side_sheet_behavior = 0x7f130323;

  public static final int skip_mute_desc = 0x7f130324;

  public static final int skip_silence_off = 0x7f130325;

  public static final int skip_silence_on = 0x7f130326;

  public static final int smartcard_cert_dialog_negative_button = 0x7f130327;

  public static final int smartcard_cert_dialog_positive_button = 0x7f130328;

  public static final int smartcard_cert_dialog_title = 0x7f130329;

  public static final int smartcard_early_unplug_dialog_message = 0x7f13032a;

  public static final int smartcard_early_unplug_dialog_title = 0x7f13032b;

  public static final int smartcard_error_dialog_positive_button = 0x7f13032c;

  public static final int smartcard_general_error_dialog_message = 0x7f13032d;

  public static final int smartcard_general_error_dialog_title = 0x7f13032e;

  public static final int smartcard_max_attempt_dialog_message = 0x7f13032f;

  public static final int smartcard_max_attempt_dialog_title = 0x7f130330;

  public static final int smartcard_nfc_diff_connected_message = 0x7f130331;

  public static final int smartcard_nfc_diff_connected_positive_button = 0x7f130332;

  public static final int smartcard_nfc_diff_connected_title = 0x7f130333;

  public static final int smartcard_nfc_loading_dialog_message = 0x7f130334;

  public static final int smartcard_nfc_loading_dialog_title = 0x7f130335;

  public static final int smartcard_nfc_prompt_dialog_message = 0x7f130336;

  public static final int smartcard_nfc_prompt_dialog_negative_button = 0x7f130337;

  public static final int smartcard_nfc_prompt_dialog_title = 0x7f130338;

  public static final int smartcard_nfc_reminder_dialog_message = 0x7f130339;

  public static final int smartcard_nfc_reminder_dialog_positive_button = 0x7f13033a;

  public static final int smartcard_nfc_reminder_dialog_title = 0x7f13033b;

  public static final int smartcard_no_cert_dialog_message = 0x7f13033c;

  public static final int smartcard_no_cert_dialog_title = 0x7f13033d;

  public static final int smartcard_pin_dialog_error_message = 0x7f13033e;

  public static final int smartcard_pin_dialog_message = 0x7f13033f;

  public static final int smartcard_pin_dialog_negative_button = 0x7f130340;

  public static final int smartcard_pin_dialog_positive_button = 0x7f130341;

  public static final int smartcard_pin_dialog_title = 0x7f130342;

  public static final int smartcard_pin_layout_edittext_hint = 0x7f130343;

  public static final int smartcard_prompt_dialog_message = 0x7f130344;

  public static final int smartcard_prompt_dialog_negative_button = 0x7f130345;

  public static final int smartcard_prompt_dialog_title = 0x7f130346;

  public static final int smartcard_removal_prompt_dialog_positive_button = 0x7f130347;

  public static final int smartcard_removal_prompt_dialog_title = 0x7f130348;

  public static final int sort = 0x7f130349;

  public static final int sound_change_damowang = 0x7f13034a;

  public static final int sound_change_dashu = 0x7f13034b;

  public static final int sound_change_egao = 0x7f13034c;

  public static final int sound_change_guaishow = 0x7f13034d;

  public static final int sound_change_normal = 0x7f13034e;

  public static final int sound_change_shenjingbing = 0x7f13034f;

  public static final int sound_change_shenmi = 0x7f130350;

  public static final int sound_change_waixingren = 0x7f130351;

  public static final int sound_female = 0x7f130352;

  public static final int sound_girl = 0x7f130353;

  public static final int sound_male = 0x7f130354;

  public static final int sound_minions = 0x7f130355;

  public static final int sound_old_man = 0x7f130356;

  public static final int sound_robot = 0x7f130357;

  public static final int speaker = 0x7f130358;

  public static final int special_offer = 0x7f130359;

  public static final int speech_to_text = 0x7f13035a;

  public static final int sr_desc = 0x7f13035b;

  public static final int sr_name = 0x7f13035c;

  public static final int start = 0x7f13035d;

  public static final int start_free_trial = 0x7f13035e;

  public static final int start_stt = 0x7f13035f;

  public static final int status_bar_notification_info_overflow = 0x7f130360;

  public static final int stereo = 0x7f130361;

  public static final int stop_recorder_desc = 0x7f130362;

  public static final int stt_duration_exceed_limit = 0x7f130363;

  public static final int stt_empty = 0x7f130364;

  public static final int stt_fix_tip = 0x7f130365;

  public static final int stt_free_timeout = 0x7f130366;

  public static final int stt_on_service = 0x7f130367;

  public static final int stt_on_service_wait = 0x7f130368;

  public static final int stt_on_service_with_min = 0x7f130369;

  public static final int stt_online_highlight_1 = 0x7f13036a;

  public static final int stt_online_highlight_2 = 0x7f13036b;

  public static final int stt_online_highlight_3 = 0x7f13036c;

  public static final int stt_package = 0x7f13036d;

  public static final int stt_package_product = 0x7f13036e;

  public static final int stt_packet_description0 = 0x7f13036f;

  public static final int stt_packet_description1 = 0x7f130370;

  public static final int stt_packet_description2 = 0x7f130371;

  public static final int stt_packet_description3 = 0x7f130372;

  public static final int stt_packet_description4 = 0x7f130373;

  public static final int stt_packet_description5 = 0x7f130374;

  public static final int stt_packet_description6 = 0x7f130375;

  public static final int stt_packet_description7 = 0x7f130376;

  public static final int stt_result = 0x7f130377;

  public static final int stt_sub_online = 0x7f130378;

  public static final int stt_unsupported_language = 0x7f130379;

  public static final int submited = 0x7f13037a;

  public static final int subs_discount_description = 0x7f13037b;

  public static final int subs_expire_date = 0x7f13037c;

  public static final int subs_free_trail = 0x7f13037d;

  public static final int subs_free_trial_description = 0x7f13037e;

  public static final int subs_resume = 0x7f13037f;

  public static final int subs_resume_description = 0x7f130380;

  public static final int subs_whitout_free_trial_description = 0x7f130381;

  public static final int subtitle_push_complete = 0x7f130382;

  public static final int summary = 0x7f130383;

  public static final int summary_action_items_title = 0x7f130384;

  public static final int summary_add_to_calendar = 0x7f130385;

  public static final int summary_ai_notice = 0x7f130386;

  public static final int summary_count_limit = 0x7f130387;

  public static final int summary_export = 0x7f130388;

  public static final int summary_export_title = 0x7f130389;

  public static final int summary_field_blocker = 0x7f13038a;

  public static final int summary_field_deadline = 0x7f13038b;

  public static final int summary_field_deliverable = 0x7f13038c;

  public static final int summary_field_notes = 0x7f13038d;

  public static final int summary_field_owner = 0x7f13038e;

  public static final int summary_generate = 0x7f13038f;

  public static final int summary_min_count_tip = 0x7f130390;

  public static final int summary_need_stt_tip = 0x7f130391;

  public static final int summary_no_calendar_app = 0x7f130392;

  public static final int summary_no_templates = 0x7f130393;

  public static final int summary_pick_template_first = 0x7f130394;

  public static final int summary_re_summarize = 0x7f130395;

  public static final int summary_result_failed = 0x7f130396;

  public static final int summary_state_creating = 0x7f130397;

  public static final int summary_state_processing = 0x7f130398;

  public static final int summary_task_app_open_failed = 0x7f130399;

  public static final int summary_use_template = 0x7f13039a;

  public static final int summary_view_template = 0x7f13039b;

  public static final int sv = 0x7f13039c;

  public static final int sw_desc = 0x7f13039d;

  public static final int sw_name = 0x7f13039e;

  public static final int switch_speaker_voice = 0x7f13039f;

  public static final int take_old_uri_permission = 0x7f1303a0;

  public static final int tap_select_format = 0x7f1303a1;

  public static final int tap_select_media = 0x7f1303a2;

  public static final int terms_of_service = 0x7f1303a3;

  public static final int test_ad = 0x7f1303a4;

  public static final int text = 0x7f1303a5;

  public static final int text_try_again_exit = 0x7f1303a6;

  public static final int th = 0x7f1303a7;

  public static final int thank_for_professional_lifetime = 0x7f1303a8;

  public static final int thank_for_subscribe = 0x7f1303a9;

  public static final int theme = 0x7f1303aa;

  public static final int timer_record = 0x7f1303ab;

  public static final int timer_record_duration = 0x7f1303ac;

  public static final int tip_connect_bluetooth_devices = 0x7f1303ad;

  public static final int tip_download_translate_pkg = 0x7f1303ae;

  public static final int tip_interrupt_battery_limit = 0x7f1303af;

  public static final int tip_interrupt_faq = 0x7f1303b0;

  public static final int tip_interrupt_file = 0x7f1303b1;

  public static final int tip_permission = 0x7f1303b2;

  public static final int tip_trim_delete = 0x7f1303b3;

  public static final int tip_trim_save = 0x7f1303b4;

  public static final int tip_write_audio_permission = 0x7f1303b5;

  public static final int title = 0x7f1303b6;

  public static final int tr = 0x7f1303b7;

  public static final int transcribe_text_limit = 0x7f1303b8;

  public static final int transcribe_text_no_limit = 0x7f1303b9;

  public static final int transcribe_text_surplus = 0x7f1303ba;

  public static final int translate = 0x7f1303bb;

  public static final int translate_from_lang_no_set = 0x7f1303bc;

  public static final int translate_pkg_downloading = 0x7f1303bd;

  public static final int translation_description = 0x7f1303be;

  public static final int translation_title = 0x7f1303bf;

  public static final int trash_box = 0x7f1303c0;

  public static final int trash_box_click_tip = 0x7f1303c1;

  public static final int trash_box_hold_duration = 0x7f1303c2;

  public static final int try_for_free = 0x7f1303c3;

  /**
   * Digits sort before letters, so tt_00_00 comes ahead of all the tt_ entries that use letters.
   */
  public static final int tt_00_00 = 0x7f1303c4;

  public static final int tt_ad_close_text = 0x7f1303c5;

  public static final int tt_ad_data_error = 0x7f1303c6;

  public static final int tt_ad_is_closed = 0x7f1303c7;

  public static final int tt_ad_logo_txt = 0x7f1303c8;

  public static final int tt_add_bad_reason = 0x7f1303c9;

  public static final int tt_adslot_empty = 0x7f1303ca;

  public static final int tt_adslot_id_error = 0x7f1303cb;

  public static final int tt_adslot_size_empty = 0x7f1303cc;

  public static final int tt_app_empty = 0x7f1303cd;

  public static final int tt_bad = 0x7f1303ce;

  public static final int tt_banner_ad_load_image_error = 0x7f1303cf;

  public static final int tt_choose_language = 0x7f1303d0;

  public static final int tt_comment_num = 0x7f1303d1;

  public static final int tt_content_type = 0x7f1303d2;

  public static final int tt_count_down_view = 0x7f1303d3;

  public static final int tt_dislike_header_tv_back = 0x7f1303d4;

  public static final int tt_dislike_header_tv_title = 0x7f1303d5;

  public static final int tt_display_error = 0x7f1303d6;

  public static final int tt_done = 0x7f1303d7;

  public static final int tt_error_access_method_pass = 0x7f1303d8;

  public static final int tt_error_ad_able_false_msg = 0x7f1303d9;

  public static final int tt_error_ad_type = 0x7f1303da;

  public static final int tt_error_adtype_differ = 0x7f1303db;

  public static final int tt_error_apk_sign_check_error = 0x7f1303dc;

  public static final int tt_error_bidding_type = 0x7f1303dd;

  public static final int tt_error_code_adcount_error = 0x7f1303de;

  public static final int tt_error_code_click_event_error = 0x7f1303df;

  public static final int tt_error_device_ip = 0x7f1303e0;

  public static final int tt_error_empty_content = 0x7f1303e1;

  public static final int tt_error_image_size = 0x7f1303e2;

  public static final int tt_error_interstitial_version = 0x7f1303e3;

  public static final int tt_error_media_id = 0x7f1303e4;

  public static final int tt_error_media_type = 0x7f1303e5;

  public static final int tt_error_new_register_limit = 0x7f1303e6;

  public static final int tt_error_origin_ad_error = 0x7f1303e7;

  public static final int tt_error_package_name = 0x7f1303e8;

  public static final int tt_error_redirect = 0x7f1303e9;

  public static final int tt_error_request_invalid = 0x7f1303ea;

  public static final int tt_error_slot_id_app_id_differ = 0x7f1303eb;

  public static final int tt_error_splash_ad_type = 0x7f1303ec;

  public static final int tt_error_union_os_error = 0x7f1303ed;

  public static final int tt_error_union_sdk_too_old = 0x7f1303ee;

  public static final int tt_error_unknow = 0x7f1303ef;

  public static final int tt_error_update_version = 0x7f1303f0;

  public static final int tt_error_verify_reward = 0x7f1303f1;

  public static final int tt_feedback_experience_text = 0x7f1303f2;

  public static final int tt_feedback_submit_text = 0x7f1303f3;

  public static final int tt_feedback_thank_text = 0x7f1303f4;

  public static final int tt_feel_hint = 0x7f1303f5;

  public static final int tt_frequent_call_erroe = 0x7f1303f6;

  public static final int tt_full_screen_skip_tx = 0x7f1303f7;

  public static final int tt_good = 0x7f1303f8;

  public static final int tt_init_setting_config_not_complete = 0x7f1303f9;

  public static final int tt_insert_ad_load_image_error = 0x7f1303fa;

  public static final int tt_lack_android_manifest_configuration = 0x7f1303fb;

  public static final int tt_like_this_ad = 0x7f1303fc;

  public static final int tt_list_end_tip = 0x7f1303fd;

  public static final int tt_load_creative_icon_error = 0x7f1303fe;

  public static final int tt_load_creative_icon_response_error = 0x7f1303ff;

  public static final int tt_loading_language = 0x7f130400;

  public static final int tt_loading_more = 0x7f130401;

  public static final int tt_logo_cn = 0x7f130402;

  public static final int tt_logo_en = 0x7f130403;

  public static final int tt_more_copy_link = 0x7f130404;

  public static final int tt_more_history = 0x7f130405;

  public static final int tt_more_open_browser = 0x7f130406;

  public static final int tt_more_report = 0x7f130407;

  public static final int tt_more_retry = 0x7f130408;

  public static final int tt_more_title = 0x7f130409;

  public static final int tt_msgPlayable = 0x7f13040a;

  public static final int tt_multiple_ad_indicator = 0x7f13040b;

  public static final int tt_multiple_playable_next_ad_tips = 0x7f13040c;

  public static final int tt_multiple_playable_wait_tips = 0x7f13040d;

  public static final int tt_negtiveBtnBtnText = 0x7f13040e;

  public static final int tt_negtive_txt = 0x7f13040f;

  public static final int tt_net_error = 0x7f130410;

  public static final int tt_no_ad = 0x7f130411;

  public static final int tt_no_ad_parse = 0x7f130412;

  public static final int tt_no_network = 0x7f130413;

  public static final int tt_not_bad = 0x7f130414;

  public static final int tt_other_reason = 0x7f130415;

  public static final int tt_parse_fail = 0x7f130416;

  public static final int tt_postiveBtnText = 0x7f130417;

  public static final int tt_postiveBtnTextPlayable = 0x7f130418;

  public static final int tt_postive_txt = 0x7f130419;

  public static final int tt_privacy_title = 0x7f13041a;

  public static final int tt_reder_ad_load_timeout = 0x7f13041b;

  public static final int tt_render_diff_template_invalid = 0x7f13041c;

  public static final int tt_render_fail_meta_invalid = 0x7f13041d;

  public static final int tt_render_fail_template_parse_error = 0x7f13041e;

  public static final int tt_render_fail_timeout = 0x7f13041f;

  public static final int tt_render_fail_unknown = 0x7f130420;

  public static final int tt_render_main_template_invalid = 0x7f130421;

  public static final int tt_render_render_parse_error = 0x7f130422;

  public static final int tt_report_this_ad = 0x7f130423;

  public static final int tt_request_body_error = 0x7f130424;

  public static final int tt_request_pb_error = 0x7f130425;

  public static final int tt_reward_feedback = 0x7f130426;

  public static final int tt_reward_full_skip = 0x7f130427;

  public static final int tt_reward_msg = 0x7f130428;

  public static final int tt_reward_screen_skip_tx = 0x7f130429;

  public static final int tt_ror_code_show_event_error = 0x7f13042a;

  public static final int tt_select_reason = 0x7f13042b;

  public static final int tt_skip_ad_time_text = 0x7f13042c;

  public static final int tt_slide_up_3d = 0x7f13042d;

  public static final int tt_splash_ad_load_image_error = 0x7f13042e;

  public static final int tt_splash_brush_mask_hint = 0x7f13042f;

  public static final int tt_splash_brush_mask_title = 0x7f130430;

  public static final int tt_splash_cache_expired_error = 0x7f130431;

  public static final int tt_splash_cache_parse_error = 0x7f130432;

  public static final int tt_splash_default_click_shake = 0x7f130433;

  public static final int tt_splash_not_have_cache_error = 0x7f130434;

  public static final int tt_splash_rock_text = 0x7f130435;

  public static final int tt_splash_rock_top_text = 0x7f130436;

  public static final int tt_splash_wriggle_text = 0x7f130437;

  public static final int tt_splash_wriggle_top_text = 0x7f130438;

  public static final int tt_splash_wriggle_top_text_style_17 = 0x7f130439;

  public static final int tt_suggestion_commit = 0x7f13043a;

  public static final int tt_sys_error = 0x7f13043b;

  public static final int tt_template_load_fail = 0x7f13043c;

  public static final int tt_text_privacy_app_version = 0x7f13043d;

  public static final int tt_text_privacy_development = 0x7f13043e;

  public static final int tt_try_now = 0x7f13043f;

  public static final int tt_video_bytesize = 0x7f130440;

  public static final int tt_video_dial_phone = 0x7f130441;

  public static final int tt_video_download_apk = 0x7f130442;

  public static final int tt_video_mobile_go_detail = 0x7f130443;

  public static final int tt_video_retry_des_txt = 0x7f130444;

  public static final int tt_video_without_wifi_tips = 0x7f130445;

  public static final int tt_wap_empty = 0x7f130446;

  public static final int tt_web_title_default = 0x7f130447;

  public static final int turn_off = 0x7f130448;

  public static final int turn_off_battery_limit = 0x7f130449;

  public static final int turn_on_free_trial = 0x7f13044a;

  public static final int uk = 0x7f13044b;

  public static final int undo = 0x7f13044c;

  public static final int undo_text = 0x7f13044d;

  public static final int unit_hour = 0x7f13044e;

  public static final int unit_minute = 0x7f13044f;

  public static final int unit_second = 0x7f130450;

  public static final int unknown_speaker = 0x7f130451;

  public static final int unlock_ab_repeat = 0x7f130452;

  public static final int unlock_audio = 0x7f130453;

  public static final int unlock_audio_success = 0x7f130454;

  public static final int unlock_batch_process = 0x7f130455;

  public static final int unlock_duration_limit = 0x7f130456;

  public static final int unlock_features = 0x7f130457;

  public static final int unlock_noise_reduction = 0x7f130458;

  public static final int unlock_skip_silence = 0x7f130459;

  public static final int unlock_unlimited_transcription_time = 0x7f13045a;

  public static final int unzipping = 0x7f13045b;

  public static final int update = 0x7f13045c;

  public static final int update_stt_model = 0x7f13045d;

  public static final int upgrade = 0x7f13045e;

  public static final int upgrade_pro = 0x7f13045f;

  public static final int upgrade_pro_desc = 0x7f130460;

  public static final int upgrade_pro_sign_tip = 0x7f130461;

  public static final int upgrade_title = 0x7f130462;

  public static final int upload_log = 0x7f130463;

  public static final int use = 0x7f130464;

  public static final int use_guest_mode = 0x7f130465;

  public static final int user_abnormal = 0x7f130466;

  public static final int user_choice_dialog_negative_button = 0x7f130467;

  public static final int user_choice_dialog_on_device_name = 0x7f130468;

  public static final int user_choice_dialog_positive_button = 0x7f130469;

  public static final int user_choice_dialog_smartcard_name = 0x7f13046a;

  public static final int user_choice_dialog_title = 0x7f13046b;

  public static final int ve_desc = 0x7f13046c;

  public static final int ve_name = 0x7f13046d;

  public static final int vi = 0x7f13046e;

  public static final int video = 0x7f13046f;

  public static final int video_edit = 0x7f130470;

  public static final int video_editor = 0x7f130471;

  public static final int video_to_audio = 0x7f130472;

  public static final int voice_change = 0x7f130473;

  public static final int voice_change_desc = 0x7f130474;

  public static final int voice_change_param_rate = 0x7f130475;

  public static final int voice_change_param_tempo = 0x7f130476;

  public static final int voice_change_param_tone = 0x7f130477;

  public static final int voice_change_recommended = 0x7f130478;

  public static final int voice_recognizer = 0x7f130479;

  public static final int volume = 0x7f13047a;

  public static final int vr_desc = 0x7f13047b;

  public static final int vr_name = 0x7f13047c;

  public static final int vremover_desc = 0x7f13047d;

  public static final int vremover_name = 0x7f13047e;

  public static final int waiting = 0x7f13047f;

  public static final int wanna_resume_stt_download = 0x7f130480;

  public static final int your_privilege = 0x7f130481;

  public static final int yubikit_otp_activity_title = 0x7f130482;

  public static final int yubikit_otp_touch = 0x7f130483;

  public static final int yubikit_prompt_activity_title = 0x7f130484;

  public static final int yubikit_prompt_enable_nfc = 0x7f130485;

  public static final int yubikit_prompt_image_desc = 0x7f130486;

  public static final int yubikit_prompt_plug_in = 0x7f130487;

  public static final int yubikit_prompt_plug_in_or_tap = 0x7f130488;

  public static final int yubikit_prompt_remove = 0x7f130489;

  public static final int yubikit_prompt_uv = 0x7f13048a;

  public static final int yubikit_prompt_wait = 0x7f13048b;

  /**
   * The zh_ names end the list because 'z' is the highest starting letter used here.
   */
  public static final int zh_cn = 0x7f13048c;

  public static final int zh_hk = 0x7f13048d;

  /**
   * Holds the largest value in the table, 0x7f13048e. That is 0x48e (1166) above the base, the
   * offset raised by one through the skipped value near the feedback entries.
   */
  public static final int zh_tw = 0x7f13048e;

  /**
   * Because the constructor is private, no other class can create an instance. No instance fields
   * exist, so an instance would carry no state anyway.
   */
  private R$string() {}
}
