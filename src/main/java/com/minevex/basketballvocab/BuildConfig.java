package com.minevex.basketballvocab;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
