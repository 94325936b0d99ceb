/*
 * Declares an empty public class in this package; it has no members.
 */
package teldevik.com.tap.aboutus;

public class ___ {
}
