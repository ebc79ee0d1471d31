/*
 * Writes a bitmap to a file as JPEG at quality 90. It compresses fully into memory and opens the
 * output stream only after compression is done. The bytes go out in one write, and the stream is
 * closed even if that write fails.
 */
package payment.flow;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class BitmapSaver {
    public static void saveBitmap(Context context, Bitmap bitmap, File file) throws IOException {
        if (!file.exists()) {
            file.createNewFile();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            fileOutputStream.write(byteArray);
        } finally {
            fileOutputStream.close();
        }
    }
}
