package tw.com.ixvovia.image_tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 模糊圖片 (Glide)
 * <p>
 * Loads a network image into a view, cropped to the view and blurred: the image is scaled down
 * and then box-blurred in Java (no RenderScript), and the view scales the small result back up.
 */
public class BlurToolGlide {
    /** The image is shrunk to 1/SAMPLING of its size before blurring. */
    private static final int SAMPLING = 4;

    /** Box radius, in pixels of the shrunk image, of each of the three blur passes. */
    private static final int RADIUS = 6;

    /**
     * 模糊載入圖片
     * <p>
     * Loads imageUrl into target, center-cropped to the view's size and blurred. A null or empty
     * url clears the view. The load follows the lifecycle of context; nothing happens when
     * context is null or its activity is destroyed.
     *
     * @param context  the activity (or other context) the view belongs to
     * @param target   the view to load into; null is ignored
     * @param imageUrl the image address; may be null or empty
     */
    @SuppressWarnings("unchecked")
    public static void blur(Context context, ImageView target, String imageUrl) {
        if (target == null || !ImageToolGlide.isUsable(context)) return;
        // A null model makes Glide clear the view's previous request.
        String model = (imageUrl == null || imageUrl.isEmpty()) ? null : imageUrl;
        Glide.with(context)
                .load(model)
                .transform(new CenterCrop(), new BlurTransformation(RADIUS, SAMPLING))
                // The blur reads and writes pixels, which hardware bitmaps don't allow.
                .disallowHardwareConfig()
                .into(target);
    }

    /**
     * Scales the bitmap down by sampling, then blurs it with three box-blur passes (close to a
     * Gaussian blur) of the given radius.
     */
    private static final class BlurTransformation extends BitmapTransformation {
        private static final String ID = "tw.com.ixvovia.image_tool.BlurToolGlide.BlurTransformation";

        private final int radius;
        private final int sampling;

        BlurTransformation(int radius, int sampling) {
            this.radius = radius;
            this.sampling = sampling;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap source = toTransform;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && source.getConfig() == Bitmap.Config.HARDWARE) {
                source = source.copy(Bitmap.Config.ARGB_8888, false);
            }
            int width = Math.max(1, source.getWidth() / sampling);
            int height = Math.max(1, source.getHeight() / sampling);
            // The pool hands out bitmaps cleared to transparent.
            Bitmap blurred = pool.get(width, height, Bitmap.Config.ARGB_8888);
            blurred.setHasAlpha(source.hasAlpha());
            Canvas canvas = new Canvas(blurred);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(source, null, new Rect(0, 0, width, height), paint);
            canvas.setBitmap(null);

            int[] pixels = new int[width * height];
            int[] buffer = new int[width * height];
            blurred.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int pass = 0; pass < 3; pass++) {
                // Each call blurs the rows and writes them transposed, so two calls blur both
                // directions and restore the orientation.
                blurRowsTransposed(pixels, buffer, width, height, radius);
                blurRowsTransposed(buffer, pixels, height, width, radius);
            }
            blurred.setPixels(pixels, 0, width, 0, 0, width, height);
            return blurred;
        }

        /**
         * Averages each pixel of every row of in (width x height) with its radius neighbours on
         * either side, edges repeated, and writes the result transposed into out (height x
         * width). Each ARGB channel is averaged on its own.
         */
        private static void blurRowsTransposed(int[] in, int[] out, int width, int height, int radius) {
            int window = radius * 2 + 1;
            int last = width - 1;
            for (int y = 0; y < height; y++) {
                int row = y * width;
                int sumA = 0, sumR = 0, sumG = 0, sumB = 0;
                for (int i = -radius; i <= radius; i++) {
                    int pixel = in[row + Math.min(Math.max(i, 0), last)];
                    sumA += pixel >>> 24;
                    sumR += (pixel >> 16) & 0xFF;
                    sumG += (pixel >> 8) & 0xFF;
                    sumB += pixel & 0xFF;
                }
                for (int x = 0; x < width; x++) {
                    out[x * height + y] = ((sumA / window) << 24)
                            | ((sumR / window) << 16)
                            | ((sumG / window) << 8)
                            | (sumB / window);
                    // Slide the window one pixel right: add the entering pixel, drop the leaving one.
                    int entering = in[row + Math.min(x + radius + 1, last)];
                    int leaving = in[row + Math.max(x - radius, 0)];
                    sumA += (entering >>> 24) - (leaving >>> 24);
                    sumR += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                    sumG += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                    sumB += (entering & 0xFF) - (leaving & 0xFF);
                }
            }
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof BlurTransformation)) return false;
            BlurTransformation that = (BlurTransformation) other;
            return radius == that.radius && sampling == that.sampling;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() + radius * 1000 + sampling * 10;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
            messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(sampling).array());
        }
    }
}
