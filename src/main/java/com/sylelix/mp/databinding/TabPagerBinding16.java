/*
 * Binds a LinearLayout root with a BaseBar, a FrameLayout, a SlidingTabLayout2 and a ViewPager2,
 * all found by id, and hands them to SimulateTradingBinding's fields. The binding carries no data.
 * A single dirty bit is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.sylelix.mp.R;

import views.BaseBar;

public class TabPagerBinding16 extends SimulateTradingBinding {
	@androidx.annotation.Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
	@androidx.annotation.Nullable
	private static final SparseIntArray viewIds;
	static {
		includes = null;
		viewIds = new SparseIntArray();
		// The superclass takes slots in the order 1, 3, 2, 4, so tabLayout (slot 3) is passed
		// before tabFrame (slot 2). Any change to these numbers must be mirrored in the casts.
		viewIds.put(R.id.baseBar, 1);
		viewIds.put(R.id.tabFrame, 2);
		viewIds.put(R.id.tabLayout, 3);
		viewIds.put(R.id.viewPager2, 4);
	}
	@androidx.annotation.NonNull
	private final LinearLayout rootLayout;
	/**
	 * Holds -1 until the constructor's invalidateAll sets it to 0x1, so the binding is pending
	 * from creation until its first pass.
	 */
	private long dirtyFlags = -1L;
	public TabPagerBinding16(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
	}
	private TabPagerBinding16(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (BaseBar) bindings[1], (SlidingTabLayout2) bindings[3], (FrameLayout) bindings[2], (ViewPager2) bindings[4]
			);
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
		// The local field count is 0, so no observed field is registered. Returning false keeps
		// any call from marking the binding dirty.
		return false;
	}
	@Override
	protected void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}
}
