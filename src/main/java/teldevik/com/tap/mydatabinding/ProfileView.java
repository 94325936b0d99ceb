/*
 * Binds activity_profile to a ProfilePresenter, a Context and an item-click listener. Setters
 * record a dirty bit and request a rebind; the presenter is also observed in slot 0, so its change
 * events reach onFieldChange and mark bits too. executeBindings then reads the user's name, email
 * and mobile from the presenter's userVerifiedModel when the presenter bits are set. It forwards
 * each changed variable to the content_profile include and finally runs the include's own
 * bindings. The include's pending state also counts in hasPendingBindings.
 */
package teldevik.com.tap.mydatabinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.databinding.ContentProfileBinding;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.ProfilePresenter;

/**
 * Binding for activity_profile: the logged-in user's name, email and mobile above the
 * content_profile include, which gets the same three variables. Dirty bits: 0x1 presenter, 0x2
 * context, 0x4 item click listener, 0x8 the presenter's userVerifiedModel, 0x10 full rebind.
 */
public class ProfileView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The scroll view at slot 4 holds the content_profile include, bound at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(4,
                new String[]{"content_profile"},
                new int[]{5},
                new int[]{R.layout.content_profile});
        // Views are found by tag only; no views are mapped by id alone.
        sViewsWithIds = null;
    }

    // views
    public final ContentProfileBinding contentProfile;
    /**
     * The root layout and the scroll view are held only so their tags can be cleared.
     */
    private final LinearLayout mboundView0;
    private final NestedScrollView mboundView4;
    public final CustomFontTextView userEmail;
    public final CustomFontTextView userMobile;
    public final CustomFontTextView userName;
    // variables
    private ProfilePresenter mProfileModel;
    private Context mContextModel;
    /**
     * A raw type, so a listener for any item type is accepted and passed on.
     */
    private ListViewModel.OnItemClickListener mItemClickListener;

    /**
     * Starts all ones so every section runs before invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ProfileView(DataBindingComponent bindingComponent, View root) {
        // One observable slot: 0 for the presenter.
        super(bindingComponent, root, 1);
        // Six slots: 0 is the root, 1 to 3 are the name, email and mobile texts, 4 is the scroll
        // view and 5 is the include.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentProfile = (ContentProfileBinding) bindings[5];
        // Makes the include a child binding of this one.
        setContainedBinding(this.contentProfile);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (NestedScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.userEmail = (CustomFontTextView) bindings[2];
        this.userEmail.setTag(null);
        this.userMobile = (CustomFontTextView) bindings[3];
        this.userMobile.setTag(null);
        this.userName = (CustomFontTextView) bindings[1];
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit, which every section test in executeBindings includes,
            // so the next pass sets all texts and all include variables.
            mDirtyFlags = 0x10L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
        contentProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too.
        if (contentProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The ids are those ProfilePresenter.bindData sets: 42 context, 91 listener, 172 presenter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (172 == variableId) {
            setProfileModel((ProfilePresenter) variable);
        } else if (42 == variableId) {
            setContextModel((Context) variable);
        } else if (91 == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProfileModel(ProfilePresenter ProfileModel) {
        // Moving slot 0 to the new presenter drops the listener on the old one, so only the
        // current presenter's changes mark this binding dirty.
        updateRegistration(0, ProfileModel);
        this.mProfileModel = ProfileModel;
        synchronized (this) {
            // 0x1 makes the next pass reread the user texts and hand the presenter to the include.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the profileModel property changed.
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    public ProfilePresenter getProfileModel() {
        return mProfileModel;
    }

    public void setContextModel(Context ContextModel) {
        this.mContextModel = ContextModel;
        synchronized (this) {
            // The context is only forwarded to the include (0x12); the header texts do not use it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public Context getContextModel() {
        return mContextModel;
    }

    public void setItemClickListener(ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            // Likewise, the listener is only forwarded to the include (0x14).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; other slot ids never mark anything.
        switch (localFieldId) {
            case 0:
                return onChangeProfileModel((ProfilePresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Field 241 (userVerifiedModel, set on login) refreshes only the user texts (0x8).
     */
    private boolean onChangeProfileModel(ProfilePresenter ProfileModel, int fieldId) {
        // Field id 0 means every property may have changed, so the whole presenter bit is set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 241) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other presenter fields do not affect this layout and are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies are taken after the flags are cleared, so a setter running during the pass marks
        // a new bit for the next pass.
        ProfilePresenter profileModel = mProfileModel;
        Context contextModel = mContextModel;
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        UserVerifiedModel profileModelUserVerifiedModel = null;
        java.lang.String profileModelUserVerifiedModelUserFullName = null;
        java.lang.String profileModelUserVerifiedModelUserEmail = null;
        java.lang.String profileModelUserVerifiedModelUserMobile = null;

        // 0x19 is the presenter, its userVerifiedModel and a full rebind.
        if ((dirtyFlags & 0x19L) != 0) {
            // A null presenter leaves the user model null, so the texts are cleared as well.
            if (profileModel != null) {
                // read profileModel.userVerifiedModel
                profileModelUserVerifiedModel = profileModel.getUserVerifiedModel();
            }
            // A null user (nobody logged in yet) leaves the three texts empty.
            if (profileModelUserVerifiedModel != null) {
                // read profileModel.userVerifiedModel.userFullName
                profileModelUserVerifiedModelUserFullName = profileModelUserVerifiedModel.getUserFullName();
                // read profileModel.userVerifiedModel.userEmail
                profileModelUserVerifiedModelUserEmail = profileModelUserVerifiedModel.getUserEmail();
                // read profileModel.userVerifiedModel.userMobile
                profileModelUserVerifiedModelUserMobile = profileModelUserVerifiedModel.getUserMobile();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.contentProfile.setProfileModel(profileModel);
        }
        // Example: after only setContextModel, dirtyFlags is 0x2, so only this block passes and
        // the texts are left as they are.
        if ((dirtyFlags & 0x12L) != 0) {
            this.contentProfile.setContextModel(contextModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.contentProfile.setItemClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.userEmail, profileModelUserVerifiedModelUserEmail);
            TextViewBindingAdapter.setText(this.userMobile, profileModelUserVerifiedModelUserMobile);
            TextViewBindingAdapter.setText(this.userName, profileModelUserVerifiedModelUserFullName);
        }
        // The include runs last, so it binds the variables passed to it in this pass.
        executeBindingsOn(contentProfile);
    }

    public static ProfileView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The root-taking overloads go through DataBindingUtil; the others inflate a detached view
        // and check its tag in bind.
        return (ProfileView) DataBindingUtil.<ProfileView>inflate(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
    }

    public static ProfileView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_profile, null, false), bindingComponent);
    }

    public static ProfileView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileView bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_profile.
        if (!"layout/activity_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): profileModel
        flag 1 (0x2L): contextModel
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): profileModel.userVerifiedModel
        flag 4 (0x10L): null
    flag mapping end*/
}
