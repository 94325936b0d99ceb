/*
 * Binds a layout with a title, a RecyclerView list and a footer to a RequestChangePresenter. The
 * presenter is observed in slot 0, its listViewModel in slot 2 and that list's items in slot 1,
 * and each change ORs its own bit into mDirtyFlags. executeBindings snapshots and clears the flags
 * and re-reads only the chains whose masks are hit. It re-registers the list observers on the
 * objects it has just read, then applies the title text, the adapter, the layout manager and the
 * footer click handler. The footer handler is a reusable OnClickListenerImpl that forwards clicks
 * to the presenter's onSkip.
 */
package teldevik.com.tap.mydatabinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.R;

public class BringChangeView extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps the close button's id to binding index 4 so mapBindings finds it by id; it has no
        // bound expressions and is only exposed as a public field.
        sViewsWithIds.put(R.id.btn_close, 4);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView bringChangeRv;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomImageView btnClose;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView footer;
    // variables
    private OnClickListenerImpl mRequestChangeModelOnSkipAndroidViewViewOnClickListener;
    @Nullable
    private teldevik.com.tap.orderonline.presentor.RequestChangePresenter mRequestChangeModel;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView title;

    // runtime flags
    private long mDirtyFlags = -1L;

    public BringChangeView(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed-field slots: 0 for the presenter, 1 for the items list and 2 for the list
        // view model.
        super(bindingComponent, root, 3);
        // Five views: 0 the root layout, 1 the title, 2 the list, 3 the footer and 4 the close
        // button.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bringChangeRv = (android.support.v7.widget.RecyclerView) bindings[2];
        this.bringChangeRv.setTag(null);
        // Unlike the other views, the close button keeps its tag, since it is located by id rather
        // than by tag.
        this.btnClose = (teldevik.com.tap.commons.Views.CustomImageView) bindings[4];
        this.footer = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.footer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The full-bind bit 0x10 is part of every mask executeBindings tests, so all four
                // view updates run after this.
                mDirtyFlags = 0x10L;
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

    /**
     * Only id 184 is accepted; any other id returns false, and a value of another type fails the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 184: requestChangeModel
        if (184 == variableId) {
            setRequestChangeModel((teldevik.com.tap.orderonline.presentor.RequestChangePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRequestChangeModel(@Nullable teldevik.com.tap.orderonline.presentor.RequestChangePresenter RequestChangeModel) {
        // Slot 0 now observes the new presenter, and changes on the old one stop arriving.
        updateRegistration(0, RequestChangeModel);
        this.mRequestChangeModel = RequestChangeModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.orderonline.presentor.RequestChangePresenter getRequestChangeModel() {
        return mRequestChangeModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot goes to its own handler and bit; slots 1 and 2 are registered by
        // executeBindings, not by a setter.
        switch (localFieldId) {
            case 0 :
                return onChangeRequestChangeModel((teldevik.com.tap.orderonline.presentor.RequestChangePresenter) object, fieldId);
            case 1 :
                return onChangeRequestChangeModelListViewModelItems((android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.BringChangeItemViewModel>) object, fieldId);
            case 2 :
                return onChangeRequestChangeModelListViewModel((teldevik.com.tap.orderonline.viewmodels.list.BringChangeListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRequestChangeModel(teldevik.com.tap.orderonline.presentor.RequestChangePresenter RequestChangeModel, int fieldId) {
        // Field id 0 dirties the whole presenter (0x1), while id 232 sets only the title bit 0x8,
        // so a title change re-reads the title without touching the list or footer.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequestChangeModelListViewModelItems(android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.BringChangeItemViewModel> RequestChangeModelListViewModelItems, int fieldId) {
        // Any items change reported as field 0 sets 0x2, which rebinds the adapter with the
        // current items.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequestChangeModelListViewModel(teldevik.com.tap.orderonline.viewmodels.list.BringChangeListViewModel RequestChangeModelListViewModel, int fieldId) {
        // Field 0 on the list view model sets 0x4, which re-reads its items and item view.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed under the lock, so bits set during this pass schedule another
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        teldevik.com.tap.orderonline.presentor.RequestChangePresenter requestChangeModel = mRequestChangeModel;
        android.view.View.OnClickListener requestChangeModelOnSkipAndroidViewViewOnClickListener = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding requestChangeModelListViewModelItemView = null;
        teldevik.com.tap.orderonline.viewmodels.list.BringChangeListViewModel requestChangeModelListViewModel = null;
        java.lang.String requestChangeModelTitle = null;
        android.databinding.ObservableArrayList<teldevik.com.tap.orderonline.viewmodels.item.BringChangeItemViewModel> requestChangeModelListViewModelItems = null;

        // 0x1f is the union of all five bits; it is false only when nothing is pending, in which
        // case no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x11 means a presenter change or a full bind. With a null presenter this block is
            // skipped, the listener stays null, and the footer's click handler is cleared below.
            if (((dirtyFlags & 0x11L) != 0) && (requestChangeModel != null)) {
                // read requestChangeModel::onSkip
                OnClickListenerImpl requestChangeModelOnSkipAndroidViewViewOnClickListener1 = mRequestChangeModelOnSkipAndroidViewViewOnClickListener;
                if ((requestChangeModelOnSkipAndroidViewViewOnClickListener1 == null)) {
                    requestChangeModelOnSkipAndroidViewViewOnClickListener1 = new OnClickListenerImpl();
                    mRequestChangeModelOnSkipAndroidViewViewOnClickListener = requestChangeModelOnSkipAndroidViewViewOnClickListener1;
                }
                // setValue returns null for a null presenter, otherwise the cached object itself.
                requestChangeModelOnSkipAndroidViewViewOnClickListener = requestChangeModelOnSkipAndroidViewViewOnClickListener1.setValue(requestChangeModel);
            }


            // 0x17 covers a full bind, the presenter, the list view model or the items. Example: a
            // new presenter sets 0x1, and 0x1 & 0x17 = 0x1, so its listViewModel and items are
            // re-read and slots 2 and 1 re-registered.
            if (((dirtyFlags & 0x17L) != 0)) {

                    if (requestChangeModel != null) {
                        // read requestChangeModel.listViewModel
                        requestChangeModelListViewModel = requestChangeModel.listViewModel;
                    }
                    // Registered even when null, which drops the previous list view model's
                    // observer; it follows the read so the slot tracks the object now in use.
                    updateRegistration(2, requestChangeModelListViewModel);


                    if (requestChangeModelListViewModel != null) {
                        // read requestChangeModel.listViewModel.items
                        requestChangeModelListViewModelItems = requestChangeModelListViewModel.items;
                        // read requestChangeModel.listViewModel.itemView
                        requestChangeModelListViewModelItemView = requestChangeModelListViewModel.getItemView();
                    }
                    // Likewise, slot 1 follows whatever items list the adapter is about to show,
                    // or none.
                    updateRegistration(1, requestChangeModelListViewModelItems);
            }
            // 0x19 covers a full bind, the presenter or the title bit; list-only changes leave the
            // title alone.
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (requestChangeModel != null) {
                        // read requestChangeModel.title
                        requestChangeModelTitle = requestChangeModel.getTitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The linear layout manager depends on no variable, so it is set only on a full bind.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.bringChangeRv, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // The item view and items may both be null when the presenter or its list view model
            // is missing; no adapter, item ids or view holder factory are supplied.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.bringChangeRv, requestChangeModelListViewModelItemView, requestChangeModelListViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.footer.setOnClickListener(requestChangeModelOnSkipAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A missing presenter or title reaches setText as null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, requestChangeModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to, replaced on each qualifying rebind through
         * setValue.
         */
        private teldevik.com.tap.orderonline.presentor.RequestChangePresenter value;
        public OnClickListenerImpl setValue(teldevik.com.tap.orderonline.presentor.RequestChangePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter's onSkip.
            this.value.onSkip(arg0);
        }
    }

    @NonNull
    public static teldevik.com.tap.mydatabinding.BringChangeView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.BringChangeView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout and creates the binding through DataBindingUtil with the given
        // component.
        return android.databinding.DataBindingUtil.<teldevik.com.tap.mydatabinding.BringChangeView>inflate(inflater, R.layout.bring_change, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.BringChangeView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.BringChangeView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root's tag through bind.
        return bind(inflater.inflate(R.layout.bring_change, null, false), bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.BringChangeView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.mydatabinding.BringChangeView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout tag, including an untagged one, is rejected with a
        // RuntimeException.
        if (!"layout/bring_change_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new teldevik.com.tap.mydatabinding.BringChangeView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): requestChangeModel
        flag 1 (0x2L): requestChangeModel.listViewModel.items
        flag 2 (0x4L): requestChangeModel.listViewModel
        flag 3 (0x8L): requestChangeModel.title
        flag 4 (0x10L): null
    flag mapping end*/
}
