package tw.com.quavazo.android.pipayuniversalsdk.permission;

/**
 * Unchecked, since PermissionRequest.Builder.build() throws it without a throws clause.
 */
public class PermissionProcessException extends RuntimeException {

    public PermissionProcessException(String message) {
        super(message);
    }
}
