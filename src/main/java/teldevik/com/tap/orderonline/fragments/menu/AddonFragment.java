/*
 * Shows the addon choices for one product in a radio-list layout. All data comes from the
 * AddonFragmentHelper given to the constructor. An AddonPresenter built from this fragment and the
 * helper selects the layout, fills the binding, and then receives the offer flag and offer text
 * before the bindings are flushed.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import teldevik.com.tap.RadioListView;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.models.menumodels.Addon;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.presentor.AddonPresenter;

public class AddonFragment extends BaseFragment {

    /**
     * Set only by the one-argument constructor, so a fragment made with the no-argument
     * constructor keeps it null.
     */
    AddonFragmentHelper addonFragmentHelper;

    public AddonFragment(){

    }

    public AddonFragment(AddonFragmentHelper addonFragmentHelper){
        this.addonFragmentHelper = addonFragmentHelper;
    }

     public interface AddonFragmentHelper {

        ProductSkuList getProduct();
        Integer getOutletProductSkuId();
        void onAddonClicked(Cart addonSkuList);
         boolean isSelectionBaseOffer();
         String getOffer();
         List<Addon> getList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With no helper there is no data source, so no view is created and the fragment shows
        // nothing.
        if (addonFragmentHelper == null)
            return null;
        AddonPresenter addonPresenter = new AddonPresenter(this, addonFragmentHelper);
        RadioListView binding = DataBindingUtil.inflate(inflater,addonPresenter.getLayout(),container, false);
        addonPresenter.bindData(binding);
        addonPresenter.setSelectionBaseOffer(addonFragmentHelper.isSelectionBaseOffer());
        addonPresenter.setOffer(addonFragmentHelper.getOffer());
        // Evaluates pending binding expressions now, so the returned view already reflects the
        // offer flag and offer text set just above.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
