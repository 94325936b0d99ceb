/*
 * Binds the offers popup layout (offers_popup) to an OffersPopupPresenter. The coupon field is
 * two-way bound to offerCodeApplied, the apply button calls applyCode, and the presenter's
 * OffersPresenter is handed to a stub container. The presenter is observed in local slot 0, and
 * its OffersPresenter in slot 1, which is re-registered on every bind. Dirty bits 0x1 (presenter),
 * 0x2 (offers presenter or change id 136) and 0x4 (full invalidation) decide which views
 * executeBindings refreshes. A stub's inflated binding is then bound in the same pass.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.MaterialEditText;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.OffersPopupPresenter;
import teldevik.com.tap.orderonline.presentor.OffersPresenter;

public class OffersPopupView extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The stub has an id but no tag, so it takes fixed slot 4 after the tagged views in slots
        // 0 to 3.
        sViewsWithIds.put(R.id.viewStub, 4);
    }
    // views
    public final CustomFontButton apply;
    public final MaterialEditText coupoun;
    private final RelativeLayout rootLayout;
    private final FrameLayout stubContainer;
    public final ViewStubProxy viewStub;
    // variables
    private OffersPopupPresenter mOffersPopupModel;
    // listeners
    private OnClickListenerImpl mApplyClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener coupounTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of offersPopupModel.offerCodeApplied
            //         is offersPopupModel.offerCodeApplied = ((java.lang.String) callbackArg_0)
            java.lang.String offersPopupModelOfferCodeApplied = TextViewBindingAdapter.getTextString(coupoun);
            // localize variables for thread safety
            // offersPopupModel
            OffersPopupPresenter offersPopupModel = mOffersPopupModel;
            // offersPopupModel != null
            boolean offersPopupModelJavaLangObjectNull = false;



            offersPopupModelJavaLangObjectNull = (offersPopupModel) != (null);
            if (offersPopupModelJavaLangObjectNull) {




                offersPopupModel.offerCodeApplied = offersPopupModelOfferCodeApplied;
            }
        }
    };

    // runtime properties
    private long mDirtyFlags = -1;

    public OffersPopupView(DataBindingComponent bindingComponent, View root) {
        // 2 observed slots: the presenter in slot 0 and its OffersPresenter in slot 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.apply = (CustomFontButton) bindings[2];
        this.apply.setTag(null);
        this.coupoun = (MaterialEditText) bindings[1];
        this.coupoun.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stubContainer = (FrameLayout) bindings[3];
        this.stubContainer.setTag(null);
        // Wrapping the stub lets it be inflated later and lets its inner binding be run from
        // executeBindings.
        this.viewStub = new ViewStubProxy((ViewStub) bindings[4]);
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes all three masks (0x7, 0x5 and 0x4), so a full invalidation also
                // installs the text watcher, which no other bit does.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 135 is accepted; any other id returns false.
            if (135 == variableId) {
                setOffersPopupModel((OffersPopupPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setOffersPopupModel(OffersPopupPresenter OffersPopupModel) {
        // Watching slot 0 routes the presenter's property changes to onChangeOffersPopupModel.
        updateRegistration(0, OffersPopupModel);
        this.mOffersPopupModel = OffersPopupModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    public OffersPopupPresenter getOffersPopupModel() {
        return mOffersPopupModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOffersPopupModel((OffersPopupPresenter) object, fieldId);
            case 1 :
                return onChangeOffersPopupModelOffersPresenter((OffersPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOffersPopupModel(OffersPopupPresenter OffersPopupModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffersPopupModelOffersPresenter(OffersPresenter OffersPopupModelOffersPresenter, int fieldId) {
        // Any change inside the nested OffersPresenter rebinds the stub container through the same
        // 0x2 bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String offersPopupModelOfferCodeApplied = null;
        OffersPopupPresenter offersPopupModel = mOffersPopupModel;
        android.view.View.OnClickListener offersPopupModelApplyCode = null;
        OffersPresenter offersPopupModelOffersPresenter = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // The coupon text and click listener are recomputed only for a new presenter or a
                // full invalidation. With a null presenter both stay null, so the text and
                // listener are cleared.
                if ((dirtyFlags & 0x5L) != 0 && offersPopupModel != null) {

                        // read offersPopupModel.offerCodeApplied
                        offersPopupModelOfferCodeApplied = offersPopupModel.offerCodeApplied;

                        // read (offersPopupModel::applyCode)
                        OnClickListenerImpl offersPopupModelApplyClickListener = mApplyClickListener;
                        if ((offersPopupModelApplyClickListener == null)) {
                            offersPopupModelApplyClickListener = new OnClickListenerImpl();
                            mApplyClickListener = offersPopupModelApplyClickListener;
                        }
                        offersPopupModelApplyCode = offersPopupModelApplyClickListener.setValue(offersPopupModel);
                }
                if (offersPopupModel != null) {
                    // read offersPopupModel.offersPresenter
                    offersPopupModelOffersPresenter = offersPopupModel.getOffersPresenter();
                }
                // Re-registering every pass moves slot 1 to the OffersPresenter just read, so a
                // replaced presenter stops driving onFieldChange.
                updateRegistration(1, offersPopupModelOffersPresenter);

        }
        if ((dirtyFlags & 0x5L) != 0) {
                // read (offersPopupModel::applyCode)
                this.apply.setOnClickListener(offersPopupModelApplyCode);
                // read offersPopupModel.offerCodeApplied
                TextViewBindingAdapter.setText(this.coupoun, offersPopupModelOfferCodeApplied);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Set once; after that, every edit in the field calls coupounTextAttrChanged.
                TextViewBindingAdapter.setTextWatcher(this.coupoun, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, coupounTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // read offersPopupModel.offersPresenter
                BindAdapterMethods.bindStubBinding(this.stubContainer, offersPopupModelOffersPresenter);
        }
        // Before the stub is inflated, getBinding is null and this step is skipped; after
        // inflation, its binding is executed in this same pass.
        if (this.viewStub.getBinding() != null) {
            executeBindingsOn(this.viewStub.getBinding());
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OffersPopupPresenter value;
        public OnClickListenerImpl setValue(OffersPopupPresenter value) {
            this.value = value;
            // Returning null for a null presenter makes setOnClickListener clear the button's
            // listener instead of installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter stored by the latest setValue.
            value.applyCode(arg0); 
        }
    }
    public static OffersPopupView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OffersPopupView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OffersPopupView)DataBindingUtil.<OffersPopupView>inflate(inflater, R.layout.offers_popup, root, attachToRoot, bindingComponent);
    }
    public static OffersPopupView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OffersPopupView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.offers_popup, null, false), bindingComponent);
    }
    public static OffersPopupView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OffersPopupView bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from offers_popup by checking the root tag; a mismatch throws
        // before any cast.
        if (!"layout/offers_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OffersPopupView(bindingComponent, view);
    }
}
