/*
 * Holds the integer identifiers that the Android resource system assigns to view ids and similar
 * names, one public static final int per name, for layouts and code to pass to lookups such as
 * findViewById. The values count up by one per field in case-sensitive character order of the
 * names, starting at 0x7f0a0000. A field's value therefore depends only on its position in that
 * order. The class has no state and no behaviour beyond these constants, and it cannot be
 * instantiated.
 */
package com.solvavan.superrecorder;

/**
 * Every field is a compile-time constant, so the Java compiler copies the value into each class
 * that reads it rather than reading this field at run time. A changed value here reaches a caller
 * only when that caller is recompiled. Because each value depends on position, inserting one name
 * shifts the value of every name that sorts after it. Any id that was stored outside the running
 * app, such as in saved state, can then point to a different view.
 */
public final class R$id {
	/**
	 * Names that begin with an uppercase letter come first, from 0x7f0a0000 through 0x7f0a000e,
	 * because 'A' to 'Z' sort before 'a' to 'z' by character code. LinearLayout1 lands between
	 * FUNCTION and META for the same reason.
	 */
	public static final int ALT = 0x7f0a0000;

	public static final int BOTTOM_END = 0x7f0a0001;

	public static final int BOTTOM_START = 0x7f0a0002;

	public static final int CTRL = 0x7f0a0003;

	public static final int FUNCTION = 0x7f0a0004;

	public static final int LinearLayout1 = 0x7f0a0005;

	public static final int META = 0x7f0a0006;

	public static final int NO_DEBUG = 0x7f0a0007;

	public static final int SHIFT = 0x7f0a0008;

	public static final int SHOW_ALL = 0x7f0a0009;

	public static final int SHOW_PATH = 0x7f0a000a;

	public static final int SHOW_PROGRESS = 0x7f0a000b;

	public static final int SYM = 0x7f0a000c;

	public static final int TOP_END = 0x7f0a000d;

	public static final int TOP_START = 0x7f0a000e;

	/**
	 * Lowercase names begin here at 0x7f0a000f. This follows TOP_START at 0x7f0a000e with no gap,
	 * so the one-step sequence runs straight across the case boundary.
	 */
	public static final int accelerate = 0x7f0a000f;

	public static final int accessibility_action_clickable_span = 0x7f0a0010;

	/**
	 * The numbered accessibility action ids follow string order, not numeric order. _0 is
	 * 0x7f0a0011 and _1 is 0x7f0a0012, then _10 through _19 take 0x7f0a0013 to 0x7f0a001c, and _2
	 * comes only at 0x7f0a001d. The id for action n therefore cannot be computed as the id of _0
	 * plus n; each one must be referenced by name.
	 */
	public static final int accessibility_custom_action_0 = 0x7f0a0011;

	public static final int accessibility_custom_action_1 = 0x7f0a0012;

	public static final int accessibility_custom_action_10 = 0x7f0a0013;

	public static final int accessibility_custom_action_11 = 0x7f0a0014;

	public static final int accessibility_custom_action_12 = 0x7f0a0015;

	public static final int accessibility_custom_action_13 = 0x7f0a0016;

	public static final int accessibility_custom_action_14 = 0x7f0a0017;

	public static final int accessibility_custom_action_15 = 0x7f0a0018;

	public static final int accessibility_custom_action_16 = 0x7f0a0019;

	public static final int accessibility_custom_action_17 = 0x7f0a001a;

	public static final int accessibility_custom_action_18 = 0x7f0a001b;

	public static final int accessibility_custom_action_19 = 0x7f0a001c;

	/**
	 * _2 follows _19 and precedes _20 because the comparison is character by character, and '2' is
	 * greater than the '1' that starts _10 through _19.
	 */
	public static final int accessibility_custom_action_2 = 0x7f0a001d;

	public static final int accessibility_custom_action_20 = 0x7f0a001e;

	public static final int accessibility_custom_action_21 = 0x7f0a001f;

	public static final int accessibility_custom_action_22 = 0x7f0a0020;

	public static final int accessibility_custom_action_23 = 0x7f0a0021;

	public static final int accessibility_custom_action_24 = 0x7f0a0022;

	public static final int accessibility_custom_action_25 = 0x7f0a0023;

	public static final int accessibility_custom_action_26 = 0x7f0a0024;

	public static final int accessibility_custom_action_27 = 0x7f0a0025;

	public static final int accessibility_custom_action_28 = 0x7f0a0026;

	public static final int accessibility_custom_action_29 = 0x7f0a0027;

	/**
	 * _3 comes after all of _20 through _29, at 0x7f0a0028. The 32 suffixes 0 to 31 fill
	 * 0x7f0a0011 to 0x7f0a0030 exactly: 0x30 minus 0x11 is 31, plus one gives 32 values.
	 */
	public static final int accessibility_custom_action_3 = 0x7f0a0028;

	public static final int accessibility_custom_action_30 = 0x7f0a0029;

	public static final int accessibility_custom_action_31 = 0x7f0a002a;

	public static final int accessibility_custom_action_4 = 0x7f0a002b;

	public static final int accessibility_custom_action_5 = 0x7f0a002c;

	public static final int accessibility_custom_action_6 = 0x7f0a002d;

	public static final int accessibility_custom_action_7 = 0x7f0a002e;

	public static final int accessibility_custom_action_8 = 0x7f0a002f;

	/**
	 * _9 is the last of the numbered group, at 0x7f0a0030, so the next name, action0, starts right
	 * after it at 0x7f0a0031.
	 */
	public static final int accessibility_custom_action_9 = 0x7f0a0030;

	/**
	 * action0 sorts before actionBlocker because the digit '0' has a lower character code than any
	 * uppercase letter.
	 */
	public static final int action0 = 0x7f0a0031;

	public static final int actionBlocker = 0x7f0a0032;

	public static final int actionCheckbox = 0x7f0a0033;

	public static final int actionDeadline = 0x7f0a0034;

	public static final int actionDeliverable = 0x7f0a0035;

	public static final int actionDetail = 0x7f0a0036;

	public static final int actionDown = 0x7f0a0037;

	public static final int actionDownUp = 0x7f0a0038;

	public static final int actionItemRoot = 0x7f0a0039;

	public static final int actionItemsBottomBar = 0x7f0a003a;

	public static final int actionItemsFab = 0x7f0a003b;

	public static final int actionItemsRecycler = 0x7f0a003c;

	public static final int actionItemsTitle = 0x7f0a003d;

	public static final int actionModeGroup = 0x7f0a003e;

	public static final int actionNotes = 0x7f0a003f;

	public static final int actionOwner = 0x7f0a0040;

	public static final int actionTask = 0x7f0a0041;

	public static final int actionUp = 0x7f0a0042;

	/**
	 * action_add follows actionUp because '_' (0x5F) sorts after every uppercase letter (up to
	 * 0x5A) and before every lowercase letter. That is why all the underscore names sit between
	 * the camelCase actionXxx names and actions.
	 */
	public static final int action_add = 0x7f0a0043;

	public static final int action_bar = 0x7f0a0044;

	public static final int action_bar_activity_content = 0x7f0a0045;

	public static final int action_bar_container = 0x7f0a0046;

	public static final int action_bar_root = 0x7f0a0047;

	public static final int action_bar_spinner = 0x7f0a0048;

	public static final int action_bar_subtitle = 0x7f0a0049;

	public static final int action_bar_title = 0x7f0a004a;

	public static final int action_change_voice = 0x7f0a004b;

	public static final int action_clear = 0x7f0a004c;

	public static final int action_clip = 0x7f0a004d;

	public static final int action_container = 0x7f0a004e;

	public static final int action_context_bar = 0x7f0a004f;

	public static final int action_copy = 0x7f0a0050;

	public static final int action_delete = 0x7f0a0051;

	public static final int action_divider = 0x7f0a0052;

	public static final int action_export = 0x7f0a0053;

	public static final int action_filter = 0x7f0a0054;

	public static final int action_go_buy = 0x7f0a0055;

	public static final int action_image = 0x7f0a0056;

	public static final int action_import = 0x7f0a0057;

	public static final int action_lock = 0x7f0a0058;

	public static final int action_manage = 0x7f0a0059;

	public static final int action_menu_divider = 0x7f0a005a;

	public static final int action_menu_presenter = 0x7f0a005b;

	public static final int action_mode_bar = 0x7f0a005c;

	public static final int action_mode_bar_stub = 0x7f0a005d;

	public static final int action_mode_close_button = 0x7f0a005e;

	public static final int action_re_summarize = 0x7f0a005f;

	public static final int action_refresh = 0x7f0a0060;

	public static final int action_rename = 0x7f0a0061;

	public static final int action_resume = 0x7f0a0062;

	public static final int action_save = 0x7f0a0063;

	public static final int action_search = 0x7f0a0064;

	public static final int action_select = 0x7f0a0065;

	public static final int action_setting = 0x7f0a0066;

	public static final int action_share = 0x7f0a0067;

	public static final int action_sort = 0x7f0a0068;

	public static final int action_stt_offline = 0x7f0a0069;

	public static final int action_stt_online_file = 0x7f0a006a;

	public static final int action_stt_online_gg = 0x7f0a006b;

	public static final int action_text = 0x7f0a006c;

	public static final int action_trash_box = 0x7f0a006d;

	public static final int action_volume = 0x7f0a006e;

	public static final int action_what = 0x7f0a006f;

	/**
	 * actions comes after every action_ name because 's' sorts after '_'.
	 */
	public static final int actions = 0x7f0a0070;

	public static final int activity_chooser_view_content = 0x7f0a0071;

	public static final int ad_advertiser = 0x7f0a0072;

	public static final int ad_body = 0x7f0a0073;

	public static final int ad_close = 0x7f0a0074;

	public static final int ad_control_button = 0x7f0a0075;

	public static final int ad_controls_view = 0x7f0a0076;

	public static final int ad_cta = 0x7f0a0077;

	public static final int ad_headline = 0x7f0a0078;

	public static final int ad_icon = 0x7f0a0079;

	public static final int ad_icon_container = 0x7f0a007a;

	public static final int ad_mark = 0x7f0a007b;

	public static final int ad_media = 0x7f0a007c;

	public static final int ad_presenter_view = 0x7f0a007d;

	public static final int ad_privacy_container = 0x7f0a007e;

	public static final int ad_view_container = 0x7f0a007f;

	public static final int add = 0x7f0a0080;

	public static final int addAudioTv = 0x7f0a0081;

	public static final int addLayout = 0x7f0a0082;

	public static final int adjust_height = 0x7f0a0083;

	public static final int adjust_width = 0x7f0a0084;

	public static final int alertTitle = 0x7f0a0085;

	public static final int aligned = 0x7f0a0086;

	public static final int all = 0x7f0a0087;

	public static final int allStates = 0x7f0a0088;

	public static final int all_plans = 0x7f0a0089;

	public static final int always = 0x7f0a008a;

	public static final int amplitudeView = 0x7f0a008b;

	public static final int animateToEnd = 0x7f0a008c;

	public static final int animateToStart = 0x7f0a008d;

	public static final int antiClockwise = 0x7f0a008e;

	public static final int anticipate = 0x7f0a008f;

	public static final int appBarLayout = 0x7f0a0090;

	public static final int app_alert_dialog_bottom = 0x7f0a0091;

	public static final int app_alert_dialog_content = 0x7f0a0092;

	public static final int app_alert_dialog_main = 0x7f0a0093;

	public static final int app_alert_negative_btn = 0x7f0a0094;

	public static final int app_alert_neutral_btn = 0x7f0a0095;

	public static final int app_alert_positive_btn = 0x7f0a0096;

	public static final int app_logo = 0x7f0a0097;

	public static final int app_name = 0x7f0a0098;

	public static final int app_open_ad_control_button = 0x7f0a0099;

	public static final int app_open_ad_control_view = 0x7f0a009a;

	public static final int applovin_native_ad_content_linear_layout = 0x7f0a009b;

