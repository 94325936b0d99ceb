/*
 * Drives the action buttons of an event's bottom sheet, and each button's view tag picks the
 * action. The actions open a terms, gallery or FAQ screen with the event attached, dial the
 * event's phone after a confirmation dialog, or open an external link looked up by the tag. Each
 * action logs an analytics event through CleverTap before or as it runs. Two binding adapters use
 * the same tag strings to hide buttons whose content is blank or absent, so the layout tags,
 * onClicked and the adapters must all agree.
 */
package teldevik.com.tap.events.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseHandler;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.events.activities.EventsGalleryActivity;
import teldevik.com.tap.events.activities.FAQEventsActivity;
import teldevik.com.tap.events.activities.TermsAndConditions;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.orderonline.CleverTap;

public class BottomSheetHandler extends BaseHandler {
    public EventsModelPresenter model;
    public final static String TAG = "BottomSheetHandler";
    /**
     * Rebuilt on every click from the clicked view's context and then filled in by showConfirm.
     * showConfirm relies on onClicked having set it first; otherwise the field is still null.
     */
    AlertDialog.Builder alertBuilder;

    public BottomSheetHandler(EventsModelPresenter model) {
        this.model = model;
    }

    public void onClicked(final View view) {
        // The builder must exist before the "call" case reaches showConfirm, which reads this
        // field instead of creating its own.
        alertBuilder = new AlertDialog.Builder(view.getContext());
        final Context context = view.getContext();
        MyLogger.d(TAG, "bottom sheet " + view.getTag());

        // Every clickable view must carry a tag: calling toString on a null tag throws a
        // NullPointerException before any action runs.
        switch (view.getTag().toString()) {
            case "tnc":
                new CleverTap(view.getContext()).logEventModule("Terms and Conditions of an event", model.getId(), model.getName(), null, null, null, null);
                showActivity(context, TermsAndConditions.class);
                break;
            case "gallery":
                new CleverTap(view.getContext()).logEventModule("Gallery of an event", model.getId(), model.getName(), null, null, null, null);
                showActivity(context, EventsGalleryActivity.class);
                break;
            case "call":
                showConfirm(context, "Call Event Authorities", "Do you want to place a call?",
                        new ConfirmAlertCallback() {
                            @Override
                            public void onPositiveButtonClicked() {
                                // Logged only inside the positive callback, so a cancelled call is
                                // never recorded.
                                new CleverTap(view.getContext()).logEventModule("Call Authorities of an event", model.getId(), model.getName(), null, null, null, null);
                                callEventManager(context, model.getPhone());
                            }

                            @Override
                            public void onNegativeButtonClicked() {
                            }
                        });
                break;
            case "faq":
                new CleverTap(view.getContext()).logEventModule("FAQ of an event", model.getId(), model.getName(), null, null, null, null);
                showActivity(context, FAQEventsActivity.class);
                break;
            default:
                // any other tag is a key into the event's external page links
                new CleverTap(view.getContext()).logEventModule("Social Link of an event", model.getId(), model.getName(), null, null, null, null);
                // The tag doubles as the key into the link map. The externalPageLink adapter hides
                // image buttons whose key has no non-empty link, so a visible button normally has
                // a url here.
                String url = model.externalPageLinkObject.get(view.getTag());
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                BaseActivity.startMyActivity(i,context);
        }
    }

    /**
     * Fills the shared builder with the given title and message and with OK/Cancel buttons
     * labelled from the platform strings. It then shows the dialog and returns that same builder.
     * Each button dismisses the dialog first and then calls the matching callback method.
     */
    public AlertDialog.Builder showConfirm(Context context, String title, String message, final ConfirmAlertCallback confirmAlertCallback) {
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        String positiveText = context.getString(android.R.string.ok);
        alertBuilder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // positive button logic
                        dialog.dismiss();
                        confirmAlertCallback.onPositiveButtonClicked();
                    }
                });

        String negativeText = context.getString(android.R.string.cancel);
        alertBuilder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // negative button logic
                        dialog.dismiss();
                        confirmAlertCallback.onNegativeButtonClicked();
                    }
                });
        final AlertDialog dialog = alertBuilder.create();
        dialog.show();
        return alertBuilder;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call. For
     * example, "12345" becomes the URI tel:12345.
     */
    public static void callEventManager(final Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        BaseActivity.startMyActivity(intent,context);
    }


    /**
     * Passes the whole event under the "all_events" extra, and the target screens read it from
     * that key. The putExtra overload this compiles against needs EventsModelPresenter to be
     * Parcelable or Serializable.
     */
    public void showActivity(Context context, Class cls) {
        Intent i = new Intent(context, cls);
        i.putExtra("all_events", model);
        BaseActivity.startMyActivity(i,context);
    }

    public EventsModelPresenter getModel() {
        return model;
    }

    /**
     * Bound through the hideNullLinks attribute. It hides the "tnc" button when the terms text is
     * blank after trimming, and the "faq" button when the FAQ list is null or empty. Any other tag
     * leaves the view visible. Any exception, such as null terms text, a null tag in the switch or
     * a non-String tag, is printed and leaves the view unchanged.
     */
    @BindingAdapter({"hideNullLinks"})
    public static void hideView(View view, BottomSheetHandler item) {
        try {
            String tag = (String) view.getTag();
            switch (tag) {
                case "tnc":
                    if (item.getModel().getTermsConditions().trim().isEmpty()) {
                        view.setVisibility(View.GONE);
                    }
                    break;
                case "faq":
                    if (item.getModel().getFaqsObject() == null || item.getModel().getFaqsObject().size() == 0) {
                        view.setVisibility(View.GONE);
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound through the externalPageLink attribute. It looks the view's tag up in the event's link
     * map and hides the image when the link is missing or empty. Unlike hideView, an exception
     * here also hides the view, so a null model or null map hides it too.
     */
    @BindingAdapter({"externalPageLink"})
    public static void setFont(ImageView view, BottomSheetHandler item) {
        try {
            String tag = (String) view.getTag();
            String value = item.getModel().externalPageLinkObject.get(tag);
            if (value == null || value.isEmpty()) {
                view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            view.setVisibility(View.GONE);
        }
    }
}
