/*
 * Shows a list of detected locations in a full-width dialog with no title, and closes it through a
 * custom close icon. showAutoDetectLocation builds the list view model from the data, the listener
 * and the activity, stores it on a new instance and then shows that instance. The model must
 * therefore be set before the framework calls onCreateView. onCreateView binds the model into the
 * inflated layout, onStart widens the window, and onActivityCreated replaces the toolbar's
 * navigation icon with a close button that dismisses the dialog.
 */
package teldevik.com.tap.orderonline.fragments;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseDialogFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.mydatabinding.AutoDetectView;
import teldevik.com.tap.orderonline.models.LocationModel;
import teldevik.com.tap.orderonline.viewmodels.item.AutoDetectedLocationViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.AutoDetectedLocationList;

public class AutoDetectedLocationPopup extends BaseDialogFragment {

    public static final String TAG = "AutoDetectLocation";
    public AutoDetectedLocationList listViewModel;
    AutoDetectView viewBinding;

    public AutoDetectedLocationPopup() {
    }


    public static AutoDetectedLocationPopup showAutoDetectLocation(ArrayList<LocationModel> data, ListViewModel.OnItemClickListener<AutoDetectedLocationViewModel> listener, BaseActivity activity) {
        AutoDetectedLocationPopup frag = new AutoDetectedLocationPopup();

        // The list model has to exist before show(), because onCreateView dismisses the popup when
        // it finds none.
        frag.setListViewModel(new AutoDetectedLocationList(listener, activity));

        frag.getListViewModel().addList(data);

        frag.show(activity.getSupportFragmentManager(), "auto detected");

        return frag;
    }

    public AutoDetectedLocationList getListViewModel() {
        return listViewModel;
    }

    public void setListViewModel(AutoDetectedLocationList listViewModel) {
        this.listViewModel = listViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.DialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the setter assigns the list model, so a fragment that the framework recreates
        // through the empty constructor has none. In that case the popup dismisses itself and
        // returns no view.
        if (listViewModel == null) {
            onBackPressed();
            return null;
        }
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.auto_detect_fragment, container, false);

        viewBinding.setListViewModel(listViewModel);

        return viewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // Makes the dialog span the screen width while its height follows the content; getDialog()
        // returns null when the fragment is not being shown as a dialog.
        if (dialog != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // viewBinding stays null when onCreateView returned early, so there is no toolbar or close
        // icon to set up.
        if (viewBinding == null)
            return;


        viewBinding.toolbar.setNavigationIcon(null);

        viewBinding.navigationIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dynamic_dark_close_icon));
        viewBinding.navigationIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void onBackPressed() {
        this.dismiss();
    }
}
