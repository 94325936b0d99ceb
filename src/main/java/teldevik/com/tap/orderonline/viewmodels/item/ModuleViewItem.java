/*
 * Wraps a ModuleModel, a module id and name, as a bindable list row showing that module's
 * navigation icon, its name, an anchor flag and a divider flag. The static getInstance factories
 * build the model from an id plus either a given name or the text
 * BaseBottomNavigationViewActivity.getNavigationText returns for it, and optionally set showAnchor
 * and showDivider. A click hands this item to the listener passed in.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.ModuleModel;

public class ModuleViewItem extends BaseViewModel<ModuleModel> {
    /**
     * Both flags default to true; the factories without them keep that default.
     */
    public boolean showAnchor=true;
    public boolean showDivider=true;
    public ModuleViewItem(ModuleModel moduleModel, Context context) {
        super(moduleModel,context);
    }
    public ModuleViewItem(ModuleModel moduleModel, Context context,boolean showAnchor) {
        super(moduleModel,context);
        this.showAnchor=showAnchor;
    }

    @Bindable
    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        notifyPropertyChanged(BR.showDivider);
    }

    @Override
    public ModuleModel getData() {
        return super.getData();
    }
    public int getIcon(){
        // Null data falls back to the navigation icon for id 0.
        return getData() == null ? BaseBottomNavigationViewActivity.getNavigationIcon(0) : BaseBottomNavigationViewActivity.getNavigationIcon(getData().getModuleId());
    }
    public String getName(){
        return getData() == null ? "" : data.getModuleName();
    }

    public boolean hasData(){
        return data != null;
    }

    public Drawable getDrawable(){
        // Tints the module icon with the selected button colour.
        return Utils.getDrawable(R.color.buttonIconColorSelected,getIcon(),getContext());
    }

    public static ModuleViewItem getInstance(int moduleId, String moduleName, Context context){
        ModuleModel m = new ModuleModel(moduleId,moduleName);
        return new ModuleViewItem(m,context);
    }

    public static ModuleViewItem getInstance(int moduleId, Context context){
        String moduleName = BaseBottomNavigationViewActivity.getNavigationText(moduleId, context);
        ModuleModel m = new ModuleModel(moduleId,moduleName);
        return new ModuleViewItem(m,context);
    }

    public static ModuleViewItem getInstance(int moduleId, Context context, boolean showAnchor){
        String moduleName = BaseBottomNavigationViewActivity.getNavigationText(moduleId, context);
        ModuleModel m = new ModuleModel(moduleId,moduleName);
        return new ModuleViewItem(m,context, showAnchor);
    }

    public static ModuleViewItem getInstance(int moduleId, Context context, boolean showAnchor, boolean showDivider){
        String moduleName = BaseBottomNavigationViewActivity.getNavigationText(moduleId, context);
        ModuleModel m = new ModuleModel(moduleId,moduleName);
        ModuleViewItem m1=new ModuleViewItem(m,context, showAnchor);
        // Going through setShowDivider also notifies the binding of the new value.
        m1.setShowDivider(showDivider);
        return m1;
    }

    /**
     * Takes an explicit name and leaves showAnchor at its default of true.
     */
    public static ModuleViewItem getInstance(int moduleId,String moduleName, Context context, boolean showDivider){
        ModuleModel m = new ModuleModel(moduleId, moduleName);
        ModuleViewItem m1 = new ModuleViewItem(m, context);
        m1.setShowDivider(showDivider);
        return m1;

    }
    /**
     * The listener must be non-null; it is called without a check.
     */
    public void onClick(View v, ListViewModel.OnItemClickListener listener) {
        listener.onItemClick(this);
    }
}
