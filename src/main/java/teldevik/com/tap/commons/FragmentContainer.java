/*
 * Holds a fragment through a weak reference and hands it out only while it is still reachable and
 * visible, otherwise throwing CustomException, so callers must handle collected or hidden
 * fragments.
 */
package teldevik.com.tap.commons;

import java.lang.ref.WeakReference;

import teldevik.com.tap.CustomException;

public class FragmentContainer {
    private WeakReference<BaseFragment> reference;

    public FragmentContainer(BaseFragment activity) {
        this.reference = new WeakReference<>(activity);

    }

    private boolean checkFragment() {

        return !(reference == null || reference.get() == null) && reference.get().isVisible();
    }

    public BaseFragment getFragment() throws CustomException {
        if (!checkFragment())
            throw new CustomException("Fragment is null or hidden");
        return reference.get();
    }
}
