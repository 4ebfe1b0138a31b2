package com.open.ad;

public final class R {
  private R() {}

  public static final class anim {
    public static final int c_poly_download_confirm_dialog_slide_right_in = 2130772010;

    public static final int c_poly_download_confirm_dialog_slide_up = 2130772011;

    private anim() {}
  }

  public static final class attr {
    public static final int y_countdownTime = 2130969632;

    public static final int y_progressTextColor = 2130969633;

    public static final int y_progressTextSize = 2130969634;

    public static final int y_ringColor = 2130969635;

    public static final int y_ringWidth = 2130969636;

    private attr() {}
  }

  public static final class color {
    public static final int app_black = 2131099687;

    public static final int app_image = 2131099688;

    public static final int app_main = 2131099689;

    public static final int app_video = 2131099690;

    public static final int black = 2131099704;

    public static final int c_feed_color_accent = 2131099760;

    public static final int c_shake_text_color = 2131099761;

    public static final int purple_200 = 2131100063;

    public static final int purple_500 = 2131100064;

    public static final int purple_700 = 2131100065;

    public static final int teal_200 = 2131100111;

    public static final int teal_700 = 2131100112;

    public static final int white = 2131100187;

    private color() {}
  }

  public static final class dimen {
    public static final int jz_start_button_w_h_fullscreen = 2131165387;

    public static final int jz_start_button_w_h_normal = 2131165388;

    private dimen() {}
  }

  public static final class drawable {
    public static final int adx_feed_border_download_btn = 2131231217;

    public static final int bga_banner_point_disabled = 2131231376;

    public static final int bga_banner_point_enabled = 2131231377;

    public static final int bga_banner_selector_point_hollow = 2131231378;

    public static final int bga_banner_selector_point_solid = 2131231379;

    public static final int c_ec_landing_page_close = 2131231413;

    public static final int c_ec_loading_page_progress_drawable = 2131231414;

    public static final int c_feed_border_download_btn = 2131231415;

    public static final int c_feed_group_image_ad_bg = 2131231416;

    public static final int c_ifly_video_skip = 2131231417;

    public static final int c_poly_ad_tag = 2131231418;

    public static final int c_poly_ad_tag2 = 2131231419;

    public static final int c_poly_ad_tag3 = 2131231420;

    public static final int c_poly_banner_close = 2131231421;

    public static final int c_poly_download_confirm_background_confirm = 2131231422;

    public static final int c_poly_download_confirm_background_landscape = 2131231423;

    public static final int c_poly_download_confirm_background_portrait = 2131231424;

    public static final int c_poly_hw_native_ad_flag_rounded_corners_shape = 2131231425;

    public static final int c_poly_hw_native_button_rounded_corners_shape = 2131231426;

    public static final int c_poly_ic_download_confirm_close = 2131231427;

    public static final int c_poly_native_interstitial_check_detail = 2131231428;

    public static final int c_poly_native_interstitial_check_detail2 = 2131231429;

    public static final int c_poly_native_interstitial_close = 2131231430;

    public static final int c_poly_native_interstitial_download = 2131231431;

    public static final int c_poly_native_interstitial_download2 = 2131231432;

    public static final int c_poly_shape_13dp_corners = 2131231433;

    public static final int c_union_adicon = 2131231434;

    public static final int c_union_adicon2 = 2131231435;

    public static final int c_union_banner_back = 2131231436;

    public static final int c_union_banner_close2 = 2131231437;

    public static final int c_union_close = 2131231438;

    public static final int c_union_close_2 = 2131231439;

    public static final int c_union_cp_ad_txt = 2131231440;

    public static final int c_union_cp_ad_txt2 = 2131231441;

    public static final int c_union_cp_click_down = 2131231442;

    public static final int c_union_cp_click_lp = 2131231443;

    public static final int c_union_cp_close = 2131231444;

    public static final int c_union_cp_close_banner = 2131231445;

    public static final int c_union_down_action_1 = 2131231446;

    public static final int c_union_down_action_2 = 2131231447;

    public static final int c_union_download = 2131231448;

    public static final int c_union_end_page_close = 2131231449;

    public static final int c_union_ic_lp_title_close = 2131231450;

    public static final int c_union_icon_cancel = 2131231451;

    public static final int c_union_list_replay = 2131231452;

    public static final int c_union_list_video_btnback = 2131231453;

    public static final int c_union_list_voice_off = 2131231454;

    public static final int c_union_list_voice_on = 2131231455;

    public static final int c_union_lp_close_btn = 2131231456;

    public static final int c_union_play_video = 2131231457;

