/*
 * Binds a login screen layout whose root contains an included base_head layout, so this binding
 * owns a child binding, baseHead, alongside fifteen plain views. mapBindings fills sixteen slots
 * and places the child binding in slot 1. The constructor then registers that child as contained
 * by this one. Dirty bits split the work: 0x1 means the included binding reported a change, and
 * 0x2 means a full invalidation. Pending checks, invalidation, the lifecycle owner and execution
 * are all forwarded to baseHead as well.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelix.mp.R;

public class LoginActivityBinding extends BaseLoginActivityBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // 16 matches the slot count. setIncludes on slot 0 says the root holds one include of
        // R.layout.base_head whose binding goes to slot 1.
        INCLUDED_LAYOUTS = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"base_head"}, new int[]{1}, new int[]{R.layout.base_head});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.header_title, 2);
        VIEWS_WITH_IDS.put(R.id.header_subtitle, 3);
        VIEWS_WITH_IDS.put(R.id.header_tip, 4);
        VIEWS_WITH_IDS.put(R.id.input_layout, 5);
        VIEWS_WITH_IDS.put(R.id.prefix_text, 6);
        VIEWS_WITH_IDS.put(R.id.link_text, 7);
        VIEWS_WITH_IDS.put(R.id.action_text, 8);
        VIEWS_WITH_IDS.put(R.id.option_layout, 9);
        VIEWS_WITH_IDS.put(R.id.switch_text, 10);
        VIEWS_WITH_IDS.put(R.id.footer_text, 11);
        VIEWS_WITH_IDS.put(R.id.note_text, 12);
        VIEWS_WITH_IDS.put(R.id.label_text, 13);
        VIEWS_WITH_IDS.put(R.id.input_edit, 14);
        VIEWS_WITH_IDS.put(R.id.submit_text, 15);
    }

    private LoginActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one locally observed field, local field 0, which is why onFieldChange
        // switches on localFieldId 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[6]
                , (EditText) bindings[14]
                , (StatusBackBinding) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[15]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
        );
        // Makes baseHead a contained binding of this one, so a rebind it requests is routed
        // through this binding.
        this.setContainedBinding(this.baseHead);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public LoginActivityBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can be dirty while this one is clean, so both have to be checked.
        if (this.baseHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation and stays apart from bit 0x1, which
            // onChangeBaseHead sets.
            mDirtyFlags = 2;
        }
        // Invalidating only the parent would leave the included header's own flags untouched.
        this.baseHead.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBaseHead((StatusBackBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change, fieldId 0, sets bit 0x1 and returns true so a rebind follows.
     * Any other fieldId returns false and leaves the flags as they were.
     */
    private boolean onChangeBaseHead(StatusBackBinding BaseHead, int fieldId) {
        // 0 is the id for "all fields changed"
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding holds its own lifecycle owner, so it has to be handed down
        // explicitly after the parent's.
        this.baseHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

        // Runs the child's pending bindings right after clearing this binding's flags, so one
        // execution pass covers both layouts.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.baseHead);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
