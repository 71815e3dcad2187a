/*
 * Binds a layout with a LinearLayout root to the view fields that RefreshListBinding declares. The
 * public constructor has mapBindings walk the view tree into a 23-slot array. The private
 * constructor casts each slot and hands it to the parent in the order the parent's constructor
 * expects. The binding has no variables or observed fields, so its only state is mDirtyFlags:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ListFragmentBinding extends RefreshListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_INDEX_MAP;
    // Maps each view id to its slot in the bound views array.
    static {
        // Slots start at 1 because mapBindings keeps slot 0 for the root. R.id.Rh, R.id.R4 and
        // R.id.U4 also sit in MainFragmentBinding's map under other slots, since each class builds
        // its own map.
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.K9, 1);
        VIEW_INDEX_MAP.put(R.id.lf, 2);
        VIEW_INDEX_MAP.put(R.id.r9, 3);
        VIEW_INDEX_MAP.put(R.id.qm, 4);
        VIEW_INDEX_MAP.put(R.id.z9, 5);
        VIEW_INDEX_MAP.put(R.id.ym, 6);
        VIEW_INDEX_MAP.put(R.id.A9, 7);
        VIEW_INDEX_MAP.put(R.id.zm, 8);
        VIEW_INDEX_MAP.put(R.id.B9, 9);
        VIEW_INDEX_MAP.put(R.id.Am, 10);
        VIEW_INDEX_MAP.put(R.id.C9, 11);
        VIEW_INDEX_MAP.put(R.id.Bm, 12);
        VIEW_INDEX_MAP.put(R.id.D9, 13);
        VIEW_INDEX_MAP.put(R.id.Cm, 14);
        VIEW_INDEX_MAP.put(R.id.E9, 15);
        VIEW_INDEX_MAP.put(R.id.Dm, 16);
        VIEW_INDEX_MAP.put(R.id.F9, 17);
        VIEW_INDEX_MAP.put(R.id.Em, 18);
        VIEW_INDEX_MAP.put(R.id.Rh, 19);
        VIEW_INDEX_MAP.put(R.id.Hf, 20);
        VIEW_INDEX_MAP.put(R.id.R4, 21);
        VIEW_INDEX_MAP.put(R.id.U4, 22);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so a new binding reports pending work until its first
     * executeBindings. Any nonzero value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public ListFragmentBinding(
            @Nullable DataBindingComponent bindings,
            @NonNull View root
    ) {
        // The array holds 23 slots: the root in slot 0 plus the 22 mapped ids in slots 1 to 22.
        this(
                bindings,
                root,
                ViewDataBinding.mapBindings(bindings, root, 23, INCLUDES, VIEW_INDEX_MAP)
        );
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Stores nothing and returns true whatever the id, since this binding holds no variable
        // fields.
        return true;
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
        // Runs outside the lock and asks the base class to schedule a binding pass, which ends in
        // executeBindings.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views, so a pass only clears the flags, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so no field change
        // ever asks for a rebind.
        return false;
    }

    private ListFragmentBinding(
            DataBindingComponent bindings,
            View view_,
            Object[] views_
    ) {
        // Arguments follow the parent's parameter order, not slot order. For example, R.id.K9 maps
        // to slot 1, so views_[1] is cast to TextView and passed as the eleventh view. Odd slots 3
        // to 17 are cast to LinearLayout and even slots 4 to 18 to ImageView. A view of another
        // type in any slot throws ClassCastException here.
        super(
                bindings,
                view_,
                0,
                (LinearLayout)views_[21],
                (TextView)views_[22],
                (LinearLayout)views_[3],
                (LinearLayout)views_[5],
                (LinearLayout)views_[7],
                (LinearLayout)views_[9],
                (LinearLayout)views_[11],
                (LinearLayout)views_[13],
                (LinearLayout)views_[15],
                (LinearLayout)views_[17],
                (TextView)views_[1],
                (LinearLayout)views_[2],
                (RecyclerView)views_[20],
                (SmartRefreshLayout)views_[19],
                (ImageView)views_[4],
                (ImageView)views_[6],
                (ImageView)views_[8],
                (ImageView)views_[10],
                (ImageView)views_[12],
                (ImageView)views_[14],
                (ImageView)views_[16],
                (ImageView)views_[18]
        );
        this.rootLayout = (LinearLayout)views_[0];
        // Clears the tag the inflated root carries, which mapBindings reads to recognise the root.
        this.rootLayout.setTag(null);

        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(view_);
        // Marks the binding dirty and schedules its first binding pass.
        invalidateAll();
    }
}
