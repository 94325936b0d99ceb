/*
 * Shows a list of change options supplied by the caller and reports the user's choice to an
 * OnNextListener. Tapping an item passes that item's string to onNext, while the skip button calls
 * onSkip. The list is filled once in the constructor and is not rebuilt afterwards.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import java.util.ArrayList;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.orderonline.viewmodels.item.BringChangeItemViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.BringChangeListViewModel;

public class RequestChangePresenter extends BasePresentor implements ListViewModel.OnItemClickListener<BringChangeItemViewModel> {
    public ArrayList<String> changeModel;
    public OnNextListener nextListener;
    public BringChangeListViewModel listViewModel;

    public RequestChangePresenter(BaseActivity baseActivity,ArrayList<String> stringArrayList,OnNextListener nextListener){
        super(baseActivity);
        changeModel=stringArrayList;
        this.nextListener=nextListener;
        listViewModel=new BringChangeListViewModel(this,baseActivity);
        listViewModel.clear();
        listViewModel.addList(changeModel);
    }

    @Bindable
    public String getTitle(){
        // The title is fixed text rather than a string resource.
        return "Bring Change for (Optional)";
    }

    @Override
    public int getLayout() {
        return R.layout.bring_change;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // The layout reaches the title, the list and onSkip through the requestChangeModel
        // variable.
        binding.setVariable(BR.requestChangeModel,this);
    }

    @Override
    public void onItemClick(BringChangeItemViewModel item) {
        MyLogger.debug("clicked "+item);
        // nextListener must be set, since neither this nor onSkip checks it for null.
        nextListener.onNext(item.getData());
    }

    public void onSkip(View view){
        MyLogger.debug("on skip");
        nextListener.onSkip();
    }

    /**
     * Lets the caller learn either the chosen change string or that the user skipped the step.
     */
    public interface OnNextListener{
        void onNext(String change);
        void onSkip();
    }
}
