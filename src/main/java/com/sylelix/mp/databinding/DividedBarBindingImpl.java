/*
 * Builds the binding for a layout whose root is a LinearLayout. The public constructor walks the
 * view tree once through mapBindings, and the private one casts each slot into the
 * DividedBarBinding fields, tags the root and marks the binding dirty. No variables or observable
 * fields are accepted, so a rebind only clears the dirty flag and never touches a view.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of DividedBarBinding by id.
 */
public class DividedBarBindingImpl extends DividedBarBinding {

    /**
     * Always null here: the layout has no included layouts, so mapBindings has no child bindings
     * to create.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to a slot index. Slot 0 is the root and is not listed, so the thirteen ids
     * take slots 1 to 13.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll lowers it to 1 and
     * executeBindings lowers it to 0, and hasPendingBindings reports any non-zero value as
     * pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_bar, 1);
        sViewsWithIds.put(R.id.w2, 2);
        sViewsWithIds.put(R.id.x2, 3);
        sViewsWithIds.put(R.id.frame_layout, 4);
        sViewsWithIds.put(R.id.text_view, 5);
        sViewsWithIds.put(R.id.frame_layout2, 6);
        sViewsWithIds.put(R.id.text_view2, 7);
        sViewsWithIds.put(R.id.text_view3, 8);
        sViewsWithIds.put(R.id.skin_switch_button, 9);
        sViewsWithIds.put(R.id.skin_switch_button2, 10);
        sViewsWithIds.put(R.id.On, 11);
        sViewsWithIds.put(R.id.Qn, 12);
        sViewsWithIds.put(R.id.Sn, 13);
    }

    public DividedBarBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array length of 14 is the root plus the 13 ids in sViewsWithIds. An id that is not
        // found in the view tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DividedBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or a ClassCastException is thrown.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (views.BaseBar) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (views.skinView.SkinSwitchButton) bindings[9]
                , (views.skinView.SkinSwitchButton) bindings[10]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[13]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which only resets mDirtyFlags because the binding has no
        // variables.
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
        // Accepts no variable id, so false tells the caller that nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