	public static final int applovin_native_ad_view_container = 0x7f0a009c;

	public static final int applovin_native_advertiser_text_view = 0x7f0a009d;

	public static final int applovin_native_badge_text_view = 0x7f0a009e;

	public static final int applovin_native_body_text_view = 0x7f0a009f;

	public static final int applovin_native_cta_button = 0x7f0a00a0;

	public static final int applovin_native_icon_and_text_layout = 0x7f0a00a1;

	public static final int applovin_native_icon_image_view = 0x7f0a00a2;

	public static final int applovin_native_icon_view = 0x7f0a00a3;

	public static final int applovin_native_inner_linear_layout = 0x7f0a00a4;

	public static final int applovin_native_inner_parent_layout = 0x7f0a00a5;

	public static final int applovin_native_leader_icon_and_text_layout = 0x7f0a00a6;

	public static final int applovin_native_media_content_view = 0x7f0a00a7;

	public static final int applovin_native_options_view = 0x7f0a00a8;

	public static final int applovin_native_star_rating_view = 0x7f0a00a9;

	public static final int applovin_native_title_text_view = 0x7f0a00aa;

	public static final int arc = 0x7f0a00ab;

	public static final int asConfigured = 0x7f0a00ac;

	public static final int async = 0x7f0a00ad;

	public static final int audioCheckBox = 0x7f0a00ae;

	public static final int audioPlayer = 0x7f0a00af;

	public static final int audioProgressView = 0x7f0a00b0;

	public static final int audio_volume_in_video_seek_bar = 0x7f0a00b1;

	public static final int auto = 0x7f0a00b2;

	public static final int autoComplete = 0x7f0a00b3;

	public static final int autoCompleteToEnd = 0x7f0a00b4;

	public static final int autoCompleteToStart = 0x7f0a00b5;

	public static final int automatic = 0x7f0a00b6;

	public static final int background = 0x7f0a00b7;

	public static final int backgroundAudioTitle = 0x7f0a00b8;

	public static final int backgroundClearView = 0x7f0a00b9;

	public static final int backgroundContentView = 0x7f0a00ba;

	public static final int backgroundVolumeSlider = 0x7f0a00bb;

	public static final int backgroundVolumeTv = 0x7f0a00bc;

	public static final int backgroundWaveView = 0x7f0a00bd;

	public static final int banner_ad_view_container = 0x7f0a00be;

	public static final int banner_control_button = 0x7f0a00bf;

	public static final int banner_control_view = 0x7f0a00c0;

	public static final int banner_label = 0x7f0a00c1;

	public static final int barrier = 0x7f0a00c2;

	public static final int baseline = 0x7f0a00c3;

	public static final int beginOnFirstDraw = 0x7f0a00c4;

	public static final int beginning = 0x7f0a00c5;

	public static final int bestChoice = 0x7f0a00c6;

	public static final int bitRateRadioGroup = 0x7f0a00c7;

	public static final int blocking = 0x7f0a00c8;

	public static final int bluetooth_group = 0x7f0a00c9;

	public static final int bottom = 0x7f0a00ca;

	public static final int bottomContainer = 0x7f0a00cb;

	public static final int bottomGroup = 0x7f0a00cc;

	public static final int bottomTipActionBtn = 0x7f0a00cd;

	public static final int bottomTipIcon = 0x7f0a00ce;

	public static final int bottomTipMsgView = 0x7f0a00cf;

	public static final int bottomTipRemindCheckBox = 0x7f0a00d0;

	public static final int bottomTipTitleView = 0x7f0a00d1;

	public static final int bounce = 0x7f0a00d2;

	public static final int bounceBoth = 0x7f0a00d3;

	public static final int bounceEnd = 0x7f0a00d4;

	public static final int bounceStart = 0x7f0a00d5;

	public static final int browser_actions_header_text = 0x7f0a00d6;

	public static final int browser_actions_menu_item_icon = 0x7f0a00d7;

	public static final int browser_actions_menu_item_text = 0x7f0a00d8;

	public static final int browser_actions_menu_items = 0x7f0a00d9;

	public static final int browser_actions_menu_view = 0x7f0a00da;

	public static final int btn_ab_repeat = 0x7f0a00db;

	public static final int btn_action = 0x7f0a00dc;

	public static final int btn_fast_forward = 0x7f0a00dd;

	public static final int btn_fast_rewind = 0x7f0a00de;

	public static final int btn_feedback = 0x7f0a00df;

	public static final int btn_files = 0x7f0a00e0;

	public static final int btn_keep = 0x7f0a00e1;

	public static final int btn_mark = 0x7f0a00e2;

	public static final int btn_negative = 0x7f0a00e3;

	public static final int btn_next = 0x7f0a00e4;

	public static final int btn_noise_reduction = 0x7f0a00e5;

	public static final int btn_pay = 0x7f0a00e6;

	public static final int btn_play = 0x7f0a00e7;

	public static final int btn_positive = 0x7f0a00e8;

	public static final int btn_recorder = 0x7f0a00e9;

	public static final int btn_skip_silence = 0x7f0a00ea;

	public static final int btn_start = 0x7f0a00eb;

	public static final int btn_submit = 0x7f0a00ec;

	public static final int btn_switch = 0x7f0a00ed;

	public static final int btn_tool = 0x7f0a00ee;

	public static final int btn_upgrade_pro = 0x7f0a00ef;

	public static final int buttonPanel = 0x7f0a00f0;

	public static final int cache_measures = 0x7f0a00f1;

	public static final int callMeasure = 0x7f0a00f2;

	public static final int cancel_action = 0x7f0a00f3;

	public static final int cancel_button = 0x7f0a00f4;

	public static final int card_internal_volume_row = 0x7f0a00f5;

	public static final int card_volume_row = 0x7f0a00f6;

	public static final int card_volume_row2 = 0x7f0a00f7;

	public static final int carryVelocity = 0x7f0a00f8;

	public static final int cb_no_more_prompt = 0x7f0a00f9;

	public static final int center = 0x7f0a00fa;

	public static final int centerCrop = 0x7f0a00fb;

	public static final int centerInside = 0x7f0a00fc;

	public static final int center_horizontal = 0x7f0a00fd;

	public static final int center_vertical = 0x7f0a00fe;

	public static final int chain = 0x7f0a00ff;

	public static final int chain2 = 0x7f0a0100;

	public static final int chains = 0x7f0a0101;

	public static final int changeSpeakerAddView = 0x7f0a0102;

	public static final int changeSpeakerRecyclerView = 0x7f0a0103;

	public static final int changeSpeakerTitleView = 0x7f0a0104;

	/**
	 * checkBox (0x7f0a0105) and the next field checkbox (0x7f0a0106) are separate ids that differ
	 * only in letter case. A view declared with one of them is not found by a lookup that uses the
	 * other.
	 */
	public static final int checkBox = 0x7f0a0105;

	public static final int checkbox = 0x7f0a0106;

	public static final int checked = 0x7f0a0107;

	public static final int chipGroup = 0x7f0a0108;

	public static final int chip_delete = 0x7f0a0109;

	public static final int chip_save = 0x7f0a010a;

	public static final int chronometer = 0x7f0a010b;

	public static final int circle_center = 0x7f0a010c;

	public static final int cl_function = 0x7f0a010d;

	public static final int cl_subs = 0x7f0a010e;

	public static final int clear_text = 0x7f0a010f;

	public static final int click_tag = 0x7f0a0110;

	public static final int clip_horizontal = 0x7f0a0111;

	public static final int clip_vertical = 0x7f0a0112;

	public static final int clockwise = 0x7f0a0113;

	public static final int closest = 0x7f0a0114;

	public static final int cloudSyncCompletedView = 0x7f0a0115;

	public static final int cloudSyncLoadingView = 0x7f0a0116;

	public static final int cloudSyncTip = 0x7f0a0117;

	public static final int cloudSyncTipDesc = 0x7f0a0118;

	public static final int cloudSyncTipTitle = 0x7f0a0119;

	public static final int collapseActionView = 0x7f0a011a;

	public static final int column = 0x7f0a011b;

	public static final int column_reverse = 0x7f0a011c;

	public static final int commonVideoView = 0x7f0a011d;

	public static final int common_auth_webview = 0x7f0a011e;

	public static final int common_auth_webview_progressbar = 0x7f0a011f;

	public static final int compress = 0x7f0a0120;

	public static final int confirm_button = 0x7f0a0121;

	public static final int constraint = 0x7f0a0122;

	public static final int container = 0x7f0a0123;

	public static final int container_indicator = 0x7f0a0124;

	public static final int content = 0x7f0a0125;

	public static final int contentLayout = 0x7f0a0126;

	public static final int contentPanel = 0x7f0a0127;

	public static final int contiguous = 0x7f0a0128;

	public static final int continueSttBtn = 0x7f0a0129;

	public static final int continuousVelocity = 0x7f0a012a;

	public static final int coordinator = 0x7f0a012b;

	public static final int copyBtn = 0x7f0a012c;

	public static final int cos = 0x7f0a012d;

	public static final int counterclockwise = 0x7f0a012e;

	public static final int cradle = 0x7f0a012f;

	public static final int currentState = 0x7f0a0130;

	public static final int custom = 0x7f0a0131;

	public static final int customPanel = 0x7f0a0132;

	public static final int cut = 0x7f0a0133;

	public static final int dark = 0x7f0a0134;

	public static final int date_picker_actions = 0x7f0a0135;

	public static final int decelerate = 0x7f0a0136;

	public static final int decelerateAndComplete = 0x7f0a0137;

	public static final int decor_content_parent = 0x7f0a0138;

	public static final int default_activity_button = 0x7f0a0139;

	public static final int deleteIcon = 0x7f0a013a;

	public static final int deleteText = 0x7f0a013b;

	public static final int deltaRelative = 0x7f0a013c;

	public static final int dependency_ordering = 0x7f0a013d;

	public static final int descText = 0x7f0a013e;

	public static final int design_bottom_sheet = 0x7f0a013f;

	public static final int design_menu_item_action_area = 0x7f0a0140;

	public static final int design_menu_item_action_area_stub = 0x7f0a0141;

	public static final int design_menu_item_text = 0x7f0a0142;

	public static final int design_navigation_view = 0x7f0a0143;

	public static final int detailImageView = 0x7f0a0144;

	public static final int dialog_agree = 0x7f0a0145;

	public static final int dialog_button = 0x7f0a0146;

	public static final int dialog_cancel = 0x7f0a0147;

	public static final int dimensions = 0x7f0a0148;

	public static final int direct = 0x7f0a0149;

	public static final int disableHome = 0x7f0a014a;

	public static final int disableIntraAutoTransition = 0x7f0a014b;

	public static final int disablePostScroll = 0x7f0a014c;

	public static final int disableScroll = 0x7f0a014d;

	public static final int disabled = 0x7f0a014e;

	public static final int disjoint = 0x7f0a014f;

	public static final int divider = 0x7f0a0150;

	public static final int dragAnticlockwise = 0x7f0a0151;

	public static final int dragClockwise = 0x7f0a0152;

	public static final int dragDown = 0x7f0a0153;

	public static final int dragEnd = 0x7f0a0154;

	public static final int dragLeft = 0x7f0a0155;

	public static final int dragRight = 0x7f0a0156;

	public static final int dragStart = 0x7f0a0157;

	public static final int dragUp = 0x7f0a0158;

	public static final int dropdown_menu = 0x7f0a0159;

	public static final int dual_screen_content = 0x7f0a015a;

	public static final int dual_screen_empty_view = 0x7f0a015b;

	public static final int dual_screen_layout = 0x7f0a015c;

	public static final int durationText = 0x7f0a015d;

	public static final int easeIn = 0x7f0a015e;

	public static final int easeInOut = 0x7f0a015f;

	public static final int easeOut = 0x7f0a0160;

	public static final int east = 0x7f0a0161;

	public static final int edge = 0x7f0a0162;

