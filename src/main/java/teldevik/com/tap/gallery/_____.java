/*
 * Empty class in the gallery package, with no members.
 */
package teldevik.com.tap.gallery;

public class _____ {

}
