package com.melmero.fourth.crawler;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_background = 2131231558;
        public static int ic_launcher_foreground = 2131231563;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 2131558472;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131689484;
        public static int ic_launcher_round = 2131689493;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131886172;
    }
}
