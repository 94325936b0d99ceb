/*
 * Subclasses the library's layout manager factories and adds nothing, so they can be reached from
 * this package.
 */
package teldevik.com.tap.commons.Views;

/**
 * The binding collection adapter's layout manager factories (linear(), grid(), ...) under the
 * app's package; the library class is meant to be extended.
 */
public class LayoutManagers extends me.tatarka.bindingcollectionadapter2.LayoutManagers {

    protected LayoutManagers() {
    }
}
