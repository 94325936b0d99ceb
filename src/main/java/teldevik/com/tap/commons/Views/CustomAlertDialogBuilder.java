/*
 * Builder whose create() records the dialog it builds and applies an optional outside-touch
 * setting, so that onDestroy can dismiss whatever is still showing. setDefaultView and
 * setDefaultViewMessage together give a padded message view whose text is parsed as HTML.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

import teldevik.com.tap.commons.util.Utils;

/**
 * AlertDialog builder that keeps the last dialog it created, so its owner can dismiss it in
 * onDestroy, and that offers a default message view showing HTML text.
 */
public class CustomAlertDialogBuilder extends AlertDialog.Builder {

    private AlertDialog dialog;
    /**
     * Applied to the dialog in create(); null keeps the theme's default.
     */
    private Boolean canceledOnTouchOutside = null;
    private CustomFontTextView defaultMessageView;

    public CustomAlertDialogBuilder(Context context) {
        super(context);
    }

    public CustomAlertDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        // The setting is only stored here and is applied when create() runs.
        canceledOnTouchOutside = cancel;
        return this;
    }

    /**
     * Uses a padded text view as the dialog's content; its text is set by setDefaultViewMessage.
     */
    public CustomAlertDialogBuilder setDefaultView() {
        defaultMessageView = new CustomFontTextView(getContext());
        // The padding is 24 dp on the sides, 16 dp on top and none at the bottom, converted to
        // pixels.
        int padding = Utils.dpToPx(24);
        defaultMessageView.setPadding(padding, Utils.dpToPx(16), padding, 0);
        setView(defaultMessageView);
        return this;
    }

    /**
     * Needs setDefaultView first.
     */
    public CustomAlertDialogBuilder setDefaultViewMessage(String html) {
        defaultMessageView.setText(Utils.getHtml(html));
        return this;
    }

    public CustomAlertDialogBuilder setCustomView(View view) {
        setView(view);
        return this;
    }

    /**
     * show() goes through here too, so the dialog kept is the one on screen.
     */
    @Override
    public AlertDialog create() {
        // Each call replaces the kept dialog, so onDestroy dismisses only the latest one.
        dialog = super.create();
        if (canceledOnTouchOutside != null) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        return dialog;
    }

    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The reference is cleared even when nothing was showing, so the builder holds no dialog
        // after this.
        dialog = null;
    }
}
