/*
 * Turns text into barcode bitmaps with ZXing and reads text back out of bitmaps. Encoding runs
 * through encodeBitmapWithCorrection, which builds optional hints, asks MultiFormatWriter for a
 * bit matrix and paints each module in the fill or background colour; encodeBitmap and
 * encodeCode128 wrap it. Both decode methods copy a bitmap's pixels into a luminance source,
 * binarize it with HybridBinarizer and hand it to MultiFormatReader, giving an empty string when
 * the bitmap is null or nothing can be read.
 */
package lorsatra.barcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

abstract public class BarcodeUtil {

    // Margin value meaning "no margin hint"
    public static int unsetMargin = -1;
    public static int reserved = 0;

    /**
     * Encodes contents as CODE_128, then passes the result through Bitmap.createBitmap with a new
     * Matrix, which is the identity, so the size and orientation stay as encoded.
     */
    public static Bitmap encodeCode128(String contents, int width, int height, int margin, int color_fill, int color_background) throws WriterException {
        Bitmap barcode128 = encodeBitmap(contents, BarcodeFormat.CODE_128, width, height, margin, color_fill, color_background);

        Matrix matrix = new Matrix();
        barcode128 = Bitmap.createBitmap(barcode128, 0, 0, barcode128.getWidth(), barcode128.getHeight(), matrix, true);
        return barcode128;
    }

    public static Bitmap encodeBitmap(String contents, BarcodeFormat format, int width, int height, int margin, int color_fill, int color_background) throws WriterException {
        return encodeBitmapWithCorrection(contents, format, width, height, margin, color_fill, color_background, false);
    }

    /**
     * Hints stay null when margin equals unsetMargin and correct is false, which leaves every
     * setting to the writer's defaults. correct asks for error correction level H.
     */
    public static Bitmap encodeBitmapWithCorrection(String contents, BarcodeFormat format, int width, int height, int margin, int color_fill, int color_background, boolean correct) throws WriterException {

        Map<EncodeHintType, Object> hints = null;
        if (margin != BarcodeUtil.unsetMargin) {
            hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, margin);
        }

        if (correct) {
            if (hints == null) {
                hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            }
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        }

        int intWidth = width;
        int intHeight = height;
        BitMatrix result;
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        result = multiFormatWriter.encode(contents, format, intWidth, intHeight, hints);

        // The bitmap takes its size from the returned matrix, not from the requested width and
        // height.
        int w = result.getWidth();
        int h = result.getHeight();
        // Pixels go row by row: module (x, y) lands at index y * w + x, so with w = 4 the module
        // at x = 1, y = 2 lands at index 9.
        int[] pixels = new int[w * h];

        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? color_fill : color_background;
            }
        }
        // ARGB_8888 keeps the alpha byte of color_fill and color_background as given.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * A NotFound, Checksum or Format exception is printed and yields an empty string, so an empty
     * result covers both a null bitmap and a failed read.
     */
    public static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // With stride width, getPixels fills the array row by row, the layout RGBLuminanceSource
        // reads.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        Reader reader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = new EnumMap(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        Result mResult = null;
        try {
            mResult = reader.decode(binaryBitmap);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return mResult != null ? mResult.getText() : "";
    }

    /**
     * Builds no hint map, so MultiFormatReader runs on its defaults; a null bitmap or a failed
     * read still yields an empty string.
     */
    public static String decodeWithoutHints(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        Reader reader = new MultiFormatReader();
        Result mResult = null;
        try {
            mResult = reader.decode(binaryBitmap);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return mResult != null ? mResult.getText() : "";
    }

}
