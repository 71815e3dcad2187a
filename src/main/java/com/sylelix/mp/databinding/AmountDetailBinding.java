/*
 * Connects an amount detail layout with fourteen identified views, including two row containers
 * and two buttons, to the fields of its superclass. mapBindings fills a fifteen-slot array from
 * the inflated root, and the private constructor casts each slot into the order the superclass
 * constructor expects, which differs from the slot order. Nothing is observed and no variable is
 * used. The binding cycle is just invalidateAll setting the dirty flag and requesting a rebind,
 * then executeBindings clearing it.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.DinTextView;
import views.FakeBoldTextView;

public class AmountDetailBinding extends StatsCardBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.desc_text, 3);
        sViewsWithIds.put(R.id.main_amount, 4);
        sViewsWithIds.put(R.id.left_amount, 5);
        sViewsWithIds.put(R.id.right_amount, 6);
        sViewsWithIds.put(R.id.total_amount, 7);
        sViewsWithIds.put(R.id.upper_row, 8);
        sViewsWithIds.put(R.id.upper_amount, 9);
        sViewsWithIds.put(R.id.lower_row, 10);
        sViewsWithIds.put(R.id.lower_amount, 11);
        sViewsWithIds.put(R.id.summary_amount, 12);
        sViewsWithIds.put(R.id.btnCancel, 13);
        sViewsWithIds.put(R.id.btnConfirm, 14);
    }

    private AmountDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the FakeBoldTextViews
        // in slots 13 and 14 come first and the one in slot 1 comes last. Picking a wrong slot
        // here would either bind the wrong view or fail the cast.
        super(bindingComponent, root, 0
                , (FakeBoldTextView) bindings[13]
                , (FakeBoldTextView) bindings[14]
                , (DinTextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (DinTextView) bindings[5]
                , (DinTextView) bindings[6]
                , (DinTextView) bindings[9]
                , (RelativeLayout) bindings[8]
                , (DinTextView) bindings[11]
                , (RelativeLayout) bindings[10]
                , (DinTextView) bindings[7]
                , (DinTextView) bindings[4]
                , (FakeBoldTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public AmountDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Fifteen slots cover indices 0 to 14, with 0 the LinearLayout root and 1 to 14 the ids
        // above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind is called after the synchronized block ends, so scheduling never holds
        // this object's lock.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, executing only clears the flag. After that,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
