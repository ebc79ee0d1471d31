// Stand-in for the EasyImage 3.x library (pl.aprilapps.easyphotopicker), written for this app.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens a chooser offering the camera apps and an image picker, and turns the result into files in
 * {@code cacheDir/EasyImage/}. The camera writes straight into such a file, shared through
 * {@link EasyImageFileProvider}; the path of that file is kept in SharedPreferences so a result
 * still finds it after the app's process was recreated.
 */
public class EasyImage {

    public interface Callbacks {
        void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

        void onImagePickerError(Throwable error, MediaSource source);

        void onCanceled(MediaSource source);
    }

    public static class Builder {
        private final Context context;
        private String chooserTitle = "";
        private ChooserType chooserType = ChooserType.CAMERA_AND_GALLERY;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setChooserTitle(String title) {
            this.chooserTitle = title;
            return this;
        }

        public Builder setChooserType(ChooserType type) {
            this.chooserType = type;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(context, chooserTitle, chooserType);
        }
    }

    private static final String TAG = "EasyImage";
    private static final int REQUEST_CHOOSER = 0x3A71; // fits the 16 bits a Fragment allows
    private static final String DIR = "EasyImage";
    private static final String PREFS = "pl.aprilapps.easyphotopicker";
    private static final String KEY_CAMERA_FILE = "camera_file";
    private static final int URI_GRANTS =
            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;

    private final Context context;
    private final String chooserTitle;
    private final ChooserType chooserType;

    private EasyImage(Context context, String chooserTitle, ChooserType chooserType) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.chooserTitle = chooserTitle;
        this.chooserType = chooserType;
    }

    /** Starts the chooser from the fragment; its result must be passed to handleActivityResult. */
    public void openChooser(Fragment fragment) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(pick, chooserTitle);
        if (chooserType == ChooserType.CAMERA_AND_GALLERY) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents().toArray(new Intent[0]));
        }
        fragment.startActivityForResult(chooser, REQUEST_CHOOSER);
    }

    /**
     * One explicit ACTION_IMAGE_CAPTURE intent per camera app, all writing to a fresh cache file
     * that each app is granted access to (the chooser can't pass the grant on by itself).
     */
    private List<Intent> cameraIntents() {
        List<Intent> intents = new ArrayList<>();
        File stale = takeCameraFile(); // from a chooser whose result never came back
        if (stale != null) stale.delete();
        File file = new File(dir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Uri output;
        try {
            output = FileProvider.getUriForFile(context, authority(), file);
        } catch (IllegalArgumentException e) { // provider not declared in the manifest
            Log.w(TAG, "camera left out of the chooser: " + e.getMessage());
            return intents;
        }
        prefs().edit().putString(KEY_CAMERA_FILE, file.getAbsolutePath()).apply();
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(capture, 0)) {
            String pkg = info.activityInfo.packageName;
            context.grantUriPermission(pkg, output, URI_GRANTS);
            intents.add(new Intent(capture)
                    .setComponent(new ComponentName(pkg, info.activityInfo.name))
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(URI_GRANTS));
        }
        return intents;
    }

    /**
     * Handles the chooser's result (other request codes are ignored): a camera photo or the picked
     * images become cache files for onMediaFilesPicked; a cancelled chooser gives onCanceled, a
     * failure onImagePickerError.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                     Callbacks callbacks) {
        if (requestCode != REQUEST_CHOOSER) return;
        File cameraFile = takeCameraFile();
        if (resultCode != Activity.RESULT_OK) {
            if (cameraFile != null) cameraFile.delete();
            callbacks.onCanceled(MediaSource.GALLERY);
            return;
        }
        if (cameraFile != null && cameraFile.length() > 0) {
            callbacks.onMediaFilesPicked(new MediaFile[]{new MediaFile(cameraFile)}, MediaSource.CAMERA_IMAGE);
            return;
        }
        if (cameraFile != null) cameraFile.delete();
        List<Uri> uris = pickedUris(data);
        try {
            if (!uris.isEmpty()) {
                MediaFile[] files = new MediaFile[uris.size()];
                for (int i = 0; i < files.length; i++) files[i] = new MediaFile(copyToCache(activity, uris.get(i)));
                callbacks.onMediaFilesPicked(files, MediaSource.GALLERY);
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // A camera app that ignored EXTRA_OUTPUT and returned only a thumbnail.
                File file = new File(dir(), "camera_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
                callbacks.onMediaFilesPicked(new MediaFile[]{new MediaFile(file)}, MediaSource.CAMERA_IMAGE);
            } else {
                callbacks.onImagePickerError(new IOException("no image in the result"), MediaSource.GALLERY);
            }
        } catch (IOException | RuntimeException e) {
            callbacks.onImagePickerError(e, MediaSource.GALLERY);
        }
    }

    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                Uri uri = data.getClipData().getItemAt(i).getUri();
                if (uri != null) uris.add(uri);
            }
        }
        if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
        return uris;
    }

    private File copyToCache(Context context, Uri uri) throws IOException {
        String type = context.getContentResolver().getType(uri);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(dir(), "picked_" + System.nanoTime() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("cannot open " + uri);
            byte[] buffer = new byte[16 * 1024];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        } catch (IOException | RuntimeException e) {
            file.delete();
            throw e;
        }
        return file;
    }

    /** The pending camera file, if any; forgets it and withdraws the camera apps' access. */
    private File takeCameraFile() {
        String path = prefs().getString(KEY_CAMERA_FILE, null);
        if (path == null) return null;
        prefs().edit().remove(KEY_CAMERA_FILE).apply();
        File file = new File(path);
        try {
            context.revokeUriPermission(FileProvider.getUriForFile(context, authority(), file), URI_GRANTS);
        } catch (RuntimeException ignored) {
            // nothing was granted
        }
        return file;
    }

    private File dir() {
        File dir = new File(context.getCacheDir(), DIR);
        dir.mkdirs();
        return dir;
    }

    private String authority() {
        return context.getPackageName() + ".easyphotopicker.fileprovider";
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
