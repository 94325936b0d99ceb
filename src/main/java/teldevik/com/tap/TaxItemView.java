/*
 * Binds one tax row (the tax_item layout) to a TaxesViewModel, filling a divider, a name text view
 * and an amount text view inside a container. Changes come in through setTaxModel or through
 * property callbacks from the registered model, and each path marks bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and touches
 * only the views whose inputs changed. Bit 0x1 covers the model as a whole, 0x2 and 0x4 two of its
 * properties, and 0x8 a full refresh. Instances come from the static inflate and bind methods,
 * which check the root view's tag.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.TaxesViewModel;

public class TaxItemView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    public final FrameLayout divider;
    private final CustomFontTextView mboundView2;
    private final CustomFontTextView mboundView3;
    private final RelativeLayout container;
    // variables
    private TaxesViewModel mTaxModel;
    /**
     * Starts at -1 (every bit set), so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x8; every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public TaxItemView(DataBindingComponent bindingComponent, View root) {
        // The third argument matches the single observed slot, localFieldId 0, which setTaxModel
        // registers and onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // The four views arrive by index: 0 is the container, 1 the divider, and 2 and 3 the name
        // and amount text views; each tag is cleared once the view is picked up.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.divider = (FrameLayout) bindings[1];
        this.divider.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // 0x8 lies inside every mask executeBindings tests (0xf, 0xb, 0x9), so the first pass sets
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by the single full-refresh
            // bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 223 is accepted; any other id returns false to tell the caller this binding has
        // no such variable.
        if (223 == variableId) {
            setTaxModel((TaxesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTaxModel(TaxesViewModel TaxModel) {
        // Moves observation in slot 0 to the new model, so its later property changes arrive
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, TaxModel);
        this.mTaxModel = TaxModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    public TaxesViewModel getTaxModel() {
        return mTaxModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTaxModel((TaxesViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 maps to 0x1, the same bit setTaxModel sets; 233 maps to 0x2 and 127 to 0x4; any
     * other id returns false and schedules nothing.
     */
    private boolean onChangeTaxModel(TaxesViewModel TaxModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 233) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 127) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so a change that lands while binding runs sets fresh
        // bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaxesViewModel taxModel = mTaxModel;
        String javaLangStringMboundView2 = null;
        boolean taxModelNotTotal = false;
        boolean taxModelTotal = false;
        boolean taxModelShowDivider = false;
        boolean taxModelNegative = false;
        int colorFromResourceMboundView3 = 0;
        String javaLangStringMboundView3 = null;
        String taxModelTaxName = null;
        String taxModelTaxAmount = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x1|0x2|0x8. For example, a change with fieldId 127 sets only 0x4, 0x4 & 0xb
            // is 0, and the fonts are neither recomputed nor reapplied.
            if ((dirtyFlags & 0xbL) != 0) {
                if (taxModel != null) {
                    taxModelTotal = taxModel.isTotal();
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (taxModelTotal) {
                        dirtyFlags |= 0x80L | 0x800L;
                    } else {
                        dirtyFlags |= 0x40L | 0x400L;
                    }
                }
                // Total rows use the bold font string on both text views; other rows use the
                // regular one.
                if (taxModelTotal) {
                    javaLangStringMboundView2 = mboundView2.getResources().getString(R.string.font_roboto_bold_full);
                } else {
                    javaLangStringMboundView2 = mboundView2.getResources().getString(R.string.font_roboto_regular_full);
                }
                if (taxModelTotal) {
                    javaLangStringMboundView3 = mboundView3.getResources().getString(R.string.font_roboto_bold_full);
                } else {
                    javaLangStringMboundView3 = mboundView3.getResources().getString(R.string.font_roboto_regular_full);
                }
            }
            // Name, amount and divider visibility are read only on 0x1 or 0x8. With a null model
            // they stay null and false.
            if ((dirtyFlags & 0x9L) != 0 && taxModel != null) {
                taxModelShowDivider = taxModel.showDivider;
                taxModelTaxName = taxModel.getTaxName();
                taxModelTaxAmount = taxModel.getTaxAmount();
            }
            // Read on any dirty bit; with a null model it stays false, which picks the primary
            // color below.
            if (taxModel != null) {
                taxModelNegative = taxModel.isNegative();
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (taxModelNegative) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // the total flag is only needed when the tax is negative
        if ((dirtyFlags & 0x20L) != 0) {
            // Read again here because a pass dirtied only by 0x4 skips the block above. For
            // example, dirty bits 0x4 with a negative tax set 0x20, and isTotal is read only at
            // this point.
            if (taxModel != null) {
                taxModelTotal = taxModel.isTotal();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (taxModelTotal) {
                    dirtyFlags |= 0x80L | 0x800L;
                } else {
                    dirtyFlags |= 0x40L | 0x400L;
                }
            }
            // Stays false unless this block runs, so it can only be true for a negative tax.
            taxModelNotTotal = !taxModelTotal;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            boolean taxModelNegativeAndNotTotal;
            // Combines negative and not total. Negative with total false gives negativeTaxColor;
            // negative with total true, or any non-negative tax, gives primaryTextColor.
            if (taxModelNegative) {
                taxModelNegativeAndNotTotal = taxModelNotTotal;
            } else {
                taxModelNegativeAndNotTotal = false;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (taxModelNegativeAndNotTotal) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if (taxModelNegativeAndNotTotal) {
                colorFromResourceMboundView3 = getColorFromResource(this.mboundView3, R.color.negativeTaxColor);
            } else {
                colorFromResourceMboundView3 = getColorFromResource(this.mboundView3, R.color.primaryTextColor);
            }
        }
        // The amount goes through setPriceText and visibility through showHide, not plain setText
        // and setVisibility.
        if ((dirtyFlags & 0x9L) != 0) {
            BindAdapterMethods.showHide(this.divider, taxModelShowDivider);
            TextViewBindingAdapter.setText(this.mboundView2, taxModelTaxName);
            BindAdapterMethods.setPriceText(this.mboundView3, taxModelTaxAmount);
        }
        // Guarded by 0xb because the style strings are only computed under that mask; on a
        // 0x4-only pass they are still null.
        if ((dirtyFlags & 0xbL) != 0) {
            BindAdapterMethods.setStyle(this.mboundView2, javaLangStringMboundView2);
            BindAdapterMethods.setStyle(this.mboundView3, javaLangStringMboundView3);
        }
        // The color is recomputed and applied on any dirty bit, including the 0x4-only case.
        if ((dirtyFlags & 0xfL) != 0) {
            this.mboundView3.setTextColor(colorFromResourceMboundView3);
        }
    }

    /**
     * The overloads without a DataBindingComponent fall back to DataBindingUtil's default
     * component.
     */
    public static TaxItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TaxItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TaxItemView)DataBindingUtil.inflate(inflater, R.layout.tax_item, root, attachToRoot, bindingComponent);
    }

    public static TaxItemView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TaxItemView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check below still applies.
        return bind(inflater.inflate(R.layout.tax_item, null, false), bindingComponent);
    }

    public static TaxItemView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TaxItemView bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/tax_item_0"; any other view throws a
        // RuntimeException that names the tag it found.
        if (!"layout/tax_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaxItemView(bindingComponent, view);
    }
}
