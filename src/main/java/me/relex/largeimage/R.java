package me.relex.largeimage;

public final class R {
    public static final class styleable {
        public static final int[] LargeImageAttrs = new int[]{2130969158, 2130969169};
        public static final int LargeImageAttrs_enter_duration = 0;
        public static final int LargeImageAttrs_exit_duration = 1;
        public static final int[] TransitionLayout = new int[]{2130969158, 2130969169};
        public static final int TransitionLayout_enter_duration = 0;
        public static final int TransitionLayout_exit_duration = 1;
        public static final int[] LargeDraweeView = new int[]{2130969145, 2130969169, 2130969526, 2130969531, 2130969532, 2130969533, 2130969893};
        public static final int LargeDraweeView_enable_pull_down_gesture = 0;
        public static final int LargeDraweeView_exit_duration = 1;
        public static final int LargeDraweeView_loading_view_provider = 2;
        public static final int LargeDraweeView_long_image_animation = 3;
        public static final int LargeDraweeView_long_image_min_width = 4;
        public static final int LargeDraweeView_long_image_ratio = 5;
        public static final int LargeDraweeView_show_loading = 6;
    }

    public static final class attr {
        public static final int enable_pull_down_gesture = 2130969145;
        public static final int enter_duration = 2130969158;
        public static final int exit_duration = 2130969169;
        public static final int loading_view_provider = 2130969526;
        public static final int long_image_animation = 2130969531;
        public static final int long_image_min_width = 2130969532;
        public static final int long_image_ratio = 2130969533;
        public static final int show_loading = 2130969893;
    }
}
