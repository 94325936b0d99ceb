/*
 * Binds a TicketsModelPresenter to a ticket-selection card whose layout embeds an
 * events_ticket_summary include and a cart_add_item include. A model arrives through
 * setTicketModel or setVariable. Registering it routes its property changes to onFieldChange,
 * which ORs bits into mDirtyFlags, and requestRebind later runs executeBindings. That pass
 * snapshots and clears the bits, recomputes only the view values whose inputs changed, applies
 * them, and then flushes both included bindings. The static inflate and bind methods build or
 * check the view tree and construct the binding around it.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.handlers.BookTicketsHandler;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

public class EventsSelectTicketItemBinding extends ViewDataBinding {

    /**
     * Eight binding slots. Slot 1 hosts the events_ticket_summary include as slot 6, and slot 5
     * hosts the cart_add_item include as slot 7, which matches the indices the constructor reads.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"events_ticket_summary"}, new int[]{6},
                new int[]{R.layout.events_ticket_summary});
        sIncludes.setIncludes(5, new String[]{"cart_add_item"}, new int[]{7}, new int[]{R.layout.cart_add_item});
        sViewsWithIds = null;
    }

    private BookTicketsHandler mBookTicketsHandler;

    private TicketsModelPresenter mTicketModel;

    /**
     * Pending-change bits: 0x1 means the model was replaced or all its properties changed, 0x2 is
     * a change reported for the summary include, 0x8 and 0x10 are model property ids 26 and 17,
     * and 0x20 is full invalidation. Starting at -1 marks everything pending. Bits from 0x40
     * upward exist only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    private final BaseCardView cardView;
    private final CartAddItemBinding cartAddItem;

    private final RelativeLayout soldOutLayout;

    private final RelativeLayout ticketLayout;
    public final EventsTicketSummaryBinding ticketsDescription;

    public final CustomFontTextView ticketCount;

    public final CustomFontTextView ticketSelectHeading;

    public final CustomFontTextView ticketSoldOut;

    public EventsSelectTicketItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable local field ids: 0 for the model and 1 for the summary
        // include, both dispatched in onFieldChange.
        super(bindingComponent, root, 2);
        // mapBindings walks the inflated tree and fills the eight slots by tag and include index.
        // Each found view's tag is then cleared with setTag(null).
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cardView = (BaseCardView) bindings[0];
        this.cardView.setTag(null);
        this.ticketLayout = (RelativeLayout) bindings[1];
        this.ticketLayout.setTag(null);
        this.soldOutLayout = (RelativeLayout) bindings[5];
        this.soldOutLayout.setTag(null);
        this.cartAddItem = (CartAddItemBinding) bindings[7];
        setContainedBinding(this.cartAddItem);
        this.ticketCount = (CustomFontTextView) bindings[4];
        this.ticketCount.setTag(null);
        this.ticketSelectHeading = (CustomFontTextView) bindings[2];
        this.ticketSelectHeading.setTag(null);
        this.ticketSoldOut = (CustomFontTextView) bindings[3];
        this.ticketSoldOut.setTag(null);
        this.ticketsDescription = (EventsTicketSummaryBinding) bindings[6];
        setContainedBinding(this.ticketsDescription);
        setRootTag(root);
        // Schedules the first full bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings, so the next pass recomputes
            // and reapplies every value. Included bindings are invalidated as well because they
            // run their own passes.
            mDirtyFlags = 0x20L;
        }
        ticketsDescription.invalidateAll();
        cartAddItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any local bit is set or if either include still has work, so callers see the
        // whole tree's state.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ticketsDescription.hasPendingBindings()) {
            return true;
        }
        if (cartAddItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 16 goes to the handler setter and 228 to the model setter. Any other id
        // returns false, telling the caller this layout does not declare it.
        if (16 == variableId) {
            setBookTicketsHandler((BookTicketsHandler) variable);
        } else if (228 == variableId) {
            setTicketModel((TicketsModelPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBookTicketsHandler(BookTicketsHandler BookTicketsHandler) {
        this.mBookTicketsHandler = BookTicketsHandler;
    }

    public BookTicketsHandler getBookTicketsHandler() {
        return mBookTicketsHandler;
    }

    public void setTicketModel(TicketsModelPresenter TicketModel) {
        // Registering in slot 0 moves the observer from the old model to the new one, so later
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, TicketModel);
        this.mTicketModel = TicketModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, then schedules the pass.
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    public TicketsModelPresenter getTicketModel() {
        return mTicketModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTicketModel((TicketsModelPresenter) object, fieldId);
            case 1:
                return onChangeTicketsDescription((EventsTicketSummaryBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTicketModel(TicketsModelPresenter TicketModel, int fieldId) {
        // fieldId 0 means every property changed, so it gets the same bit as a new model. Ids 26
        // and 17 get narrower bits so only the outputs that depend on them are redone. Any other
        // id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTicketsDescription(EventsTicketSummaryBinding ticketsDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String cartAddCount = null;
        int cartLayoutVisibility = 0;
        boolean notSummary = false;
        String soldOutText = null;
        boolean summaryOrNoDiff = false;
        float cardElevation = 0f;
        int headingVisibility = 0;
        int status = 0;
        TicketsModelPresenter ticketModel = mTicketModel;
        int cardHeight = 0;
        boolean ticketModelIsBookedEvent = false;
        int bookedEventVisibility = 0;
        int cardVisibility = 0;
        int cartHeight = 0;
        int soldOutVisibility = 0;
        boolean isSummary = false;
        float cardMarginBottom = 0f;
        int diff = 0;
        boolean diffIsZero = false;
        int cartVisibility = 0;

        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits and causes another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x39 covers the model, property 26, property 17 and full invalidation, and every model
        // read happens inside it. Masks below: 0x29 drives the cart-count outputs, 0x21 drives
        // status, sizing and the includes, and 0x31 drives the booked-event outputs.
        if ((dirtyFlags & 0x39L) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (ticketModel != null) {
                    // read ticketModel.cartAddCount
                    cartAddCount = ticketModel.getCartAddCount();
                }
            }
            // A null model leaves status 0, which selects the sold-out text.
            if ((dirtyFlags & 0x21L) != 0) {
                if (ticketModel != null) {
                    // read ticketModel.status
                    status = ticketModel.getStatus();
                }

                // status 2 means the event is not available
                boolean isNotAvailable = status == 2;
                if ((dirtyFlags & 0x21L) != 0) {
                    if (isNotAvailable) {
                        // These high bits record which branch was taken, so the later blocks read
                        // only the inputs that branch needs.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if (isNotAvailable) {
                    soldOutText = ticketSoldOut.getResources().getString(R.string.events_not_available);
                } else {
                    soldOutText = ticketSoldOut.getResources().getString(R.string.events_sold_out);
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (ticketModel != null) {
                    // read ticketModel.isBookedEvent
                    ticketModelIsBookedEvent = ticketModel.isBookedEvent();
                }

                if ((dirtyFlags & 0x8031L) != 0) {
                    if (ticketModelIsBookedEvent) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                bookedEventVisibility = ticketModelIsBookedEvent ? View.VISIBLE : View.GONE;
            }

            // isSummary is a plain field read outside any mask check, because almost every output
            // depends on it.
            if (ticketModel != null) {
                isSummary = ticketModel.isSummary;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (isSummary) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (isSummary) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000000L;
                }
            }
            // 0x20000 and 0x200000 are set only for summary cards with a dirty cart count, and
            // they gate the parse below.
            if ((dirtyFlags & 0x29L) != 0) {
                if (isSummary) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                }
            }
            // Summary cards lie flat with no bottom margin (margins_0 for both). Regular cards get
            // margins_1 elevation and a margins_8 bottom margin.
            if ((dirtyFlags & 0x21L) != 0) {
                notSummary = !isSummary;
                if (isSummary) {
                    cardElevation = cardView.getResources().getDimension(R.dimen.margins_0);
                } else {
                    cardElevation = cardView.getResources().getDimension(R.dimen.margins_1);
                }
                if (isSummary) {
                    cardMarginBottom = cardView.getResources().getDimension(R.dimen.margins_0);
                } else {
                    cardMarginBottom = cardView.getResources().getDimension(R.dimen.margins_8);
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (notSummary) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            }
        }

        // Only summary cards reach this parse, so cartAddCount must then be a decimal integer
        // string; null or other text makes parseInt throw NumberFormatException. For example, "2"
        // gives WRAP_CONTENT height and VISIBLE, while "0" gives height 0 and GONE, collapsing the
        // card.
        if ((dirtyFlags & 0x220000L) != 0) {
            boolean cartAddCountGt0 = (Integer.parseInt(cartAddCount)) > (0);
            if ((dirtyFlags & 0x20000L) != 0) {
                if (cartAddCountGt0) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                if (cartAddCountGt0) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                cartHeight = cartAddCountGt0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                cartVisibility = cartAddCountGt0 ? View.VISIBLE : View.GONE;
            }
        }
        // 0x400 and 0x80000000 are set only for non-summary cards, so diff is read only then. For
        // summary cards diffIsZero stays false, which has no effect because summaryOrNoDiff is
        // already true.
        if ((dirtyFlags & 0x80000400L) != 0) {
            if (ticketModel != null) {
                // read ticketModel.diff
                diff = ticketModel.getDiff();
            }

            diffIsZero = diff == 0;
        }
        // Example for a non-summary card: diff 0 makes summaryOrNoDiff true, which hides
        // soldOutLayout and shows the sold-out text. Diff 3 makes it false, which shows
        // soldOutLayout and hides the text. A null model reads diff 0 and takes the first path.
        if ((dirtyFlags & 0x31L) != 0) {
            summaryOrNoDiff = isSummary ? true : diffIsZero;
            if ((dirtyFlags & 0x21L) != 0) {
                if (summaryOrNoDiff) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (summaryOrNoDiff) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                cartLayoutVisibility = summaryOrNoDiff ? View.GONE : View.VISIBLE;
            }
        }
        // Non-summary cards are always visible with wrapped height. Summary cards take the height
        // and visibility computed from the cart count.
        if ((dirtyFlags & 0x29L) != 0) {
            cardHeight = isSummary ? cartHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
            cardVisibility = isSummary ? cartVisibility : View.VISIBLE;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            boolean showSoldOut = notSummary ? diffIsZero : false;
            if ((dirtyFlags & 0x21L) != 0) {
                if (showSoldOut) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            soldOutVisibility = showSoldOut ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // When nothing is selectable (a summary card, or diff 0) the heading follows the
            // booked-event flag; otherwise it is always shown.
            headingVisibility = summaryOrNoDiff ? bookedEventVisibility : View.VISIBLE;
        }
        // Apply phase: each setter runs only under the mask that covers its inputs, so an
        // unrelated property change leaves these views untouched.
        if ((dirtyFlags & 0x29L) != 0) {
            this.cardView.setVisibility(cardVisibility);
            BaseCardView.setHeight(this.cardView, cardHeight);
            TextViewBindingAdapter.setText(this.ticketCount, cartAddCount);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            BaseCardView.setMarginBottom(this.cardView, cardMarginBottom);
            this.cardView.setCardElevation(cardElevation);
            this.cardView.setMaxCardElevation(cardElevation);
            this.soldOutLayout.setVisibility(cartLayoutVisibility);
            // Both includes receive the same model, and their own passes run in executeBindingsOn
            // below.
            this.cartAddItem.setTicketModel(ticketModel);
            TextViewBindingAdapter.setText(this.ticketSoldOut, soldOutText);
            this.ticketSoldOut.setVisibility(soldOutVisibility);
            this.ticketsDescription.setTicketModel(ticketModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.ticketCount.setVisibility(bookedEventVisibility);
            this.ticketSelectHeading.setVisibility(headingVisibility);
        }
        // Included bindings flush last, so they bind against the model just handed to them in this
        // pass.
        executeBindingsOn(ticketsDescription);
        executeBindingsOn(cartAddItem);
    }

    /**
     * Uses the default binding component. With a parent, inflation goes through DataBindingUtil,
     * which creates the binding and attaches it when attachToRoot is true.
     */
    public static EventsSelectTicketItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EventsSelectTicketItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return (EventsSelectTicketItemBinding)DataBindingUtil
            .<EventsSelectTicketItemBinding>inflate(inflater, R.layout.events_select_ticket_item, root, attachToRoot, bindingComponent);
    }
    public static EventsSelectTicketItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, so the root's layout params from the XML are not applied, then
     * binds the resulting view.
     */
    public static EventsSelectTicketItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.events_select_ticket_item, null, false), bindingComponent);
    }
    public static EventsSelectTicketItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static EventsSelectTicketItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root inflated from this layout carries this tag. Any other view is rejected with a
        // RuntimeException naming the tag it found.
        if (!"layout/events_select_ticket_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventsSelectTicketItemBinding(bindingComponent, view);
    }
}
