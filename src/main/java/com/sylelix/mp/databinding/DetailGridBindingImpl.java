/*
 * Builds the binding for a LinearLayout-rooted grid of 26 TextViews and four LinearLayout rows,
 * all found by id. mapBindings fills a 31-slot array from the root using the static id table, and
 * the private constructor passes slots 1 to 30 to the parent and keeps slot 0. There are no
 * variables or observed fields, so the only state is a dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of DetailGridBinding by id.
 */
public class DetailGridBindingImpl extends DetailGridBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Begins at -1 so a new binding reads as pending, and invalidateAll in the constructor then
     * replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the indices the private constructor reads, and 0 is left for the root.
        sViewsWithIds.put(R.id.text_one, 1);
        sViewsWithIds.put(R.id.text_two, 2);
        sViewsWithIds.put(R.id.text_three, 3);
        sViewsWithIds.put(R.id.text_four, 4);
        // row_one and row_two take slots 5 and 6 and are read as LinearLayouts, not TextViews.
        sViewsWithIds.put(R.id.row_one, 5);
        sViewsWithIds.put(R.id.row_two, 6);
        sViewsWithIds.put(R.id.text_five, 7);
        sViewsWithIds.put(R.id.text_six, 8);
        sViewsWithIds.put(R.id.text_seven, 9);
        sViewsWithIds.put(R.id.text_eight, 10);
        sViewsWithIds.put(R.id.text_nine, 11);
        sViewsWithIds.put(R.id.text_ten, 12);
        sViewsWithIds.put(R.id.text_eleven, 13);
        sViewsWithIds.put(R.id.text_twelve, 14);
        sViewsWithIds.put(R.id.text_thirteen, 15);
        sViewsWithIds.put(R.id.text_fourteen, 16);
        sViewsWithIds.put(R.id.text_fifteen, 17);
        sViewsWithIds.put(R.id.text_sixteen, 18);
        // row_three at slot 19 and row_four at slot 24 are the other two LinearLayouts, and each
        // remaining slot is a TextView.
        sViewsWithIds.put(R.id.row_three, 19);
        sViewsWithIds.put(R.id.text_seventeen, 20);
        sViewsWithIds.put(R.id.text_eighteen, 21);
        sViewsWithIds.put(R.id.text_nineteen, 22);
        sViewsWithIds.put(R.id.text_twenty, 23);
        sViewsWithIds.put(R.id.row_four, 24);
        sViewsWithIds.put(R.id.text_twenty_one, 25);
        sViewsWithIds.put(R.id.text_twenty_two, 26);
        sViewsWithIds.put(R.id.text_twenty_three, 27);
        sViewsWithIds.put(R.id.text_twenty_four, 28);
        sViewsWithIds.put(R.id.text_twenty_five, 29);
        // Slot 30 is the largest, so 31 slots are needed.
        sViewsWithIds.put(R.id.text_twenty_six, 30);
    }

    public DetailGridBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 31 is root slot 0 plus slots 1 to 30, so adding an id to the table without raising this
        // number leaves the new slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private DetailGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. The casts follow slot order, and because most slots are
        // TextViews, a swapped pair of ids would still compile and hand the parent the wrong
        // views.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain view tag after mapBindings has run.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that hasPendingBindings and executeBindings also take.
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
        // Every variableId is refused because this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change reported here does not request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag to 0 and writes nothing to the views.
            mDirtyFlags = 0;
        }
    }
}
