/*
 * Binds a LinearLayout root that holds a BaseBar, a RadioGroup and four RadioButtons to its
 * superclass. mapBindings fills 7 slots from the ids below, and the private constructor forwards
 * them by cast. It then clears the root tag, records the binding on the root and requests a
 * rebind. That rebind only clears the dirty flag, since the binding has no variables or observed
 * fields.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.BaseBar;

public class RadioGroupLayoutBinding extends FragmentRadioBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The order of the put calls does not matter: each slot number is the index the
        // constructor reads, and 6 is the highest, giving a size of 7.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.j0, 1);
        viewsWithIds.put(R.id.Ye, 2);
        viewsWithIds.put(R.id.W, 3);
        viewsWithIds.put(R.id.Cp, 4);
        viewsWithIds.put(R.id.Y4, 5);
        viewsWithIds.put(R.id.Dp, 6);
    }

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public RadioGroupLayoutBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private RadioGroupLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RadioGroup is slot 2. Its buttons, slots 3 to 6, are the first to fourth buttons in
        // the layout's order (W, Cp, Y4, Dp), as LanguageActivity's listener reads them.
        super(bindingComponent, root, 0, (RadioButton) bindings[3], (BaseBar) bindings[1], (RadioButton) bindings[4], (RadioGroup) bindings[2], (RadioButton) bindings[5], (RadioButton) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs; hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True while mDirtyFlags is nonzero, that is, from invalidateAll until the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object o) {
        // Every variable id is accepted and ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
