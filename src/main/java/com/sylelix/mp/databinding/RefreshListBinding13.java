/*
 * Binds a refreshable list layout that includes a separate empty-view layout, and drives that
 * included binding along with its own. mapBindings fills six slots: the root LinearLayout at 0, a
 * FrameLayout at 1 holding the include, the included binding at 2, and three id-mapped views at 3
 * to 5. invalidateAll, executeBindings, setLifecycleOwner and hasPendingBindings each forward to
 * the included binding, keeping the two in step.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;

public class RefreshListBinding13 extends BaseBarRefreshBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    @NonNull
    private final FrameLayout contentFrame;

    @NonNull
    private final LinearLayout rootLayout;

    @Override
    public boolean setVariable(int i, @Nullable Object obj) { return true; }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includes = includedLayouts;
        // the empty view layout is included as binding 2 inside the frame at binding 1
        includedLayouts.setIncludes(1, new String[]{"empty_view"}, new int[]{2}, new int[]{R.layout.P1});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.j0, 3);
        sparseIntArray.put(R.id.Rh, 4);
        sparseIntArray.put(R.id.Hf, 5);
    }

    public RefreshListBinding13(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    private RefreshListBinding13(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 1 reserves one local field slot, and onFieldChange treats slot 0 as the included
        // binding.
        super(bindingComponent, view, 1, (BaseBar) objArr[3], (EmptyViewBinding) objArr[2], (RecyclerView) objArr[5], (SmartRefreshLayout) objArr[4]);
        this.dirtyFlags = -1;
        // Registers the included binding as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.emptyView);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[1];
        this.contentFrame = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending state counts too. It is checked after this binding's lock is
        // released.
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidate, separate from bit 1, which onChangeEmptyView sets.
            // For example, invalidateAll followed by a child change gives 3, and executeBindings
            // resets it to 0.
            this.dirtyFlags = 2;
        }
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeEmptyView((EmptyViewBinding) obj, i2);
    }

    private boolean onChangeEmptyView(EmptyViewBinding emptyViewBinding, int i) {
        // Only field id 0 marks this binding dirty. Any other id is ignored and returns false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The included binding is executed after the flags clear, so its pending changes are
        // applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.emptyView);
    }
}
