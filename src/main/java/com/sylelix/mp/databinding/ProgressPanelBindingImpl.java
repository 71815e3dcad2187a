/*
 * Builds a ProgressPanelBinding from an inflated tree by finding twenty-eight views by id and
 * passing them to the base constructor by position. The slot numbers in the static table, the slot
 * count given to mapBindings and the cast list in the private constructor must agree: each id's
 * slot is the index read for the matching constructor argument. The rest of the class keeps a
 * single dirty flag, set on invalidation and cleared when a pass runs, since the layout binds no
 * variables.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of ProgressPanelBinding by id.
 */
public class ProgressPanelBindingImpl extends ProgressPanelBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 28 follow the constructor's parameter order, not the layout's nesting; a new
        // view must be added here, in the slot count and in the cast list together.
        sViewsWithIds.put(R.id.text_view, 1);
        sViewsWithIds.put(R.id.din_text_view, 2);
        // Slots 3 to 5 and 10 are cast to FrameLayout, and 7 and 20 to LinearLayout.
        sViewsWithIds.put(R.id.frame_layout, 3);
        sViewsWithIds.put(R.id.frame_layout2, 4);
        sViewsWithIds.put(R.id.frame_layout3, 5);
        sViewsWithIds.put(R.id.text_view2, 6);
        sViewsWithIds.put(R.id.linear_layout, 7);
        sViewsWithIds.put(R.id.text_view3, 8);
        sViewsWithIds.put(R.id.text_view4, 9);
        sViewsWithIds.put(R.id.frame_layout4, 10);
        // Slots 11 to 15 are cast only to plain View, so any view type with these ids passes the
        // cast.
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.view3, 12);
        sViewsWithIds.put(R.id.view4, 13);
        sViewsWithIds.put(R.id.view5, 14);
        sViewsWithIds.put(R.id.view6, 15);
        // Slots 16 to 19 are cast to SkinCompatProgressBar.
        sViewsWithIds.put(R.id.skin_compat_progress_bar, 16);
        sViewsWithIds.put(R.id.skin_compat_progress_bar2, 17);
        sViewsWithIds.put(R.id.skin_compat_progress_bar3, 18);
        sViewsWithIds.put(R.id.skin_compat_progress_bar4, 19);
        sViewsWithIds.put(R.id.linear_layout2, 20);
        // Slot 21 and slots 23 to 28 are cast to DinTextView, with slot 22 a plain TextView
        // between them.
        sViewsWithIds.put(R.id.din_text_view2, 21);
        sViewsWithIds.put(R.id.text_view5, 22);
        sViewsWithIds.put(R.id.din_text_view3, 23);
        sViewsWithIds.put(R.id.din_text_view4, 24);
        sViewsWithIds.put(R.id.din_text_view5, 25);
        sViewsWithIds.put(R.id.din_text_view6, 26);
        sViewsWithIds.put(R.id.din_text_view7, 27);
        sViewsWithIds.put(R.id.din_text_view8, 28);
    }

    public ProgressPanelBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 29 slots: index 0 for the root and 1 to 28 for the mapped ids, so the highest index read
        // below, 28, is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ProgressPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument k of the view list reads bindings[k]; for example the fourth argument reads
        // bindings[4], the slot given to frame_layout2.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (views.DinTextView) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.FrameLayout) bindings[10]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[15]
                , (skin.support.widget.SkinCompatProgressBar) bindings[16]
                , (skin.support.widget.SkinCompatProgressBar) bindings[17]
                , (skin.support.widget.SkinCompatProgressBar) bindings[18]
                , (skin.support.widget.SkinCompatProgressBar) bindings[19]
                , (android.widget.LinearLayout) bindings[20]
                , (views.DinTextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (views.DinTextView) bindings[23]
                , (views.DinTextView) bindings[24]
                , (views.DinTextView) bindings[25]
                , (views.DinTextView) bindings[26]
                , (views.DinTextView) bindings[27]
                , (views.DinTextView) bindings[28]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout's tag is cleared before this binding is attached to it by
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the pass it requests sees a fully built
        // binding.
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
            // True from construction until the first pass clears the flags, and again after each
            // invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variable id is accepted for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has nothing to apply to the views; it only marks the binding as up to date.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