	public static final int editModeTab = 0x7f0a0163;

	public static final int editPassword = 0x7f0a0164;

	public static final int editUserName = 0x7f0a0165;

	public static final int edit_query = 0x7f0a0166;

	public static final int edit_text_id = 0x7f0a0167;

	public static final int elastic = 0x7f0a0168;

	public static final int email_report_tv = 0x7f0a0169;

	public static final int embed = 0x7f0a016a;

	public static final int emptyIconView = 0x7f0a016b;

	public static final int enabled = 0x7f0a016c;

	public static final int end = 0x7f0a016d;

	public static final int endToStart = 0x7f0a016e;

	public static final int end_padder = 0x7f0a016f;

	public static final int enterAlways = 0x7f0a0170;

	public static final int enterAlwaysCollapsed = 0x7f0a0171;

	public static final int eq_bands_container = 0x7f0a0172;

	public static final int eq_presets = 0x7f0a0173;

	public static final int eq_reset = 0x7f0a0174;

	public static final int errorTextView = 0x7f0a0175;

	public static final int escape = 0x7f0a0176;

	public static final int et_contact = 0x7f0a0177;

	public static final int et_content = 0x7f0a0178;

	public static final int et_key = 0x7f0a0179;

	public static final int et_search = 0x7f0a017a;

	public static final int et_title = 0x7f0a017b;

	public static final int et_value = 0x7f0a017c;

	public static final int exit = 0x7f0a017d;

	public static final int exitUntilCollapsed = 0x7f0a017e;

	public static final int exoVideoView = 0x7f0a017f;

	public static final int exo_ad_overlay = 0x7f0a0180;

	public static final int exo_artwork = 0x7f0a0181;

	public static final int exo_audio_track = 0x7f0a0182;

	public static final int exo_basic_controls = 0x7f0a0183;

	public static final int exo_bottom_bar = 0x7f0a0184;

	public static final int exo_buffering = 0x7f0a0185;

	public static final int exo_center_controls = 0x7f0a0186;

	public static final int exo_check = 0x7f0a0187;

	public static final int exo_content_frame = 0x7f0a0188;

	public static final int exo_controller = 0x7f0a0189;

	public static final int exo_controller_placeholder = 0x7f0a018a;

	public static final int exo_controls_background = 0x7f0a018b;

	public static final int exo_duration = 0x7f0a018c;

	public static final int exo_error_message = 0x7f0a018d;

	public static final int exo_extra_controls = 0x7f0a018e;

	public static final int exo_extra_controls_scroll_view = 0x7f0a018f;

	public static final int exo_ffwd = 0x7f0a0190;

	public static final int exo_ffwd_with_amount = 0x7f0a0191;

	public static final int exo_fullscreen = 0x7f0a0192;

	public static final int exo_icon = 0x7f0a0193;

	public static final int exo_image = 0x7f0a0194;

	public static final int exo_main_text = 0x7f0a0195;

	public static final int exo_minimal_controls = 0x7f0a0196;

	public static final int exo_minimal_fullscreen = 0x7f0a0197;

	public static final int exo_next = 0x7f0a0198;

	public static final int exo_overflow_hide = 0x7f0a0199;

	public static final int exo_overflow_show = 0x7f0a019a;

	public static final int exo_overlay = 0x7f0a019b;

	public static final int exo_pause = 0x7f0a019c;

	public static final int exo_play = 0x7f0a019d;

	public static final int exo_play_pause = 0x7f0a019e;

	public static final int exo_playback_speed = 0x7f0a019f;

	public static final int exo_position = 0x7f0a01a0;

	public static final int exo_prev = 0x7f0a01a1;

	public static final int exo_progress = 0x7f0a01a2;

	public static final int exo_progress_placeholder = 0x7f0a01a3;

	public static final int exo_repeat_toggle = 0x7f0a01a4;

	public static final int exo_rew = 0x7f0a01a5;

	public static final int exo_rew_with_amount = 0x7f0a01a6;

	public static final int exo_settings = 0x7f0a01a7;

	public static final int exo_settings_listview = 0x7f0a01a8;

	public static final int exo_shuffle = 0x7f0a01a9;

	public static final int exo_shutter = 0x7f0a01aa;

	public static final int exo_sub_text = 0x7f0a01ab;

	public static final int exo_subtitle = 0x7f0a01ac;

	public static final int exo_subtitles = 0x7f0a01ad;

	public static final int exo_text = 0x7f0a01ae;

	public static final int exo_time = 0x7f0a01af;

	public static final int exo_track_selection_view = 0x7f0a01b0;

	public static final int exo_vr = 0x7f0a01b1;

	public static final int expand_activities_button = 0x7f0a01b2;

	public static final int expanded_menu = 0x7f0a01b3;

	public static final int exportCancel = 0x7f0a01b4;

	public static final int exportMarkdown = 0x7f0a01b5;

	public static final int exportPdf = 0x7f0a01b6;

	public static final int exportTxt = 0x7f0a01b7;

	public static final int exportWord = 0x7f0a01b8;

	public static final int fade = 0x7f0a01b9;

	public static final int feature_iv = 0x7f0a01ba;

	public static final int feature_name = 0x7f0a01bb;

	public static final int featuresView = 0x7f0a01bc;

	public static final int fill = 0x7f0a01bd;

	public static final int fill_horizontal = 0x7f0a01be;

	public static final int fill_vertical = 0x7f0a01bf;

	public static final int filled = 0x7f0a01c0;

	public static final int filterIcon = 0x7f0a01c1;

	public static final int filterValue = 0x7f0a01c2;

	public static final int fit = 0x7f0a01c3;

	public static final int fitCenter = 0x7f0a01c4;

	public static final int fitEnd = 0x7f0a01c5;

	public static final int fitStart = 0x7f0a01c6;

	public static final int fitToContents = 0x7f0a01c7;

	public static final int fitXY = 0x7f0a01c8;

	public static final int fixed = 0x7f0a01c9;

	public static final int fixed_height = 0x7f0a01ca;

	public static final int fixed_width = 0x7f0a01cb;

	public static final int fl_banner_ad = 0x7f0a01cc;

	public static final int fl_bottom = 0x7f0a01cd;

	public static final int fl_bottom_content = 0x7f0a01ce;

	public static final int fl_content = 0x7f0a01cf;

	public static final int fl_empty = 0x7f0a01d0;

	public static final int fl_fast_forward = 0x7f0a01d1;

	public static final int fl_free_try = 0x7f0a01d2;

	public static final int fl_full_content = 0x7f0a01d3;

	public static final int fl_next = 0x7f0a01d4;

	public static final int fl_no_pay = 0x7f0a01d5;

	public static final int fl_pro = 0x7f0a01d6;

	public static final int fl_recorder = 0x7f0a01d7;

	public static final int fl_stt = 0x7f0a01d8;

	public static final int fl_tool_layout = 0x7f0a01d9;

	public static final int fl_top_content = 0x7f0a01da;

	public static final int flex_end = 0x7f0a01db;

	public static final int flex_start = 0x7f0a01dc;

	public static final int flip = 0x7f0a01dd;

	public static final int floating = 0x7f0a01de;

	public static final int forever = 0x7f0a01df;

	public static final int formatView = 0x7f0a01e0;

	public static final int fragment_container_view_tag = 0x7f0a01e1;

	public static final int frost = 0x7f0a01e2;

	public static final int fullscreen_header = 0x7f0a01e3;

	public static final int function_dot = 0x7f0a01e4;

	public static final int function_icon = 0x7f0a01e5;

	public static final int function_name = 0x7f0a01e6;

	public static final int ghost_view = 0x7f0a01e7;

	public static final int ghost_view_holder = 0x7f0a01e8;

	public static final int glide_custom_view_target_tag = 0x7f0a01e9;

	public static final int gone = 0x7f0a01ea;

	public static final int graph = 0x7f0a01eb;

	public static final int graph_wrap = 0x7f0a01ec;

	public static final int groupView = 0x7f0a01ed;

	public static final int group_divider = 0x7f0a01ee;

	public static final int group_to_text = 0x7f0a01ef;

	public static final int grouping = 0x7f0a01f0;

	public static final int groups = 0x7f0a01f1;

	public static final int hardware = 0x7f0a01f2;

	/**
	 * headerTitle (0x7f0a01f3) and header_title (0x7f0a01f4) are two distinct ids, so code must
	 * use the same spelling as the view it targets.
	 */
	public static final int headerTitle = 0x7f0a01f3;

	public static final int header_title = 0x7f0a01f4;

	public static final int hide_ime_id = 0x7f0a01f5;

	public static final int hideable = 0x7f0a01f6;

	public static final int historyGroup = 0x7f0a01f7;

	public static final int historyViews = 0x7f0a01f8;

	public static final int holder_tag = 0x7f0a01f9;

	public static final int home = 0x7f0a01fa;

	public static final int homeAsUp = 0x7f0a01fb;

	public static final int home_cancel_exit_btn = 0x7f0a01fc;

	public static final int home_exit_ad_container = 0x7f0a01fd;

	public static final int home_exit_btn = 0x7f0a01fe;

	public static final int honorRequest = 0x7f0a01ff;

	public static final int horizontal_guideline = 0x7f0a0200;

	public static final int horizontal_only = 0x7f0a0201;

	public static final int hoursPicker = 0x7f0a0202;

	public static final int ic = 0x7f0a0203;

	/**
	 * ic0 through ic3 are consecutive, from 0x7f0a0204 to 0x7f0a0207, because single-digit
	 * suffixes sort in the same order as their numbers. A two-digit suffix would break that
	 * pattern.
	 */
	public static final int ic0 = 0x7f0a0204;

	public static final int ic1 = 0x7f0a0205;

	public static final int ic2 = 0x7f0a0206;

	public static final int ic3 = 0x7f0a0207;

	public static final int ic_action = 0x7f0a0208;

	public static final int ic_add = 0x7f0a0209;

	public static final int ic_arrow = 0x7f0a020a;

	public static final int ic_back = 0x7f0a020b;

	public static final int ic_badge = 0x7f0a020c;

	public static final int ic_box = 0x7f0a020d;

	public static final int ic_clear = 0x7f0a020e;

	public static final int ic_close = 0x7f0a020f;

	public static final int ic_close_notification = 0x7f0a0210;

	public static final int ic_cloud_sync = 0x7f0a0211;

	public static final int ic_cover = 0x7f0a0212;

	public static final int ic_cover_bg = 0x7f0a0213;

	public static final int ic_delete = 0x7f0a0214;

	public static final int ic_device_setting = 0x7f0a0215;

	public static final int ic_error = 0x7f0a0216;

	public static final int ic_filter = 0x7f0a0217;

	public static final int ic_free_try = 0x7f0a0218;

	public static final int ic_hot = 0x7f0a0219;

	public static final int ic_import = 0x7f0a021a;

	public static final int ic_item_more = 0x7f0a021b;

	public static final int ic_language = 0x7f0a021c;

	public static final int ic_more = 0x7f0a021d;

	public static final int ic_music = 0x7f0a021e;

	public static final int ic_pay_arrow_right = 0x7f0a021f;

	public static final int ic_play = 0x7f0a0220;

	public static final int ic_pro = 0x7f0a0221;

	public static final int ic_pro_more = 0x7f0a0222;

	public static final int ic_rate_state = 0x7f0a0223;

	public static final int ic_rename = 0x7f0a0224;

	public static final int ic_search = 0x7f0a0225;

	public static final int ic_setting = 0x7f0a0226;

	public static final int ic_sort = 0x7f0a0227;

	public static final int ic_speaker_edit = 0x7f0a0228;

	public static final int ic_speed = 0x7f0a0229;

	public static final int ic_trash_box = 0x7f0a022a;

	public static final int ic_unread = 0x7f0a022b;

	public static final int ic_wav = 0x7f0a022c;

	public static final int icon = 0x7f0a022d;

	public static final int iconImage = 0x7f0a022e;

