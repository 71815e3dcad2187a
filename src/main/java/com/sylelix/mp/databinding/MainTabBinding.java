/*
 * Binds a tab page whose root view is itself a SmartRefreshLayout to the fields of its superclass.
 * The page holds an app bar, a check box, a pager with its indicator and a list. mapBindings fills
 * twenty-four slots, and the private constructor casts them in the superclass's parameter order.
 * No root field is kept here because slot 0 is one of the views passed up. There are no variables
 * or observable fields; mDirtyFlags alone says whether invalidateAll has scheduled a rebind that
 * executeBindings has not yet cleared.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.CapitalPotionRv;
import views.DinTextView;
import views.FakeBoldTextView;
import views.skinView.SkinIndicatorView;

public class MainTabBinding extends CartPageBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.top_label, 3);
        sViewsWithIds.put(R.id.visible_check, 4);
        sViewsWithIds.put(R.id.unit_text, 5);
        sViewsWithIds.put(R.id.top_value, 6);
        // Slot numbers here decide the casts in the private constructor. For example, R.id.s3 in
        // slot 11 and R.id.g4 in slot 13 are cast to LinearLayout, while R.id.Ck in slot 7 is cast
        // to TextView.
        sViewsWithIds.put(R.id.Ck, 7);
        sViewsWithIds.put(R.id.left_figure, 8);
        sViewsWithIds.put(R.id.Rk, 9);
        sViewsWithIds.put(R.id.right_figure, 10);
        sViewsWithIds.put(R.id.s3, 11);
        sViewsWithIds.put(R.id.start_cell_value, 12);
        sViewsWithIds.put(R.id.g4, 13);
        sViewsWithIds.put(R.id.end_cell_value, 14);
        sViewsWithIds.put(R.id.Aq, 15);
        sViewsWithIds.put(R.id.footer_cell_value, 16);
        sViewsWithIds.put(R.id.pager, 17);
        sViewsWithIds.put(R.id.pager_indicator, 18);
        sViewsWithIds.put(R.id.list_title, 19);
        sViewsWithIds.put(R.id.list_header, 20);
        sViewsWithIds.put(R.id.position_list, 21);
        sViewsWithIds.put(R.id.list_container, 22);
        sViewsWithIds.put(R.id.bottom_bar, 23);
    }

    private MainTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed up as the SmartRefreshLayout, so the root view is reached through the
        // superclass field rather than a local one.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (AppBarLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (CheckBox) bindings[4]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[11]
                , (FrameLayout) bindings[22]
                , (DinTextView) bindings[12]
                , (LinearLayout) bindings[13]
                , (DinTextView) bindings[14]
                , (DinTextView) bindings[8]
                , (SkinIndicatorView) bindings[18]
                , (DinTextView) bindings[10]
                , (FakeBoldTextView) bindings[19]
                , (CapitalPotionRv) bindings[21]
                , (SmartRefreshLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (DinTextView) bindings[6]
                , (ViewPager2) bindings[17]
                , (LinearLayout) bindings[15]
                , (DinTextView) bindings[16]
        );
        // Clears the tag on refreshLayout. setRootTag then records this binding on root so it can
        // be found from that view later.
        this.refreshLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public MainTabBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Twenty-four slots: the root at 0 plus ids 1 to 23 from the table above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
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
        // Called only after the lock is released, so scheduling does not hold this object's
        // monitor.
        requestRebind();
    }

    /**
     * With a local field count of 0, nothing is registered to react to. Returning false requests
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions exist, so execution only resets the flag, and hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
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
