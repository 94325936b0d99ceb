/*
 * Binds the event_bottom_sheet layout's views to public fields and sends clicks on nine image
 * views to a BottomSheetHandler. The constructor takes views out of an 18-slot array, sets string
 * tags on the clickable ones, builds one listener per source id and then asks for a first rebind.
 * Setting the handler raises a dirty bit and asks for another rebind. executeBindings attaches the
 * listeners on a full invalidation and reapplies the font and visibility helpers whenever either
 * bit is set. Each click reads the handler field at click time, so a new handler needs no new
 * listeners.
 */
package teldevik.com.tap.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.handlers.BottomSheetHandler;

public class EventBottomSheetBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs view ids with slots 12 to 17 of the bindings array, and the constructor reads those
     * same slots back. Slots 0 to 11 are filled without an entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tt1, 12);
        sViewsWithIds.put(R.id.btn_close, 13);
        sViewsWithIds.put(R.id.ll1, 14);
        sViewsWithIds.put(R.id.tt2, 15);
        sViewsWithIds.put(R.id.tt3, 16);
        sViewsWithIds.put(R.id.tt5, 17);
    }
    // views
    public final android.widget.RelativeLayout bottomSheet;
    public final android.widget.ImageView btnClose;
    public final android.widget.ImageView call;
    public final android.widget.ImageView facebook;
    public final android.widget.ImageView faq;
    public final android.widget.ImageView gallery;
    public final android.widget.ImageView google;
    public final android.widget.ImageView insta;
    public final android.widget.LinearLayout ll1;
    public final android.widget.ImageView tnc;
    public final CustomFontTextView tt1;
    public final CustomFontTextView tt2;
    public final CustomFontTextView tt3;
    public final CustomFontTextView tt4;
    public final CustomFontTextView tt41;
    public final CustomFontTextView tt5;
    public final android.widget.ImageView twitter;
    public final android.widget.ImageView web;
    // variables
    private BottomSheetHandler mBottomSheetHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public EventBottomSheetBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 18 slots, indices 0 to 17, which covers every index the casts below read.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.bottomSheet = (android.widget.RelativeLayout) bindings[0];
        this.bottomSheet.setTag(null);
        this.btnClose = (android.widget.ImageView) bindings[13];
        this.call = (android.widget.ImageView) bindings[1];
        // The string tags go on the same view object that onClicked later receives as its
        // argument. tt4 shares "tnc" with tnc, and tt41 shares "faq" with faq.
        this.call.setTag("call");
        this.facebook = (android.widget.ImageView) bindings[7];
        this.facebook.setTag("facebook");
        this.faq = (android.widget.ImageView) bindings[5];
        this.faq.setTag("faq");
        this.gallery = (android.widget.ImageView) bindings[2];
        this.gallery.setTag("gallery");
        this.google = (android.widget.ImageView) bindings[10];
        this.google.setTag("googlePlus");
        this.insta = (android.widget.ImageView) bindings[9];
        this.insta.setTag("instagram");
        this.ll1 = (android.widget.LinearLayout) bindings[14];
        this.tnc = (android.widget.ImageView) bindings[3];
        this.tnc.setTag("tnc");
        this.tt1 = (CustomFontTextView) bindings[12];
        this.tt2 = (CustomFontTextView) bindings[15];
        this.tt3 = (CustomFontTextView) bindings[16];
        this.tt4 = (CustomFontTextView) bindings[4];
        this.tt4.setTag("tnc");
        this.tt41 = (CustomFontTextView) bindings[6];
        this.tt41.setTag("faq");
        this.tt5 = (CustomFontTextView) bindings[17];
        this.twitter = (android.widget.ImageView) bindings[8];
        this.twitter.setTag("twitter");
        this.web = (android.widget.ImageView) bindings[11];
        this.web.setTag("others");
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 6);
        mCallback12 = new OnClickListener(this, 9);
        mCallback6 = new OnClickListener(this, 4);
        mCallback11 = new OnClickListener(this, 7);
        mCallback10 = new OnClickListener(this, 5);
        mCallback5 = new OnClickListener(this, 8);
        mCallback9 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 1);
        // Runs after every listener field is assigned, because the first executeBindings reads
        // these fields to attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of ORing it, which drops a pending 0x1 bit. Nothing is
                // lost, because the 0x3 mask in executeBindings matches 0x2 as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still set, either 0x1 from the setter or 0x2 from
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 18 is the same id the setter passes to notifyPropertyChanged. Any other id leaves the
        // state unchanged and returns false. A value that is not a BottomSheetHandler throws
        // ClassCastException at the cast.
        if (18 == variableId) {
            setBottomSheetHandler((BottomSheetHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

    public void setBottomSheetHandler(BottomSheetHandler BottomSheetHandler) {
        // Null is accepted here. Clicks are then ignored, and the static helpers in
        // executeBindings receive null.
        this.mBottomSheetHandler = BottomSheetHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 18 first and then schedules the rebind that applies the 0x1
        // bit.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public BottomSheetHandler getBottomSheetHandler() {
        return mBottomSheetHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passes 0 as the local field
        // count to super. No field change can therefore ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A setter that runs during this bind then sets
        // bits for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so every helper call in this pass gets the same handler.
        BottomSheetHandler bottomSheetHandler = mBottomSheetHandler;

        // Set only by invalidateAll. For example, after construction the flags are 0x2, so the
        // listeners are attached. A later setBottomSheetHandler alone gives 0x1, which skips this
        // block, and the listeners already attached read the new handler at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            tnc.setOnClickListener(mCallback4);
            google.setOnClickListener(mCallback5);
            twitter.setOnClickListener(mCallback7);
            faq.setOnClickListener(mCallback6);
            web.setOnClickListener(mCallback12);
            facebook.setOnClickListener(mCallback10);
            insta.setOnClickListener(mCallback11);
            call.setOnClickListener(mCallback8);
            gallery.setOnClickListener(mCallback9);
        }
        // Matches 0x1, 0x2 or 0x3, so a new handler or a full invalidation both reapply setFont
        // and hideView. The handler passed in may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            BottomSheetHandler.setFont(facebook, bottomSheetHandler);
            BottomSheetHandler.hideView(faq, bottomSheetHandler);
            BottomSheetHandler.setFont(google, bottomSheetHandler);
            BottomSheetHandler.setFont(insta, bottomSheetHandler);
            BottomSheetHandler.hideView(tnc, bottomSheetHandler);
            BottomSheetHandler.hideView(tt4, bottomSheetHandler);
            BottomSheetHandler.hideView(tt41, bottomSheetHandler);
            BottomSheetHandler.setFont(twitter, bottomSheetHandler);
            BottomSheetHandler.setFont(web, bottomSheetHandler);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All nine cases do the same thing. Id 1 is call, 2 gallery, 3 tnc, 4 faq, 5 facebook, 6
        // twitter, 7 insta, 8 google and 9 web. An id outside 1 to 9 falls through the switch and
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                BottomSheetHandler BottomSheetHandler = mBottomSheetHandler;
                // BottomSheetHandler != null
                boolean BottomSheetHandlerJavaLangObjectNull = false;



                // The check uses the local copy, so setting the field to null after this line
                // cannot cause a NullPointerException on the call below. While no handler is set,
                // the click is ignored.
                BottomSheetHandlerJavaLangObjectNull = (BottomSheetHandler) != (null);
                if (BottomSheetHandlerJavaLangObjectNull) {


                    BottomSheetHandler.onClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BottomSheetHandler BottomSheetHandler = mBottomSheetHandler;
                // BottomSheetHandler != null
                boolean BottomSheetHandlerJavaLangObjectNull = false;



                BottomSheetHandlerJavaLangObjectNull = (BottomSheetHandler) != (null);
                if (BottomSheetHandlerJavaLangObjectNull) {


                    BottomSheetHandler.onClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                BottomSheetHandler BottomSheetHandler = mBottomSheetHandler;
                // BottomSheetHandler != null
                boolean BottomSheetHandlerJavaLangObjectNull = false;



                BottomSheetHandlerJavaLangObjectNull = (BottomSheetHandler) != (null);
                if (BottomSheetHandlerJavaLangObjectNull) {


                    BottomSheetHandler.onClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                BottomSheetHandler BottomSheetHandler = mBottomSheetHandler;
                // BottomSheetHandler != null
                boolean BottomSheetHandlerJavaLangObjectNull = false;



                BottomSheetHandlerJavaLangObjectNull = (BottomSheetHandler) != (null);
                if (BottomSheetHandlerJavaLangObjectNull) {


                    BottomSheetHandler.onClicked(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                BottomSheetHandler BottomSheetHandler = mBottomSheetHandler;
                // BottomSheetHandler != null
                boolean BottomSheetHandlerJavaLangObjectNull = false;



                BottomSheetHandlerJavaLangObjectNull = (BottomSheetHandler) != (null);
                if (BottomSheetHandlerJavaLangObjectNull) {


                    BottomSheetHandler.onClicked(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                BottomSheetHandler BottomSheetHandler = mBottomSheetHandler;
                // BottomSheetHandler != null
                boolean BottomSheetHandlerJavaLangObjectNull = false;



                BottomSheetHandlerJavaLangObjectNull = (BottomSheetHandler) != (null);
                if (BottomSheetHandlerJavaLangObjectNull) {


                    BottomSheetHandler.onClicked(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                BottomSheetHandler BottomSheetHandler = mBottomSheetHandler;
                // BottomSheetHandler != null
                boolean BottomSheetHandlerJavaLangObjectNull = false;



                BottomSheetHandlerJavaLangObjectNull = (BottomSheetHandler) != (null);
                if (BottomSheetHandlerJavaLangObjectNull) {


                    BottomSheetHandler.onClicked(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                BottomSheetHandler BottomSheetHandler = mBottomSheetHandler;
                // BottomSheetHandler != null
                boolean BottomSheetHandlerJavaLangObjectNull = false;



                BottomSheetHandlerJavaLangObjectNull = (BottomSheetHandler) != (null);
                if (BottomSheetHandlerJavaLangObjectNull) {


                    BottomSheetHandler.onClicked(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                BottomSheetHandler BottomSheetHandler = mBottomSheetHandler;
                // BottomSheetHandler != null
                boolean BottomSheetHandlerJavaLangObjectNull = false;



                BottomSheetHandlerJavaLangObjectNull = (BottomSheetHandler) != (null);
                if (BottomSheetHandlerJavaLangObjectNull) {


                    BottomSheetHandler.onClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Uses the default DataBindingComponent and passes the parent and attach choice through to
     * DataBindingUtil.
     */
    public static EventBottomSheetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EventBottomSheetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.event_bottom_sheet into root, attaching it if
        // attachToRoot is true, and returns this binding type.
        return android.databinding.DataBindingUtil.<EventBottomSheetBinding>inflate(inflater, R.layout.event_bottom_sheet, root, attachToRoot, bindingComponent);
    }
    public static EventBottomSheetBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EventBottomSheetBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so that the tag
        // check still applies.
        return bind(inflater.inflate(R.layout.event_bottom_sheet, null, false), bindingComponent);
    }
    public static EventBottomSheetBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EventBottomSheetBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's binding tag and throws RuntimeException
        // with the tag it found. A view from another layout, or one with a null tag, fails here
        // before any field is cast.
        if (!"layout/event_bottom_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventBottomSheetBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bottomSheetHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
