/*
 * Event detail screen that takes its event from the intent, binds it to activity_events_details
 * and fills the header carousel through Glide. The layout's click expressions call into this
 * activity, which is set as buttonHandler. Booking is delegated to the registered fragment, which
 * decides whether to call bookNow. showMyTickets and showBottomSheet open the booking's tickets
 * and the event's bottom sheet. The fragment and the activity share the event and the booking
 * through the helper getters.
 */
package teldevik.com.tap.events.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synnapps.carouselview.ImageListener;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.databinding.ActivityEventsDetailsBinding;
import teldevik.com.tap.events.fragments.EventsDetailsActivityFragment;
import teldevik.com.tap.events.handlers.BottomSheetHandler;
import teldevik.com.tap.events.presenter.EventGalleryPresenter;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

/**
 * Details of one event, from the events list ("all_events") or from a booking ("my_events"). The
 * header carousel shows the event's detail images; the bottom bar books the event, or for a
 * booking opens its tickets.
 */
public class EventsDetailsActivity extends BaseActivity implements EventsDetailsActivityFragment.EventsDetailsFragmentHelper {

    EventsModelPresenter model;
    MyEventsPresentor myEventsPresentorModel;
    EventsDetailsActivityFragment eventsDetailsActivityFragment;
    ActivityEventsDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An "all_events" extra wins; otherwise the event comes from the "my_events" booking.
        if (getIntent().getSerializableExtra("all_events") != null) {
            model = (EventsModelPresenter) getIntent().getSerializableExtra("all_events");
        } else {
            myEventsPresentorModel = (MyEventsPresentor) getIntent().getSerializableExtra("my_events");
            // On the events-list path myEventsPresentorModel stays null, and the layout receives
            // that null through setMyEventsModel below.
            model = myEventsPresentorModel.getEventDetails();
        }

        // DataBindingUtil.setContentView inflates the layout and returns its generated binding,
        // whose views are then reached as fields such as toolbar and carousel.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_events_details);
        setSupportActionBar(binding.toolbar);
        binding.collapsingToolbarLayout.setTitle(model.getName());
        // The activity itself is the button handler, so the layout's click expressions call
        // methods on this activity.
        binding.setButtonHandler(this);
        binding.setModel(model);
        binding.setMyEventsModel(myEventsPresentorModel);

        // The listener captures this list; the carousel asks for an image per position, from 0 to
        // size - 1, given the page count set below.
        final List<EventGalleryPresenter> images = model.getEventDetailImages();
        binding.carousel.setImageListener(new ImageListener() {
            @Override
            public void setImageForPosition(int position, ImageView imageView) {
                // Each page shows event_placeholder until its URL loads, is cropped to fill the
                // view and appears without a fade; SOURCE keeps the downloaded original in the
                // disk cache.
                Glide.with(imageView.getContext())
                        .load(images.get(position).getImageUrl())
                        .placeholder(R.drawable.event_placeholder)
                        .dontAnimate()
                        .centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
            }
        });
        // The page count equals the image count, so an empty list gives a carousel with no pages.
        binding.carousel.setPageCount(images.size());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public EventsModelPresenter getEventData() {
        return model;
    }

    @Override
    public MyEventsPresentor getMyEventsData() {
        return myEventsPresentorModel;
    }

    /**
     * The fragment runs the invite-only check and then calls bookNow.
     */
    @Override
    public void onBookButtonClicked(View view) {
        // Until the fragment has registered itself, a click does nothing.
        if (eventsDetailsActivityFragment != null) {
            eventsDetailsActivityFragment.bookNow();
        }
    }

    @Override
    public void bookNow() {
        Intent i = new Intent(this, TicketsSelectionActivity.class);
        // Only the event is passed on, even when the screen was opened from a booking.
        i.putExtra("all_events", model);
        startMyActivity(i);
    }

    @Override
    public void showBottomSheet() {
        // The sheet inflates event_bottom_sheet and binds a BottomSheetHandler for this event to
        // the layout's bottomSheetHandler variable.
        BottomSheetDialogFragment bottomSheetDialogFragment = CustomBottomSheetDialogFragment.getInstance(R.layout.event_bottom_sheet, BR.bottomSheetHandler, new BottomSheetHandler(model));
        bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    @Override
    public void showMyTickets() {
        Intent i = new Intent(this, MyEventsDetailsActivity.class);
        i.putExtra("my_events", myEventsPresentorModel);
        startMyActivity(i);
    }

    @Override
    public void registerFragment(EventsDetailsActivityFragment eventsDetailsActivityFragment) {
        // The fragment calls this so that onBookButtonClicked can reach it.
        this.eventsDetailsActivityFragment = eventsDetailsActivityFragment;
    }
}
