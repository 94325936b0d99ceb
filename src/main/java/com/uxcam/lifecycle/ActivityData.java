/*
 * Per-activity hook that forwards lifecycle and touch events into the UXCam session machinery. The
 * constructor installs UncaughtExceptionHandlerUXC around the previous default handler. onStart
 * initialises AppInfo, starts SessionManager services, records password-type text fields and sets
 * the current activity. The static activityCount rises in onStart and falls in onStop, so each
 * onStart needs a matching onStop. When the count reaches zero, a background thread waits two
 * seconds and then stops the services if the count is still zero.
 */
package com.uxcam.lifecycle;

import android.app.Activity;
import android.text.InputType;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uxcam.UXCam;
import com.uxcam.SessionTimer;
import com.uxcam.SessionManager;
import com.uxcam.core.Config;
import com.uxcam.core.ScreenSession;
import com.uxcam.crash.UncaughtExceptionHandlerUXC;
import com.uxcam.util.AppInfo;
import com.uxcam.util.Logger;
import com.uxcam.util.RecordPermissionDialog;
import com.uxcam.video.screen.ScreenRecorder;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class ActivityData {

	/**
	 * Set in the constructor and cleared by onPause; once it is null, onStart skips its session
	 * setup.
	 */
	Activity activity;
	/**
	 * Shared by all instances and counts started activities minus stopped ones.
	 */
	public static int activityCount = 0;
	private static final String TAG = ActivityData.class.getSimpleName();

	/**
	 * Both detectors are built lazily in onTouch once GestureTracker has a touch listener.
	 */
	private GestureDetector gestureDetector;
	private ScaleGestureDetector scaleDetector;

	public ActivityData(Activity activity) {
		this.activity = activity;

        // The current handler is captured first so the new handler can wrap it.
        Thread.UncaughtExceptionHandler  defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Every activity builds its own ActivityData, and this check stops the handler from being
        // wrapped again each time.
        if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof UncaughtExceptionHandlerUXC))
            Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerUXC(defaultUncaughtExceptionHandler));

	}

    // collects text fields with a password input type from the whole view tree
    private void collectPasswordFields(ViewGroup vg) {
        // Walks the tree depth-first; ViewGroups are recursed into and are never checked
        // themselves.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            if (child instanceof ViewGroup) {
                collectPasswordFields((ViewGroup) child);
            } else if (child !=null && child instanceof TextView) {
                TextView textView = (TextView)child;
                int inputType = textView.getInputType();
                // Class and variation are compared under their masks, so added flags do not
                // prevent a password field from being collected.
                int inputClass = inputType & InputType.TYPE_MASK_CLASS;
                int variation = inputType & InputType.TYPE_MASK_VARIATION;
                // For example, TYPE_CLASS_TEXT|TYPE_TEXT_VARIATION_PASSWORD is 0x81, which gives
                // class 0x1 and variation 0x80 and so matches; a numeric PIN field of 0x12 gives
                // class 0x2 and variation 0x10.
                if( inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                        (inputClass == InputType.TYPE_CLASS_TEXT &&
                                (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                                        variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
                                        variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)) ||
                        (inputClass == InputType.TYPE_CLASS_NUMBER &&
                                variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD) ) {
                    // The view is held weakly, so the list does not stop it from being garbage
                    // collected.
                    ScreenRecorder.passwordViews.add(new WeakReference<>(textView));
                }
            }
        }
    }

	public final void onTouch(MotionEvent event) {


        // The event that triggers lazy creation is still fed to the new detector, so the first
        // touch is not lost.
        if (gestureDetector != null) {
			gestureDetector.onTouchEvent(event);
		} else if (com.uxcam.gesture.GestureTracker.getInstance()
				.getTouchListener() != null) {
			gestureDetector = new GestureDetector(AppInfo.getContext(),
					com.uxcam.gesture.GestureTracker.getInstance()
							.getTouchListener());

			gestureDetector
					.setOnDoubleTapListener(com.uxcam.gesture.GestureTracker
							.getInstance().getTouchListener());

			gestureDetector.onTouchEvent(event);
		}

		if (scaleDetector != null) {
			// Only the scale path is guarded; a failure there is logged and does not reach the
			// activity.
			try {
				scaleDetector.onTouchEvent(event);
			} catch (Exception e) {
				Logger.appendException(
						"UXCamActivityData -> dispatchTouchEvent", e);
			}
		} else if (com.uxcam.gesture.GestureTracker.getInstance()
				.getTouchListener() != null) {
			scaleDetector = new ScaleGestureDetector(AppInfo.getContext(),
					com.uxcam.gesture.GestureTracker.getInstance()
							.getTouchListener());
			scaleDetector.onTouchEvent(event);
		}

	}

	public final void onStart() {
        // This runs before any AppInfo.getContext call below.
        AppInfo.init();
		// Setup errors are swallowed here, so activityCount is still incremented even when setup
		// fails.
		try {
			if (activity!=null) {
				SessionManager.getInstance().startServices(AppInfo.getContext());
                // The scan starts at the root view, so it covers the whole window hierarchy and
                // not only the content view.
                collectPasswordFields((ViewGroup) activity.findViewById(android.R.id.content).getRootView());
                SessionManager.getInstance();
				SessionManager.setCurrentActivity(activity);
			}
		} catch (Exception e) {
		}

		activityCount++;
		new StringBuilder("ctest onstart called for activity ").append(getClass().getName());
	}

	public final void onStop() {
        // onPause runs first, which records the screen duration and clears activity.
        onPause();
        // A zero count here means onStop came without a matching onStart; the data is stopped and
        // uploaded, and the decrement below still runs.
        if (activityCount == 0) {
            Log.i("UXCam", "UXCam 2.5.8 : Error in integration, see integration docs for instruction.");
            Logger.append("UXCamActivityData -> onStopTaskForLollipop", "activity count is 0. Integration error");
            UXCam.stopApplicationAndUploadData();
        }

		activityCount--;
		new StringBuilder("ctest onstop called for activity ").append(getClass().getName());
		if(activityCount==0) {

			// The dialog is dismissed when the last started activity stops.
			RecordPermissionDialog recPermDialog = SessionManager.getInstance().getRecordPermissionDialog();
			if(recPermDialog!=null)
		        recPermDialog.dismiss();


            // stop only if no other activity has started within the delay
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    try {
                        // The sleep runs on its own thread so the UI thread is not blocked; an
                        // interruption skips the stop.
                        Thread.sleep(2000);
                        if (activityCount == 0) {
                            Logger.append(TAG, "ACtivity count is 0");
                            stopServices();
                        }
                    } catch (InterruptedException e){
                        Logger.appendException(TAG, e);
                    }
                }
            };
            new Thread(task).start();
        }
	}

    /**
     * Config.servicesRunning is cleared before SessionManager is asked to stop; any failure is
     * logged.
     */
    private static void stopServices(){
        try {
            Config.servicesRunning = false;
            SessionManager.getInstance().stopServices(AppInfo.getContext());

            Logger.append(TAG, "Stopping all uxcam services");
        } catch (Exception e) {
            Logger.appendException(TAG, e);
        }
    }

    /**
     * Does what the end of onStop does, but immediately, without the delay or the count check.
     */
    public static void onBackground(){
        RecordPermissionDialog recPermDialog = SessionManager.getInstance().getRecordPermissionDialog();
        if(recPermDialog!=null)
            recPermDialog.dismiss();
        stopServices();
    }

	public final void onPause() {
		activity = null;
        // The screen session comes from GestureTracker's touch handler, so a duration is only set
        // when a listener exists.
        if (com.uxcam.gesture.GestureTracker.getInstance()
                .getTouchListener() != null) {
            ScreenSession screenSession = com.uxcam.gesture.GestureTracker
                    .getInstance().getTouchHandler().getScreenSession();
            long elapsedTime;
            Calendar cal = Calendar.getInstance();
            // The screen's start is subtracted from the session's elapsed time: a session 12000
            // in, with a screen started at 5000, records 7000.
            elapsedTime = AppInfo.getElapsedTime(SessionTimer.getInstance().getStartTime(), cal)
                    - screenSession.getStartTime();
            screenSession.setDuration(elapsedTime);
        }

	}

}
