package com.melmero.smartparcel.db;

/**
 * Wrapper class for fully qualified reference to resource.
 */
public final class R {

  private R() {}

  /**
   * Wrapper class for reference to color resource.
   */
  public static final class color {

    public static int colorAccent = 2131099738;

    public static int colorPrimary = 2131099739;

    public static int colorPrimaryDark = 2131099740;

    private color() {}
  }

  /**
   * Wrapper class for reference to drawable resource.
   */
  public static final class drawable {

    public static int ic_launcher_background = 2131231558;

    public static int ic_launcher_foreground = 2131231563;

    private drawable() {}
  }

  /**
   * Wrapper class for reference to mipmap resource.
   */
  public static final class mipmap {

    public static int ic_launcher = 2131689484;

    public static int ic_launcher_round = 2131689493;

    private mipmap() {}
  }

  /**
   * Wrapper class for reference to string resource.
   */
  public static final class string {

    public static int app_name = 2131886172;

    private string() {}
  }

  /**
   * Wrapper class for reference to style resource.
   */
  public static final class style {

    public static int AppTheme = 2131951629;

    private style() {}
  }
}
