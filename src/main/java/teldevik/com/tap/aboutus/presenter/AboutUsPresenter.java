/*
 * Drives the about-us layout when it is shown inside a fragment. bindData casts the generic
 * binding, titles the toolbar and gives it a back button, logs an open event, then fetches content
 * through AboutUsManager. On success the image URL and HTML text are bound and links in the text
 * become tappable. On error only the loader is hidden.
 */
package teldevik.com.tap.aboutus.presenter;

import android.databinding.ViewDataBinding;
import android.text.method.LinkMovementMethod;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.aboutus.manager.AboutUsManager;
import teldevik.com.tap.aboutus.models.AboutUsModel;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.AboutUsActivityView;

public class AboutUsPresenter extends BasePresenterFragment {

    public AboutUsPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Set in bindData before getData starts the request; the callbacks dereference it.
     */
    AboutUsActivityView binding;

    @Override
    public int getLayout() {
        // This is the activity's layout too, which is why the cast to AboutUsActivityView in
        // bindData holds.
        return R.layout.activity_about_us;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        this.binding = (AboutUsActivityView) binding;
        // The title comes from navigation text entry 6 rather than a fixed string.
        String aboutUsTitle = BaseBottomNavigationViewActivity.getNavigationText(6, getApplicationContext());
        this.binding.toolbar.setTitle(aboutUsTitle);
        // A failure while adding the back button is only printed and does not stop the data load
        // below.
        try {
            Utils.addBackButton(this.binding.toolbar, getActivity());
        } catch (CustomException e) {
            e.printStackTrace();
        }
        // Covers both the event log and the request, so a failure in logging also skips getData.
        try {

            LogEvent.with(getApplicationContext()).name("LT Did Open About").submit();
            getData();
        } catch (CustomException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getData() throws CustomException {

        showLoader(true);
        AboutUsManager.with(getActivity()).getAboutUs(new ApiCallBack<AboutUsModel, CustomException>() {

            @Override
            public void onSuccess(AboutUsModel data) {
                showLoader(false);
                binding.setVariable(BR.imageUrl, data.getImage());
                binding.notifyChange();
                binding.contentLayout.content.setText(Utils.getHtml(data.getAboutUs()));
                // Without LinkMovementMethod, links in the HTML text would show but would not
                // respond to taps.
                binding.contentLayout.content.setMovementMethod(LinkMovementMethod.getInstance());


            }

            @Override
            public void onError(CustomException error) {
                showLoader(false);
            }
        });
    }
}
