/*
 * Opens the bottom bar's gallery item with three server seeds: the brand's default gallery, one
 * reseeded with a gallery per outlet, and one with no galleries. Screens are found through home's
 * navigation container and the fragment tagged "slideshow", and are checked by their visible
 * texts. In the per-outlet case, the started intent passes through a Parcel before GalleryActivity
 * is built from it. The server's request count then shows the images came in the intent and were
 * not fetched again.
 */
package teldevik.com.tap;

import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import teldevik.com.tap.gallery.activity.GalleryActivity;
import teldevik.com.tap.gallery.fragment.GalleryOutletFragment;
import teldevik.com.tap.orderonline.activities.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gallery (bottom-bar item 5): the brand's gallery as an image grid, or, for a brand whose
 * galleries are per outlet, the outlets' galleries each opening its own images; a tapped image
 * opens the slideshow there.
 */
@Config(qualifiers = "w360dp-h760dp")
public class GalleryTest extends AppTestBase {

    @Test
    public void galleryShowsTheImagesAndTheSlideshowPagesThroughThem() {
        HomeActivity home = launch();
        // Item id 5 is the gallery entry in the bottom bar.
        home.getBottomNavigationView().setSelectedItemId(5);
        settle();

        RecyclerView grid = viewsOf(shown(home).getView(), RecyclerView.class).get(0);
        // Two images, each with its drawable already set.
        assertEquals(2, grid.getAdapter().getItemCount());
        for (ImageView image : viewsOf(grid, ImageView.class)) {
            assertNotNull(image.getDrawable());
        }
        // Tapping the second image opens the slideshow on it, counted from 1 as "2 of 2".
        grid.getChildAt(1).performClick();
        settle();
        View slideshow = slideshow(home);
        assertEquals(Arrays.asList("2 of 2", "Tandoor", "Paneer tikka on the skewers."), visibleTexts(slideshow));

        // Paging the ViewPager back updates the counter and captions without any tap.
        viewsOf(slideshow, ViewPager.class).get(0).setCurrentItem(0);
        assertEquals(Arrays.asList("1 of 2", "Indiranagar pass", "Dinner service at the pass."), visibleTexts(slideshow));
    }

    /**
     * The chosen gallery's images travel to the image screen in the intent (through a Parcel, as
     * between processes), so it fetches nothing; its images show their names but no description,
     * as their flags say.
     */
    @Test
    public void outletGalleryOpensTheChosenGallerysImages() throws Exception {
        // This config flag switches the tab to the per-outlet list.
        restartServer(seed -> seed.getAsJsonObject("config").addProperty("is_location_dependent_gallery", true));
        HomeActivity home = launch();
        home.getBottomNavigationView().setSelectedItemId(5);
        settle();
        assertTrue(shown(home) instanceof GalleryOutletFragment);
        // Under the heading, each outlet shows its name and then its description.
        assertEquals(Arrays.asList("Gallery", "Indiranagar", "Where the food is made.", "Bandra West", "Nights we remember."),
                visibleTexts(shown(home).getView()));

        // The second row of the list is tapped, and its gallery is the one sent in the intent.
        viewsOf(shown(home).getView(), RecyclerView.class).get(0).getChildAt(1).performClick();
        settle();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), started.getComponent().getClassName());
        // Built from the parcelled copy, so only what survives the Parcel reaches the screen, as
        // between processes.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, parcelled(started)).setup().get();
        settle();
        RecyclerView grid = viewsOf(gallery.getWindow().getDecorView(), RecyclerView.class).get(0);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Only one gallery request in all, so the image screen added none of its own.
        assertEquals(1, server.requests("GET /v1/core/gallery"));

        grid.getChildAt(1).performClick();
        settle();
        // Only the name shows, because the image's flags hide its description.
        assertEquals(Arrays.asList("2 of 2", "Chef's table"), visibleTexts(slideshow(gallery)));
    }

    @Test
    public void galleryOfABrandWithoutGalleriesIsEmpty() throws Exception {
        // An empty gallery array replaces the seeded one.
        restartServer(seed -> seed.add("gallery", new com.google.gson.JsonArray()));
        HomeActivity home = launch();
        home.getBottomNavigationView().setSelectedItemId(5);
        settle();

        assertEquals(0, viewsOf(shown(home).getView(), RecyclerView.class).get(0).getAdapter().getItemCount());
        // Only the heading is left, with no placeholder text.
        assertEquals(Arrays.asList("Gallery"), visibleTexts(shown(home).getView()));
    }

    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment_container);
    }

    private static View slideshow(FragmentActivity activity) {
        Fragment preview = activity.getSupportFragmentManager().findFragmentByTag("slideshow");
        // Fails with a readable message if the slideshow was never added.
        assertNotNull("the slideshow", preview);
        return preview.getView();
    }

    /** The intent as the started activity gets it: written to a Parcel and read back. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The read position goes back to 0 so the intent is read from the start of what was
        // written.
        parcel.setDataPosition(0);
        Intent read = Intent.CREATOR.createFromParcel(parcel);
        // Recycled only after the copy has been read.
        parcel.recycle();
        // Bundle extras are unparcelled lazily, so the loader has to know the app's classes for
        // the gallery it carries.
        read.setExtrasClassLoader(GalleryActivity.class.getClassLoader());
        return read;
    }
}
