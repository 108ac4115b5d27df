package com.callerix.cropimage;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}
        public static int gridInnerColor = 2130969282;
        public static int gridInnerStroke = 2130969283;
        public static int gridLeftRightMargin = 2130969284;
        public static int gridOuterColor = 2130969285;
        public static int gridOuterStroke = 2130969286;
        public static int gridTopBottomMargin = 2130969287;
        public static int outsideLayerColor = 2130969677;
        public static int setInnerGridMode = 2130969855;
        public static int setOuterGridMode = 2130969856;
    }
    public static final class id {
        private id() {}
        public static int off = 2131362817;
        public static int on = 2131362821;
    }
    public static final class styleable {
        private styleable() {}
        public static int ImageCropView_gridInnerColor = 0;
        public static int ImageCropView_gridInnerStroke = 1;
        public static int ImageCropView_gridLeftRightMargin = 2;
        public static int ImageCropView_gridOuterColor = 3;
        public static int ImageCropView_gridOuterStroke = 4;
        public static int ImageCropView_gridTopBottomMargin = 5;
        public static int ImageCropView_outsideLayerColor = 6;
        public static int ImageCropView_setInnerGridMode = 7;
        public static int ImageCropView_setOuterGridMode = 8;
        public static int[] ImageCropView = {2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
                2130969677, 2130969855, 2130969856};
    }
}
