/*
 * Concrete binding for a layout with no variables. Fourteen view ids map to slots 1 to 14, and
 * mapBindings gathers them with the root LinearLayout into a 15-slot array. The private
 * constructor casts each slot to the TextView, DinTextView, RelativeLayout or other view type that
 * ProductDetailBaseBinding's constructor takes, in that constructor's order. The dirty flag only
 * tracks whether the empty rebind pass has run.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.DinTextView;
import views.FakeBoldTextView;
import views.PingTextView;

public class ProductDetailBinding extends ProductDetailBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Initially -1 so a rebind counts as pending; invalidateAll sets 1 and executeBindings sets 0.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;
    static {
        // Slots belong to this class only: R.id.R2 lands in slot 13 here, although
        // DinTextRowBinding maps the same id to slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Aa, 1);
        sViewsWithIds.put(R.id.Ob, 2);
        sViewsWithIds.put(R.id.Kp, 3);
        sViewsWithIds.put(R.id.Y5, 4);
        sViewsWithIds.put(R.id.O3, 5);
        sViewsWithIds.put(R.id.Je, 6);
        sViewsWithIds.put(R.id.Ie, 7);
        sViewsWithIds.put(R.id.ie, 8);
        sViewsWithIds.put(R.id.he, 9);
        sViewsWithIds.put(R.id.je, 10);
        sViewsWithIds.put(R.id.tc, 11);
        sViewsWithIds.put(R.id.Qp, 12);
        sViewsWithIds.put(R.id.R2, 13);
        sViewsWithIds.put(R.id.Ab, 14);
    }
    public ProductDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest slot, 14, plus the root's slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock used when mDirtyFlags is written, so updates from other threads are
        // seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing; no variable is read when binding.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since 0 local fields were passed to super, so this never requests a
        // rebind.
        return false ;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the dirty flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[13] (R.id.R2) is passed first as a TextView, and the two RelativeLayouts come
        // from slots 8 and 6. Because several slots share a type, a wrong index compiles but fills
        // the wrong field.
        super(bindingComponent, root, 0
                , (TextView) bindings[13]
                , (DinTextView) bindings[5]
                , (DinTextView) bindings[4]
                , (PingTextView) bindings[1]
                , (TextView) bindings[14]
                , (FakeBoldTextView) bindings[2]
                , (DinTextView) bindings[11]
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[8]
                , (DinTextView) bindings[10]
                , (DinTextView) bindings[7]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[3]
                , (DinTextView) bindings[12]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before a rebind is scheduled.
        invalidateAll();
    }
}
