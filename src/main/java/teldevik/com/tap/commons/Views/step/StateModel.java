/*
 * A plain mutable record of one step for HorizontalStepView, holding the label text and the
 * enabled, selected and negative flags that choose colours, icons and the arrow.
 */
package teldevik.com.tap.commons.Views.step;

public class StateModel {
    public boolean isEnabled = false;
    public boolean isSelected = false;
    public boolean isNegative = false;
    public String text;

    public StateModel(boolean isEnabled, String text, boolean isSelected, boolean isNegative) {
        this.isEnabled = isEnabled;
        this.text = text;
        this.isSelected = isSelected;
        this.isNegative= isNegative;
    }

}
