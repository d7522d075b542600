package com.renrevan.freecall;

public final class R {
    public static final class anim {
        public static int blink = 2130771980;
        public static int breathing_anim = 2130771981;
        public static int image_scaledown = 2130771999;
        public static int image_scaleup = 2130772000;
        public static int taptoreply_anim = 2130772020;

        private anim() {
        }
    }

    public static final class color {
        public static int abc = 2131099648;
        public static int black = 2131099712;
        public static int colorAccent = 2131099731;
        public static int colorGreen = 2131099732;
        public static int colorGrey = 2131099733;
        public static int colorGreyBtn = 2131099734;
        public static int colorOrange = 2131099735;
        public static int colorOrange1 = 2131099736;
        public static int colorPrimary = 2131099737;
        public static int colorPrimaryDark = 2131099738;
        public static int colorRed = 2131099739;
        public static int color_button = 2131099740;
        public static int colorblue = 2131099741;
        public static int gray = 2131099799;
        public static int notepad_color_transparent5 = 2131100483;
        public static int purple_200 = 2131100495;
        public static int purple_500 = 2131100496;
        public static int purple_700 = 2131100497;
        public static int red = 2131100498;
        public static int teal_200 = 2131100511;
        public static int teal_700 = 2131100512;
        public static int transparent = 2131100515;
        public static int white = 2131100572;
        public static int whitecolor = 2131100573;
        public static int xxx = 2131100574;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165925;
        public static int activity_vertical_margin = 2131165926;
        public static int mrec_height = 2131166470;
        public static int mrec_width = 2131166471;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int a1 = 2131230771;
        public static int a2 = 2131230772;
        public static int a3 = 2131230773;
        public static int a4 = 2131230774;
        public static int a5 = 2131230775;
        public static int accost_sound_loveer = 2131230855;
        public static int ads = 2131230856;
        public static int album_browse_back = 2131230907;
        public static int app_start_left = 2131230908;
        public static int banner = 2131230995;
        public static int baseline_check_circle_outline_24 = 2131230996;
        public static int bg_inapp = 2131230997;
        public static int bg_main = 2131230998;
        public static int bot_chat_bg_lightgreen = 2131230999;
        public static int bottom_tab_live_1 = 2131231000;
        public static int bottom_tab_live_2 = 2131231001;
        public static int bottom_tab_mic_1 = 2131231002;
        public static int bottom_tab_mic_2 = 2131231003;
        public static int btn_bg = 2131231004;
        public static int btn_bg1 = 2131231005;
        public static int call_voice_match_icon = 2131231014;
        public static int chat_call_icon = 2131231015;
        public static int chat_video_call_icon = 2131231016;
        public static int check_2 = 2131231017;
        public static int circle_color_primary = 2131231018;
        public static int circle_progress = 2131231019;
        public static int cirlce_shape = 2131231020;
        public static int coin_re = 2131231021;
        public static int couples = 2131231041;
        public static int cp_lv0 = 2131231042;
        public static int download = 2131231048;
        public static int e1 = 2131231049;
        public static int e11 = 2131231050;
        public static int e2 = 2131231051;
        public static int e22 = 2131231052;
        public static int e3 = 2131231053;
        public static int e33 = 2131231054;
        public static int e4 = 2131231055;
        public static int e44 = 2131231056;
        public static int e5 = 2131231057;
        public static int e55 = 2131231058;
        public static int e6 = 2131231059;
        public static int e66 = 2131231060;
        public static int edn_call = 2131231061;
        public static int f1 = 2131231062;
        public static int f2 = 2131231063;
        public static int f3 = 2131231064;
        public static int f4 = 2131231065;
        public static int female_ics = 2131231066;
        public static int find_girl = 2131231067;
        public static int flag = 2131231068;
        public static int football_center_bottom_1 = 2131231069;
        public static int football_center_bottom_2 = 2131231070;
        public static int football_center_top_2 = 2131231071;
        public static int g111 = 2131231072;
        public static int g222 = 2131231073;
        public static int g3333 = 2131231074;
        public static int gradie = 2131231077;
        public static int heart = 2131231078;
        public static int heart_liked = 2131231079;
        public static int ic_account_box_black_24dp = 2131231080;
        public static int ic_baseline_arrow_back_24 = 2131231082;
        public static int ic_baseline_close_24 = 2131231083;
        public static int ic_baseline_close_24x = 2131231084;
        public static int ic_baseline_more_vert_24 = 2131231085;
        public static int ic_baseline_play_circle_filled_24 = 2131231086;
        public static int ic_baseline_send_24 = 2131231087;
        public static int ic_bookmark_border_black_24dp = 2131231088;
        public static int ic_boy = 2131231089;
        public static int ic_boy_s = 2131231090;
        public static int ic_close_black_24dp = 2131231099;
        public static int ic_dashboard_black_24dp = 2131231100;
        public static int ic_error_black_24dp = 2131231101;
        public static int ic_feedback_black_24dp = 2131231102;
        public static int ic_girl = 2131231103;
        public static int ic_girl_s = 2131231104;
        public static int ic_home_black_24dp = 2131231105;
        public static int ic_launcher_background = 2131231107;
        public static int ic_launcher_foreground = 2131231108;
        public static int ic_notifications_black_24dp = 2131231116;
        public static int ic_people_outline_black_24dp = 2131231117;
        public static int ic_share_black_24dp = 2131231119;
        public static int ic_smile = 2131231120;
        public static int ic_smile1 = 2131231121;
        public static int ic_smile2 = 2131231122;
        public static int ic_smile3 = 2131231123;
        public static int ic_splash = 2131231124;
        public static int ic_trending_up_black_24dp = 2131231125;
        public static int icon_home = 2131231126;
        public static int icon_home_sel = 2131231127;
        public static int icon_live = 2131231128;
        public static int icon_live_sel = 2131231129;
        public static int icon_malee = 2131231130;
        public static int icon_my = 2131231131;
        public static int icon_my_sel = 2131231132;
        public static int icon_my_vip = 2131231133;
        public static int icon_recharge_bg = 2131231134;
        public static int lamp_gray = 2131231135;
        public static int live_banner = 2131231136;
        public static int ln1 = 2131231137;
        public static int ln2 = 2131231138;
        public static int ln3 = 2131231139;
        public static int ln4 = 2131231140;
        public static int ln5 = 2131231141;
        public static int love_test = 2131231142;
        public static int main_bg_icon = 2131231154;
        public static int microphone1 = 2131231319;
        public static int microphone_off = 2131231320;
        public static int my_btn_2 = 2131231358;
        public static int my_progressbar = 2131231359;
        public static int online = 2131231374;
        public static int oops = 2131231375;
        public static int pers = 2131231376;
        public static int r1 = 2131231377;
        public static int r2 = 2131231378;
        public static int r3 = 2131231379;
        public static int r4 = 2131231380;
        public static int reportssss = 2131231381;
        public static int ripple = 2131231382;
        public static int rounded_corners = 2131231383;
        public static int select_cnnp_bg = 2131231384;
        public static int send3 = 2131231385;
        public static int shape_app_color = 2131231386;
        public static int shape_item = 2131231387;
        public static int shape_online = 2131231388;
        public static int shape_purchase = 2131231389;
        public static int shape_stroke = 2131231390;
        public static int shapre_button = 2131231391;
        public static int shapre_button1 = 2131231392;
        public static int shapre_button12 = 2131231393;
        public static int shapre_button4 = 2131231394;
        public static int shapre_edittext = 2131231395;
        public static int shapre_edittext1 = 2131231396;
        public static int shapre_edittext2 = 2131231397;
        public static int shapre_menu = 2131231398;
        public static int speaker = 2131231399;
        public static int speaker_off = 2131231400;
        public static int start_layer = 2131231401;
        public static int taproreply = 2131231402;
        public static int textview_circle_background = 2131231404;
        public static int top2 = 2131231407;
        public static int top3 = 2131231408;
        public static int top4 = 2131231409;
        public static int topics = 2131231410;
        public static int topics1 = 2131231411;

