/*
 * Concrete binding for a list layout. It walks the root view once, collects the views whose ids
 * are in viewIdMap into an array, and passes them, cast to their types, to BaseListBinding. It
 * binds no variables and observes no fields, so its rebind cycle only sets and clears dirtyFlags.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;

public class RefreshListBinding15 extends BaseListBinding {

	@androidx.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	// view id -> index in the bindings array
	@androidx.annotation.Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();

	/**
	 * Starts at -1 so that hasPendingBindings reports true before the first executeBindings;
	 * invalidateAll sets it to 1 and executeBindings sets it to 0.
	 */
	private long dirtyFlags = -1L;

	@androidx.annotation.NonNull
	private final LinearLayout rootLayout;

	static {
		viewIdMap.put(R.id.j0, 1);
		viewIdMap.put(R.id.Rh, 2);
		viewIdMap.put(R.id.Hf, 3);
		viewIdMap.put(R.id.R4, 4);
		viewIdMap.put(R.id.Rj, 5);
	}

	public RefreshListBinding15(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		// The array size 6 covers the root at index 0 plus the mapped indices 1 to 5; a new id
		// added to viewIdMap needs a larger size.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
	}

	private RefreshListBinding15(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The superclass order differs from index order: the view with id R.id.Hf sits at
		// bindings[3] and is passed as the RecyclerView.
		super(
				bindingComponent, root, 0, (BaseBar) bindings[1], (LinearLayout) bindings[4], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2],
				(TextView) bindings[5]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the root's tag after mapping; setRootTag then links the root view to this
		// binding.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
		// Returns true for any id and stores nothing.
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
