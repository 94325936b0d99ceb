/*
 * Binds a list row, whose root FrameLayout holds a notification stub, to a MenuViewModel. It
 * observes the model in slot 0 and the model's notification presenter in slot 1, so a change on
 * either sets dirty bits and schedules a rebind. Each rebind looks up the current presenter,
 * re-registers slot 1 to it and passes it with the root layout to
 * BindAdapterMethods.bindStubBinding. It then runs any pending bindings of the stub's inflated
 * layout.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.loyalty.presenter.MenuNotificationPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;

public class MenuNotificationItemView extends ViewDataBinding {
	
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static
	{
		sViewsWithIds = new SparseIntArray();
		// mapBindings finds the view stub through this id and places it at index 1.
		sViewsWithIds.put(R.id.menu_notification, 1);
	}
	private final FrameLayout mboundView0;
	public final ViewStubProxy menuNotification;
	private MenuViewModel mMenuItemModel;
	/**
	 * Bit 1 means the model was replaced or changed as a whole, bit 2 means model field 131 or any
	 * whole-presenter change, and bit 4 means a full refresh from invalidateAll. All three lead to
	 * the same work, because executeBindings tests them through the single mask 7.
	 */
	private long mDirtyFlags;

	public MenuNotificationItemView(DataBindingComponent bindingComponent, View root) {
		// The superclass gets 2 observable slots: 0 for the model and 1 for its notification
		// presenter.
		super(bindingComponent, root, 2);
		mDirtyFlags = -1L;
		Object bindings[] = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		mboundView0 = (FrameLayout)bindings[0];
		mboundView0.setTag(null);
		// Wrapping the stub lets its binding be reached through getBinding once the stub is
		// inflated, and setContainingBinding ties that binding back to this one.
		menuNotification = new ViewStubProxy((ViewStub)bindings[1]);
		menuNotification.setContainingBinding(this);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 4L;
		}
		requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized(this)
		{
			return mDirtyFlags != 0L;
		}
	}

	public boolean setVariable(int variableId, Object variable){
		boolean variableSet = true;
		if(111 == variableId){
			setMenuItemModel((MenuViewModel)variable);
		} else{
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Registers the model in slot 0, marks bit 1 and schedules a rebind; nothing is drawn until
	 * executeBindings runs.
	 */
	public void setMenuItemModel(MenuViewModel MenuItemModel){
		updateRegistration(0, MenuItemModel);
		mMenuItemModel = MenuItemModel;
		synchronized(this)
		{
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(111);
		super.requestRebind();
	}

	public MenuViewModel getMenuItemModel(){
		return mMenuItemModel;
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
		switch(localFieldId){
		case 0:
			return onChangeMenuItemModel((MenuViewModel)object, fieldId);
		case 1:
			return onChangeMenuItemModelNotificationPresenter((MenuNotificationPresenter)object, fieldId);
		}
		return false;
	}

	private boolean onChangeMenuItemModel(MenuViewModel MenuItemModel, int fieldId) {
		if(fieldId == 0){
			synchronized(this)
			{
				mDirtyFlags |= 1L;
			}
			return true;
		} else if(fieldId == 131){
			synchronized(this)
			{
				mDirtyFlags |= 2L;
			}
			return true;
		} else{
			return false;
		}
	}

	/**
	 * Only field id 0, a change reported for the whole presenter, counts; any other field id
	 * returns false and schedules nothing.
	 */
	private boolean onChangeMenuItemModelNotificationPresenter(MenuNotificationPresenter MenuItemModelNotificationPresenter, int fieldId) {
		if(fieldId == 0){
			synchronized(this)
			{
				mDirtyFlags |= 2L;
			}
			return true;
		} else{
			return false;
		}
	}

	protected void executeBindings() {
		long flagsInstance;
		synchronized(this)
		{
			flagsInstance = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		MenuViewModel MenuItemModel = mMenuItemModel;
		MenuNotificationPresenter MenuItemModelNotificationPresenter = null;
		if((7L & flagsInstance)!= 0L){
			if(MenuItemModel != null){
				MenuItemModelNotificationPresenter = MenuItemModel.getNotificationPresenter();
			}
			// Runs on every pass, so slot 1 follows whichever presenter the model returns now; a
			// null model gives a null presenter here.
			updateRegistration(1, MenuItemModelNotificationPresenter);
		}
		if((7L & flagsInstance)!= 0L){
			// The adapter receives the root layout and the presenter, which is null when there is
			// no model.
			BindAdapterMethods.bindStubBinding(mboundView0, MenuItemModelNotificationPresenter);
		}
		// When the stub has no binding yet this step is skipped; once it has one, the nested
		// binding is brought up to date in the same pass.
		if(menuNotification.getBinding() != null){
			executeBindingsOn(menuNotification.getBinding());
		}
	}

	public static MenuNotificationItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot){
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static MenuNotificationItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent){
		return (MenuNotificationItemView)DataBindingUtil.inflate(inflater, R.layout.menu_with_notification_item, root, attachToRoot, bindingComponent);
	}

	public static MenuNotificationItemView inflate(LayoutInflater inflater){
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static MenuNotificationItemView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent){
		return bind(inflater.inflate(R.layout.menu_with_notification_item, null, false), bindingComponent);
	}

	public static MenuNotificationItemView bind(View view){
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static MenuNotificationItemView bind(View view, DataBindingComponent bindingComponent){
		// Any view whose tag does not name this layout is rejected with a RuntimeException.
		if(!"layout/menu_with_notification_item_0".equals(view.getTag())){
			throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
		}
		return new MenuNotificationItemView(bindingComponent, view);
	}
}
