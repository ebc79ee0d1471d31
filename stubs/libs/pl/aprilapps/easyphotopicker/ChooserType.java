// Stand-in for the EasyImage 3.x library (pl.aprilapps.easyphotopicker), written for this app.
package pl.aprilapps.easyphotopicker;

/** What {@link EasyImage#openChooser} offers. */
public enum ChooserType {
    /** The camera apps next to a gallery/file picker for images. */
    CAMERA_AND_GALLERY
}
