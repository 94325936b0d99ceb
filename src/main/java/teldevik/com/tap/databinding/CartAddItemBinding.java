/*
 * Binds a row with minus and add buttons around a count text to a TicketsModelPresenter. The
 * presenter is observed under local field 0: a change to the whole object sets bit 0x1, and a
 * cartAddCount change (field 26) sets 0x2. Either one schedules executeBindings, which writes
 * getCartAddCount() into the count view. Clicks go through two OnClickListener stubs that call
 * back into _internalCallbackOnClick with source ids 2 and 1. Those ids call add() and subtract()
 * on whichever presenter is set at click time.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

public class CartAddItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final Button add;
    public final CustomFontTextView count;
    @NonNull
    private final RelativeLayout mboundView0;
    public final Button minus;
    // variables
    private TicketsModelPresenter mTicketModel;
    // listeners
    private final View.OnClickListener mCallback87;
    private final View.OnClickListener mCallback86;

    /**
     * Pending-work bits: 0x1 means the presenter was replaced or wholly changed, 0x2 cartAddCount
     * changed, and 0x4 a full refresh is due.
     */
    private long mDirtyFlags = -1L;

    public CartAddItemBinding(DataBindingComponent bindingComponent, View root) {
        // There is one local field, because only the presenter is observed.
        super(bindingComponent, root, 1);
        // Collects four views: the root at 0, minus at 1, count at 2 and add at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.add = (Button) bindings[3];
        this.add.setTag(null);
        this.count = (CustomFontTextView) bindings[2];
        this.count.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minus = (Button) bindings[1];
        this.minus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new OnClickListener(this, 2);
        mCallback86 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which also lies in the 0x7 mask, so both the count text and
                // the click listeners are applied on the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ticketModel
        if (228 == variableId) {
            setTicketModel((TicketsModelPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTicketModel(@Nullable TicketsModelPresenter TicketModel) {
        // Moves the observer to the new presenter, so its property notifications reach
        // onChangeTicketModel instead of the old presenter's.
        updateRegistration(0, TicketModel);
        this.mTicketModel = TicketModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
    public TicketsModelPresenter getTicketModel() {
        return mTicketModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTicketModel((TicketsModelPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicketModel(TicketsModelPresenter TicketModel, int fieldId) {
        // fieldId 0 marks a change to the whole object, and 26 marks cartAddCount. Any other
        // property of the presenter returns false and does not rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // cartAddCount
        else if (fieldId == 26) {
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
        String ticketModelCartAddCount = null;
        TicketsModelPresenter ticketModel = mTicketModel;

        // Example: a cartAddCount notification sets 0x2. 0x2 & 0x7 is nonzero, so the count is
        // re-read and the text reset. With no presenter set, the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (ticketModel != null) {
                    // read ticketModel.cartAddCount
                    ticketModelCartAddCount = ticketModel.getCartAddCount();
                }
        }
        // The listeners are fixed objects that read mTicketModel on every click, so swapping the
        // presenter needs no re-attachment. They are attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.add.setOnClickListener(mCallback87);
            this.minus.setOnClickListener(mCallback86);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.count, ticketModelCartAddCount);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads the presenter at click time; with none set, the click does nothing.
        switch(sourceId) {
            case 2: {
                // ticketModel != null
                boolean ticketModelJavaLangObjectNull = false;
                TicketsModelPresenter ticketModel = mTicketModel;


                ticketModelJavaLangObjectNull = (ticketModel) != (null);
                if (ticketModelJavaLangObjectNull) {



                    ticketModel.add();
                }
                break;
            }
            case 1: {
                // ticketModel != null
                boolean ticketModelJavaLangObjectNull = false;
                TicketsModelPresenter ticketModel = mTicketModel;


                ticketModelJavaLangObjectNull = (ticketModel) != (null);
                if (ticketModelJavaLangObjectNull) {



                    ticketModel.subtract();
                }
                break;
            }
        }
    }
    @NonNull
    public static CartAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates cart_add_item through DataBindingUtil, optionally attaching it to root.
        return (CartAddItemBinding)DataBindingUtil.<CartAddItemBinding>inflate(inflater, R.layout.cart_add_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CartAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent, then checks and binds the resulting root.
        return bind(inflater.inflate(R.layout.cart_add_item, null, false), bindingComponent);
    }
    @NonNull
    public static CartAddItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CartAddItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated as the cart_add_item root and reports the tag it actually
        // had.
        if (!"layout/cart_add_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartAddItemBinding(bindingComponent, view);
    }
}
