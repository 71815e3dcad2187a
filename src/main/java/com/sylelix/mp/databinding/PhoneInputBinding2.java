/*
 * Concrete binding whose layout includes a header binding in slot 1 and three id-mapped views in
 * slots 2 to 4. The header binding, countryPicker, is tied to this one: lifecycle owner,
 * invalidation, pending-work checks and executeBindings are all forwarded to it. A change reported
 * with fieldId 0 on local field 0 sets bit 0 of the shared dirty flags, under the instance lock.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sylelix.mp.R;

import views.PhoneView;

public class PhoneInputBinding2 extends PhoneInputBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
   @Nullable
   private static final SparseIntArray VIEW_ID_MAP;
   // bit 0: included head changed, bit 1: full rebind pending
   private long dirtyFlags = -1L;
   @NonNull
   private final LinearLayout rootView;

   static {
      // The include tagged base_head inside the root (slot 0) goes to slot 1 and is bound with
      // layout j1. INCLUDES is sized 5 to match the mapBindings array.
      INCLUDES.setIncludes(0, new String[]{"base_head"}, new int[]{1}, new int[]{R.layout.j1});
      VIEW_ID_MAP = new SparseIntArray();
      VIEW_ID_MAP.put(R.id.Pm, 2);
      VIEW_ID_MAP.put(R.id.E4, 3);
      VIEW_ID_MAP.put(R.id.M2, 4);
   }

   public PhoneInputBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
   }

   private PhoneInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 1 gives one observed slot, local field 0, which onFieldChange routes to
      // onBaseHeadChanged.
      super(bindingComponent, root, 1, (TextView)bindings[4], (EditText)bindings[3], (StatusBackBinding)bindings[1], (PhoneView)bindings[2]);
      // Registers the header binding as contained by this one, so its rebind requests go through
      // this binding.
      this.setContainedBinding(this.countryPicker);
      this.rootView = (LinearLayout)bindings[0];
      this.rootView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   private boolean onBaseHeadChanged(StatusBackBinding head, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            // Example: after invalidateAll the flags are 2, a change with fieldId 0 makes them 3,
            // and executeBindings resets them to 0. Any other fieldId returns false and leaves the
            // flags unchanged.
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object value) {
      return true;
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.countryPicker.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.countryPicker.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.countryPicker.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      ViewDataBinding.executeBindingsOn(this.countryPicker);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return localFieldId != 0 ? false : this.onBaseHeadChanged((StatusBackBinding)object, fieldId);
   }
}