        private drawable() {
        }
    }

    public static final class font {
        public static int livechat = 2131296256;
        public static int medium = 2131296257;

        private font() {
        }
    }

    public static final class id {
        public static int a = 2131361806;
        public static int aa = 2131361807;
        public static int abc = 2131361808;
        public static int abcd = 2131361809;
        public static int abcde = 2131361810;
        public static int acc = 2131361811;
        public static int accept = 2131361813;
        public static int age = 2131361878;
        public static int agree = 2131361879;
        public static int and = 2131361927;
        public static int avatar = 2131361962;
        public static int avatar1 = 2131361963;
        public static int b = 2131361964;
        public static int back = 2131361965;
        public static int bg = 2131361975;
        public static int block = 2131361976;
        public static int bot_container = 2131361978;
        public static int bot_message = 2131361979;
        public static int bottom = 2131361980;
        public static int btnBuyNow = 2131361990;
        public static int button_browse_privacy_policy_and_terms_of_service = 2131361996;
        public static int buy = 2131361997;
        public static int c = 2131361998;
        public static int calc_layout = 2131362000;
        public static int calc_layout_result = 2131362001;
        public static int call = 2131362002;
        public static int calling_lottie = 2131362004;
        public static int calls = 2131362005;
        public static int cameraV = 2131362006;
        public static int cancel = 2131362007;
        public static int card = 2131362010;
        public static int cardMonth = 2131362011;
        public static int cardWeek = 2131362012;
        public static int cardYear = 2131362013;
        public static int cardvip = 2131362014;
        public static int cc = 2131362016;
        public static int cd = 2131362017;
        public static int chat = 2131362026;
        public static int chatItemClick = 2131362027;
        public static int chat_recycler = 2131362028;
        public static int chats = 2131362029;
        public static int child = 2131362032;
        public static int close = 2131362040;
        public static int content = 2131362049;
        public static int controlsLayout = 2131362053;
        public static int count = 2131362056;
        public static int counterLayout = 2131362057;
        public static int counterText = 2131362058;
        public static int counterTextCircular = 2131362059;
        public static int country = 2131362061;
        public static int country12 = 2131362062;
        public static int cv_slider_mainActivity = 2131362068;
        public static int diss = 2131362092;
        public static int download = 2131362093;
        public static int download1 = 2131362094;
        public static int draggableView = 2131362103;
        public static int edtName = 2131362112;
        public static int enter = 2131362119;
        public static int exitMSG = 2131362122;
        public static int express_container = 2131362133;
        public static int facebook = 2131362134;
        public static int fake = 2131362136;
        public static int feedback = 2131362137;
        public static int female = 2131362138;
        public static int flc = 2131362152;
        public static int floating_button_agree = 2131362155;
        public static int frag_in = 2131362157;
        public static int freecontinue = 2131362159;
        public static int gender = 2131362162;
        public static int group1 = 2131362173;
        public static int group2 = 2131362174;
        public static int group3 = 2131362175;
        public static int heart = 2131362181;
        public static int heart_lottie = 2131362182;
        public static int imageView = 2131362198;
        public static int image_view_about = 2131362200;
        public static int image_view_welcome = 2131362201;
        public static int imgBackground = 2131362202;
        public static int imgReport = 2131362203;
        public static int img_calc = 2131362204;
        public static int info = 2131362208;
        public static int lastMessage = 2131362221;
        public static int later = 2131362222;
        public static int lifetime = 2131362227;
        public static int llMonthly = 2131362235;
        public static int llWeekly = 2131362236;
        public static int llYearly = 2131362237;
        public static int ln = 2131362238;
        public static int ln1 = 2131362239;
        public static int ln2 = 2131362240;
        public static int ln3 = 2131362241;
        public static int ln4 = 2131362242;
        public static int ln5 = 2131362243;
        public static int ln6 = 2131362244;
        public static int lock = 2131362245;
        public static int lottie = 2131362246;
        public static int lt = 2131362248;
        public static int mPlanOff = 2131362250;
        public static int mRecycleView = 2131362251;
        public static int mYearPlanOff = 2131362252;
        public static int maybe = 2131362278;
        public static int messageCount = 2131362466;
        public static int messageTime = 2131362467;
        public static int message_text = 2131362468;
        public static int microphone = 2131362469;
        public static int mm = 2131362473;
        public static int mm1 = 2131362474;
        public static int mobile_navigation = 2131362475;
        public static int money = 2131362476;
        public static int myVideoView = 2131362511;
        public static int name = 2131362512;
        public static int name12 = 2131362513;
        public static int navigation_dashboard = 2131362527;
        public static int navigation_home = 2131362529;
        public static int navigation_notifications = 2131362530;
        public static int number = 2131362543;
        public static int onlineCount = 2131362548;
        public static int other = 2131362549;
        public static int other_name = 2131362550;
        public static int other_result = 2131362551;
        public static int permission = 2131362566;
        public static int photo = 2131362567;
        public static int player = 2131362569;
        public static int policy = 2131362570;
        public static int pr = 2131362574;
        public static int pre = 2131362575;
        public static int price = 2131362577;
        public static int profileImage = 2131362578;
        public static int profileName = 2131362579;
        public static int profileUrl = 2131362580;
        public static int progressBar = 2131362581;
        public static int progressBarLayout = 2131362582;
        public static int progress_circular = 2131362583;
        public static int rate = 2131362586;
        public static int rbMonth = 2131362588;
        public static int rbWeek = 2131362589;
        public static int rbYear = 2131362590;
        public static int rcl = 2131362591;
        public static int recharge = 2131362592;
        public static int recommendationType = 2131362593;
        public static int recommendationTypeCardview = 2131362594;
        public static int recyclerView1 = 2131362596;
        public static int recyclerView2 = 2131362597;
        public static int recyclerView3 = 2131362598;
        public static int recyclerview = 2131362599;
        public static int report = 2131362601;
        public static int reportBtn = 2131362602;
        public static int reports = 2131362605;
        public static int result_message = 2131362607;
        public static int rlClick = 2131362618;
        public static int rlClose = 2131362619;
        public static int rlMonthA = 2131362620;
        public static int rlRlShow = 2131362621;
        public static int rlV = 2131362622;
        public static int rlYearA = 2131362623;
        public static int rvColorMonth = 2131362626;
        public static int rvColorWeek = 2131362627;
        public static int rvColorYear = 2131362628;
        public static int s1 = 2131362629;
        public static int s1_1 = 2131362630;
        public static int s2 = 2131362631;
        public static int s2_1 = 2131362632;
        public static int s3 = 2131362633;
        public static int s33 = 2131362634;
        public static int s3_1 = 2131362635;
        public static int s4 = 2131362636;
        public static int s44 = 2131362637;
        public static int s4_1 = 2131362638;
        public static int s5 = 2131362639;
        public static int s5_1 = 2131362640;
        public static int s6 = 2131362641;
        public static int s6_1 = 2131362642;
        public static int scroll_view = 2131362652;
        public static int secondMessage = 2131362678;
        public static int send = 2131362685;
        public static int share = 2131362686;
        public static int speaker = 2131362707;
        public static int start = 2131362720;
        public static int submit = 2131362731;
        public static int tabLayout = 2131362735;
        public static int tapToReplyView = 2131362752;
        public static int taptoReply = 2131362753;
        public static int term = 2131362754;
        public static int terms = 2131362755;
        public static int text_dashboard = 2131362767;
        public static int text_home = 2131362768;
        public static int text_notifications = 2131362772;
        public static int text_view_privacy_policy_and_terms_of_service = 2131362773;
        public static int text_view_welcome = 2131362774;
        public static int textureView = 2131362781;
        public static int thumb = 2131362783;
        public static int thumb5 = 2131362784;
        public static int title = 2131362786;
        public static int top = 2131362790;
        public static int txtMonthA = 2131362803;
        public static int txtMonthP = 2131362804;
        public static int txtWeekA = 2131362805;
        public static int txtWeekP = 2131362806;
        public static int txtYearA = 2131362807;
        public static int txtYearP = 2131362808;
        public static int txt_calc = 2131362809;
        public static int txt_month = 2131362810;
        public static int txt_week = 2131362811;
        public static int txt_year = 2131362812;
        public static int user1 = 2131362819;
        public static int user2 = 2131362820;
        public static int userName = 2131362821;
        public static int user_container = 2131362822;
        public static int user_message = 2131362823;
        public static int user_name = 2131362824;
        public static int user_result = 2131362825;
        public static int videoCall = 2131362828;
        public static int videoView = 2131362829;
        public static int videocall = 2131362831;
        public static int videos = 2131362832;
        public static int videoview = 2131362833;
        public static int viewpager = 2131362841;
        public static int want = 2131362844;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_accept_call = 2131558428;
        public static int activity_age = 2131558429;
        public static int activity_avatar = 2131558430;
        public static int activity_before = 2131558431;
        public static int activity_call_video = 2131558432;
        public static int activity_camera = 2131558433;
        public static int activity_chat = 2131558434;
        public static int activity_chat_chats = 2131558435;
        public static int activity_chats = 2131558436;
        public static int activity_choose_girls = 2131558437;
        public static int activity_choose_option = 2131558438;
        public static int activity_choose_random = 2131558439;
        public static int activity_detail_info = 2131558440;
        public static int activity_find_girls = 2131558441;
        public static int activity_gender = 2131558442;
        public static int activity_ideal = 2131558443;
        public static int activity_in_app = 2131558444;
        public static int activity_live = 2131558445;
        public static int activity_loading = 2131558446;
        public static int activity_love_test = 2131558447;
        public static int activity_main = 2131558448;
        public static int activity_micro = 2131558449;
        public static int activity_name = 2131558450;
        public static int activity_new_main = 2131558451;
        public static int activity_permission = 2131558452;
        public static int activity_privacy_policy = 2131558453;
        public static int activity_splash = 2131558454;
        public static int activity_start_up = 2131558455;
        public static int activity_story = 2131558456;
        public static int activity_success = 2131558457;
        public static int activity_ucactivity = 2131558458;
        public static int activity_voice_call = 2131558459;
        public static int app_in = 2131558460;
        public static int chat_list_live = 2131558476;
        public static int custom_toast = 2131558479;
        public static int dialog_ccc = 2131558495;
        public static int dialog_gif = 2131558496;
        public static int dialog_rating = 2131558497;
        public static int dialog_recharge = 2131558498;
        public static int dialog_report = 2131558499;
        public static int fragment_dashboard = 2131558501;
        public static int fragment_demo = 2131558502;
        public static int fragment_home = 2131558503;
        public static int fragment_home2 = 2131558504;
        public static int fragment_hot = 2131558505;
        public static int fragment_notifications = 2131558506;
        public static int fragment_room = 2131558507;
        public static int fragment_settings = 2131558508;
        public static int fragment_stories = 2131558509;
        public static int gif_dialog = 2131558510;
        public static int item_c = 2131558513;
        public static int item_chats = 2131558514;
        public static int item_detail_info = 2131558515;
        public static int item_free_chat = 2131558516;
        public static int item_hot = 2131558517;
        public static int item_image = 2131558518;
        public static int item_story = 2131558519;
        public static int more = 2131558606;
        public static int policy_dialog = 2131558655;
        public static int wating = 2131558662;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation = 2131820544;

