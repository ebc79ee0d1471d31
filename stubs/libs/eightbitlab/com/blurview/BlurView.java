// Stand-in for the BlurView 3.x library (eightbitlab.com.blurview), written for this app.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A FrameLayout that shows, under its own background and children, a blurred copy of what its
 * {@link BlurTarget} draws behind it.
 *
 * <p>Before each frame the view draws the target, shifted to this view's position, into a
 * bitmap DOWNSAMPLE times smaller than the view, box-blurs it in Java and draws it stretched
 * over its bounds. With the bitmap that small the work stays cheap for a search bar over a
 * mostly static page. The background (a translucent tint, say) and the outline clip the caller
 * sets still apply on top of the blur.
 */
public class BlurView extends FrameLayout {
    private static final float DOWNSAMPLE = 8f;
    private static final int BLUR_PASSES = 2;

    private BlurTarget target;
    private float blurRadius = 16f;

    private Bitmap blurred;
    private Canvas captureCanvas;
    private int[] pixels;
    private int[] scratch;
    private boolean capturing;
    private boolean usePicture;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect drawBounds = new Rect();
    private final int[] targetLocation = new int[2];
    private final int[] ownLocation = new int[2];

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        updateBlur();
        return true;
    };

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Blurs what target draws behind this view from the next frame on; returns this view. */
    public BlurView setupWith(BlurTarget target) {
        this.target = target;
        invalidate();
        return this;
    }

    /** Sets the blur radius in px of this view (20 is a soft frosted look); returns this view. */
    public BlurView setBlurRadius(float radius) {
        this.blurRadius = Math.max(0f, radius);
        invalidate();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        if (blurred != null) {
            blurred.recycle();
            blurred = null;
            captureCanvas = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        // Inside the target this view is skipped while the target is captured, so the blur never
        // contains itself.
        if (capturing) return;
        if (blurred != null) {
            drawBounds.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurred, null, drawBounds, bitmapPaint);
        }
        super.draw(canvas);
    }

    private void updateBlur() {
        int width = getWidth();
        int height = getHeight();
        if (target == null || width <= 0 || height <= 0 || !isShown()) return;

        int bw = Math.max(1, (int) Math.ceil(width / DOWNSAMPLE));
        int bh = Math.max(1, (int) Math.ceil(height / DOWNSAMPLE));
        if (blurred == null || blurred.getWidth() != bw || blurred.getHeight() != bh) {
            if (blurred != null) blurred.recycle();
            blurred = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
            captureCanvas = new Canvas(blurred);
            pixels = new int[bw * bh];
            scratch = new int[bw * bh];
        }

        float scaleX = bw / (float) width;
        float scaleY = bh / (float) height;
        target.getLocationInWindow(targetLocation);
        getLocationInWindow(ownLocation);
        float dx = targetLocation[0] - ownLocation[0];
        float dy = targetLocation[1] - ownLocation[1];

        Bitmap source = blurred;
        if (!usePicture) {
            blurred.eraseColor(Color.TRANSPARENT);
            try {
                drawTarget(captureCanvas, scaleX, scaleY, dx, dy);
            } catch (IllegalArgumentException hardwareBitmap) {
                // A software canvas cannot draw hardware bitmaps (as Glide may load). From API 28
                // a Picture can record them and render them through the GPU instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
                usePicture = true;
            }
        }
        if (usePicture) {
            // Rendered in software when it can be, else through the GPU and copied back.
            Picture picture = new Picture();
            drawTarget(picture.beginRecording(bw, bh), scaleX, scaleY, dx, dy);
            picture.endRecording();
            try {
                source = Bitmap.createBitmap(picture, bw, bh, Bitmap.Config.ARGB_8888);
            } catch (RuntimeException renderFailed) {
                return; // the previous blur stays
            }
        }

        source.getPixels(pixels, 0, bw, 0, 0, bw, bh);
        int radius = Math.round(blurRadius * scaleX);
        for (int pass = 0; pass < BLUR_PASSES && radius > 0; pass++) {
            boxBlur(pixels, scratch, bw, bh, radius);
            boxBlur(scratch, pixels, bh, bw, radius);
        }
        blurred.setPixels(pixels, 0, bw, 0, 0, bw, bh);
        if (source != blurred) source.recycle();
        invalidate();
    }

    private void drawTarget(Canvas canvas, float scaleX, float scaleY, float dx, float dy) {
        int count = canvas.save();
        capturing = true;
        try {
            canvas.scale(scaleX, scaleY);
            canvas.translate(dx, dy);
            target.draw(canvas);
        } finally {
            capturing = false;
            canvas.restoreToCount(count);
        }
    }

    /**
     * One horizontal box-blur pass over the rows of in (w x h), written transposed into out
     * (h x w), so calling it twice, with the sizes swapped, blurs both directions. Each channel
     * becomes the mean of the 2r+1 pixels around it, edge pixels repeated.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r) {
        int window = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -r; i <= r; i++) {
                int c = in[row + Math.min(w - 1, Math.max(0, i))];
                sa += c >>> 24;
                sr += (c >> 16) & 0xFF;
                sg += (c >> 8) & 0xFF;
                sb += c & 0xFF;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = ((sa / window) << 24) | ((sr / window) << 16)
                        | ((sg / window) << 8) | (sb / window);
                int c1 = in[row + Math.min(w - 1, x + r + 1)];
                int c0 = in[row + Math.max(0, x - r)];
                sa += (c1 >>> 24) - (c0 >>> 24);
                sr += ((c1 >> 16) & 0xFF) - ((c0 >> 16) & 0xFF);
                sg += ((c1 >> 8) & 0xFF) - ((c0 >> 8) & 0xFF);
                sb += (c1 & 0xFF) - (c0 & 0xFF);
            }
        }
    }
}
