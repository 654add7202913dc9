package com.torletor.tyg;

/**
 * Layout ids for setContentView and LayoutInflater.inflate, type 0x03. activity_logo is 2130903040
 * (0x7F030000) and vcomment_layout is 2130903133 (entry 93), so there are 94 layouts numbered in
 * name order. The fields are inlined constants, so a class compiled against a different table
 * inflates the wrong layout.
 */
public final class R$layout {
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
}