	public static final int icon_group = 0x7f0a022f;

	public static final int icon_only = 0x7f0a0230;

	public static final int ifRoom = 0x7f0a0231;

	public static final int ignore = 0x7f0a0232;

	public static final int ignoreRequest = 0x7f0a0233;

	public static final int image = 0x7f0a0234;

	/**
	 * imageView (0x7f0a0235), imageView2 and image_view (0x7f0a0237) are three separate ids. Only
	 * the spelling decides which view a lookup reaches.
	 */
	public static final int imageView = 0x7f0a0235;

	public static final int imageView2 = 0x7f0a0236;

	public static final int image_view = 0x7f0a0237;

	public static final int immediateStop = 0x7f0a0238;

	public static final int included = 0x7f0a0239;

	public static final int indeterminate = 0x7f0a023a;

	public static final int indexGroup = 0x7f0a023b;

	public static final int info = 0x7f0a023c;

	public static final int ingText = 0x7f0a023d;

	public static final int interstitial_control_button = 0x7f0a023e;

	public static final int interstitial_control_view = 0x7f0a023f;

	public static final int invisible = 0x7f0a0240;

	public static final int inward = 0x7f0a0241;

	public static final int is_pooling_container_tag = 0x7f0a0242;

	public static final int issuerText = 0x7f0a0243;

	public static final int italic = 0x7f0a0244;

	public static final int item = 0x7f0a0245;

	public static final int item_desc = 0x7f0a0246;

	public static final int item_permission_title = 0x7f0a0247;

	public static final int item_switch = 0x7f0a0248;

	public static final int item_title = 0x7f0a0249;

	public static final int item_touch_helper_previous_elevation = 0x7f0a024a;

	public static final int item_value_image = 0x7f0a024b;

	public static final int item_value_text = 0x7f0a024c;

	public static final int iv_bg = 0x7f0a024d;

	public static final int iv_clear = 0x7f0a024e;

	public static final int iv_cloud_sync_guide = 0x7f0a024f;

	public static final int iv_provider_icon = 0x7f0a0250;

	public static final int iv_widget_add = 0x7f0a0251;

	public static final int iv_widget_preview = 0x7f0a0252;

	public static final int jumpToEnd = 0x7f0a0253;

	public static final int jumpToStart = 0x7f0a0254;

	public static final int label = 0x7f0a0255;

	public static final int labeled = 0x7f0a0256;

	public static final int languageNameView = 0x7f0a0257;

	public static final int languageSaveBtn = 0x7f0a0258;

	public static final int languageSelectedView = 0x7f0a0259;

	public static final int languagesView = 0x7f0a025a;

	public static final int layout = 0x7f0a025b;

	public static final int left = 0x7f0a025c;

	public static final int leftToRight = 0x7f0a025d;

	public static final int legacy = 0x7f0a025e;

	public static final int light = 0x7f0a025f;

	public static final int line = 0x7f0a0260;

	/**
	 * line1 (0x7f0a0261) is followed directly by line3 (0x7f0a0262). No value is held back for a
	 * missing line2, so ids cannot be inferred from a numeric pattern in the names.
	 */
	public static final int line1 = 0x7f0a0261;

	public static final int line3 = 0x7f0a0262;

	public static final int linear = 0x7f0a0263;

	public static final int listMode = 0x7f0a0264;

	public static final int listView = 0x7f0a0265;

	public static final int list_item = 0x7f0a0266;

	public static final int ll_group = 0x7f0a0267;

	public static final int ll_holder = 0x7f0a0268;

	public static final int ll_home_bottom_bar = 0x7f0a0269;

	public static final int ll_language = 0x7f0a026a;

	public static final int ll_loading = 0x7f0a026b;

	public static final int ll_lock = 0x7f0a026c;

	public static final int ll_pictures = 0x7f0a026d;

	public static final int ll_points = 0x7f0a026e;

	public static final int ll_product_group = 0x7f0a026f;

	public static final int ll_products = 0x7f0a0270;

	public static final int ll_recorder_bottom_bar = 0x7f0a0271;

	public static final int ll_root = 0x7f0a0272;

	public static final int ll_speed = 0x7f0a0273;

	public static final int ll_tag = 0x7f0a0274;

	public static final int ll_tag_container = 0x7f0a0275;

	public static final int ll_toolbar = 0x7f0a0276;

	public static final int ll_unlock = 0x7f0a0277;

	public static final int ll_volume_group = 0x7f0a0278;

	public static final int loadingView = 0x7f0a0279;

	public static final int lottie_layer_name = 0x7f0a027a;

	public static final int lrcView = 0x7f0a027b;

	public static final int m3_side_sheet = 0x7f0a027c;

	public static final int markwon_drawables_scheduler = 0x7f0a027d;

	public static final int markwon_drawables_scheduler_last_text_hashcode = 0x7f0a027e;

	public static final int markwon_tables_scheduler = 0x7f0a027f;

	public static final int marquee = 0x7f0a0280;

	public static final int masked = 0x7f0a0281;

	public static final int match_constraint = 0x7f0a0282;

	public static final int match_parent = 0x7f0a0283;

	public static final int material_clock_display = 0x7f0a0284;

	public static final int material_clock_display_and_toggle = 0x7f0a0285;

	public static final int material_clock_face = 0x7f0a0286;

	public static final int material_clock_hand = 0x7f0a0287;

	public static final int material_clock_level = 0x7f0a0288;

	public static final int material_clock_period_am_button = 0x7f0a0289;

	public static final int material_clock_period_pm_button = 0x7f0a028a;

	public static final int material_clock_period_toggle = 0x7f0a028b;

	public static final int material_hour_text_input = 0x7f0a028c;

	public static final int material_hour_tv = 0x7f0a028d;

	public static final int material_label = 0x7f0a028e;

	public static final int material_minute_text_input = 0x7f0a028f;

	public static final int material_minute_tv = 0x7f0a0290;

	public static final int material_textinput_timepicker = 0x7f0a0291;

	public static final int material_timepicker_cancel_button = 0x7f0a0292;

	public static final int material_timepicker_container = 0x7f0a0293;

	public static final int material_timepicker_mode_button = 0x7f0a0294;

	public static final int material_timepicker_ok_button = 0x7f0a0295;

	public static final int material_timepicker_view = 0x7f0a0296;

	public static final int material_value_index = 0x7f0a0297;

	public static final int matrix = 0x7f0a0298;

	public static final int mbridgeAttached = 0x7f0a0299;

	public static final int mbridgeClicked = 0x7f0a029a;

	public static final int mbridgeDetached = 0x7f0a029b;

	public static final int mbridge_alertview_close_button = 0x7f0a029c;

	public static final int mbridge_alertview_contentview = 0x7f0a029d;

	public static final int mbridge_alertview_continue_button = 0x7f0a029e;

	public static final int mbridge_alertview_titleview = 0x7f0a029f;

	public static final int mbridge_animation_click_view = 0x7f0a02a0;

	public static final int mbridge_bottom_finger_bg = 0x7f0a02a1;

	public static final int mbridge_bottom_icon_iv = 0x7f0a02a2;

	public static final int mbridge_bottom_item_rl = 0x7f0a02a3;

	public static final int mbridge_bottom_iv = 0x7f0a02a4;

	public static final int mbridge_bottom_play_bg = 0x7f0a02a5;

	public static final int mbridge_bottom_ration = 0x7f0a02a6;

	public static final int mbridge_bottom_title_tv = 0x7f0a02a7;

	public static final int mbridge_bt_container = 0x7f0a02a8;

	public static final int mbridge_bt_container_root = 0x7f0a02a9;

	public static final int mbridge_center_view = 0x7f0a02aa;

	public static final int mbridge_choice_frl = 0x7f0a02ab;

	public static final int mbridge_choice_one_countdown_tv = 0x7f0a02ac;

	public static final int mbridge_cta_layout = 0x7f0a02ad;

	public static final int mbridge_ec_layout_center = 0x7f0a02ae;

	public static final int mbridge_ec_layout_top = 0x7f0a02af;

	public static final int mbridge_full_animation_content = 0x7f0a02b0;

	public static final int mbridge_full_animation_player = 0x7f0a02b1;

	public static final int mbridge_full_iv_close = 0x7f0a02b2;

	public static final int mbridge_full_pb_loading = 0x7f0a02b3;

	public static final int mbridge_full_player_parent = 0x7f0a02b4;

	public static final int mbridge_full_rl_close = 0x7f0a02b5;

	public static final int mbridge_full_rl_playcontainer = 0x7f0a02b6;

	public static final int mbridge_full_tv_display_content = 0x7f0a02b7;

	public static final int mbridge_full_tv_display_description = 0x7f0a02b8;

	public static final int mbridge_full_tv_display_icon = 0x7f0a02b9;

	public static final int mbridge_full_tv_display_title = 0x7f0a02ba;

	public static final int mbridge_full_tv_feeds_star = 0x7f0a02bb;

	public static final int mbridge_full_tv_install = 0x7f0a02bc;

	public static final int mbridge_interstitial_iv_close = 0x7f0a02bd;

	public static final int mbridge_interstitial_pb = 0x7f0a02be;

	public static final int mbridge_interstitial_wv = 0x7f0a02bf;

	public static final int mbridge_iv_adbanner = 0x7f0a02c0;

	public static final int mbridge_iv_adbanner_bg = 0x7f0a02c1;

	public static final int mbridge_iv_appicon = 0x7f0a02c2;

	public static final int mbridge_iv_close = 0x7f0a02c3;

	public static final int mbridge_iv_flag = 0x7f0a02c4;

	public static final int mbridge_iv_icon = 0x7f0a02c5;

	public static final int mbridge_iv_iconbg = 0x7f0a02c6;

	public static final int mbridge_iv_link = 0x7f0a02c7;

	public static final int mbridge_iv_logo = 0x7f0a02c8;

	public static final int mbridge_iv_pause = 0x7f0a02c9;

	public static final int mbridge_iv_play = 0x7f0a02ca;

	public static final int mbridge_iv_playend_pic = 0x7f0a02cb;

	public static final int mbridge_iv_sound = 0x7f0a02cc;

	public static final int mbridge_iv_sound_animation = 0x7f0a02cd;

	public static final int mbridge_iv_vastclose = 0x7f0a02ce;

	public static final int mbridge_iv_vastok = 0x7f0a02cf;

	public static final int mbridge_layout_bottomLayout = 0x7f0a02d0;

	public static final int mbridge_ll_loading = 0x7f0a02d1;

	public static final int mbridge_ll_playerview_container = 0x7f0a02d2;

	public static final int mbridge_lv_desc_tv = 0x7f0a02d3;

	public static final int mbridge_lv_icon_iv = 0x7f0a02d4;

	public static final int mbridge_lv_item_rl = 0x7f0a02d5;

	public static final int mbridge_lv_iv = 0x7f0a02d6;

	public static final int mbridge_lv_iv_bg = 0x7f0a02d7;

	public static final int mbridge_lv_iv_burl = 0x7f0a02d8;

	public static final int mbridge_lv_iv_cover = 0x7f0a02d9;

	public static final int mbridge_lv_sv_starlevel = 0x7f0a02da;

	public static final int mbridge_lv_title_tv = 0x7f0a02db;

	public static final int mbridge_lv_tv_install = 0x7f0a02dc;

	public static final int mbridge_more_offer_ll_item = 0x7f0a02dd;

	public static final int mbridge_moreoffer_hls = 0x7f0a02de;

	public static final int mbridge_my_big_img = 0x7f0a02df;

	public static final int mbridge_native_ec_controller = 0x7f0a02e0;

	public static final int mbridge_native_ec_layer_layout = 0x7f0a02e1;

	public static final int mbridge_native_ec_layout = 0x7f0a02e2;

	public static final int mbridge_native_ec_rl = 0x7f0a02e3;

	public static final int mbridge_native_endcard_feed_btn = 0x7f0a02e4;

	public static final int mbridge_native_order_camp_controller = 0x7f0a02e5;

