/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package teldevik.com.tap.feedback;

public class ___ {
}
