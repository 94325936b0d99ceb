/*
 * Binds an outlet presenter to a linear-layout root holding three text views, which show the
 * outlet's name, phone number and address. A caller gets the binding through inflate or bind and
 * then passes in the presenter with setOutletAddressModel or setVariable. Either path sets a dirty
 * bit and asks the base class for a rebind. executeBindings later reads the three strings from the
 * presenter in one pass and writes them into the views. The setter, the change callback and
 * executeBindings all share the dirty bits in mDirtyFlags, and each access to them happens under
 * the object's lock.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

public class OutletAddressView extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x2 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;
    private final teldevik.com.tap.commons.Views.CustomFontTextView nameView;
    private final teldevik.com.tap.commons.Views.CustomFontTextView phoneView;
    private final teldevik.com.tap.commons.Views.CustomFontTextView addressView;

    public OutletAddressView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable slot, slot 0, which setOutletAddressModel fills with
        // the presenter.
        super(bindingComponent, root, 1);
        // mapBindings fills a four-entry array with index 0 as the root and 1 to 3 as the views
        // cast below; each view's tag is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.nameView.setTag(null);
        this.phoneView = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.phoneView.setTag(null);
        this.addressView = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.addressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x2 is the flag the mapping labels null and lies inside
                // the 0x3 mask executeBindings tests, so a full invalidation always refreshes all
                // three texts.
                mDirtyFlags = 0x2L;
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
        // Only id 152 is accepted; any other id leaves the binding untouched and returns false,
        // telling the caller the variable was not used here.
        if (152 == variableId) {
            setOutletAddressModel((teldevik.com.tap.orderonline.presentor.OutletAddressPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOutletAddressModel(teldevik.com.tap.orderonline.presentor.OutletAddressPresenter OutletAddressModel) {
        // Slot 0 is pointed at the new presenter before the rebind is requested, so later change
        // notifications come from this presenter rather than the previous one.
        updateRegistration(0, OutletAddressModel);
        this.mOutletAddressModel = OutletAddressModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.presentor.OutletAddressPresenter getOutletAddressModel() {
        return mOutletAddressModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOutletAddressModel((teldevik.com.tap.orderonline.presentor.OutletAddressPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOutletAddressModel(teldevik.com.tap.orderonline.presentor.OutletAddressPresenter OutletAddressModel, int fieldId) {
        // Only a notification with field id 0 marks the presenter dirty; any other field id
        // returns false and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a change arriving during the bind
        // survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String outletAddressModelOutletPhoneNo = null;
        teldevik.com.tap.orderonline.presentor.OutletAddressPresenter outletAddressModel = mOutletAddressModel;
        java.lang.String outletAddressModelOutletName = null;
        java.lang.String outletAddressModelOutletAddress = null;

        // Example: after invalidateAll the snapshot is 0x2, and 0x2 & 0x3 is non-zero, so the
        // presenter is read; with a null presenter the three strings stay null and each view is
        // given null text.
        if ((dirtyFlags & 0x3L) != 0) {



            if (outletAddressModel != null) {
                // read outletAddressModel.outletPhoneNo
                outletAddressModelOutletPhoneNo = outletAddressModel.getOutletPhoneNo();
                // read outletAddressModel.outletName
                outletAddressModelOutletName = outletAddressModel.getOutletName();
                // read outletAddressModel.outletAddress
                outletAddressModelOutletAddress = outletAddressModel.getOutletAddress();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, outletAddressModelOutletName);
            TextViewBindingAdapter.setText(this.phoneView, outletAddressModelOutletPhoneNo);
            TextViewBindingAdapter.setText(this.addressView, outletAddressModelOutletAddress);
        }
    }
    /* flag mapping
        flag 0 (0x1L): outletAddressModel
        flag 1 (0x2L): null
    flag mapping end*/
    private teldevik.com.tap.orderonline.presentor.OutletAddressPresenter mOutletAddressModel;

    public static OutletAddressView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OutletAddressView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<OutletAddressView>inflate(inflater, teldevik.com.tap.R.layout.outlet_address_layout, root, attachToRoot, bindingComponent);
    }
    public static OutletAddressView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OutletAddressView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(teldevik.com.tap.R.layout.outlet_address_layout, null, false), bindingComponent);
    }
    public static OutletAddressView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OutletAddressView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; a view from another layout, or one with no tag,
        // fails here with a RuntimeException instead of at a later cast.
        if (!"layout/outlet_address_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OutletAddressView(bindingComponent, view);
    }
}
