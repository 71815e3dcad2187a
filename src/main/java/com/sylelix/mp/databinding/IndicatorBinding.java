/*
 * Binds a RelativeLayout root holding a content FrameLayout and a CoolIndicator, both found by id,
 * and passes them to AbstractIndicatorBinding. It declares no variables and observes no fields.
 * Its only state is a dirty flag that invalidateAll sets to 0x1 and executeBindings clears.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.sylelix.mp.R;

import views.CoolIndicator;

public class IndicatorBinding extends AbstractIndicatorBinding {
	@androidx.annotation.Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
	@androidx.annotation.Nullable
	private static final SparseIntArray viewIds;
	static {
		includes = null;
		// There are three slots in all: the root at 0, contentFrame at 1 and coolIndicator at 2.
		// The superclass receives slot 2 first and then slot 1.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.contentFrame, 1);
		viewIds.put(R.id.coolIndicator, 2);
	}
	@androidx.annotation.NonNull
	private final RelativeLayout rootLayout;
	/**
	 * Holds -1 until the constructor's invalidateAll sets it to 0x1, so hasPendingBindings stays
	 * true until the first executeBindings.
	 */
	private long dirtyFlags = -1L;
	public IndicatorBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
	}
	private IndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (CoolIndicator) bindings[2], (FrameLayout) bindings[1]
			);
		this.rootLayout = (RelativeLayout) bindings[0];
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
