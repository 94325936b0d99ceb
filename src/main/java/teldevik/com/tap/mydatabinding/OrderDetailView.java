/*
 * Binds an order-detail layout to an OrderDetailPresenter and a FeedbackPresenter, pushing
 * presenter values into text, visibility, rating, tint and click-listener calls on the layout's
 * views. Setters and observer callbacks record what changed as bits in one long dirty mask, then
 * ask for a rebind. executeBindings snapshots and clears that mask, reads only the presenter
 * getters whose bits are set, and writes only the views those values affect. Three included
 * layouts and three view stubs carry their own bindings, which are invalidated, checked and
 * executed alongside this one. Instances come from the static inflate and bind helpers, and the
 * constructor ends with a full invalidation.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomNestedScrollView;
import teldevik.com.tap.commons.Views.CustomRatingBar;
import teldevik.com.tap.commons.Views.step.StepViewList;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.FeedbackButtonBinding;
import teldevik.com.tap.databinding.LoyaltyPointsPannelBinding;
import teldevik.com.tap.feedback.presenter.FeedbackPresenter;
import teldevik.com.tap.mybinding.StepProgressContainer;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;
import teldevik.com.tap.orderonline.presentor.CartListPresenter;
import teldevik.com.tap.orderonline.presentor.CustomerDetailsPresenter;
import teldevik.com.tap.orderonline.presentor.TaxesLayoutPresenter;
import teldevik.com.tap.ordertracking.models.OrderMetaData;
import teldevik.com.tap.ordertracking.presenter.OrderDetailPresenter;

/**
 * Exposes named views as public final fields and keeps unnamed bound views private; every field is
 * assigned once in the constructor from the array that mapBindings returns.
 */
public class OrderDetailView extends ViewDataBinding {
    /**
     * Describes the three included layouts. Slot 1 holds loyalty_points_pannel at binding index
     * 33, slot 12 holds feedback_button at 34, and slot 13 holds step_progress_container at 35.
     * The size 42 must match the count passed to mapBindings in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding indexes 36–41 for views found by id rather than by a binding tag;
     * the constructor clears no tag on these views.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FloatingActionButton call;
    public final CustomFontButton callus;
    public final CustomFontTextView caption1;
    public final ViewStubProxy cartContainer;
    public final ImageView cartIcon;
    public final FrameLayout cartParent;
    public final ImageView commentIcon;
    public final ViewStubProxy customerDetailsContainer;
    public final FrameLayout divder;
    public final FrameLayout divder2;
    public final CustomFontTextView estimatedDelivery;
    public final RelativeLayout estimatedDeliveryContainer;
    public final CustomFontTextView estimatedDeliveryValue;
    public final LoyaltyPointsPannelBinding loyaltyPtsContainer;
    /**
     * Observed through observer slot 4, so its whole-object change events arrive at onFieldChange
     * case 4.
     */
    private FeedbackPresenter mFeedbackModel;
    /**
     * Created on the first pass that has a non-null OrderDetailPresenter and reused afterward;
     * later passes only swap its target presenter.
     */
    private OnClickListenerImpl mNavigateListener;
    private OnClickListenerImpl1 mCallListener;
    private OrderDetailPresenter mOrderDetailModel;
    /**
     * Holds one bit per pending change. Bits 0–7 match observer slots 0–7 for whole-object
     * changes, bits 0x100 to 0x4000000 match single OrderDetailPresenter properties, and 0x8000000
     * means refresh everything. The -1 start value is replaced by invalidateAll in the
     * constructor. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Bound views that have no public name; each suffix is the view's index in the mapped bindings
     * array.
     */
    private final CustomNestedScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final CustomRatingBar mboundView11;
    private final FrameLayout mboundView12;
    private final FeedbackButtonBinding mboundView121;
    private final FrameLayout mboundView13;
    private final CustomFontTextView mboundView25;
    private final CustomFontTextView mboundView27;
    private final FrameLayout mboundView28;
    private final FrameLayout mboundView29;
    private final RelativeLayout mboundView30;
    private final CustomFontTextView mboundView32;
    private final CustomFontTextView mboundView5;
    private final LinearLayout mboundView7;
    public final FloatingActionButton navigate;
    public final ImageView orderDetailsIcon;
    public final CustomFontTextView orderDetailsTitle;
    public final CustomFontTextView orderId;
    public final CustomFontTextView orderIsPreorder;
    public final CustomFontTextView orderTime;
    public final CustomFontTextView outletAddress;
    public final ImageView outletIcon;
    public final CustomFontTextView outletName;
    public final CustomFontTextView outletPhoneNo;
    public final StepProgressContainer stepViewContainer;
    public final FrameLayout taxParent;
    public final ViewStubProxy taxesViewStub;
    public final ImageView userIcon;

