/*
 * Builds the activity's dependency components in onCreate, then offers content setup through a
 * base layout whose child_view stub receives the screen's own layout or fragment. onCreate must
 * run before most helpers, since it creates the progress handler, the activity component,
 * preferences and the dialog builder. setContentViewBase inflates activity_base, sets up tabs and
 * toolbar, then the child, then app bar visibility. A small event bus maps names to callbacks: the
 * lifecycle fires "activity:resume" and "activity:stop". onStop destroys the registered retry
 * views, and onDestroy releases the loader, the dialog builder and all event callbacks.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;

import com.uxcam.UXCam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import teldevik.com.tap.MainApp;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.components.ActivityComponent;
import teldevik.com.tap.components.AppComponent;
import teldevik.com.tap.components.ApplicationComponent;
import teldevik.com.tap.components.DaggerActivityComponent;
import teldevik.com.tap.components.DaggerAppComponent;
import teldevik.com.tap.feedback.fragments.ThankYouFeedbackPrompt;
import teldevik.com.tap.modules.ActivityModule;
import teldevik.com.tap.modules.AppModule;
import teldevik.com.tap.modules.FragmentModule;
import teldevik.com.tap.modules.PresenterModule;
import teldevik.com.tap.modules.UserModule;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

/**
 * Base activity should be extended for all activities; it sets up the Dagger component injections
 * and implements basic functions required by all activities such as loaders, dialogs and startActivity.
 */

