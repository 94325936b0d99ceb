/*
 * Overlays a blurred snapshot of an activity's window on its content, then removes the overlay
 * when the activity resumes. init adds a full-size RelativeLayout holding an ImageView to the root
 * view, then asks Blurry to capture that root asynchronously into the image view. If that throws,
 * it logs the error rather than failing. For a BaseActivity host, it subscribes to the
 * activity:resume event so that onDestroy detaches the overlay.
 */
package teldevik.com.tap.commons;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.wasabeef.blurry.Blurry;

import teldevik.com.tap.CustomException;

public class BlurView {
    ImageView imageView;
    ViewGroup layout;
    EventListener listener;
    RelativeLayout rl;

    public BlurView(Activity activity){
        init(activity);
    }

    public void init(Activity activity){
        layout = (ViewGroup)activity.findViewById(android.R.id.content).getRootView();
        RelativeLayout.LayoutParams fullLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        rl = new RelativeLayout(activity);
        imageView = new ImageView(activity);
        ViewGroup.LayoutParams fullLayoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        rl.addView(imageView, fullLayoutParams1);
        layout.addView(rl, fullLayoutParams);

        try {
            Blurry.with(activity)
                    .async()
                    .animate(200)
                    .capture(layout)
                    .into(imageView);
        }catch (Exception e){
            MyLogger.error("blur view not created "+e.toString());
        }

        if(activity instanceof BaseActivity){
            BaseActivity baseActivity = (BaseActivity) activity;
            listener = EventListener.getInstance(baseActivity);
            try {
                // The callback catches any exception from onDestroy, so a failed removal does not
                // propagate into the event dispatch.
                listener.on("activity:resume", new EventListener.EventCallback() {
                    @Override
                    public void onEvent(String event) {
                        try {
                            onDestroy();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empties the overlay, then detaches it from the root view found in init.
     */
    public void onDestroy(){
        rl.removeAllViews();
        layout.removeView(rl);
    }
}
