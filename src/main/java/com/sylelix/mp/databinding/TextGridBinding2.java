/*
 * Concrete binding for a layout of twelve TextViews inside a LinearLayout root, with no variables.
 * Twelve ids map to slots 1 to 12 of a 13-slot array. The root in slot 0 is passed to
 * TextGridBaseBinding along with the text views instead of being kept in a field of this class.
 * The dirty flag only records whether the empty rebind pass has run.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public class TextGridBinding2 extends TextGridBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so a rebind is pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    static {
        // Ids are assigned in pairs of adjacent slots, such as R.id.V6 to 1 and R.id.U6 to 2. The
        // constructor passes each pair with the higher slot first: 10 then 9, 2 then 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.V6, 1);
        sViewsWithIds.put(R.id.U6, 2);
        sViewsWithIds.put(R.id.Dc, 3);
        sViewsWithIds.put(R.id.Bc, 4);
        sViewsWithIds.put(R.id.Qj, 5);
        sViewsWithIds.put(R.id.Pj, 6);
        sViewsWithIds.put(R.id.ja, 7);
        sViewsWithIds.put(R.id.ia, 8);
        sViewsWithIds.put(R.id.z2, 9);
        sViewsWithIds.put(R.id.y2, 10);
        sViewsWithIds.put(R.id.cn, 11);
        sViewsWithIds.put(R.id.an, 12);
    }
    public TextGridBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot, 12, plus one for the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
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
    public void invalidateAll(){
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing it; there is nothing to bind.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was registered, so no change requests a rebind.
        return false ;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the dirty flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    private TextGridBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve of the thirteen arguments are TextViews, so a wrong slot compiles but misassigns
        // a field; bindings[0] is the only LinearLayout and is passed fifth.
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
        );
        // rootLayout is not declared in this class, so it is inherited; its tag is cleared before
        // setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes last so the inherited fields are set before executeBindings is scheduled.
        invalidateAll();
    }
}
