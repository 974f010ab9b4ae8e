package com.lorrovik.tv30nama;

/**
 * Packaging class for module's R class.
 */
public final class R {
  private R() {}

  /**
   * Packaging class for module's R class.
   */
  public static final class color {
    public static final int background = 2131034114;

    public static final int black = 2131034115;

    public static final int color_bg_1 = 2131034116;

    public static final int color_bg_10 = 2131034117;

    public static final int color_bg_11 = 2131034118;

    public static final int color_bg_12 = 2131034119;

    public static final int color_bg_13 = 2131034120;

    public static final int color_bg_2 = 2131034121;

    public static final int color_bg_3 = 2131034122;

    public static final int color_bg_4 = 2131034123;

    public static final int color_bg_5 = 2131034124;

    public static final int color_bg_6 = 2131034125;

    public static final int color_bg_7 = 2131034126;

    public static final int color_bg_8 = 2131034127;

    public static final int color_bg_9 = 2131034128;

    public static final int color_bg_primary_100 = 2131034129;

    public static final int color_bg_primary_200 = 2131034130;

    public static final int color_bg_primary_300 = 2131034131;

    public static final int color_bg_primary_400 = 2131034132;

    public static final int color_bg_primary_50 = 2131034133;

    public static final int color_bg_primary_500 = 2131034134;

    public static final int color_bg_primary_600 = 2131034135;

    public static final int color_bg_primary_700 = 2131034136;

    public static final int color_bg_primary_800 = 2131034137;

    public static final int color_bg_primary_900 = 2131034138;

    public static final int color_bg_secondary_100 = 2131034139;

    public static final int color_bg_secondary_200 = 2131034140;

    public static final int color_bg_secondary_300 = 2131034141;

    public static final int color_bg_secondary_400 = 2131034142;

    public static final int color_bg_secondary_50 = 2131034143;

    public static final int color_bg_secondary_500 = 2131034144;

    public static final int color_bg_secondary_600 = 2131034145;

    public static final int color_bg_secondary_700 = 2131034146;

    public static final int color_bg_secondary_800 = 2131034147;

    public static final int color_bg_secondary_900 = 2131034148;

    public static final int color_blur_back = 2131034149;

    public static final int color_danger_100 = 2131034150;

    public static final int color_danger_200 = 2131034151;

    public static final int color_danger_300 = 2131034152;

    public static final int color_danger_400 = 2131034153;

    public static final int color_danger_50 = 2131034154;

    public static final int color_danger_500 = 2131034155;

    public static final int color_danger_600 = 2131034156;

    public static final int color_danger_700 = 2131034157;

    public static final int color_danger_800 = 2131034158;

    public static final int color_danger_900 = 2131034159;

    public static final int color_error_100 = 2131034160;

    public static final int color_error_200 = 2131034161;

    public static final int color_error_300 = 2131034162;

    public static final int color_error_400 = 2131034163;

    public static final int color_error_50 = 2131034164;

    public static final int color_error_500 = 2131034165;

    public static final int color_error_600 = 2131034166;

    public static final int color_error_700 = 2131034167;

    public static final int color_error_800 = 2131034168;

    public static final int color_error_900 = 2131034169;

    public static final int color_fonts_100 = 2131034170;

    public static final int color_fonts_200 = 2131034171;

    public static final int color_fonts_300 = 2131034172;

    public static final int color_fonts_400 = 2131034173;

    public static final int color_fonts_50 = 2131034174;

    public static final int color_fonts_500 = 2131034175;

    public static final int color_fonts_600 = 2131034176;

    public static final int color_fonts_700 = 2131034177;

    public static final int color_fonts_800 = 2131034178;

    public static final int color_fonts_900 = 2131034179;

    public static final int color_gradient_auth = 2131034180;

    public static final int color_gradient_single_poster = 2131034181;

    public static final int color_gradient_theme = 2131034182;

    public static final int color_info_100 = 2131034183;

    public static final int color_info_200 = 2131034184;

    public static final int color_info_300 = 2131034185;

    public static final int color_info_400 = 2131034186;

    public static final int color_info_50 = 2131034187;

    public static final int color_info_500 = 2131034188;

    public static final int color_info_600 = 2131034189;

    public static final int color_info_700 = 2131034190;

