/*
 * Builds a QueueRefreshBinding from one pass over a LinearLayout root that fills six slots: the
 * root and five identified views, among them a SmartRefreshLayout at slot 2 and a QueueView at
 * slot 5. No variable is kept and nothing is observed. mDirtyFlags alone tracks whether a rebind
 * is pending, and executeBindings simply resets it to 0.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;
import views.DinTextView;
import views.QueueView;

public class QueueBinding extends QueueRefreshBinding {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.j0, 1);
        sViewsWithIds.put(R.id.Rh, 2);
        sViewsWithIds.put(R.id.Aa, 3);
        sViewsWithIds.put(R.id.Ob, 4);
        sViewsWithIds.put(R.id.Ee, 5);
    }

    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout mRootView;

    public QueueBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 6 is the root slot plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private QueueBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass order 1, 3, 4, 5, 2, so the SmartRefreshLayout, which is
        // mapped second, arrives last.
        super(bindingComponent, root, 0
                , (BaseBar) bindings[1]
                , (TextView) bindings[3]
                , (DinTextView) bindings[4]
                , (QueueView) bindings[5]
                , (SmartRefreshLayout) bindings[2]
        );
        this.mDirtyFlags = -1L;
        // Slot 0 is the root and must be a LinearLayout.
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests the first rebind, so hasPendingBindings is true right
        // after construction.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no view expressions to evaluate; resetting to 0 is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
