package tw.com.ixvovia.image_tool;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 圖片工具 (Glide)
 * <p>
 * Loads network images into views with Glide, and styles {@link ShapeableImageView}s: corner
 * radius through their shape appearance, and an inner border drawn by {@link InnerBorderDrawable}
 * as the view's foreground. Kotlin callers reach most of it through the extensions of
 * ImageToolGlideKt.
 */
public class ImageToolGlide {
    private static final String TAG = "ImageToolGlide";

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 載入圖片
     * <p>
     * The drawable the view shows before its first load (its android:src from the layout) is kept
     * and used as placeholder, error and fallback image. A null or empty url cancels any earlier
     * load of the view and shows that drawable (or nothing when the layout gave none). How the
     * image fits follows the view's scaleType.
     *
     * @param imageView the view to load into; null is ignored
     * @param url       the image address; may be null or empty
     */
    public static void loadImage(ImageView imageView, String url) {
        if (imageView == null || !isUsable(imageView.getContext())) return;
        Drawable placeholder = getXmlPlaceholder(imageView);
        // A null model makes Glide clear the view's previous request and show the fallback.
        String model = (url == null || url.isEmpty()) ? null : url;
        Glide.with(imageView)
                .load(model)
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder)
                .into(imageView);
    }

    /**
     * 適配 會是width = 100% height = 高跟比例縮放
     * <p>
     * The view keeps its full width (a wrap_content width becomes match_parent), its height
     * becomes wrap_content unless it fills its parent (a pager's page must) and adjustViewBounds is turned on, so the height follows the loaded
     * image's aspect ratio at that width. The image is fitted with FIT_CENTER, which fills the
     * view exactly once its height matches the ratio. Placeholder handling is that of
     * {@link #loadImage(ImageView, String)}.
     *
     * @param imageView the view to load into; null is ignored
     * @param url       the image address; may be null or empty
     */
    public static void fitWidth(ImageView imageView, String url) {
        if (imageView == null) return;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null) {
            if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (params.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            imageView.setLayoutParams(params);
        }
        // setAdjustViewBounds(true) also switches the scale type to FIT_CENTER.
        imageView.setAdjustViewBounds(true);
        loadImage(imageView, url);
    }

    /**
     * 設置圓角度
     * <p>
     * Sets all four corner sizes of the view's shape appearance, keeping its corner family and
     * edges. A {@link Number} is a radius in pixels (negative values count as 0); a
     * {@link CornerSize} is used as it is. A border set with setBorder follows the new corners.
     *
     * @param imageView the view; null is ignored
     * @param radius    a Number of pixels (Int, Float, ...) or a CornerSize
     * @throws IllegalArgumentException if radius is null or of another type
     */
    public static void setCornersRadius(ShapeableImageView imageView, Object radius) {
        if (imageView == null) return;
        ShapeAppearanceModel.Builder builder = imageView.getShapeAppearanceModel().toBuilder();
        if (radius instanceof CornerSize) {
            builder.setAllCornerSizes((CornerSize) radius);
        } else if (radius instanceof Number) {
            builder.setAllCornerSizes(Math.max(0f, ((Number) radius).floatValue()));
        } else {
            throw new IllegalArgumentException("radius must be a Number or a CornerSize: " + radius);
        }
        imageView.setShapeAppearanceModel(builder.build());
        Drawable foreground = imageView.getForeground();
        if (foreground instanceof BorderForeground) {
            ((BorderForeground) foreground).rebuild();
        }
    }

    /**
     * 設置Border
     *
     * @param imageView     the view; null is ignored
     * @param borderWidthPx border width in pixels (an Int or a Float); 0 or less removes the border
     * @param borderColor   border colour (ARGB)
     * @see #setBorder(ShapeableImageView, float, int[])
     */
    public static void setBorder(ShapeableImageView imageView, Number borderWidthPx, int borderColor) {
        setBorder(imageView, borderWidthPx.floatValue(), new int[]{borderColor});
    }

    /**
     * 設置Border - 多個顏色
     * <p>
     * Draws a border of the given width inside the view's shape (within its padding), following
     * its corner radii, as the view's foreground (an existing foreground is replaced). One colour
     * gives a solid border; several give a vertical gradient from the first colour at the top to
     * the last at the bottom. Later setCornersRadius calls reshape the border.
     *
     * @param imageView     the view; null is ignored
     * @param borderWidthPx border width in pixels; 0 or less removes the border
     * @param borderColors  border colours (ARGB); null or empty removes the border
     */
    public static void setBorder(ShapeableImageView imageView, float borderWidthPx, int[] borderColors) {
        if (imageView == null) return;
        if (borderWidthPx <= 0 || borderColors == null || borderColors.length == 0) {
            if (imageView.getForeground() instanceof BorderForeground) imageView.setForeground(null);
            return;
        }
        imageView.setForeground(new BorderForeground(imageView, borderWidthPx, borderColors.clone()));
    }

    /**
     * 下載圖片
     * <p>
     * Downloads the image at its original size (through Glide's caches) and hands it to callback
     * on the main thread. The bitmap is a software copy that belongs to the caller, so it can be
     * read (for example by Palette) for as long as needed. Nothing is called back when the url is
     * null or empty, the context is gone, or the download fails.
     *
     * @param context  the context whose lifecycle bounds the download; null is ignored
     * @param url      the image address
     * @param callback receives the bitmap
     */
    public static void downloadImage(Context context, String url, final Function1<? super Bitmap, Unit> callback) {
        if (callback == null || url == null || url.isEmpty() || !isUsable(context)) return;
        final RequestManager requestManager = Glide.with(context);
        requestManager
                .asBitmap()
                .load(url)
                // Hardware bitmaps can't be read pixel by pixel, which callers such as Palette do.
                .disallowHardwareConfig()
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap.Config config = resource.getConfig() != null ? resource.getConfig() : Bitmap.Config.ARGB_8888;
                        Bitmap copy = resource.copy(config, false);
                        final CustomTarget<Bitmap> target = this;
                        // Glide refuses clear() inside a target callback, so the request is
                        // released (its bitmap going back to Glide's pool) right after.
                        MAIN_HANDLER.post(() -> requestManager.clear(target));
                        callback.invoke(copy != null ? copy : resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        Log.w(TAG, "downloadImage failed: " + url);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // The caller holds a copy, so nothing refers to the pooled bitmap.
                    }
                });
    }

    /**
     * 清除Glide所有快取
     * <p>
     * Clears Glide's memory caches at once (on the main thread) and its disk cache on a
     * background thread, so later loads fetch images again.
     *
     * @param context any context; null is ignored
     */
    public static void clearAllGlideCache(Context context) {
        if (context == null) return;
        final Glide glide = Glide.get(context);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory();
        } else {
            MAIN_HANDLER.post(glide::clearMemory);
        }
        // clearDiskCache must not run on the main thread.
        new Thread(glide::clearDiskCache, "ImageToolGlide-clearDiskCache").start();
    }

    /**
     * The drawable the view showed before this tool first loaded into it, that is its
     * android:src from the layout. It is saved on the first call, so later calls get the same
     * drawable even after images have replaced it.
     */
    private static Drawable getXmlPlaceholder(ImageView imageView) {
        if (imageView.getTag(R.id.glide_placeholder_saved_flag) == null) {
            imageView.setTag(R.id.glide_xml_placeholder_drawable, imageView.getDrawable());
            imageView.setTag(R.id.glide_placeholder_saved_flag, Boolean.TRUE);
        }
        Object placeholder = imageView.getTag(R.id.glide_xml_placeholder_drawable);
        return placeholder instanceof Drawable ? (Drawable) placeholder : null;
    }

    /**
     * False for a null context or one whose activity is destroyed, where Glide refuses to start
     * a load.
     */
    static boolean isUsable(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) return !((Activity) current).isDestroyed();
            current = ((ContextWrapper) current).getBaseContext();
        }
        return current != null;
    }

    /**
     * Foreground holding an {@link InnerBorderDrawable} that matches the view's current shape:
     * the border is rebuilt from the shape appearance whenever the bounds or the corners change.
     */
    private static final class BorderForeground extends DrawableWrapper {
        private final ShapeableImageView imageView;
        private final float borderWidthPx;
        private final int[] borderColors;

        BorderForeground(ShapeableImageView imageView, float borderWidthPx, int[] borderColors) {
            super(null);
            this.imageView = imageView;
            this.borderWidthPx = borderWidthPx;
            this.borderColors = borderColors;
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            rebuild();
        }

        /** Replaces the inner border with one for the current bounds and corner sizes. */
        void rebuild() {
            Rect bounds = getBounds();
            // ShapeableImageView lays its shape inside the padding, so the border does too.
            Rect shapeBounds = new Rect(
                    bounds.left + imageView.getPaddingLeft(),
                    bounds.top + imageView.getPaddingTop(),
                    bounds.right - imageView.getPaddingRight(),
                    bounds.bottom - imageView.getPaddingBottom());
            if (shapeBounds.width() < 0 || shapeBounds.height() < 0) shapeBounds.setEmpty();
            RectF shapeRect = new RectF(shapeBounds);
            ShapeAppearanceModel model = imageView.getShapeAppearanceModel();
            float topLeft = model.getTopLeftCornerSize().getCornerSize(shapeRect);
            float topRight = model.getTopRightCornerSize().getCornerSize(shapeRect);
            float bottomRight = model.getBottomRightCornerSize().getCornerSize(shapeRect);
            float bottomLeft = model.getBottomLeftCornerSize().getCornerSize(shapeRect);
            // Path.addRoundRect order: x and y radius of top-left, top-right, bottom-right,
            // bottom-left.
            float[] radii = {
                    topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft
            };
            InnerBorderDrawable border = new InnerBorderDrawable(radii, borderWidthPx, borderColors);
            setDrawable(border);
            border.setBounds(shapeBounds);
            invalidateSelf();
        }
    }
}
