/*
 * Concrete binding that maps a view tree into a 13-slot array, passes twelve typed views to its
 * superclass and keeps one dirty flag guarded by the instance lock. The constructor ends in
 * invalidateAll, which sets the flag and requests a rebind. executeBindings later clears the flag,
 * and hasPendingBindings reports whether it is still non-zero.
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

import views.AccountView;
import views.BaseBar;
import views.DinEditText;
import views.EmailView;
import views.FakeBoldTextView;
import views.PasswordView;

public class AccountPasswordBinding extends AccountLoginBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   @Nullable
   private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   private long dirtyFlags = -1L;
   @NonNull
   private final LinearLayout rootView;

   static {
      VIEW_ID_MAP.put(R.id.j0, 1);
      VIEW_ID_MAP.put(R.id.Vi, 2);
      VIEW_ID_MAP.put(R.id.Pm, 3);
      VIEW_ID_MAP.put(R.id.P4, 4);
      VIEW_ID_MAP.put(R.id.Hm, 5);
      VIEW_ID_MAP.put(R.id.kh, 6);
      VIEW_ID_MAP.put(R.id.bo, 7);
      VIEW_ID_MAP.put(R.id.co, 8);
      VIEW_ID_MAP.put(R.id.N4, 9);
      VIEW_ID_MAP.put(R.id.v7, 10);
      VIEW_ID_MAP.put(R.id.hd, 11);
      VIEW_ID_MAP.put(R.id.M2, 12);
   }

   public AccountPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Size 13 is slot 0 for the root plus the twelve ids in VIEW_ID_MAP. For example, the view
      // with id R.id.j0 ends up in slot 1.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_ID_MAP));
   }

   private AccountPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the superclass parameter order, not slot order: the view slots run 1, 12,
      // 9, 4, 10, 11, 6, 2, 5, 3, 7, 8. A change to either list can hand the wrong view to a field
      // or throw ClassCastException. The 0 registers no observable fields.
      super(
         bindingComponent,
         root,
         0,
         (BaseBar)bindings[1],
         (TextView)bindings[12],
         (DinEditText)bindings[9],
         (LinearLayout)bindings[4],
         (TextView)bindings[10],
         (TextView)bindings[11],
         (LinearLayout)bindings[6],
         (FakeBoldTextView)bindings[2],
         (EmailView)bindings[5],
         (AccountView)bindings[3],
         (PasswordView)bindings[7],
         (PasswordView)bindings[8]
      );
      this.rootView = (LinearLayout)bindings[0];
      this.rootView.setTag(null);
      // The root's tag is cleared first, then setRootTag stores this binding on the root so the
      // library can find it from the view later.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object value) {
      // Nothing is stored, and every variable id is reported as handled.
      return true;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // There are no expressions to evaluate, so a rebind only marks the binding clean.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
