/*
 * Single action run once the requested permissions are available.
 */
package permission;

public interface PermissionCallback {
    void run();
}
