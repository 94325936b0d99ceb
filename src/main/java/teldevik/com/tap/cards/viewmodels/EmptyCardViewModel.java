/*
 * Declares an empty class with no fields or methods.
 */
package teldevik.com.tap.cards.viewmodels;

public class EmptyCardViewModel {
}
