/*
 * Bottom-sheet fragment that inflates a data-bound layout from an id, optionally sets one binding
 * variable to a handler object, and wires up a close button and drag-to-hide dismissal.
 * setupDialog does this only when a layout id was set. getInstance supplies the id together with
 * the handler and its variable key, and updateBinding supplies a presenter whose bindData runs
 * after the pending bindings. After the first layout pass, the peek height is set to the content's
 * measured height. isShowing guards show against double display and is reset on detach, when a
 * BaseActivity host also receives the bottomActionBar:close event.
 */
package teldevik.com.tap.commons;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewTreeObserver;

import teldevik.com.tap.R;

public class CustomBottomSheetDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final String TAG = "CustomBottomSheet";

    /**
     * Boxed so setupDialog can tell an unset layout apart from any int. getLayoutId unboxes it, so
     * it throws a NullPointerException while the id is still null.
     */
    private Integer layoutId;
    View closeButton;
    Object bindingHandler;
    private int handlerKey;
    BasePresentor presentor;
    
    public boolean isShowing = false;
    
    public static BottomSheetDialogFragment getInstance(int layout, int handleKey, Object bindingHandler) {
        CustomBottomSheetDialogFragment fragment = new CustomBottomSheetDialogFragment();
        fragment.setLayoutId(layout);
        fragment.setHandlerKey(handleKey);
        fragment.setBindingHandler(bindingHandler);
        return fragment;
    }

    public void updateBinding(BasePresentor newPresentor) {
        this.presentor = newPresentor;
    }

    public BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // Dragging the sheet to the hidden state also dismisses the fragment, so it ends
                // up detached just as after a close-button click.
                dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setHandlerKey(int handlerKey) {
        this.handlerKey = handlerKey;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setBindingHandler(Object bindingHandler) {
        this.bindingHandler = bindingHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        if (layoutId != null) {
            ViewDataBinding binding = DataBindingUtil.inflate(dialog.getLayoutInflater(), layoutId, null, false);
            if (bindingHandler != null) {
                // handlerKey is the binding variable id. The handler is set before
                // executePendingBindings, so the first binding pass already uses it.
                binding.setVariable(handlerKey, bindingHandler);
            }

            final View contentView = (binding.getRoot());

            closeButton = contentView.findViewById(R.id.btn_close);

            if (closeButton != null) {
                closeButton.setOnClickListener(this);
            }

            dialog.setContentView(contentView);

            binding.executePendingBindings();

            if (presentor != null) {
                presentor.bindData(binding);
            }

            // Relies on the content's parent, after setContentView, having CoordinatorLayout
            // params; the behaviour is read from that parent's params.
            final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
            final CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);

                contentView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener is removed first so the peek height is set only
                                // once, from the first measured height. For example, content
                                // measured at 600 px peeks at 600 px.
                                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                int height = contentView.getMeasuredHeight();

                                ((BottomSheetBehavior) behavior).setPeekHeight(height);
                            }
                        });
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Set before super.show, so a second call while showing is ignored. onDetach clears it, so
        // the sheet can be shown again later.
        if(!isShowing) {
            isShowing = true;
            super.show(manager, tag);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        isShowing = false;
        // Only BaseActivity hosts are notified, through their event call, that the sheet closed.
        if(getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).callEvent("bottomActionBar:close");
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

}
