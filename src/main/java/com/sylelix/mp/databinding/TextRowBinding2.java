/*
 * Binds a LinearLayout root holding three TextViews. mapBindings fills four slots from the id
 * table, the three TextViews go to the parent, and the root is kept here. Because there are no
 * variables or observed fields, the remaining overrides only manage dirtyFlags under the instance
 * lock.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelix.mp.R;

public class TextRowBinding2 extends ThreeTextBinding3  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts fieldIds =null;
    /**
     * row_title takes slot 1, row_content slot 2 and M2 slot 3, while slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewIds =new SparseIntArray()  ;
    static {
        viewIds.put(R.id.M2, 3);
        viewIds.put(R.id.row_content, 2);
        viewIds.put(R.id.row_title, 1);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout ;

    public TextRowBinding2(@Nullable DataBindingComponent bindingComponent , @NonNull View root) {
        // Four slots: root 0 plus three mapped ids.
        this( bindingComponent , root, androidx.databinding.ViewDataBinding.mapBindings (bindingComponent , root,  4  , fieldIds, viewIds));
    }
    private TextRowBinding2(final DataBindingComponent bindingComponent , View root, final Object[] bindings) {
        // The parent takes the views in descending slot order, so M2's view comes first and
        // row_title's last.
        super(bindingComponent , root, 0
                , (TextView) bindings [3]
                , (TextView) bindings [2]
                , (TextView) bindings [1]
        );
        // The root LinearLayout from slot 0 is held here, and its tag is cleared before setRootTag
        // attaches this binding.
        this. rootLayout  =  (LinearLayout) bindings[0];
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
        // Clearing to 0 is the whole binding pass, since no values flow into the views.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
