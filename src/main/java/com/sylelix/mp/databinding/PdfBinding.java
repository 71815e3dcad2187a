/*
 * Maps a RelativeLayout root and three identified views into a four-slot array and passes the
 * three child views to PdfBindingBase, keeping the root in mRootView. Nothing is observed or
 * bound, so the only state is the dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.sylelix.mp.R;

import views.BaseBar;
import views.CoolIndicator;

public class PdfBinding extends PdfBindingBase {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.j0, 1);
        sViewsWithIds.put(R.id.pd, 2);
        sViewsWithIds.put(R.id.re, 3);
    }

    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final RelativeLayout mRootView;

    public PdfBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: the root at 0 and the three ids registered above at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PdfBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Child slots are passed in order 1, 2, 3, with localFieldCount 0 because no observable
        // object is tracked.
        super(bindingComponent, root, 0
                , (BaseBar) bindings[1]
                , (PDFView) bindings[2]
                , (CoolIndicator) bindings[3]
        );
        this.mDirtyFlags = -1L;
        // Slot 0 holds the root; the cast requires the layout root to be a RelativeLayout,
        // otherwise construction throws ClassCastException.
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty at 0x1 and schedules a first executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class no rebind is needed, which holds because nothing is
        // observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