    /**
     * Forwards each click to the presenter's Call method; one instance is reused across binding
     * passes by swapping its target.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private OrderDetailPresenter value;

        /**
         * Returning null for a null presenter hands setOnClickListener a null listener, so onClick
         * is only reachable while a non-null target is set.
         */
        public OnClickListenerImpl1 setValue(OrderDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.Call(arg0);
        }
    }

    /**
     * Forwards each click to the presenter's Navigate method and follows the same reuse and null
     * rules as the Call listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private OrderDetailPresenter value;

        public OnClickListenerImpl setValue(OrderDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.Navigate(arg0);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // The arguments are the index of the parent view, the included layout's name, the binding
        // index where its binding lands, and the layout resource to inflate.
        sIncludes.setIncludes(13, new String[]{"step_progress_container"}, new int[]{35},
                new int[]{R.layout.step_progress_container});
        sIncludes.setIncludes(12, new String[]{"feedback_button"}, new int[]{34}, new int[]{R.layout.feedback_button});
        sIncludes.setIncludes(1, new String[]{"loyalty_points_pannel"}, new int[]{33},
                new int[]{R.layout.loyalty_points_pannel});
        // Views in this table keep their ids and are fetched by id during mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.caption1, 36);
        sViewsWithIds.put(R.id.estimated_delivery_container, 37);
        sViewsWithIds.put(R.id.order_details_title, 38);
        sViewsWithIds.put(R.id.cart_container, 39);
        sViewsWithIds.put(R.id.taxesViewStub, 40);
        sViewsWithIds.put(R.id.customer_details_container, 41);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 134217728 is 0x8000000, and every mask that reads a presenter or writes a view from
            // one contains it, so the next pass rewrites everything. That includes the icon tints,
            // which no other bit triggers.
            this.mDirtyFlags = 134217728;
        }
        this.loyaltyPtsContainer.invalidateAll();
        this.mboundView121.invalidateAll();
        this.stepViewContainer.invalidateAll();
        // Schedules executeBindings instead of running it inline, so several invalidations
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.loyaltyPtsContainer.hasPendingBindings() || this.mboundView121.hasPendingBindings() || this.stepViewContainer.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (71 == variableId) {
            setFeedbackModel((FeedbackPresenter) variable);
        } else if (140 == variableId) {
            setOrderDetailModel((OrderDetailPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves observer slot 4 to the new presenter before storing it, so its later change events
     * reach onFieldChange case 4. Sets bit 16, which gates only the feedback-button block. It then
     * notifies listeners of property 71 on this binding and schedules a rebind.
     */
    public void setFeedbackModel(FeedbackPresenter FeedbackModel) {
        updateRegistration(4, FeedbackModel);
        this.mFeedbackModel = FeedbackModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    public FeedbackPresenter getFeedbackModel() {
        return this.mFeedbackModel;
    }

    /**
     * Follows the same sequence on slot 5 with bit 32. Bit 32 appears in every mask that reads
     * this presenter, so the next pass re-reads all its values. It also re-registers the nested
     * presenters in slots 0, 3, 6 and 7.
     */
    public void setOrderDetailModel(OrderDetailPresenter OrderDetailModel) {
        updateRegistration(5, OrderDetailModel);
        this.mOrderDetailModel = OrderDetailModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    public OrderDetailPresenter getOrderDetailModel() {
        return this.mOrderDetailModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetailModelCartListPresenter((CartListPresenter) object, fieldId);
            case 1 :
                return onChangeLoyaltyPtsContainer((LoyaltyPointsPannelBinding) object, fieldId);
            case 2 :
                return onChangeStepViewContainer((StepProgressContainer) object, fieldId);
            case 3 :
                return onChangeOrderDetailModelTaxesLayoutPresenter((TaxesLayoutPresenter) object, fieldId);
            case 4 :
                return onChangeFeedbackModel((FeedbackPresenter) object, fieldId);
            case 5 :
                return onChangeOrderDetailModel((OrderDetailPresenter) object, fieldId);
            case 6 :
                return onChangeOrderDetailModelCustomerDetailsPresenter((CustomerDetailsPresenter) object, fieldId);
            case 7 :
                return onChangeOrderDetailModelStepViewList((StepViewList) object, fieldId);
            default :
                return false;
        }
    }

    /**
     * fieldId 0 is the whole-object notification, and only it counts here. It sets bit 1, which
     * reruns the cart block (mask 0x8000021): the presenter is re-registered and passed to
     * bindStubBinding for cartParent. Changes to a single property of the nested presenter are
     * ignored.
     */
    private boolean onChangeOrderDetailModelCartListPresenter(CartListPresenter OrderDetailModelCartListPresenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * No update block tests bit 2. It only keeps hasPendingBindings true until the next pass,
     * which runs the included loyalty binding at its end regardless.
     */
    private boolean onChangeLoyaltyPtsContainer(LoyaltyPointsPannelBinding loyaltyPtsContainer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 is not tested by any update block either; it marks this binding pending until the next
     * pass executes the step container's own binding.
     */
    private boolean onChangeStepViewContainer(StepProgressContainer stepViewContainer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 reruns the taxes block (mask 0x8000028), which re-registers slot 3 and rebinds
     * taxParent with the current presenter.
     */
    private boolean onChangeOrderDetailModelTaxesLayoutPresenter(TaxesLayoutPresenter OrderDetailModelTaxesLayoutPresenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 reruns only the block that pushes the feedback presenter into the included
     * feedback-button binding.
     */
    private boolean onChangeFeedbackModel(FeedbackPresenter FeedbackModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * A whole-object change sets bit 32 and refreshes every presenter-driven view. A known
     * property id sets just the bits of the blocks that read it, and an unknown id returns false.
     * For example, id 222 sets 0x2000800, which reruns the estimated-label block (mask 0x8000820)
     * and the customer-details title block (mask 0xa000020), since both read isTakeAway.
     */
    private boolean onChangeOrderDetailModel(OrderDetailPresenter OrderDetailModel, int fieldId) {
        if (fieldId != 0) {
            // Bit 0x100 is tested only by the msg block, mask 0x8000120.
            if (fieldId == 120) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }
            } else if (fieldId == 142) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                }
            } else if (fieldId == 168) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x400L;
                }
            } else if (fieldId == 222) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2000800L;
                }
            } else if (fieldId == 146) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1000L;
                }
            } else if (fieldId == 96) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2000L;
                }
            } else if (fieldId == 141) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4000L;
                }
            } else if (fieldId == 139) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8000L;
                }
            } else if (fieldId == 215) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10000L;
                }
            } else if (fieldId == 128) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20000L;
                }
            } else if (fieldId == 70) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x40000L;
                }
            } else if (fieldId == 180) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x80000L;
                }
            } else if (fieldId == 161) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x100000L;
                }
            } else if (fieldId == 179) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x200000L;
                }
            } else if (fieldId == 217) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
            } else if (fieldId == 150) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x400000L;
                }
            } else if (fieldId == 151) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x800000L;
                }
            } else if (fieldId == 30) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1000000L;
                }
            } else if (fieldId == 48) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
            } else if (fieldId == 138) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4000000L;
                }
            } else {
                return false;
            }
            return true;
        } else {
            // A whole-object change on the main presenter falls back to bit 32, the same bit
            // setOrderDetailModel uses.
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    /**
     * Bit 64 reruns the customer-details block (mask 0x8000060), which re-registers slot 6 and
     * passes the presenter to bindStubBinding for mboundView28.
     */
    private boolean onChangeOrderDetailModelCustomerDetailsPresenter(CustomerDetailsPresenter OrderDetailModelCustomerDetailsPresenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 128 reruns the step block (mask 0x80000a0), which re-registers slot 7 and hands the list
     * to stepViewContainer.
     */
    private boolean onChangeOrderDetailModelStepViewList(StepViewList OrderDetailModelStepViewList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot-and-clear under the lock lets changes that arrive during this pass land in
        // mDirtyFlags and trigger the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Every value starts at its default, so a null presenter or a skipped read writes false,
        // null or 0 into the views whose blocks run.
        boolean preOrder = false;
        CartListPresenter cartListPresenter = null;
        boolean takeAway = false;
        String orderIdText = null;
        boolean outletAddressVisible = false;
        View.OnClickListener navigateListener = null;
        boolean ratingEnabled = false;
        boolean notNegativeNoFeedback = false;
        boolean cartLabelIsEmpty = false;
        boolean notRatingEnabled = false;
        View.OnClickListener callListener = null;
        boolean outletAddressIsEmpty = false;
        String customerDetailsTitle = null;
        boolean phoneNoNotNull = false;
        String cartLabel = null;
        boolean phoneNoVisible = false;
        boolean isTakeAway = false;
        boolean notLoading = false;
        OutletsWithDeliveryDetails outlet = null;
        boolean phoneNoIsEmpty = false;
        boolean phoneNoNotEmpty = false;
        String orderEstimatedTime = null;
        boolean notNegative = false;
        boolean showTimeNoFeedback = false;
        TaxesLayoutPresenter taxesLayoutPresenter = null;
        String phoneNo = null;
        boolean cartLabelNotEmpty = false;
        String msg = null;
        boolean notNegativeHasPhone = false;
        String outletAddressText = null;
        String orderComment = null;
        boolean notFeedbackEnabled = false;
        String estimatedLabel = null;
        boolean negativeState = false;
        boolean showTimeNoRating = false;
        OrderMetaData orderData = null;
        // Each presenter is read into a local once, so the whole pass works on one object even if
        // a setter replaces it; the setter's own dirty bit then causes another pass.
        FeedbackPresenter feedbackModel = this.mFeedbackModel;
        boolean feedbackEnabled = false;
        boolean showTime = false;
        boolean outletAddressNotNull = false;
        int rating = 0;
        OrderDetailPresenter orderDetailModel = this.mOrderDetailModel;
        String orderTimeText = null;
        boolean notNegativeNoRating = false;
        CustomerDetailsPresenter customerDetailsPresenter = null;
        boolean callusVisible = false;
        boolean estimatedVisible = false;
        StepViewList stepViewList = null;
        boolean outletAddressNotEmpty = false;
        boolean showTimeNotNegative = false;
        boolean loading = false;
        boolean notNegativePhoneNotEmpty = false;
        String outletNameText = null;
        // Mask 0xfffffe9 covers every stored bit except 2, 4 and 16, the bits not tied to
        // OrderDetailPresenter. When only those are dirty, no presenter getter is called.
        if ((0xfffffe9L & dirtyFlags) != 0) {
            if ((0x8000420L & dirtyFlags) != 0 && orderDetailModel != null) {
                preOrder = orderDetailModel.isPreOrder();
            }
            if ((0x8000021L & dirtyFlags) != 0) {
                if (orderDetailModel != null) {
                    cartListPresenter = orderDetailModel.cartListPresenter;
                }
                // Re-registers slot 0 whenever the cart presenter reference is refreshed, so
                // change events follow the current object; with a null model, null is registered.
                updateRegistration(0, cartListPresenter);
            }
            if ((0xa000020L & dirtyFlags) != 0) {
                if (orderDetailModel != null) {
                    takeAway = orderDetailModel.isTakeAway();
                }
                if ((0xa000020L & dirtyFlags) != 0) {
                    if (takeAway) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // Picks the pickup or the plain customer-details title from mboundView27's
                // resources.
                if (takeAway) {
                    customerDetailsTitle = this.mboundView27.getResources().getString(R.string.title_customer_details_pickup);
                } else {
                    customerDetailsTitle = this.mboundView27.getResources().getString(R.string.title_customer_details);
                }
            }
            if ((0x8000220L & dirtyFlags) != 0 && orderDetailModel != null) {
                orderIdText = orderDetailModel.getOrderId();
            }
            if ((0x8000020L & dirtyFlags) != 0 && orderDetailModel != null) {
                OnClickListenerImpl navigateImpl;
                if (this.mNavigateListener == null) {
                    navigateImpl = new OnClickListenerImpl();
                    this.mNavigateListener = navigateImpl;
                } else {
                    navigateImpl = this.mNavigateListener;
                }
                // This block runs only with a non-null model, so setValue returns the listener
                // here. When the model is null both listeners stay null, and the write step clears
                // click handling.
                navigateListener = navigateImpl.setValue(orderDetailModel);
                OnClickListenerImpl1 callImpl;
                if (this.mCallListener == null) {
                    callImpl = new OnClickListenerImpl1();
                    this.mCallListener = callImpl;
                } else {
                    callImpl = this.mCallListener;
                }
                callListener = callImpl.setValue(orderDetailModel);
            }
            if ((0x8080020L & dirtyFlags) != 0 && orderDetailModel != null) {
                ratingEnabled = orderDetailModel.isRatingEnabled();
            }
            if ((0x9000020L & dirtyFlags) != 0) {
                if (orderDetailModel != null) {
                    cartLabel = orderDetailModel.getCartLabel();
                }
                // A null label leaves cartLabelIsEmpty false, so cartLabelNotEmpty becomes true.
                // Only a non-null empty string makes the showHide argument false.
                if (cartLabel != null) {
                    cartLabelIsEmpty = cartLabel.isEmpty();
                }
                if (!cartLabelIsEmpty) {
                    cartLabelNotEmpty = true;
                } else {
                    cartLabelNotEmpty = false;
                }
            }
            if ((0x8000820L & dirtyFlags) != 0) {
                if (orderDetailModel != null) {
                    isTakeAway = orderDetailModel.isTakeAway();
                }
                if ((0x8000820L & dirtyFlags) != 0) {
                    if (isTakeAway) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                // Chooses the pickup or arrival label from the estimatedDelivery view's resources.
                if (isTakeAway) {
                    estimatedLabel = this.estimatedDelivery.getResources().getString(R.string.label_estimated_pickup);
                } else {
                    estimatedLabel = this.estimatedDelivery.getResources().getString(R.string.label_estimated_arrival);
                }
            }
            if ((0x8400020L & dirtyFlags) != 0) {
                if (orderDetailModel != null) {
                    outlet = orderDetailModel.getOutlet();
                }
                if (outlet != null) {
                    outletNameText = outlet.getOutletName();
                }
            }
            if ((0x8004020L & dirtyFlags) != 0 && orderDetailModel != null) {
                orderEstimatedTime = orderDetailModel.getOrderEstimatedTime();
            }
            if ((0x8000028L & dirtyFlags) != 0) {
                if (orderDetailModel != null) {
                    taxesLayoutPresenter = orderDetailModel.taxesLayoutPresenter;
                }
                // Re-registers slot 3 so taxes-presenter change events reach case 3.
                updateRegistration(3, taxesLayoutPresenter);
            }
            if ((0x8100020L & dirtyFlags) != 0) {
                if (orderDetailModel != null) {
                    phoneNo = orderDetailModel.getPhoneNo();
                }
                if (phoneNo != null) {
                    phoneNoNotNull = true;
                } else {
                    phoneNoNotNull = false;
                }
                // Records a non-null phone number as bit 0x800000000 and null as 0x400000000. The
                // emptiness check further down runs only under the former, so isEmpty is never
                // called on null.
                if ((0x8100020L & dirtyFlags) != 0) {
                    if (phoneNoNotNull) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            }
            if ((0x8000120L & dirtyFlags) != 0 && orderDetailModel != null) {
                msg = orderDetailModel.getMsg();
            }
            if ((0x8800020L & dirtyFlags) != 0) {
                if (orderDetailModel != null) {
                    outletAddressText = orderDetailModel.getOutletAddress();
                }
                if (outletAddressText != null) {
                    outletAddressNotNull = true;
                } else {
                    outletAddressNotNull = false;
                }
                // Bit 0x20000000 records a non-null address and gates the isEmpty check below; a
                // null address leaves the address flags false.
                if ((0x8800020L & dirtyFlags) != 0) {
                    if (outletAddressNotNull) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            }
            if ((0xc000020L & dirtyFlags) != 0 && orderDetailModel != null) {
                orderComment = orderDetailModel.getOrderComment();
            }
            if ((0x81e2020L & dirtyFlags) != 0) {
                if (orderDetailModel != null) {
                    negativeState = orderDetailModel.isNegativeState();
                }
                if (!negativeState) {
                    notNegative = true;
                } else {
                    notNegative = false;
                }
                // Bit 0x80000000 records that the negative state is off. The feedback read further
                // down needs that bit, or the showTime equivalent, before it calls
                // isFeedbackEnabled.
                if ((0x81e2020L & dirtyFlags) != 0) {
                    if (notNegative) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            }
            if ((0x8008020L & dirtyFlags) != 0 && orderDetailModel != null) {
                orderData = orderDetailModel.getOrderData();
            }
            if ((0x8040020L & dirtyFlags) != 0 && orderDetailModel != null) {
                feedbackEnabled = orderDetailModel.isFeedbackEnabled();
            }
            if ((0x80f2020L & dirtyFlags) != 0) {
                if (orderDetailModel != null) {
                    showTime = orderDetailModel.isShowTime();
                }
                // Bit 0x8000000000000 records showTime true. It makes the step below read
                // isNegativeState, even when the negative-state mask was not dirty.
                if ((0x80f2020L & dirtyFlags) != 0) {
                    if (showTime) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
            }
            if ((0x8200020L & dirtyFlags) != 0 && orderDetailModel != null) {
                rating = orderDetailModel.getRating();
            }
            if ((0x8001020L & dirtyFlags) != 0 && orderDetailModel != null) {
                orderTimeText = orderDetailModel.getOrderTime();
            }
            if ((0x8000060L & dirtyFlags) != 0) {
                if (orderDetailModel != null) {
                    customerDetailsPresenter = orderDetailModel.getCustomerDetailsPresenter();
                }
                // Re-registers slot 6 so whole-object changes of the customer-details presenter
                // set bit 64.
                updateRegistration(6, customerDetailsPresenter);
            }
            if ((0x80000a0L & dirtyFlags) != 0) {
                if (orderDetailModel != null) {
                    stepViewList = orderDetailModel.getStepViewList();
                }
                // Re-registers slot 7 so whole-object changes of the step list set bit 128.
                updateRegistration(7, stepViewList);
            }
            if ((0x8002020L & dirtyFlags) != 0) {
                if (orderDetailModel != null) {
                    loading = orderDetailModel.isLoading();
                }
                if (!loading) {
                    notLoading = true;
                } else {
                    notLoading = false;
                }
            }
        }
        // This block runs only when outletAddressText was found non-null, so isEmpty is never
        // reached with null.
        if ((0x20000000L & dirtyFlags) != 0) {
            if (outletAddressText != null) {
                outletAddressIsEmpty = outletAddressText.isEmpty();
            }
            if (!outletAddressIsEmpty) {
                outletAddressNotEmpty = true;
            } else {
                outletAddressNotEmpty = false;
            }
        }
        // Needed when only showTime's input changed. Bit 0x10000 alone is not in 0x81e2020, so the
        // first phase skipped isNegativeState, yet showTimeNotNegative depends on it.
        if ((0x8000000000000L & dirtyFlags) != 0) {
            if (orderDetailModel != null) {
                negativeState = orderDetailModel.isNegativeState();
            }
            if (!negativeState) {
                notNegative = true;
            } else {
                notNegative = false;
            }
            if ((0x81e2020L & dirtyFlags) != 0) {
                if (notNegative) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        }
        // outletAddressVisible is true only for a non-null, non-empty address. For example, ""
        // gives notNull true and isEmpty true, so the address, divider and navigate button all
        // receive false.
        if ((0x8800020L & dirtyFlags) != 0) {
            if (outletAddressNotNull) {
                outletAddressVisible = outletAddressNotEmpty;
            } else {
                outletAddressVisible = false;
            }
        }
        // Bit 0x2000000000 records showTime && !negative, which lets the next step read
        // isFeedbackEnabled for the estimated chain.
        if ((0x80f2020L & dirtyFlags) != 0) {
            if (showTime) {
                showTimeNotNegative = notNegative;
            } else {
                showTimeNotNegative = false;
            }
            if ((0x80f2020L & dirtyFlags) != 0) {
                if (showTimeNotNegative) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
        }
        // Reached when either chain is still true after its negative-state check. Feedback is read
        // again here because its own first-phase block may not have run in this pass.
        if ((0x2080000000L & dirtyFlags) != 0) {
            if (orderDetailModel != null) {
                feedbackEnabled = orderDetailModel.isFeedbackEnabled();
            }
            if (!feedbackEnabled) {
                notFeedbackEnabled = true;
            } else {
                notFeedbackEnabled = false;
            }
        }
        // Bit 0x200000000000 records that the callus chain survived the feedback check; the rating
        // read below depends on it.
        if ((0x81e2020L & dirtyFlags) != 0) {
            if (notNegative) {
                notNegativeNoFeedback = notFeedbackEnabled;
            } else {
                notNegativeNoFeedback = false;
            }
            if ((0x81e2020L & dirtyFlags) != 0) {
                if (notNegativeNoFeedback) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
        }
        // Bit 0x80000000000 records that the estimated chain survived the feedback check; it is
        // the second trigger for the rating read.
        if ((0x80f2020L & dirtyFlags) != 0) {
            if (showTimeNotNegative) {
                showTimeNoFeedback = notFeedbackEnabled;
            } else {
                showTimeNoFeedback = false;
            }
            if ((0x80f2020L & dirtyFlags) != 0) {
                if (showTimeNoFeedback) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
        }
        // Mask 0x280000000000 is the union of the two chain bits, so ratingEnabled is read once
        // for whichever chain still needs it.
        if ((0x280000000000L & dirtyFlags) != 0) {
            if (orderDetailModel != null) {
                ratingEnabled = orderDetailModel.isRatingEnabled();
            }
            if (!ratingEnabled) {
                notRatingEnabled = true;
            } else {
                notRatingEnabled = false;
            }
        }
        // Bit 0x2000000000000 lets the estimated chain go on to read isLoading.
        if ((0x80f2020L & dirtyFlags) != 0) {
            if (showTimeNoFeedback) {
                showTimeNoRating = notRatingEnabled;
            } else {
                showTimeNoRating = false;
            }
            if ((0x80f2020L & dirtyFlags) != 0) {
                if (showTimeNoRating) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
        }
        // Bit 0x8000000000 lets the callus chain go on to read getPhoneNo.
        if ((0x81e2020L & dirtyFlags) != 0) {
            if (notNegativeNoFeedback) {
                notNegativeNoRating = notRatingEnabled;
            } else {
                notNegativeNoRating = false;
            }
            if ((0x81e2020L & dirtyFlags) != 0) {
                if (notNegativeNoRating) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
        }
        // Re-reads the phone number for the callus chain, because the phone block's own mask may
        // not have been dirty.
        if ((0x8000000000L & dirtyFlags) != 0) {
            if (orderDetailModel != null) {
                phoneNo = orderDetailModel.getPhoneNo();
            }
            if (phoneNo != null) {
                phoneNoNotNull = true;
            } else {
                phoneNoNotNull = false;
            }
            if ((0x8100020L & dirtyFlags) != 0) {
                if (phoneNoNotNull) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        }
        // Re-reads isLoading for the estimated chain, because the loading block's own mask may not
        // have been dirty.
        if ((0x2000000000000L & dirtyFlags) != 0) {
            if (orderDetailModel != null) {
                loading = orderDetailModel.isLoading();
            }
            if (!loading) {
                notLoading = true;
            } else {
                notLoading = false;
            }
        }
        // Bit 0x20000000000000 records a non-null phone on the callus chain; the emptiness check
        // below depends on it.
        if ((0x81e2020L & dirtyFlags) != 0) {
            if (notNegativeNoRating) {
                notNegativeHasPhone = phoneNoNotNull;
            } else {
                notNegativeHasPhone = false;
            }
            if ((0x81e2020L & dirtyFlags) != 0) {
                if (notNegativeHasPhone) {
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
        }
        // estimatedVisible is showTime && !negative && !feedbackEnabled && !ratingEnabled &&
        // !loading. For example, showTime true, negative false, feedback false and rating true
        // give showTimeNoRating false, so bit 0x1000000000000 is set, isLoading is skipped here
        // and estimatedVisible is false.
        if ((0x80f2020L & dirtyFlags) != 0) {
            if (showTimeNoRating) {
                estimatedVisible = notLoading;
            } else {
                estimatedVisible = false;
            }
        }
        // Phone emptiness is needed by the phone-visibility result (bit 0x800000000) and by the
        // callus chain (bit 0x20000000000000). Both bits imply phoneNo was found non-null.
        if ((0x20000800000000L & dirtyFlags) != 0) {
            if (orderDetailModel != null) {
                phoneNo = orderDetailModel.getPhoneNo();
            }
            if (phoneNo != null) {
                phoneNoIsEmpty = phoneNo.isEmpty();
            }
            if (!phoneNoIsEmpty) {
                phoneNoNotEmpty = true;
            } else {
                phoneNoNotEmpty = false;
            }
        }
        // phoneNoVisible is true only for a non-null, non-empty number; it drives the call button,
        // its divider and the phone text.
        if ((0x8100020L & dirtyFlags) != 0) {
            if (phoneNoNotNull) {
                phoneNoVisible = phoneNoNotEmpty;
            } else {
                phoneNoVisible = false;
            }
        }
        if ((0x81e2020L & dirtyFlags) != 0) {
            if (notNegativeHasPhone) {
                notNegativePhoneNotEmpty = phoneNoNotEmpty;
            } else {
                notNegativePhoneNotEmpty = false;
            }
            if ((0x81e2020L & dirtyFlags) != 0) {
                if (notNegativePhoneNotEmpty) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
        }
        // Bit 0x800000000000 is the last link of the callus chain and the only one that needs the
        // loading state here.
        if ((0x800000000000L & dirtyFlags) != 0) {
            if (orderDetailModel != null) {
                loading = orderDetailModel.isLoading();
            }
            if (!loading) {
                notLoading = true;
            } else {
                notLoading = false;
            }
        }
        // callusVisible is !negative && !feedbackEnabled && !ratingEnabled && a non-empty phone &&
        // !loading. The call and callus buttons share one listener but follow separate visibility
        // rules.
        if ((0x81e2020L & dirtyFlags) != 0) {
            if (notNegativePhoneNotEmpty) {
                callusVisible = notLoading;
            } else {
                callusVisible = false;
            }
        }
        // When the model is null these listeners are null, and click handling is cleared on all
        // three buttons.
        if ((0x8000020L & dirtyFlags) != 0) {
            this.call.setOnClickListener(callListener);
            this.callus.setOnClickListener(callListener);
            this.navigate.setOnClickListener(navigateListener);
        }
        if ((0x8100020L & dirtyFlags) != 0) {
            BindAdapterMethods.showHide(this.call, phoneNoVisible);
            BindAdapterMethods.showHide(this.divder, phoneNoVisible);
            // The phone text is written even when phoneNoVisible is false, so a null number writes
            // null text.
            TextViewBindingAdapter.setText(this.outletPhoneNo, phoneNo);
            BindAdapterMethods.showHide(this.outletPhoneNo, phoneNoVisible);
        }
        if ((0x81e2020L & dirtyFlags) != 0) {
            BindAdapterMethods.showHide(this.callus, callusVisible);
        }
        // No change callback sets 0x8000000; only invalidateAll does, so these tints are applied
        // only on a full refresh.
        if ((0x8000000L & dirtyFlags) != 0) {
            BindAdapterMethods.setTintColor(this.cartIcon, getColorFromResource(this.cartIcon, R.color.icon_grey_color));
            BindAdapterMethods.setTintColor(this.commentIcon, getColorFromResource(this.commentIcon, R.color.icon_grey_color));
            BindAdapterMethods.setTintColor(this.orderDetailsIcon, getColorFromResource(this.orderDetailsIcon, R.color.icon_grey_color));
            BindAdapterMethods.setTintColor(this.outletIcon, getColorFromResource(this.outletIcon, R.color.icon_grey_color));
            BindAdapterMethods.setTintColor(this.userIcon, getColorFromResource(this.userIcon, R.color.icon_grey_color));
        }
        if ((0x8000021L & dirtyFlags) != 0) {
            // Passes the current cart presenter, possibly null, to bindStubBinding for cartParent.
            BindAdapterMethods.bindStubBinding(this.cartParent, cartListPresenter);
        }
        if ((0x8800020L & dirtyFlags) != 0) {
            BindAdapterMethods.showHide(this.divder2, outletAddressVisible);
            BindAdapterMethods.showHide(this.navigate, outletAddressVisible);
            TextViewBindingAdapter.setText(this.outletAddress, outletAddressText);
            BindAdapterMethods.showHide(this.outletAddress, outletAddressVisible);
        }
        if ((0x8000820L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.estimatedDelivery, estimatedLabel);
            // mboundView5's visibility follows isTakeAway directly, inside the same block as the
            // estimated label.
            BindAdapterMethods.showHide(this.mboundView5, isTakeAway);
        }
        if ((0x80f2020L & dirtyFlags) != 0) {
            // Both the label and its value share estimatedVisible, so they show and hide together.
            BindAdapterMethods.showHide(this.estimatedDelivery, estimatedVisible);
            BindAdapterMethods.showHide(this.estimatedDeliveryValue, estimatedVisible);
        }
        if ((0x8004020L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.estimatedDeliveryValue, orderEstimatedTime);
        }
        if ((0x8008020L & dirtyFlags) != 0) {
            // Runs after the setText above within the same pass, so when both bits are dirty
            // updateDeliveryPickupTime works on the view after orderEstimatedTime was written.
            BindAdapterMethods.updateDeliveryPickupTime(this.estimatedDeliveryValue, orderData);
        }
        if ((0x8000120L & dirtyFlags) != 0) {
            // Pushes msg into the included loyalty binding, which applies it when
            // executeBindingsOn runs at the end of this pass.
            this.loyaltyPtsContainer.setMsg(msg);
        }
        if ((0x8200020L & dirtyFlags) != 0) {
            BindAdapterMethods.setRating(this.mboundView11, rating);
        }
        if ((0x8080020L & dirtyFlags) != 0) {
            // The rating value and the rating-bar visibility have separate bits, so a rating
            // change does not re-evaluate visibility.
            BindAdapterMethods.showHide(this.mboundView11, ratingEnabled);
        }
        if ((0x8040020L & dirtyFlags) != 0) {
            BindAdapterMethods.showHide(this.mboundView12, feedbackEnabled);
        }
        if ((0x8000010L & dirtyFlags) != 0) {
            // Hands the feedback presenter to the included feedback-button binding; mboundView12's
            // visibility comes from the order presenter's feedback flag instead.
            this.mboundView121.setFeedbackModel(feedbackModel);
        }
        if ((0x9000020L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView25, cartLabel);
            // Writes the label and its visibility together from the same read, so text and
            // visibility stay in step.
            BindAdapterMethods.showHide(this.mboundView25, cartLabelNotEmpty);
        }
        if ((0xa000020L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView27, customerDetailsTitle);
        }
        if ((0x8000060L & dirtyFlags) != 0) {
            BindAdapterMethods.bindStubBinding(this.mboundView28, customerDetailsPresenter);
        }
        if ((0xc000020L & dirtyFlags) != 0) {
            // Passes the comment string itself to showHide for both comment containers; the same
            // string becomes mboundView32's text.
            BindAdapterMethods.showHide(this.mboundView29, orderComment);
            BindAdapterMethods.showHide(this.mboundView30, orderComment);
            TextViewBindingAdapter.setText(this.mboundView32, orderComment);
        }
        if ((0x8002020L & dirtyFlags) != 0) {
            // mboundView7 gets !isLoading from the first-phase read, or false when the model is
            // null.
            BindAdapterMethods.showHide(this.mboundView7, notLoading);
        }
        if ((0x8000220L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.orderId, orderIdText);
        }
        if ((0x8000420L & dirtyFlags) != 0) {
            BindAdapterMethods.showHide(this.orderIsPreorder, preOrder);
        }
        if ((0x8001020L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.orderTime, orderTimeText);
        }
        if ((0x8400020L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.outletName, outletNameText);
        }
        if ((0x80000a0L & dirtyFlags) != 0) {
            // Hands the step list to the included step binding, which applies it in the
            // executeBindingsOn call below.
            this.stepViewContainer.setStepProgressModel(stepViewList);
        }
        if ((0x8000028L & dirtyFlags) != 0) {
            BindAdapterMethods.bindStubBinding(this.taxParent, taxesLayoutPresenter);
        }
        // Included bindings run after this binding's own writes, so values pushed into them above
        // take effect in the same pass. Stub bindings run only once their ViewStub has been
        // inflated and getBinding returns non-null.
        executeBindingsOn(this.loyaltyPtsContainer);
        executeBindingsOn(this.mboundView121);
        executeBindingsOn(this.stepViewContainer);
        if (this.cartContainer.getBinding() != null) {
            executeBindingsOn(this.cartContainer.getBinding());
        }
        if (this.customerDetailsContainer.getBinding() != null) {
            executeBindingsOn(this.customerDetailsContainer.getBinding());
        }
        if (this.taxesViewStub.getBinding() != null) {
            executeBindingsOn(this.taxesViewStub.getBinding());
        }
    }

    /**
     * Uses the default component registered with DataBindingUtil.
     */
    public static OrderDetailView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // DataBindingUtil inflates content_order_detail into root and returns the binding created
        // for it, cast to this class.
        return (OrderDetailView) DataBindingUtil.inflate(inflater, R.layout.content_order_detail, root, attachToRoot, component);
    }

    /**
     * Uses the default component and inflates without a parent.
     */
    public static OrderDetailView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailView inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with a null parent and no attach, then binds the root. Layout parameters that
        // depend on a parent are not applied.
        return bind(inflater.inflate(R.layout.content_order_detail, null, false), component);
    }

    public static OrderDetailView bind(View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailView bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/content_order_detail_0. Any other tag, including null,
        // throws RuntimeException with the tag in the message.
        if ("layout/content_order_detail_0".equals(view.getTag())) {
            return new OrderDetailView(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public OrderDetailView(DataBindingComponent bindingComponent, View root) {
        // 8 is the count of observer slots that updateRegistration and onFieldChange use, slots
        // 0–7.
        super(bindingComponent, root, 8);
        // Walks the view tree and fills a 42-entry array by binding index, with included bindings
        // at 33–35 and id-looked-up views at 36–41.
        Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.call = (FloatingActionButton) bindings[18];
        // Clearing the tag removes the binding marker that mapBindings used to find this view; the
        // same step follows each tagged view below.
        this.call.setTag(null);
        this.callus = (CustomFontButton) bindings[10];
        this.callus.setTag(null);
        this.caption1 = (CustomFontTextView) bindings[36];
        // Wraps the ViewStub so the binding created when it inflates can be fetched through
        // getBinding and executed at the end of each pass.
        this.cartContainer = new ViewStubProxy((ViewStub) bindings[39]);
        this.cartContainer.setContainingBinding(this);
        this.cartIcon = (ImageView) bindings[22];
        this.cartIcon.setTag(null);
        this.cartParent = (FrameLayout) bindings[23];
        this.cartParent.setTag(null);
        this.commentIcon = (ImageView) bindings[31];
        this.commentIcon.setTag(null);
        this.customerDetailsContainer = new ViewStubProxy((ViewStub) bindings[41]);
        this.customerDetailsContainer.setContainingBinding(this);
        this.divder = (FrameLayout) bindings[16];
        this.divder.setTag(null);
        this.divder2 = (FrameLayout) bindings[19];
        this.divder2.setTag(null);
        this.estimatedDelivery = (CustomFontTextView) bindings[9];
        this.estimatedDelivery.setTag(null);
        this.estimatedDeliveryContainer = (RelativeLayout) bindings[37];
        this.estimatedDeliveryValue = (CustomFontTextView) bindings[8];
        this.estimatedDeliveryValue.setTag(null);
        this.loyaltyPtsContainer = (LoyaltyPointsPannelBinding) bindings[33];
        // Makes this binding the container of the included loyalty binding.
        setContainedBinding(this.loyaltyPtsContainer);
        this.mboundView0 = (CustomNestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (CustomRatingBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView121 = (FeedbackButtonBinding) bindings[34];
        setContainedBinding(this.mboundView121);
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView25 = (CustomFontTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (CustomFontTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (FrameLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (FrameLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (RelativeLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (CustomFontTextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView5 = (CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.navigate = (FloatingActionButton) bindings[21];
        this.navigate.setTag(null);
        this.orderDetailsIcon = (ImageView) bindings[2];
        this.orderDetailsIcon.setTag(null);
        this.orderDetailsTitle = (CustomFontTextView) bindings[38];
        this.orderId = (CustomFontTextView) bindings[3];
        this.orderId.setTag(null);
        this.orderIsPreorder = (CustomFontTextView) bindings[4];
        this.orderIsPreorder.setTag(null);
        this.orderTime = (CustomFontTextView) bindings[6];
        this.orderTime.setTag(null);
        this.outletAddress = (CustomFontTextView) bindings[20];
        this.outletAddress.setTag(null);
        this.outletIcon = (ImageView) bindings[14];
        this.outletIcon.setTag(null);
        this.outletName = (CustomFontTextView) bindings[15];
        this.outletName.setTag(null);
        this.outletPhoneNo = (CustomFontTextView) bindings[17];
        this.outletPhoneNo.setTag(null);
        this.stepViewContainer = (StepProgressContainer) bindings[35];
        setContainedBinding(this.stepViewContainer);
        this.taxParent = (FrameLayout) bindings[24];
        this.taxParent.setTag(null);
        this.taxesViewStub = new ViewStubProxy((ViewStub) bindings[40]);
        this.taxesViewStub.setContainingBinding(this);
        this.userIcon = (ImageView) bindings[26];
        this.userIcon.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules a first full pass. With no presenters set yet, it writes default values and
        // the grey icon tints.
        invalidateAll();
    }
}