	public static final int mbridge_native_order_camp_feed_btn = 0x7f0a02e6;

	public static final int mbridge_native_pb = 0x7f0a02e7;

	public static final int mbridge_native_rl_root = 0x7f0a02e8;

	public static final int mbridge_nativex_webview_layout = 0x7f0a02e9;

	public static final int mbridge_nativex_webview_layout_webview = 0x7f0a02ea;

	public static final int mbridge_order_view_h_lv = 0x7f0a02eb;

	public static final int mbridge_order_view_iv_close = 0x7f0a02ec;

	public static final int mbridge_order_view_lv = 0x7f0a02ed;

	public static final int mbridge_order_viewed_tv = 0x7f0a02ee;

	public static final int mbridge_playercommon_ll_loading = 0x7f0a02ef;

	public static final int mbridge_playercommon_ll_sur_container = 0x7f0a02f0;

	public static final int mbridge_playercommon_rl_root = 0x7f0a02f1;

	public static final int mbridge_progress = 0x7f0a02f2;

	public static final int mbridge_progressBar = 0x7f0a02f3;

	public static final int mbridge_progressBar1 = 0x7f0a02f4;

	public static final int mbridge_reward_bottom_layout = 0x7f0a02f5;

	public static final int mbridge_reward_bottom_widget = 0x7f0a02f6;

	public static final int mbridge_reward_choice_one_like_iv = 0x7f0a02f7;

	public static final int mbridge_reward_click_tv = 0x7f0a02f8;

	public static final int mbridge_reward_cta_layout = 0x7f0a02f9;

	public static final int mbridge_reward_desc_tv = 0x7f0a02fa;

	public static final int mbridge_reward_end_card_item_iv = 0x7f0a02fb;

	public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a02fc;

	public static final int mbridge_reward_end_card_like_tv = 0x7f0a02fd;

	public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a02fe;

	public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a02ff;

	public static final int mbridge_reward_header_layout = 0x7f0a0300;

	public static final int mbridge_reward_icon_riv = 0x7f0a0301;

	public static final int mbridge_reward_logo_iv = 0x7f0a0302;

	public static final int mbridge_reward_popview = 0x7f0a0303;

	public static final int mbridge_reward_root_container = 0x7f0a0304;

	public static final int mbridge_reward_scale_webview_layout = 0x7f0a0305;

	public static final int mbridge_reward_segment_progressbar = 0x7f0a0306;

	public static final int mbridge_reward_stars_mllv = 0x7f0a0307;

	public static final int mbridge_reward_title_tv = 0x7f0a0308;

	public static final int mbridge_rl_content = 0x7f0a0309;

	public static final int mbridge_rl_mediaview_root = 0x7f0a030a;

	public static final int mbridge_rl_playing_close = 0x7f0a030b;

	public static final int mbridge_sound_switch = 0x7f0a030c;

	public static final int mbridge_splash_feedback = 0x7f0a030d;

	public static final int mbridge_splash_iv_foregroundimage = 0x7f0a030e;

	public static final int mbridge_splash_iv_icon = 0x7f0a030f;

	public static final int mbridge_splash_iv_image = 0x7f0a0310;

	public static final int mbridge_splash_iv_image_bg = 0x7f0a0311;

	public static final int mbridge_splash_iv_link = 0x7f0a0312;

	public static final int mbridge_splash_landscape_foreground = 0x7f0a0313;

	public static final int mbridge_splash_layout_appinfo = 0x7f0a0314;

	public static final int mbridge_splash_layout_foreground = 0x7f0a0315;

	public static final int mbridge_splash_topcontroller = 0x7f0a0316;

	public static final int mbridge_splash_tv_adcircle = 0x7f0a0317;

	public static final int mbridge_splash_tv_adrect = 0x7f0a0318;

	public static final int mbridge_splash_tv_app_desc = 0x7f0a0319;

	public static final int mbridge_splash_tv_appinfo = 0x7f0a031a;

	public static final int mbridge_splash_tv_click = 0x7f0a031b;

	public static final int mbridge_splash_tv_permission = 0x7f0a031c;

	public static final int mbridge_splash_tv_privacy = 0x7f0a031d;

	public static final int mbridge_splash_tv_skip = 0x7f0a031e;

	public static final int mbridge_splash_tv_title = 0x7f0a031f;

	public static final int mbridge_sv_starlevel = 0x7f0a0320;

	public static final int mbridge_tag_icon = 0x7f0a0321;

	public static final int mbridge_tag_title = 0x7f0a0322;

	public static final int mbridge_temp_container = 0x7f0a0323;

	public static final int mbridge_textView = 0x7f0a0324;

	public static final int mbridge_text_layout = 0x7f0a0325;

	public static final int mbridge_textureview = 0x7f0a0326;

	public static final int mbridge_title_layout = 0x7f0a0327;

	public static final int mbridge_top_control = 0x7f0a0328;

	public static final int mbridge_top_finger_bg = 0x7f0a0329;

	public static final int mbridge_top_icon_iv = 0x7f0a032a;

	public static final int mbridge_top_item_rl = 0x7f0a032b;

	public static final int mbridge_top_iv = 0x7f0a032c;

	public static final int mbridge_top_play_bg = 0x7f0a032d;

	public static final int mbridge_top_ration = 0x7f0a032e;

	public static final int mbridge_top_title_tv = 0x7f0a032f;

	public static final int mbridge_tv_appdesc = 0x7f0a0330;

	public static final int mbridge_tv_apptitle = 0x7f0a0331;

	public static final int mbridge_tv_count = 0x7f0a0332;

	public static final int mbridge_tv_cta = 0x7f0a0333;

	public static final int mbridge_tv_desc = 0x7f0a0334;

	public static final int mbridge_tv_flag = 0x7f0a0335;

	public static final int mbridge_tv_install = 0x7f0a0336;

	public static final int mbridge_tv_number = 0x7f0a0337;

	public static final int mbridge_tv_number_layout = 0x7f0a0338;

	public static final int mbridge_tv_reward_status = 0x7f0a0339;

	public static final int mbridge_tv_title = 0x7f0a033a;

	public static final int mbridge_tv_vasttag = 0x7f0a033b;

	public static final int mbridge_tv_vasttitle = 0x7f0a033c;

	public static final int mbridge_vec_btn = 0x7f0a033d;

	public static final int mbridge_vec_iv_close = 0x7f0a033e;

	public static final int mbridge_vec_iv_icon = 0x7f0a033f;

	public static final int mbridge_vec_tv_desc = 0x7f0a0340;

	public static final int mbridge_vec_tv_title = 0x7f0a0341;

	public static final int mbridge_vfpv = 0x7f0a0342;

	public static final int mbridge_vfpv_fl = 0x7f0a0343;

	public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a0344;

	public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a0345;

	public static final int mbridge_video_common_alertview_contentview = 0x7f0a0346;

	public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a0347;

	public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a0348;

	public static final int mbridge_video_common_alertview_titleview = 0x7f0a0349;

	public static final int mbridge_video_progress_bar = 0x7f0a034a;

	public static final int mbridge_video_templete_container = 0x7f0a034b;

	public static final int mbridge_video_templete_progressbar = 0x7f0a034c;

	public static final int mbridge_video_templete_videoview = 0x7f0a034d;

	public static final int mbridge_video_templete_webview_parent = 0x7f0a034e;

	public static final int mbridge_videoview_bg = 0x7f0a034f;

	public static final int mbridge_view_cover = 0x7f0a0350;

	public static final int mbridge_viewgroup_ctaroot = 0x7f0a0351;

	public static final int mbridge_windwv_close = 0x7f0a0352;

	public static final int mbridge_windwv_content_rl = 0x7f0a0353;

	public static final int md_content_text = 0x7f0a0354;

	public static final int md_empty = 0x7f0a0355;

	public static final int md_footer_container = 0x7f0a0356;

	public static final int md_header_container = 0x7f0a0357;

	public static final int md_progress = 0x7f0a0358;

	public static final int md_reading_text = 0x7f0a0359;

	public static final int md_recycler = 0x7f0a035a;

	public static final int md_row = 0x7f0a035b;

	public static final int md_scroll = 0x7f0a035c;

	public static final int md_select_view = 0x7f0a035d;

	public static final int md_table_scheduler = 0x7f0a035e;

	public static final int md_view = 0x7f0a035f;

	public static final int mediaView = 0x7f0a0360;

	public static final int media_actions = 0x7f0a0361;

	public static final int media_controller_compat_view_tag = 0x7f0a0362;

	public static final int menuEditView = 0x7f0a0363;

	public static final int menuMoreView = 0x7f0a0364;

	public static final int menuShareView = 0x7f0a0365;

	public static final int message = 0x7f0a0366;

	public static final int middle = 0x7f0a0367;

	public static final int mini = 0x7f0a0368;

	public static final int minutesPicker = 0x7f0a0369;

	public static final int month_grid = 0x7f0a036a;

	public static final int month_navigation_bar = 0x7f0a036b;

	public static final int month_navigation_fragment_toggle = 0x7f0a036c;

	public static final int month_navigation_next = 0x7f0a036d;

	public static final int month_navigation_previous = 0x7f0a036e;

	public static final int month_title = 0x7f0a036f;

	public static final int moreFl = 0x7f0a0370;

	public static final int motion_base = 0x7f0a0371;

	public static final int mrec_ad_view_container = 0x7f0a0372;

	public static final int mrec_control_button = 0x7f0a0373;

	public static final int mrec_control_view = 0x7f0a0374;

	public static final int msgText = 0x7f0a0375;

	public static final int mtrl_anchor_parent = 0x7f0a0376;

	public static final int mtrl_calendar_day_selector_frame = 0x7f0a0377;

	public static final int mtrl_calendar_days_of_week = 0x7f0a0378;

	public static final int mtrl_calendar_frame = 0x7f0a0379;

	public static final int mtrl_calendar_main_pane = 0x7f0a037a;

	public static final int mtrl_calendar_months = 0x7f0a037b;

	public static final int mtrl_calendar_selection_frame = 0x7f0a037c;

	public static final int mtrl_calendar_text_input_frame = 0x7f0a037d;

	public static final int mtrl_calendar_year_selector_frame = 0x7f0a037e;

	public static final int mtrl_card_checked_layer_id = 0x7f0a037f;

	public static final int mtrl_child_content_container = 0x7f0a0380;

	public static final int mtrl_internal_children_alpha_tag = 0x7f0a0381;

	public static final int mtrl_motion_snapshot_view = 0x7f0a0382;

	public static final int mtrl_picker_fullscreen = 0x7f0a0383;

	public static final int mtrl_picker_header = 0x7f0a0384;

	public static final int mtrl_picker_header_selection_text = 0x7f0a0385;

	public static final int mtrl_picker_header_title_and_selection = 0x7f0a0386;

	public static final int mtrl_picker_header_toggle = 0x7f0a0387;

	public static final int mtrl_picker_text_input_date = 0x7f0a0388;

	public static final int mtrl_picker_text_input_range_end = 0x7f0a0389;

	public static final int mtrl_picker_text_input_range_start = 0x7f0a038a;

	public static final int mtrl_picker_title_text = 0x7f0a038b;

	public static final int mtrl_view_tag_bottom_padding = 0x7f0a038c;

	public static final int multiply = 0x7f0a038d;

	public static final int native_ad_view_container = 0x7f0a038e;

	public static final int native_banner_switch = 0x7f0a038f;

	public static final int native_control_button = 0x7f0a0390;

	public static final int native_control_view = 0x7f0a0391;

	public static final int native_mrec_switch = 0x7f0a0392;

	public static final int navigation_bar_item_active_indicator_view = 0x7f0a0393;

	public static final int navigation_bar_item_icon_container = 0x7f0a0394;

	public static final int navigation_bar_item_icon_view = 0x7f0a0395;

	public static final int navigation_bar_item_labels_group = 0x7f0a0396;

