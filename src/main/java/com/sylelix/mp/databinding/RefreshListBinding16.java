/*
 * Maps a LinearLayout root and nine identified views into ten slots and passes them to
 * ListRefreshBinding. The superclass receives a bar, a RecyclerView, a SmartRefreshLayout and then
 * three ImageView and LinearLayout pairs. Nothing is observed, so the binding only moves
 * mDirtyFlags between the invalidated value 0x1 and 0.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;

public class RefreshListBinding16 extends ListRefreshBinding {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 9 in the order listed; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.j0, 1);
        sViewsWithIds.put(R.id.Rh, 2);
        sViewsWithIds.put(R.id.nq, 3);
        sViewsWithIds.put(R.id.jq, 4);
        sViewsWithIds.put(R.id.cp, 5);
        sViewsWithIds.put(R.id.Wo, 6);
        sViewsWithIds.put(R.id.So, 7);
        sViewsWithIds.put(R.id.Qo, 8);
        sViewsWithIds.put(R.id.Hf, 9);
    }

    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout mRootView;

    public RefreshListBinding16(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 10 is the root slot plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding16(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments use slots 1, 9, 2 and then 8 down to 3, so each ImageView is passed just
        // before the LinearLayout in the slot below it.
        super(bindingComponent, root, 0
                , (BaseBar) bindings[1]
                , (RecyclerView) bindings[9]
                , (SmartRefreshLayout) bindings[2]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[3]
        );
        // All bits start set; invalidateAll replaces this with 0x1 before the constructor returns.
        this.mDirtyFlags = -1L;
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock, after the flag is set.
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
        // Any variable id is accepted and ignored, and true is reported.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