    public static final int color_info_800 = 2131034191;

    public static final int color_info_900 = 2131034192;

    public static final int color_middle_100 = 2131034193;

    public static final int color_middle_200 = 2131034194;

    public static final int color_middle_300 = 2131034195;

    public static final int color_middle_400 = 2131034196;

    public static final int color_middle_50 = 2131034197;

    public static final int color_middle_500 = 2131034198;

    public static final int color_middle_600 = 2131034199;

    public static final int color_middle_700 = 2131034200;

    public static final int color_middle_800 = 2131034201;

    public static final int color_middle_900 = 2131034202;

    public static final int color_primary_100 = 2131034203;

    public static final int color_primary_200 = 2131034204;

    public static final int color_primary_300 = 2131034205;

    public static final int color_primary_400 = 2131034206;

    public static final int color_primary_50 = 2131034207;

    public static final int color_primary_500 = 2131034208;

    public static final int color_primary_600 = 2131034209;

    public static final int color_primary_700 = 2131034210;

    public static final int color_primary_800 = 2131034211;

    public static final int color_primary_900 = 2131034212;

    public static final int color_secondary_100 = 2131034213;

    public static final int color_secondary_200 = 2131034214;

    public static final int color_secondary_300 = 2131034215;

    public static final int color_secondary_400 = 2131034216;

    public static final int color_secondary_50 = 2131034217;

    public static final int color_secondary_500 = 2131034218;

    public static final int color_secondary_600 = 2131034219;

    public static final int color_secondary_700 = 2131034220;

    public static final int color_secondary_800 = 2131034221;

    public static final int color_secondary_900 = 2131034222;

    public static final int color_success_100 = 2131034223;

    public static final int color_success_200 = 2131034224;

    public static final int color_success_300 = 2131034225;

    public static final int color_success_400 = 2131034226;

    public static final int color_success_50 = 2131034227;

    public static final int color_success_500 = 2131034228;

    public static final int color_success_600 = 2131034229;

    public static final int color_success_700 = 2131034230;

    public static final int color_success_800 = 2131034231;

    public static final int color_success_900 = 2131034232;

    public static final int ic_launcher_background = 2131034252;

    public static final int purple_200 = 2131034257;

    public static final int purple_500 = 2131034258;

    public static final int purple_700 = 2131034259;

    public static final int teal_200 = 2131034261;

    public static final int teal_700 = 2131034262;

    public static final int white = 2131034265;

    private color() {
    }
  }

  /**
   * Packaging class for module's R class.
   */
  public static final class drawable {
    public static final int admin = 2131165186;

    public static final int background = 2131165187;

    public static final int banner = 2131165188;

    public static final int blue = 2131165189;

    public static final int channel_logo = 2131165190;

    public static final int cinama = 2131165191;

    public static final int free = 2131165290;

    public static final int golden = 2131165291;

    public static final int ic_archive = 2131165295;

    public static final int ic_backspace = 2131165296;

    public static final int ic_baseline_add_24 = 2131165297;

    public static final int ic_baseline_remove_24 = 2131165298;

    public static final int ic_fire = 2131165299;

    public static final int ic_funnel = 2131165300;

    public static final int ic_gearsix = 2131165301;

    public static final int ic_globehemispherewest = 2131165302;

    public static final int ic_heart_straight = 2131165303;

    public static final int ic_heart_straight_1 = 2131165304;

    public static final int ic_house = 2131165305;

    public static final int ic_launcher_background = 2131165306;

    public static final int ic_launcher_foreground = 2131165307;

    public static final int ic_magnifyingglass = 2131165308;

    public static final int ic_microphone = 2131165309;

    public static final int ic_minus = 2131165310;

    public static final int ic_play = 2131165311;

    public static final int ic_sidebar_pattern = 2131165312;

    public static final int ic_signin = 2131165313;

    public static final int ic_star = 2131165314;

    public static final int ic_trash = 2131165315;

    public static final int imdb = 2131165316;

    public static final int logo = 2131165317;

    public static final int logo_small = 2131165318;

    public static final int logo_white = 2131165319;

    public static final int logo_white_small = 2131165320;

    public static final int logo_white_text = 2131165321;

    public static final int mal = 2131165322;

    public static final int mdl = 2131165323;

