/*
 * Binds a LinearLayout root holding a tip TextView and a SkinOtpView, both found by id, and passes
 * them to OtpBinding2's fields in reverse slot order. There are no variables or observed fields,
 * so a rebind only sets and clears one dirty bit.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.skinView.SkinOtpView;

public class OtpInputBinding extends OtpBinding2 {
	@androidx.annotation.Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
	@androidx.annotation.Nullable
	private static final SparseIntArray viewIds;
	static {
		includes = null;
		viewIds = new SparseIntArray();
		// tipText takes slot 1 and otpView takes slot 2. The superclass receives bindings[2]
		// first, so the casts must follow these numbers, not the argument position.
		viewIds.put(R.id.tipText, 1);
		viewIds.put(R.id.otpView, 2);
	}
	@androidx.annotation.NonNull
	private final LinearLayout rootLayout;
	private long dirtyFlags = -1L;
	public OtpInputBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
	}
	private OtpInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (SkinOtpView) bindings[2], (TextView) bindings[1]);
		// Slot 0 holds the root, which the superclass call does not receive, so this class keeps
		// it.
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				this.dirtyFlags = 0x1L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	@Override
	protected void executeBindings() {
		// Only the flag is reset, because there is nothing bound for this pass to update.
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}
}
