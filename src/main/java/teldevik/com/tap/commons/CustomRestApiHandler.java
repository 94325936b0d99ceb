/*
 * Holds one activity and, once constructed, the login sheet and LoginPresenter injected from that
 * activity's component. handleCustomException chooses between opening the login flow and showing
 * the server error as a toast. promptLogin is also public for callers that need a login directly.
 * ClassObjectWrapper is a separate Parcelable holder for a Class.
 */
package teldevik.com.tap.commons;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.BottomSheetDialogFragment;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

/**
 * Handles what a REST reply asks of the user: a login when the session has no user, otherwise the
 * server's error message. The login sheet and presenter are the activity-scoped pair from the
 * AppComponent.
 */
public class CustomRestApiHandler {

    BaseActivity activity;

    @Inject
    @Named("login_bottom_sheet")
    BottomSheetDialogFragment loginFragment;

    @Inject
    LoginPresenter loginPresenter;

    public CustomRestApiHandler(BaseActivity activity) {
        this.activity = activity;
        // Injection runs in the constructor, so loginFragment and loginPresenter are set before
        // any method here is called.
        activity.getAppComponent().inject(this);
    }

    /**
     * Opens the login sheet; the listener hears the login or the close. The presenter is reset
     * first so a reopened sheet does not keep earlier input.
     */
    public void promptLogin(LoginPresenter.LoginChangeListener loginChangeListener) {
        loginPresenter.setLoginChangeListener(loginChangeListener);
        loginPresenter.reset();
        // The sheet is shown on this handler's activity after the listener is set and the
        // presenter is reset, in that order.
        loginPresenter.show(loginFragment, activity);
    }

    /**
     * 401 means the request needs a logged-in user, so the login sheet opens. Any other error with
     * a message from the server shows that message.
     */
    public void handleCustomException(CustomException exception, int status) {
        if (status == 401) {
            // No listener is passed, so nothing here learns whether the user logs in.
            promptLogin(null);
        } else if (exception != null && exception.getError() != null && exception.getError().error != null
                && exception.getError().error.getMessage() != null) {
            // Reached only when status is not 401 and every link from exception to message is
            // non-null; otherwise nothing is shown.
            Utils.toast(activity, exception.getError().error.getMessage());
        }
    }

    /**
     * Carries an activity class through an intent extra (e.g. "parent_activity"), so the screen
     * that receives it knows where to go next.
     */
    public static class ClassObjectWrapper implements Parcelable {

        private Class vclass;

        public ClassObjectWrapper(Class vclass) {
            this.vclass = vclass;
        }

        protected ClassObjectWrapper(Parcel in) {
            // Read back as a Serializable and cast; the class must exist in the process that reads
            // the parcel.
            this.vclass = (Class) in.readSerializable();
        }

        public Class getVclass() {
            return vclass;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(this.vclass);
        }

        /**
         * Parcelable requires this static CREATOR to rebuild the wrapper from a parcel.
         */
        public static final Parcelable.Creator<ClassObjectWrapper> CREATOR = new Parcelable.Creator<ClassObjectWrapper>() {
            @Override
            public ClassObjectWrapper createFromParcel(Parcel source) {
                return new ClassObjectWrapper(source);
            }

            @Override
            public ClassObjectWrapper[] newArray(int size) {
                return new ClassObjectWrapper[size];
            }
        };
    }
}
