// Stand-in for the EasyImage 3.x library (pl.aprilapps.easyphotopicker), written for this app.
package pl.aprilapps.easyphotopicker;

import java.io.File;

/** A picked image, copied into the app's cache directory. */
public class MediaFile {
    private final File file;

    MediaFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
