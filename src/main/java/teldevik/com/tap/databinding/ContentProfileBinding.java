/*
 * Binds the profile screen layout to a ProfilePresenter, a Context and an item click listener, and
 * keeps its views in step with them. Setters and observable change callbacks set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later snapshots and clears those
 * bits, then updates only the views whose inputs changed. The presenter, its loyalty item and two
 * module items built from the context are observed, so their changes come back through
 * onFieldChange. Two included list item bindings receive the click listener and the module items,
 * and are flushed at the end of each pass.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;

/**
 * Also acts as the listener for the numbered click callback mCallback33, whose clicks arrive in
 * _internalCallbackOnClick.
 */
public class ContentProfileBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve binding slots. Slot 1, the LinearLayout, hosts two profile_list_item
        // includes, which are stored at slots 9 and 10.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[] {"profile_list_item", "profile_list_item"},
            new int[] {9, 10},
            new int[] {R.layout.profile_list_item, R.layout.profile_list_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // bc1 is found by its view id into slot 11 rather than by tag, so the constructor leaves
        // its tag untouched.
        sViewsWithIds.put(R.id.bc1, 11);
    }
    // views
    public final teldevik.com.tap.commons.BaseCardView bc1;
    public final teldevik.com.tap.commons.BaseCardView bc2;
    public final teldevik.com.tap.commons.BaseCardView bc3;
    public final teldevik.com.tap.commons.Views.CustomImageView icon;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Per executeBindings, mboundView11 shows the My Orders item and mboundView12 shows the My
     * Addresses item.
     */
    private final teldevik.com.tap.databinding.ProfileListItemBinding mboundView11;
    private final teldevik.com.tap.databinding.ProfileListItemBinding mboundView12;
    private final android.widget.RelativeLayout mboundView2;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView5;
    private final android.widget.FrameLayout mboundView6;
    public final teldevik.com.tap.commons.Views.CustomFontTextView title;
    // variables
    private teldevik.com.tap.orderonline.presentor.ProfilePresenter mProfileModel;
    private android.content.Context mContextModel;
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    /**
     * Fixed listener for callback id 1. It is attached to mboundView2 only on full rebinds, and
     * its clicks go to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback33;
    /**
     * Cached listener wrappers are created lazily and re-pointed at the current presenter on each
     * rebind instead of being reallocated.
     */
    private OnClickListenerImpl mProfileModelLogoutAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mProfileModelOnChangePasswordAndroidViewViewOnClickListener;

    /* flag mapping
        0x1L: profileModel
        0x2L: profileModel.loyaltyViewItem
        0x4L: "My Addresses" module item
        0x8L: "My Orders" module item
        0x10L: contextModel
        0x20L: itemClickListener
        0x40L: profileModel.isLoyaltyEnabled
        0x80L: profileModel.loyaltyPoints
        0x100L: invalidate all
    */
    private long mDirtyFlags = -1L;
    /**
     * The 4 passed to the superclass is the number of observable slots, which matches localFieldId
     * 0 to 3 in onFieldChange.
     */
    public ContentProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bc1 = (teldevik.com.tap.commons.BaseCardView) bindings[11];
        this.bc2 = (teldevik.com.tap.commons.BaseCardView) bindings[7];
        // Clears the lookup tag once the view has been mapped, leaving the tag free for other use;
        // the same is done for each tagged view below.
        this.bc2.setTag(null);
        this.bc3 = (teldevik.com.tap.commons.BaseCardView) bindings[8];
        this.bc3.setTag(null);
        this.icon = (teldevik.com.tap.commons.Views.CustomImageView) bindings[3];
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (teldevik.com.tap.databinding.ProfileListItemBinding) bindings[9];
        // Registers the include as a child of this binding so that it is rebound along with it.
        setContainedBinding(this.mboundView11);;
        this.mboundView12 = (teldevik.com.tap.databinding.ProfileListItemBinding) bindings[10];
        setContainedBinding(this.mboundView12);;
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.title = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.title.setTag(null);
        // Stores this binding on the root view so that later lookups from that view can find it.
        setRootTag(root);
        // listeners
        mCallback33 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Ends construction with a full invalidation so the first executeBindings pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 alone matches every mask in executeBindings, so
                // any smaller pending bits, or the initial -1L, are redundant.
                mDirtyFlags = 0x100L;
        }
        // The included bindings keep their own flags, so they must be invalidated separately.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked outside the lock because they hold their own pending state. The
        // result is true if any one of the three still has work.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Routes by variable id: 172 goes to the presenter, 42 to the context and 91 to the
            // click listener. Any other id is ignored and reported as false.
            if (172 == variableId) {
                setProfileModel((teldevik.com.tap.orderonline.presentor.ProfilePresenter) variable);
            }
            else if (42 == variableId) {
                setContextModel((android.content.Context) variable);
            }
            else if (91 == variableId) {
                setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setProfileModel(teldevik.com.tap.orderonline.presentor.ProfilePresenter ProfileModel) {
        // Moves the slot 0 observer from the old presenter to the new one, or to none if null, so
        // property changes reach onFieldChange.
        updateRegistration(0, ProfileModel);
        this.mProfileModel = ProfileModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, then schedules the rebind that applies bit
        // 0x1.
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.presentor.ProfilePresenter getProfileModel() {
        return mProfileModel;
    }

    /**
     * The context is not observed and takes no registration slot. Setting it marks 0x10, which
     * rebuilds both module items.
     */
    public void setContextModel(android.content.Context ContextModel) {
        this.mContextModel = ContextModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public android.content.Context getContextModel() {
        return mContextModel;
    }

    /**
     * Marks 0x20, which only passes the listener on to the two includes. The loyalty click reads
     * the field again at click time.
     */
    public void setItemClickListener(teldevik.com.tap.commons.ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public teldevik.com.tap.commons.ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the presenter, 1 the loyalty item,
        // 2 the addresses item and 3 the orders item. Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileModel((teldevik.com.tap.orderonline.presentor.ProfilePresenter) object, fieldId);
            case 1 :
                return onChangeLoyaltyViewItem((teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem) object, fieldId);
            case 2 :
                return onChangeMyAddressesItem((teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem) object, fieldId);
            case 3 :
                return onChangeMyOrdersItem((teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole presenter changed. Other ids mark a single dependent bit; for
     * example, 101 sets 0x40, so only the loyalty visibility is redone.
     */
    private boolean onChangeProfileModel(teldevik.com.tap.orderonline.presentor.ProfilePresenter ProfileModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 marks 0x2. Notifications about single properties of the item return false
     * and trigger nothing.
     */
    private boolean onChangeLoyaltyViewItem(teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem LoyaltyViewItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern for the addresses item (0x4); the orders item below uses 0x8.
     */
    private boolean onChangeMyAddressesItem(teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem MyAddressesItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyOrdersItem(teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem MyOrdersItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits and schedule another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false. A null presenter or item therefore yields empty text, no
        // drawable, no listeners and a false visibility flag.
        java.lang.String profileModelLoyaltyPoints = null;
        teldevik.com.tap.orderonline.presentor.ProfilePresenter profileModel = mProfileModel;
        boolean profileModelIsLoyaltyEnabled = false;
        android.view.View.OnClickListener profileModelOnChangePasswordAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener profileModelLogoutAndroidViewViewOnClickListener = null;
        java.lang.String profileModelLoyaltyViewItemName = null;
        android.content.Context contextModel = mContextModel;
        teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem profileModelLoyaltyViewItem = null;
        teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem myAddressesItem = null;
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        android.graphics.drawable.Drawable profileModelLoyaltyViewItemDrawable = null;
        teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem myOrdersItem = null;

        // 0x1c3 is the union of every presenter-derived bit: 0x100, 0x80, 0x40, 0x2 and 0x1. When
        // none of them is set, no presenter getter is called.
        if ((dirtyFlags & 0x1c3L) != 0) {


            // The two listeners depend only on the presenter reference (0x1) or on a full rebind
            // (0x100).
            if ((dirtyFlags & 0x101L) != 0) {

                    if (profileModel != null) {
                        // read profileModel::logout
                        if (mProfileModelLogoutAndroidViewViewOnClickListener == null) {
                            mProfileModelLogoutAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        profileModelLogoutAndroidViewViewOnClickListener = mProfileModelLogoutAndroidViewViewOnClickListener.setValue(profileModel);
                        // read profileModel::onChangePassword
                        if (mProfileModelOnChangePasswordAndroidViewViewOnClickListener == null) {
                            mProfileModelOnChangePasswordAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        profileModelOnChangePasswordAndroidViewViewOnClickListener = mProfileModelOnChangePasswordAndroidViewViewOnClickListener.setValue(profileModel);
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {

                    if (profileModel != null) {
                        // read profileModel.loyaltyViewItem
                        profileModelLoyaltyViewItem = profileModel.getLoyaltyViewItem();
                    }
                    // Runs even when the item is null, so slot 1 always follows the loyalty item
                    // that is currently shown.
                    updateRegistration(1, profileModelLoyaltyViewItem);

                    if (profileModelLoyaltyViewItem != null) {
                        // read profileModel.loyaltyViewItem.name
                        profileModelLoyaltyViewItemName = profileModelLoyaltyViewItem.getName();
                        // read profileModel.loyaltyViewItem.drawable
                        profileModelLoyaltyViewItemDrawable = profileModelLoyaltyViewItem.getDrawable();
                    }
            }
                // The mask 0x141 combines a full rebind, the presenter bit and isLoyaltyEnabled
                // (0x40). For example, field id 101 alone sets 0x40, so only this read and the two
                // showHide calls run.
                if ((dirtyFlags & 0x141L) != 0) {

                        if (profileModel != null) {
                            // read profileModel.isLoyaltyEnabled
                            profileModelIsLoyaltyEnabled = profileModel.isLoyaltyEnabled();
                        }
                }
                if ((dirtyFlags & 0x181L) != 0) {

                        if (profileModel != null) {
                            // read profileModel.loyaltyPoints
                            profileModelLoyaltyPoints = profileModel.getLoyaltyPoints();
                        }
                }
        }

        // 0x11c covers a full rebind, the context (0x10) and the two module bits. For example,
        // setContextModel alone gives 0x10, so both items are rebuilt while 0x10 & 0x1c3 = 0 skips
        // every presenter read.
        if ((dirtyFlags & 0x11cL) != 0) {


                if ((dirtyFlags & 0x114L) != 0) {

                        // read ModuleViewItem.getInstance(2, "My Addresses", contextModel, false)
                        myAddressesItem = teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem.getInstance(2, "My Addresses", contextModel, false);
                        // Registering slot 2 on the new instance makes its changes come back as
                        // bit 0x4.
                        updateRegistration(2, myAddressesItem);
                }
                if ((dirtyFlags & 0x118L) != 0) {

                        // read ModuleViewItem.getInstance(1, "My Orders", contextModel)
                        myOrdersItem = teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem.getInstance(1, "My Orders", contextModel);
                        updateRegistration(3, myOrdersItem);
                }
        }
        // With a null presenter both listeners stay null, which clears the click handlers on bc2
        // and bc3.
        if ((dirtyFlags & 0x101L) != 0) {

            this.bc2.setOnClickListener(profileModelOnChangePasswordAndroidViewViewOnClickListener);
            this.bc3.setOnClickListener(profileModelLogoutAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.setDrawable(this.icon, profileModelLoyaltyViewItemDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, profileModelLoyaltyViewItemName);
        }
        // Parts that depend on no variable are set only on full rebinds: the icon tint taken from
        // a colour resource and the fixed callback.
        if ((dirtyFlags & 0x100L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.setTintColor(this.icon, getColorFromResource(this.icon, R.color.buttonIconColorSelected));
            this.mboundView2.setOnClickListener(mCallback33);
        }
        // For 0x120, a new click listener is passed to both includes.
        if ((dirtyFlags & 0x120L) != 0) {

            this.mboundView11.setItemClickListener(itemClickListener);
            this.mboundView12.setItemClickListener(itemClickListener);
        }
        // mboundView11 takes the orders item, and mboundView12 below takes the addresses item.
        if ((dirtyFlags & 0x118L) != 0) {

            this.mboundView11.setModuleModel(myOrdersItem);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            this.mboundView12.setModuleModel(myAddressesItem);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView2, profileModelIsLoyaltyEnabled);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView6, profileModelIsLoyaltyEnabled);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, profileModelLoyaltyPoints);
        }
        // Flushes the includes after their variables were set above, so they render in this same
        // pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    /**
     * There is a single callback, id 1 from mCallback33, so sourceId is not checked. Fields are
     * copied to locals first so a setter cannot swap them between the null checks and the call.
     * Nothing happens if the presenter or its loyalty item is null; otherwise the click and the
     * current item click listener go to the item's onClick.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // profileModel
        teldevik.com.tap.orderonline.presentor.ProfilePresenter profileModel = mProfileModel;
        // itemClickListener
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        // profileModel.loyaltyViewItem
        teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem profileModelLoyaltyViewItem = null;
        // profileModel.loyaltyViewItem != null
        boolean profileModelLoyaltyViewItemJavaLangObjectNull = false;
        // profileModel != null
        boolean profileModelJavaLangObjectNull = false;



        profileModelJavaLangObjectNull = (profileModel) != (null);
        if (profileModelJavaLangObjectNull) {


            profileModelLoyaltyViewItem = profileModel.getLoyaltyViewItem();

            profileModelLoyaltyViewItemJavaLangObjectNull = (profileModelLoyaltyViewItem) != (null);
            if (profileModelLoyaltyViewItemJavaLangObjectNull) {




                profileModelLoyaltyViewItem.onClick(callbackArg_0, itemClickListener);
            }
        }
    }

    /**
     * When no component is given, the default set on DataBindingUtil is used.
     */
    public static ContentProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ContentProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ContentProfileBinding) DataBindingUtil.inflate(inflater, R.layout.content_profile, root, attachToRoot, bindingComponent);
    }
    public static ContentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ContentProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the root tag check in bind
        // applies.
        return bind(inflater.inflate(R.layout.content_profile, null, false), bindingComponent);
    }
    public static ContentProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ContentProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's tag, so a binding is never built over a
        // different view tree.
        if (!"layout/content_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentProfileBinding(bindingComponent, view);
    }

    /**
     * Reusable logout listener. setValue returns null for a null presenter, so the view ends up
     * with no listener at all.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private teldevik.com.tap.orderonline.presentor.ProfilePresenter value;
        public OnClickListenerImpl setValue(teldevik.com.tap.orderonline.presentor.ProfilePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.logout(arg0); 
        }
    }
    /**
     * Same as the logout listener above, but calls the presenter's onChangePassword.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private teldevik.com.tap.orderonline.presentor.ProfilePresenter value;
        public OnClickListenerImpl1 setValue(teldevik.com.tap.orderonline.presentor.ProfilePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangePassword(arg0); 
        }
    }
}
