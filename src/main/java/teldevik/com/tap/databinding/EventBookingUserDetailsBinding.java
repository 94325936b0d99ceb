/*
 * Binds a user details card: setUserDetailsModel stores a UserDetails, marks bit 1 in mDirtyFlags
 * and requests a rebind, and executeBindings later copies first name, phone number and email into
 * three text views. The model is not observed, because the superclass gets zero observable slots
 * and onFieldChange always returns false. Edits to an already set UserDetails therefore appear
 * only after the setter is called again or invalidateAll runs. Construction maps four views and
 * starts with a full invalidate.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.models.UserDetails;

public class EventBookingUserDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CustomFontTextView email;
    @NonNull
    public final CardView listContainerCardview;
    @NonNull
    public final CustomFontTextView userName;
    @NonNull
    public final CustomFontTextView userPhone;
    /**
     * Bit 1 means the model was set and bit 2 means a full invalidate. Both fall under mask 3 in
     * executeBindings.
     */
    private long mDirtyFlags;
    @Nullable
    private UserDetails mUserDetailsModel;

    public EventBookingUserDetailsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so no property listener is ever registered on the model.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Index 0 is the root card, and indexes 1 to 3 are the name, phone and email texts.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.email = (CustomFontTextView) bindings[3];
        this.email.setTag(null);
        this.listContainerCardview = (CardView) bindings[0];
        this.listContainerCardview.setTag(null);
        this.userName = (CustomFontTextView) bindings[1];
        this.userName.setTag(null);
        this.userPhone = (CustomFontTextView) bindings[2];
        this.userPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, which mask 3 treats the same as a new model.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 239 belongs here, and any other id returns false without touching
        // state.
        if (239 != variableId) {
            return false;
        }
        setUserDetailsModel((UserDetails) variable);
        return true;
    }

    public void setUserDetailsModel(@Nullable UserDetails UserDetailsModel) {
        // The model is stored without registration, unlike an observed variable.
        this.mUserDetailsModel = UserDetailsModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Nullable
    public UserDetails getUserDetailsModel() {
        return this.mUserDetailsModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no outside notification can mark this binding dirty.
        return false;
    }

    protected void executeBindings() {
        String userDetailsModelPhoneNumber = null;
        String userDetailsModelEmail = null;
        String userDetailsModelFirstName = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so a setter call during the bind sets bits for
            // the next pass.
            this.mDirtyFlags = 0;
        }
        UserDetails userDetailsModel = this.mUserDetailsModel;
        // A null model leaves all three strings null, and null is then passed to each text setter
        // below.
        if (!((dirtyFlags & 3) == 0 || userDetailsModel == null)) {
            userDetailsModelPhoneNumber = userDetailsModel.getPhoneNumber();
            userDetailsModelFirstName = userDetailsModel.getFirstName();
            userDetailsModelEmail = userDetailsModel.getEmail();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.email, userDetailsModelEmail);
            TextViewBindingAdapter.setText(this.userName, userDetailsModelFirstName);
            TextViewBindingAdapter.setText(this.userPhone, userDetailsModelPhoneNumber);
        }
    }

    @NonNull
    public static EventBookingUserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventBookingUserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, and the cast relies on
        // that.
        return (EventBookingUserDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.event_booking_user_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EventBookingUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventBookingUserDetailsBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the view unattached, then validates its root tag in bind.
        return bind(inflater.inflate(R.layout.event_booking_user_details, null, false), bindingComponent);
    }

    @NonNull
    public static EventBookingUserDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventBookingUserDetailsBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not come from this layout, throwing a
        // RuntimeException.
        if ("layout/event_booking_user_details_0".equals(view.getTag())) {
            return new EventBookingUserDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // No included layouts and no id-only views, so only the four tagged views are mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
