/*
 * Declares an empty class with no fields or methods.
 */
package teldevik.com.tap.commons;

public class RetryDialog {
}
