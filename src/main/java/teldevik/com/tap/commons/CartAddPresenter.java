package teldevik.com.tap.commons;

/**
 * Contract for a quantity control feeding the cart count.
 */
public interface CartAddPresenter {
    void add();
    void subtract();

    void setCartAddCount(int count);

    String getCartAddCount();

    void onCountChanged(int cartCount);
}
