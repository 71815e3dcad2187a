/*
 * Binds a layout with a FrameLayout root to the view fields that SkinPageBinding declares. The
 * public constructor has mapBindings collect the root and 59 id-tagged views into a 60-slot array.
 * The private constructor casts every slot to its widget type and passes the views on in the
 * parent's parameter order. No variables or observable fields exist, so mDirtyFlags is the only
 * state: set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, always
 * under the instance lock.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.DinTextView;
import views.MaxHeightRecyclerView;
import views.skinView.SkinIndicatorView;

public class MainFragmentBinding extends SkinPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_INDEX_MAP;
    // Maps each view id to its slot in the bound views array.
    static {
        // Slots 1 to 59 each appear once, and slot 0 stays free for the root. Adding an id means
        // giving it slot 60, enlarging the array size in the constructor, and adding a cast in the
        // private constructor at the parent's matching parameter position.
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.Rh, 1);
        VIEW_INDEX_MAP.put(R.id.G, 2);
        VIEW_INDEX_MAP.put(R.id.w1, 3);
        VIEW_INDEX_MAP.put(R.id.vk, 4);
        VIEW_INDEX_MAP.put(R.id.A1, 5);
        VIEW_INDEX_MAP.put(R.id.c, 6);
        VIEW_INDEX_MAP.put(R.id.sl, 7);
        VIEW_INDEX_MAP.put(R.id.mk, 8);
        VIEW_INDEX_MAP.put(R.id.Ek, 9);
        VIEW_INDEX_MAP.put(R.id.El, 10);
        VIEW_INDEX_MAP.put(R.id.jk, 11);
        VIEW_INDEX_MAP.put(R.id.Ak, 12);
        VIEW_INDEX_MAP.put(R.id.ij, 13);
        VIEW_INDEX_MAP.put(R.id.hk, 14);
        VIEW_INDEX_MAP.put(R.id.il, 15);
        VIEW_INDEX_MAP.put(R.id.Ik, 16);
        VIEW_INDEX_MAP.put(R.id.Nl, 17);
        VIEW_INDEX_MAP.put(R.id.Gl, 18);
        VIEW_INDEX_MAP.put(R.id.ml, 19);
        VIEW_INDEX_MAP.put(R.id.nl, 20);
        VIEW_INDEX_MAP.put(R.id.I, 21);
        VIEW_INDEX_MAP.put(R.id.gn, 22);
        VIEW_INDEX_MAP.put(R.id.f8, 23);
        VIEW_INDEX_MAP.put(R.id.Gd, 24);
        VIEW_INDEX_MAP.put(R.id.Ed, 25);
        VIEW_INDEX_MAP.put(R.id.Hd, 26);
        VIEW_INDEX_MAP.put(R.id.b5, 27);
        VIEW_INDEX_MAP.put(R.id.Z4, 28);
        VIEW_INDEX_MAP.put(R.id.E1, 29);
        VIEW_INDEX_MAP.put(R.id.F1, 30);
        VIEW_INDEX_MAP.put(R.id.Kf, 31);
        VIEW_INDEX_MAP.put(R.id.Dn, 32);
        VIEW_INDEX_MAP.put(R.id.En, 33);
        VIEW_INDEX_MAP.put(R.id.Qf, 34);
        VIEW_INDEX_MAP.put(R.id.R4, 35);
        VIEW_INDEX_MAP.put(R.id.U4, 36);
        VIEW_INDEX_MAP.put(R.id.d, 37);
        VIEW_INDEX_MAP.put(R.id.ek, 38);
        VIEW_INDEX_MAP.put(R.id.p5, 39);
        VIEW_INDEX_MAP.put(R.id.ha, 40);
        VIEW_INDEX_MAP.put(R.id.h, 41);
        VIEW_INDEX_MAP.put(R.id.Wc, 42);
        VIEW_INDEX_MAP.put(R.id.i, 43);
        VIEW_INDEX_MAP.put(R.id.positionList, 44);
        VIEW_INDEX_MAP.put(R.id.tradeRecordList, 45);
        VIEW_INDEX_MAP.put(R.id.switchAccount, 46);
        VIEW_INDEX_MAP.put(R.id.positionTab, 47);
        VIEW_INDEX_MAP.put(R.id.positionLine, 48);
        VIEW_INDEX_MAP.put(R.id.tradeTab, 49);
        VIEW_INDEX_MAP.put(R.id.tradeLine, 50);
        VIEW_INDEX_MAP.put(R.id.S3, 51);
        VIEW_INDEX_MAP.put(R.id.positionTitle, 52);
        VIEW_INDEX_MAP.put(R.id.headerLayout, 53);
        VIEW_INDEX_MAP.put(R.id.titleName, 54);
        VIEW_INDEX_MAP.put(R.id.datetime, 55);
        VIEW_INDEX_MAP.put(R.id.informationTitle, 56);
        VIEW_INDEX_MAP.put(R.id.roleText, 57);
        VIEW_INDEX_MAP.put(R.id.contentLayout, 58);
        VIEW_INDEX_MAP.put(R.id.contentText, 59);
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Begins at -1 so the binding counts as pending from creation until its first pass. Only a
     * pass resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public MainFragmentBinding(
            @Nullable DataBindingComponent bindings,
            @NonNull View root
    ) {
        // 60 is the size of the views array: 59 mapped ids plus the root in slot 0. It must grow
        // by one for each id added to the map, or mapBindings has no slot for it.
        this(
                bindings,
                root,
                ViewDataBinding.mapBindings(bindings, root, 60, INCLUDES, VIEW_INDEX_MAP)
        );
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Stores nothing and reports the variable as handled for any id; this binding has no
        // variable fields.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so a flag
        // set on another thread is seen here.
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
            // Any nonzero value marks the binding as pending; 1 is enough.
            mDirtyFlags = 1;
        }
        // Called after the lock is released. It schedules a pass through the base class, which
        // later calls executeBindings.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions bind to the views, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base receives 0 local fields, so nothing is observed and no change triggers a
        // rebind.
        return false;
    }

    private MainFragmentBinding(
            DataBindingComponent bindings,
            View view_,
            Object[] views_
    ) {
        // The first 43 view arguments are in the parent's parameter order, not slot order. For
        // example, R.id.c is in slot 6, so views_[6] is cast to TextView and passed first. Slot 1,
        // R.id.Rh, is cast to SmartRefreshLayout and passed 24th. Slots 44 to 59, the named ids
        // from positionList to contentText, close the list in slot order. Every slot from 1 to 59
        // is used exactly once, and a view whose type does not match its cast throws
        // ClassCastException.
        super(
                bindings,
                view_,
                0,
                (TextView)views_[6],
                (FrameLayout)views_[37],
                (FrameLayout)views_[41],
                (MaxHeightRecyclerView)views_[43],
                (AppBarLayout)views_[2],
                (ImageView)views_[21],
                (LinearLayout)views_[3],
                (CheckBox)views_[5],
                (LinearLayout)views_[29],
                (FrameLayout)views_[30],
                (LinearLayout)views_[35],
                (TextView)views_[36],
                (View)views_[28],
                (TextView)views_[27],
                (ImageView)views_[39],
                (SkinIndicatorView)views_[23],
                (ImageButton)views_[40],
                (View)views_[42],
                (View)views_[25],
                (TextView)views_[24],
                (FrameLayout)views_[26],
                (RecyclerView)views_[31],
                (RecyclerView)views_[34],
                (SmartRefreshLayout)views_[1],
                (FrameLayout)views_[13],
                (DinTextView)views_[38],
                (DinTextView)views_[14],
                (DinTextView)views_[11],
                (DinTextView)views_[8],
                (TextView)views_[4],
                (DinTextView)views_[12],
                (DinTextView)views_[9],
                (DinTextView)views_[16],
                (DinTextView)views_[15],
                (TextView)views_[19],
                (TextView)views_[20],
                (DinTextView)views_[7],
                (DinTextView)views_[10],
                (DinTextView)views_[18],
                (DinTextView)views_[17],
                (ViewPager2)views_[22],
                (LinearLayout)views_[32],
                (FrameLayout)views_[33],
                (RecyclerView)views_[44],
                (RecyclerView)views_[45],
                (CheckBox)views_[46],
                (TextView)views_[47],
                (View)views_[48],
                (TextView)views_[49],
                (View)views_[50],
                (TextView)views_[51],
                (TextView)views_[52],
                (LinearLayout)views_[53],
                (TextView)views_[54],
                (TextView)views_[55],
                (TextView)views_[56],
                (TextView)views_[57],
                (LinearLayout)views_[58],
                (TextView)views_[59]
        );
        // Slot 0 is the root, which mapBindings fills before the mapped ids.
        this.rootLayout = (FrameLayout)views_[0];
        // Clears the layout tag on the root once mapping has read it.
        this.rootLayout.setTag(null);

        // Stores this binding on the root so it can be found from that view later.
        setRootTag(view_);
        // Schedules the first binding pass. Until that pass runs, hasPendingBindings stays true.
        invalidateAll();
    }
}
