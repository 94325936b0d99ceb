/*
 * Callback that receives a search text string through onSearch.
 */
package teldevik.com.tap.commons;

public interface SearchListener {
    void onSearch(String text);
}
