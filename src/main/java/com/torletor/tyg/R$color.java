package com.torletor.tyg;

/**
 * Each value is a color resource id, not an ARGB color. Pass it through Resources.getColor, or
 * getColorStateList for a state-list resource, before setTextColor or setBackgroundColor. Passing
 * it directly paints the id's own bits as a color. Ids start at 2131034112 (0x7F050000) with
 * interest_bg_green, so name order and id order differ.
 */
public final class R$color {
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
}
