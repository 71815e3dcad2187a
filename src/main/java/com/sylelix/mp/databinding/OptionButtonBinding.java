/*
 * Binds a small option layout of three views: a FrameLayout root at slot 0, and the ids in the
 * static table at slots 1 and 2. No field is declared for the root here. It goes to the superclass
 * with the other views and is read back as optionFrame so its tag can be cleared. The dirty-flag
 * methods follow the same invalidate, check and clear cycle, with no values to bind.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.OptionView;

public class OptionButtonBinding extends OptionBarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    @Override
    public boolean setVariable(int i, @Nullable Object obj) { return true; }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.Nc, 1);
        sparseIntArray.put(R.id.r7, 2);
    }

    public OptionButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private OptionButtonBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 2 comes first because the superclass lists the ImageButton before the frame and the
        // option view.
        super(bindingComponent, view, 0, (ImageButton) objArr[2], (FrameLayout) objArr[0], (OptionView) objArr[1]);
        this.dirtyFlags = -1;
        this.optionFrame.setTag(null);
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
