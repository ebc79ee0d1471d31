package tw.com.ixvovia.image_tool;

import android.app.Activity;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * 圖片工具
 * <p>
 * For any {@link ImageView}: corners are clipped through the view's outline, the border is an
 * {@link InnerBorderDrawable} foreground.
 */
public class ImageTool {
    /**
     * 設置圓角度
     * <p>
     * Clips the view, content and background, to a rounded rectangle of its size. A border set
     * with setBorder follows the new radius.
     *
     * @param activity  the screen of the view; not needed for outline clipping
     * @param imageView the view; null is ignored
     * @param radius    corner radius in pixels; negative values count as 0
     */
    public static void setCornersRadius(Activity activity, ImageView imageView, float radius) {
        if (imageView == null) return;
        imageView.setOutlineProvider(new RoundOutlineProvider(Math.max(0f, radius)));
        imageView.setClipToOutline(true);
        Drawable foreground = imageView.getForeground();
        if (foreground instanceof BorderForeground) {
            ((BorderForeground) foreground).rebuild();
        }
    }

    /**
     * 設置Border
     * <p>
     * Draws a border of the given width inside the view's edges, rounded like the corners set by
     * setCornersRadius (square otherwise), as the view's foreground (an existing foreground is
     * replaced).
     *
     * @param imageView     the view; null is ignored
     * @param borderColor   border colour (ARGB)
     * @param borderWidthPx border width in pixels; 0 or less removes the border
     */
    public static void setBorder(ImageView imageView, int borderColor, float borderWidthPx) {
        if (imageView == null) return;
        if (borderWidthPx <= 0) {
            if (imageView.getForeground() instanceof BorderForeground) imageView.setForeground(null);
            return;
        }
        imageView.setForeground(new BorderForeground(imageView, borderWidthPx, borderColor));
    }

    /**
     * 適配 會是width = 100% height = 高跟比例縮放 (loaded as {@link ImageToolGlide#fitWidth} does)
     */
    public static void fitWidth(ImageView imageView, String url) {
        ImageToolGlide.fitWidth(imageView, url);
    }

    /** Rounded-rectangle outline of the whole view; keeps its radius for the border. */
    private static final class RoundOutlineProvider extends ViewOutlineProvider {
        final float radius;

        RoundOutlineProvider(float radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    }

    /**
     * Foreground holding an {@link InnerBorderDrawable} rounded like the view's
     * {@link RoundOutlineProvider}, rebuilt whenever the bounds or the radius change.
     */
    private static final class BorderForeground extends DrawableWrapper {
        private final ImageView imageView;
        private final float borderWidthPx;
        private final int borderColor;

        BorderForeground(ImageView imageView, float borderWidthPx, int borderColor) {
            super(null);
            this.imageView = imageView;
            this.borderWidthPx = borderWidthPx;
            this.borderColor = borderColor;
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            rebuild();
        }

        /** Replaces the inner border with one for the current bounds and corner radius. */
        void rebuild() {
            ViewOutlineProvider provider = imageView.getOutlineProvider();
            float radius = provider instanceof RoundOutlineProvider ? ((RoundOutlineProvider) provider).radius : 0f;
            float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
            InnerBorderDrawable border = new InnerBorderDrawable(radii, borderWidthPx, new int[]{borderColor});
            setDrawable(border);
            border.setBounds(getBounds());
            invalidateSelf();
        }
    }
}
