/*
 * Binds the menu notification card layout to a MenuNotificationPresenter. The presenter is set
 * through setLoyaltyNotificationModel or setVariable, its property changes set bits in
 * mDirtyFlags, and executeBindings copies the flagged values into the title, message, buttons,
 * hide icon and card visibility. Clicks on the two action buttons and the hide icon go back to the
 * presenter through two reusable listener classes that hold the current presenter. All flag access
 * is guarded by synchronized(this). Instances come from inflate or bind, which reject a root view
 * without the expected layout tag.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.loyalty.presenter.MenuNotificationPresenter;

public class MenuNotificationView extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // divder has an id but no binding expression, so this map places it at binding index 6.
        sViewsWithIds.put(R.id.divder, 6);
    }
    // views
    public final CustomFontButton action1;
    public final CustomFontButton action2;
    public final View divder;
    public final BaseCardView loyaltyNotification;

    private final ImageView hideIcon;
    public final CustomFontTextView message;
    public final CustomFontTextView title;
    // variables
    private MenuNotificationPresenter mLoyaltyNotificationModel;
    /**
     * These listener objects are created on first use and then reused; later passes only change
     * the presenter they hold.
     */
    private OnClickListenerImpl mLoyaltyNotificationModelActionClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mLoyaltyNotificationModelHideAndroidViewViewOnClickListener;

    /**
     * Pending-update bits: 0x1 whole presenter, 0x2 show, 0x4 title, 0x8 substring, 0x10
     * cancellable, 0x20 full invalidation. The field starts with every bit set, but the
     * constructor replaces it with 0x20.
     */
    private long mDirtyFlags = -1;
    public MenuNotificationView(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, used for the presenter.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.action1 = (CustomFontButton) bindings[4];
        // The two buttons get distinct tags, which stay on the View that their shared click
        // listener passes to onActionClicked.
        this.action1.setTag("action1");
        this.action2 = (CustomFontButton) bindings[5];
        this.action2.setTag("action2");
        this.divder = (View) bindings[6];
        this.loyaltyNotification = (BaseCardView) bindings[0];
        this.loyaltyNotification.setTag(null);
        this.hideIcon = (ImageView) bindings[3];
        this.hideIcon.setTag(null);
        this.message = (CustomFontTextView) bindings[2];
        this.message.setTag(null);

        this.title = (CustomFontTextView) bindings[1];
        this.title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every section mask, including the tint section that no other bit
            // triggers, so a full invalidation refreshes every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 105 is the only variable id this layout accepts, matching notifyPropertyChanged in the
        // setter; any other id returns false.
        if (105 == variableId) {
            setLoyaltyNotificationModel((MenuNotificationPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoyaltyNotificationModel(MenuNotificationPresenter LoyaltyNotificationModel) {
        // Observes the presenter in slot 0 so that its property changes reach onFieldChange case
        // 0.
        updateRegistration(0, LoyaltyNotificationModel);
        this.mLoyaltyNotificationModel = LoyaltyNotificationModel;
        synchronized (this) {
            // 0x1 belongs to every presenter-driven mask, so replacing the presenter re-reads all
            // values and rebinds the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    public MenuNotificationPresenter getLoyaltyNotificationModel() {
        return mLoyaltyNotificationModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoyaltyNotificationModel((MenuNotificationPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoyaltyNotificationModel(MenuNotificationPresenter LoyaltyNotificationModel, int fieldId) {
        // Field id 0 means all properties changed, so it maps to the same bit as a new presenter.
        // Each other known id sets one bit, and unknown ids return false without a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 200) {
            // show
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 232) {
            // title
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 220) {
            // substring
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            // cancellable
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String action1Text = null;
        java.lang.String substring = null;
        java.lang.String action2Text = null;
        boolean cancellable = false;
        android.view.View.OnClickListener loyaltyNotificationModelActionClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener loyaltyNotificationModelHideAndroidViewViewOnClickListener = null;
        teldevik.com.tap.loyalty.presenter.MenuNotificationPresenter loyaltyNotificationModel = mLoyaltyNotificationModel;
        java.lang.String loyaltyNotificationModelTitle = null;
        boolean isShow = false;
        // 0x3f is every bit, so any flag enters the read section; values whose bits are not set
        // keep their null or false defaults.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Action texts and both click listeners are read only on 0x1 or 0x20. No
            // single-property bit covers them, so they refresh only when the presenter is
            // replaced, reports field 0, or the binding is invalidated.
            if ((dirtyFlags & 0x21L) != 0) {



                    // With a null presenter the listener stays null, which clears the views' click
                    // listeners. Otherwise the cached listener is created once and pointed at the
                    // current presenter.
                    if (loyaltyNotificationModel != null) {
                        // read loyaltyNotificationModel::onActionClicked
                        loyaltyNotificationModelActionClickedAndroidViewViewOnClickListener = (((mLoyaltyNotificationModelActionClickedAndroidViewViewOnClickListener == null) ? (mLoyaltyNotificationModelActionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoyaltyNotificationModelActionClickedAndroidViewViewOnClickListener).setValue(loyaltyNotificationModel));
                    }


                    if (loyaltyNotificationModel != null) {
                        // read loyaltyNotificationModel.action1Text
                        action1Text = loyaltyNotificationModel.getAction1Text();
                        // read loyaltyNotificationModel.action2Text
                        action2Text = loyaltyNotificationModel.getAction2Text();
                    }


                    if (loyaltyNotificationModel != null) {
                        // read loyaltyNotificationModel::onHide
                        loyaltyNotificationModelHideAndroidViewViewOnClickListener = (((mLoyaltyNotificationModelHideAndroidViewViewOnClickListener == null) ? (mLoyaltyNotificationModelHideAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLoyaltyNotificationModelHideAndroidViewViewOnClickListener).setValue(loyaltyNotificationModel));
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (loyaltyNotificationModel != null) {
                        // read loyaltyNotificationModel.cancellable
                        cancellable = loyaltyNotificationModel.isCancellable();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (loyaltyNotificationModel != null) {
                        // read loyaltyNotificationModel.isShow
                        isShow = loyaltyNotificationModel.isShow();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (loyaltyNotificationModel != null) {
                        // read loyaltyNotificationModel.title
                        loyaltyNotificationModelTitle = loyaltyNotificationModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (loyaltyNotificationModel != null) {
                        // read loyaltyNotificationModel.substring
                        substring = loyaltyNotificationModel.getSubstring();
                    }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.action1.setOnClickListener(loyaltyNotificationModelActionClickedAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.action1, action1Text);
            // Each button's visibility follows its own text through the String overload of
            // showHide.
            BindAdapterMethods.showHide(this.action1, action1Text);
            this.action2.setOnClickListener(loyaltyNotificationModelActionClickedAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.action2, action2Text);
            BindAdapterMethods.showHide(this.action2, action2Text);
            this.hideIcon.setOnClickListener(loyaltyNotificationModelHideAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The whole card's visibility is driven by isShow, which is re-read on the show bit or
            // a presenter-level change.
            BindAdapterMethods.showHide(this.loyaltyNotification, isShow);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The tint comes from a color resource and does not depend on the presenter, so it is
            // applied only on full invalidation.
            BindAdapterMethods.setTintColor(this.hideIcon, getColorFromResource(this.hideIcon, R.color.buttonIconColorSelected));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindAdapterMethods.showHide(this.hideIcon, cancellable);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The same string feeds both showHide and htmlText, so the message's visibility and
            // content change together; the title block below does the same.
            BindAdapterMethods.showHide(this.message, substring);
            BindAdapterMethods.htmlText(this.message, substring);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            BindAdapterMethods.showHide(this.title, loyaltyNotificationModelTitle);
            BindAdapterMethods.htmlText(this.title, loyaltyNotificationModelTitle);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MenuNotificationPresenter value;
        public OnClickListenerImpl setValue(MenuNotificationPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets executeBindings assign null as the view's
            // listener instead of one that would call into null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is read when the click happens, so after setValue swaps presenters the same
            // listener forwards to the newest one.
            this.value.onActionClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MenuNotificationPresenter value;
        public OnClickListenerImpl1 setValue(MenuNotificationPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onHide on whichever presenter the listener holds at click time.
            this.value.onHide(arg0); 
        }
    }
    public static MenuNotificationView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MenuNotificationView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MenuNotificationView>inflate(inflater, R.layout.loyaly_notificatoin_menu, root, attachToRoot, bindingComponent);
    }
    public static MenuNotificationView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MenuNotificationView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.loyaly_notificatoin_menu, null, false), bindingComponent);
    }
    public static MenuNotificationView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MenuNotificationView bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one with no tag, throws before
        // the constructor casts its children.
        if (!"layout/loyaly_notificatoin_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuNotificationView(bindingComponent, view);
    }
}
