/*
 * Declares an empty public class with no fields or methods.
 */
package teldevik.com.tap.more.viewmodels;

public class MoreViewModelsPlaceholder {}
