/*
 * Binds a card layout of eleven views to a CardImageViewModel. Besides title-style text, it shows
 * an amount, a date, a status image and two separate click targets. The constructor maps the
 * views, clears their tags and calls invalidateAll. setCardModel registers the model in observer
 * slot 0, and onChangeCardModel turns its property changes into dirty bits. executeBindings
 * snapshots and clears those bits, reads only the getters the set bits need, and writes each group
 * of views under its own mask. Two cached listeners forward clicks to the model's onClick and
 * viewDetails.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.cards.models.Background;
import teldevik.com.tap.cards.viewmodels.item.CardImageViewModel;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class CardView2 extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final CustomFontTextView amount;
    public final CustomFontTextView date;
    public final CustomFontTextView description;
    public final CustomFontTextView heading;
    private CardImageViewModel mCardModel;
    private OnClickListenerImpl mCardModelOnClickAndroidViewViewOnClickListener;
    /**
     * Second cached listener, for the details target; like the first, it is created on the first
     * bind with a model and repointed on each later one.
     */
    private OnClickListenerImpl1 mCardModelViewDetailsAndroidViewViewOnClickListener;
    // Bits of pending rebinds; bit 8 stands for the initial full bind.
    private long mDirtyFlags = -1L;
    private final BaseCardView mboundView0;
    private final FrameLayout mboundView1;
    private final ImageView mboundView10;
    private final CustomImageView mboundView2;
    private final RelativeLayout mboundView3;
    private final FrameLayout mboundView8;
    private final CustomFontButton mboundView9;

    public CardView2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects 11 views by fixed index; each cast below depends on the layout keeping that
        // view type at that index.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.amount = (CustomFontTextView) bindings[5];
        this.amount.setTag((Object) null);
        this.date = (CustomFontTextView) bindings[4];
        this.date.setTag((Object) null);
        this.description = (CustomFontTextView) bindings[7];
        this.description.setTag((Object) null);
        this.heading = (CustomFontTextView) bindings[6];
        this.heading.setTag((Object) null);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag((Object) null);
        this.mboundView2 = (CustomImageView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.mboundView9 = (CustomFontButton) bindings[9];
        this.mboundView9.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone triggers a full pass, since every mask tested in executeBindings (15, 9,
            // 11, 13, 8) includes it.
            this.mDirtyFlags = 8;
        }

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = true;
            if (this.mDirtyFlags == 0) {
                z = false;
            }
            return z;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 24 reaches setCardModel; other ids return false.
        if (24 == variableId) {
            setCardModel((CardImageViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setCardModel(CardImageViewModel CardModel) {
        // Moves the slot-0 observer to the new model before storing it, so changes on the old
        // model stop setting bits here.
        updateRegistration(0, CardModel);
        this.mCardModel = CardModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        notifyPropertyChanged(24);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    public CardImageViewModel getCardModel() {
        return this.mCardModel;
    }

    /**
     * Slot 0 is the card model; the result tells the base class whether a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCardModel((CardImageViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCardModel(CardImageViewModel CardModel, int fieldId) {
        // Field id 0 sets bit 1 like a new model, 87 sets bit 2 for the header, and 23 sets bit 4
        // for the status image; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        } else if (fieldId == 87) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }

            return true;
        } else if (fieldId != 23) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }

            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        SpannableString subHeaderSpannedText = null;
        SpannableString headerSpannedText = null;
        String subHeaderText = null;
        Drawable cardDrawable = null;
        Drawable drawableFromResource = null;
        String amount = null;
        String orderDate = null;
        String cardsBackgroundImage = null;
        String actionText = null;
        OnClickListenerImpl cardModelOnClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 cardModelViewDetailsAndroidViewViewOnClickListener = null;
        Background cardsBackground = null;
        boolean z = false;
        // Reading and zeroing under the lock means changes flagged during this pass start another
        // one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Mask 9 is a new model or full bind, 11 adds the header bit, 13 adds the image bit.
        // Example: with only bit 4 set, 9 and 11 fail and 13 passes, so only getCardDrawable is
        // read and only the status image is rebound.
        if ((15 & dirtyFlags) != 0) {
            if ((9 & dirtyFlags) != 0) {
                // With a null model every value keeps its null start, so the views below are
                // cleared and both listeners removed.
                if (this.mCardModel != null) {
                    subHeaderSpannedText = this.mCardModel.getSubHeaderSpannedText();
                    if (this.mCardModelOnClickAndroidViewViewOnClickListener == null) {
                        cardModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        this.mCardModelOnClickAndroidViewViewOnClickListener = cardModelOnClickAndroidViewViewOnClickListener;
                    } else {
                        cardModelOnClickAndroidViewViewOnClickListener = this.mCardModelOnClickAndroidViewViewOnClickListener;
                    }

                    cardModelOnClickAndroidViewViewOnClickListener.setValue(this.mCardModel);
                    cardsBackground = this.mCardModel.getCardsBackground();
                    amount = this.mCardModel.getAmount();
                    orderDate = this.mCardModel.getOrderDate();
                    cardsBackgroundImage = this.mCardModel.getCardsBackgroundImage();
                    if (this.mCardModelViewDetailsAndroidViewViewOnClickListener == null) {
                        cardModelViewDetailsAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        this.mCardModelViewDetailsAndroidViewViewOnClickListener = cardModelViewDetailsAndroidViewViewOnClickListener;
                    } else {
                        cardModelViewDetailsAndroidViewViewOnClickListener = this.mCardModelViewDetailsAndroidViewViewOnClickListener;
                    }

                    cardModelViewDetailsAndroidViewViewOnClickListener.setValue(this.mCardModel);
                    actionText = this.mCardModel.getActionText();
                }

                // A plain-string copy feeds showHide, while the spannable itself becomes the text
                // and keeps its spans.
                if (subHeaderSpannedText != null) {
                    subHeaderText = subHeaderSpannedText.toString();
                }
            }

            if ((11 & dirtyFlags) != 0 && this.mCardModel != null) {
                // Read under mask 11 so a header-only change skips the other getters.
                headerSpannedText = this.mCardModel.getHeaderSpannedText();
            }

            if ((13 & dirtyFlags) != 0) {
                cardDrawable = this.mCardModel != null ? this.mCardModel.getCardDrawable() : null;
                // Bits 32 and 16 mark, on the local copy only, whether a drawable was found;
                // mDirtyFlags never sees them.
                z = cardDrawable != null;
                if ((13 & dirtyFlags) != 0) {
                    dirtyFlags = z ? dirtyFlags | 32 : dirtyFlags | 16;
                }
            }
        }

        // Without a card drawable, the pending icon is shown.
        if ((13 & dirtyFlags) != 0) {
            if (z) {
                drawableFromResource = cardDrawable;
            } else {
                // Loaded through the image view's resources; a null model also lands here, because
                // cardDrawable stays null.
                drawableFromResource = getDrawableFromResource(this.mboundView10, R.drawable.pending);
            }
        }

        if ((9 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.amount, amount);
            TextViewBindingAdapter.setText(this.date, orderDate);
            BindAdapterMethods.showHide(this.description, subHeaderText);
            TextViewBindingAdapter.setText(this.description, subHeaderSpannedText);
            // The frame at index 1 gets the details listener and the button at index 9 gets the
            // onClick listener, so each calls a different model method.
            this.mboundView1.setOnClickListener(cardModelViewDetailsAndroidViewViewOnClickListener);
            BindAdapterMethods.setImageUrl(this.mboundView2, cardsBackgroundImage, (Drawable) null);
            BindAdapterMethods.cardBackground(this.mboundView3, cardsBackground);
            this.mboundView9.setOnClickListener(cardModelOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView9, actionText);
        }

        if ((11 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.heading, headerSpannedText);
        }

        if ((13 & dirtyFlags) != 0) {
            // Applies either the model's drawable or the pending icon chosen above.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, drawableFromResource);
        }

        if ((8 & dirtyFlags) != 0) {
            // Only the full bind sets this top margin, from the large and small integer resources,
            // on the frame at index 8.
            BindAdapterMethods.setMarginTopScreen(this.mboundView8, this.mboundView8.getResources().getInteger(R.integer.margin_card_top_large), this.mboundView8.getResources().getInteger(R.integer.margin_card_top_small));
        }
    }

    public static CardView2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static CardView2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CardView2) DataBindingUtil.inflate(inflater, R.layout.card_view2, root, attachToRoot, bindingComponent);
    }

    public static CardView2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CardView2 inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.card_view2, null, false), bindingComponent);
    }

    public static CardView2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardView2 bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for card_view2 is accepted; any other tag throws and reports it.
        if ("layout/card_view2_0".equals(view.getTag())) {
            return new CardView2(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private CardImageViewModel value;

        public OnClickListenerImpl1 setValue(CardImageViewModel value) {
            this.value = value;
            // Returns null for a null model and this otherwise; the bind pass ignores the return.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Calls viewDetails without a null check, relying on setValue having received a model.
            this.value.viewDetails(arg0);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private CardImageViewModel value;

        public OnClickListenerImpl setValue(CardImageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Forwards to onClick, with the same reliance on a non-null model.
            this.value.onClick(arg0);
        }
    }
}
