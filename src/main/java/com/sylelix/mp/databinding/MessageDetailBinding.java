/*
 * Binds a LinearLayout root that holds an included base_head bar plus 18 id-tagged text views,
 * RelativeLayout sections and a views.imagewatcher.MessagePicturesLayout. mapBindings fills 20
 * slots, and the private constructor passes 19 of them to the parent and registers the include as
 * observed field 0. The dirty bits follow a two-bit scheme: 0x1 for a change in the include and
 * 0x2 for invalidate-all. Every pass, pending check, invalidation and lifecycle owner is forwarded
 * to the include, so the bar stays in step with the rest of the layout.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sylelix.mp.R;

public class MessageDetailBinding extends ChatMessageItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 20 slots: the root in slot 0, the include in slot 1, and the ids in slots 2 to 19. The
        // first argument 0 to setIncludes puts the include directly under the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(
                0
                ,new String[] {"base_head"}
                ,new int[] {1}
                ,new int[] {R.layout.base_head});
        // Maps each id to its slot. For example, detail_title maps to 2 and footer_text to 19, the
        // highest slot, just under the 20 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_title, 2);
        sViewsWithIds.put(R.id.detail_subtitle, 3);
        sViewsWithIds.put(R.id.caption_text, 4);
        sViewsWithIds.put(R.id.detail_note, 5);
        sViewsWithIds.put(R.id.detail_info, 6);
        sViewsWithIds.put(R.id.row_label, 7);
        sViewsWithIds.put(R.id.row_value, 8);
        sViewsWithIds.put(R.id.section_layout, 9);
        sViewsWithIds.put(R.id.section_text, 10);
        sViewsWithIds.put(R.id.section_label, 11);
        sViewsWithIds.put(R.id.section_value, 12);
        sViewsWithIds.put(R.id.attachment_layout, 13);
        sViewsWithIds.put(R.id.attachment_label, 14);
        sViewsWithIds.put(R.id.attachment_value, 15);
        sViewsWithIds.put(R.id.pictures_layout, 16);
        sViewsWithIds.put(R.id.pictures_view, 17);
        sViewsWithIds.put(R.id.footer_layout, 18);
        sViewsWithIds.put(R.id.footer_text, 19);
    }
    /**
     * -1L leaves every bit dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;

    public MessageDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MessageDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observed include. The parent order differs from slot order: the
        // slot-8 view comes first and the include from slot 1 comes ninth. A mismatched cast
        // throws ClassCastException at inflation.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (com.sylelix.mp.databinding.StatusBackBinding) bindings[1]
                , (android.widget.RelativeLayout) bindings[16]
                , (views.imagewatcher.MessagePicturesLayout) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // Registers includedBar as local field 0, so its property changes come back through
        // onFieldChange.
        setContainedBinding(this.includedBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings relied on to find the root, leaving it free once mapping
        // is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroed under the lock before any work, so a change that arrives during the pass sets
            // a bit again and is not lost.
            this.mDirtyFlags = 0x0L;
        }
        // Runs the include's own pending bindings in this same call.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags may be clear while the include still has work pending, for example after its
        // variables changed. This check covers that case.
        if (this.includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is kept separate from 0x1, so an invalidation and an include change never share
            // a bit.
            this.mDirtyFlags = 0x2L;
        }
        // The include is invalidated before requestRebind, so the scheduled pass finds both
        // bindings dirty.
        this.includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // 0 is the only local field. The cast holds because setContainedBinding registered
                // includedBar in that position.
                return onChangeBaseHead((com.sylelix.mp.databinding.StatusBackBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseHead(com.sylelix.mp.databinding.StatusBackBinding baseHead, int fieldId) {
        // fieldId 0 is the all-properties id. Any other id leaves the flags untouched and returns
        // false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for any variable id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the include's lifecycle-aware updates follow this
        // binding's owner.
        this.includedBar.setLifecycleOwner(lifecycleOwner);
    }

}
