package config;

/**
 * Fixed web addresses that the notice, event and banner screens open; a notice's or banner's
 * parameter is appended to them.
 */
public final class DefaultText {
    public static final String NOTICE_BASE_URL = "https://open-rest.service.example/notice-html?deviceTyps=S&serviceType=SP&param=";
    public static final String NOTICE_URL = NOTICE_BASE_URL;
    public static final String BANNER_URL = "https://open-rest.service.example/banner-html?deviceTyps=S&serviceType=SP&param=";

    private DefaultText() {
    }
}
