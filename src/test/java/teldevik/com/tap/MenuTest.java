package teldevik.com.tap;

import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import teldevik.com.tap.commons.SearchFragment;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The menu of an outlet: categories as tabs, items with prices, veg marks and images, the loyalty
 * card; search by name and the veg filter.
 */
public class MenuTest extends MenuTestBase {

    @Test
    public void menuShowsCategoryTabsItemsWithPricesVegMarksImagesAndTheLoyaltyCard() {
        MenuActivity menu = openMenu();

        assertEquals(Arrays.asList("Starters", "Mains", "Drinks", "Desserts", "Offers"), tabTitles(menu));
        assertTrue(visibleTexts(menu).contains("Indiranagar"));
        List<String> starters = visibleTexts(page(menu));
        assertTrue(starters.toString(), starters.containsAll(Arrays.asList("Small plates to share",
                "Earn Tap Points on every order", "Login to collect and spend your points.",
                "Paneer Tikka", "Starting from Rs 180.00", "Chicken Wings", "Rs 260.00", "Masala Fries", "Rs 120.00")));
        assertEquals(R.drawable.ic_veg_icon, vegMark(page(menu), "Paneer Tikka"));
        assertEquals(R.drawable.ic_nonveg_icon, vegMark(page(menu), "Chicken Wings"));
        ImageView image = itemCard(page(menu), "Masala Fries").findViewById(R.id.menu_image);
        assertNotNull(image.getDrawable());

        showTab(menu, "Drinks");
        List<String> drinks = visibleTexts(page(menu));
        assertTrue(drinks.toString(), drinks.containsAll(Arrays.asList("Cold Coffee", "Rs 149.00", "Fresh Lime Soda", "Starting from Rs 99.00")));
        assertFalse(drinks.contains("Paneer Tikka"));
    }

    @Test
    public void menuOfABrandWithoutALoyaltyProgrammeShowsNoPointsCard() throws Exception {
        restartServer(seed -> seed.getAsJsonObject("config").addProperty("loyaltyEnabled", false));
        MenuActivity menu = openMenu();

        List<String> starters = visibleTexts(page(menu));
        assertTrue(starters.toString(), starters.contains("Paneer Tikka"));
        assertFalse(starters.toString(), starters.contains("Earn Tap Points on every order"));
    }

    @Test
    public void searchByNameShowsTheMatchingItemsOnly() {
        MenuActivity menu = openMenu();

        View results = search(menu, "pizza");

        List<String> texts = visibleTexts(results);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Margherita Pizza", "Starting from Rs 299.00")));
        assertFalse(texts.toString(), texts.contains("Paneer Tikka"));
        assertFalse(texts.toString(), texts.contains("Veg Biryani"));

        addItem(results, "Margherita Pizza");
        assertTrue(visibleTexts(shownDialog(menu)).contains("Choose a variant"));
    }

    @Test
    public void searchWithoutAMatchSaysNothingWasFound() {
        MenuActivity menu = openMenu();

        View results = search(menu, "sushi");

        List<String> texts = visibleTexts(results);
        assertTrue(texts.toString(), texts.contains("No items found for \"sushi\""));
        assertFalse(texts.toString(), texts.contains("Add"));
    }

    @Test
    public void vegFilterHidesNonVegItemsUntilTappedAgain() {
        MenuActivity menu = openMenu();

        filter(menu, "Veg");
        List<String> starters = visibleTexts(page(menu));
        assertTrue(starters.toString(), starters.containsAll(Arrays.asList("Paneer Tikka", "Masala Fries")));
        assertFalse(starters.contains("Chicken Wings"));
        showTab(menu, "Mains");
        assertFalse(visibleTexts(page(menu)).contains("Butter Chicken Bowl"));
        assertTrue(visibleTexts(page(menu)).contains("Veg Biryani"));

        filter(menu, "Veg");
        assertTrue(visibleTexts(page(menu)).contains("Butter Chicken Bowl"));
    }

    @Test
    public void variantPickerOpenWhenTheScreenRotatesIsClosedAndTheItemCanBeAddedAgain() {
        MenuActivity menu = openMenu();
        addItem(page(menu), "Paneer Tikka");
        assertTrue(visibleTexts(shownDialog(menu)).contains("Choose a variant"));

        MenuActivity rotated = recreated(menu);
        assertFalse(dialogTexts(rotated).toString(), dialogTexts(rotated).contains("Choose a variant"));
        addItem(page(rotated), "Paneer Tikka");
        tap(shownDialog(rotated), "Half");
        tap(shownDialog(rotated), "Add to cart");
        assertTrue(visibleTexts(cartBar(rotated)).containsAll(Arrays.asList("1", "Rs 180.00")));
    }

    // region helpers

    private static List<String> tabTitles(MenuActivity menu) {
        List<String> titles = new ArrayList<>();
        MenuTabsContainerFragment tabs = tabs(menu);
        for (int i = 0; i < tabs.tabLayout.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.tabLayout.getTabAt(i).getText()));
        }
        return titles;
    }

    /** The drawable resource of the veg or non-veg mark shown on the item. */
    private static int vegMark(View root, String name) {
        for (ImageView view : viewsOf(itemCard(root, name), ImageView.class)) {
            if (view.isShown() && view.getId() != R.id.menu_image && view.getDrawable() != null) {
                int res = shadowOf(view.getDrawable()).getCreatedFromResId();
                if (res == R.drawable.ic_veg_icon || res == R.drawable.ic_nonveg_icon) {
                    return res;
                }
            }
        }
        return 0;
    }

    /** The toolbar's search, then the query typed; the search screen's view. */
    private View search(MenuActivity menu, String query) {
        MenuTabsContainerFragment tabs = tabs(menu);
        tabs.onMenuItemClick(tabs.getToolbar().getMenu().findItem(R.id.search));
        settle();
        SearchFragment searchFragment = (SearchFragment) tabs.getChildFragmentManager().findFragmentByTag("searchView");
        viewsOf(searchFragment.getView(), SearchView.class).get(0).setQuery(query, false);
        settle();
        return searchFragment.getView();
    }

    /** The toolbar's filter, then an option of its sheet. */
    private void filter(MenuActivity menu, String option) {
        MenuTabsContainerFragment tabs = tabs(menu);
        MenuItem item = tabs.getToolbar().getMenu().findItem(R.id.action_filter);
        tabs.onMenuItemClick(item);
        settle();
        tap(shownDialog(menu), option);
    }

    // endregion
}
