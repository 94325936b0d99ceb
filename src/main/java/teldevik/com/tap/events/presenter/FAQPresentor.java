package teldevik.com.tap.events.presenter;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.events.models.FAQ;

/**
 * FAQ row for faq_list_view, bound through ids 68 and 67.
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
        return 68;
    }

    @Override
    public int getActionId() {
        return 67;
    }
}
