/*
 * Binds a layout by having mapBindings collect the root and eighteen identified views into one
 * nineteen-slot array. It then casts each slot and passes them to MarketIndexBindingBase in that
 * class's parameter order. No variable is stored and no field is observed, so the binding cycle
 * reduces to a dirty flag. Construction invalidates, requestRebind schedules executeBindings, and
 * executeBindings only clears the flag. hasPendingBindings then stays false until the next
 * invalidateAll.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sylelix.mp.R;

import views.DinTextView;
import views.NoScrollViewPager;
import views.PingTextView;
import views.StockMajorIndex;

public class MarketIndexBinding extends MarketIndexBindingBase {

    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each put maps a view id to its slot in the bindings array, and slot 0 is kept for the
        // root. The private constructor reads these same slot numbers, so any renumbering here
        // must be mirrored there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Wi, 1);
        sViewsWithIds.put(R.id.Ob, 2);
        sViewsWithIds.put(R.id.Aa, 3);
        sViewsWithIds.put(R.id.ji, 4);
        sViewsWithIds.put(R.id.o9, 5);
        sViewsWithIds.put(R.id.X1, 6);
        sViewsWithIds.put(R.id.U6, 7);
        sViewsWithIds.put(R.id.Bc, 8);
        sViewsWithIds.put(R.id.y, 9);
        sViewsWithIds.put(R.id.ia, 10);
        sViewsWithIds.put(R.id.y2, 11);
        sViewsWithIds.put(R.id.an, 12);
        sViewsWithIds.put(R.id.a0, 13);
        sViewsWithIds.put(R.id.xa, 14);
        sViewsWithIds.put(R.id.Q9, 15);
        sViewsWithIds.put(R.id.oi, 16);
        sViewsWithIds.put(R.id.Ym, 17);
        sViewsWithIds.put(R.id.r7, 18);
    }

    private long mDirtyFlags;

    public MarketIndexBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 19 is the root slot plus the eighteen id entries registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private MarketIndexBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 9 goes first and
        // slot 0, the root, goes eighth. A localFieldCount of 0 means nothing is observed.
        super(bindingComponent, root, 0
                , (DinTextView) bindings[9]
                , (ImageView) bindings[13]
                , (DinTextView) bindings[6]
                , (DinTextView) bindings[11]
                , (DinTextView) bindings[7]
                , (ImageButton) bindings[18]
                , (DinTextView) bindings[5]
                , (RelativeLayout) bindings[0]
                , (FrameLayout) bindings[15]
                , (DinTextView) bindings[10]
                , (StockMajorIndex) bindings[14]
                , (PingTextView) bindings[3]
                , (TextView) bindings[2]
                , (DinTextView) bindings[8]
                , (DinTextView) bindings[4]
                , (SlidingTabLayout) bindings[16]
                , (FrameLayout) bindings[1]
                , (NoScrollViewPager) bindings[17]
                , (DinTextView) bindings[12]
        );
        // Starts with every bit set; invalidateAll just below narrows it to 0x1.
        this.mDirtyFlags = -1L;
        // The root's tag is cleared and setRootTag then stores this binding on the root view, so
        // the binding can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag reads and writes share this object's lock; requestRebind is called after the lock
        // is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Reports true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view expression exists, so executing bindings only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
