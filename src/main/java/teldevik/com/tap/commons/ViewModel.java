/*
 * Describes an item by its model id, action id and layout id.
 */
package teldevik.com.tap.commons;

public interface ViewModel {
    int getModelId();

    int getActionId();

    int layoutId();
}
