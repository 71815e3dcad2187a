/*
 * Binds a LinearLayout root holding a title and three text views. mapBindings fills five slots
 * from the id table, the four TextViews go to the parent, and the root stays in this class. There
 * are no variables or observed fields, so the later overrides only set, test and clear dirtyFlags
 * under the instance lock.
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

public class TextGroupBinding extends FourTextBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts fieldIds =null;
    /**
     * Title takes slot 1 and the first, second and third texts take 2, 3 and 4; slot 0 is the
     * root.
     */
    @Nullable
    private static final SparseIntArray viewIds =new SparseIntArray()  ;
    static {
        viewIds.put(R.id.group_title, 1);
        viewIds.put(R.id.group_third_text, 4);
        viewIds.put(R.id.group_second_text, 3);
        viewIds.put(R.id.group_first_text, 2);
    }
    /**
     * Fully set at start so a binding pass is pending before invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout ;

    public TextGroupBinding(@Nullable DataBindingComponent bindingComponent , @NonNull View root) {
        // Five slots: root 0 plus the four mapped ids.
        this( bindingComponent , root, androidx.databinding.ViewDataBinding.mapBindings (bindingComponent , root,  5  , fieldIds, viewIds));
    }
    private TextGroupBinding(final DataBindingComponent bindingComponent , View root, final Object[] bindings) {
        // The parent's parameter order is second, first, third, then title, which gives the index
        // sequence 3, 2, 4, 1.
        super(bindingComponent , root, 0
                , (TextView) bindings [3]
                , (TextView) bindings [2]
                , (TextView) bindings [4]
                , (TextView) bindings [1]
        );
        // Slot 0 is the root LinearLayout, kept here because it is not passed to the parent.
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
        // Sets the flag under the lock, then requestRebind outside it asks the library to run
        // executeBindings later.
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
