/*
 * Binds the home screen layout to a HomePresenter and drives two included child bindings. The
 * constructor maps the inflated tree into an array of 19 views, keeps the ones it needs and calls
 * invalidateAll, which schedules a first executeBindings pass. Setting the presenter, or a change
 * reported by the presenter, its bannerImageModel or that model's items, sets a bit in mDirtyFlags
 * under a lock. executeBindings takes and clears those bits, re-reads the chain presenter,
 * bannerImageModel, items and itemView, re-registers listeners on each and rebuilds the ViewPager
 * adapter. Caret and pager styling runs only on a full invalidate, and every pass also flushes the
 * cards and timeline child bindings.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomToolbar;
import teldevik.com.tap.databinding.CardsContainerBinding;
import teldevik.com.tap.home.viewmodels.item.BannerImageViewModel;
import teldevik.com.tap.home.viewmodels.list.BannerImageListView;
import teldevik.com.tap.orderonline.presentor.HomePresenter;

public class HomeFragmentView extends android.databinding.ViewDataBinding  {

    /**
     * Records the two included layouts among the 19 mapped views: each entry names the parent view
     * index that holds the include and the array slot that receives its binding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(19);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The timeline layout included inside view index 3 lands in slot 6, which the constructor
        // casts to TimelineView.
        sIncludes.setIncludes(3, 
            new String[] {"timeline_fragment"},
            new int[] {6},
            new int[] {R.layout.timeline_fragment});
        // The cards layout included inside view index 1 (homeContainer) lands in slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"cards_container"},
            new int[] {5},
            new int[] {R.layout.cards_container});
        // Views found by resource id rather than by a binding expression get slots 7 to 18; the
        // constructor reads those slots only to expose the views as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 7);
        sViewsWithIds.put(R.id.timeline_toolbar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.imageIcon, 10);
        sViewsWithIds.put(R.id.home_fragment_container, 11);
        sViewsWithIds.put(R.id.ct1, 12);
        sViewsWithIds.put(R.id.drop_shadow, 13);
        sViewsWithIds.put(R.id.my_swipeRefreshLayout, 14);
        sViewsWithIds.put(R.id.my_recyclerView, 15);
        sViewsWithIds.put(R.id.design_bottom_sheet, 16);
        sViewsWithIds.put(R.id.card_parent, 17);
        sViewsWithIds.put(R.id.timeline_heading, 18);
    }
    @Nullable
    public final android.support.design.widget.AppBarLayout appbarLayout;
    @Nullable
    public final BaseCardView cardParent;
    /**
     * An included binding rather than a View, so it is refreshed through its own invalidateAll and
     * executeBindings calls.
     */
    @NonNull
    public final CardsContainerBinding cardsContainer;
    @Nullable
    public final android.widget.ImageView caret;
    @Nullable
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @Nullable
    public final CustomFontTextView ct1;
    @Nullable
    public final android.widget.FrameLayout designBottomSheet;
    @Nullable
    public final android.view.View dropShadow;
    @NonNull
    public final RelativeLayout homeContainer;
    @Nullable
    public final android.support.v4.widget.NestedScrollView homeFragmentContainer;
    @Nullable
    public final android.widget.ImageView imageIcon;
    /**
     * Holds the timeline include; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mboundView3;
    @Nullable
    public final android.support.v7.widget.RecyclerView myRecyclerView;
    @Nullable
    public final android.support.v4.widget.SwipeRefreshLayout mySwipeRefreshLayout;
    @NonNull
    public final android.support.v4.view.ViewPager pager;
    @NonNull
    public final teldevik.com.tap.mydatabinding.TimelineView timeLineContainerView;
    @Nullable
    public final CustomFontTextView timelineHeading;
    @Nullable
    public final CustomToolbar timelineToolbar;
    @Nullable
    public final CustomToolbar toolbar;
    /**
     * The current presenter, read only by executeBindings; null is allowed and leaves both the
     * items and itemView passed to the adapter call as null.
     */
    private HomePresenter mHomeModel;

    /**
     * Bit set of pending work: 0x1 cards binding, 0x2 presenter, 0x4 banner items, 0x8 banner
     * model, 0x10 timeline binding, 0x20 full invalidate. It starts as all ones, but the
     * constructor's invalidateAll overwrites it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public HomeFragmentView(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots, matching the local field ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.appbarLayout = (android.support.design.widget.AppBarLayout) bindings[7];
        this.cardParent = (BaseCardView) bindings[17];
        this.cardsContainer = (CardsContainerBinding) bindings[5];
        setContainedBinding(this.cardsContainer);
        this.caret = (android.widget.ImageView) bindings[4];
        // Tags are cleared only on the views in slots 0 to 4, which take part in bindings; the
        // id-only views are left as inflated.
        this.caret.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.ct1 = (CustomFontTextView) bindings[12];
        this.designBottomSheet = (android.widget.FrameLayout) bindings[16];
        this.dropShadow = (android.view.View) bindings[13];
        this.homeContainer = (RelativeLayout) bindings[1];
        this.homeContainer.setTag(null);
        this.homeFragmentContainer = (android.support.v4.widget.NestedScrollView) bindings[11];
        this.imageIcon = (android.widget.ImageView) bindings[10];
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.myRecyclerView = (android.support.v7.widget.RecyclerView) bindings[15];
        this.mySwipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[14];
        this.pager = (android.support.v4.view.ViewPager) bindings[2];
        this.pager.setTag(null);
        this.timeLineContainerView = (teldevik.com.tap.mydatabinding.TimelineView) bindings[6];
        setContainedBinding(this.timeLineContainerView);
        this.timelineHeading = (CustomFontTextView) bindings[18];
        this.timelineToolbar = (CustomToolbar) bindings[8];
        this.toolbar = (CustomToolbar) bindings[9];
        setRootTag(root);
        // Must come last, because it touches both child bindings, which are only assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x20 alone makes executeBindings run both of its
            // blocks whatever other bits were set.
            mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so their own views are fully refreshed in the next
        // pass.
        cardsContainer.invalidateAll();
        timeLineContainerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock; the children are asked only when this
        // binding has nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardsContainer.hasPendingBindings()) {
            return true;
        }
        if (timeLineContainerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 88 is accepted; for any other id the method returns false and changes
        // nothing.
        if (88 == variableId) {
            setHomeModel((HomePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeModel(@Nullable HomePresenter HomeModel) {
        // Moves the slot 1 listener from the old presenter to this one, or drops it for null, so
        // later change notices from the presenter reach onChangeHomeModel.
        updateRegistration(1, HomeModel);
        this.mHomeModel = HomeModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the change under the same id 88 to observers of this binding, then schedules
        // executeBindings.
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Nullable
    public HomePresenter getHomeModel() {
        return mHomeModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; each slot maps to one handler and
        // one dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeCardsContainer((CardsContainerBinding) object, fieldId);
            case 1 :
                return onChangeHomeModel((HomePresenter) object, fieldId);
            case 2 :
                return onChangeHomeModelBannerImageModelItems((android.databinding.ObservableArrayList<BannerImageViewModel>) object, fieldId);
            case 3 :
                return onChangeHomeModelBannerImageModel((BannerImageListView) object, fieldId);
            case 4 :
                return onChangeTimeLineContainerView((teldevik.com.tap.mydatabinding.TimelineView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardsContainer(CardsContainerBinding CardsContainer, int fieldId) {
        // Only fieldId 0 is handled; a change reported under any other property id returns false
        // and schedules nothing. The same holds for each handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    // This bit, like 0x10 for the timeline, is not in either mask in
                    // executeBindings; the children are instead refreshed by executeBindingsOn on
                    // every pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeModel(HomePresenter HomeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeModelBannerImageModelItems(android.databinding.ObservableArrayList<BannerImageViewModel> HomeModelBannerImageModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeModelBannerImageModel(BannerImageListView HomeModelBannerImageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeLineContainerView(teldevik.com.tap.mydatabinding.TimelineView TimeLineContainerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during binding sets fresh
        // bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // homeModel
        HomePresenter homeModel = mHomeModel;
        android.databinding.ObservableArrayList<BannerImageViewModel> homeModelBannerImageModelItems = null;
        // homeModel.bannerImageModel
        BannerImageListView homeModelBannerImageModel = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding homeModelBannerImageModelItemView = null;

        // 0x2e covers full invalidate, presenter, banner model and banner items. Example:
        // setHomeModel leaves flags at 0x2; 0x2 & 0x2e is non-zero, so this block and the adapter
        // call run, while 0x2 & 0x20 is zero, so the caret and pager styling is skipped.
        if ((dirtyFlags & 0x2eL) != 0) {

                    if (homeModel != null) {
                        // read homeModel.bannerImageModel
                        homeModelBannerImageModel = homeModel.bannerImageModel;
                    }
                    // Registering after the read moves the slot 3 listener to the current banner
                    // model; a null presenter registers null and drops the old listener.
                    updateRegistration(3, homeModelBannerImageModel);


                    if (homeModelBannerImageModel != null) {
                        // read homeModel.bannerImageModel.items
                        homeModelBannerImageModelItems = homeModelBannerImageModel.items;
                        // read homeModel.bannerImageModel.itemView
                        homeModelBannerImageModelItemView = homeModelBannerImageModel.getItemView();
                    }
                    // Likewise slot 2 follows the current items list, so a change reported by that
                    // list marks 0x4 and rebinds the pager.
                    updateRegistration(2, homeModelBannerImageModelItems);
        }
        // Runs only when 0x20 is set, so the tint and the page margin and transform are applied
        // once per full refresh; both pager calls read the same view_pager_rotating_spacing
        // integer.
        if ((dirtyFlags & 0x20L) != 0) {

                teldevik.com.tap.commons.util.BindAdapterMethods.setTintColor(this.caret, getColorFromResource(this.caret, R.color.icon_grey_color));
                teldevik.com.tap.commons.util.BindAdapterMethods.setViewPagerPageMargin(this.pager, this.pager.getResources().getInteger(R.integer.view_pager_rotating_spacing));
                teldevik.com.tap.commons.util.BindAdapterMethods.transformViewPager(this.pager, this.pager.getResources().getInteger(R.integer.view_pager_rotating_spacing));
        }
        if ((dirtyFlags & 0x2eL) != 0) {

                // Passes null for the adapter and the page titles, leaving the adapter to the
                // library's binding adapter; the list and item binding are both null when no
                // banner model is set.
                me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.pager, homeModelBannerImageModelItemView, homeModelBannerImageModelItems, (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles) null);
        }
        // Children run after this binding's own work, each flushing its own pending bits.
        executeBindingsOn(cardsContainer);
        executeBindingsOn(timeLineContainerView);
    }

    /**
     * Inflates the view represented by this binding class.
     *
     * @param inflater The inflater to use.
     * @param root Optional parent to attach the view to.
     * @param attachToRoot Whether to attach the inflated View to root while inflating.
     * @return The newly created binding instance of the inflated view
     */
    @NonNull
    public static HomeFragmentView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default binding component, then delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view represented by this binding class.
     *
     * @param inflater The inflater to use.
     * @param root Optional parent to attach the view to.
     * @param attachToRoot Whether to attach the inflated View to root while inflating.
     * @param bindingComponent The binding component to use. If null {@link android.databinding.DataBindingUtil#getDefaultComponent()} will be used.
     * @return The newly created binding instance of the inflated view
     */
    @NonNull
    public static HomeFragmentView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the home_fragment layout producing this binding type.
        return (HomeFragmentView) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the view represented by this binding class.
     *
     * @param inflater The layout inflater to use.
     * @return The newly created binding instance of the inflated view
     */
    @NonNull
    public static HomeFragmentView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view represented by this binding class.
     * @param inflater The layout inflater to use.
     * @param bindingComponent The binding component to use. If null {@link android.databinding.DataBindingUtil#getDefaultComponent()} will be used.
     * @return The newly created binding instance of the inflated view
     */
    @NonNull
    public static HomeFragmentView inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag before constructing.
        return bind(inflater.inflate(R.layout.home_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static HomeFragmentView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentView bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of home_fragment must carry this tag; a view from any other layout fails here
        // with a RuntimeException naming the tag it found.
        if (!"layout/home_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragmentView(bindingComponent, view);
    }
}
