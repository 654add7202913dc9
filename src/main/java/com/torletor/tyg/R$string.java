package com.torletor.tyg;

/**
 * String ids of type 0x07. app_name is 2131165184 (0x7F070000, entry 0) and switch_off is
 * 2131165432 (entry 248), 249 strings in all. Read them with getString or getText.
 * TextView.setText(int) also resolves the resource, but concatenating the int or using
 * String.valueOf shows the number instead of the text. javac copies these constants into callers.
 * Code compiled against another copy of this table shows whichever string now holds that number.
 */
public final class R$string {
    /**
     * Capitalised names are listed first because 'G' sorts before 'a'. Values follow a different
     * order: this first field is 2131165276, while app_name, listed far below, is the lowest.
     */
    public static final int GroupManageActivity_group_activity_mag = 2131165276;
    public static final int GroupManageActivity_group_kh_mag = 2131165277;
    public static final int GroupManageActivity_group_mag = 2131165274;
    public static final int GroupManageActivity_group_user_mag = 2131165275;
    public static final int GroupManageActivity_icon_updata = 2131165269;
    public static final int GroupManageActivity_img = 2131165271;
    public static final int GroupManageActivity_message_mag = 2131165273;
    public static final int GroupManageActivity_name = 2131165272;
    public static final int GroupManageActivity_name_updata = 2131165270;
    public static final int GroupManageActivity_sogn_updata = 2131165268;
    public static final int GroupUserManageActivity_groupname = 2131165265;
    public static final int GroupUserManageActivity_issrue = 2131165264;
    public static final int GroupUserManageActivity_title = 2131165266;
    public static final int GroupUserManageActivity_write_groupname = 2131165267;
    public static final int IdentifyActivity_net_un = 2131165255;
    public static final int IdentifyActivity_not_null = 2131165262;
    public static final int IdentifyActivity_reCode = 2131165256;
    public static final int IdentifyActivity_send_fail = 2131165263;
    public static final int IdentifyActivity_tvNoIdentify = 2131165254;
    public static final int IdentifyActivity_tv_register = 2131165257;
    public static final int IdentifyActivity_tv_sec = 2131165260;
    public static final int IdentifyActivity_tv_tip = 2131165258;
    public static final int IdentifyActivity_tv_tip_sms = 2131165259;
    public static final int IdentifyActivity_tv_write_code = 2131165261;
    public static final int JoinInGroupActivity_add_ok = 2131165245;
    public static final int JoinInGroupActivity_add_unok = 2131165246;
    public static final int JoinInGroupActivity_bt_sure_to_join_in = 2131165253;
    public static final int JoinInGroupActivity_seacher_group_unok = 2131165247;
    public static final int JoinInGroupActivity_tv_group_introduction = 2131165249;
    public static final int JoinInGroupActivity_tv_group_name_title = 2131165248;
    public static final int JoinInGroupActivity_v_split_1 = 2131165250;
    public static final int JoinInGroupActivity_v_split_2 = 2131165251;
    public static final int JoinInGroupActivity_v_split_3 = 2131165252;
    public static final int LoginActivity_bt_login = 2131165241;
    public static final int LoginActivity_bt_register = 2131165243;
    public static final int LoginActivity_tv_forgiven = 2131165242;
    public static final int PopUserActivity_group_not = 2131165405;
    public static final int PopUserActivity_group_yes = 2131165406;
    public static final int accout_number_not_use = 2131165411;
    /**
     * Same name as R$id.action_settings (2131296714) but a separate resource. This one is
     * 2131165185, entry 1.
     */
    public static final int action_settings = 2131165185;
    public static final int add_fail = 2131165222;
    public static final int add_sueess = 2131165221;
    public static final int agriculture_time = 2131165409;
    public static final int app_name = 2131165184;
    public static final int be_like = 2131165373;
    public static final int cancel = 2131165230;
    public static final int change_password_all_of_six = 2131165203;
    public static final int change_password_fail = 2131165385;
    public static final int change_password_input_old_password = 2131165202;
    public static final int change_password_new = 2131165200;
    public static final int change_password_old = 2131165199;
    public static final int change_password_repeat = 2131165201;
    public static final int change_password_success = 2131165384;
    public static final int change_password_title = 2131165198;
    public static final int change_user_position_title = 2131165207;
    public static final int chat = 2131165369;
    public static final int close_danmu = 2131165428;
    public static final int comment_fail = 2131165401;
    public static final int comment_ok = 2131165400;
    public static final int comment_send = 2131165397;
    public static final int complete = 2131165218;
    /**
     * connect_timeout (2131165244) and net_conn_timeout (2131165417) are separate strings. Editing
     * one text leaves the other unchanged.
     */
    public static final int connect_timeout = 2131165244;
    public static final int content_hint = 2131165398;
    public static final int data_loading = 2131165393;
    public static final int exit_fail = 2131165395;
    public static final int exit_tip = 2131165394;
    public static final int failed_to_set_the_message_authority = 2131165358;
    public static final int failed_to_set_user_rights = 2131165361;
    public static final int feed_back_success = 2131165232;
    public static final int feedback = 2131165376;
    public static final int feedback_et_hint = 2131165206;
    public static final int feedback_not_empty = 2131165408;
    public static final int feedback_title = 2131165205;
    public static final int get_userinfo_fail = 2131165380;
    public static final int gets_the_user_permission_failed = 2131165355;
    public static final int group_activity_management_authority = 2131165352;
    public static final int group_exist = 2131165366;
    public static final int group_exist_too = 2131165367;
    public static final int group_information_management_authority = 2131165354;
    public static final int group_name = 2131165228;
    public static final int group_slogan_set_permissions = 2131165351;
    public static final int group_tags_only_select_three = 2131165383;
    public static final int group_user_management_authority = 2131165353;
    public static final int groupgrame_layout_RadioButton1 = 2131165387;
    public static final int groupgrame_layout_RadioButton2 = 2131165388;
    public static final int groupgrame_layout_RadioButton3 = 2131165389;
    public static final int groupgrame_layout_RadioButton4 = 2131165390;
    public static final int groupgrame_layout_push_hint = 2131165391;
    public static final int groupgrame_layout_push_title = 2131165392;
    public static final int groupgrame_layout_titlename = 2131165386;
    public static final int groups_set_permissions = 2131165349;
    public static final int head_set_permission_failed = 2131165357;
    public static final int hello_world = 2131165186;
    public static final int industry_time = 2131165410;
    public static final int input_update_adminname = 2131165226;
    public static final int is_rec_activity = 2131165375;
    public static final int is_rec_sayhello = 2131165374;
    public static final int layout_activity_icon = 2131165235;
    public static final int layout_rb_chat = 2131165234;
    public static final int layout_rb_group = 2131165233;
    public static final int layout_rb_groups = 2131165237;
    public static final int layout_rb_setting = 2131165236;
    public static final int limit_pssword_type = 2131165204;
    public static final int load_all_data = 2131165399;
    public static final int load_photo_fail = 2131165403;
    public static final int login_pwd = 2131165412;
    public static final int logo_activity_version_text = 2131165188;
    public static final int logout = 2131165379;
    public static final int manager = 2131165429;
    public static final int modify_fail = 2131165396;
    public static final int moneymanage = 2131165377;
    public static final int name_isempty = 2131165220;
    public static final int net_conn_timeout = 2131165417;
    public static final int net_not_eable = 2131165416;
    public static final int netfail_notmodify = 2131165231;
    public static final int new_add_admin = 2131165225;
    public static final int new_password_not = 2131165382;
    public static final int not_updated_yet = 2131165422;
    public static final int old_password_error = 2131165381;
    public static final int open_danmu = 2131165427;
    public static final int operation_fail = 2131165430;
    public static final int password_set = 2131165378;
    public static final int permission_setting = 2131165348;
    public static final int person_name = 2131165368;
    public static final int personal_settings_birthday = 2131165196;
    public static final int personal_settings_interest = 2131165195;
    public static final int personal_settings_name = 2131165191;
    public static final int personal_settings_photo = 2131165197;
    public static final int personal_settings_position = 2131165193;
    public static final int personal_settings_sex = 2131165192;
    public static final int personal_settings_sex_man = 2131165215;
    public static final int personal_settings_sex_woman = 2131165216;
    public static final int personal_settings_slogan = 2131165194;
    public static final int personal_settings_title = 2131165189;
    public static final int personal_settings_user_icon = 2131165190;
    public static final int phone_already_regist = 2131165240;
    public static final int photo_dispose = 2131165217;
    public static final int photo_manage = 2131165208;
    public static final int photo_manage_cancel = 2131165213;
    public static final int photo_manage_photograph = 2131165211;
    public static final int photo_manage_photoselect = 2131165212;
    public static final int photo_manage_upload = 2131165210;
    public static final int photos = 2131165209;
    public static final int please_input_group_name = 2131165365;
    public static final int please_input_password = 2131165239;
    public static final int please_input_phone = 2131165238;
    public static final int please_open_net = 2131165418;
    public static final int popactivity_layout_bnt_messageauthentication = 2131165280;
    public static final int popactivity_toast_registration = 2131165278;
    public static final int popactivity_toast_sendverificationcodefail = 2131165279;
    public static final int popsearchgroup_layout_edittext_hint = 2131165281;
    public static final int popshare_layout_sinamicroblog = 2131165283;
    public static final int popshare_layout_tencentmicroblog = 2131165284;
    public static final int popshare_layout_titlename = 2131165282;
    public static final int popshare_layout_wechat = 2131165285;
    public static final int popshare_layout_wechat_friendscircle = 2131165286;
    public static final int poptakepic_layout_takephoto = 2131165288;
    public static final int poptakepic_select_photo = 2131165289;
    public static final int poptakepic_toast = 2131165287;
    /**
     * popuser_layout_ ends with an underscore and must be referenced exactly so. It is 2131165299.
     */
    public static final int popuser_layout_ = 2131165299;
    public static final int popuser_layout_joingroup = 2131165298;
    public static final int popuser_layout_play = 2131165293;
    public static final int popuser_layout_playSuess = 2131165294;
    public static final int popuser_layout_pullblack = 2131165297;
    public static final int popuser_layout_pullblackSuess = 2131165296;
    public static final int popuser_layout_pullkSuess = 2131165295;
    public static final int popuseractivity_toastfailed = 2131165291;
    public static final int popuseractivity_toastsuccess = 2131165290;
    public static final int popuseractivity_toastsuccessed = 2131165292;
    public static final int psw_is_null = 2131165414;
    public static final int psw_length_short = 2131165415;
    public static final int pull_to_refresh = 2131165419;
    public static final int push_fail = 2131165223;
    public static final int push_sueess = 2131165224;
    /**
     * refresh is both this string (2131165426) and an id (R$id.refresh = 2131296265).
     */
    public static final int refresh = 2131165426;
    public static final int refreshing = 2131165421;
    public static final int registeractivity_agreeagreement = 2131165302;
    public static final int registeractivity_areaname = 2131165304;
    public static final int registeractivity_layout_checkbox = 2131165305;
    public static final int registeractivity_layout_useinstructions = 2131165306;
    public static final int registeractivity_num_nonull = 2131165301;
    public static final int registeractivity_sendfailure = 2131165300;
    public static final int registeractivity_useagreement = 2131165303;
    public static final int release_to_refresh = 2131165420;
    public static final int replay = 2131165402;
    public static final int reportactivity_layout_bt_send = 2131165340;
    public static final int reportactivity_layout_report = 2131165341;
    public static final int reportactivity_layout_reportreason = 2131165342;
    public static final int reportactivity_layout_reportreason_cheat = 2131165344;
    public static final int reportactivity_layout_reportreason_harass = 2131165346;
    public static final int reportactivity_layout_reportreason_other = 2131165347;
    public static final int reportactivity_layout_reportreason_pornographic = 2131165343;
    public static final int reportactivity_layout_reportreason_tort = 2131165345;
    public static final int reset_pwd = 2131165413;
    public static final int save = 2131165229;
    public static final int sayhello = 2131165370;
    public static final int select_birthday_date_btn = 2131165214;
    public static final int select_fun_habit = 2131165362;
    public static final int select_group_tags = 2131165363;
    public static final int send = 2131165407;
    public static final int set_activity_location = 2131165219;
    public static final int set_fun_fail = 2131165364;
    public static final int set_isempty = 2131165227;
    public static final int set_the_active_permission_failed = 2131165356;
    public static final int set_the_name_permission_failed = 2131165359;
    public static final int set_the_slogan_permission_failed = 2131165360;
    public static final int setpasswrod_act_connectnetwork = 2131165337;
    public static final int setpasswrod_layout_edithint = 2131165336;
    public static final int setpasswrod_layout_registration = 2131165334;
    public static final int setpasswrod_layout_setuphintname = 2131165335;
    public static final int setpasswrod_loginpassword = 2131165333;
    public static final int setpasswrod_setup_failed = 2131165339;
    public static final int setpasswrod_setup_success = 2131165338;
    public static final int setting = 2131165371;
    public static final int settype_act_createdfailed = 2131165324;
    public static final int settype_act_createdsuccess = 2131165323;
    public static final int settype_layout_bntname = 2131165331;
    public static final int settype_layout_titlename = 2131165332;
    public static final int settype_typename_animation = 2131165329;
    public static final int settype_typename_campus = 2131165330;
    public static final int settype_typename_entertainment = 2131165325;
    public static final int settype_typename_game = 2131165326;
    public static final int settype_typename_life = 2131165328;
    public static final int settype_typename_movement = 2131165327;
    public static final int start_suess = 2131165404;
    public static final int startactivity_act_name = 2131165318;
    public static final int startactivity_act_time = 2131165316;
    public static final int startactivity_act_where = 2131165317;
    public static final int startactivity_layout_hintact = 2131165320;
    public static final int startactivity_layout_hintact_Introduction = 2131165322;
    public static final int startactivity_layout_hinttime = 2131165321;
    public static final int startactivity_layout_titlename = 2131165319;
    /**
     * switch_on (2131165431) and switch_off (2131165432) are the two highest string ids.
     * R$drawable has switch_on (2130837824) and switch_off (2130837823) too, but those are images,
     * not text.
     */
    public static final int switch_off = 2131165432;
    public static final int switch_on = 2131165431;
    public static final int the_group_name_set_permissions = 2131165350;
    public static final int time_error = 2131165425;
    public static final int topic_layout_titlename = 2131165313;
    public static final int topic_toast = 2131165312;
    public static final int typegroup_layout_bntname = 2131165315;
    public static final int typegroup_layout_titlename = 2131165314;
    /**
     * updated_at is also an id name (2131296703). getString needs this value, 2131165423.
     */
    public static final int updated_at = 2131165423;
    public static final int updated_just_now = 2131165424;
    public static final int user_name = 2131165372;
    public static final int userinfo_groupname = 2131165307;
    public static final int userinfo_layout_hobby = 2131165311;
    public static final int userinfo_layout_joingroup = 2131165310;
    public static final int userinfo_layout_titlename = 2131165308;
    public static final int userinfo_layout_valleynum = 2131165309;
    /**
     * versionName here is a string resource read by getString, not PackageInfo.versionName. The
     * two agree only if the manifest points at this entry.
     */
    public static final int versionName = 2131165187;
}
