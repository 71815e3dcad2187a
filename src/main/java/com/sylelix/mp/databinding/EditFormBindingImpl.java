/*
 * Creates the binding for a form rooted in a LinearLayout whose slots include four EditText
 * fields, a Button and several text views. The public constructor collects the views by id in one
 * pass. The private one casts them into the EditFormBinding fields and then requests the first
 * rebind. With no variables and no observed fields, the binding never writes to these views
 * itself.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of EditFormBinding by id.
 */
public class EditFormBindingImpl extends EditFormBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Twelve ids fill slots 1 to 12; mapBindings places the root in slot 0 without an entry here.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Stays -1 until the constructor runs invalidateAll. Any non-zero value means a rebind is
     * still pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_bar, 1);
        sViewsWithIds.put(R.id.title_value, 2);
        sViewsWithIds.put(R.id.C4, 3);
        sViewsWithIds.put(R.id.D4, 4);
        sViewsWithIds.put(R.id.K4, 5);
        sViewsWithIds.put(R.id.L4, 6);
        sViewsWithIds.put(R.id.first_value, 7);
        sViewsWithIds.put(R.id.ping_text, 8);
        sViewsWithIds.put(R.id.caption_text, 9);
        sViewsWithIds.put(R.id.second_value, 10);
        sViewsWithIds.put(R.id.lg, 11);
        sViewsWithIds.put(R.id.third_value, 12);
    }

    public EditFormBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Uses 13 slots, the root plus twelve ids. For example, R.id.lg lands in slot 11 and
        // becomes the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private EditFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the parameter order of the EditFormBinding constructor, while
        // sViewsWithIds fixes the slot index of each.
        super(bindingComponent, root, 0
                , (views.BaseBar) bindings[1]
                , (views.DinTextView) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (views.DinTextView) bindings[7]
                , (views.PingTextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (views.DinTextView) bindings[10]
                , (android.widget.Button) bindings[11]
                , (views.DinTextView) bindings[12]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's tag, and the next line lets setRootTag record this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for later rather than running it now.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only marks them as done.
            mDirtyFlags = 0;
        }
    }
}
