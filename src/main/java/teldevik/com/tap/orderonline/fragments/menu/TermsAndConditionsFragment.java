/*
 * A dialog that renders an HTML string as terms and conditions. showTermsAndConditions puts the
 * string into the arguments under HTML_KEY and shows the dialog with the tag "tnc". onCreateView
 * reads the string back and renders it with BindAdapterMethods.htmlText. onActivityCreated swaps
 * the toolbar's navigation icon for a close icon that dismisses the dialog.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.TermAndConditionsView;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseDialogFragment;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class TermsAndConditionsFragment extends BaseDialogFragment {
    TermAndConditionsView viewBinding;
    /**
     * Stays empty when there are no arguments or the key is missing, so an empty text is rendered.
     */
    public String html = "";
    public final static String HTML_KEY = "html";


    public static void showTermsAndConditions(String html,BaseActivity activity){
        TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
        Bundle args = new Bundle();
        // A null html leaves the key out, and onCreateView then falls back to the empty default.
        if(html!=null) {
            args.putString(HTML_KEY,html);
        }
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(),"tnc");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's title area and applies the R.style.DialogFragment theme.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragment);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(getArguments()!=null){
            // Read in onCreateView, so the text comes from the arguments each time the view is
            // created, including when the system recreates the dialog.
            html = getArguments().getString(HTML_KEY,"");
        }
        viewBinding = DataBindingUtil.inflate(inflater,R.layout.terms_and_conditions, container,false);
        BindAdapterMethods.htmlText(viewBinding.termsnconditions,html);
        return viewBinding.getRoot();
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so viewBinding is already set. The toolbar
        // icon is cleared so that only the custom close icon is shown.
        viewBinding.toolbar.setNavigationIcon(null);
        viewBinding.navigationIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dynamic_dark_close_icon));
        viewBinding.navigationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The close icon calls this, and it only dismisses the dialog.
     */
    public void onBackPressed() {
        dismiss();
    }


}
