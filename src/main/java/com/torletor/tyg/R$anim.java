package com.torletor.tyg;

/**
 * Animation resource ids, not durations. 2130968576 is 0x7F040000: package 0x7F, type 0x04, entry
 * 0. Entries rise by one in name order.
 */
public final class R$anim {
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
}
