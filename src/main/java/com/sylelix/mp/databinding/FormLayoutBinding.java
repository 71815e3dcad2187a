/*
 * Binds a form screen whose LinearLayout root holds eighteen mapped views, which are passed to the
 * superclass as buttons, edit fields, images and text. The constructor chain runs mapBindings over
 * a 19-slot array, casts each slot and forwards it. It then clears the root's tag, records the
 * binding on the root and requests a first rebind. With no variables or observed fields,
 * executeBindings only resets the dirty flag.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.BaseBar;
import views.FakeBoldTextView;

public class FormLayoutBinding extends FragmentFormBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Index 18 is the largest, so the size passed to mapBindings is 19. An id missing from the
        // inflated layout leaves its slot null.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.j0, 1);
        viewsWithIds.put(R.id.po, 2);
        viewsWithIds.put(R.id.i3, 3);
        viewsWithIds.put(R.id.ug, 4);
        viewsWithIds.put(R.id.de, 5);
        viewsWithIds.put(R.id.me, 6);
        viewsWithIds.put(R.id.p3, 7);
        viewsWithIds.put(R.id.ce, 8);
        viewsWithIds.put(R.id.le, 9);
        viewsWithIds.put(R.id.u, 10);
        viewsWithIds.put(R.id.ae, 11);
        viewsWithIds.put(R.id.xc, 12);
        viewsWithIds.put(R.id.wc, 13);
        viewsWithIds.put(R.id.tc, 14);
        viewsWithIds.put(R.id.Ye, 15);
        viewsWithIds.put(R.id.x1, 16);
        viewsWithIds.put(R.id.G5, 17);
        viewsWithIds.put(R.id.r2, 18);
    }

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FormLayoutBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }

    private FormLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views out of slot order. It starts with slot 10 (R.id.u) as a
        // FrameLayout and slot 1 (R.id.j0) as a BaseBar, and the two RadioButtons come from slots
        // 16 and 17, with their RadioGroup at slot 15.
        super(bindingComponent, root, 0, (FrameLayout) bindings[10], (BaseBar) bindings[1], (RadioButton) bindings[16], (TextView) bindings[18], (TextView) bindings[3], (FrameLayout) bindings[7], (RadioButton) bindings[17], (EditText) bindings[14], (ImageView) bindings[13], (ImageView) bindings[12], (EditText) bindings[11], (RelativeLayout) bindings[8], (RelativeLayout) bindings[5], (ImageView) bindings[9], (ImageView) bindings[6], (RadioGroup) bindings[15], (EditText) bindings[4], (FakeBoldTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object o) {
        // Any variable id is reported as set, and the value is ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
