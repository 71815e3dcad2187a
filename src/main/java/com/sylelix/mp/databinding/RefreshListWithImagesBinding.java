/*
 * Concrete BaseImageListBinding that collects nine views of its root, found by id through
 * viewIdMap, and hands them to the superclass by type. Beyond that mapping it keeps only a dirty
 * flag. No variables are stored and no fields are observed, so executeBindings just marks the
 * binding clean.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;

public class RefreshListWithImagesBinding extends BaseImageListBinding {

	@androidx.annotation.Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	// view id -> index in the bindings array
	@androidx.annotation.Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();

	private long dirtyFlags = -1L;

	@androidx.annotation.NonNull
	private final LinearLayout rootLayout;

	static {
		viewIdMap.put(R.id.j0, 1);
		viewIdMap.put(R.id.D8, 2);
		viewIdMap.put(R.id.A8, 3);
		viewIdMap.put(R.id.cp, 4);
		viewIdMap.put(R.id.Wo, 5);
		viewIdMap.put(R.id.Rh, 6);
		viewIdMap.put(R.id.Hf, 7);
		viewIdMap.put(R.id.R4, 8);
		viewIdMap.put(R.id.Rj, 9);
	}

	public RefreshListWithImagesBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		// Size 10 covers the root at index 0 and indices 1 to 9 from viewIdMap.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
	}

	private RefreshListWithImagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass parameter order, not index order. For example,
		// bindings[8], mapped from R.id.R4, goes second as a LinearLayout. The three LinearLayouts
		// (indices 8, 2, 4) and the two ImageViews (3, 5) are told apart only by position.
		super(
				bindingComponent, root, 0, (BaseBar) bindings[1], (LinearLayout) bindings[8], (ImageView) bindings[3], (LinearLayout) bindings[2],
				(RecyclerView) bindings[7], (SmartRefreshLayout) bindings[6], (TextView) bindings[9], (ImageView) bindings[5], (LinearLayout) bindings[4]
		);
		this.rootLayout = (LinearLayout) bindings[0];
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
		// requestRebind asks ViewDataBinding to run executeBindings later; until then
		// hasPendingBindings returns true.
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