    public static final int meta = 2131165324;

    public static final int poster = 2131165337;

    public static final int red = 2131165338;

    public static final int robot = 2131165339;

    public static final int staff = 2131165340;

    public static final int subscene = 2131165341;

    public static final int temploader = 2131165342;

    public static final int tomato = 2131165343;

    private drawable() {
    }
  }

  /**
   * Packaging class for module's R class.
   */
  public static final class font {
    public static final int iransansx_black = 2131230720;

    public static final int iransansx_bold = 2131230721;

    public static final int iransansx_demibold = 2131230722;

    public static final int iransansx_extrabold = 2131230723;

    public static final int iransansx_light = 2131230724;

    public static final int iransansx_medium = 2131230725;

    public static final int iransansx_regular = 2131230726;

    public static final int iransansx_thin = 2131230727;

    public static final int iransansx_ultralight = 2131230728;

    public static final int glyph_icons_ios16 = 2131230729;

    private font() {
    }
  }

  /**
   * Packaging class for module's R class.
   */
  public static final class mipmap {
    public static final int ic_launcher = 2131492864;

    public static final int ic_launcher_foreground = 2131492865;

    public static final int ic_launcher_round = 2131492866;

    private mipmap() {
    }
  }

  /**
   * Packaging class for module's R class.
   */
  public static final class raw {
    public static final int aperture = 2131623936;

    public static final int bell = 2131623937;

    public static final int brain = 2131623938;

    public static final int cactus = 2131623939;

    public static final int cards = 2131623940;

    public static final int cards_fill = 2131623941;

    public static final int caret_left = 2131623942;

    public static final int chat_circle = 2131623943;

    public static final int check = 2131623944;

    public static final int closed_captioning = 2131623945;

    public static final int closed_captioning_fill = 2131623946;

    public static final int coffee = 2131623947;

    public static final int crosshair = 2131623948;

    public static final int detective = 2131623949;

    public static final int equalizer = 2131623950;

    public static final int eye = 2131623951;

    public static final int fast_forward = 2131623952;

    public static final int fast_forward_fill = 2131623953;

    public static final int fingerprint = 2131623954;

    public static final int flying_saucer = 2131623955;

    public static final int gear_six = 2131623956;

    public static final int gear_six_fill = 2131623957;

    public static final int ghost = 2131623958;

    public static final int graduation_cap = 2131623959;

    public static final int hands_clapping = 2131623960;

    public static final int ic_books = 2131623961;

    public static final int ic_broadcast = 2131623962;

    public static final int ic_confetti = 2131623963;

    public static final int ic_film_slate = 2131623964;

    public static final int ic_film_strip = 2131623965;

    public static final int ic_finn_the_human = 2131623966;

    public static final int ic_flower_lotus = 2131623967;

    public static final int ic_megaphone = 2131623968;

    public static final int ic_microphone_stage = 2131623969;

    public static final int ic_puzzle_piece = 2131623970;

    public static final int ic_user_square = 2131623971;

    public static final int knife = 2131623972;

    public static final int lightning = 2131623973;

    public static final int list_plus = 2131623974;

    public static final int magic_wand = 2131623975;

    public static final int map_trifold = 2131623976;

    public static final int mask_happy = 2131623977;

    public static final int mask_sad = 2131623978;

    public static final int music_note = 2131623979;

    public static final int newspaper = 2131623980;

    public static final int pause = 2131623981;

    public static final int pause_fill = 2131623982;

    public static final int piano_keys = 2131623983;

    public static final int pizza = 2131623984;

    public static final int play = 2131623985;

    public static final int play_fill = 2131623986;

    public static final int rewind = 2131623987;

    public static final int rewind_fill = 2131623988;

    public static final int skip_back = 2131623989;

    public static final int skip_forward = 2131623990;

    public static final int soccer_ball = 2131623991;

    public static final int sparkle = 2131623992;

    public static final int splash_video = 2131623993;

    public static final int star = 2131623994;

    public static final int sword = 2131623995;

    public static final int television = 2131623996;

    public static final int ticket = 2131623997;

    public static final int timer = 2131623998;

    public static final int trash_fill = 2131623999;

    public static final int users_four = 2131624000;

    public static final int video_camera = 2131624001;

