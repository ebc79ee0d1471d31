// Stand-in for the EasyImage 3.x library (pl.aprilapps.easyphotopicker), written for this app.
package pl.aprilapps.easyphotopicker;

import androidx.core.content.FileProvider;

/**
 * Shares the file a camera app writes its photo to. Its own class so its manifest entry doesn't
 * clash with another FileProvider; authority "${applicationId}.easyphotopicker.fileprovider",
 * paths from the meta-data resource (a cache-path "EasyImage/").
 */
public class EasyImageFileProvider extends FileProvider {
}
