package teldevik.com.tap.gallery.viewmodels;

/**
 * Empty placeholder class.
 */
public class ____ {
}