    public static final int wine = 2131624002;

    public static final int yin_yang = 2131624003;

    private raw() {
    }
  }

  /**
   * Packaging class for module's R class.
   */
  public static final class string {
    public static final int app_name = 2131689473;

    public static final int base = 2131689474;

    public static final int default_web_client_id = 2131689497;

    public static final int f30_h1_font_family = 2131689552;

    public static final int f30_h1_font_size = 2131689553;

    public static final int f30_h1_font_weight = 2131689554;

    public static final int f30_h1_letter_spacing = 2131689555;

    public static final int f30_h1_line_height = 2131689556;

    public static final int f30_h1_paragraph_spacing = 2131689557;

    public static final int f30_h1_text_case = 2131689558;

    public static final int f30_h1_text_decoration = 2131689559;

    public static final int f30_h2_font_family = 2131689560;

    public static final int f30_h2_font_size = 2131689561;

    public static final int f30_h2_font_weight = 2131689562;

    public static final int f30_h2_letter_spacing = 2131689563;

    public static final int f30_h2_line_height = 2131689564;

    public static final int f30_h2_paragraph_spacing = 2131689565;

    public static final int f30_h2_text_case = 2131689566;

    public static final int f30_h2_text_decoration = 2131689567;

    public static final int f30_h3_font_family = 2131689568;

    public static final int f30_h3_font_size = 2131689569;

    public static final int f30_h3_font_weight = 2131689570;

    public static final int f30_h3_letter_spacing = 2131689571;

    public static final int f30_h3_line_height = 2131689572;

    public static final int f30_h3_paragraph_spacing = 2131689573;

    public static final int f30_h3_text_case = 2131689574;

    public static final int f30_h3_text_decoration = 2131689575;

    public static final int f30_h4_font_family = 2131689576;

    public static final int f30_h4_font_size = 2131689577;

    public static final int f30_h4_font_weight = 2131689578;

    public static final int f30_h4_letter_spacing = 2131689579;

    public static final int f30_h4_line_height = 2131689580;

    public static final int f30_h4_paragraph_spacing = 2131689581;

    public static final int f30_h4_text_case = 2131689582;

    public static final int f30_h4_text_decoration = 2131689583;

    public static final int f30_h5_font_family = 2131689584;

    public static final int f30_h5_font_size = 2131689585;

    public static final int f30_h5_font_weight = 2131689586;

    public static final int f30_h5_letter_spacing = 2131689587;

    public static final int f30_h5_line_height = 2131689588;

    public static final int f30_h5_paragraph_spacing = 2131689589;

    public static final int f30_h5_text_case = 2131689590;

    public static final int f30_h5_text_decoration = 2131689591;

    public static final int f30_lg_font_family = 2131689592;

    public static final int f30_lg_font_size = 2131689593;

    public static final int f30_lg_font_weight = 2131689594;

    public static final int f30_lg_letter_spacing = 2131689595;

    public static final int f30_lg_line_height = 2131689596;

    public static final int f30_lg_paragraph_spacing = 2131689597;

    public static final int f30_lg_text_case = 2131689598;

    public static final int f30_lg_text_decoration = 2131689599;

    public static final int f30_md_font_family = 2131689600;

    public static final int f30_md_font_size = 2131689601;

    public static final int f30_md_font_weight = 2131689602;

    public static final int f30_md_letter_spacing = 2131689603;

    public static final int f30_md_line_height = 2131689604;

    public static final int f30_md_paragraph_spacing = 2131689605;

    public static final int f30_md_text_case = 2131689606;

    public static final int f30_md_text_decoration = 2131689607;

    public static final int f30_sm_font_family = 2131689608;

    public static final int f30_sm_font_size = 2131689609;

    public static final int f30_sm_font_weight = 2131689610;

    public static final int f30_sm_letter_spacing = 2131689611;

    public static final int f30_sm_line_height = 2131689612;

    public static final int f30_sm_paragraph_spacing = 2131689613;

    public static final int f30_sm_text_case = 2131689614;

    public static final int f30_sm_text_decoration = 2131689615;

    public static final int f30_xs_font_family = 2131689616;

    public static final int f30_xs_font_size = 2131689617;

    public static final int f30_xs_font_weight = 2131689618;

    public static final int f30_xs_letter_spacing = 2131689619;

