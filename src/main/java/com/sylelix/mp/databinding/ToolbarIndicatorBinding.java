/*
 * Binds a RelativeLayout root with a BaseBar, a content FrameLayout and a CoolIndicator, all found
 * by id, and passes them to AbstractToolbarIndicatorBinding. There are no variables or observed
 * fields. The dirty flag is the only state: invalidateAll sets it to 0x1 and schedules a pass, and
 * executeBindings clears it.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.sylelix.mp.R;

import views.BaseBar;
import views.CoolIndicator;

public class ToolbarIndicatorBinding extends AbstractToolbarIndicatorBinding {
	@androidx.annotation.Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
	@androidx.annotation.Nullable
	private static final SparseIntArray viewIds;
	static {
		includes = null;
		// The root at slot 0 plus three ids gives the array size of 4 passed to mapBindings. The
		// superclass takes slots 1, 3 and 2 in that order.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.baseBar, 1);
		viewIds.put(R.id.contentFrame, 2);
		viewIds.put(R.id.coolIndicator, 3);
	}
	@androidx.annotation.NonNull
	private final RelativeLayout rootLayout;
	private long dirtyFlags = -1L;
	public ToolbarIndicatorBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
	}
	private ToolbarIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (BaseBar) bindings[1], (CoolIndicator) bindings[3], (FrameLayout) bindings[2]);
		this.rootLayout = (RelativeLayout) bindings[0];
		// The root is kept here because the superclass call does not receive it. Its tag is
		// cleared and setRootTag stores this binding on the view.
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
			// Reads the flag under the same lock that executeBindings uses to clear it, so a
			// concurrent clear is never half-seen.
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
