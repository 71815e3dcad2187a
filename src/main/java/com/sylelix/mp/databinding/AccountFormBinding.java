/*
 * Binds an inflated account form layout to typed view references and runs a dirty-flag cycle with
 * nothing to bind. The public constructor has mapBindings walk the view tree into a 14-slot array,
 * with slot 0 the root and slots 1 to 13 the views whose ids appear in the static table. The
 * private constructor hands those slots to the superclass in its parameter order. After that,
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings only clears the
 * flag.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.AccountView;
import views.BackView;
import views.PasswordView;
import views.StatusView;

public class AccountFormBinding extends AccountPasswordBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    @Override
    public boolean setVariable(int i, @Nullable Object obj) { return true; }

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root, so numbering starts at 1.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.Hh, 1);
        sparseIntArray.put(R.id.a0, 2);
        sparseIntArray.put(R.id.Ti, 3);
        sparseIntArray.put(R.id.Si, 4);
        sparseIntArray.put(R.id.e, 5);
        sparseIntArray.put(R.id.g, 6);
        sparseIntArray.put(R.id.Ke, 7);
        sparseIntArray.put(R.id.d, 8);
        sparseIntArray.put(R.id.Pm, 9);
        sparseIntArray.put(R.id.Mm, 10);
        sparseIntArray.put(R.id.e3, 11);
        sparseIntArray.put(R.id.O1, 12);
        sparseIntArray.put(R.id.fa, 13);
    }

    public AccountFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includes, viewsWithIds));
    }

    private AccountFormBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are passed in the superclass's parameter order, not numeric order. Each cast must
        // match the view type at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, view, 0, (View) objArr[8], (LinearLayout) objArr[5], (TextView) objArr[6], (BackView) objArr[2], (TextView) objArr[12], (TextView) objArr[11], (TextView) objArr[13], (FrameLayout) objArr[7], (StatusView) objArr[1], (TextView) objArr[4], (LinearLayout) objArr[3], (PasswordView) objArr[10], (AccountView) objArr[9]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        // The root's tag is cleared before setRootTag stores this binding on the view passed in.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
