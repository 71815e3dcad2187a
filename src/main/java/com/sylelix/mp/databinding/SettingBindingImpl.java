/*
 * Builds the settings binding by walking the inflated layout once. mapBindings fills a 15-slot
 * array with the root view at index 0 and each id in sViewsWithIds at its mapped index, and the
 * private constructor casts those slots into the superclass fields. The only binding state is one
 * dirty-flag word guarded by the instance lock. With no variables and no observed fields,
 * executeBindings only clears that word.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of SettingBinding by id.
 */
public class SettingBindingImpl extends SettingBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The initial -1 sets every bit, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 14 match the argument positions in the private constructor. For example,
        // the id at index 2 ends up in accountSecurityLayout because bindings[2] is the second
        // view argument.
        sViewsWithIds.put(R.id.network_tip, 1);
        sViewsWithIds.put(R.id.yg, 2);
        sViewsWithIds.put(R.id.d4, 3);
        sViewsWithIds.put(R.id.se, 4);
        sViewsWithIds.put(R.id.vq, 5);
        sViewsWithIds.put(R.id.languageText, 6);
        sViewsWithIds.put(R.id.rp, 7);
        sViewsWithIds.put(R.id.upDownText, 8);
        sViewsWithIds.put(R.id.ic, 9);
        sViewsWithIds.put(R.id.m1, 10);
        sViewsWithIds.put(R.id.cacheSizeText, 11);
        sViewsWithIds.put(R.id.G6, 12);
        sViewsWithIds.put(R.id.ga, 13);
        sViewsWithIds.put(R.id.ha, 14);
    }

    public SettingBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 15 is the root slot plus the 14 mapped ids, and it must be larger than the highest index
        // placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing in this layout is observed, which is why
        // onFieldChange can return false for every call.
        super(bindingComponent, root, 0
                , (views.BaseBar) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout-marker tag after mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass so that hasPendingBindings drops to false after the next
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now. Several invalidations before the
        // scheduled pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check runs under the same lock that invalidateAll and executeBindings use, so it
            // never sees a half-written long.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // False tells the caller that this layout declares no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to views. The pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
