/*
 * Binds a LinearLayout-rooted screen and hands thirteen mapped views to its superclass; it has no
 * binding variables or observed fields. mapBindings fills a 14-slot array, with slot 0 the root
 * and slots 1 to 13 taken from viewsWithIds. The private constructor casts those slots and
 * reorders them into the superclass constructor, then marks the binding dirty. The dirty flag
 * moves between 1 after invalidateAll and 0 after executeBindings, and hasPendingBindings reads it
 * under the same lock.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;
import views.CalendarSelectView;
import views.DinTextView;

public class CalendarLayoutBinding extends CalendarListBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Each id maps to an index in the array that mapBindings returns. The size 14 passed below
        // must stay one more than the highest index, 13.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.j0, 1);
        viewsWithIds.put(R.id.r1, 2);
        viewsWithIds.put(R.id.uh, 3);
        viewsWithIds.put(R.id.W4, 4);
        viewsWithIds.put(R.id.Dh, 5);
        viewsWithIds.put(R.id.Eh, 6);
        viewsWithIds.put(R.id.Rh, 7);
        viewsWithIds.put(R.id.Hf, 8);
        viewsWithIds.put(R.id.R4, 9);
        viewsWithIds.put(R.id.Ja, 10);
        viewsWithIds.put(R.id.Dg, 11);
        viewsWithIds.put(R.id.Gh, 12);
        viewsWithIds.put(R.id.o1, 13);
    }

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, but the constructor's invalidateAll call resets it to 1 before construction
     * ends.
     */
    private long mDirtyFlags = -1L;

    public CalendarLayoutBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }

    private CalendarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass signature, not slot order: the second argument is slot
        // 13 (R.id.o1) cast to CalendarSelectView, and the third is slot 2 (R.id.r1). If a view's
        // type differs from its cast, construction fails here with ClassCastException.
        super(bindingComponent, root, 0, (BaseBar) bindings[1], (CalendarSelectView) bindings[13], (LinearLayout) bindings[2], (LinearLayout) bindings[9], (DinTextView) bindings[4], (View) bindings[10], (RecyclerView) bindings[8], (LinearLayout) bindings[11], (DinTextView) bindings[3], (TextView) bindings[5], (ImageView) bindings[6], (RecyclerView) bindings[12], (SmartRefreshLayout) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object o) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
