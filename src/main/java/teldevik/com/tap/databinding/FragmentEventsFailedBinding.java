/*
 * Binds a payment-failure screen layout to an EventsPaymentCompleteHelper. The static inflate and
 * bind methods create the binding, and setPaymentCompleteFailedHelper stores the helper and marks
 * it dirty. Later, executeBindings reads the helper's TxID, payment status and error message to
 * pick the image, the texts and the visibilities. A long of dirty bits, guarded by synchronizing
 * on the binding, records what must be refreshed: bit 0x1 means the helper changed and bit 0x2
 * means everything is redone. Status 3 gives the tickets-unavailable look, statuses 2 and 5 hide
 * the content, and any other status, including a missing helper, gives the generic failure look.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.fragments.EventsPaymentCompleteFailedFragment;

public class FragmentEventsFailedBinding extends ViewDataBinding {
  /**
   * Null because the layout pulls in no included layouts for mapBindings to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // txt1 has no binding expression, so it is located by its id and placed at index 4, after the
    // four tagged views at indices 0 to 3.
    sViewsWithIds.put(R.id.txt1, 4);
  }
  // views
  public final RelativeLayout contentEventsPaymentComplete;
  public final ImageView img1;
  public final CustomFontTextView txt1;
  public final CustomFontTextView txt2;
  public final CustomFontTextView txt3;
  private EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper mPaymentCompleteFailedHelper;
  // runtime
  private long mDirtyFlags = -1;

  public FragmentEventsFailedBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Collects the 5 views of the inflated layout into one array, which the casts below split by
    // index.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.contentEventsPaymentComplete = (RelativeLayout) bindings[0];
    // The bound views carry tags that serve only to locate them, so the tags are cleared once the
    // views are found.
    this.contentEventsPaymentComplete.setTag(null);
    this.img1 = (ImageView) bindings[1];
    this.img1.setTag(null);
    this.txt1 = (CustomFontTextView) bindings[4];
    this.txt2 = (CustomFontTextView) bindings[2];
    this.txt2.setTag(null);
    this.txt3 = (CustomFontTextView) bindings[3];
    this.txt3.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so the views get their default look even before any helper is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 falls inside the 0x3 mask tested in executeBindings, so every view value is
        // recomputed on the next pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns false for any id other than the helper's, which tells the caller that this layout
    // has no such variable.
    boolean variableSet = true;
      // 155: BR id of paymentCompleteFailedHelper
      if (155 == variableId) {
        setPaymentCompleteFailedHelper((EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setPaymentCompleteFailedHelper(EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper PaymentCompleteFailedHelper) {
    this.mPaymentCompleteFailedHelper = PaymentCompleteFailedHelper;
    synchronized(this) {
      // Bit 0x1 marks the helper as changed; it is checked together with 0x2 through the 0x3 mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }
  public EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper getPaymentCompleteFailedHelper() {
    return mPaymentCompleteFailedHelper;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers no observable fields (count 0), so this never handles anything.
    // Changes made inside the helper object are therefore not seen; set the helper again to
    // refresh the views.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the bits under the same lock the setter uses, so a setter call arriving
      // mid-pass leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean paymentCompleteFailedHelperErrorMessageNotNull = false;
    String paymentCompleteFailedHelperErrorMessage = null;
    String paymentCompleteFailedHelperTxID = null;
    int contentEventsPaymentCompleteVisibility = 0;
    boolean isTicketsNotAvailablePaymentStatus = false;
    int paymentCompleteFailedHelperPaymentStatus = 0;
    Drawable img1AndroidDrawableBookingFailedImg1AndroidDrawableSorry = null;
    boolean showErrorMessage = false;
    boolean isCancelledPaymentStatus = false;
    EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper paymentCompleteFailedHelper = mPaymentCompleteFailedHelper;
    boolean isPaymentStatus = false;
    String Txt3AndroidStringEventsTicketsPaymentFailedErrorTxID = null;
    String Txt2AndroidStringEventsTicketsNotBookedError = null;
    int txt3ViewVISIBLETxt3ViewGONE = 0;

    // Example with the helper null: status stays 0, so the image is sorry, txt3 is visible, the
    // content is visible, and txt2 shows the not-booked string.
    if ((dirtyFlags & 0x3L) != 0) {
        if (paymentCompleteFailedHelper != null) {
          // read paymentCompleteFailedHelper.TxID
          paymentCompleteFailedHelperTxID = paymentCompleteFailedHelper.getTxID();
          // read paymentCompleteFailedHelper.paymentStatus
          paymentCompleteFailedHelperPaymentStatus = paymentCompleteFailedHelper.getPaymentStatus();
        }

        // Built on every dirty pass whatever the status; with no helper the TxID argument is null.
        Txt3AndroidStringEventsTicketsPaymentFailedErrorTxID = String.format(txt3.getResources().getString(R.string.events_tickets_payment_failed_error), paymentCompleteFailedHelperTxID);
        // status 3: tickets not available
        isTicketsNotAvailablePaymentStatus = paymentCompleteFailedHelperPaymentStatus == 3;
        // status 2: payment success
        isPaymentStatus = paymentCompleteFailedHelperPaymentStatus == 2;
      // Bits from 0x4 upward only record which branch was taken in this pass, to gate later
      // blocks. They live in the local copy and are never written back to mDirtyFlags.
      if((dirtyFlags & 0x3L) != 0) {
        if(isTicketsNotAvailablePaymentStatus) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x2000L;
        }
        else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x1000L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(isPaymentStatus) {
                dirtyFlags |= 0x800L;
        }
        else {
                dirtyFlags |= 0x400L;
        }
      }
        // read isTicketsNotAvailable ? @drawable/booking_failed : @drawable/sorry
        img1AndroidDrawableBookingFailedImg1AndroidDrawableSorry = isTicketsNotAvailablePaymentStatus ? getDrawableFromResource(img1, R.drawable.booking_failed) : getDrawableFromResource(img1, R.drawable.sorry);
        // read isTicketsNotAvailable ? View.GONE : View.VISIBLE
        txt3ViewVISIBLETxt3ViewGONE = isTicketsNotAvailablePaymentStatus ? View.GONE : View.VISIBLE;
    }
    // 0x80 is set only when status is 3, so the error message is read only in the
    // tickets-unavailable case.
    if ((dirtyFlags & 0x80L) != 0) {
        if(paymentCompleteFailedHelper != null) {
          // read paymentCompleteFailedHelper.errorMessage
          paymentCompleteFailedHelperErrorMessage = paymentCompleteFailedHelper.getErrorMessage();
        }
        // read paymentCompleteFailedHelper.errorMessage != null
        paymentCompleteFailedHelperErrorMessageNotNull = paymentCompleteFailedHelperErrorMessage != null;
    }
    // 0x400 is set only when status is not 2, so the cancelled check runs only when the success
    // check failed.
    if ((dirtyFlags & 0x400L) != 0) {
        // status 5: ticket cancelled
        isCancelledPaymentStatus = paymentCompleteFailedHelperPaymentStatus == 5;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // read isTicketsNotAvailable ? errorMessage != null : false
        showErrorMessage = isTicketsNotAvailablePaymentStatus ? paymentCompleteFailedHelperErrorMessageNotNull : false;
        // Example: status 5 gives isPaymentStatus false, so bit 0x400 is set,
        // isCancelledPaymentStatus becomes true, and the whole content is GONE.
        boolean isPaymentSuccessOrCancelled = isPaymentStatus ? true : isCancelledPaymentStatus;
      if((dirtyFlags & 0x3L) != 0) {
        if(showErrorMessage) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(isPaymentSuccessOrCancelled) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }
        // read (isPaymentSuccess || isCancelled) ? View.GONE : View.VISIBLE
        contentEventsPaymentCompleteVisibility = isPaymentSuccessOrCancelled ? View.GONE : View.VISIBLE;
    }
    // 0x200 is set only when showErrorMessage holds, so the message is fetched here just when txt2
    // will display it.
    if ((dirtyFlags & 0x200L) != 0) {
        if(paymentCompleteFailedHelper != null) {
          // read paymentCompleteFailedHelper.errorMessage
          paymentCompleteFailedHelperErrorMessage = paymentCompleteFailedHelper.getErrorMessage();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // read showErrorMessage ? errorMessage : @string/events_tickets_not_booked_error
        Txt2AndroidStringEventsTicketsNotBookedError = showErrorMessage ? paymentCompleteFailedHelperErrorMessage : txt2.getResources().getString(R.string.events_tickets_not_booked_error);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Views are touched only when the helper changed or everything was invalidated, since no
      // other bit can trigger a pass.
      this.contentEventsPaymentComplete.setVisibility(contentEventsPaymentCompleteVisibility);
      ImageViewBindingAdapter.setImageDrawable(this.img1, img1AndroidDrawableBookingFailedImg1AndroidDrawableSorry);
      TextViewBindingAdapter.setText(this.txt2, Txt2AndroidStringEventsTicketsNotBookedError);
      TextViewBindingAdapter.setText(this.txt3, Txt3AndroidStringEventsTicketsPaymentFailedErrorTxID);
      this.txt3.setVisibility(txt3ViewVISIBLETxt3ViewGONE);
    }
  }
  /**
   * Inflates with a parent for layout params, attaching only when attachToRoot is true, and uses
   * the default binding component.
   */
  public static FragmentEventsFailedBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentEventsFailedBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (FragmentEventsFailedBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, teldevik.com.tap.R.layout.fragment_events_failed, root, attachToRoot, bindingComponent);
  }
  public static FragmentEventsFailedBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentEventsFailedBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and then checks and wraps the root through bind.
    return bind(inflater.inflate(teldevik.com.tap.R.layout.fragment_events_failed, null, false), bindingComponent);
  }
  public static FragmentEventsFailedBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentEventsFailedBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    // Only a view inflated from fragment_events_failed carries this root tag; any other view is
    // rejected with a RuntimeException.
    if (!"layout/fragment_events_failed_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentEventsFailedBinding(bindingComponent, view);
  }
}