	public static final int navigation_bar_item_large_label_view = 0x7f0a0397;

	public static final int navigation_bar_item_small_label_view = 0x7f0a0398;

	public static final int navigation_header_container = 0x7f0a0399;

	public static final int never = 0x7f0a039a;

	public static final int neverCompleteToEnd = 0x7f0a039b;

	public static final int neverCompleteToStart = 0x7f0a039c;

	public static final int nextView = 0x7f0a039d;

	/**
	 * noScroll and noState come before none because 'S' (0x53) sorts below 'n' (0x6E). Mixed-case
	 * prefixes do not group the way an alphabetical reading suggests.
	 */
	public static final int noScroll = 0x7f0a039e;

	public static final int noState = 0x7f0a039f;

	public static final int none = 0x7f0a03a0;

	public static final int normal = 0x7f0a03a1;

	public static final int north = 0x7f0a03a2;

	public static final int notificationMsgView = 0x7f0a03a3;

	public static final int notificationTip = 0x7f0a03a4;

	public static final int notification_background = 0x7f0a03a5;

	public static final int notification_main_column = 0x7f0a03a6;

	public static final int notification_main_column_container = 0x7f0a03a7;

	public static final int nowrap = 0x7f0a03a8;

	public static final int number_panel = 0x7f0a03a9;

	public static final int off = 0x7f0a03aa;

	public static final int offlineStartBtn = 0x7f0a03ab;

	public static final int on = 0x7f0a03ac;

	public static final int onInterceptTouchReturnSwipe = 0x7f0a03ad;

	public static final int one = 0x7f0a03ae;

	public static final int onlineStartBtn = 0x7f0a03af;

	public static final int open_btn = 0x7f0a03b0;

	public static final int open_search_bar_text_view = 0x7f0a03b1;

	public static final int open_search_view_background = 0x7f0a03b2;

	public static final int open_search_view_clear_button = 0x7f0a03b3;

	public static final int open_search_view_content_container = 0x7f0a03b4;

	public static final int open_search_view_divider = 0x7f0a03b5;

	public static final int open_search_view_dummy_toolbar = 0x7f0a03b6;

	public static final int open_search_view_edit_text = 0x7f0a03b7;

	public static final int open_search_view_header_container = 0x7f0a03b8;

	public static final int open_search_view_root = 0x7f0a03b9;

	public static final int open_search_view_scrim = 0x7f0a03ba;

	public static final int open_search_view_search_prefix = 0x7f0a03bb;

	public static final int open_search_view_status_bar_spacer = 0x7f0a03bc;

	public static final int open_search_view_toolbar = 0x7f0a03bd;

	public static final int open_search_view_toolbar_container = 0x7f0a03be;

	public static final int outline = 0x7f0a03bf;

	public static final int outward = 0x7f0a03c0;

	public static final int overshoot = 0x7f0a03c1;

	public static final int packed = 0x7f0a03c2;

	public static final int parallax = 0x7f0a03c3;

	public static final int parent = 0x7f0a03c4;

	public static final int parentPanel = 0x7f0a03c5;

	public static final int parentRelative = 0x7f0a03c6;

	public static final int parent_matrix = 0x7f0a03c7;

	public static final int password_panel = 0x7f0a03c8;

	public static final int password_toggle = 0x7f0a03c9;

	public static final int path = 0x7f0a03ca;

	public static final int pathRelative = 0x7f0a03cb;

	public static final int pauseView = 0x7f0a03cc;

	public static final int peekHeight = 0x7f0a03cd;

	public static final int percent = 0x7f0a03ce;

	public static final int permissionTipMsg = 0x7f0a03cf;

	public static final int permissionTipTitle = 0x7f0a03d0;

	public static final int pin = 0x7f0a03d1;

	public static final int pinEditText = 0x7f0a03d2;

	public static final int play_margin_view = 0x7f0a03d3;

	public static final int playerBanner = 0x7f0a03d4;

	public static final int playerBtnGroup = 0x7f0a03d5;

	public static final int playerInfoGroup = 0x7f0a03d6;

	public static final int playerSlider = 0x7f0a03d7;

	public static final int pointsIcon = 0x7f0a03d8;

	public static final int policy_group = 0x7f0a03d9;

	public static final int pooling_container_listener_holder_tag = 0x7f0a03da;

	public static final int position = 0x7f0a03db;

	public static final int postLayout = 0x7f0a03dc;

	public static final int poweredByGoogleView = 0x7f0a03dd;

	public static final int pressed = 0x7f0a03de;

	public static final int privacy_icon_button = 0x7f0a03df;

	public static final int proAnimView = 0x7f0a03e0;

	public static final int pro_btn = 0x7f0a03e1;

	public static final int pro_functions = 0x7f0a03e2;

	public static final int produce_discount = 0x7f0a03e3;

	public static final int produce_price = 0x7f0a03e4;

	public static final int productInfoGroup = 0x7f0a03e5;

	public static final int product_desc = 0x7f0a03e6;

	public static final int product_price = 0x7f0a03e7;

	public static final int professional_action = 0x7f0a03e8;

	public static final int professional_action_desc = 0x7f0a03e9;

	public static final int professional_description = 0x7f0a03ea;

	public static final int professional_options = 0x7f0a03eb;

	public static final int professional_subscribe = 0x7f0a03ec;

	public static final int progress = 0x7f0a03ed;

	public static final int progressBar = 0x7f0a03ee;

	public static final int progressIndicator = 0x7f0a03ef;

	public static final int progressText = 0x7f0a03f0;

	public static final int progress_circular = 0x7f0a03f1;

	public static final int progress_horizontal = 0x7f0a03f2;

	public static final int radio = 0x7f0a03f3;

	public static final int radioButton = 0x7f0a03f4;

	/**
	 * The radio_ ids rise with the string form of the suffix, not its numeric value. radio_11025
	 * is 0x7f0a03f5 and radio_128 comes next, while radio_8000 (0x7f0a0401) is higher than both
	 * radio_48000 (0x7f0a03ff) and radio_64 (0x7f0a0400). Code that maps these ids to numbers has
	 * to pair each one explicitly rather than compare ids.
	 */
	public static final int radio_11025 = 0x7f0a03f5;

	public static final int radio_128 = 0x7f0a03f6;

	public static final int radio_128000 = 0x7f0a03f7;

	public static final int radio_16000 = 0x7f0a03f8;

	public static final int radio_192 = 0x7f0a03f9;

	public static final int radio_22050 = 0x7f0a03fa;

	public static final int radio_256 = 0x7f0a03fb;

	public static final int radio_320 = 0x7f0a03fc;

	public static final int radio_32000 = 0x7f0a03fd;

	public static final int radio_44100 = 0x7f0a03fe;

	public static final int radio_48000 = 0x7f0a03ff;

	public static final int radio_64 = 0x7f0a0400;

	public static final int radio_8000 = 0x7f0a0401;

	public static final int radio_96 = 0x7f0a0402;

	/**
	 * radio_96000 closes the radio_ group at 0x7f0a0403. It sorts after radio_96 because it is
	 * longer and shares that prefix.
	 */
	public static final int radio_96000 = 0x7f0a0403;

	public static final int rateFeedbackText = 0x7f0a0404;

	public static final int rateGroup = 0x7f0a0405;

	public static final int ratePositiveText = 0x7f0a0406;

	public static final int rate_text = 0x7f0a0407;

	public static final int rating_bar = 0x7f0a0408;

	public static final int ratio = 0x7f0a0409;

	public static final int rb_provider_checked = 0x7f0a040a;

	public static final int recoverIcon = 0x7f0a040b;

	public static final int recoverText = 0x7f0a040c;

	public static final int rectangles = 0x7f0a040d;

	public static final int recyclerView = 0x7f0a040e;

	public static final int report_ad_button = 0x7f0a040f;

	public static final int report_drawn = 0x7f0a0410;

	public static final int restart = 0x7f0a0411;

	public static final int resumeSttBtn = 0x7f0a0412;

	public static final int reverse = 0x7f0a0413;

	public static final int reverseSawtooth = 0x7f0a0414;

	public static final int rewarded_control_button = 0x7f0a0415;

	public static final int rewarded_control_view = 0x7f0a0416;

	public static final int rg_category = 0x7f0a0417;

	public static final int right = 0x7f0a0418;

	public static final int rightToLeft = 0x7f0a0419;

	public static final int right_icon = 0x7f0a041a;

	public static final int right_side = 0x7f0a041b;

	public static final int rootView = 0x7f0a041c;

	public static final int rounded = 0x7f0a041d;

	public static final int row = 0x7f0a041e;

	public static final int rowRate = 0x7f0a041f;

	public static final int rowTempo = 0x7f0a0420;

	public static final int row_index_key = 0x7f0a0421;

	public static final int row_reverse = 0x7f0a0422;

	public static final int runningView = 0x7f0a0423;

	public static final int rv_audios = 0x7f0a0424;

	public static final int rv_points = 0x7f0a0425;

	public static final int rv_voice_text = 0x7f0a0426;

	public static final int samplingRadioGroup = 0x7f0a0427;

	public static final int save = 0x7f0a0428;

	public static final int saveAsBtn = 0x7f0a0429;

	public static final int save_non_transition_alpha = 0x7f0a042a;

	public static final int save_overlay_view = 0x7f0a042b;

	public static final int sawtooth = 0x7f0a042c;

	public static final int scale = 0x7f0a042d;

	public static final int screen = 0x7f0a042e;

	public static final int screen_status_btn = 0x7f0a042f;

	public static final int screen_status_img = 0x7f0a0430;

	public static final int scroll = 0x7f0a0431;

	public static final int scrollIndicatorDown = 0x7f0a0432;

	public static final int scrollIndicatorUp = 0x7f0a0433;

	public static final int scrollView = 0x7f0a0434;

	public static final int scrollable = 0x7f0a0435;

	public static final int search_badge = 0x7f0a0436;

	public static final int search_bar = 0x7f0a0437;

	public static final int search_button = 0x7f0a0438;

	public static final int search_close_btn = 0x7f0a0439;

	public static final int search_edit_frame = 0x7f0a043a;

	public static final int search_go_btn = 0x7f0a043b;

	public static final int search_mag_icon = 0x7f0a043c;

	public static final int search_plate = 0x7f0a043d;

	public static final int search_src_text = 0x7f0a043e;

	public static final int search_voice_btn = 0x7f0a043f;

	public static final int secondPicker = 0x7f0a0440;

	public static final int secondaryProgress = 0x7f0a0441;

	public static final int seekBar = 0x7f0a0442;

	public static final int selectLanguageTip = 0x7f0a0443;

	public static final int selectModeTab = 0x7f0a0444;

	public static final int selectView = 0x7f0a0445;

	public static final int select_dialog_listview = 0x7f0a0446;

	public static final int selected = 0x7f0a0447;

	public static final int selection_type = 0x7f0a0448;

	public static final int setting_ad_inspector = 0x7f0a0449;

	public static final int setting_app_widget = 0x7f0a044a;

	public static final int setting_auto_stt = 0x7f0a044b;

	public static final int setting_automatic_gain = 0x7f0a044c;

	public static final int setting_call_in = 0x7f0a044d;

	public static final int setting_cloud_sync = 0x7f0a044e;

	public static final int setting_cloud_sync_block = 0x7f0a044f;

	public static final int setting_cloud_sync_provider = 0x7f0a0450;

	public static final int setting_equalizer = 0x7f0a0451;

	public static final int setting_facebook = 0x7f0a0452;

	public static final int setting_feedback = 0x7f0a0453;

	public static final int setting_internal_record = 0x7f0a0454;

	public static final int setting_language_model = 0x7f0a0455;

	public static final int setting_lock_screen = 0x7f0a0456;

	public static final int setting_media_gallery = 0x7f0a0457;

	public static final int setting_mic_source = 0x7f0a0458;

	public static final int setting_migration_data = 0x7f0a0459;

	public static final int setting_more_app = 0x7f0a045a;

