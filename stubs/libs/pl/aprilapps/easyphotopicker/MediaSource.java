// Stand-in for the EasyImage 3.x library (pl.aprilapps.easyphotopicker), written for this app.
package pl.aprilapps.easyphotopicker;

/** Where a result handed to {@link EasyImage.Callbacks} came from. */
public enum MediaSource {
    /** A picker (ACTION_GET_CONTENT); also reported for a chooser that was cancelled. */
    GALLERY,
    /** A camera app (ACTION_IMAGE_CAPTURE). */
    CAMERA_IMAGE
}
