package com.torletor.tyg;

/**
 * Style ids start at 2131361792 (0x7F0A0000, Switch). setTheme takes them before any view is
 * created.
 */
public final class R$style {
    public static final int AnimBottom = 2131361795;
    public static final int AppBaseTheme = 2131361793;
    public static final int AppTheme = 2131361794;
    public static final int CommentPopAnimation = 2131361798;
    public static final int MyDialogStyleBottom = 2131361796;
    public static final int Switch = 2131361792;
    public static final int Theme_LoadingDialog = 2131361797;
}