	public static final int setting_noise_suppressor = 0x7f0a045b;

	public static final int setting_out_format = 0x7f0a045c;

	public static final int setting_permission_vp = 0x7f0a045d;

	public static final int setting_power_low = 0x7f0a045e;

	public static final int setting_professional = 0x7f0a045f;

	public static final int setting_qq_group = 0x7f0a0460;

	public static final int setting_rate_us = 0x7f0a0461;

	public static final int setting_recorder_quality = 0x7f0a0462;

	public static final int setting_recorder_rename = 0x7f0a0463;

	public static final int setting_remove_ads = 0x7f0a0464;

	public static final int setting_save_path = 0x7f0a0465;

	public static final int setting_share_app = 0x7f0a0466;

	public static final int setting_sound_effect = 0x7f0a0467;

	public static final int setting_stt_packet = 0x7f0a0468;

	public static final int setting_trans_box = 0x7f0a0469;

	public static final int setting_version = 0x7f0a046a;

	public static final int setting_voice_change = 0x7f0a046b;

	public static final int settings_about_us = 0x7f0a046c;

	public static final int settings_bill_list = 0x7f0a046d;

	public static final int settings_faq = 0x7f0a046e;

	public static final int settings_language = 0x7f0a046f;

	public static final int settings_privacy = 0x7f0a0470;

	public static final int settings_remove_account = 0x7f0a0471;

	public static final int settings_terms = 0x7f0a0472;

	public static final int settings_theme = 0x7f0a0473;

	public static final int settings_translate = 0x7f0a0474;

	public static final int shape_id = 0x7f0a0475;

	public static final int shareClose = 0x7f0a0476;

	public static final int shareSubtitle = 0x7f0a0477;

	public static final int shareTaskAppRecycler = 0x7f0a0478;

	public static final int shareToBtn = 0x7f0a0479;

	public static final int sharedValueSet = 0x7f0a047a;

	public static final int sharedValueUnset = 0x7f0a047b;

	public static final int shortcut = 0x7f0a047c;

	public static final int showCustom = 0x7f0a047d;

	public static final int showHome = 0x7f0a047e;

	public static final int showTitle = 0x7f0a047f;

	public static final int show_mrec_button = 0x7f0a0480;

	public static final int show_native_button = 0x7f0a0481;

	public static final int simple = 0x7f0a0482;

	public static final int sin = 0x7f0a0483;

	public static final int skipCollapsed = 0x7f0a0484;

	public static final int skipped = 0x7f0a0485;

	public static final int slide = 0x7f0a0486;

	public static final int slider_item = 0x7f0a0487;

	public static final int snackbar_action = 0x7f0a0488;

	public static final int snackbar_text = 0x7f0a0489;

	public static final int snap = 0x7f0a048a;

	public static final int snapMargins = 0x7f0a048b;

	public static final int software = 0x7f0a048c;

	public static final int sound_name = 0x7f0a048d;

	public static final int south = 0x7f0a048e;

	public static final int space_around = 0x7f0a048f;

	public static final int space_between = 0x7f0a0490;

	public static final int space_evenly = 0x7f0a0491;

	public static final int spacer = 0x7f0a0492;

	public static final int speakerCheckBox = 0x7f0a0493;

	public static final int speakerGroup = 0x7f0a0494;

	public static final int speakerGroupProgressbar = 0x7f0a0495;

	public static final int speakerGroupText = 0x7f0a0496;

	public static final int speakerIcon = 0x7f0a0497;

	public static final int speakerName = 0x7f0a0498;

	public static final int speakerOnBadge = 0x7f0a0499;

	public static final int speakerPill = 0x7f0a049a;

	public static final int speakerSpeakingDot = 0x7f0a049b;

	public static final int speakerSwitch = 0x7f0a049c;

	public static final int speakerView = 0x7f0a049d;

	public static final int speaker_voice_list = 0x7f0a049e;

	public static final int speakingIcon = 0x7f0a049f;

	public static final int special_effects_controller_view_tag = 0x7f0a04a0;

	public static final int spherical_gl_surface_view = 0x7f0a04a1;

	public static final int splashAdGroup = 0x7f0a04a2;

	public static final int splashGroup = 0x7f0a04a3;

	public static final int spline = 0x7f0a04a4;

	public static final int splitText = 0x7f0a04a5;

	public static final int split_action_bar = 0x7f0a04a6;

	public static final int spread = 0x7f0a04a7;

	public static final int spread_inside = 0x7f0a04a8;

	public static final int spring = 0x7f0a04a9;

	public static final int square = 0x7f0a04aa;

	public static final int src_atop = 0x7f0a04ab;

	public static final int src_in = 0x7f0a04ac;

	public static final int src_over = 0x7f0a04ad;

	public static final int standard = 0x7f0a04ae;

	public static final int start = 0x7f0a04af;

	public static final int startHorizontal = 0x7f0a04b0;

	public static final int startToEnd = 0x7f0a04b1;

	public static final int startVertical = 0x7f0a04b2;

	public static final int stateText = 0x7f0a04b3;

	public static final int state_view = 0x7f0a04b4;

	public static final int staticLayout = 0x7f0a04b5;

	public static final int staticPostLayout = 0x7f0a04b6;

	public static final int status_bar_latest_event_content = 0x7f0a04b7;

	public static final int status_textview = 0x7f0a04b8;

	public static final int stop = 0x7f0a04b9;

	public static final int stretch = 0x7f0a04ba;

	public static final int sttFailIcon = 0x7f0a04bb;

	public static final int sttTextView = 0x7f0a04bc;

	public static final int subjectText = 0x7f0a04bd;

	public static final int submenuarrow = 0x7f0a04be;

	public static final int submit_area = 0x7f0a04bf;

	public static final int subscriptions_group = 0x7f0a04c0;

	public static final int suffixRow1 = 0x7f0a04c1;

	public static final int suffixRow2 = 0x7f0a04c2;

	public static final int suffixText = 0x7f0a04c3;

	public static final int summaryBtn = 0x7f0a04c4;

	public static final int summaryEmptyView = 0x7f0a04c5;

	public static final int summaryFailedView = 0x7f0a04c6;

	public static final int summaryGenerateBtn = 0x7f0a04c7;

	public static final int summaryLanguageName = 0x7f0a04c8;

	public static final int summaryLanguageRow = 0x7f0a04c9;

	public static final int summaryLoadingView = 0x7f0a04ca;

	public static final int summaryProcessingView = 0x7f0a04cb;

	public static final int summaryRetryBtn = 0x7f0a04cc;

	public static final int summaryStatusText = 0x7f0a04cd;

	public static final int summaryTemplatesView = 0x7f0a04ce;

	public static final int supportScrollUp = 0x7f0a04cf;

	public static final int surface_view = 0x7f0a04d0;

	public static final int sv_tag_container = 0x7f0a04d1;

	public static final int switchBtn = 0x7f0a04d2;

	public static final int tabLayout = 0x7f0a04d3;

	public static final int tabMode = 0x7f0a04d4;

	public static final int tableLayout = 0x7f0a04d5;

	public static final int tag_accessibility_actions = 0x7f0a04d6;

	public static final int tag_accessibility_clickable_spans = 0x7f0a04d7;

	public static final int tag_accessibility_heading = 0x7f0a04d8;

	public static final int tag_accessibility_pane_title = 0x7f0a04d9;

	public static final int tag_click_view = 0x7f0a04da;

	public static final int tag_on_apply_window_listener = 0x7f0a04db;

	public static final int tag_on_receive_content_listener = 0x7f0a04dc;

	public static final int tag_on_receive_content_mime_types = 0x7f0a04dd;

	public static final int tag_screen_reader_focusable = 0x7f0a04de;

	public static final int tag_state_description = 0x7f0a04df;

	public static final int tag_transition_group = 0x7f0a04e0;

	public static final int tag_unhandled_key_event_manager = 0x7f0a04e1;

	public static final int tag_unhandled_key_listeners = 0x7f0a04e2;

	public static final int tag_window_insets_animation_callback = 0x7f0a04e3;

	public static final int templateCard = 0x7f0a04e4;

	public static final int templateDot = 0x7f0a04e5;

	public static final int templateIntro = 0x7f0a04e6;

	public static final int templatePreviewBtn = 0x7f0a04e7;

	public static final int templateTitle = 0x7f0a04e8;

	public static final int text = 0x7f0a04e9;

	public static final int text2 = 0x7f0a04ea;

	public static final int textCheckBox = 0x7f0a04eb;

	public static final int textEnd = 0x7f0a04ec;

	public static final int textSeekBar = 0x7f0a04ed;

	public static final int textSpacerNoButtons = 0x7f0a04ee;

	public static final int textSpacerNoTitle = 0x7f0a04ef;

	public static final int textStart = 0x7f0a04f0;

	public static final int textTop = 0x7f0a04f1;

	public static final int textView = 0x7f0a04f2;

	public static final int text_input_end_icon = 0x7f0a04f3;

	public static final int text_input_error_icon = 0x7f0a04f4;

	public static final int text_input_start_icon = 0x7f0a04f5;

	public static final int text_rv = 0x7f0a04f6;

	public static final int textinput_counter = 0x7f0a04f7;

	public static final int textinput_error = 0x7f0a04f8;

	public static final int textinput_helper_text = 0x7f0a04f9;

	public static final int textinput_placeholder = 0x7f0a04fa;

	public static final int textinput_prefix_text = 0x7f0a04fb;

	public static final int textinput_suffix_text = 0x7f0a04fc;

	public static final int texture_view = 0x7f0a04fd;

	public static final int themeBannerBg = 0x7f0a04fe;

	public static final int themeBannerGroup = 0x7f0a04ff;

	/**
	 * themeBannerTv0 and themeBannerTv1 are adjacent, 0x7f0a0500 and 0x7f0a0501, for the same
	 * single-digit reason noted above.
	 */
	public static final int themeBannerTv0 = 0x7f0a0500;

	public static final int themeBannerTv1 = 0x7f0a0501;

	public static final int time = 0x7f0a0502;

	public static final int timePicker = 0x7f0a0503;

	public static final int timeView = 0x7f0a0504;

	public static final int title = 0x7f0a0505;

	public static final int titleBar = 0x7f0a0506;

	public static final int titleDividerNoCustom = 0x7f0a0507;

	public static final int titleText = 0x7f0a0508;

	public static final int titleView = 0x7f0a0509;

	public static final int title_template = 0x7f0a050a;

	public static final int toBottomView = 0x7f0a050b;

	public static final int toSttBtn = 0x7f0a050c;

	public static final int toggle = 0x7f0a050d;

	public static final int toolbar = 0x7f0a050e;

	public static final int toolbarGroup = 0x7f0a050f;

	public static final int top = 0x7f0a0510;

	public static final int topPanel = 0x7f0a0511;

	public static final int topPayBtn = 0x7f0a0512;

	public static final int touchStatusImg = 0x7f0a0513;

	public static final int touch_outside = 0x7f0a0514;

	public static final int touch_time = 0x7f0a0515;

	public static final int touch_view = 0x7f0a0516;

	public static final int transitionToEnd = 0x7f0a0517;

	public static final int transitionToStart = 0x7f0a0518;

	public static final int transition_clip = 0x7f0a0519;

	public static final int transition_current_scene = 0x7f0a051a;

	public static final int transition_image_transform = 0x7f0a051b;

	public static final int transition_layout_save = 0x7f0a051c;

	public static final int transition_pause_alpha = 0x7f0a051d;

	public static final int transition_position = 0x7f0a051e;

	public static final int transition_scene_layoutid_cache = 0x7f0a051f;

	public static final int transition_transform = 0x7f0a0520;

	public static final int translateByLogo = 0x7f0a0521;

	public static final int translateChangeView = 0x7f0a0522;

	public static final int translateCloseView = 0x7f0a0523;

	public static final int translateOpenGroupView = 0x7f0a0524;

	public static final int translateOpenView = 0x7f0a0525;

