package teldevik.com.tap.commons;

/**
 * Callback for an interaction with an item of a list.
 */
public interface OnListFragmentInteractionListener<T> {
    /**
     * Called with the list item the user interacted with.
     */
    void onListFragmentInteraction(T item);




}
