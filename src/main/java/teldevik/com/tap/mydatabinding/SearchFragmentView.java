/*
 * Binds the search_container layout by looking up the toolbar, search view and a ViewStub
 * placeholder, holding one BindingHelper variable, and passing that helper with the root
 * RelativeLayout to BindAdapterMethods.bindStubBinding on each rebind. A dirty-flag word guarded
 * by this object's lock records what changed. Setters and invalidateAll set bits and request a
 * rebind, and executeBindings consumes those bits. Instances come from the static inflate or bind
 * methods, which end in the constructor.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.ViewStubProxy;
import android.view.View;

import teldevik.com.tap.R;

public class SearchFragmentView extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings
        // is asked for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.search_child_view, 3);
    }
    public final teldevik.com.tap.commons.Views.CustomFontSearchView searchView;
    public final ViewStubProxy searchChildView;
    public final teldevik.com.tap.commons.Views.CustomToolbar toolbar;
    private final android.widget.RelativeLayout rootLayout;
    private teldevik.com.tap.commons.BindingHelper mBindingHelper;

    public SearchFragmentView(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The stub is wrapped so its nested binding can exist once the stub inflates, and
        // setContainingBinding links that nested binding back to this one.
        this.searchChildView = new ViewStubProxy((android.view.ViewStub) bindings[3]);
        this.searchChildView.setContainingBinding(this);
        this.searchView = (teldevik.com.tap.commons.Views.CustomFontSearchView) bindings[2];
        this.toolbar = (teldevik.com.tap.commons.Views.CustomToolbar) bindings[1];
        setRootTag(root);
        // Runs after every view field is assigned, so the first rebind finds all views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones starting value with bit 0x2
                // alone, which executeBindings handles the same way as a helper change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, so pending work in the stub's nested
            // binding is not reported here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 15 :
                setBindingHelper((teldevik.com.tap.commons.BindingHelper) variable);
                return true;
            default:
                // Any id other than 15 is refused, which tells the caller the variable does not
                // belong to this layout.
                variableSet = false;
        }
            return variableSet;
    }

    public void setBindingHelper(teldevik.com.tap.commons.BindingHelper bindingHelper) {
        // The field is stored before the flag is raised, so a rebind that sees bit 0x1 also sees
        // the new helper.
        this.mBindingHelper = bindingHelper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public teldevik.com.tap.commons.BindingHelper getBindingHelper() {
        return mBindingHelper;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running while bindings
            // execute raises fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        teldevik.com.tap.commons.BindingHelper bindingHelper = mBindingHelper;
        // Mask 0x3 covers a helper change and a full invalidation. For example, after construction
        // and setBindingHelper the flags are 0x2 | 0x1 = 0x3, so bindStubBinding runs once with
        // the current helper, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {

                teldevik.com.tap.commons.util.BindAdapterMethods.bindStubBinding(this.rootLayout, bindingHelper);
        }
        // The nested binding is null until the stub has been inflated. Once it exists, its pending
        // bindings run here so both layouts refresh together.
        if (this.searchChildView.getBinding() != null) {
            executeBindingsOn(searchChildView.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindingHelper
        flag 1 (0x2L): null
    flag mapping end*/

    public static SearchFragmentView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SearchFragmentView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SearchFragmentView>inflate(inflater, teldevik.com.tap.R.layout.search_container, root, attachToRoot, bindingComponent);
    }
    public static SearchFragmentView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SearchFragmentView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(teldevik.com.tap.R.layout.search_container, null, false), bindingComponent);
    }
    public static SearchFragmentView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SearchFragmentView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, so a view from another layout cannot
        // be bound by mistake.
        if (!"layout/search_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchFragmentView(bindingComponent, view);
    }

}
