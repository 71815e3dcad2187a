/*
 * Binds a view tree whose root is a FrameLayout, finds four child views by id, and hands them and
 * the root to ActivitySplashBinding's fields. The layout has no variables and no observed fields,
 * so the only binding work is managing a dirty flag. The constructor marks the binding dirty and
 * requestRebind schedules executeBindings, which clears the flag.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylelix.mp.R;

public class BadgeItemBinding extends ActivitySplashBinding {
	@androidx.annotation.Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
	@androidx.annotation.Nullable
	private static final SparseIntArray viewIds;
	static {
		includes = null;
		viewIds = new SparseIntArray();
		viewIds.put(R.id.iconImage, 1);
		viewIds.put(R.id.nameText, 2);
		viewIds.put(R.id.badgeText, 3);
		viewIds.put(R.id.coverImage, 4);
	}
	/**
	 * Starts at -1, with every bit set, so the binding reads as pending until the constructor's
	 * invalidateAll narrows it to 0x1.
	 */
	private long dirtyFlags = -1L;
	public BadgeItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
	}
	private BadgeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are passed in the order 3, 0, 2, 1, 4, not in numeric order. Each cast must match
		// the view registered at that slot; for example, nameText is slot 2 and is cast to
		// TextView.
		super(bindingComponent, root, 0
			, (TextView) bindings[3], (FrameLayout) bindings[0], (TextView) bindings[2], (ImageView) bindings[1]
			, (ImageView) bindings[4]);
		// rootFrame is held by the superclass. Its tag is cleared, and then setRootTag stores this
		// binding on the root view so it can be looked up from that view.
		this.rootFrame.setTag(null);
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
