/*
 * Binds a tab page layout whose root is a SmartRefreshLayout rather than a LinearLayout, so the
 * root object itself fills slot 0 and reaches TabPageBinding as its refresh layout. The
 * constructor pair collects twenty-four more views, among them an app bar, a tab layout, a
 * ViewPager2, two RecyclerViews and a row of DinTextView values. It then clears the root's tag,
 * attaches the binding and requests a rebind. No expressions are bound, so the dirty-flag methods
 * just report and clear whether a rebind is pending.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylelix.mp.R;

public class MainBinding extends TabPageBinding{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Twenty-four ids take slots 1 to 24; slot 0 is the root itself.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.header_title, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.visibility_check, 4);
        sViewsWithIds.put(R.id.summary_value, 5);
        sViewsWithIds.put(R.id.first_value, 6);
        sViewsWithIds.put(R.id.second_value, 7);
        sViewsWithIds.put(R.id.third_value, 8);
        sViewsWithIds.put(R.id.fourth_value, 9);
        sViewsWithIds.put(R.id.fifth_value, 10);
        sViewsWithIds.put(R.id.sixth_value, 11);
        sViewsWithIds.put(R.id.seventh_value, 12);
        sViewsWithIds.put(R.id.view_pager, 13);
        sViewsWithIds.put(R.id.tab_indicator, 14);
        sViewsWithIds.put(R.id.tab_layout, 15);
        sViewsWithIds.put(R.id.content_layout, 16);
        sViewsWithIds.put(R.id.content_frame, 17);
        sViewsWithIds.put(R.id.primary_list, 18);
        sViewsWithIds.put(R.id.bottom_layout, 19);
        sViewsWithIds.put(R.id.bottom_frame, 20);
        sViewsWithIds.put(R.id.secondary_list, 21);
        sViewsWithIds.put(R.id.empty_layout, 22);
        sViewsWithIds.put(R.id.empty_text, 23);
        sViewsWithIds.put(R.id.Rm, 24);
    }

    public MainBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 25 is the highest slot, 24, plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order governs this argument list, not the slot numbers; for
        // example, slot 6 comes before slot 2. Eight DinTextView entries share one type, so mixing
        // up their slots would still compile but show values in the wrong views.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (views.skinView.SkinIndicatorView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.flyco.tablayout.CommonTabLayout) bindings[15]
            , (views.DinTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (views.DinTextView) bindings[9]
            , (views.DinTextView) bindings[7]
            , (views.DinTextView) bindings[8]
            , (views.DinTextView) bindings[5]
            , (views.DinTextView) bindings[10]
            , (views.DinTextView) bindings[12]
            , (views.DinTextView) bindings[11]
            , (android.view.View) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            );
        // refreshLayout is the superclass field set from slot 0, the root, so this clears the
        // root's plain tag; this class keeps no separate root field.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The initializer has already set mDirtyFlags to all ones; this call lowers it to 1 and
        // schedules executeBindings through the framework.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so it sees a
     * consistent value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps no variables: every id and value is accepted without being stored, and the result is
     * true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Only the default branch exists, so any field id returns false and nothing is marked dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default: 
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only the pending flag is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
