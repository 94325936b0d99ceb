/*
 * The constructor creates the card, timeline and banner models, and bindData wires them into the
 * HomeFragmentView binding; the refresh listener and getHomeToolbar work only after that. onInit
 * chains the base init, the banner request through HomeManager and the timeline's own init, and a
 * pull to refresh runs the card presenter's init and then this onInit. Each banner response
 * replaces the pager's whole list instead of adding to it.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.cards.presenter.CardPresenter;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.ApiOnUiCallback;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.home.managers.HomeManager;
import teldevik.com.tap.home.models.HomeScreenResponseModel;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.home.viewmodels.item.BannerImageViewModel;
import teldevik.com.tap.home.viewmodels.list.BannerImageListView;
import teldevik.com.tap.mydatabinding.HomeFragmentView;
import teldevik.com.tap.orderonline.fragments.HomeFragment;
import teldevik.com.tap.timeline.presenter.TimeLinePresenter;

/**
 * Home tab: the banner pager, the order and feedback cards, and the timeline. The cards reload on
 * every resume of HomeFragment; banners and the timeline load on init, on retry and on a pull to
 * refresh.
 */
public class HomePresenter extends BasePresenterFragment implements ListViewModel.OnItemClickListener<BannerImageViewModel> {

    /**
     * Null until bindData runs, which is why getHomeToolbar checks it.
     */
    HomeFragmentView binding;
    public CardPresenter cardPresenter;
    public TimeLinePresenter timeLinePresenter;
    public BannerImageListView bannerImageModel;

    public HomePresenter(BaseActivity activity, HomeFragment fragment) {
        super(activity, fragment);
        cardPresenter = new CardPresenter(activity);
        timeLinePresenter = new TimeLinePresenter(activity);
        bannerImageModel = new BannerImageListView(this, activity);
    }

    @Override
    public int getLayout() {
        return R.layout.home_fragment;
    }

    @Override
    public void bindData(ViewDataBinding dataBinding) {
        // The cast works only because getLayout returns home_fragment, whose generated binding is
        // HomeFragmentView; the two methods must change together.
        binding = (HomeFragmentView) dataBinding;
        // homeModel feeds the banner pager.
        binding.setVariable(BR.homeModel, this);
        // HomeFragmentView does not hand its presenter down to the two includes, so their own
        // presenters are set here.
        binding.cardsContainer.setCardDataPresenter(cardPresenter);
        binding.timeLineContainerView.setTimelineModel(timeLinePresenter);

        // The heading is set only when the view exists and the stored configuration has a heading;
        // otherwise the layout's own text stays.
        Configurations configurations = sharedPreferenceUtil.getConfigurations();
        if (binding.timelineHeading != null && configurations != null && configurations.getTimelineHeading() != null) {
            binding.timelineHeading.setText(configurations.getTimelineHeading());
        }

        // The null check lets a layout variant without the swipe view skip the listener.
        if (binding.mySwipeRefreshLayout != null) {
            binding.mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The presenters show their own loaders, so the swipe indicator is dropped at
                    // once.
                    binding.mySwipeRefreshLayout.setRefreshing(false);
                    // A CustomException from either init is only printed, so a failed refresh
                    // leaves the screen as it was; if cardPresenter.onInit throws, this
                    // presenter's onInit does not run.
                    try {
                        cardPresenter.onInit();
                        onInit();
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        // If getBanners throws, the timeline init below is skipped as well.
        getBanners();
        timeLinePresenter.onInit();
    }

    public void getBanners() throws CustomException {
        HomeManager.with(getActivity()).getHomeScreens(new ApiOnUiCallback<>(new ApiCallBack<HomeScreenResponseModel, CustomException>() {
            @Override
            public void onSuccess(HomeScreenResponseModel data) {
                // A failed call with banners in the cache reports success with null; the cached
                // banners are shown then.
                if (data == null) {
                    data = sharedPreferenceUtil.getHomeScreens();
                }
                // Clearing first makes each load replace the banners; when both the response and
                // the cache are null, the pager is left empty.
                bannerImageModel.clear();
                if (data != null) {
                    bannerImageModel.addList(data.getHomeScreen());
                }
            }

            @Override
            public void onError(CustomException error) {
            }
        }), this);
    }

    /**
     * The toolbar of home_fragment, which carries the home menu (the user icon).
     */
    public Toolbar getHomeToolbar() {
        // Null before bindData has run.
        return binding != null ? binding.toolbar : null;
    }

    /**
     * Banners carry only an image, so a tap has nothing to open.
     */
    @Override
    public void onItemClick(BannerImageViewModel data) {
    }
}
