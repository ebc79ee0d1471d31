package tw.com.ixvovia.java_tool;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class animator {
        public static final int empty = 0x7f020005;
        public static final int slide_bottom_in = 0x7f02002f;
        public static final int slide_bottom_out = 0x7f020030;
        public static final int slide_left_all_in = 0x7f020031;
        public static final int slide_left_all_out = 0x7f020032;
        public static final int slide_left_in = 0x7f020033;
        public static final int slide_left_out = 0x7f020034;
        public static final int slide_right_in = 0x7f020035;
        public static final int slide_right_out = 0x7f020036;
    }
    public static final class id {
        public static final int DatePicker = 0x7f0a00a8;
    }
    public static final class integer {
        public static final int TransactionDuration = 0x7f0b0000;
    }
    public static final class layout {
        public static final int layout_datepicker = 0x7f0d0102;
    }
    public static final class style {
        public static final int FullScreenDialog = 0x7f14014d;
        public static final int FullWindowScreenDialog = 0x7f14014e;
    }
}
