package com.torletor.tyg;

/**
 * The only array resource. 2131230720 is 0x7F080000, entry 0 of type 0x08.
 */
public final class R$array {
    public static final int type = 2131230720;
}
