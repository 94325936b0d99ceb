/*
 * Binds a card layout of seven views to a CardImageViewModel. The constructor maps the views,
 * clears their tags and calls invalidateAll, so the first pass draws everything. setCardModel
 * swaps the model and registers it in observer slot 0, so later property changes arrive through
 * onFieldChange and onChangeCardModel as dirty bits. executeBindings takes and clears those bits
 * under the lock, reads only the getters a set bit needs, and writes the values into the views
 * through BindAdapterMethods and TextViewBindingAdapter. The static inflate and bind methods build
 * instances.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.cards.models.Background;
import teldevik.com.tap.cards.viewmodels.item.CardImageViewModel;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class CardView1 extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final CustomFontTextView description;
    public final CustomFontTextView heading;
    private CardImageViewModel mCardModel;
    /**
     * Cached across binds so repeated rebinds reuse one instance; executeBindings creates it the
     * first time it runs with a model set.
     */
    private OnClickListenerImpl mCardModelOnClickAndroidViewViewOnClickListener;
    // Bits of pending rebinds; bit 4 stands for the initial full bind.
    private long mDirtyFlags = -1L;
    private final BaseCardView mboundView0;
    private final CustomImageView mboundView1;
    private final LinearLayout mboundView2;
    private final CustomFontButton mboundView6;
    public final CustomFontTextView title;

    public CardView1(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observer slot, which setCardModel uses as slot 0.
        super(bindingComponent, root, 1);
        // Collects the 7 bound views by fixed index; each cast below depends on the layout keeping
        // that view type at that index.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.description = (CustomFontTextView) bindings[5];
        this.description.setTag((Object) null);
        this.heading = (CustomFontTextView) bindings[3];
        this.heading.setTag((Object) null);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (CustomImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView6 = (CustomFontButton) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.title = (CustomFontTextView) bindings[4];
        this.title.setTag((Object) null);
        setRootTag(root);
        // Leaves only bit 4 set, so the first executeBindings applies every view and the one-time
        // top margin.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because every mask tested in executeBindings
            // (7, 5, 4) includes bit 4.
            this.mDirtyFlags = 4;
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
        // Only variable id 24 is handled, the same id setCardModel reports; any other id returns
        // false and changes nothing.
        if (24 == variableId) {
            setCardModel((CardImageViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setCardModel(CardImageViewModel CardModel) {
        // Moves the observer to the new model before storing it, so later changes on the old model
        // stop setting bits here.
        updateRegistration(0, CardModel);
        this.mCardModel = CardModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        notifyPropertyChanged(24);
        // Schedules executeBindings rather than running it at once.
        super.requestRebind();
    }

    public CardImageViewModel getCardModel() {
        return this.mCardModel;
    }

    /**
     * localFieldId is the registration slot, 0 being the card model; the result tells the base
     * class whether a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCardModel((CardImageViewModel) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCardModel(CardImageViewModel CardModel, int fieldId) {
        // Field id 0 counts as a whole-model change (bit 1); id 85 sets bit 2, which only re-reads
        // the header; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String subtitle;
        String title;
        Background cardsBackground;
        String cardsBackgroundImage;
        String actionText;
        OnClickListenerImpl cardModelOnClickAndroidViewViewOnClickListener;
        String header;
        // Zeroing the bits under the lock means a change flagged while this pass runs sets fresh
        // bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }


        // Mask 7 is any pending bit; mask 5 is a new model or the full bind. Example: with only
        // bit 2 set, 7 passes and 5 fails, so only the header is read and only the heading view is
        // rebound.
        if ((7 & dirtyFlags) != 0) {
            if ((5 & dirtyFlags) != 0) {
                if (this.mCardModel != null) {
                    if (this.mCardModelOnClickAndroidViewViewOnClickListener == null) {
                        cardModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        this.mCardModelOnClickAndroidViewViewOnClickListener = cardModelOnClickAndroidViewViewOnClickListener;
                    } else {
                        cardModelOnClickAndroidViewViewOnClickListener = this.mCardModelOnClickAndroidViewViewOnClickListener;
                    }

                    // Repoints the cached listener so clicks reach the model bound now.
                    cardModelOnClickAndroidViewViewOnClickListener.setValue(this.mCardModel);
                    subtitle = this.mCardModel.getSubtitle();
                    title = this.mCardModel.getTitle();
                    cardsBackground = this.mCardModel.getCardsBackground();
                    cardsBackgroundImage = this.mCardModel.getCardsBackgroundImage();
                    actionText = this.mCardModel.getActionText();
                } else {
                    cardModelOnClickAndroidViewViewOnClickListener = null;
                    subtitle = null;
                    title = null;
                    cardsBackground = null;
                    cardsBackgroundImage = null;
                    actionText = null;
                }
            } else {
                cardModelOnClickAndroidViewViewOnClickListener = null;

                subtitle = null;
                title = null;
                cardsBackground = null;
                cardsBackgroundImage = null;
                actionText = null;
            }

            // The header also follows bit 2, so it is read outside the mask-5 branch.
            if (this.mCardModel != null) {
                header = this.mCardModel.getHeader();
            } else {
                header = null;
            }
        } else {
            cardModelOnClickAndroidViewViewOnClickListener = null;
            subtitle = null;
            title = null;
            cardsBackground = null;
            cardsBackgroundImage = null;
            actionText = null;
            header = null;
        }

        // With a null model this block writes null text and removes the button's click listener.
        if ((5 & dirtyFlags) != 0) {
            BindAdapterMethods.htmlText(this.description, subtitle);
            BindAdapterMethods.showHide(this.description, subtitle);
            BindAdapterMethods.setImageUrl(this.mboundView1, cardsBackgroundImage, (Drawable) null);
            BindAdapterMethods.cardBackground(this.mboundView2, cardsBackground);
            this.mboundView6.setOnClickListener(cardModelOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView6, actionText);
            // The button uses showInvisible while the text views use showHide, each driven by the
            // string it displays.
            BindAdapterMethods.showInvisible(this.mboundView6, actionText);
            TextViewBindingAdapter.setText(this.title, title);
            BindAdapterMethods.showHide(this.title, title);
        }

        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.heading, header);
            BindAdapterMethods.showHide(this.heading, header);
        }

        // Only invalidateAll sets bit 4, so the top margin from the two integer resources is
        // applied on full binds, not on model changes.
        if ((4 & dirtyFlags) != 0) {
            BindAdapterMethods.setMarginTopScreen(this.mboundView6, this.mboundView6.getResources().getInteger(R.integer.margin_card_top_large), this.mboundView6.getResources().getInteger(R.integer.margin_card_top_small));
        }
    }

    public static CardView1 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CardView1 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CardView1) DataBindingUtil.inflate(inflater, R.layout.card_view1, root, attachToRoot, bindingComponent);
    }

    public static CardView1 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CardView1 inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result directly, so the root must carry the tag
        // bind checks.
        return bind(inflater.inflate(R.layout.card_view1, null, false), bindingComponent);
    }

    public static CardView1 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardView1 bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws and reports the tag found.
        if ("layout/card_view1_0".equals(view.getTag())) {
            return new CardView1(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private CardImageViewModel value;

        public OnClickListenerImpl setValue(CardImageViewModel value) {
            this.value = value;
            // Returns null for a null model; executeBindings ignores the return.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // No null check: this relies on setValue having received a model, as executeBindings
            // only calls it with one.
            this.value.onClick(arg0);
        }
    }
}