    public static final int c_union_sound_off = 2131231458;

    public static final int c_union_sound_on = 2131231459;

    public static final int c_union_video_down = 2131231460;

    public static final int c_union_video_lp = 2131231461;

    public static final int c_union_video_sound_off = 2131231462;

    public static final int c_union_video_sound_on = 2131231463;

    public static final int c_union_xx_off = 2131231464;

    public static final int c_union_xx_on = 2131231465;

    public static final int jz_back_normal = 2131231884;

    public static final int jz_back_pressed = 2131231885;

    public static final int jz_back_tiny_normal = 2131231886;

    public static final int jz_back_tiny_pressed = 2131231887;

    public static final int jz_battery_level_10 = 2131231888;

    public static final int jz_click_back_selector = 2131231889;

    public static final int jz_close_volume = 2131231890;

    public static final int jz_enlarge = 2131231891;

    public static final int jz_loading_bg = 2131231892;

    public static final int jz_pause_normal = 2131231893;

    public static final int jz_pause_pressed = 2131231894;

    public static final int jz_play_normal = 2131231895;

    public static final int jz_play_pressed = 2131231896;

    public static final int jz_restart_normal = 2131231897;

    public static final int jz_restart_pressed = 2131231898;

    public static final int jz_share_normal = 2131231899;

    public static final int jz_share_pressed = 2131231900;

    private drawable() {}
  }

  public static final class id {
    public static final int banner_indicatorId = 2131296384;

    public static final int btn_complete = 2131296454;

    public static final int c_native_ad_layout = 2131296512;

    public static final int c_native_close = 2131296513;

    public static final int c_native_down_layout = 2131296514;

    public static final int c_poly_ad = 2131296515;

    public static final int c_poly_click_bt = 2131296516;

    public static final int c_poly_close_iv = 2131296517;

    public static final int c_poly_desc_tv = 2131296518;

    public static final int c_poly_download_confirm_close = 2131296519;

    public static final int c_poly_download_confirm_confirm = 2131296520;

    public static final int c_poly_download_confirm_content = 2131296521;

    public static final int c_poly_download_confirm_holder = 2131296522;

    public static final int c_poly_download_confirm_progress_bar = 2131296523;

    public static final int c_poly_download_confirm_reload_button = 2131296524;

    public static final int c_poly_download_confirm_root = 2131296525;

    public static final int c_poly_logo_iv = 2131296526;

    public static final int c_poly_main_container = 2131296527;

    public static final int c_poly_main_iv = 2131296528;

    public static final int c_poly_time_tv = 2131296529;

    public static final int c_poly_title_container = 2131296530;

    public static final int c_poly_title_tv = 2131296531;

    public static final int c_poly_tt_dislike_item_title = 2131296532;

    public static final int cloud_view_web = 2131296617;

    public static final int feed_item_title = 2131296780;

    public static final int icon = 2131296932;

    public static final int ifly_reward_close = 2131296947;

    public static final int ifly_reward_detail = 2131296948;

    public static final int ifly_reward_skip = 2131296949;

    public static final int ifly_reward_video = 2131296950;

    public static final int ifly_reward_video_cover = 2131296951;

    public static final int imgContainer = 2131296972;

    public static final int img_dismiss = 2131296983;

    public static final int linear_layout_buttons = 2131297794;

    public static final int native_big_img_desc = 2131297946;

    public static final int native_big_img_down_btn = 2131297947;

    public static final int native_big_img_down_name = 2131297948;

    public static final int native_big_img_pic = 2131297949;

    public static final int native_big_img_pic_layout = 2131297950;

    public static final int native_big_img_shake_layout = 2131297951;

    public static final int native_big_img_title = 2131297952;

    public static final int native_down_developer = 2131297953;

    public static final int native_down_intro = 2131297954;

    public static final int native_down_permission = 2131297955;

    public static final int native_down_privacy = 2131297956;

    public static final int native_down_version = 2131297957;

    public static final int native_shake_img = 2131297958;

    public static final int native_shake_layout = 2131297959;

    public static final int native_small_img_desc = 2131297960;

    public static final int native_small_img_down_btn = 2131297961;

    public static final int native_small_img_down_name = 2131297962;

    public static final int native_small_img_pic = 2131297963;

    public static final int native_small_img_title = 2131297964;

    public static final int native_text_desc = 2131297965;

    public static final int native_text_down_btn = 2131297966;

    public static final int native_text_title = 2131297967;

    public static final int native_tri_img_desc = 2131297968;

    public static final int native_tri_img_down_btn = 2131297969;

    public static final int native_tri_img_down_icon = 2131297970;

