/*
 * Binds a LinearLayout root with a BaseBar, two FrameLayouts and a CoolIndicator, all found by id,
 * and passes them to AbstractCoolBarFrameBinding's fields. With no variables and no observed
 * fields, rebinding only moves one dirty bit: invalidateAll sets 0x1 and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sylelix.mp.R;

import views.BaseBar;
import views.CoolIndicator;

public class CoolBarFrameBinding extends AbstractCoolBarFrameBinding {
	@androidx.annotation.Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
	@androidx.annotation.Nullable
	private static final SparseIntArray viewIds;
	static {
		includes = null;
		// These slot numbers decide the casts below. headerFrame is slot 2 and contentFrame is
		// slot 3, and both are FrameLayouts, so swapping the two entries would hand the wrong
		// frame to the superclass without any cast error.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.baseBar, 1);
		viewIds.put(R.id.headerFrame, 2);
		viewIds.put(R.id.contentFrame, 3);
		viewIds.put(R.id.coolIndicator, 4);
	}
	@androidx.annotation.NonNull
	private final LinearLayout rootLayout;
	private long dirtyFlags = -1L;
	public CoolBarFrameBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
	}
	private CoolBarFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (BaseBar) bindings[1], (FrameLayout) bindings[2], (CoolIndicator) bindings[4], (FrameLayout) bindings[3]
			);
		// The root stays in slot 0, outside the id map. Its tag is cleared and setRootTag stores
		// this binding on it so the binding can be found from the view.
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
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}
}
