package com.torletor.tyg;

/**
 * R$styleable arrays list these ids, and each index constant there assumes the values ascend as
 * shown. For example, thumb 2130771970 sits just below track 2130771971.
 */
public final class R$attr {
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
