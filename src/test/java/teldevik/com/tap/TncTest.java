/*
 * Opens the More screen of HomeActivity by selecting bottom-bar item -1, taps Terms & Conditions,
 * then checks that a TncFragment is shown and what text it displays. Whether any terms appear
 * depends on the last-order details saved through SharedPreferenceUtil before launch. The server
 * from AppTestBase is used to check its carts, which show that no menu was asked for. The
 * w360dp-h760dp qualifiers fix the screen size for every test in the class.
 */
package teldevik.com.tap;

import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.tnc.fragment.TncFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Terms and conditions (module -15), opened from More: the ordering terms that come with the menu
 * of the outlet the user last ordered from.
 */
@Config(qualifiers = "w360dp-h760dp")
public class TncTest extends AppTestBase {

    /**
     * The outlet choice is stored as the order screens store it (DeliveryPresenter: delivery from
     * outlet 1 to Indiranagar), since choosing an outlet needs a location fix the test run lacks.
     */
    @Test
    public void tncShowsTheTermsOfTheOutletLastOrderedFrom() {
        // Written before launch, so the details are already stored when the terms screen reads
        // them.
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication())
                .setLastOrderDetails(new OrderDetails(2, 1, 11, false));
        HomeActivity home = launch();

        View tnc = openTnc(home);

        // The whole visible text is compared: the title and the terms, with nothing else on
        // screen.
        assertEquals(Arrays.asList("Terms & Conditions", "Prices include packaging. Taxes are charged as per law. "
                + "Delivery times are estimates. Orders once accepted by the restaurant cannot be cancelled from the app."),
                visibleTexts(tnc));
    }

    /**
     * Before any outlet was chosen there are no terms to show, and no menu is asked for (which
     * would move the session's cart to an outlet).
     */
    @Test
    public void tncShowsNoTermsBeforeAnOutletWasChosen() {
        HomeActivity home = launch();

        View tnc = openTnc(home);

        assertEquals(Arrays.asList("Terms & Conditions"), visibleTexts(tnc));
        // An empty cart list shows that no menu request reached the test server.
        assertTrue(server.carts().isEmpty());
    }

    private View openTnc(HomeActivity home) {
        home.getBottomNavigationView().setSelectedItemId(-1);
        settle();
        clickText(shownFragment(home).getView(), "Terms & Conditions");
        settle();
        // Fails here, rather than at the text checks, if the tap opened some other screen.
        assertTrue(shownFragment(home) instanceof TncFragment);
        return shownFragment(home).getView();
    }

    /**
     * Looked up again on every call, since navigation puts a new fragment in the container.
     */
    private static Fragment shownFragment(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment_container);
    }
}
