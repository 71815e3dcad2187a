/*
 * Builds the binding for a LinearLayout-rooted layout with 36 views found by id, among them an app
 * bar, a coordinator layout, a collapsing toolbar, a RecyclerView and several RelativeLayout
 * groups. The static table gives each id a slot, mapBindings fills a 37-slot array from the root,
 * and the private constructor casts slots 1 to 36 for the parent while keeping slot 0. There are
 * no variables or observed fields, so the only state is a dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of DetailBinding by id.
 */
public class DetailBindingImpl extends DetailBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Non-zero from the start; invalidateAll then sets it to 1, and only executeBindings returns
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is read as a material AppBarLayout, and every slot must hold the class its cast
        // expects or construction throws ClassCastException.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.base_bar, 2);
        sViewsWithIds.put(R.id.amount_text, 3);
        // Slot 4 is read as a CoordinatorLayout.
        sViewsWithIds.put(R.id.coordinator_layout, 4);
        sViewsWithIds.put(R.id.address_text, 5);
        sViewsWithIds.put(R.id.cancel_text, 6);
        sViewsWithIds.put(R.id.count_text, 7);
        sViewsWithIds.put(R.id.desc_text, 8);
        sViewsWithIds.put(R.id.email_text, 9);
        sViewsWithIds.put(R.id.confirm_text, 10);
        sViewsWithIds.put(R.id.avatar_image, 11);
        sViewsWithIds.put(R.id.footer_text, 12);
        sViewsWithIds.put(R.id.hint_text, 13);
        sViewsWithIds.put(R.id.content_frame, 14);
        sViewsWithIds.put(R.id.info_text, 15);
        sViewsWithIds.put(R.id.label_text, 16);
        sViewsWithIds.put(R.id.more_text, 17);
        sViewsWithIds.put(R.id.name_text, 18);
        sViewsWithIds.put(R.id.notice_text, 19);
        sViewsWithIds.put(R.id.phone_text, 20);
        sViewsWithIds.put(R.id.price_text, 21);
        sViewsWithIds.put(R.id.remark_text, 22);
        // Slot 23 is read as a RecyclerView; this binding only stores it and sets no adapter.
        sViewsWithIds.put(R.id.recycler_view, 23);
        // Slot 24 is read as a plain View, the least specific type in the array.
        sViewsWithIds.put(R.id.divider, 24);
        sViewsWithIds.put(R.id.status_text, 25);
        sViewsWithIds.put(R.id.subtitle_text, 26);
        // Slot 27 is read as a CollapsingToolbarLayout.
        sViewsWithIds.put(R.id.collapsing_toolbar, 27);
        // Slots 28 to 33 are all RelativeLayouts, so swapping two of these numbers would still
        // compile and cast but would hand the parent the wrong views.
        sViewsWithIds.put(R.id.header_layout, 28);
        sViewsWithIds.put(R.id.item_layout_a, 29);
        sViewsWithIds.put(R.id.item_layout_b, 30);
        sViewsWithIds.put(R.id.item_layout_c, 31);
        sViewsWithIds.put(R.id.item_layout_d, 32);
        sViewsWithIds.put(R.id.item_layout_e, 33);
        sViewsWithIds.put(R.id.tag_text, 34);
        sViewsWithIds.put(R.id.time_text, 35);
        // 36 is the largest slot, which is why the array size below is 37.
        sViewsWithIds.put(R.id.title_text, 36);
    }

    public DetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 37 is one root slot plus 36 id slots, and an id added to the table needs this number
        // raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private DetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 10 and 36 are read as views.FakeBoldTextView and slot 2 as views.BaseBar; the
        // rest of the order follows the table from 1 to 36.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (views.BaseBar) bindings[2]
                , (views.FakeBoldTextView) bindings[3]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (views.FakeBoldTextView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (android.view.View) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[27]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.RelativeLayout) bindings[29]
                , (android.widget.RelativeLayout) bindings[30]
                , (android.widget.RelativeLayout) bindings[31]
                , (android.widget.RelativeLayout) bindings[32]
                , (android.widget.RelativeLayout) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (views.FakeBoldTextView) bindings[36]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain view tag once mapBindings has walked the tree.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind after all fields are set.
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
            // True for both -1 and 1, and false only after executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are kept, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, and nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
}
