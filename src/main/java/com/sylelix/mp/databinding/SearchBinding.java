/*
 * Binds a search layout whose root holds an included empty_view layout plus thirteen identified
 * views, fifteen slots in all, and forwards them to SearchActivityBinding. It also owns a child
 * binding: the EmptyViewBinding in slot 1 is registered as contained and observed as local field
 * 0. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to that
 * child. mDirtyFlags uses 0x1 for a change reported by the child and 0x2 for a full invalidation.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

import views.DinEditText;
import views.FakeBoldTextView;

public class SearchBinding extends SearchActivityBinding {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(14);
        // The view at slot 0 contains a layout tagged empty_view, inflated from R.layout.P1; its
        // binding lands in slot 1.
        sIncludes.setIncludes(0, new String[] {"empty_view"}, new int[] {1}, new int[] {R.layout.P1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.B4, 2);
        sViewsWithIds.put(R.id.R0, 3);
        sViewsWithIds.put(R.id.a0, 4);
        sViewsWithIds.put(R.id.Ti, 5);
        sViewsWithIds.put(R.id.Si, 6);
        sViewsWithIds.put(R.id.G2, 7);
        sViewsWithIds.put(R.id.l7, 8);
        sViewsWithIds.put(R.id.o7, 9);
        sViewsWithIds.put(R.id.m7, 10);
        sViewsWithIds.put(R.id.W6, 11);
        sViewsWithIds.put(R.id.X6, 12);
        sViewsWithIds.put(R.id.wg, 13);
        sViewsWithIds.put(R.id.loading_view, 14);
    }

    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final LinearLayout mRootView;

    public SearchBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 15 is the root, the included binding and thirteen ids at slots 2 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observer for the included binding, and bindings[1] holds
        // that EmptyViewBinding rather than a View.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (ImageButton) bindings[3]
                , (NestedScrollView) bindings[7]
                , (DinEditText) bindings[2]
                , (EmptyViewBinding) bindings[1]
                , (LinearLayout) bindings[11]
                , (RecyclerView) bindings[12]
                , (LinearLayout) bindings[8]
                , (RecyclerView) bindings[10]
                , (FakeBoldTextView) bindings[9]
                , (RecyclerView) bindings[13]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[5]
                , (android.view.View) bindings[14]
        );
        this.mDirtyFlags = -1L;
        // This makes the child route its rebind requests through this binding.
        this.setContainedBinding(this.emptyView);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is used because bit 0x1 is reserved for child-change notices; the child is
            // invalidated too, so both rebuild in the next pass.
            mDirtyFlags = 0x2L;
        }
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so a clean parent with a dirty empty view still
        // reports true.
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so any lifecycle-aware observation inside it
        // follows this binding's owner.
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; other ids return false, which tells the base
        // class no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((EmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(EmptyViewBinding EmptyView, int fieldId) {
        switch (fieldId) {
            // Example: after invalidateAll mDirtyFlags is 0x2, a change with fieldId 0 ORs in 0x1
            // to give 0x3, and returning true triggers a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the child's bindings run directly so its views update in
        // the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyView);
    }
}
