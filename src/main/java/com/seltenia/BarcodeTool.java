package com.seltenia;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws codes into bitmaps with ZXing, black on white. Each method returns a bitmap of at least
 * width x height px (ZXing widens it when the code needs more room) and returns null when the text
 * can't be encoded (empty, or characters the format lacks) or a size is negative; ImageView shows
 * nothing for null.
 */
public class BarcodeTool {
    private static final String TAG = "BarcodeTool";
    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;

    /**
     * Code 128 條碼（會員條碼）。ZXing's quiet zone is kept on both sides.
     */
    public static Bitmap createBarcode(String code, int width, int height) {
        return encode(code, BarcodeFormat.CODE_128, width, height, null);
    }

    /**
     * Code 39 條碼（手機條碼載具，例如 "/ABC+123"）。
     */
    public static Bitmap createBarcode39(String code, int width, int height) {
        return encode(code, BarcodeFormat.CODE_39, width, height, null);
    }

    /**
     * QR code with ZXing's standard margin (a quiet zone of 4 modules) and error correction L, for
     * a code shown straight on the dialog's background (MemberBarcodeDialog).
     */
    public static Bitmap createQRCode(String code, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        return encode(code, BarcodeFormat.QR_CODE, width, height, hints);
    }

    /**
     * QR code without the quiet zone (margin 0), so the code fills the bitmap: the pay page
     * (MemberBarPage) shows it inside its own white rounded box, which gives the white border.
     */
    public static Bitmap createQRCodeNew(String code, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 0);
        return encode(code, BarcodeFormat.QR_CODE, width, height, hints);
    }

    private static Bitmap encode(String code, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        if (code == null || code.isEmpty()) return null;
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(code, format, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            Log.e(TAG, "can't encode " + format + ": " + e.getMessage());
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
