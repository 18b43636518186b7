/*
 * Concrete binding for watcface_list_item, rooted at a ConstraintLayout. sViewsWithIds gives each
 * of the thirteen id-bearing child views its own slot, mapBindings collects them from the inflated
 * tree into an array, and the constructor hands the slots to the parent class as typed fields.
 * There are no variables or observed fields, so mDirtyFlags only records whether a rebind is due,
 * and executeBindings just clears it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dev.galrolor.gts2_watchface.R;

public class WatcfaceListItemBindingImpl extends WatcfaceListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is reserved for the
        // root, so the children use 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.imageView3, 2);
        sViewsWithIds.put(R.id.count, 3);
        sViewsWithIds.put(R.id.newLabel, 4);
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.hoursType, 6);
        sViewsWithIds.put(R.id.langFlag, 7);
        sViewsWithIds.put(R.id.dateId, 8);
        sViewsWithIds.put(R.id.faforiteImage, 9);
        sViewsWithIds.put(R.id.binSizeTextView, 10);
        sViewsWithIds.put(R.id.imageView5, 11);
        sViewsWithIds.put(R.id.animationImg, 12);
        sViewsWithIds.put(R.id.editImg, 13);
    }
    // views
    private final ConstraintLayout mboundView0;

    public WatcfaceListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the array size: the root plus the thirteen mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WatcfaceListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. animationImg comes first
        // and reads slot 12, which matches R.id.animationImg being mapped to 12 above, so changing
        // a slot means changing both places.
        super(bindingComponent, root, 0
            , (ImageView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (ImageView) bindings[13]
            , (ImageView) bindings[9]
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a new binding reports pending
        // bindings until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
