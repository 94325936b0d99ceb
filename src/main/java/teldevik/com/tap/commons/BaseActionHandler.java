/*
 * Base for item click handlers: it keeps the list interaction listener given at construction and
 * leaves taskClicked to subclasses.
 */
package teldevik.com.tap.commons;

public abstract class BaseActionHandler<T> {

    public static String TAG = BaseActionHandler.class.getSimpleName();
    public OnListFragmentInteractionListener<T> mListener;

    public BaseActionHandler(OnListFragmentInteractionListener<T> listener) {
        mListener = listener;
    }

    public abstract void taskClicked(final T item);
}
