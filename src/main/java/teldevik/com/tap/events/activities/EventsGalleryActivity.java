/*
 * Event gallery screen: the fragment asks getGalleryImages for the event's images and reports a
 * tap as the tapped position. The activity then copies every gallery image into a GalleryImage. It
 * opens GalleryPreviewFragment as a dialog, with that list and the start position in its
 * arguments.
 */
package teldevik.com.tap.events.activities;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.fragments.EventsGalleryActivityFragment;
import teldevik.com.tap.events.presenter.EventGalleryPresenter;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.gallery.GalleryPreviewFragment;
import teldevik.com.tap.gallery.models.GalleryImage;

/**
 * Gallery of the event passed in the "all_events" extra; a tapped thumbnail opens the full-screen
 * slideshow at that image.
 */
public class EventsGalleryActivity extends BaseActivity implements EventsGalleryActivityFragment.EventsGalleryHelper, OnListFragmentInteractionListener<Integer> {

    EventsModelPresenter model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = (EventsModelPresenter) getIntent().getSerializableExtra("all_events");
        setContentViewBase(R.layout.content_events_gallery);
    }

    @Override
    public List<EventGalleryPresenter> getGalleryImages() {
        return model.getGalleryImages();
    }

    @Override
    public void onListFragmentInteraction(Integer position) {
        ArrayList<GalleryImage> images = new ArrayList<>();
        // Only the URL is copied, and the order is kept, so the tapped position still points at
        // the same image.
        for (EventGalleryPresenter eventImage : getGalleryImages()) {
            GalleryImage image = new GalleryImage();
            image.setImage(eventImage.getImageUrl());
            images.add(image);
        }
        Bundle bundle = new Bundle();
        // putParcelableArrayList takes an ArrayList of Parcelables, hence the ArrayList type
        // above.
        bundle.putParcelableArrayList("images", images);
        bundle.putInt("position", position);
        GalleryPreviewFragment newFragment = GalleryPreviewFragment.newInstance();
        newFragment.setArguments(bundle);
        // Shown as a dialog fragment under the tag slideshow.
        newFragment.show(getSupportFragmentManager().beginTransaction(), "slideshow");
    }
}
