/*
 * Fills TabBarBinding from an inflated tree. mapBindings places the root LinearLayout at slot 0
 * and seven id-tagged views at slots 1 to 7. The private constructor casts five of those views to
 * views.TabView, one to FrameLayout and one to LinearLayout. The slots go to the parent's
 * constructor in slot order, so tab_five is passed first and tab_one fourth. No data is bound, and
 * the dirty flag only tracks the rebind the constructor schedules.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of layout Y (MainActivity's content frame and tab bar) to the slots of TabBarBinding by id.
 */
public class TabBarBindingImpl extends TabBarBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Is -1 until construction completes, 1 after invalidateAll, and 0 after a binding pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must equal the indexes the private constructor reads: tab_five is
        // bindings[1] and tab_two is bindings[7].
        sViewsWithIds.put(R.id.tab_five, 1);
        sViewsWithIds.put(R.id.va, 2);
        sViewsWithIds.put(R.id.tab_four, 3);
        sViewsWithIds.put(R.id.tab_one, 4);
        sViewsWithIds.put(R.id.tab_three, 5);
        sViewsWithIds.put(R.id.tab_bar, 6);
        sViewsWithIds.put(R.id.tab_two, 7);
    }

    public TabBarBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 slots: the root plus seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TabBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (views.TabView) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (views.TabView) bindings[3]
                , (views.TabView) bindings[4]
                , (views.TabView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (views.TabView) bindings[7]
        );
        // Slot 0 is the root LinearLayout, a different view from the tab_bar LinearLayout in slot
        // 6; setRootTag stores this binding on the root for later lookup.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // This binding has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
