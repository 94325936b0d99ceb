/*
 * Full-screen blocking loader laid over a view hierarchy. init builds a RelativeLayout that
 * centres a large indeterminate progress bar tinted with the primary colour, adds it to the given
 * root view, and leaves it hidden. show and hide change its visibility only when isShowing
 * differs, so repeated calls do nothing. When the context is a BaseActivity that is not finishing,
 * they also switch the status bar colour.
 */
package teldevik.com.tap.commons;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.io.IOException;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.Utils;

import pl.droidsonroids.gif.GifDrawable;

public class ProgressBarHandler {
    private Context mContext;
    private ProgressBar mProgressBar;
    RelativeLayout rl;
    /**
     * Starts true so that the hide() at the end of init actually runs; if it started false, that
     * hide would be skipped and the overlay would stay visible.
     */
    public boolean isShowing = true;


    public ProgressBarHandler(Context context) {
        mContext = context;
        // The context must be an Activity; any other context makes this cast throw.
        ViewGroup layout = (ViewGroup) ((Activity) context).findViewById(android.R.id.content).getRootView();
        init(layout);

    }

    public ProgressBarHandler(Context context, View view) {
        mContext = context;
        ViewGroup layout = (ViewGroup)view.getRootView();
        init(layout);

    }

    public ProgressBarHandler(ViewGroup layout, Context context) {
        mContext = context;
        init(layout);
    }

    public void init(ViewGroup layout) {
        mProgressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleLarge);

        mProgressBar.setIndeterminate(true);
        try {
            new GifDrawable(mContext.getResources(), R.drawable.loader);
        } catch(IOException e){
            e.printStackTrace();
        }
        mProgressBar.getIndeterminateDrawable().setColorFilter(mContext.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
       rl = new RelativeLayout(mContext);
        rl.setBackgroundColor(Utils.getColor(R.color.loader_background, mContext));
        rl.setGravity(Gravity.CENTER);
        rl.addView(mProgressBar);
        // Consuming every touch keeps the views underneath from reacting while the overlay is
        // visible.
        rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        layout.addView(rl, params);
        hide();
    }

    public void show() {
        if(!isShowing) {
            isShowing = true;
            if (mContext != null && mContext instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) mContext;
                if (!baseActivity.isFinishing())
                    baseActivity.setStatusBarColor(android.R.color.black);
            }
            rl.setVisibility(View.VISIBLE);
        }


    }

    public void hide() {
        if(isShowing) {
            isShowing = false;
            if (mContext != null && mContext instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) mContext;
                if (!baseActivity.isFinishing())
                    baseActivity.setStatusBarColor(R.color.colorPrimaryDark);
            }
            rl.setVisibility(View.GONE);

        }

    }
    /**
     * Marks the handler as not showing and drops the progress bar reference, but leaves the
     * overlay's visibility as it was.
     */
    public void clear(){
        isShowing =false;
        mProgressBar = null;
    }
}
