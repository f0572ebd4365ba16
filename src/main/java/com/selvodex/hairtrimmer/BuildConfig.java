package com.selvodex.hairtrimmer;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
