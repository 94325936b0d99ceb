/*
 * Shows the about-us content as a standalone activity. It binds the layout, installs the toolbar
 * as action bar, then asks AboutUsManager for the data. The success callback hides the loader and
 * fills the bound image URL and the HTML body text, while an error only hides the loader.
 */
package teldevik.com.tap.aboutus.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.aboutus.manager.AboutUsManager;
import teldevik.com.tap.aboutus.models.AboutUsModel;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.AboutUsActivityView;

public class AboutUsActivity extends BaseActivity {
    AboutUsActivityView view;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before getData runs, because the success callback writes into it.
        view = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // If starting the request throws, the stack trace is printed and the screen stays without
        // content.
        try {
            getData();
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }

    public void getData() throws CustomException {
        // Shown before the request; both callback paths hide it again.
        showLoader();
        AboutUsManager.with(AboutUsActivity.this).getAboutUs(new ApiCallBack<AboutUsModel, CustomException>() {

            @Override
            public void onSuccess(AboutUsModel data) {
                hideLoader();
                // Sets the imageUrl layout variable, then notifyChange refreshes every bound
                // expression so the image picks it up.
                view.setVariable(BR.imageUrl, data.getImage());
                view.notifyChange();
                // Renders the about-us string as HTML; no movement method is set here, so links
                // are not made tappable as they are in the presenter.
                view.contentLayout.content.setText(Utils.getHtml(data.getAboutUs()));


            }

            @Override
            public void onError(CustomException error) {
                hideLoader();

            }
        });
    }
}