public class BaseActivity extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * When true and an action bar exists, onResume shows a tinted back arrow; pressing it finishes
     * the activity.
     */
    public boolean showBackNavigation = true;
    public boolean isChildViewEnabled = false;
    /**
     * Read by initTabActivity to show or hide the tab layout, so it must be set before
     * setContentViewBase runs.
     */
    public boolean isTabActivity = false;
    /**
     * Read by initTabFragmentActivity: true hides the whole app bar layout and false shows it.
     */
    public boolean isTabFragmentActivity = false;
    protected TabLayout tableLayout;
    ProgressBarHandler progressBarHandler;
    ApplicationComponent applicationComponent;
    CustomAlertDialogBuilder alertBuilder;
    /**
     * Counts nested showLoader calls; each entry is only a marker, and only the stack size
     * matters.
     */
    private Stack<String> progressbarStack = new Stack<>();
    private Toolbar toolbar;
    private BaseFragment fragment;
    private Stack<BasePresenterFragment> basePresenterFragments = new Stack<>();
    private ViewStub childView;
    SharedPreferenceUtil sharedPreferenceUtil;
    public PermissionCallback permissionCallback;
    /**
     * Retry views registered while the screen is shown; onStop pops and destroys them all.
     */
    private Stack<RetryView> retryViews = new Stack<>();
    /**
     * Maps an event name to its callbacks in registration order; a callback added twice is called
     * twice.
     */
    private HashMap<String, ArrayList<EventListener.EventCallback>> eventsHandler = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first, before super.onCreate and any layout inflation.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        super.onCreate(savedInstanceState);

        UXCam.startWithKey("UXCAM_APP_KEY");
        
        // Locks every subclass to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        progressBarHandler = new ProgressBarHandler(BaseActivity.this);

        // Taken from the MainApp application object; the cast in getApplicationComponent requires
        // the app to run under MainApp.
        applicationComponent = getApplicationComponent();

        // The activity component depends on the application component, so that one must be fetched
        // first.
        component = DaggerActivityComponent.builder().activityModule(new ActivityModule(this)).applicationComponent(applicationComponent).build();

        sharedPreferenceUtil = applicationComponent.util();

        // Injects the fields of this class; fields declared only in subclasses are filled only if
        // the component has a matching inject method for them.
        component.inject(this);

        // A default builder exists from the start, so onDestroy always has one to release even if
        // no confirm dialog was shown.
        alertBuilder = new CustomAlertDialogBuilder(this);
    }

    /**
     * Appends the callback to this event's list and creates the list on first use; the same
     * callback can be registered more than once.
     */
    public void registerEvent(String event, EventListener.EventCallback eventCallback) {
        ArrayList<EventListener.EventCallback> list = new ArrayList<>();
        if (eventsHandler.containsKey(event)) {
            list = eventsHandler.get(event);
        }
        list.add(eventCallback);
        eventsHandler.put(event, list);
    }

    /**
     * Removes one occurrence; an unknown event or callback is ignored. An emptied list stays in
     * the map, so callEvent then returns false.
     */
    public void unRegisterEvent(String event, EventListener.EventCallback eventCallback) {
        if (eventsHandler.containsKey(event)) {
            ArrayList<EventListener.EventCallback> list = eventsHandler.get(event);
            list.remove(eventCallback);
        }
    }

    public void addRetryView(RetryView retryView) {
        this.retryViews.add(retryView);
    }


    /**
     * Builds a fresh yes/no dialog with localized labels and stores it in alertBuilder, so
     * onDestroy releases the most recent one; it shows the dialog and returns it. Each button
     * dismisses the dialog before calling back.
     */
    public CustomAlertDialogBuilder showConfirm(String title, String message, final ConfirmAlertCallback confirmAlertCallback) {
        alertBuilder = new CustomAlertDialogBuilder(this);
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        String positiveText = getString(R.string.action_yes);
        alertBuilder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirmAlertCallback.onPositiveButtonClicked();
                    }
                });
        String negativeText = getString(R.string.action_no);
        alertBuilder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirmAlertCallback.onNegativeButtonClicked();
                    }
                });
        alertBuilder.show();
        return alertBuilder;
    }


    /**
     * Same flow as the yes/no version, but with caller-supplied button labels.
     */
    public CustomAlertDialogBuilder showConfirm(String title, String message, String positiveAction, String negativeAction, final ConfirmAlertCallback confirmAlertCallback) {
        alertBuilder = new CustomAlertDialogBuilder(this);
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        String positiveText = positiveAction;
        alertBuilder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirmAlertCallback.onPositiveButtonClicked();
                    }
                });
        String negativeText = negativeAction;
        alertBuilder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirmAlertCallback.onNegativeButtonClicked();
                    }
                });
        alertBuilder.show();
        return alertBuilder;
    }

    /**
     * Static form for any Context: the builder is not stored in an activity's alertBuilder field,
     * so onDestroy does not release it.
     */
    public static CustomAlertDialogBuilder showConfirm(Context context, String title, String message, final ConfirmAlertCallback confirmAlertCallback) {
        CustomAlertDialogBuilder alertBuilder = new CustomAlertDialogBuilder(context);
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        String positiveText = Utils.getString(context, R.string.action_yes);
        alertBuilder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirmAlertCallback.onPositiveButtonClicked();
                    }
                });
        String negativeText = Utils.getString(context, R.string.action_no);
        alertBuilder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirmAlertCallback.onNegativeButtonClicked();
                    }
                });
        alertBuilder.show();
        return alertBuilder;
    }

    /**
     * Holds one callback at a time; a later call replaces the earlier one.
     */
    public void setPermissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    /**
     * Does nothing below API 21, where the window status bar color cannot be set.
     */
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Utils.getColor(color, this));
        }
    }

    public SharedPreferenceUtil getSharedPreferenceUtil() {
        return sharedPreferenceUtil;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fired on every resume, including the first, and before the back arrow is set up.
        callEvent("activity:resume");
        if (showBackNavigation && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(BindAdapterMethods.getTintDrawable(this, R.drawable.ic_icon_back, R.color.buttonIconColorSelected));
        }
    }

    /**
     * Returns true only if at least one callback ran; a missing key or an emptied list gives
     * false.
     */
    public boolean callEvent(String event) {
        MyLogger.debug(("calling event " + event));
        boolean sentEvent = false;
        if (eventsHandler.containsKey(event)) {
            // A copy, since a callback may register or unregister this event while running.
            ArrayList<EventListener.EventCallback> list = new ArrayList<>(eventsHandler.get(event));
            for (EventListener.EventCallback callback : list) {
                callback.onEvent(event);
                sentEvent = true;
            }
        }
        MyLogger.debug(("calling event " + event + " resulted " + sentEvent));
        return sentEvent;
    }

    public void showLoader() {
        // Only the first of nested calls shows the loader. For example show, show, hide keeps it
        // visible, and a second hide hides it.
        if (progressbarStack.isEmpty() && progressBarHandler != null)
            progressBarHandler.show();

        progressbarStack.push("");
    }

    public void hideLoader() {
        // Extra hides on an empty stack are ignored, so the count never goes below zero.
        if (!progressbarStack.isEmpty()) {
            progressbarStack.pop();
        }

        if (progressbarStack.isEmpty() && progressBarHandler != null)
            progressBarHandler.hide();
    }

    public void startMyActivity(Intent intent) {
        startActivity(intent);
        // Called right after starting, so the new screen slides in from the right and the old one
        // out to the left.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void startMyActivity(Class activity) {
        Intent intent = new Intent(BaseActivity.this, activity);
        startMyActivity(intent);
    }

    public void startMyActivityForResult(Class activity, int code) {
        Intent intent = new Intent(BaseActivity.this, activity);
        startActivityForResult(intent, code);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void startMyActivityForResult(Intent intent, int code) {
        startActivityForResult(intent, code);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Only a BaseActivity context gets the slide animation; other contexts start the intent
     * plainly.
     */
    public static void startMyActivity(Intent intent, Context context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startMyActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    public void initTabActivity() {
        // Needs tab_layout from activity_base, so it must run after that layout is set, as
        // preSetContentView does.
        tableLayout = (TabLayout) findViewById(R.id.tab_layout);

        if (isTabActivity) {
            tableLayout.setVisibility(View.VISIBLE);
        } else {
            tableLayout.setVisibility(View.GONE);
        }
    }

    public void initTabFragmentActivity() {
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        if (isTabFragmentActivity) {
            appBarLayout.setVisibility(View.GONE);

        } else {
            appBarLayout.setVisibility(View.VISIBLE);
        }
    }

    public void disableScrollBehaviour() {
        // The toolbar is set only by setupActionBar, so before content setup this does nothing.
        // Scroll flags of 0 keep the toolbar from scrolling away with the content.
        if (toolbar != null)
            ((AppBarLayout.LayoutParams) toolbar.getLayoutParams()).setScrollFlags(0);
    }

    /**
     * Removes the CoordinatorLayout behavior from frameLayout, if present, and re-lays it out so
     * it no longer reacts to the app bar.
     */
    public void disableFrameLayoutBehaviour() {

        if (findViewById(R.id.frameLayout) != null) {
            View view = findViewById(R.id.frameLayout);
            ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).setBehavior(null);
            view.requestLayout();
        }
    }

    /**
     * Requires an action bar, which exists only once setupActionBar has run.
     */
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void setTitle(int title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * Order matters: base layout, tabs and toolbar first, then the child layout inflated into the
     * child_view stub, then app bar visibility.
     */
    public void setContentViewBase(int layout) {
        preSetContentView();
        childView = inflateViewStubById(R.id.child_view, layout);
        postSetContentView();
    }

    public void preSetContentView() {
        isChildViewEnabled = true;
        // Replaces any earlier content view with activity_base.
        setContentView(R.layout.activity_base);

        initTabActivity();

        setupActionBar();
    }

    public void postSetContentView() {
        initTabFragmentActivity();
    }

    public void setContentViewBase(final BasePresenterFragment fragment) {
        preSetContentView();
        childView = (ViewStub) findViewById(R.id.child_view);
        childView.setLayoutResource(fragment.getLayout());
        // The listener is set before inflate, so bindToStub receives the inflated view during the
        // inflate call.
        childView.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub viewStub, View view) {
                fragment.bindToStub(view);
            }
        });
        childView.inflate();

        postSetContentView();

    }

    /**
     * Returns the stub, not the inflated view. It works once per id: after inflate the stub leaves
     * the view tree, so a second lookup of the same id returns null.
     */
    public ViewStub inflateViewStubById(int id, int layout) {
        ViewStub viewStub = (ViewStub) findViewById(id);
        viewStub.setLayoutResource(layout);
        viewStub.inflate();
        return viewStub;
    }

    ActivityComponent component;


    @Override
    protected void onDestroy() {
        // Cleanup runs after super: the loader is cleared, the dialog builder released, and all
        // event callbacks dropped, so no event reaches this activity after it is destroyed.
        super.onDestroy();

        if (progressBarHandler != null)
            progressBarHandler.clear();

        if (alertBuilder != null) {
            alertBuilder.onDestroy();
            alertBuilder = null;
        }

        eventsHandler.clear();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Returns true with no side effect when logged in. Otherwise it starts a login prompt, hands
     * it the listener and returns false at once, without waiting for the result.
     */
    public boolean checkLoggedIn(LoginPresenter.LoginChangeListener loginPresenter) {
        boolean loggedIn = false;
        SharedPreferenceUtil utils = getSharedPreferenceUtil();
        // Logged in only if the flag is set and both a non-null name and a non-null email are
        // non-empty; otherwise a login prompt opens.
        if (utils.isUserLoggedIn() && utils.getUserFullName() != null && !utils.getUserFullName().contentEquals("") && utils.getUserEmail() != null && !utils.getUserEmail().contentEquals("")) {
            loggedIn = true;
        } else {
            new CustomRestApiHandler(this).promptLogin(loginPresenter);
        }
        return loggedIn;
    }

    public void setupActionBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar from activity_base becomes the action bar, which setTitle and the back arrow
        // in onResume rely on.
        setSupportActionBar(toolbar);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Holds one fragment; a later call replaces it. That fragment receives every activity result.
     */
    public void registerBaseFragment(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }


    public void registerBasePresenterFragment(BasePresenterFragment basePresenterFragment) {
        this.basePresenterFragments.push(basePresenterFragment);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow only finishes this activity; it does not start a parent screen.
                finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    public ApplicationComponent getApplicationComponent() {
        return ((MainApp) getApplication()).getApplicationComponent();
    }

    /**
     * Builds a new AppComponent on each call rather than caching one, with modules bound to this
     * activity.
     */
    public AppComponent getAppComponent() {
        return DaggerAppComponent.builder().presenterModule(new PresenterModule(this))
                .appModule(new AppModule(this))
                .fragmentModule(new FragmentModule(this))
                .userModule(new UserModule()).build();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The stop event fires before the retry views are torn down.
        callEvent("activity:stop");
        if (retryViews != null && !retryViews.isEmpty()) {
            // Empties the stack in last-added-first order and destroys each non-null view; views
            // must register again for the next stop.
            while (!retryViews.isEmpty()) {
                MyLogger.debug("loop ...");
                RetryView view = retryViews.pop();
                if (view != null)
                    view.onDestroy();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after super, and only to the most recently set callback.
        if (permissionCallback != null) {
            permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK and an order_id extra opens the feedback prompt for that
        // order. Code 1 with RESULT_CANCELED, or without the extra, skips it.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.hasExtra("order_id")) {
            String OrderId = data.getStringExtra("order_id");

            ThankYouFeedbackPrompt.start(this, OrderId);
        }
        // Every result, including the order case, is then passed on to the registered base
        // fragment.
        if (fragment != null) {
            fragment.onActivityResultFromBaseActivity(requestCode, resultCode, data);
        }
    }
}
