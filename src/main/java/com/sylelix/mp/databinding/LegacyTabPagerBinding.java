/*
 * Binds a LinearLayout root with a BaseBar, a SlidingTabLayout and an androidx.viewpager
 * ViewPager, all found by id, and passes them to AbstractLegacyTabPagerBinding. Nothing is bound
 * from data. Construction invalidates, requestRebind schedules a pass, and that pass only clears
 * the single dirty bit.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sylelix.mp.R;

import views.BaseBar;

public class LegacyTabPagerBinding extends AbstractLegacyTabPagerBinding {
	@androidx.annotation.Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
	@androidx.annotation.Nullable
	private static final SparseIntArray viewIds;
	static {
		includes = null;
		// Slots 1 to 3 follow the order the superclass takes them, so bindings[1] to bindings[3]
		// map straight across. The array size of 4 covers these three views plus the root.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.baseBar, 1);
		viewIds.put(R.id.tabLayout, 2);
		viewIds.put(R.id.viewPager, 3);
	}
	@androidx.annotation.NonNull
	private final LinearLayout rootLayout;
	private long dirtyFlags = -1L;
	public LegacyTabPagerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
	}
	private LegacyTabPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (BaseBar) bindings[1], (SlidingTabLayout) bindings[2], (ViewPager) bindings[3]
			);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Written under the same lock that executeBindings uses to clear the flag, so
				// hasPendingBindings on another thread reads a consistent value.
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
		// There are no observed fields, so no field change ever marks this binding dirty or
		// requests a rebind.
		return false;
	}
	@Override
	protected void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}
}
