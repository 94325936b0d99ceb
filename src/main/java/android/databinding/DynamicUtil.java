/*
 * Unboxes an Integer for binding expressions, turning null into 0 instead of throwing.
 */
package android.databinding;

public class DynamicUtil {
    public static int safeUnbox(java.lang.Integer boxed) {
        return boxed == null ? 0 : (int)boxed;
    }
}