	public static final int translateProgressView = 0x7f0a0526;

	public static final int translateStateView = 0x7f0a0527;

	public static final int trashDurationDesc = 0x7f0a0528;

	public static final int triangle = 0x7f0a0529;

	public static final int tv = 0x7f0a052a;

	/**
	 * tv_0, tv_1 and tv_2 run from 0x7f0a052b to 0x7f0a052d. tv_cancel follows because letters
	 * sort after digits.
	 */
	public static final int tv_0 = 0x7f0a052b;

	public static final int tv_1 = 0x7f0a052c;

	public static final int tv_2 = 0x7f0a052d;

	public static final int tv_cancel = 0x7f0a052e;

	public static final int tv_cancel_any = 0x7f0a052f;

	public static final int tv_current_product_desc = 0x7f0a0530;

	public static final int tv_date = 0x7f0a0531;

	public static final int tv_deduction_time = 0x7f0a0532;

	public static final int tv_desc = 0x7f0a0533;

	public static final int tv_device_name = 0x7f0a0534;

	public static final int tv_device_title = 0x7f0a0535;

	public static final int tv_dialog_title = 0x7f0a0536;

	public static final int tv_duration = 0x7f0a0537;

	public static final int tv_error_msg = 0x7f0a0538;

	public static final int tv_expire_date_title = 0x7f0a0539;

	public static final int tv_forgot = 0x7f0a053a;

	public static final int tv_format = 0x7f0a053b;

	public static final int tv_free_use = 0x7f0a053c;

	public static final int tv_give_away = 0x7f0a053d;

	public static final int tv_group_name = 0x7f0a053e;

	public static final int tv_highlight_1 = 0x7f0a053f;

	public static final int tv_highlight_2 = 0x7f0a0540;

	public static final int tv_highlight_3 = 0x7f0a0541;

	public static final int tv_info = 0x7f0a0542;

	public static final int tv_item_title = 0x7f0a0543;

	public static final int tv_item_value = 0x7f0a0544;

	/**
	 * tv_key0 through tv_key2 are consecutive at 0x7f0a0545 to 0x7f0a0547. They still need to be
	 * referenced by name, since adding any name that sorts before them shifts all three.
	 */
	public static final int tv_key0 = 0x7f0a0545;

	public static final int tv_key1 = 0x7f0a0546;

	public static final int tv_key2 = 0x7f0a0547;

	public static final int tv_language = 0x7f0a0548;

	public static final int tv_message = 0x7f0a0549;

	public static final int tv_mime_type = 0x7f0a054a;

	public static final int tv_mode_channels = 0x7f0a054b;

	public static final int tv_mode_desc = 0x7f0a054c;

	public static final int tv_mode_title = 0x7f0a054d;

	public static final int tv_more = 0x7f0a054e;

	public static final int tv_msg = 0x7f0a054f;

	public static final int tv_my_subs = 0x7f0a0550;

	public static final int tv_name = 0x7f0a0551;

	public static final int tv_next = 0x7f0a0552;

	public static final int tv_number = 0x7f0a0553;

	/**
	 * tv_number_0 through tv_number_9 occupy 0x7f0a0554 to 0x7f0a055d in numeric order only
	 * because every suffix is one digit. Adding a tv_number_10 would place it between _1 and _2
	 * and move _2 through _9 up by one.
	 */
	public static final int tv_number_0 = 0x7f0a0554;

	public static final int tv_number_1 = 0x7f0a0555;

	public static final int tv_number_2 = 0x7f0a0556;

	public static final int tv_number_3 = 0x7f0a0557;

	public static final int tv_number_4 = 0x7f0a0558;

	public static final int tv_number_5 = 0x7f0a0559;

	public static final int tv_number_6 = 0x7f0a055a;

	public static final int tv_number_7 = 0x7f0a055b;

	public static final int tv_number_8 = 0x7f0a055c;

	public static final int tv_number_9 = 0x7f0a055d;

	public static final int tv_option_tip = 0x7f0a055e;

	public static final int tv_pay_desc = 0x7f0a055f;

	public static final int tv_permission_title = 0x7f0a0560;

	public static final int tv_play_current = 0x7f0a0561;

	public static final int tv_play_duration = 0x7f0a0562;

	public static final int tv_points = 0x7f0a0563;

	public static final int tv_price = 0x7f0a0564;

	public static final int tv_privacy_policy = 0x7f0a0565;

	public static final int tv_pro_desc = 0x7f0a0566;

	public static final int tv_pro_title = 0x7f0a0567;

	public static final int tv_product_title = 0x7f0a0568;

	public static final int tv_progress = 0x7f0a0569;

	public static final int tv_provider_name = 0x7f0a056a;

	public static final int tv_remaining_time = 0x7f0a056b;

	public static final int tv_remaining_title = 0x7f0a056c;

	public static final int tv_request_permission = 0x7f0a056d;

	public static final int tv_retry = 0x7f0a056e;

	public static final int tv_select_tag = 0x7f0a056f;

	public static final int tv_set_password = 0x7f0a0570;

	public static final int tv_set_protection = 0x7f0a0571;

	public static final int tv_size = 0x7f0a0572;

	public static final int tv_source = 0x7f0a0573;

	public static final int tv_source_title = 0x7f0a0574;

	public static final int tv_speed = 0x7f0a0575;

	/**
	 * tv_speed_0 through tv_speed_4 are consecutive at 0x7f0a0576 to 0x7f0a057a. The same
	 * single-digit caveat applies as for tv_number_.
	 */
	public static final int tv_speed_0 = 0x7f0a0576;

	public static final int tv_speed_1 = 0x7f0a0577;

	public static final int tv_speed_2 = 0x7f0a0578;

	public static final int tv_speed_3 = 0x7f0a0579;

	public static final int tv_speed_4 = 0x7f0a057a;

	public static final int tv_status = 0x7f0a057b;

	public static final int tv_subs_expire_date = 0x7f0a057c;

	public static final int tv_suffix = 0x7f0a057d;

	public static final int tv_sure = 0x7f0a057e;

	public static final int tv_surplus = 0x7f0a057f;

	public static final int tv_tag = 0x7f0a0580;

	public static final int tv_terms_of_service = 0x7f0a0581;

	public static final int tv_time = 0x7f0a0582;

	public static final int tv_title = 0x7f0a0583;

	public static final int tv_undo = 0x7f0a0584;

	public static final int tv_unit = 0x7f0a0585;

	public static final int tv_value = 0x7f0a0586;

	public static final int tv_version = 0x7f0a0587;

	public static final int tv_volume = 0x7f0a0588;

	public static final int tv_widget_title = 0x7f0a0589;

	public static final int tv_your_privilege = 0x7f0a058a;

	public static final int txtManifest = 0x7f0a058b;

	public static final int txtManifestLabel = 0x7f0a058c;

	public static final int txtPackageLabel = 0x7f0a058d;

	public static final int txtPackageName = 0x7f0a058e;

	public static final int txtRedirect = 0x7f0a058f;

	public static final int txtRedirectLabel = 0x7f0a0590;

	public static final int txtSignature = 0x7f0a0591;

	public static final int txtSignatureLabel = 0x7f0a0592;

	public static final int txtTitle = 0x7f0a0593;

	public static final int unchecked = 0x7f0a0594;

	public static final int uniform = 0x7f0a0595;

	public static final int unlabeled = 0x7f0a0596;

	public static final int unpressed = 0x7f0a0597;

	public static final int up = 0x7f0a0598;

	public static final int useLogo = 0x7f0a0599;

	public static final int useTemplateBtn = 0x7f0a059a;

	/**
	 * v_close sorts before vertical_guideline because '_' is below 'e'. A one-letter prefix plus
	 * an underscore therefore lands ahead of longer words that share the letter.
	 */
	public static final int v_close = 0x7f0a059b;

	public static final int vertical_guideline = 0x7f0a059c;

	public static final int vertical_only = 0x7f0a059d;

	public static final int videoControllerLayout = 0x7f0a059e;

	public static final int videoCurTime = 0x7f0a059f;

	public static final int videoCutView = 0x7f0a05a0;

	public static final int videoPauseBtn = 0x7f0a05a1;

	public static final int videoPauseImg = 0x7f0a05a2;

	public static final int videoPlayImg = 0x7f0a05a3;

	public static final int videoSeekBar = 0x7f0a05a4;

	public static final int videoTotalTime = 0x7f0a05a5;

	public static final int video_decoder_gl_surface_view = 0x7f0a05a6;

	public static final int viewBox = 0x7f0a05a7;

	public static final int viewPager = 0x7f0a05a8;

	/**
	 * viewStub, viewStubEmpty, viewStubPermission and viewStub_empty are four distinct ids,
	 * 0x7f0a05a9 to 0x7f0a05ac. viewStubEmpty and viewStub_empty are easy to confuse but never
	 * match each other.
	 */
	public static final int viewStub = 0x7f0a05a9;

	public static final int viewStubEmpty = 0x7f0a05aa;

	public static final int viewStubPermission = 0x7f0a05ab;

	public static final int viewStub_empty = 0x7f0a05ac;

	public static final int view_offset_helper = 0x7f0a05ad;

	public static final int view_transition = 0x7f0a05ae;

	public static final int view_tree_lifecycle_owner = 0x7f0a05af;

	public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a05b0;

	public static final int view_tree_saved_state_registry_owner = 0x7f0a05b1;

	public static final int view_tree_view_model_store_owner = 0x7f0a05b2;

	public static final int visible = 0x7f0a05b3;

	public static final int visible_removing_fragment_view_tag = 0x7f0a05b4;

	public static final int voice_change_param_pitch = 0x7f0a05b5;

	public static final int voice_change_param_rate = 0x7f0a05b6;

	public static final int voice_change_param_tempo = 0x7f0a05b7;

	public static final int voice_change_recommended = 0x7f0a05b8;

	public static final int volumeIcon = 0x7f0a05b9;

	public static final int vs_net_error = 0x7f0a05ba;

	public static final int vs_package = 0x7f0a05bb;

	public static final int vsb = 0x7f0a05bc;

	public static final int wbv = 0x7f0a05bd;

	public static final int west = 0x7f0a05be;

	public static final int when_playing = 0x7f0a05bf;

	public static final int wide = 0x7f0a05c0;

	public static final int widget_app_icon = 0x7f0a05c1;

	public static final int widget_btn_done = 0x7f0a05c2;

	public static final int widget_btn_mark = 0x7f0a05c3;

	public static final int widget_btn_record = 0x7f0a05c4;

	public static final int widget_duration = 0x7f0a05c5;

	public static final int widget_recorder_root = 0x7f0a05c6;

	public static final int withSwitch = 0x7f0a05c7;

	public static final int withText = 0x7f0a05c8;

	public static final int with_icon = 0x7f0a05c9;

	public static final int withinBounds = 0x7f0a05ca;

	public static final int wrap = 0x7f0a05cb;

	public static final int wrap_content = 0x7f0a05cc;

	public static final int wrap_content_constrained = 0x7f0a05cd;

	public static final int wrap_reverse = 0x7f0a05ce;

	public static final int x_left = 0x7f0a05cf;

	public static final int x_right = 0x7f0a05d0;

	public static final int yubikit_prompt_cancel_btn = 0x7f0a05d1;

	public static final int yubikit_prompt_enable_nfc_btn = 0x7f0a05d2;

	public static final int yubikit_prompt_help_text_view = 0x7f0a05d3;

	public static final int yubikit_prompt_title = 0x7f0a05d4;

	/**
	 * zoom is the last field at 0x7f0a05d5. Its low part, 0x5d5 or 1493, equals the count of
	 * constants before it, since the class declares 1494 constants starting from 0x7f0a0000.
	 */
	public static final int zoom = 0x7f0a05d5;

	/**
	 * The private constructor, together with the final class, keeps anything from creating or
	 * subclassing an instance. The class is reached only through its static fields.
	 */
	private R$id() {}
}
