/*
 * Binds a layout holding a single ViewPager to a CardPresenter, so the pager's pages follow the
 * presenter's cardImageModel item list. Setting the presenter registers it under local field 0.
 * executeBindings then walks presenter → cardImageModel → items, registering the nested model
 * under field 1 and the list under field 2, so a change at any of the three levels sets a bit in
 * mDirtyFlags and schedules a rebind. On the next pass the pager's adapter is rebuilt from the
 * current onItemBind and items, and after invalidateAll the page margin is also read from a
 * resource. The static inflate and bind methods are the entry points, and bind accepts only a view
 * whose tag marks it as the cards_container root.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.cards.presenter.CardPresenter;
import teldevik.com.tap.cards.viewmodels.item.CardImageViewModel;
import teldevik.com.tap.cards.viewmodels.list.CardImageListView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class CardsContainerBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables stay null because this layout has no included layouts and no view that is
        // looked up by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final ViewPager pager2;
    // variables
    private CardPresenter mCardDataPresenter;

    /**
     * Pending-work bits: 0x1 means the presenter was replaced or wholly changed, 0x2 the
     * cardImageModel changed, 0x4 the items list changed, and 0x8 a full refresh is due. The field
     * starts at -1 (all bits set) until the constructor's invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1L;

    public CardsContainerBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of local field ids, 0 to 2, that onFieldChange dispatches on.
        super(bindingComponent, root, 3);
        // Collects one view from the tree; index 0 is the ViewPager.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.pager2 = (ViewPager) bindings[0];
        this.pager2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, so only bit 8 is set.
                // executeBindings also tests 0xf, so one full refresh reruns both the adapter step
                // and the margin step.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // cardDataPresenter
        if (22 == variableId) {
            setCardDataPresenter((CardPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardDataPresenter(@Nullable CardPresenter CardDataPresenter) {
        // Moves the field-0 observer from the previous presenter to the new one, so notifications
        // reach onFieldChange only from the presenter currently held.
        updateRegistration(0, CardDataPresenter);
        this.mCardDataPresenter = CardDataPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces that variable 22 changed, then schedules executeBindings to apply it.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public CardPresenter getCardDataPresenter() {
        return mCardDataPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which registered object changed: 0 is the presenter, 1 its
        // cardImageModel, 2 the items list. A true result leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCardDataPresenter((CardPresenter) object, fieldId);
            case 1 :
                return onChangeCardDataPresenterCardImageModel((CardImageListView) object, fieldId);
            case 2 :
                return onChangeCardDataPresenterCardImageModelItems((ObservableArrayList<CardImageViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardDataPresenter(CardPresenter CardDataPresenter, int fieldId) {
        // Only fieldId 0, the notification for a change to the whole object, is acted on. Other
        // property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardDataPresenterCardImageModel(CardImageListView CardDataPresenterCardImageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardDataPresenterCardImageModelItems(ObservableArrayList<CardImageViewModel> CardDataPresenterCardImageModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardPresenter cardDataPresenter = mCardDataPresenter;
        OnItemBind<CardImageViewModel> cardDataPresenterCardImageModelOnItemBind = null;
        CardImageListView cardDataPresenterCardImageModel = null;
        ObservableArrayList<CardImageViewModel> cardDataPresenterCardImageModelItems = null;
        // Any of the four bits triggers the re-read. Example: only the items list changed (0x4).
        // 0x4 & 0xf is nonzero, so the chain is walked and the adapter is reset, while the 0x8
        // margin step below is skipped.
        if ((dirtyFlags & 0xfL) != 0) {


                if (cardDataPresenter != null) {
                    // read cardDataPresenter.cardImageModel
                    cardDataPresenterCardImageModel = cardDataPresenter.cardImageModel;
                }
                // This registration runs even when the model is null, so a replaced cardImageModel
                // loses its observer. It is what makes field 1 changes arrive in onFieldChange.
                updateRegistration(1, cardDataPresenterCardImageModel);


                if (cardDataPresenterCardImageModel != null) {
                    // read cardDataPresenter.cardImageModel.onItemBind
                    cardDataPresenterCardImageModelOnItemBind = cardDataPresenterCardImageModel.onItemBind;
                    // read cardDataPresenter.cardImageModel.items
                    cardDataPresenterCardImageModelItems = cardDataPresenterCardImageModel.items;
                }
                // The items list is registered the same way under field 2. With a null model, both
                // onItemBind and items stay null when passed to the adapter.
                updateRegistration(2, cardDataPresenterCardImageModelItems);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // The page margin comes from a resource rather than the presenter, so it is set
                // only on a full refresh.
                BindAdapterMethods.setViewPagerPageMargin(this.pager2, this.pager2.getResources().getInteger(R.integer.view_pager_spacing));
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // No adapter instance or page-title source is supplied; the pager is given the
                // current item binding and list.
                BindingCollectionAdapters.setAdapter(this.pager2, BindingCollectionAdapters.toItemBinding(cardDataPresenterCardImageModelOnItemBind), cardDataPresenterCardImageModelItems, (BindingViewPagerAdapter) null, (BindingViewPagerAdapter.PageTitles) null);
        }
    }
    @NonNull
    public static CardsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and then delegates to the four-argument form, which
        // inflates cards_container through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CardsContainerBinding)DataBindingUtil.<CardsContainerBinding>inflate(inflater, R.layout.cards_container, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CardsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent, then checks and binds the resulting root.
        return bind(inflater.inflate(R.layout.cards_container, null, false), bindingComponent);
    }
    @NonNull
    public static CardsContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardsContainerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated as the cards_container root and reports the tag it
        // actually had.
        if (!"layout/cards_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardsContainerBinding(bindingComponent, view);
    }
}
