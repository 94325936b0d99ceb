/*
 * Asks the user for recording consent and reports the outcome through RecordConsentListener. A
 * stored "ask_dialog_pref" value decides without a dialog; otherwise a non-cancelable alert waits
 * for Yes or No.
 */
package com.uxcam.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.uxcam.core.Config;

public class RecordPermissionDialog {

  protected static final String TAG = RecordPermissionDialog.class.getSimpleName();
  private Context context;
  RecordConsentListener callback;
  Dialog dialog;
  int pendingChoice = -1;
  boolean userAnswered = false;

  public RecordPermissionDialog(Context context, RecordConsentListener callback) {
    this.context = context;
    this.callback = callback;
  }

  public final void show() {

    int remember = new SessionCounter(context).getInt("ask_dialog_pref");
    // A positive stored value means allow and a negative one means deny; 0, which is also the
    // default when the key is absent, shows the dialog.
    if (remember > 0) {
      callback.onAllow();
    } else if (remember < 0) {
      callback.onDeny();
    } else {

      CharSequence[] checkboxData =
          new CharSequence[]{"Always ask before recording", "Don't ask again, Always Record"};

      final AlertDialog.Builder builder = new AlertDialog.Builder(context);
      String title = Config.dialogTitle;
      // Only the default title gets the extra message; a custom Config.dialogTitle is shown alone.
      if (title == null || title.isEmpty()) {
        // default dialog message
        title = AppInfo.getAppName(context) + " would like to record your camera video?";
        builder.setMessage("would you like to give access?");
      }

      builder.setTitle(title).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          userAnswered = true;

          callback.onAllow();
        }
      }).setNegativeButton("No", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          userAnswered = true;

          callback.onDeny();
        }
      });
      dialog = builder.create();
      dialog.setCanceledOnTouchOutside(false);
      // Back and outside taps cannot close it, so it ends through Yes, No, or dismiss.
      dialog.setCancelable(false);
      dialog.show();
    }
  }

  /**
   * Does nothing when no dialog was created, as in the stored-preference branches; exceptions from
   * dismissing are ignored.
   */
  public final void dismiss() {
    if (dialog != null) {
      try {
        dialog.dismiss();
      } catch (Exception e) {
      }
    }
  }


}
