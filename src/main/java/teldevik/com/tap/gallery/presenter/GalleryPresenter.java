/*
 * Presenter for the image grid of one gallery. getData takes the images from the host activity's
 * "images" intent extra when present, and otherwise fetches the galleries and uses the first
 * gallery's images. Either way images and listViewModel hold the same list, and the layout binds
 * this presenter as galleryModel. A click logs an event and opens GalleryPreviewFragment with the
 * full list and the clicked index from position().
 */
package teldevik.com.tap.gallery.presenter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.gallery.GalleryPreviewFragment;
import teldevik.com.tap.gallery.models.GalleryImage;
import teldevik.com.tap.gallery.models.GalleryResponseModel;
import teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel;
import teldevik.com.tap.gallery.viewmodels.list.GalleryListViewModel;
import teldevik.com.tap.mydatabinding.GalleryView;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;

public class GalleryPresenter extends BasePresenterFragment implements ListViewModel.OnItemClickListener<GalleryViewModel> {
    GalleryView binding;
    public GalleryListViewModel listViewModel;
    public ArrayList<GalleryImage> images;
    public GalleryPresenter(BaseActivity activity) {
        super(activity);
        listViewModel = new GalleryListViewModel(this, activity);
    }
    @Override
    public void onInit() throws CustomException {
        super.onInit();
        getData();
    }

    /**
     * The intent-extra path is synchronous and shows no loader, and a missing extra falls through
     * to the network fetch.
     */
    public void getData() throws CustomException {
        if(getActivity().getIntent().hasExtra("images")){
            images=(ArrayList<GalleryImage>)getActivity().getIntent().getSerializableExtra("images");
            listViewModel.clear();
            listViewModel.addList(images);
        }else {
            getOutletData();
        }
    }

    /**
     * The loader is hidden in both callbacks so a failure doesn't leave it showing. On error the
     * list keeps its previous contents.
     */
    public void getOutletData() throws CustomException {
        showLoader(true);
        OrderOnlineManager.getInstance(getActivity()).getGallery(new ApiCallBack<GalleryResponseModel, CustomException>() {
            @Override
            public void onSuccess(GalleryResponseModel data) {
                showLoader(false);
                listViewModel.clear();
                if(data.getGallery()!=null&&!data.getGallery().isEmpty()) {
                    listViewModel.clear();
                    // Only the first gallery's images are shown, and any further galleries in the
                    // response are ignored here.
                    images = (ArrayList<GalleryImage>) ((data.getGallery()).get(0)).getGalleryImages();
                    listViewModel.addList(images);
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
        return R.layout.content_gallery;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.galleryModel,this);
        this.binding=(GalleryView)binding;
    }
    /**
     * Linear search over images by null-safe galleryImageId equality. For ids [3, 7, 11] and a
     * clicked id 7 it returns 1, for an id not found it returns images.size(), and with images
     * null it returns 0.
     */
    public int position(GalleryViewModel item){
        int pos = 0;
        if(images!=null) {
            for (GalleryImage image : images) {
                if (image.getGalleryImageId() == null ? item.getData().getGalleryImageId() == null : image.getGalleryImageId().equals(item.getData().getGalleryImageId())) {
                    return pos;
                }
                ++pos;
            }
        }
        return pos;
    }
    @Override
    public void onItemClick(GalleryViewModel item) {
        Bundle bundle= new Bundle();
        bundle.putSerializable("images", images);
        GalleryPreviewFragment newFragment;
        // Analytics runs in its own try, so a logging failure is printed and the preview still
        // opens.
        try {
            LogEvent.with(getApplicationContext()).name("LT Open Gallery").data("galleryId",item.getData().getGalleryImageId()).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The preview gets the whole list plus the start index, so images and the clicked item
            // must come from the same load.
            bundle.putInt("position",position(item));
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            newFragment = GalleryPreviewFragment.newInstance();
            newFragment.setArguments(bundle);
            newFragment.show(ft, "slideshow");
        }catch(CustomException ex){
            MyLogger.debug(ex.getMessage());
        }
    }
}
