/*
 * An AlertDialog whose back-button press does nothing, so the back key cannot close it. The
 * constructors only pass their arguments through to AlertDialog.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class AlertHandler extends AlertDialog {
    protected AlertHandler(Context context) {
        super(context);
    }

    protected AlertHandler(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AlertHandler(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onBackPressed() {
    }
}