    public static final int native_tri_img_down_name = 2131297971;

    public static final int native_tri_img_pic_1 = 2131297972;

    public static final int native_tri_img_pic_2 = 2131297973;

    public static final int native_tri_img_pic_3 = 2131297974;

    public static final int native_tri_img_pic_layout = 2131297975;

    public static final int native_tri_img_title = 2131297976;

    public static final int native_video_cover = 2131297977;

    public static final int native_video_desc = 2131297978;

    public static final int native_video_down_btn = 2131297979;

    public static final int native_video_root_view = 2131297980;

    public static final int native_video_title = 2131297981;

    public static final int relative_layout = 2131298148;

    public static final int tv_desc1 = 2131298551;

    public static final int tv_desc2 = 2131298552;

    public static final int tv_download_complete = 2131298557;

    public static final int tv_function = 2131298570;

    public static final int tv_name = 2131298606;

    public static final int tv_permissions = 2131298625;

    public static final int tv_privacy = 2131298632;

    public static final int tv_title = 2131298676;

    public static final int web_back = 2131298821;

    private id() {}
  }

  public static final class layout {
    public static final int c_activity_web_view = 2131492988;

    public static final int c_ifly_download_bottom_sheet = 2131492989;

    public static final int c_ifly_reward_video = 2131492990;

    public static final int c_native_big_img_ad = 2131492991;

    public static final int c_native_down_layout = 2131492992;

    public static final int c_native_small_img_ad = 2131492993;

    public static final int c_native_text_ad = 2131492994;

    public static final int c_native_tri_img_ad = 2131492995;

    public static final int c_native_video_ad = 2131492996;

    public static final int c_poly_gdt_download_confirm_dialog = 2131492997;

    public static final int c_poly_native_interstial_ad_express = 2131492998;

    public static final int c_poly_native_interstial_ad_type0 = 2131492999;

    public static final int c_poly_native_interstial_ad_type1 = 2131493000;

    public static final int c_poly_native_interstial_ad_type2 = 2131493001;

    public static final int c_poly_native_interstial_ad_type3 = 2131493002;

    public static final int c_poly_native_interstial_ad_type4 = 2131493003;

    public static final int c_poly_native_interstial_ad_type5 = 2131493004;

    public static final int c_poly_tt_dislike_dialog_item_layout = 2131493005;

    public static final int permissions_list_item = 2131493608;

    private layout() {}
  }

  public static final class mipmap {
    public static final int c_icon_shake = 2131623965;

    public static final int c_icon_shake_dark = 2131623966;

    public static final int close = 2131623968;

    public static final int icon_ad_res_gray = 2131624124;

    public static final int icon_ad_res_white = 2131624125;

    private mipmap() {}
  }

  public static final class string {
    public static final int c_shake_text = 2131755104;

    public static final int click_to_restart = 2131755124;

    public static final int no_url = 2131755798;

    public static final int replay = 2131755919;

    public static final int tips_not_wifi = 2131756017;

    public static final int tips_not_wifi_cancel = 2131756018;

    public static final int tips_not_wifi_confirm = 2131756019;

    public static final int video_loading_failed = 2131756122;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 2131820558;

    public static final int AppTheme_NoActionBar = 2131820559;

    public static final int CPolyGDTDownloadConfirmDialogAnimationRight = 2131820756;

    public static final int CPolyGDTDownloadConfirmDialogAnimationUp = 2131820757;

    public static final int CPolyGDTDownloadConfirmDialogFullScreen = 2131820758;

    public static final int CPolyTTBannerDisLikeDialogStyle = 2131820759;

    public static final int CloooudPolyGDTDownloadConfirmDialogAnimationUp = 2131820764;

    public static final int jz_popup_toast_anim = 2131821171;

    public static final int jz_style_dialog_progress = 2131821172;

    private style() {}
  }

  public static final class styleable {
    public static final int Y_CountDownView_y_countdownTime = 0;

    public static final int Y_CountDownView_y_progressTextColor = 1;

    public static final int Y_CountDownView_y_progressTextSize = 2;

    public static final int Y_CountDownView_y_ringColor = 3;

    public static final int Y_CountDownView_y_ringWidth = 4;

    public static final int[] Y_CountDownView = {
      2130969632, 2130969633, 2130969634, 2130969635, 2130969636
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int bd_file_paths = 2131951616;

    public static final int c_file_path = 2131951617;

    public static final int file_path = 2131951618;

    public static final int gdt_file_path = 2131951621;

    public static final int ifly_file_path = 2131951622;

    public static final int pangle_file_paths = 2131951625;

    private xml() {}
  }
}
