/*
 * Shows one menu tab. newInstance stores a menu index and a notification flag in the fragment
 * arguments. When the view is created these are read back, and the index selects a menu from the
 * cart service fragment that the host activity exposes through
 * ServiceFragment.ServiceFragmentHelper. A MenuTabPresenter for that menu then picks the layout
 * and takes the binding.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.databinding.MenuView;
import teldevik.com.tap.orderonline.models.menumodels.Menu;
import teldevik.com.tap.orderonline.presentor.MenuTabPresenter;

public class MenuTabFragment extends BaseFragment {
    // argument keys for the menu index and the notification flag
    private static final String ARG_PARAM1 = "menu";
    private static final String ARG_PARAM2 = "notification";

    int menuItem = 0;
    boolean hasNotification = false;

    private Menu menu;

    /**
     * param1 is the menu's position among the cart service fragment's menus and param2 the
     * notification flag; for example, newInstance(2, true) later shows the menu at index 2, the
     * third one.
     */
    public static MenuTabFragment newInstance(int param1, boolean param2) {
        MenuTabFragment fragment = new MenuTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    public MenuTabFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         // The arguments must exist here: a fragment created without newInstance never had
         // setArguments called, so getArguments() returns null.
         menuItem = getArguments().getInt(ARG_PARAM1, 0);
        hasNotification = getArguments().getBoolean("notification", false);
        ServiceFragment.ServiceFragmentHelper serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) getActivity();
         menu  =  serviceFragmentHelper.getCartServiceFragment().getMenus().get(menuItem);
        MenuTabPresenter presenter = new MenuTabPresenter(menu, (BaseActivity) getActivity(), hasNotification);
        MenuView menuView = DataBindingUtil.inflate(inflater,presenter.getLayout(), container, false);
        presenter.setBinding(menuView);
        return menuView.getRoot();
    }

}
