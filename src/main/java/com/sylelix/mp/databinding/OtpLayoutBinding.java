/*
 * Maps a LinearLayout root plus four views for its superclass: a BaseBar, a SkinOtpView and two
 * text views. Construction runs mapBindings into 5 slots, casts and forwards slots 1 to 4, clears
 * the root tag, attaches the binding to the root and calls invalidateAll. The later rebind has no
 * expressions to apply.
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
import views.FakeBoldTextView;
import views.skinView.SkinOtpView;

public class OtpLayoutBinding extends OtpBarBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The size 5 used below is the highest index, 4, plus the root slot.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.j0, 1);
        viewsWithIds.put(R.id.Vi, 2);
        viewsWithIds.put(R.id.Rj, 3);
        viewsWithIds.put(R.id.td, 4);
    }

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public OtpLayoutBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private OtpLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The SkinOtpView is slot 4 (R.id.td), but it is the second superclass argument, ahead of
        // slots 2 and 3.
        super(bindingComponent, root, 0, (BaseBar) bindings[1], (SkinOtpView) bindings[4], (FakeBoldTextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock as hasPendingBindings and executeBindings, because writes to a
        // long field are not atomic in Java without it.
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
