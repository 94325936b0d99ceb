/*
 * Holds two custom permission names as string constants for use in code.
 */
package teldevik.com.tap;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.bhoujan.android.permission.C2D_MESSAGE";
        public static final java.lang.String PERMISSION="com.bhoujan.android.ixvora.custom.PERMISSION";
    }
}
