/*
 * Connects an inflated form layout to its binding. The public constructor has mapBindings collect
 * the views into a seven-slot array, and the private constructor casts each slot into the parent's
 * view arguments and keeps the root LinearLayout. It then marks the binding dirty. There are no
 * variables or observed fields, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear dirtyFlags under the instance lock.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelix.mp.R;

public class EditFormBinding2 extends TextFormProgressBinding  {

    /**
     * No included layouts, so mapBindings gets null for them and looks only at the ids below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts fieldIds =null;
    /**
     * Gives each view id its slot in the bindings array. Slot 0 belongs to the root, so these six
     * ids take 1 to 6, and each number must match the cast at that index in the private
     * constructor.
     */
    @Nullable
    private static final SparseIntArray viewIds =new SparseIntArray()  ;
    static {
        viewIds.put(R.id.t1, 5);
        viewIds.put(R.id.Hg, 3);
        viewIds.put(R.id.form_title, 1);
        viewIds.put(R.id.form_input, 2);
        viewIds.put(R.id.form_progress, 4);
        viewIds.put(R.id.M2, 6);
    }
    /**
     * Starts with all bits set so the binding reads as pending. invalidateAll narrows it to 1 and
     * executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout ;

    public EditFormBinding2(@Nullable DataBindingComponent bindingComponent , @NonNull View root) {
        // Seven slots: the root at index 0 plus the six mapped ids.
        this( bindingComponent , root, androidx.databinding.ViewDataBinding.mapBindings (bindingComponent , root,  7  , fieldIds, viewIds));
    }
    private EditFormBinding2(final DataBindingComponent bindingComponent , View root, final Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The 0 means no observable
        // fields are tracked, which is why onFieldChange has nothing to handle.
        super(bindingComponent , root, 0
                , (TextView) bindings [1]
                , (TextView) bindings [5]
                , (TextView) bindings [6]
                , (EditText) bindings [2]
                , (ProgressBar) bindings [4]
                , (TextView) bindings [3]
        );
        this. rootLayout  =  (LinearLayout) bindings[0];
        // Clears the tag left on the root after mapping; setRootTag then attaches this binding to
        // the root view so the library can find it from the view later.
        this. rootLayout .setTag(null );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the lock, so this write and the clear in executeBindings never
        // interleave. requestRebind sits outside the lock and asks the library to run
        // executeBindings on a later frame.
        synchronized (this) {
            dirtyFlags = 1L;
        } requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
