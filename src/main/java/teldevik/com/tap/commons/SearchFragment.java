/*
 * Shows a search screen with a toolbar back icon, a search field, and a child layout supplied by
 * the SearchFragmentHelper. SearchHelper creates the fragment and sets both helpers before it is
 * attached. After that, every change to the query text goes to the helper's onSearch. Tapping back
 * hides the keyboard and asks the SearchHelper to pop the back stack.
 */
package teldevik.com.tap.commons;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.SearchFragmentView;

public class SearchFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set by SearchHelper.inflate; onClick needs it, so a fragment created any other way must get
     * it before the back icon is tapped.
     */
    public SearchHelper searchHelper;
    private SearchFragmentHelper bindingHelper;
    private SearchFragmentView searchFragmentView;

    public SearchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        searchFragmentView = DataBindingUtil.inflate(inflater, R.layout.search_container, container, false);
        searchFragmentView.toolbar.setNavigationIcon(R.drawable.ic_icon_back);
        searchFragmentView.toolbar.setNavigationOnClickListener(this);
        searchFragmentView.toolbar.setContentInsetStartWithNavigation(0);
        searchFragmentView.toolbar.setTitle("");
        // The binding helper must be set before the view is created; without it no view is
        // returned and the stub, hint and listener setup below is skipped.
        if (bindingHelper == null) {
            return null;
        }
        // The child layout comes from the helper, so one fragment can host different result views.
        searchFragmentView.searchChildView.getViewStub().setLayoutResource(bindingHelper.getLayout());
        searchFragmentView.searchView.setQueryHint(Utils.getString(getContext(), R.string.title_search));
        searchFragmentView.setBindingHelper(bindingHelper);
        searchFragmentView.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke is forwarded, including clearing the field to an empty string;
                // returning false keeps the SearchView's default handling.
                bindingHelper.onSearch(newText);
                return false;
            }
        });

        // search_src_text is the SearchView's internal text field, looked up by id so its hint and
        // text can be restyled.
        EditText searchEditText = searchFragmentView.searchView.findViewById(R.id.search_src_text);
        searchEditText.setHintTextColor(getResources().getColor(R.color.buttonIconColorUnselected));
        searchEditText.setTypeface(Utils.getTitleTypeFace(getContext(), R.string.font_roboto_light_full));
        searchEditText.setTextColor(getContext().getResources().getColor(R.color.buttonIconColorSelected));
        searchFragmentView.executePendingBindings();
        return searchFragmentView.getRoot();
    }

    public void setSearchHelper(SearchHelper searchHelper) {
        this.searchHelper = searchHelper;
    }

    public void setBindingHelper(SearchFragmentHelper bindingHelper) {
        this.bindingHelper = bindingHelper;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the field is expanded and focused each time the screen comes
        // back.
        searchFragmentView.searchView.setFocusable(true);
        searchFragmentView.searchView.setIconified(false);
        searchFragmentView.searchView.requestFocusFromTouch();
        searchFragmentView.searchView.onActionViewExpanded();
    }

    @Override
    public void onClick(View v) {
        Utils.hideKeyboardFrom(getActivity());
        searchHelper.remove();
    }

    public interface SearchFragmentHelper extends BindingHelper {
        int getLayout();

        void onRemoved();

        void onAdded();

        void onSearch(String text);
    }

}
