package com.zalvirix.gp.resources;

public final class R {

  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int icon_im = 2131165368;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2131689512;
    public static final int game_view_content_description = 2131689588;
  }

  public static final class xml {
    private xml() {}

    public static final int provider_paths = 2131886086;
  }
}
