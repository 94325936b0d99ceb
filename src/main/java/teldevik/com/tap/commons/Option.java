/*
 * A selectable answer option for a dynamic question. Gson reads it from "optionID" and
 * "optionText", and data binding shows it as a radio-list item through layoutId, getModelId and
 * getActionId. OptionClickHandler keeps one selection across a shared list: its constructor
 * selects the first option, and each click clears every option in the list, marks the clicked one,
 * then notifies the listener.
 */
package teldevik.com.tap.commons;

import android.databinding.Bindable;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;

public class Option extends Model implements ViewModel {

    @SerializedName("optionID")
    @Expose
    private Integer optionID;
    @SerializedName("optionText")
    @Expose
    private String optionText;
    public boolean isSelected = false;

    public Integer getOptionID() {
        return optionID;
    }

    public void setOptionID(Integer optionID) {
        this.optionID = optionID;
    }

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    @Override
    public String toString() {
        return "Option{" +
                "optionID=" + optionID +
                ", optionText='" + optionText + '\'' +
                '}';
    }

    @Override
    public int layoutId() {
        return R.layout.dynamic_question_radio_list_item;
    }

    @Override
    public int getModelId() {
        return BR.questionsOptionsModel;
    }

    @Override
    public int getActionId() {
        return BR.quesOptionsHandler;
    }

    /**
     * Read by the bound layout. It is refreshed because setSelected notifies BR.optionSelected.
     */
    @Bindable
    public boolean isOptionSelected(){
        return isSelected;

    }
    /**
     * The notification makes the bound radio item redraw after the flag changes.
     */
    public void setSelected(boolean isSelected){
        this.isSelected = isSelected;
       notifyPropertyChanged(BR.optionSelected);
    }

    public static class OptionClickHandler extends  BaseActionHandler<Option>{

        private List<Option> list;

        /**
         * Clearing every option before marking the item leaves at most one selected within the
         * list. An item that is not in the list is still marked, and a null list clears nothing.
         */
        public void updateSelected(Option item){
            if(list !=null){
                    for(Option option : list){
                        option.setSelected(false);
                    }
            }
            item.setSelected(true);

        }
        /**
         * A non-empty list starts with its first option selected, so the list never begins with no
         * selection.
         */
        public OptionClickHandler(OnListFragmentInteractionListener<Option> listener, List<Option> list) {
            super(listener);
            this.list = list;
            if(list !=null && list.size() >0){
                list.get(0).setSelected(true);
            }
        }

        /**
         * The selection is updated before the listener runs, so the listener already sees the new
         * state.
         */
        @Override
        public void taskClicked(Option model) {
            Log.d("OptionHandler","clicked");
            updateSelected(model);
            mListener.onListFragmentInteraction(model);
        }
    }
}
