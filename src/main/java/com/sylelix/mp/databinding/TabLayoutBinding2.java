/*
 * Concrete TabBarBinding that maps seven id-tagged views of a RelativeLayout root into an array
 * and passes them to the superclass, five of them as TabView. It has no variables or observed
 * fields. Its binding state is therefore just the dirtyFlags value, which invalidateAll raises and
 * executeBindings clears.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.TabView;

public class TabLayoutBinding2 extends TabBarBinding {

	@androidx.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	// view id -> index in the bindings array
	@androidx.annotation.Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();

	private long dirtyFlags = -1L;

	@androidx.annotation.NonNull
	private final RelativeLayout rootLayout;

	static {
		viewIdMap.put(R.id.ri, 1);
		viewIdMap.put(R.id.Q5, 2);
		viewIdMap.put(R.id.Ec, 3);
		viewIdMap.put(R.id.Aa, 4);
		viewIdMap.put(R.id.Aj, 5);
		viewIdMap.put(R.id.fb, 6);
		viewIdMap.put(R.id.va, 7);
	}

	public TabLayoutBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		// 8 slots: the root at 0 and the ids in viewIdMap at 1 to 7.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
	}

	private TabLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The five TabView arguments share a type and come from indices 2, 4, 6, 3 and 5 in that
		// order. Reordering them still compiles but hands the superclass different tabs.
		super(
				bindingComponent, root, 0, (TabView) bindings[2], (FrameLayout) bindings[7], (TabView) bindings[4], (TabView) bindings[6],
				(TabView) bindings[3], (LinearLayout) bindings[1], (TabView) bindings[5]
		);
		// This cast holds only if the mapped root is a RelativeLayout; any other root type throws
		// ClassCastException here.
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
		return true;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0L)
				return false;
		}
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}
}
