/*
 * Shows an event's gallery images in a two-column staggered grid. The host activity must implement
 * EventsGalleryHelper, which supplies the images. It must also implement
 * OnListFragmentInteractionListener<Integer>, which is passed to each item's EventsGalleryHandler.
 * onCreateView binds the RecyclerView and adds spacing once. onResume rebuilds the layout manager
 * and adapter from the helper's current list every time.
 */
package teldevik.com.tap.events.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseAppAdapter;
import teldevik.com.tap.commons.GridSpacesItemDecoration;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.handlers.EventsGalleryHandler;
import teldevik.com.tap.events.presenter.EventGalleryPresenter;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnListFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class EventsGalleryActivityFragment extends Fragment {
    public interface EventsGalleryHelper{
        List<EventGalleryPresenter> getGalleryImages();
    }

    public EventsGalleryHelper eventsGalleryHelper;

    @Bind(R.id.recycler_view)
    RecyclerView container;

    StaggeredGridLayoutManager staggeredGridLayoutManager;

    OnListFragmentInteractionListener<Integer> mListener;
    List<EventGalleryPresenter> imagesModelsList;

    public EventsGalleryActivityFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        eventsGalleryHelper = (EventsGalleryHelper) getActivity();

        // Unchecked cast: erasure means the Integer type argument is not checked here, so a host
        // listener of another type would only fail when it is called.
        mListener = (OnListFragmentInteractionListener<Integer>) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_events_gallery, container, false);
        ButterKnife.bind(this, view);
        // this.container names the RecyclerView field, because the ViewGroup parameter has the
        // same name. The decoration is added here, once per view, so that resumes do not stack
        // extra spacing.
        this.container.addItemDecoration(new GridSpacesItemDecoration(2, 16, true));
        return  view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so changes to the host's list show up after returning to the
        // fragment.
        imagesModelsList = eventsGalleryHelper.getGalleryImages();
        container.setHasFixedSize(true);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        // Lets the layout move items between the two columns to close gaps left by images of
        // different heights.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        container.setLayoutManager(staggeredGridLayoutManager);
        // A new adapter each resume, with clicks forwarded to the host's listener.
        container.setAdapter(new BaseAppAdapter<>(imagesModelsList,new EventsGalleryHandler(mListener)));
    }
}
