package com.torletor.tyg;

/**
 * Dimension ids, not sizes. Resources.getDimensionPixelSize returns the density-scaled pixel
 * value.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 2131099648;
    public static final int activity_vertical_margin = 2131099649;
    public static final int video_bottom_height = 2131099650;
    public static final int video_top_height = 2131099651;
}
