package com.talvitro.electric_screen;

public final class BuildConfig {

    public final static boolean DEBUG = true;    
}
