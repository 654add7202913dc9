package com.torletor.tyg;

/**
 * The only menu resource, 2131427328 (0x7F0B0000), passed to MenuInflater.inflate.
 */
public final class R$menu {
    public static final int main = 2131427328;
}
