package com.torletor.tyg;

/**
 * View and item ids of type 0x09. The lowest is normal at 2131296256 (0x7F090000) and the highest
 * is action_settings at 2131296714 (0x7F0901CA, entry 458), 459 ids in all. Unlike drawables,
 * these values do not follow name order: vp_container is 2131296272, yearwheel 2131296704. So no
 * id can be derived from a neighbour's. Every field is a compile-time constant that javac inlines.
 * A switch over view ids elsewhere is compiled with these exact numbers, so that class must be
 * rebuilt whenever this table changes. Each id is unique across the app, but a view carries it
 * only where a layout or code assigns it. findViewById with an id the current hierarchy lacks
 * returns null rather than throwing.
 */
public final class R$id {
    /**
     * RefreshableView (2131296432) and refreshableView (2131296439) differ only in case and are
     * separate ids. Looking a view up with the other one returns a different view or null.
     */
    public static final int RefreshableView = 2131296432;
    /**
     * action_settings is also a string name, R$string.action_settings = 2131165185. The two never
     * compare equal because their type bytes differ: 0x09 here, 0x07 there.
     */
    public static final int action_settings = 2131296714;
    public static final int activity_logo_root = 2131296262;
    public static final int add_activity = 2131296323;
    public static final int add_num_tip = 2131296340;
    public static final int already_exists_account_number = 2131296600;
    public static final int arrow = 2131296700;
    public static final int back = 2131296352;
    public static final int bmapView = 2131296629;
    public static final int bold = 2131296257;
    public static final int bt_add_manager = 2131296486;
    public static final int bt_cancel = 2131296372;
    public static final int bt_close_info = 2131296470;
    public static final int bt_confirm = 2131296615;
    public static final int bt_exit_group = 2131296471;
    public static final int bt_finish = 2131296621;
    public static final int bt_kick = 2131296574;
    public static final int bt_login = 2131296529;
    public static final int bt_password = 2131296271;
    public static final int bt_photo_album = 2131296658;
    public static final int bt_photo_request_gallery = 2131296627;
    public static final int bt_photo_takephoto = 2131296626;
    public static final int bt_pull_black = 2131296575;
    public static final int bt_pull_in_group = 2131296576;
    public static final int bt_register = 2131296267;
    public static final int bt_report = 2131296572;
    public static final int bt_reset = 2131296561;
    public static final int bt_save = 2131296367;
    public static final int bt_send = 2131296426;
    public static final int bt_set_manager = 2131296461;
    public static final int bt_sina_weibo = 2131296568;
    public static final int bt_sure = 2131296506;
    public static final int bt_sure_to_join_in = 2131296519;
    public static final int bt_take_pic = 2131296657;
    public static final int bt_tencent_weibo = 2131296569;
    public static final int bt_types = 2131296660;
    public static final int bt_upload = 2131296558;
    public static final int bt_weixin = 2131296570;
    public static final int bt_weixin_friends_loop = 2131296571;
    public static final int bt_yanzheng = 2131296269;
    public static final int btn_add = 2131296328;
    public static final int btn_cancel = 2131296563;
    public static final int btn_exit = 2131296562;
    public static final int btn_hello_ignore = 2131296308;
    public static final int btn_popcomment_send = 2131296689;
    public static final int cb_agreement = 2131296598;
    public static final int cb_bg = 2131296313;
    public static final int cb_interest = 2131296314;
    public static final int cb_like = 2131296339;
    public static final int cb_select_interest = 2131296315;
    public static final int cb_show_pwd = 2131296526;
    /**
     * checkbox_danmu (2131296330) and checkbox_danmup (2131296585) are distinct ids. Each matches
     * only a view declared with that exact name.
     */
    public static final int checkbox_danmu = 2131296330;
    public static final int checkbox_danmup = 2131296585;
    public static final int date_time_cancel_btn = 2131296711;
    public static final int date_time_ok_btn = 2131296710;
    public static final int daywheel = 2131296706;
    public static final int description = 2131296702;
    public static final int dp_birthday = 2131296614;
    public static final int edit_chat = 2131296400;
    public static final int emotion_type_view = 2131296712;
    public static final int et_activity_intro = 2131296656;
    public static final int et_activity_name = 2131296654;
    public static final int et_activity_time = 2131296655;
    public static final int et_feedback = 2131296428;
    public static final int et_group_intro = 2131296413;
    public static final int et_group_manager_name = 2131296460;
    public static final int et_group_name = 2131296369;
    public static final int et_group_tags = 2131296414;
    public static final int et_group_user_name = 2131296505;
    public static final int et_identify = 2131296513;
    public static final int et_new_password = 2131296379;
    public static final int et_old_password = 2131296375;
    /**
     * et_password (2131296270) and et_passwrod (2131296527) are distinct ids. Each finds only the
     * field declared with that spelling.
     */
    public static final int et_password = 2131296270;
    public static final int et_passwrod = 2131296527;
    public static final int et_phone = 2131296524;
    public static final int et_popcomment_content = 2131296690;
    public static final int et_repeat_password = 2131296383;
    public static final int et_search = 2131296564;
    public static final int et_slogan = 2131296396;
    public static final int et_user_name = 2131296390;
    public static final int et_yanzheng = 2131296268;
    public static final int exit_layout2 = 2131296560;
    public static final int foot_progress = 2131296408;
    public static final int foot_text = 2131296409;
    public static final int footload = 2131296686;
    public static final int fragment_group_fire = 2131296453;
    public static final int fragment_group_my = 2131296451;
    public static final int fragment_group_newsest = 2131296454;
    /**
     * rb_mine, rb_recommond, rb_hot and rb_new (2131296446 to 2131296449) are each 5 below
     * fragment_group_my, fragment_group_recommend, fragment_group_fire and fragment_group_newsest
     * (2131296451 to 2131296454). That offset is a product of this build's order, not a rule, so
     * map one to the other by field.
     */
    public static final int fragment_group_recommend = 2131296452;
    public static final int framelayout_imgbase = 2131296335;
    public static final int gridview_text = 2131296691;
    public static final int gv_interest = 2131296517;
    public static final int gv_members = 2131296489;
    public static final int gv_photo_manage = 2131296559;
    public static final int gv_search = 2131296566;
    public static final int gv_types = 2131296623;
    /**
     * gv_write_face is also a layout name, R$layout.gv_write_face = 2130903043. This value finds a
     * view; only the layout value inflates the file.
     */
    public static final int gv_write_face = 2131296279;
    public static final int hl_imageList = 2131296311;
    public static final int hourwheel = 2131296707;
    public static final int identify_title = 2131296507;
    public static final int ignore_activity = 2131296322;
    public static final int imageView1 = 2131296680;
    public static final int imageView_searchbnt = 2131296565;
    public static final int italic = 2131296258;
    public static final int item_select = 2131296324;
    public static final int iv = 2131296672;
    public static final int iv1 = 2131296578;
    public static final int iv2 = 2131296580;
    public static final int iv3 = 2131296582;
    public static final int iv4 = 2131296584;
    /**
     * iv_Icon (2131296318) and iv_icon (2131296289) differ only in case and are separate ids.
     */
    public static final int iv_Icon = 2131296318;
    public static final int iv_act_icon = 2131296430;
    public static final int iv_activity = 2131296280;
    public static final int iv_activity_icon = 2131296653;
    public static final int iv_advice_feed_back = 2131296647;
    public static final int iv_back = 2131296357;
    public static final int iv_back_arrow = 2131296393;
    public static final int iv_back_hello = 2131296609;
    public static final int iv_cancel = 2131296417;
    public static final int iv_cfont_bg = 2131296293;
    /**
     * iv1 to iv4 are two apart (2131296578, 580, 582, 584). tv_publish, tv_group_manage and
     * tv_group_member hold the values in between.
     */
    public static final int iv_cfont_front = 2131296294;
    public static final int iv_chartletImg = 2131296420;
    public static final int iv_chat_icon = 2131296436;
    public static final int iv_chat_lz = 2131296329;
    public static final int iv_close_post = 2131296332;
    public static final int iv_comment = 2131296342;
    public static final int iv_delete = 2131296370;
    public static final int iv_delete_name = 2131296391;
    public static final int iv_delete_signature = 2131296397;
    public static final int iv_detail_proc = 2131296502;
    public static final int iv_feedback = 2131296427;
    public static final int iv_finish = 2131296628;
    public static final int iv_greet = 2131296640;
    public static final int iv_group_icon = 2131296297;
    public static final int iv_iamge = 2131296309;
    public static final int iv_icon = 2131296289;
    public static final int iv_itemcomment_avatar = 2131296692;
    public static final int iv_itemcomment_chat = 2131296698;
    public static final int iv_left = 2131296421;
    public static final int iv_loading = 2131296520;
    public static final int iv_location_icon = 2131296283;
    public static final int iv_lock = 2131296533;
    public static final int iv_logout = 2131296652;
    public static final int iv_lz_icon = 2131296326;
    public static final int iv_member_icon = 2131296306;
    public static final int iv_msg_tip = 2131296278;
    public static final int iv_msg_tip_num = 2131296291;
    public static final int iv_name = 2131296296;
    public static final int iv_new_friend_tip = 2131296438;
    public static final int iv_next = 2131296412;
    public static final int iv_people_icon = 2131296286;
    public static final int iv_phone = 2131296523;
    public static final int iv_popcomment_textfont = 2131296688;
    public static final int iv_portrait = 2131296521;
    public static final int iv_push = 2131296586;
    public static final int iv_push_add_iv = 2131296588;
    public static final int iv_push_addr = 2131296590;
    public static final int iv_push_my_addr_text = 2131296589;
    public static final int iv_push_text = 2131296587;
    public static final int iv_resend = 2131296514;
    public static final int iv_right = 2131296422;
    /**
     * iv_right_arraw (2131296596) and iv_right_arrow (2131296536) are distinct ids. Each finds
     * only the view declared with that spelling.
     */
    public static final int iv_right_arraw = 2131296596;
    public static final int iv_right_arrow = 2131296536;
    /**
     * iv_right_arrow1 to iv_right_arrow7 are not evenly spaced (2131296539, 542, 544, 547, 550,
     * 553, 556). Each must be used through its own field.
     */
    public static final int iv_right_arrow1 = 2131296539;
    public static final int iv_right_arrow2 = 2131296542;
    public static final int iv_right_arrow3 = 2131296544;
    public static final int iv_right_arrow4 = 2131296547;
    public static final int iv_right_arrow5 = 2131296550;
    public static final int iv_right_arrow6 = 2131296553;
    public static final int iv_right_arrow7 = 2131296556;
    public static final int iv_right_icon = 2131296474;
    public static final int iv_right_icon1 = 2131296476;
    public static final int iv_right_icon2 = 2131296478;
    public static final int iv_right_icon4 = 2131296481;
    public static final int iv_right_icon5 = 2131296483;
    public static final int iv_right_icon6 = 2131296485;
    public static final int iv_rightgo = 2131296319;
    public static final int iv_search = 2131296444;
    public static final int iv_set_password = 2131296650;
    public static final int iv_sex = 2131296665;
    public static final int iv_share = 2131296345;
    public static final int iv_split_bar = 2131296512;
    public static final int iv_start = 2131296679;
    public static final int iv_sure = 2131296534;
    public static final int iv_time = 2131296295;
    public static final int iv_topic_icon = 2131296336;
    public static final int iv_user_icon = 2131296537;
    public static final int iv_write_face = 2131296350;
    public static final int iv_write_face_delete = 2131296407;
    public static final int line1 = 2131296633;
    public static final int line2 = 2131296638;
    public static final int line4 = 2131296642;
    public static final int line5 = 2131296645;
    public static final int line6 = 2131296648;
    public static final int line7 = 2131296651;
    public static final int linear_write_face_point = 2131296405;
    public static final int ll = 2131296625;
    public static final int ll_action = 2131296338;
    public static final int ll_age_sex = 2131296664;
    public static final int ll_comment = 2131296341;
    public static final int ll_date = 2131296613;
    public static final int ll_news = 2131296333;
    public static final int ll_popcomment = 2131296687;
    public static final int ll_pride = 2131296634;
    public static final int ll_select_group_type_page1 = 2131296622;
    public static final int ll_share = 2131296344;
    public static final int ll_tags = 2131296616;
    public static final int logo_activity_bg_imageview = 2131296263;
    public static final int logo_activity_version_textview = 2131296264;
    public static final int lv_activity = 2131296433;
    public static final int lv_added_group = 2131296676;
    public static final int lv_chat = 2131296399;
    public static final int lv_chat_hos = 2131296401;
    public static final int lv_chat_text = 2131296402;
    public static final int lv_city = 2131296394;
    public static final int lv_group = 2131296440;
    public static final int lv_group_activity = 2131296458;
    public static final int lv_group_manager = 2131296487;
    public static final int lv_groupmostf = 2131296455;
    public static final int lv_groupmostnew = 2131296456;
    public static final int lv_grouprecom = 2131296457;
    public static final int lv_imageMaterial = 2131296424;
    public static final int lv_moneymanage = 2131296363;
    public static final int lv_notice = 2131296365;
    public static final int lv_popcomment = 2131296685;
    public static final int lv_posts_list = 2131296503;
    public static final int lv_sayhello = 2131296611;
    public static final int lv_send = 2131296403;
    public static final int lv_type_group = 2131296662;
    public static final int minutewheel = 2131296708;
    public static final int mm = 2131296277;
    public static final int monospace = 2131296261;
    public static final int monthwheel = 2131296705;
    public static final int no_data = 2131296434;
    /**
     * normal, bold, italic, sans, serif and monospace hold the six lowest values, 2131296256 to
     * 2131296261, below every other id here.
     */
    public static final int normal = 2131296256;
    public static final int notice_back = 2131296364;
    public static final int notice_to_name = 2131296353;
    public static final int password_title = 2131296531;
    public static final int photo_title = 2131296557;
    public static final int progress_bar = 2131296701;
    public static final int public_photo_img = 2131296591;
    public static final int public_picture_img = 2131296592;
    public static final int public_smile_img = 2131296593;
    public static final int pull_to_refresh_head = 2131296699;
    public static final int radioButton_sex_man = 2131296387;
    public static final int radioButton_sex_woman = 2131296388;
    /**
     * RadioGroup.getCheckedRadioButtonId returns the id of the checked child, here
     * radioButton_sex_man (2131296387) or radioButton_sex_woman (2131296388). It returns -1 when
     * none is checked, so a switch on the result needs a branch for that case.
     */
    public static final int radioGroup_sex = 2131296386;
    public static final int rb_chat = 2131296275;
    public static final int rb_cheat = 2131296605;
    public static final int rb_eroticism = 2131296604;
    public static final int rb_group = 2131296274;
    public static final int rb_harass = 2131296606;
    public static final int rb_hot = 2131296448;
    public static final int rb_mine = 2131296446;
    public static final int rb_new = 2131296449;
    public static final int rb_other = 2131296608;
    public static final int rb_rating = 2131296327;
    public static final int rb_recommond = 2131296447;
    public static final int rb_setting = 2131296276;
    public static final int rb_tort = 2131296607;
    public static final int rb_user_rating = 2131296573;
    /**
     * refresh is also a string name, R$string.refresh = 2131165426. Only this value, 2131296265,
     * finds a view.
     */
    public static final int refresh = 2131296265;
    public static final int refreshableView = 2131296439;
    public static final int rg_group_type = 2131296445;
    /**
     * rg_report (2131296603) is followed by rb_eroticism, rb_cheat, rb_harass, rb_tort and
     * rb_other at 2131296604 to 2131296608. A checked-id switch on rg_report should name these
     * fields, since the values shift when layouts change.
     */
    public static final int rg_report = 2131296603;
    public static final int rg_share_type = 2131296567;
    public static final int rg_type = 2131296273;
    public static final int rl_act_top = 2131296429;
    public static final int rl_act_top1 = 2131296518;
    public static final int rl_advice_feed_back = 2131296646;
    public static final int rl_change_password = 2131296371;
    public static final int rl_chat_top = 2131296356;
    public static final int rl_country = 2131296594;
    public static final int rl_create_group = 2131296410;
    public static final int rl_create_group_top = 2131296411;
    public static final int rl_date_null = 2131296612;
    public static final int rl_feedback = 2131296425;
    public static final int rl_group_activity_permission = 2131296496;
    public static final int rl_group_icon = 2131296473;
    public static final int rl_group_icon_permission = 2131296490;
    public static final int rl_group_manager = 2131296459;
    public static final int rl_group_member_setting = 2131296480;
    public static final int rl_group_message_manage = 2131296484;
    public static final int rl_group_message_permission = 2131296500;
    public static final int rl_group_name = 2131296475;
    public static final int rl_group_name_permission = 2131296492;
    public static final int rl_group_name_top = 2131296366;
    public static final int rl_group_slogan = 2131296477;
    public static final int rl_group_slogan_permission = 2131296494;
    public static final int rl_group_top = 2131296472;
    public static final int rl_group_user_manage = 2131296482;
    public static final int rl_group_user_permission = 2131296498;
    public static final int rl_group_user_top = 2131296504;
    public static final int rl_is_accept_activity = 2131296643;
    public static final int rl_is_accept_greet = 2131296639;
    public static final int rl_login = 2131296528;
    public static final int rl_logout = 2131296316;
    public static final int rl_lz_info = 2131296325;
    public static final int rl_main = 2131296415;
    public static final int rl_material = 2131296419;
    public static final int rl_member_top = 2131296488;
    public static final int rl_new_password = 2131296377;
    public static final int rl_notice_top = 2131296351;
    public static final int rl_old_password = 2131296373;
    public static final int rl_password = 2131296525;
    public static final int rl_personal_name = 2131296389;
    public static final int rl_personal_sex = 2131296384;
    public static final int rl_phone = 2131296522;
    public static final int rl_photo_null = 2131296624;
    public static final int rl_photo_operation = 2131296416;
    public static final int rl_photograph = 2131296677;
    public static final int rl_repeat_password = 2131296381;
    public static final int rl_report_top = 2131296601;
    public static final int rl_select_group_type = 2131296620;
    public static final int rl_set_password = 2131296649;
    public static final int rl_setting_top = 2131296630;
    public static final int rl_signature = 2131296395;
    public static final int rl_time = 2131296359;
    public static final int rl_top = 2131296435;
    public static final int rl_type_group = 2131296659;
    public static final int rl_user_birthday = 2131296552;
    public static final int rl_user_icon = 2131296535;
    public static final int rl_user_info = 2131296632;
    public static final int rl_user_interest = 2131296549;
    public static final int rl_user_name = 2131296538;
    public static final int rl_user_photo = 2131296555;
    public static final int rl_user_position = 2131296392;
    public static final int rl_user_sex = 2131296541;
    public static final int rl_user_slogan = 2131296546;
    public static final int rl_write_face = 2131296404;
    public static final int sans = 2131296259;
    public static final int sb = 2131296304;
    public static final int sb_activity = 2131296644;
    public static final int sb_greet = 2131296641;
    /**
     * Each sb_group_*_permission id is one above its rl_group_*_permission row. For example: icon
     * 2131296490 and 2131296491, name 492 and 493, slogan 494 and 495, activity 496 and 497, user
     * 498 and 499, message 500 and 501. This adjacency comes from the current layout order and is
     * not something to compute with.
     */
    public static final int sb_group_activity_permission = 2131296497;
    public static final int sb_group_icon_permission = 2131296491;
    public static final int sb_group_message_permission = 2131296501;
    public static final int sb_group_name_permission = 2131296493;
    public static final int sb_group_slogan_permission = 2131296495;
    public static final int sb_group_user_permission = 2131296499;
    public static final int secondwheel = 2131296709;
    public static final int seekbar_mm = 2131296362;
    public static final int serif = 2131296260;
    public static final int sex_return_back = 2131296385;
    public static final int sv_danmaku = 2131296337;
    public static final int tag_cacel = 2131296618;
    public static final int tag_gridview = 2131296619;
    public static final int tag_ok_btn = 2131296617;
    public static final int text = 2131296516;
    public static final int textView1 = 2131296321;
    public static final int titlelayoutgroup = 2131296443;
    public static final int tv_act_title = 2131296431;
    public static final int tv_activity_creater = 2131296303;
    public static final int tv_activity_creater_label = 2131296302;
    public static final int tv_activity_name = 2131296301;
    public static final int tv_age = 2131296666;
    public static final int tv_agreement = 2131296599;
    public static final int tv_chat_title = 2131296437;
    public static final int tv_city = 2131296349;
    public static final int tv_comment_num = 2131296343;
    public static final int tv_commented = 2131296636;
    public static final int tv_complete = 2131296418;
    public static final int tv_content = 2131296320;
    public static final int tv_contry_code = 2131296595;
    public static final int tv_country = 2131296597;
    public static final int tv_creater = 2131296465;
    public static final int tv_detail_title = 2131296368;
    public static final int tv_division_line = 2131296376;
    public static final int tv_division_line2 = 2131296380;
    public static final int tv_flag = 2131296347;
    public static final int tv_forgiven = 2131296530;
    public static final int tv_greet = 2131296637;
    public static final int tv_group_intro = 2131296348;
    public static final int tv_group_introduction = 2131296463;
    public static final int tv_group_manage = 2131296581;
    public static final int tv_group_member = 2131296583;
    public static final int tv_group_message = 2131296298;
    public static final int tv_group_name = 2131296299;
    public static final int tv_group_name_title = 2131296462;
    public static final int tv_group_slogan = 2131296479;
    public static final int tv_group_time = 2131296300;
    public static final int tv_group_title = 2131296442;
    public static final int tv_group_type = 2131296307;
    public static final int tv_had = 2131296287;
    public static final int tv_hobbies = 2131296675;
    public static final int tv_hobbies_label = 2131296674;
    public static final int tv_itemcomment_content = 2131296696;
    public static final int tv_itemcomment_nickname = 2131296693;
    public static final int tv_itemcomment_replay = 2131296694;
    public static final int tv_itemcomment_replay_nickname = 2131296695;
    public static final int tv_itemcomment_time = 2131296697;
    public static final int tv_join_in = 2131296577;
    public static final int tv_liveness = 2131296469;
    public static final int tv_location = 2131296284;
    public static final int tv_login_pwd = 2131296532;
    public static final int tv_lz_name = 2131296331;
    public static final int tv_manager_name = 2131296305;
    public static final int tv_materialName = 2131296310;
    public static final int tv_materialTitle = 2131296312;
    public static final int tv_message = 2131296292;
    public static final int tv_mm_agriculture = 2131296360;
    public static final int tv_mm_industry = 2131296361;
    public static final int tv_mm_type = 2131296317;
    public static final int tv_moneymanage_title = 2131296358;
    public static final int tv_name = 2131296290;
    public static final int tv_new_password = 2131296378;
    public static final int tv_no_data = 2131296441;
    public static final int tv_no_identify = 2131296515;
    public static final int tv_num = 2131296669;
    public static final int tv_num_label = 2131296663;
    public static final int tv_num_people = 2131296288;
    public static final int tv_num_people_number = 2131296355;
    public static final int tv_old_password = 2131296374;
    public static final int tv_phone = 2131296509;
    public static final int tv_photograph = 2131296678;
    public static final int tv_popcomment_line = 2131296684;
    public static final int tv_popcomment_trans = 2131296683;
    public static final int tv_pride_num = 2131296635;
    public static final int tv_publish = 2131296579;
    public static final int tv_repeat_password = 2131296382;
    public static final int tv_report_label = 2131296602;
    public static final int tv_result = 2131296266;
    public static final int tv_sayhello_title = 2131296610;
    public static final int tv_second = 2131296511;
    public static final int tv_setting = 2131296631;
    public static final int tv_share_num = 2131296346;
    public static final int tv_sign = 2131296668;
    public static final int tv_sign_label = 2131296667;
    public static final int tv_star = 2131296670;
    public static final int tv_time = 2131296282;
    public static final int tv_tip = 2131296508;
    public static final int tv_title = 2131296281;
    public static final int tv_to_name = 2131296398;
    public static final int tv_topic_content = 2131296334;
    public static final int tv_total_num = 2131296467;
    public static final int tv_type_group = 2131296661;
    public static final int tv_unit = 2131296510;
    public static final int tv_user_birthday = 2131296554;
    public static final int tv_user_interest = 2131296551;
    public static final int tv_user_name = 2131296540;
    public static final int tv_user_position = 2131296545;
    public static final int tv_user_region = 2131296673;
    public static final int tv_user_region_label = 2131296671;
    public static final int tv_user_sex = 2131296543;
    public static final int tv_user_slogan = 2131296548;
    public static final int tv_versionAbstract = 2131296682;
    public static final int tv_versionUpdate = 2131296681;
    /**
     * updated_at here is 2131296703, while R$string.updated_at is 2131165423. Neither can stand in
     * for the other: this one finds a view, that one gives text.
     */
    public static final int updated_at = 2131296703;
    public static final int v_commont_text = 2131296713;
    public static final int v_line = 2131296285;
    public static final int v_split_1 = 2131296464;
    public static final int v_split_2 = 2131296466;
    public static final int v_split_3 = 2131296468;
    public static final int vf_fragment_group = 2131296450;
    public static final int view1 = 2131296354;
    public static final int vp_container = 2131296272;
    public static final int vp_imageMaterialTitle = 2131296423;
    public static final int vp_write_face = 2131296406;
    /**
     * yearwheel through secondwheel hold the consecutive values 2131296704 to 2131296709, in year,
     * month, day, hour, minute, second order. That run holds only for this build, so each wheel is
     * looked up by its own field.
     */
    public static final int yearwheel = 2131296704;
}
