/*
 * Keeps a weak reference to an activity and hands it out only while it is still referenced and not
 * destroyed; otherwise it throws CustomException, which callers must handle.
 */
package teldevik.com.tap.commons;

import android.os.Build;

import java.lang.ref.WeakReference;

import teldevik.com.tap.CustomException;

public class ActivityContainer {
    private WeakReference<BaseActivity> reference;

    public ActivityContainer(BaseActivity activity) {
        reference = new WeakReference<>(activity);
    }

    private boolean checkActivity() {
        if (reference != null && reference.get() != null) {
            // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so on older devices any
            // still-referenced activity counts as alive.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !reference.get().isDestroyed();
        }
        return false;
    }

    public BaseActivity getActivity() throws CustomException {
        if (!checkActivity()) {
            throw new CustomException("Activity is null");
        }
        return reference.get();
    }
}
