/*
 * An empty class with no fields or methods.
 */
package teldevik.com.tap.commons.Views;

public class FormBuilderViewModel {
}
