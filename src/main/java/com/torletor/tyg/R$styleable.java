package com.torletor.tyg;

/**
 * Each int[] lists attribute ids in ascending order. Each Name_attr constant is an index into the
 * TypedArray that obtainStyledAttributes returns for that array. For example, SwitchButton_thumb =
 * 0 reads R$attr.thumb, the array's first element.
 */
public final class R$styleable {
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
    public static final int[] HorizontalListView = {16842976, 16843049, 16843685, R$attr.dividerWidth};
    public static final int[] SwitchButton = {R$attr.thumb, R$attr.track, R$attr.textOn, R$attr.textOff, R$attr.thumbTextPadding, R$attr.switchTextAppearance, R$attr.switchMinWidth, R$attr.switchPadding};
    public static final int[] Switch_Style = {R$attr.switchStyle};
    public static final int[] TextAppearance = {R$attr.textColor, R$attr.textSize, R$attr.textStyle, R$attr.typeface, R$attr.textColorHighlight, R$attr.textColorHint, R$attr.textColorLink, R$attr.textAllCaps};
}
