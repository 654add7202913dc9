package com.torletor.tyg;

public final class R {
    /**
     * Animation resource ids, not durations. 2130968576 is 0x7F040000: package 0x7F, type 0x04, entry
     * 0. Entries rise by one in name order.
     */
    public static final class anim {
        public static final int comment_activity_bottom_in = 2130968576;
        public static final int loading_rotate_anim = 2130968577;
        public static final int num_tip_scale = 2130968578;
        public static final int pop_dismiss = 2130968579;
        public static final int pop_show = 2130968580;
        public static final int push_bottom_in = 2130968581;
        public static final int push_bottom_out = 2130968582;
        public static final int push_left_in = 2130968583;
        public static final int push_left_out = 2130968584;
        public static final int push_right_in = 2130968585;
        public static final int push_right_out = 2130968586;
        public static final int start_bg_alpha = 2130968587;
        public static final int topic_activity_desmiss = 2130968588;
        public static final int logo_slogan_drop = 2130968589;
        public static final int model_loading_rotate = 2130968590;
        public static final int support_anim = 2130968591;
    }
    /**
     * The only array resource. 2131230720 is 0x7F080000, entry 0 of type 0x08.
     */
    public static final class array {
        public static final int type = 2131230720;
        public static final int money_manage_times = 2131230721;
    }
    /**
     * R$styleable arrays list these ids, and each index constant there assumes the values ascend as
     * shown. For example, thumb 2130771970 sits just below track 2130771971.
     */
    public static final class attr {
        public static final int dividerWidth = 2130771968;
        public static final int switchMinWidth = 2130771976;
        public static final int switchPadding = 2130771977;
        public static final int switchStyle = 2130771969;
        public static final int switchTextAppearance = 2130771975;
        public static final int textAllCaps = 2130771985;
        public static final int textColor = 2130771978;
        public static final int textColorHighlight = 2130771982;
        public static final int textColorHint = 2130771983;
        public static final int textColorLink = 2130771984;
        public static final int textOff = 2130771973;
        public static final int textOn = 2130771972;
        public static final int textSize = 2130771979;
        public static final int textStyle = 2130771980;
        public static final int thumb = 2130771970;
        public static final int thumbTextPadding = 2130771974;
        public static final int track = 2130771971;
        public static final int typeface = 2130771981;
    }
    /**
     * Each value is a color resource id, not an ARGB color. Pass it through Resources.getColor, or
     * getColorStateList for a state-list resource, before setTextColor or setBackgroundColor. Passing
     * it directly paints the id's own bits as a color. Ids start at 2131034112 (0x7F050000) with
     * interest_bg_green, so name order and id order differ.
     */
    public static final class color {
        public static final int black = 2131034117;
        public static final int blue = 2131034128;
        public static final int brown = 2131034123;
        public static final int clickefont_bg = 2131034138;
        public static final int common_bg = 2131034114;
        public static final int common_grey = 2131034116;
        public static final int common_white = 2131034115;
        public static final int dotted_rect = 2131034141;
        public static final int gray = 2131034121;
        public static final int grayblue = 2131034119;
        public static final int green = 2131034125;
        public static final int group_bg = 2131034137;
        public static final int group_grey = 2131034136;
        public static final int half_transparent = 2131034118;
        public static final int interest_bg = 2131034144;
        public static final int interest_bg_green = 2131034112;
        public static final int interest_bg_light_green = 2131034113;
        public static final int interest_selector = 2131034139;
        public static final int interest_unselector = 2131034140;
        public static final int light_blue = 2131034132;
        public static final int line_bg = 2131034131;
        public static final int loading_dialog = 2131034142;
        public static final int nick_blue = 2131034129;
        public static final int pink = 2131034122;
        public static final int purple = 2131034120;
        public static final int red = 2131034130;
        public static final int regist_deep_blue = 2131034134;
        public static final int regist_gray = 2131034133;
        public static final int switchtextcolor = 2131034143;
        public static final int tab_text_color_selector = 2131034145;
        public static final int titlefont_groupclick = 2131034146;
        public static final int topic_top_bg = 2131034135;
        public static final int transparent = 2131034127;
        public static final int white = 2131034126;
        public static final int yellow = 2131034124;
        public static final int Mblack = 2131034147;
        public static final int bg_color_normal = 2131034148;
        public static final int bg_color_selected = 2131034149;
        public static final int font_black = 2131034150;
        public static final int giveup_blue = 2131034151;
        public static final int group_support = 2131034152;
        public static final int lavender = 2131034153;
        public static final int very_light_blue = 2131034154;
    }
    /**
     * Dimension ids, not sizes. Resources.getDimensionPixelSize returns the density-scaled pixel
     * value.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
        public static final int video_bottom_height = 2131099650;
        public static final int video_top_height = 2131099651;
    }
    /**
     * Drawable resource ids of type 0x02. a01 is 2130837504 (0x7F020000, entry 0) and xinlang is
     * 2130837850 (0x7F02015A, entry 346). Here values rise by one in the text sort order of the names.
     * A drawable added with an earlier-sorting name therefore moves every later value up by one. Only
     * the field names stay fixed between builds, so store and compare those, never the numbers. Every
     * field is a compile-time constant that javac copies into each class reading it. A class compiled
     * against another copy of this table keeps the old numbers and draws the wrong image.
     */
    public static final class drawable {
        /**
         * a01 through a66 are consecutive, 2130837504 to 2130837569. So a01 + (n - 1) gives the nth
         * one only while no new name sorts between them. Looking each up by its own field, or by name
         * through Resources.getIdentifier, keeps working after such a change.
         */
        public static final int a01 = 2130837504;
        public static final int a02 = 2130837505;
        public static final int a03 = 2130837506;
        public static final int a04 = 2130837507;
        public static final int a05 = 2130837508;
        public static final int a06 = 2130837509;
        public static final int a07 = 2130837510;
        public static final int a08 = 2130837511;
        public static final int a09 = 2130837512;
        public static final int a10 = 2130837513;
        public static final int a11 = 2130837514;
        public static final int a12 = 2130837515;
        public static final int a13 = 2130837516;
        public static final int a14 = 2130837517;
        public static final int a15 = 2130837518;
        public static final int a16 = 2130837519;
        public static final int a17 = 2130837520;
        public static final int a18 = 2130837521;
        public static final int a19 = 2130837522;
        public static final int a20 = 2130837523;
        public static final int a21 = 2130837524;
        public static final int a22 = 2130837525;
        public static final int a23 = 2130837526;
        public static final int a24 = 2130837527;
        public static final int a25 = 2130837528;
        public static final int a26 = 2130837529;
        public static final int a27 = 2130837530;
        public static final int a28 = 2130837531;
        public static final int a29 = 2130837532;
        public static final int a30 = 2130837533;
        public static final int a31 = 2130837534;
        public static final int a32 = 2130837535;
        public static final int a33 = 2130837536;
        public static final int a34 = 2130837537;
        public static final int a35 = 2130837538;
        public static final int a36 = 2130837539;
        public static final int a37 = 2130837540;
        public static final int a38 = 2130837541;
        public static final int a39 = 2130837542;
        public static final int a40 = 2130837543;
        public static final int a41 = 2130837544;
        public static final int a42 = 2130837545;
        public static final int a43 = 2130837546;
        public static final int a44 = 2130837547;
        public static final int a45 = 2130837548;
        public static final int a46 = 2130837549;
        public static final int a47 = 2130837550;
        public static final int a48 = 2130837551;
        public static final int a49 = 2130837552;
        public static final int a50 = 2130837553;
        public static final int a51 = 2130837554;
        public static final int a52 = 2130837555;
        public static final int a53 = 2130837556;
        public static final int a54 = 2130837557;
        public static final int a55 = 2130837558;
        public static final int a56 = 2130837559;
        public static final int a57 = 2130837560;
        public static final int a58 = 2130837561;
        public static final int a59 = 2130837562;
        public static final int a60 = 2130837563;
        public static final int a61 = 2130837564;
        public static final int a62 = 2130837565;
        public static final int a63 = 2130837566;
        public static final int a64 = 2130837567;
        public static final int a65 = 2130837568;
        public static final int a66 = 2130837569;
        public static final int activity_default = 2130837570;
        public static final int activity_icon = 2130837571;
        public static final int activity_icon_hl = 2130837572;
        public static final int activity_location = 2130837573;
        public static final int activity_noti = 2130837574;
        public static final int activity_noti_pressed = 2130837575;
        public static final int activity_noti_seletor = 2130837576;
        public static final int add_icon = 2130837577;
        public static final int add_icon_hl = 2130837578;
        public static final int add_nromal = 2130837579;
        public static final int add_pressed = 2130837580;
        public static final int addphoto = 2130837581;
        public static final int addphoto_bg = 2130837582;
        public static final int addphoto_hl = 2130837583;
        public static final int back_selector = 2130837584;
        public static final int background_bar = 2130837585;
        public static final int bg_border_stroke = 2130837586;
        public static final int btn_bg = 2130837587;
        public static final int btn_write_face_delete = 2130837588;
        public static final int chat_icon = 2130837589;
        public static final int chat_icon_hl = 2130837590;
        public static final int chat_pop = 2130837591;
        public static final int chat_pop2 = 2130837592;
        public static final int checkswitch_bottom = 2130837593;
        public static final int checkswitch_btn_pressed = 2130837594;
        public static final int checkswitch_btn_unpressed = 2130837595;
        public static final int checkswitch_frame = 2130837596;
        public static final int checkswitch_mask = 2130837597;
        public static final int city_listview_selector = 2130837598;
        public static final int clickactivity_bg = 2130837599;
        public static final int clickadd_bg = 2130837600;
        public static final int clickchat_bg = 2130837601;
        public static final int clickgroup_bg = 2130837602;
        public static final int clicksearch_bg = 2130837603;
        public static final int clicksetup_bg = 2130837604;
        public static final int clike = 2130837605;
        public static final int clike_pressed = 2130837606;
        public static final int close_post = 2130837607;
        public static final int comment = 2130837608;
        public static final int comment_chat = 2130837609;
        public static final int comment_smile_normal = 2130837610;
        public static final int comment_smile_pressed = 2130837611;
        public static final int danmaku_boarder = 2130837612;
        public static final int danmu_bg = 2130837613;
        public static final int danmu_closed = 2130837614;
        public static final int danmu_open = 2130837615;
        public static final int defalut = 2130837616;
        public static final int default_ptr_flip = 2130837617;
        public static final int del_icon_normal = 2130837618;
        public static final int del_no = 2130837619;
        public static final int del_text_down = 2130837620;
        public static final int del_text_up = 2130837621;
        public static final int delete_icon = 2130837622;
        public static final int descrip_pop_bg = 2130837623;
        public static final int edit_bg = 2130837624;
        public static final int edit_shape = 2130837625;
        public static final int font_select_btn = 2130837626;
        public static final int from = 2130837627;
        public static final int group_class_bg_selector = 2130837628;
        public static final int group_icon = 2130837629;
        public static final int group_icon_hl = 2130837630;
        public static final int head = 2130837631;
        public static final int head_default = 2130837632;
        public static final int ic_launcher = 2130837633;
        public static final int icon_gcoding = 2130837634;
        public static final int img_imageview_search_result_nodata = 2130837635;
        public static final int interesting_button = 2130837636;
        public static final int left_arrow = 2130837637;
        public static final int left_arrow_normal = 2130837638;
        public static final int left_arrow_pressed = 2130837639;
        public static final int lock = 2130837640;
        public static final int login_bg_normal = 2130837641;
        public static final int login_bg_pressed = 2130837642;
        public static final int login_bg_seletor = 2130837643;
        public static final int logo_activity_bg = 2130837644;
        public static final int msg_num_img = 2130837645;
        public static final int nan = 2130837646;
        public static final int next = 2130837647;
        public static final int next_selected = 2130837648;
        public static final int next_unselected = 2130837649;
        public static final int pane__pressbg = 2130837650;
        public static final int pane_bg = 2130837651;
        public static final int person = 2130837652;
        public static final int phone_icon = 2130837653;
        public static final int photo_cancel_btn = 2130837654;
        public static final int photo_select_btn = 2130837655;
        public static final int photo_selector = 2130837656;
        /**
         * Names sort as text, not as numbers. pic_1_10_* and pic_1_11_* come before pic_1_1_* because
         * '1' sorts before '_'. Likewise pic_1_10_10 (2130837658) precedes pic_1_10_2 (2130837668).
         * Code that walks a group by adding to a base id visits entries in this order, not by their
         * last number. Group sizes also differ: pic_1_10 holds 23 entries, pic_1_6 only 5. So no fixed
         * stride separates one group from the next.
         */
        public static final int pic_1_10_1 = 2130837657;
        public static final int pic_1_10_10 = 2130837658;
        public static final int pic_1_10_11 = 2130837659;
        public static final int pic_1_10_12 = 2130837660;
        public static final int pic_1_10_13 = 2130837661;
        public static final int pic_1_10_14 = 2130837662;
        public static final int pic_1_10_15 = 2130837663;
        public static final int pic_1_10_16 = 2130837664;
        public static final int pic_1_10_17 = 2130837665;
        public static final int pic_1_10_18 = 2130837666;
        public static final int pic_1_10_19 = 2130837667;
        public static final int pic_1_10_2 = 2130837668;
        public static final int pic_1_10_20 = 2130837669;
        public static final int pic_1_10_21 = 2130837670;
        public static final int pic_1_10_22 = 2130837671;
        public static final int pic_1_10_23 = 2130837672;
        public static final int pic_1_10_3 = 2130837673;
        public static final int pic_1_10_4 = 2130837674;
        public static final int pic_1_10_5 = 2130837675;
        public static final int pic_1_10_6 = 2130837676;
        public static final int pic_1_10_7 = 2130837677;
        public static final int pic_1_10_8 = 2130837678;
        public static final int pic_1_10_9 = 2130837679;
        public static final int pic_1_11_1 = 2130837680;
        public static final int pic_1_11_2 = 2130837681;
        public static final int pic_1_11_3 = 2130837682;
        public static final int pic_1_11_4 = 2130837683;
        public static final int pic_1_11_5 = 2130837684;
        public static final int pic_1_11_6 = 2130837685;
        public static final int pic_1_11_7 = 2130837686;
        public static final int pic_1_11_8 = 2130837687;
        /**
         * pic_1_1_1 is 2130837688, 31 above pic_1_10_1, because the 23 pic_1_10 and 8 pic_1_11 entries
         * sort first. pic_1_1_1 through pic_1_1_8 then run consecutively.
         */
        public static final int pic_1_1_1 = 2130837688;
        public static final int pic_1_1_2 = 2130837689;
        public static final int pic_1_1_3 = 2130837690;
        public static final int pic_1_1_4 = 2130837691;
        public static final int pic_1_1_5 = 2130837692;
        public static final int pic_1_1_6 = 2130837693;
        public static final int pic_1_1_7 = 2130837694;
        public static final int pic_1_1_8 = 2130837695;
        public static final int pic_1_2_1 = 2130837696;
        public static final int pic_1_2_2 = 2130837697;
        public static final int pic_1_2_3 = 2130837698;
        public static final int pic_1_2_4 = 2130837699;
        public static final int pic_1_2_5 = 2130837700;
        public static final int pic_1_2_6 = 2130837701;
        public static final int pic_1_2_7 = 2130837702;
        public static final int pic_1_2_8 = 2130837703;
        public static final int pic_1_3_1 = 2130837704;
        public static final int pic_1_3_2 = 2130837705;
        public static final int pic_1_3_3 = 2130837706;
        public static final int pic_1_3_4 = 2130837707;
        public static final int pic_1_3_5 = 2130837708;
        public static final int pic_1_3_6 = 2130837709;
        public static final int pic_1_4_1 = 2130837710;
        public static final int pic_1_4_2 = 2130837711;
        public static final int pic_1_4_3 = 2130837712;
        public static final int pic_1_4_4 = 2130837713;
        public static final int pic_1_4_5 = 2130837714;
        public static final int pic_1_4_6 = 2130837715;
        public static final int pic_1_4_7 = 2130837716;
        public static final int pic_1_4_8 = 2130837717;
        public static final int pic_1_5_1 = 2130837718;
        public static final int pic_1_5_2 = 2130837719;
        public static final int pic_1_5_3 = 2130837720;
        public static final int pic_1_5_4 = 2130837721;
        public static final int pic_1_5_5 = 2130837722;
        public static final int pic_1_5_6 = 2130837723;
        public static final int pic_1_5_7 = 2130837724;
        public static final int pic_1_6_1 = 2130837725;
        public static final int pic_1_6_2 = 2130837726;
        public static final int pic_1_6_3 = 2130837727;
        public static final int pic_1_6_4 = 2130837728;
        public static final int pic_1_6_5 = 2130837729;
        public static final int pic_1_7_1 = 2130837730;
        public static final int pic_1_7_2 = 2130837731;
        public static final int pic_1_7_3 = 2130837732;
        public static final int pic_1_7_4 = 2130837733;
        public static final int pic_1_7_5 = 2130837734;
        public static final int pic_1_7_6 = 2130837735;
        public static final int pic_1_7_7 = 2130837736;
        public static final int pic_1_7_8 = 2130837737;
        public static final int pic_1_8_1 = 2130837738;
        public static final int pic_1_8_2 = 2130837739;
        public static final int pic_1_8_3 = 2130837740;
        public static final int pic_1_8_4 = 2130837741;
        public static final int pic_1_8_5 = 2130837742;
        public static final int pic_1_9_1 = 2130837743;
        public static final int pic_1_9_2 = 2130837744;
        public static final int pic_1_9_3 = 2130837745;
        public static final int pic_1_9_4 = 2130837746;
        public static final int pic_1_9_5 = 2130837747;
        public static final int pic_1_9_6 = 2130837748;
        public static final int pic_1_9_7 = 2130837749;
        /**
         * All pic_2_* ids follow every pic_1_* id. pic_2_1_1 is 2130837750, and the pic_2_1, pic_2_2
         * and pic_2_3 groups hold 8, 8 and 6 entries.
         */
        public static final int pic_2_1_1 = 2130837750;
        public static final int pic_2_1_2 = 2130837751;
        public static final int pic_2_1_3 = 2130837752;
        public static final int pic_2_1_4 = 2130837753;
        public static final int pic_2_1_5 = 2130837754;
        public static final int pic_2_1_6 = 2130837755;
        public static final int pic_2_1_7 = 2130837756;
        public static final int pic_2_1_8 = 2130837757;
        public static final int pic_2_2_1 = 2130837758;
        public static final int pic_2_2_2 = 2130837759;
        public static final int pic_2_2_3 = 2130837760;
        public static final int pic_2_2_4 = 2130837761;
        public static final int pic_2_2_5 = 2130837762;
        public static final int pic_2_2_6 = 2130837763;
        public static final int pic_2_2_7 = 2130837764;
        public static final int pic_2_2_8 = 2130837765;
        public static final int pic_2_3_1 = 2130837766;
        public static final int pic_2_3_2 = 2130837767;
        public static final int pic_2_3_3 = 2130837768;
        public static final int pic_2_3_4 = 2130837769;
        public static final int pic_2_3_5 = 2130837770;
        public static final int pic_2_3_6 = 2130837771;
        /**
         * pic_elector sorts after every pic_N_ name because 'e' follows the digits. It therefore lands
         * at 2130837772, directly after pic_2_3_6 (2130837771). A loop that runs one past the last
         * pic_2_3 id reaches this drawable instead of failing.
         */
        public static final int pic_elector = 2130837772;
        public static final int popup = 2130837773;
        public static final int public_photo_normal = 2130837774;
        public static final int public_photo_pressed = 2130837775;
        public static final int public_pic = 2130837776;
        public static final int public_pic_normal = 2130837777;
        public static final int public_pic_pressed = 2130837778;
        public static final int push_loading = 2130837779;
        public static final int pwd = 2130837780;
        public static final int regist_bg_normal = 2130837781;
        public static final int regist_bg_pressed = 2130837782;
        public static final int regist_bg_seletor = 2130837783;
        public static final int report = 2130837784;
        public static final int resend = 2130837785;
        public static final int right_arrow = 2130837786;
        public static final int right_arrow_normal = 2130837787;
        public static final int right_arrow_pressed = 2130837788;
        public static final int right_arrow_seletor = 2130837789;
        public static final int searchgroupicon = 2130837790;
        public static final int searchgroupicon_hl = 2130837791;
        public static final int send_bnt = 2130837792;
        public static final int send_bnt_normal = 2130837793;
        public static final int send_bnt_press = 2130837794;
        public static final int setting_icon = 2130837795;
        public static final int setting_icon_hl = 2130837796;
        public static final int setup_activity_icon = 2130837797;
        public static final int setup_chat_icon = 2130837798;
        public static final int setup_exit_icon = 2130837799;
        public static final int setup_fb_icon = 2130837800;
        public static final int setup_money_icon = 2130837801;
        public static final int setup_pwd_icon = 2130837802;
        public static final int sex_check = 2130837803;
        public static final int sex_nor = 2130837804;
        public static final int sex_select = 2130837805;
        public static final int share = 2130837806;
        public static final int show_pwd = 2130837807;
        public static final int skin_point = 2130837808;
        public static final int skin_point_hl = 2130837809;
        public static final int smile_select = 2130837810;
        public static final int spirit_red_piont = 2130837811;
        public static final int split_bar = 2130837812;
        public static final int start = 2130837813;
        public static final int start_bg = 2130837814;
        public static final int start_selected = 2130837815;
        public static final int start_unselected = 2130837816;
        public static final int sure = 2130837817;
        public static final int switch_bnt_select = 2130837818;
        public static final int switch_btn = 2130837819;
        public static final int switch_btn_off = 2130837820;
        public static final int switch_btn_on = 2130837821;
        public static final int switch_btn_slipper = 2130837822;
        public static final int switch_off = 2130837823;
        public static final int switch_on = 2130837824;
        public static final int tencent = 2130837825;
        public static final int text_bigsize = 2130837826;
        public static final int text_rotate = 2130837827;
        public static final int text_smallsize = 2130837828;
        public static final int title_bar = 2130837829;
        public static final int titlefont_clickecolor = 2130837830;
        public static final int to = 2130837831;
        public static final int topic_default = 2130837832;
        public static final int topic_default2 = 2130837833;
        public static final int topic_menu = 2130837834;
        public static final int topic_menu_pressed = 2130837835;
        public static final int topic_menu_selecor = 2130837836;
        public static final int topic_top_bg = 2130837837;
        public static final int type_select_btn_nor = 2130837838;
        public static final int type_select_btn_pressed = 2130837839;
        public static final int u56 = 2130837840;
        public static final int u92 = 2130837841;
        public static final int unshow_pwd = 2130837842;
        public static final int weixin = 2130837843;
        public static final int weixin_friend = 2130837844;
        public static final int welcome = 2130837845;
        public static final int wheel_bg = 2130837846;
        public static final int wheel_val = 2130837847;
        public static final int woman = 2130837848;
        public static final int write_face_bg = 2130837849;
        public static final int xinlang = 2130837850;
        public static final int bg_bai = 2130837851;
        public static final int bg_qing = 2130837852;
        public static final int common_stub_img = 2130837854;
        public static final int create_btn_bg = 2130837855;
        public static final int create_group_head = 2130837856;
        public static final int default_avatar = 2130837857;
        public static final int default_avatar1 = 2130837858;
        public static final int default_avatar_icon = 2130837859;
        public static final int default_avatar_small = 2130837860;
        public static final int default_topic = 2130837861;
        public static final int default_topic_icon = 2130837862;
        public static final int female_round_corner = 2130837863;
        public static final int frag_bk_pic = 2130837864;
        public static final int handle_rotate = 2130837865;
        public static final int ic_add = 2130837866;
        public static final int ic_map_marker = 2130837867;
        public static final int ic_try_again = 2130837868;
        public static final int indicator_focused = 2130837869;
        public static final int indicator_unfocused = 2130837870;
        public static final int local_small_options = 2130837871;
        public static final int look_btn_bg = 2130837872;
        public static final int male_round_corner = 2130837873;
        public static final int mbub_right = 2130837874;
        public static final int menu_p = 2130837875;
        public static final int menu_x = 2130837876;
        public static final int page_indicator = 2130837877;
        public static final int page_indicator_focused = 2130837878;
        public static final int qz_item_bg = 2130837879;
        public static final int reply_default_pic_icon = 2130837880;
        public static final int support_off = 2130837881;
        public static final int support_on = 2130837882;
        public static final int temp_party_default_group = 2130837883;
    }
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
    public static final class id {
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
        public static final int main_radiobtn_chat = 2131296275;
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
        public static final int main_radiobtn_project = 2131296276;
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
        public static final int Button_search_group_new = 2131296715;
        public static final int Button_send_group_note = 2131296716;
        public static final int ChatAvatar = 2131296717;
        public static final int EditText_code_identify = 2131296718;
        public static final int EditText_content_group_note = 2131296719;
        public static final int EditText_user_group_new = 2131296720;
        public static final int GridView_interest = 2131296721;
        public static final int Gridview_viewpager_item = 2131296722;
        public static final int ImageView_back_group_new = 2131296723;
        public static final int ImageView_clear_group_new = 2131296724;
        public static final int ImageView_delete = 2131296725;
        public static final int ImageView_emojitoggle_group_note = 2131296726;
        public static final int ImageView_from_camera_group_note = 2131296727;
        public static final int ImageView_from_gallery_group_note = 2131296728;
        public static final int ImageView_next_identify = 2131296729;
        public static final int ImageView_picimg_group_note = 2131296730;
        public static final int ImageView_preview_toggle_group_note = 2131296731;
        public static final int ImageView_progressdialog = 2131296732;
        public static final int ImageView_sendcode_identify = 2131296733;
        public static final int Linearlayout_indicator_group_note = 2131296734;
        public static final int Relativelayout_viewpage_group_note = 2131296735;
        public static final int TextView_back_use_aggrement_label = 2131296736;
        public static final int TextView_countdown_identify = 2131296737;
        public static final int TextView_countdown_identify_label = 2131296738;
        public static final int TextView_phone_identify = 2131296739;
        public static final int TextView_preview_group_note = 2131296740;
        public static final int acceptCheckbox = 2131296741;
        public static final int activity_title = 2131296742;
        public static final int add_btn = 2131296743;
        public static final int avatarImageView = 2131296744;
        public static final int backImage = 2131296745;
        public static final int backbutton = 2131296746;
        public static final int base_menu = 2131296747;
        public static final int base_view_page = 2131296748;
        public static final int birthday = 2131296749;
        public static final int birthday_btn_cancel = 2131296750;
        public static final int birthday_btn_confirm = 2131296751;
        public static final int bottom_rl = 2131296752;
        public static final int bt_search_submit = 2131296753;
        public static final int btn_camera = 2131296754;
        public static final int btn_emoji = 2131296757;
        public static final int btn_join_partydetail = 2131296758;
        public static final int btn_logout = 2131296759;
        public static final int btn_photo = 2131296760;
        public static final int btn_photo_add = 2131296761;
        public static final int btn_register = 2131296762;
        public static final int btn_reject_partydetail = 2131296763;
        public static final int btn_submit_commment = 2131296764;
        public static final int button_add = 2131296765;
        public static final int button_back = 2131296766;
        public static final int button_community_manage = 2131296767;
        public static final int button_join = 2131296768;
        public static final int button_to_quit_group = 2131296769;
        public static final int change_back = 2131296771;
        public static final int change_password_layout = 2131296772;
        public static final int change_position_back = 2131296773;
        public static final int change_sex_back = 2131296774;
        public static final int chatContent = 2131296775;
        public static final int chatFromName = 2131296776;
        public static final int chatIgnoreButton = 2131296777;
        public static final int chatLastTimeText = 2131296778;
        public static final int chat_content_extra_time = 2131296779;
        public static final int chat_list = 2131296780;
        public static final int chat_setting_layout = 2131296781;
        public static final int chat_setting_toggle = 2131296782;
        public static final int city = 2131296783;
        public static final int clearBtn = 2131296784;
        public static final int clearPhoneNumberImage = 2131296785;
        public static final int clear_name = 2131296786;
        public static final int clear_slogan = 2131296787;
        public static final int clear_user_name = 2131296788;
        public static final int clickTextView = 2131296789;
        public static final int colorContainer = 2131296790;
        public static final int colorIcon = 2131296791;
        public static final int company_position = 2131296793;
        public static final int concernActionButton = 2131296794;
        public static final int confirm_name = 2131296795;
        public static final int confirm_new_user_password = 2131296796;
        public static final int contact_avatar = 2131296797;
        public static final int contact_last_message = 2131296798;
        public static final int contact_name = 2131296799;
        public static final int contact_time = 2131296800;
        public static final int contentTextView = 2131296801;
        public static final int countryCode = 2131296802;
        public static final int countryCodeLayout = 2131296803;
        public static final int countryLabel = 2131296804;
        public static final int createGroupText = 2131296805;
        public static final int danmakuview = 2131296806;
        public static final int datePicker = 2131296807;
        public static final int date_cancel = 2131296808;
        public static final int date_confirm = 2131296809;
        public static final int deleteActionButton = 2131296810;
        public static final int dispose_image_activity_imageview = 2131296811;
        public static final int disposeimage_back_icon = 2131296812;
        public static final int disposeimage_material_material = 2131296813;
        public static final int disposeimage_material_next = 2131296814;
        public static final int disposeimage_material_prev = 2131296815;
        public static final int disposeimage_material_title = 2131296816;
        public static final int disposeimage_save_text = 2131296817;
        public static final int dot_layout = 2131296818;
        public static final int edt_edit_group_intro = 2131296819;
        public static final int edt_edit_group_name = 2131296820;
        public static final int expressActionToggleButton = 2131296821;
        public static final int face_btn = 2131296822;
        public static final int face_viewpager = 2131296823;
        public static final int feed_address = 2131296824;
        public static final int feed_avatar = 2131296825;
        public static final int feed_content = 2131296826;
        public static final int feed_gender_age = 2131296827;
        public static final int feed_name = 2131296828;
        public static final int feed_time = 2131296829;
        public static final int feedback_edit_content = 2131296830;
        public static final int feedback_image_voice = 2131296831;
        public static final int feedback_submit = 2131296832;
        public static final int female_radio_button = 2131296833;
        public static final int grid_color = 2131296835;
        public static final int gridview = 2131296836;
        public static final int groupAvatar2 = 2131296837;
        public static final int groupName = 2131296838;
        public static final int groupNewsCommentActionLayout = 2131296839;
        public static final int groupNewsCommentActionText = 2131296840;
        public static final int groupNewsRelayActionLayout = 2131296841;
        public static final int groupNewsRelayActionText = 2131296842;
        public static final int groupViewFlipper = 2131296843;
        public static final int group_activity_list = 2131296844;
        public static final int group_empty = 2131296845;
        public static final int group_fragment_1 = 2131296846;
        public static final int group_fragment_2 = 2131296847;
        public static final int group_fragment_3 = 2131296848;
        public static final int group_fragment_4 = 2131296849;
        public static final int group_list = 2131296850;
        public static final int group_manager_level = 2131296851;
        public static final int group_name = 2131296852;
        public static final int group_search_btn = 2131296853;
        public static final int gv_group_member = 2131296854;
        public static final int handle_group_user_block = 2131296855;
        public static final int handle_group_user_close = 2131296856;
        public static final int handle_group_user_join_group = 2131296857;
        public static final int handle_group_user_remove = 2131296858;
        public static final int headerTitle = 2131296859;
        public static final int hot_avatar = 2131296860;
        public static final int hot_content = 2131296861;
        public static final int hot_counter = 2131296862;
        public static final int hot_date = 2131296863;
        public static final int hot_delete = 2131296864;
        public static final int hot_place = 2131296865;
        public static final int hot_response = 2131296866;
        public static final int image = 2131296867;
        public static final int image2 = 2131296868;
        public static final int imageView_back = 2131296869;
        public static final int imageView_group_manage_back = 2131296870;
        public static final int imageView_group_manage_icon = 2131296871;
        public static final int image_avatar = 2131296872;
        public static final int imgView_groupIcon = 2131296873;
        public static final int img_back = 2131296874;
        public static final int img_backspace = 2131296875;
        public static final int img_delete = 2131296876;
        public static final int img_edit_group_icon = 2131296877;
        public static final int img_photo_back = 2131296878;
        public static final int img_userinfo_icon = 2131296879;
        public static final int informationCloseImage = 2131296880;
        public static final int input_et = 2131296881;
        public static final int itemOneCheck = 2131296882;
        public static final int itemThreeCheck = 2131296883;
        public static final int itemTwoCheck = 2131296884;
        public static final int iv_avatar_activity_notice_item = 2131296885;
        public static final int iv_avatar_groups = 2131296886;
        public static final int iv_base_avatar = 2131296887;
        public static final int iv_base_back = 2131296888;
        public static final int iv_base_bottom_menu_back = 2131296889;
        public static final int iv_clear = 2131296890;
        public static final int iv_item_join_user_instro_of_group = 2131296892;
        public static final int iv_level = 2131296893;
        public static final int lable_interest = 2131296894;
        public static final int lable_position = 2131296895;
        public static final int lable_slogan = 2131296896;
        public static final int layoutDate = 2131296897;
        public static final int layout_group_manage_icon = 2131296898;
        public static final int layout_group_manage_info = 2131296899;
        public static final int layout_group_manage_manager = 2131296900;
        public static final int layout_group_manage_member = 2131296901;
        public static final int layout_group_manage_name = 2131296902;
        public static final int layout_group_manage_slogan = 2131296903;
        public static final int list = 2131296904;
        public static final int list_view = 2131296905;
        public static final int listview = 2131296906;
        public static final int listview_group_manager = 2131296907;
        public static final int ll_bottom = 2131296908;
        public static final int loading = 2131296909;
        public static final int login = 2131296910;
        public static final int login_clear_inputed_phone = 2131296911;
        public static final int login_head_image = 2131296912;
        public static final int login_input_password = 2131296913;
        public static final int login_input_phone = 2131296914;
        public static final int login_pop_link = 2131296915;
        public static final int login_register = 2131296916;
        public static final int login_show_pwd_ck = 2131296917;
        public static final int login_start_login_btn = 2131296918;
        public static final int logo_activity_mother_framelaout = 2131296919;
        public static final int logo_logo_image = 2131296920;
        public static final int logo_slogan_text = 2131296921;
        public static final int logo_textview_skiplink = 2131296922;
        public static final int lst_comments = 2131296923;
        public static final int lv_party_notice = 2131296924;
        public static final int mEmptyListTv = 2131296925;
        public static final int main_badgeImage = 2131296927;
        public static final int main_radiobtn_home = 2131296928;
        public static final int main_tab_group = 2131296929;
        public static final int male_radio_button = 2131296930;
        public static final int mask = 2131296931;
        public static final int materialImageList = 2131296932;
        public static final int materialNameText = 2131296933;
        public static final int message_go = 2131296934;
        public static final int moneyManageArrowImage = 2131296935;
        public static final int moneyManageContent = 2131296936;
        public static final int moneyManageTitleText = 2131296937;
        public static final int nameTextView = 2131296938;
        public static final int new_user_password = 2131296939;
        public static final int nextImage = 2131296940;
        public static final int notice = 2131296941;
        public static final int old_user_password = 2131296942;
        public static final int party_setting_layout = 2131296943;
        public static final int party_setting_toggle = 2131296944;
        public static final int passwordEdit = 2131296945;
        public static final int phoneNumberEdit = 2131296946;
        public static final int photoView = 2131296947;
        public static final int photo_btn_cancel = 2131296948;
        public static final int photo_dialog_root = 2131296949;
        public static final int play = 2131296950;
        public static final int pop_local_photo = 2131296951;
        public static final int pop_take_photo = 2131296952;
        public static final int position_listView = 2131296953;
        public static final int profile_avatar = 2131296954;
        public static final int profile_comment_count = 2131296955;
        public static final int profile_feedback = 2131296956;
        public static final int profile_logout = 2131296957;
        public static final int profile_name = 2131296958;
        public static final int profile_normal = 2131296959;
        public static final int profile_relay_count = 2131296960;
        public static final int profile_support_count = 2131296961;
        public static final int protocolText = 2131296962;
        public static final int pull_refresh_root = 2131296963;
        public static final int quit = 2131296964;
        public static final int ratingBar1 = 2131296965;
        public static final int reasonGroup = 2131296966;
        public static final int red_point = 2131296967;
        public static final int rely_root_layout = 2131296968;
        public static final int reset_button = 2131296969;
        public static final int rl_addAlbum = 2131296970;
        public static final int rootLayout = 2131296971;
        public static final int row_avatar = 2131296972;
        public static final int row_birthday = 2131296973;
        public static final int row_name = 2131296974;
        public static final int row_photos = 2131296975;
        public static final int row_sex = 2131296976;
        public static final int sayHelloBackImage = 2131296977;
        public static final int say_hello = 2131296978;
        public static final int sb_switch = 2131296979;
        public static final int search_group_cleartxt = 2131296980;
        public static final int search_group_edit = 2131296981;
        public static final int search_group_gridview = 2131296982;
        public static final int seekbar = 2131296983;
        public static final int send_btn = 2131296984;
        public static final int sender = 2131296985;
        public static final int set_cancel = 2131296986;
        public static final int set_confirm = 2131296987;
        public static final int set_taggrid = 2131296988;
        public static final int setting_address = 2131296989;
        public static final int setting_addresstv = 2131296990;
        public static final int setting_album = 2131296991;
        public static final int setting_avatar = 2131296992;
        public static final int setting_avatarimg = 2131296993;
        public static final int setting_birthday = 2131296994;
        public static final int setting_birthtv = 2131296995;
        public static final int setting_btn_verify = 2131296996;
        public static final int setting_interest = 2131296997;
        public static final int setting_interesttv = 2131296998;
        public static final int setting_nickName = 2131296999;
        public static final int setting_nickname = 2131297000;
        public static final int setting_permission_ck_item_1 = 2131297001;
        public static final int setting_permission_ck_item_2 = 2131297002;
        public static final int setting_permission_ck_item_3 = 2131297003;
        public static final int setting_permission_ck_item_4 = 2131297004;
        public static final int setting_permission_ck_item_5 = 2131297005;
        public static final int setting_permission_ck_item_6 = 2131297006;
        public static final int setting_permission_rel_item_1 = 2131297007;
        public static final int setting_permission_rel_item_2 = 2131297008;
        public static final int setting_permission_rel_item_3 = 2131297009;
        public static final int setting_permission_rel_item_4 = 2131297010;
        public static final int setting_permission_rel_item_5 = 2131297011;
        public static final int setting_permission_rel_item_6 = 2131297012;
        public static final int setting_sex = 2131297013;
        public static final int setting_sextv = 2131297014;
        public static final int setting_signatrue = 2131297015;
        public static final int setting_signatruetv = 2131297016;
        public static final int sex_radio_group = 2131297017;
        public static final int share_close = 2131297018;
        public static final int share_friend_circle = 2131297019;
        public static final int share_sinaweibo = 2131297020;
        public static final int share_tenxunweibo = 2131297021;
        public static final int share_weixin = 2131297022;
        public static final int showPasswordCheckbox = 2131297023;
        public static final int submitText = 2131297025;
        public static final int summaryText = 2131297026;
        public static final int tab_group_1 = 2131297027;
        public static final int tab_group_2 = 2131297028;
        public static final int tab_group_3 = 2131297029;
        public static final int tab_group_4 = 2131297030;
        public static final int tabgroup_group = 2131297031;
        public static final int textView_createdAt = 2131297032;
        public static final int textView_groupCreator = 2131297033;
        public static final int textView_groupName = 2131297034;
        public static final int textView_groupNum = 2131297035;
        public static final int textView_group_manage_name = 2131297036;
        public static final int textView_group_manage_slogan = 2131297037;
        public static final int textView_introduction = 2131297038;
        public static final int textView_style = 2131297039;
        public static final int text_group_create_time = 2131297040;
        public static final int text_group_id = 2131297041;
        public static final int text_group_member_count = 2131297042;
        public static final int text_group_name = 2131297043;
        public static final int text_group_owner = 2131297044;
        public static final int text_title = 2131297045;
        public static final int tips__text = 2131297046;
        public static final int tvDescription = 2131297047;
        public static final int tv_activity_content_content = 2131297048;
        public static final int tv_activity_location_content = 2131297049;
        public static final int tv_activity_notice_content = 2131297050;
        public static final int tv_activity_time_content = 2131297051;
        public static final int tv_addalbum = 2131297052;
        public static final int tv_banner = 2131297053;
        public static final int tv_base_next = 2131297054;
        public static final int tv_base_time = 2131297055;
        public static final int tv_base_title = 2131297056;
        public static final int tv_business_group_list_item = 2131297057;
        public static final int tv_group_info_group_list_item = 2131297058;
        public static final int tv_group_manager_group_list_item = 2131297059;
        public static final int tv_group_name_group_list_item = 2131297060;
        public static final int tv_info1 = 2131297061;
        public static final int tv_info2 = 2131297062;
        public static final int tv_location_activity_notice_item = 2131297063;
        public static final int tv_party_date_activity_notice_item = 2131297064;
        public static final int tv_party_name = 2131297065;
        public static final int tv_party_name_activity_notice_item = 2131297066;
        public static final int tv_party_number_activity_notice_item = 2131297067;
        public static final int tv_sex = 2131297068;
        public static final int tv_specified_customer_content = 2131297069;
        public static final int txt_choice_tag = 2131297070;
        public static final int txt_comment_input = 2131297071;
        public static final int txt_create = 2131297072;
        public static final int txt_title = 2131297073;
        public static final int type = 2131297074;
        public static final int typeGrid = 2131297075;
        public static final int unread_count_bt = 2131297076;
        public static final int user_figure = 2131297077;
        public static final int user_info_back = 2131297078;
        public static final int user_name = 2131297079;
        public static final int user_slogan = 2131297080;
        public static final int userinfo_listiew = 2131297081;
        public static final int userinfo_setTag = 2131297082;
        public static final int viewpager_groupnote = 2131297083;
        public static final int tv_start_party = 2131297084;
    }
    /**
     * Layout ids for setContentView and LayoutInflater.inflate, type 0x03. activity_logo is 2130903040
     * (0x7F030000) and vcomment_layout is 2130903133 (entry 93), so there are 94 layouts numbered in
     * name order. The fields are inlined constants, so a class compiled against a different table
     * inflates the wrong layout.
     */
    public static final class layout {
        public static final int activity_logo = 2130903040;
        public static final int activity_main = 2130903041;
        public static final int fragment_main = 2130903042;
        /**
         * gv_write_face is also an id name, R$id.gv_write_face = 2131296279. This value, 2130903043,
         * inflates a file; the id value only finds a view. Neither works in the other's place.
         */
        public static final int gv_write_face = 2130903043;
        public static final int item_activity = 2130903044;
        public static final int item_chat = 2130903045;
        public static final int item_commentfont = 2130903046;
        public static final int item_from = 2130903047;
        public static final int item_group = 2130903048;
        public static final int item_group_activity = 2130903049;
        public static final int item_group_manager = 2130903050;
        public static final int item_group_member = 2130903051;
        public static final int item_group_type = 2130903052;
        public static final int item_hello = 2130903053;
        public static final int item_horizontal_image = 2130903054;
        public static final int item_horizontal_list = 2130903055;
        public static final int item_horizontal_materialtitle = 2130903056;
        public static final int item_interest = 2130903057;
        public static final int item_moneymanage = 2130903058;
        public static final int item_notice_activity = 2130903059;
        public static final int item_photo_manage = 2130903060;
        public static final int item_posts = 2130903061;
        public static final int item_sayhello = 2130903062;
        public static final int item_to = 2130903063;
        public static final int item_type_group = 2130903064;
        public static final int item_user_added_group = 2130903065;
        public static final int item_user_change_position = 2130903066;
        public static final int item_write_face = 2130903067;
        public static final int layout_activity_message = 2130903068;
        public static final int layout_activity_moneymanage = 2130903069;
        public static final int layout_activity_notice = 2130903070;
        public static final int layout_change_group_name = 2130903071;
        public static final int layout_change_password = 2130903072;
        public static final int layout_change_personal_sex = 2130903073;
        public static final int layout_change_user_name = 2130903074;
        public static final int layout_change_user_position = 2130903075;
        public static final int layout_change_user_slogan = 2130903076;
        public static final int layout_chat = 2130903077;
        public static final int layout_chatcontent_header = 2130903078;
        public static final int layout_create_group = 2130903079;
        public static final int layout_disposeimage = 2130903080;
        public static final int layout_feedback = 2130903081;
        public static final int layout_fragment_act = 2130903082;
        public static final int layout_fragment_chat = 2130903083;
        public static final int layout_fragment_group = 2130903084;
        public static final int layout_fragment_group_frame = 2130903085;
        public static final int layout_fragment_mostfire = 2130903086;
        public static final int layout_fragment_newest = 2130903087;
        public static final int layout_fragment_recommend = 2130903088;
        public static final int layout_group_activity_management = 2130903089;
        public static final int layout_group_add_manager = 2130903090;
        public static final int layout_group_info = 2130903091;
        public static final int layout_group_manage = 2130903092;
        public static final int layout_group_manager = 2130903093;
        public static final int layout_group_member = 2130903094;
        public static final int layout_group_permission = 2130903095;
        public static final int layout_group_posts_list = 2130903096;
        public static final int layout_group_user_manage = 2130903097;
        public static final int layout_identify = 2130903098;
        public static final int layout_interest = 2130903099;
        public static final int layout_join_in_group = 2130903100;
        public static final int layout_loading_dialog = 2130903101;
        public static final int layout_login = 2130903102;
        public static final int layout_password = 2130903103;
        public static final int layout_personal_settings = 2130903104;
        public static final int layout_photo_manage = 2130903105;
        public static final int layout_pop = 2130903106;
        public static final int layout_pop_logout = 2130903107;
        public static final int layout_pop_search_group = 2130903108;
        public static final int layout_pop_share = 2130903109;
        public static final int layout_pop_user = 2130903110;
        public static final int layout_popupwindow = 2130903111;
        public static final int layout_push = 2130903112;
        public static final int layout_register = 2130903113;
        public static final int layout_report = 2130903114;
        public static final int layout_sayhello = 2130903115;
        public static final int layout_select_date = 2130903116;
        public static final int layout_select_group_tags = 2130903117;
        public static final int layout_select_group_type = 2130903118;
        public static final int layout_select_photo = 2130903119;
        public static final int layout_set_activity_location = 2130903120;
        public static final int layout_setting = 2130903121;
        public static final int layout_start_activity = 2130903122;
        public static final int layout_take_pic_pop = 2130903123;
        public static final int layout_type_group = 2130903124;
        public static final int layout_user_info = 2130903125;
        public static final int layout_welcome = 2130903126;
        public static final int listview_footer = 2130903127;
        public static final int notification_layout_big = 2130903128;
        public static final int pop_comment = 2130903129;
        public static final int pop_comment_item = 2130903130;
        /**
         * pull_to_refresh also names a string, R$string.pull_to_refresh = 2131165419. setContentView
         * and inflate need this layout value, 2130903131.
         */
        public static final int pull_to_refresh = 2130903131;
        public static final int time_picked = 2130903132;
        /**
         * vcomment_layout is the highest layout id, 2130903133 = 0x7F03005D. It sorts after
         * time_picked (2130903132), the only name before it.
         */
        public static final int vcomment_layout = 2130903133;
        public static final int activity_activity_location = 2130903134;
        public static final int activity_activity_notice = 2130903135;
        public static final int activity_change_group_name = 2130903136;
        public static final int activity_change_user_name = 2130903137;
        public static final int activity_change_user_password = 2130903138;
        public static final int activity_change_user_sex = 2130903139;
        public static final int activity_commentlist = 2130903140;
        public static final int activity_creategroup = 2130903141;
        public static final int activity_dispose_image = 2130903142;
        public static final int activity_filter_position = 2130903143;
        public static final int activity_fragment_groups_detail = 2130903144;
        public static final int activity_group_cell3 = 2130903145;
        public static final int activity_group_manage = 2130903146;
        public static final int activity_group_manager = 2130903147;
        public static final int activity_group_member = 2130903148;
        public static final int activity_login = 2130903149;
        public static final int activity_money_manage = 2130903150;
        public static final int activity_notice = 2130903151;
        public static final int activity_notice_item = 2130903152;
        public static final int activity_permission_setting = 2130903153;
        public static final int activity_personal_setting = 2130903154;
        public static final int activity_photo_manage = 2130903155;
        public static final int activity_publish_pop_verify = 2130903156;
        public static final int activity_register = 2130903157;
        public static final int activity_repalce_logo = 2130903158;
        public static final int activity_report = 2130903159;
        public static final int activity_say_hello = 2130903160;
        public static final int activity_set_password = 2130903161;
        public static final int activity_setting = 2130903162;
        public static final int activity_settype = 2130903163;
        public static final int activity_userinfo = 2130903164;
        public static final int activity_viewpager = 2130903165;
        public static final int activity_welcome = 2130903166;
        public static final int change_user_slogan_activity = 2130903167;
        public static final int chat_item = 2130903168;
        public static final int chat_left_layout = 2130903169;
        public static final int chat_right_layout = 2130903170;
        public static final int color_item = 2130903171;
        public static final int contact_item_layout = 2130903172;
        public static final int date_picker = 2130903173;
        public static final int dialog_birthday = 2130903174;
        public static final int dialog_photo = 2130903175;
        public static final int drawable_item = 2130903176;
        public static final int face_pager_item = 2130903177;
        public static final int facegridview = 2130903178;
        public static final int feedback = 2130903179;
        public static final int footview = 2130903180;
        public static final int fragment_activity = 2130903181;
        public static final int fragment_chat = 2130903182;
        public static final int fragment_chatcontent = 2130903183;
        public static final int fragment_user_profile = 2130903184;
        public static final int group_activity_management = 2130903185;
        public static final int group_info_manager = 2130903186;
        public static final int group_info_to_common_user = 2130903187;
        public static final int group_list_item = 2130903188;
        public static final int group_list_layout = 2130903189;
        public static final int group_manager_item = 2130903190;
        public static final int group_member_item = 2130903191;
        public static final int group_note = 2130903192;
        public static final int group_posts_item = 2130903193;
        public static final int group_tabs_layout = 2130903194;
        public static final int group_type_item = 2130903195;
        public static final int group_user_manager = 2130903196;
        public static final int handle_group_user_popwindow = 2130903197;
        public static final int hot_party_item = 2130903198;
        public static final int identify = 2130903199;
        public static final int interest = 2130903200;
        public static final int interest_item = 2130903201;
        public static final int item_notification = 2130903202;
        public static final int item_party_list = 2130903203;
        public static final int loading = 2130903204;
        public static final int material_item = 2130903205;
        public static final int money_manage_item = 2130903206;
        public static final int notice_item_layout = 2130903207;
        public static final int popup_logout = 2130903208;
        public static final int popupwindow_set_taggrid = 2130903209;
        public static final int position_item_layout = 2130903210;
        public static final int progress_dialog = 2130903211;
        public static final int search_group_popwindow = 2130903212;
        public static final int share_popwindow = 2130903213;
        public static final int take_photo_popwindow = 2130903214;
        public static final int user_group_item = 2130903215;
        public static final int user_photo_item = 2130903216;
        public static final int view_add_group_user_search = 2130903217;
    }
    /**
     * The only menu resource, 2131427328 (0x7F0B0000), passed to MenuInflater.inflate.
     */
    public static final class menu {
        public static final int main = 2131427328;
    }
    /**
     * String ids of type 0x07. app_name is 2131165184 (0x7F070000, entry 0) and switch_off is
     * 2131165432 (entry 248), 249 strings in all. Read them with getString or getText.
     * TextView.setText(int) also resolves the resource, but concatenating the int or using
     * String.valueOf shows the number instead of the text. javac copies these constants into callers.
     * Code compiled against another copy of this table shows whichever string now holds that number.
     */
    public static final class string {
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
        public static final int agree_success = 2131165433;
        public static final int app_no_network = 2131165434;
        public static final int check_network = 2131165435;
        public static final int confirm_password_wrong = 2131165436;
        public static final int countdown_label = 2131165437;
        public static final int create_group_fail = 2131165438;
        public static final int create_group_success = 2131165439;
        public static final int error_net = 2131165440;
        public static final int error_network = 2131165441;
        public static final int error_password = 2131165442;
        public static final int error_phone = 2131165443;
        public static final int error_service = 2131165444;
        public static final int hint_check_network = 2131165445;
        public static final int hint_get_usersetting_failed = 2131165446;
        public static final int hint_reply_to = 2131165447;
        public static final int identify_toast1 = 2131165448;
        public static final int label_read1 = 2131165449;
        public static final int label_read2 = 2131165450;
        public static final int login_faile = 2131165451;
        public static final int moveout_success = 2131165452;
        public static final int network_check_tips = 2131165453;
        public static final int network_connection_error = 2131165454;
        public static final int network_error = 2131165455;
        public static final int network_late = 2131165456;
        public static final int network_not_connected = 2131165457;
        public static final int network_tips = 2131165458;
        public static final int network_unavailable = 2131165459;
        public static final int no_internet = 2131165460;
        public static final int no_jurisdiction = 2131165461;
        public static final int no_network = 2131165462;
        public static final int no_network_high = 2131165463;
        public static final int no_network_hint = 2131165464;
        public static final int no_network_insufficient = 2131165465;
        public static final int no_sdcard = 2131165466;
        public static final int old_password_wrong = 2131165467;
        public static final int other_place = 2131165468;
        public static final int owner_label = 2131165469;
        public static final int please_enter_user_name = 2131165470;
        public static final int prohibit_success = 2131165471;
        public static final int register_click_agreement = 2131165472;
        public static final int register_country_china_label = 2131165473;
        public static final int register_input_phone = 2131165474;
        public static final int register_phone_used_warning = 2131165475;
        public static final int register_protocol_label = 2131165476;
        public static final int request_error = 2131165477;
        public static final int reset_passeord_title02 = 2131165478;
        public static final int reset_password_button_label = 2131165479;
        public static final int reset_password_empty = 2131165480;
        public static final int reset_password_length = 2131165481;
        public static final int reset_password_tips = 2131165482;
        public static final int search_no_results = 2131165483;
        public static final int search_results = 2131165484;
        public static final int service_exception = 2131165485;
        public static final int slogan_credits = 2131165486;
        public static final int text_network_bad = 2131165487;
        public static final int text_network_error_msg = 2131165488;
        public static final int text_photo_show = 2131165489;
        public static final int text_toast_no_network = 2131165490;
        public static final int toast_error_network = 2131165491;
        public static final int toast_login_error_network = 2131165492;
        public static final int toast_login_withoutphonenum_attention = 2131165493;
        public static final int toast_login_withoutpwd_attention = 2131165494;
        public static final int try_again = 2131165495;
        public static final int username_empty = 2131165496;
        public static final int verific_empty = 2131165497;
        public static final int your_friend_is = 2131165498;
        public static final int manage_slogan = 2131165499;
        public static final int manage_add_manager = 2131165500;
        public static final int manage_search = 2131165501;
        public static final int manage_info_owner = 2131165502;
        public static final int manage_info_count = 2131165503;
        public static final int manage_info_brisk = 2131165504;
        public static final int manage_party_content = 2131165505;
        public static final int manage_party_count = 2131165506;
        public static final int manage_party_creator = 2131165507;
        public static final int manage_party_response = 2131165508;
        public static final int manage_party_delete = 2131165509;
        public static final int manage_party_join = 2131165510;
        public static final int manage_party_reject = 2131165511;
        public static final int manage_ok = 2131165512;
        public static final int manage_cancel = 2131165513;
        public static final int manage_save = 2131165514;
        public static final int manage_next = 2131165515;
        public static final int manage_create = 2131165516;
        public static final int manage_party_list = 2131165517;
        public static final int manage_title_manager = 2131165519;
        public static final int manage_title_member = 2131165520;
        public static final int manage_title_party = 2131165521;
        public static final int manage_title_notice = 2131165522;
        public static final int manage_quit = 2131165524;
    }
    /**
     * Style ids start at 2131361792 (0x7F0A0000, Switch). setTheme takes them before any view is
     * created.
     */
    public static final class style {
        public static final int AnimBottom = 2131361795;
        public static final int AppBaseTheme = 2131361793;
        public static final int AppTheme = 2131361794;
        public static final int CommentPopAnimation = 2131361798;
        public static final int MyDialogStyleBottom = 2131361796;
        public static final int Switch = 2131361792;
        public static final int Theme_LoadingDialog = 2131361797;
        public static final int BottomInAndOutStyle = 2131361799;
        public static final int dialog_anim = 2131361801;
        public static final int mypopwindow_anim_style = 2131361802;
        public static final int progressDialog = 2131361803;
    }
    /**
     * Each int[] lists attribute ids in ascending order. Each Name_attr constant is an index into the
     * TypedArray that obtainStyledAttributes returns for that array. For example, SwitchButton_thumb =
     * 0 reads R$attr.thumb, the array's first element.
     */
    public static final class styleable {
        public static final int HorizontalListView_android_divider = 1;
        public static final int HorizontalListView_android_fadingEdgeLength = 0;
        public static final int HorizontalListView_android_requiresFadingEdge = 2;
        public static final int HorizontalListView_dividerWidth = 3;
        public static final int SwitchButton_switchMinWidth = 6;
        public static final int SwitchButton_switchPadding = 7;
        public static final int SwitchButton_switchTextAppearance = 5;
        public static final int SwitchButton_textOff = 3;
        public static final int SwitchButton_textOn = 2;
        public static final int SwitchButton_thumb = 0;
        public static final int SwitchButton_thumbTextPadding = 4;
        public static final int SwitchButton_track = 1;
        public static final int Switch_Style_switchStyle = 0;
        public static final int TextAppearance_textAllCaps = 7;
        public static final int TextAppearance_textColor = 0;
        public static final int TextAppearance_textColorHighlight = 4;
        public static final int TextAppearance_textColorHint = 5;
        public static final int TextAppearance_textColorLink = 6;
        public static final int TextAppearance_textSize = 1;
        public static final int TextAppearance_textStyle = 2;
        public static final int TextAppearance_typeface = 3;
        /**
         * The three framework ids start with package 0x01, below the app's 0x7F, so they precede
         * dividerWidth. By the constants above, index 0 is fadingEdgeLength, 1 divider, 2
         * requiresFadingEdge and 3 dividerWidth. Reordering this array means changing those indices
         * too.
         */
        public static final int[] HorizontalListView = {16842976, 16843049, 16843685, attr.dividerWidth};
        public static final int[] SwitchButton = {attr.thumb, attr.track, attr.textOn, attr.textOff, attr.thumbTextPadding, attr.switchTextAppearance, attr.switchMinWidth, attr.switchPadding};
        public static final int[] Switch_Style = {attr.switchStyle};
        public static final int[] TextAppearance = {attr.textColor, attr.textSize, attr.textStyle, attr.typeface, attr.textColorHighlight, attr.textColorHint, attr.textColorLink, attr.textAllCaps};
    }
}
