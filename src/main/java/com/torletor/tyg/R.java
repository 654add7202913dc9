package com.torletor.tyg;

public final class R {
}
