package com.WelriDex.safecon.lib;

public final class R {
    private R() {}
    public static final class drawable {
        public static int ic_launcher = 2131231557;
    }
    public static final class string {
        public static int app_name = 2131886172;
    }
    public static final class style {
        public static int AppBaseTheme = 2131951627;
        public static int AppTheme = 2131951629;
    }
}
