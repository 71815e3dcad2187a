/*
 * Binds a list panel layout. mapBindings fills six slots, with the root LinearLayout at slot 0 and
 * five id-mapped views at slots 1 to 5, and the private constructor forwards those five to the
 * superclass. With no variables or observed fields, the binding cycle only flips dirtyFlags
 * between 1 after invalidateAll and 0 after executeBindings, which is what hasPendingBindings
 * reports.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

import views.BaseBar;

public class RecyclerPanelBinding3 extends BaseBarListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    @Override
    public boolean setVariable(int i, @Nullable Object obj) { return true; }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.j0, 1);
        sparseIntArray.put(R.id.Hf, 2);
        sparseIntArray.put(R.id.J0, 3);
        sparseIntArray.put(R.id.Bg, 4);
        sparseIntArray.put(R.id.U3, 5);
    }

    public RecyclerPanelBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    private RecyclerPanelBinding3(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass order differs from slot order: the RecyclerView at slot 2 is passed
        // fourth, after the FrameLayout at slot 3 and the TextView at slot 5.
        super(bindingComponent, view, 0, (BaseBar) objArr[1], (FrameLayout) objArr[3], (TextView) objArr[5], (RecyclerView) objArr[2], (CheckBox) objArr[4]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        // The root's tag is cleared before setRootTag attaches this binding to the view passed in.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply. Clearing the flag makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
