/*
 * Presenter for the outlet gallery list. onInit triggers one gallery fetch through
 * OrderOnlineManager, and the callback refills listViewModel and keeps the galleries in images,
 * while the bound layout reads this presenter as galleryModel. Clicking an entry opens
 * GalleryActivity with that gallery's images in the "images" extra, which GalleryPresenter checks
 * before fetching anything itself.
 */
package teldevik.com.tap.gallery.presenter;

import android.content.Intent;
import android.databinding.ViewDataBinding;

import java.util.ArrayList;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.gallery.activity.GalleryActivity;
import teldevik.com.tap.gallery.models.Gallery;
import teldevik.com.tap.gallery.models.GalleryImage;
import teldevik.com.tap.gallery.models.GalleryResponseModel;
import teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel;
import teldevik.com.tap.gallery.viewmodels.list.GalleryOutletListViewModel;
import teldevik.com.tap.mydatabinding.GalleryOutletView;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;

public class GalleryOutletPresenter extends BasePresenterFragment implements ListViewModel.OnItemClickListener<GalleryOutletViewModel> {
    GalleryOutletView binding;
    public GalleryOutletListViewModel listViewModel;
    public ArrayList<Gallery> images;
    public GalleryOutletPresenter(BaseActivity activity) {
        super(activity);
        listViewModel = new GalleryOutletListViewModel(this, activity);
    }
    @Override
    public void onInit() throws CustomException {
        super.onInit();
        getData();
    }

    /**
     * Shows the loader before the request and hides it in both callbacks, so a failed call still
     * clears it. An error leaves the list untouched.
     */
    public void getData() throws CustomException {
            showLoader(true);
            OrderOnlineManager.getInstance(getActivity()).getGallery(new ApiCallBack<GalleryResponseModel, CustomException>() {
                @Override
                public void onSuccess(GalleryResponseModel data) {
                    showLoader(false);
                    // Clears first so that a repeated fetch replaces the entries rather than
                    // appending. A null or empty gallery list leaves the view empty, while images
                    // keeps any earlier value.
                    listViewModel.clear();
                    if(data.getGallery()!=null&&!data.getGallery().isEmpty()) {
                        listViewModel.addList(data.getGallery());
                        images = (ArrayList<Gallery>) data.getGallery();
                    }
                }

                @Override
                public void onError(CustomException error) {
                    showLoader(false);
                }
            }, this);
    }

    @Override
    public int getLayout() {
        return R.layout.content_outlet_gallery;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.galleryModel,this);
        this.binding=(GalleryOutletView)binding;
    }
    /**
     * Returns the index of the first gallery with an equal galleryId, comparing null-safely. With
     * ids [4, 8, 15], an item with id 8 gives 1, an unknown id gives 3 (the size), and a null
     * images gives 0.
     */
    public int position(Gallery item){
        int pos = 0;
        if(images!=null) {
            for (Gallery image : images) {
                if (image.getGalleryId() == null ? item.getGalleryId() == null : image.getGalleryId().equals(item.getGalleryId())) {
                    return pos;
                }
                ++pos;
            }
        }
        return pos;
    }
    @Override
    public void onItemClick(GalleryOutletViewModel item) {
        try {
            // Passes the clicked gallery's image list under the "images" key that
            // GalleryPresenter.getData looks for.
            Intent i=new Intent(getActivity(), GalleryActivity.class);
            i.putExtra("images",(ArrayList<GalleryImage>)item.getData().getGalleryImages());
            getActivity().startMyActivity(i);
        }catch(CustomException ex){
            MyLogger.debug(ex.getMessage());
        }
    }
}
