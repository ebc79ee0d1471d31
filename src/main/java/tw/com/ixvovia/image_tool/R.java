package tw.com.ixvovia.image_tool;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class style {
        public static final int CircleShapeStyle = 0x7f140126;
    }
    public static final class id {
        public static final int glide_placeholder_saved_flag = 0x7f0a0455;
        public static final int glide_xml_placeholder_drawable = 0x7f0a0456;
    }
}
