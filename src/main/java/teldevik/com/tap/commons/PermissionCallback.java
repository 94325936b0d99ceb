/*
 * Receives the result of a runtime permission request: the request code, the permissions and their
 * grant results.
 */
package teldevik.com.tap.commons;

public interface PermissionCallback {
    void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults);
}
