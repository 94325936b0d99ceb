/*
 * Turns a CustomFontButton into a single-choice list field. Each tap rebuilds the dialog from the
 * handler's current list, title and selected index, then shows it. Tapping an item only records
 * its index. Confirming hands that index and its model to the handler and copies the item's text
 * onto the button, while cancel just closes the dialog.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.view.View;

import java.util.List;

import teldevik.com.tap.commons.MyLogger;

public class CustomListPicker {
    public Context context;
    CustomFontButton button;
    CustomListPickerHandler handler;
    AlertDialog dialog;
    private CustomAlertDialogBuilder builder;

    public CustomListPicker(CustomFontButton b, Context context, CustomListPickerHandler handler) {
        this.context = context;
        button = b;
        this.handler = handler;

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                init();
                show();
            }
        });
    }


    /**
     * Reset by init() to getSelectedItem(): if the user confirms without tapping an item, the
     * currently checked item is used.
     */
    int lastSelected = 0;

    public void init() {
        // A new builder and dialog are made on every tap, so changes to the handler's list appear
        // the next time the dialog opens.
        builder = new CustomAlertDialogBuilder(context);
        final List<CustomListPickerModel> list = handler.getList();
        lastSelected = handler.getSelectedItem();
        builder.setTitle(handler.getTitle())
                .setSingleChoiceItems(getData(list), handler.getSelectedItem(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyLogger.debug("clicked " + which);
                        lastSelected = which;
                    }
                })

                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // The dialog is dismissed before the handler runs, and the button text is
                        // taken from the same model the handler received.
                        handler.onSelection(lastSelected, list.get(lastSelected));
                        button.setText(list.get(lastSelected).getDisplayString(context).toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(true);
        dialog = builder.create();

    }

    public void show() {
        // Sizes are computed first but applied only to lists longer than five items; for example,
        // on a 1080 by 1920 pixel screen the window becomes 972 by 960.
        int widthPercent = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        int heightPercent = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5);
        dialog.show();
        if (handler != null && handler.getList() != null && handler.getList().size() > 5) {
            // Applied after show so it overrides the size the dialog takes when shown.
            dialog.getWindow().setLayout(widthPercent, heightPercent);
        }
    }

    public SpannableString[] getData(List<CustomListPickerModel> list) {
        SpannableString[] d = new SpannableString[list.size()];
        int i = 0;
        for (CustomListPickerModel l : list) {
            d[i++] = l.getDisplayString(context);
        }
        return d;
    }

    public interface CustomListPickerHandler {
        List<CustomListPickerModel> getList();

        int getSelectedItem();

        void onSelection(int selectedItem, CustomListPickerModel model);

        String getTitle();
    }

}
