/*
 * Binds one CardImageViewModel to a card layout of six views: a background image, a content area
 * with title and subtitle, and an action button. Setting the model, or a whole-object change on
 * it, raises dirty bit 0x1, and invalidateAll raises bit 0x2. Each of these calls requestRebind,
 * and executeBindings then takes and clears the bits under the instance lock and pushes values
 * into the views. Either bit re-reads every model property, but only 0x2 reapplies the button's
 * top margin. The static inflate and bind methods build an instance from the card_view3 layout,
 * and bind rejects a view whose root tag does not match.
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

public class CardView3 extends ViewDataBinding {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id, so
     * mapBindings finds all six views by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final CustomFontTextView description;

    private final BaseCardView cardView;
    private final CustomImageView cardImage;
    private final LinearLayout contentLayout;
    private final CustomFontButton actionButton;
    public final CustomFontTextView title;

    /**
     * Null until setCardModel is called, and null can be set again later; in that case every bound
     * view receives null values.
     */
    private CardImageViewModel mCardModel;
    /**
     * One listener is reused across rebinds. It is created for the first non-null model and
     * re-pointed at each later model through setValue.
     */
    private OnClickListenerImpl mCardModelOnClickAndroidViewViewOnClickListener;

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 0x2.
     * Every read and write goes through synchronized(this), so a bit set during a pass is not
     * lost.
     */
    private long mDirtyFlags = -1;

    public CardView3(DataBindingComponent bindingComponent, View root) {

        // The 1 reserves one observable slot, which updateRegistration uses as slot 0 for the
        // model.
        super(bindingComponent, root, 1);

        // Returns the six views indexed by position, and the casts below depend on that order: for
        // example, index 4 is the subtitle view and index 3 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        description = (CustomFontTextView) bindings[4];
        description.setTag(null);
        cardView = (BaseCardView) bindings[0];
        cardView.setTag(null);
        cardImage = (CustomImageView) bindings[1];
        cardImage.setTag(null);
        contentLayout = (LinearLayout) bindings[2];
        contentLayout.setTag(null);
        actionButton = (CustomFontButton) bindings[5];
        actionButton.setTag(null);
        title = (CustomFontTextView) bindings[3];
        title.setTag(null);

        setRootTag(root);
        // Queues the first full pass. Only this path sets bit 0x2, so without it the margin step
        // would never run.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so it leaves only 0x2. Both masks in
            // executeBindings (0x3 and 0x2) match 0x2, so a full pass follows.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (24 == variableId) {
            setCardModel((CardImageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCardModel(CardImageViewModel CardModel) {

        // Moves observation slot 0 from the previous model to this one, so later notifications
        // come only from the new model.
        updateRegistration(0, CardModel);
        this.mCardModel = CardModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public CardImageViewModel getCardModel() {
        return mCardModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot in use. Any other slot returns false, and false does not trigger
        // a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCardModel((CardImageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCardModel(CardImageViewModel CardModel, int fieldId) {
        // Only field id 0, the whole-object notification, marks the model dirty. A change reported
        // under a single property's id returns false and leaves the views unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a change that arrives during this pass
            // sets a fresh bit and causes another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Background cardModelCardsBackground = null;
        String cardModelSubtitle = null;
        String cardModelTitle = null;
        String cardModelGetActionText = null;
        android.view.View.OnClickListener cardModelOnClickAndroidViewViewOnClickListener = null;
        String cardModelCardsBackgroundImage = null;
        CardImageViewModel cardModel = mCardModel;

        // Example: after setCardModel alone the bits are 0x1. Since 0x1 & 0x3 is nonzero, the
        // properties are read and applied, but 0x1 & 0x2 is zero, so the margin step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every local stays null: both texts are set to null, showHide
                // receives null, and the button gets a null listener.
                if (cardModel != null) {
                    // read cardModel.cardsBackground
                    cardModelCardsBackground = cardModel.getCardsBackground();
                    // read cardModel.subtitle
                    cardModelSubtitle = cardModel.getSubtitle();
                    // read cardModel.title
                    cardModelTitle = cardModel.getTitle();
                    // read cardModel.actionText
                    cardModelGetActionText = cardModel.getActionText();
                    // read cardModel::onClick
                    cardModelOnClickAndroidViewViewOnClickListener = (((mCardModelOnClickAndroidViewViewOnClickListener == null) ? (mCardModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCardModelOnClickAndroidViewViewOnClickListener)).setValue(cardModel);
                    // read cardModel.cardsBackgroundImage
                    cardModelCardsBackgroundImage = cardModel.getCardsBackgroundImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.description, cardModelSubtitle);
                BindAdapterMethods.showHide(this.description , (String) cardModelSubtitle );
                BindAdapterMethods.setImageUrl(this.cardImage, cardModelCardsBackgroundImage, (Drawable) null);
                BindAdapterMethods.cardBackground(this.contentLayout, cardModelCardsBackground);
                // This listener is null whenever the model is null, because setValue returns null
                // for a null value.
                this.actionButton.setOnClickListener(cardModelOnClickAndroidViewViewOnClickListener);
                TextViewBindingAdapter.setText(this.actionButton, cardModelGetActionText);
                TextViewBindingAdapter.setText(this.title, cardModelTitle);
                BindAdapterMethods.showHide(this.title , (String) cardModelTitle );
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on bit 0x2, after invalidateAll. Both integers are read from the button's
            // resources on each such pass.
            BindAdapterMethods.setMarginTopScreen(this.actionButton, this.actionButton.getResources().getInteger(R.integer.margin_card_top_large), this.actionButton.getResources().getInteger(R.integer.margin_card_top_small));
        }
    }

    public static CardView3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CardView3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CardView3>inflate(inflater, R.layout.card_view3, root, attachToRoot, bindingComponent);
    }

    public static CardView3 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CardView3 inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.card_view3, null, false), bindingComponent);
    }

    public static CardView3 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardView3 bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this exact string. Any other tag, including null, throws a
        // RuntimeException that names the tag.
        if (!"layout/card_view3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardView3(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private CardImageViewModel value;
        public OnClickListenerImpl setValue(CardImageViewModel value) {
            this.value = value;
            // Returning null for a null model means the button gets no listener, so onClick is not
            // reached through this binding with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0);
        }
    }
    // flag mapping
        // flag 0 (0x1L): cardModel
    // end
}
