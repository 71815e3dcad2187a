/*
 * Binds a LinearLayout root and five views for its superclass: a BaseBar, a
 * SkinPatternIndicatorView, a SkinPatternLockerView and two TextViews. The public constructor maps
 * a 6-slot array, and the private one forwards it by cast. invalidateAll sets the dirty flag to 1,
 * and executeBindings, which has no expressions, sets it back to 0.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.BaseBar;
import views.skinView.SkinPatternIndicatorView;
import views.skinView.SkinPatternLockerView;

public class PatternLayoutBinding extends FragmentPatternLockBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Indices 1 to 5, together with the root at 0, fill the 6 slots requested below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.j0, 1);
        viewsWithIds.put(R.id.jd, 2);
        viewsWithIds.put(R.id.Si, 3);
        viewsWithIds.put(R.id.kd, 4);
        viewsWithIds.put(R.id.Cn, 5);
    }

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PatternLayoutBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private PatternLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 (R.id.kd) and 3 (R.id.Si) are swapped in argument order: the locker view comes
        // third and the first TextView comes fourth.
        super(bindingComponent, root, 0, (BaseBar) bindings[1], (SkinPatternIndicatorView) bindings[2], (SkinPatternLockerView) bindings[4], (TextView) bindings[3], (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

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
        // Reports any variable as handled and drops the value.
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
        // Returns false, because with zero local fields there is nothing to observe.
        return false;
    }
}
