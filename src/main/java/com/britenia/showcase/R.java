package com.britenia.showcase;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int cancellableFromOutsideTouch = 2130968801;

    public static int closeButtonColor = 2130968890;

    public static int descriptionTextColor = 2130969098;

    public static int popupBackgroundColor = 2130969764;

    public static int showCloseButton = 2130969916;

    public static int titleTextColor = 2130970172;

    public static int windowBackgroundColor = 2130970266;

    private attr() {
    }
  }


  public static final class color {
    public static int black = 2131099711;

    public static int colorInfoPopupBorder = 2131099743;

    public static int popupBackground = 2131100623;

    public static int white = 2131100707;

    private color() {
    }
  }


  public static final class dimen {
    public static int showcase_card_radius = 2131166765;

    public static int showcase_margin_20dp = 2131166766;

    public static int showcase_padding_16dp = 2131166767;

    public static int showcase_padding_8dp = 2131166768;

    private dimen() {
    }
  }


  public static final class drawable {
    public static int ic_arrow_down = 2131231205;

    public static int ic_arrow_up = 2131231208;

    public static int ic_close = 2131231236;

    public static int ic_next = 2131231286;

    public static int ic_prev = 2131231308;

    public static int shape_background_white_light_less_radius = 2131231723;

    private drawable() {
    }
  }


  public static final class font {
    public static int app_font = 2131296256;

    public static int iransans = 2131296260;

    public static int iransans_bold = 2131296261;

    private font() {
    }
  }


  public static final class id {
    public static int button_last = 2131362088;

    public static int button_next = 2131362089;

    public static int card_content = 2131362097;

    public static int desLeft = 2131362184;

    public static int desRight = 2131362185;

    public static int desView = 2131362186;

    public static int imageViewBottomArrow = 2131362341;

    public static int imageViewTooltipClose = 2131362342;

    public static int imageViewTopArrow = 2131362343;

    public static int linearCompat_buttons = 2131362451;

    public static int mainRoot = 2131362501;

    public static int textViewTooltipDescription = 2131363099;

    public static int textViewTooltipTitle = 2131363100;

    private id() {
    }
  }


  public static final class layout {
    public static int layout_showcase = 2131558594;

    public static int layout_tooltip = 2131558595;

    private layout() {
    }
  }


  public static final class style {
    public static int ShowcaseBaseTheme = 2132083211;

    public static int ShowcaseTransparentTheme = 2132083212;

    private style() {
    }
  }


  public static final class styleable {
    public static int[] Showcase_Theme = { 2130968801, 2130968890, 2130969098, 2130969764, 2130969916,
        2130970172, 2130970266 };

    public static int Showcase_Theme_cancellableFromOutsideTouch = 0;

    public static int Showcase_Theme_closeButtonColor = 1;

    public static int Showcase_Theme_descriptionTextColor = 2;

    public static int Showcase_Theme_popupBackgroundColor = 3;

    public static int Showcase_Theme_showCloseButton = 4;

    public static int Showcase_Theme_titleTextColor = 5;

    public static int Showcase_Theme_windowBackgroundColor = 6;

    private styleable() {
    }
  }
}
