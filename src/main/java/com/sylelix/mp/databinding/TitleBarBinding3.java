/*
 * Binds a title bar layout to the fields of its superclass. It includes a status view, a bar with
 * back and close buttons, a title, a right icon and right text, a content container and a progress
 * indicator. mapBindings fills ten slots, and the private constructor casts them in the superclass
 * parameter order; the RelativeLayout root in slot 0 is kept locally. There are no variables or
 * observed fields, so mDirtyFlags is the only state: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.BackView;
import views.CoolIndicator;
import views.StatusView;

public class TitleBarBinding3 extends StatusPageBinding3 {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_view, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.back_view, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.right_icon, 6);
        sViewsWithIds.put(R.id.right_text, 7);
        sViewsWithIds.put(R.id.content_container, 8);
        sViewsWithIds.put(R.id.progress_indicator, 9);
    }

    private TitleBarBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two FrameLayouts come from different slots: slot 2, title_bar, is passed third and
        // slot 8, content_container, ninth. Swapping them would still cast cleanly but bind the
        // wrong container.
        super(bindingComponent, root, 0
                , (BackView) bindings[3]
                , (ImageButton) bindings[4]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (CoolIndicator) bindings[9]
                , (StatusView) bindings[1]
                , (TextView) bindings[5]
                , (FrameLayout) bindings[8]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public TitleBarBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Ten slots: the root plus ids 1 through 9.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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
        requestRebind();
    }

    /**
     * The local field count passed to super is 0, so nothing is observed. False here requests no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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