        private navigation() {
        }
    }

    public static final class raw {
        public static int accpt = 2131951616;
        public static int ads = 2131951617;
        public static int buy = 2131951621;
        public static int call = 2131951622;
        public static int call_app = 2131951623;
        public static int chatchat = 2131951624;
        public static int coinssss = 2131951625;
        public static int comera = 2131951626;
        public static int diss = 2131951627;
        public static int gretypulse_anim = 2131951628;
        public static int heart_anim = 2131951629;
        public static int kks = 2131951630;
        public static int ld_ig = 2131951631;
        public static int love = 2131951632;
        public static int love_test = 2131951633;
        public static int micccro = 2131951634;
        public static int new_load = 2131951635;
        public static int pulse_anim = 2131951637;
        public static int pulse_lottie = 2131951638;
        public static int rd = 2131951639;
        public static int rewaaaaaa = 2131951640;
        public static int sms = 2131951641;
        public static int start1 = 2131951642;
        public static int suc = 2131951643;
        public static int tones = 2131951644;
        public static int videocall = 2131951645;
        public static int waiting = 2131951646;

        private raw() {
        }
    }

    public static final class string {
        public static int about = 2132017179;
        public static int agree = 2132017180;
        public static int app_name = 2132017236;
        public static int apps_of_day = 2132017249;
        public static int browse_terms_of_service_and_privacy_policy = 2132017256;
        public static int calculating_love = 2132017257;
        public static int child = 2132017271;
        public static int close = 2132017273;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132017276;
        public static int enter_your_name = 2132017318;
        public static int enter_your_patner_name = 2132017319;
        public static int feedback = 2132017329;
        public static int gcm_defaultSenderId = 2132017330;
        public static int google_api_key = 2132017331;
        public static int google_app_id = 2132017332;
        public static int google_crash_reporting_api_key = 2132017333;
        public static int google_storage_bucket = 2132017334;
        public static int hello_blank_fragment = 2132017335;
        public static int invite_friends = 2132017340;
        public static int love = 2132017351;
        public static int open = 2132017545;
        public static int policy = 2132017551;
        public static int policy1 = 2132017552;
        public static int project_id = 2132017553;
        public static int real_love_test = 2132017556;
        public static int searching = 2132017559;
        public static int summary_browse_terms_of_service_and_privacy_policy = 2132017566;
        public static int t_t_ttext_t_t_t = 2132017568;
        public static int terms = 2132017571;
        public static int test_love = 2132017572;
        public static int title_activity_main2 = 2132017573;
        public static int title_dashboard = 2132017574;
        public static int title_home = 2132017575;
        public static int title_notifications = 2132017576;
        public static int top_apps = 2132017579;
        public static int ugc = 2132017732;
        public static int your_name = 2132017733;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme_MainActivity = 2132082731;
        public static int DialogMy = 2132083007;
        public static int MyCustomTextAppearance = 2132083033;
        public static int MyDialog = 2132083034;
        public static int MyTransparent = 2132083035;
        public static int NewStatusBar = 2132083036;
        public static int NewStatusBar1 = 2132083037;
        public static int StartTheme = 2132083129;
        public static int TabLayout = 2132083130;
        public static int Theme_FreeCall = 2132083284;
        public static int Theme_MyApplication = 2132083359;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132213760;
        public static int data_extraction_rules = 2132213761;
        public static int secr_config = 2132213763;

        private xml() {
        }
    }

    private R() {
    }
}
