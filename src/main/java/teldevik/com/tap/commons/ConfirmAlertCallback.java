package teldevik.com.tap.commons;

/**
 * Callbacks for the two buttons of a confirmation dialog.
 */
public interface ConfirmAlertCallback {
    void onNegativeButtonClicked();

    void onPositiveButtonClicked();
}
