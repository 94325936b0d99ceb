/*
 * Makes an FAQ entry displayable as a faq_list_view row, with faqModel as its data variable and
 * faqActionHandler as its action variable.
 */
package teldevik.com.tap.events.presenter;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.events.models.FAQ;

/**
 * FAQ row for faq_list_view.
 */
public class FAQPresentor extends FAQ implements ViewModel {
    public FAQPresentor() {
    }

    @Override
    public int layoutId() {
        return R.layout.faq_list_view;
    }

    @Override
    public int getModelId() {
        return BR.faqModel;
    }

    @Override
    public int getActionId() {
        return BR.faqActionHandler;
    }
}