    public static final int f30_xs_line_height = 2131689620;

    public static final int f30_xs_paragraph_spacing = 2131689621;

    public static final int f30_xs_text_case = 2131689622;

    public static final int f30_xs_text_decoration = 2131689623;

    public static final int font_families_iransansweb = 2131689624;

    public static final int font_size_h1 = 2131689625;

    public static final int font_size_h2 = 2131689626;

    public static final int font_size_h3 = 2131689627;

    public static final int font_size_h4 = 2131689628;

    public static final int font_size_h5 = 2131689629;

    public static final int font_size_lg = 2131689630;

    public static final int font_size_md = 2131689631;

    public static final int font_size_sm = 2131689632;

    public static final int font_size_xs = 2131689633;

    public static final int font_weights_400 = 2131689634;

    public static final int font_weights_800 = 2131689635;

    public static final int gcm_defaultSenderId = 2131689636;

    public static final int google_api_key = 2131689637;

    public static final int google_app_id = 2131689638;

    public static final int google_crash_reporting_api_key = 2131689639;

    public static final int google_storage_bucket = 2131689640;

    public static final int i30_base = 2131689641;

    public static final int i30_lg = 2131689642;

    public static final int i30_md = 2131689643;

    public static final int i30_sm = 2131689644;

    public static final int i30_xl = 2131689645;

    public static final int i30_xs = 2131689646;

    public static final int i30_xs_s = 2131689647;

    public static final int letter_spacing_0 = 2131689650;

    public static final int line_heights_0 = 2131689651;

    public static final int main = 2131689652;

    public static final int opacity_10 = 2131689657;

    public static final int opacity_100 = 2131689658;

    public static final int opacity_20 = 2131689659;

    public static final int opacity_30 = 2131689660;

    public static final int opacity_40 = 2131689661;

    public static final int opacity_5 = 2131689662;

    public static final int opacity_50 = 2131689663;

    public static final int opacity_60 = 2131689664;

    public static final int opacity_70 = 2131689665;

    public static final int opacity_80 = 2131689666;

    public static final int opacity_90 = 2131689667;

    public static final int paragraph_spacing_0 = 2131689668;

    public static final int poster_big_height = 2131689669;

    public static final int poster_big_width = 2131689670;

    public static final int poster_large_height = 2131689671;

    public static final int poster_large_width = 2131689672;

    public static final int poster_medium_height = 2131689673;

    public static final int poster_medium_width = 2131689674;

    public static final int poster_small_height = 2131689675;

    public static final int poster_small_width = 2131689676;

    public static final int project_id = 2131689677;

    public static final int radius_1 = 2131689678;

    public static final int radius_2 = 2131689679;

    public static final int radius_full = 2131689680;

    public static final int s1 = 2131689683;

    public static final int s10 = 2131689684;

    public static final int s11 = 2131689685;

    public static final int s12 = 2131689686;

    public static final int s13 = 2131689687;

    public static final int s14 = 2131689688;

    public static final int s15 = 2131689689;

    public static final int s16 = 2131689690;

    public static final int s17 = 2131689691;

    public static final int s18 = 2131689692;

    public static final int s19 = 2131689693;

    public static final int s2 = 2131689694;

    public static final int s20 = 2131689695;

    public static final int s3 = 2131689696;

    public static final int s4 = 2131689697;

    public static final int s5 = 2131689698;

    public static final int s6 = 2131689699;

    public static final int s7 = 2131689700;

    public static final int s8 = 2131689701;

    public static final int s9 = 2131689702;

    public static final int text_case_none = 2131689711;

    public static final int text_decoration_none = 2131689712;

    public static final int token_set_order_0 = 2131689713;

    public static final int tv_safe_x = 2131689714;

    public static final int tv_safe_y = 2131689715;

    private string() {
    }
  }

  /**
   * Packaging class for module's R class.
   */
  public static final class style {
    public static final int Theme_Tv30Nama = 2131755053;

    private style() {
    }
  }

  /**
   * Packaging class for module's R class.
   */
  public static final class xml {
    public static final int backup_rules = 2131886080;

    public static final int data_extraction_rules = 2131886081;

    public static final int file_provider_paths = 2131886082;

    private xml() {
    }
  }
}
