/*
 * Fragment base that inflates a toolbar with a centred title inside an app bar, then puts subclass
 * content into the child_view stub. setContentViewBase takes a layout id or a
 * BasePresenterFragment and inflates the stub. The inflate listener then calls
 * onChildLayoutInflated and, if a presenter was set, binds it to the inflated view. The stub is
 * looked up in the view field, so onCreateView must have run first. onViewCreated forwards to
 * onCustomViewCreated and prints any exception it throws.
 */
package teldevik.com.tap.commons;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import teldevik.com.tap.R;

public class BaseNavCenteredTitle extends BaseFragment {

    public AppBarLayout appBarLayout;
    BasePresenterFragment presenterFragment;
    public Toolbar toolbar;
    View view;

    public BaseNavCenteredTitle() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_center_title, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar_layout);

        return view;
    }


    public void setTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public void onChildLayoutInflated(View childLayout) {


    }




    public ViewStub setContentViewBase(int childViewLayout) {
        childView = inflateViewStubById(R.id.child_view, childViewLayout);
        return childView;
    }

    /**
     * Needs the toolbar from onCreateView. Zero scroll flags stop the toolbar from scrolling away
     * with the content.
     */
    public void disableScroll() {
        ((AppBarLayout.LayoutParams) toolbar.getLayoutParams()).setScrollFlags(0);
    }

    public void hideShadow() {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                // Remove extra elevation below toolbar
                if (appBarLayout != null)
                    appBarLayout.setOutlineProvider(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The presenter is stored before inflating so that the inflate listener can bind it.
     */
    public ViewStub setContentViewBase(BasePresenterFragment basePresenterFragment) {
        presenterFragment = basePresenterFragment;
        childView = inflateViewStubById(R.id.child_view, basePresenterFragment.getLayout());
        return childView;
    }

    /**
     * The listener is set before inflate() so it fires. An inflated stub removes itself from the
     * layout, so only the first call for an id finds it.
     */
    public ViewStub inflateViewStubById(int id, int layout) {
        ViewStub viewStub = (ViewStub) view.findViewById(id);
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                MyLogger.debug("inflated");
                onChildLayoutInflated(inflated);
                if (presenterFragment != null)
                    presenterFragment.bindToStub(inflated);

            }
        });
        viewStub.setLayoutResource(layout);
        viewStub.inflate();
        return viewStub;
    }

    public void setMenu(int menu, Toolbar.OnMenuItemClickListener l) {
        toolbar.inflateMenu(menu);
        toolbar.setOnMenuItemClickListener(l);
    }

    /**
     * Uses the given toolbar, not the field, and does nothing when it is null.
     */
    public void setMenu(Toolbar toolbar, int menu, Toolbar.OnMenuItemClickListener l) {
        if (toolbar != null) {
            toolbar.inflateMenu(menu);
            toolbar.setOnMenuItemClickListener(l);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            onCustomViewCreated(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCustomViewCreated(View view) throws Exception {


    }
}
