/*
 * Binds a LinearLayout root that includes the base_head layout as a nested StatusBackBinding,
 * together with a refresh layout, a RecyclerView, a container and a hint text found by id. The
 * included binding is watched as local field 0, so the two dirty bits mean different things: 0x1
 * is set when base_head reports a change, and 0x2 is set by a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on baseHead, which keeps
 * the nested binding in step with this one.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ContentRefreshBinding extends AbstractContentRefreshBinding {
	@androidx.annotation.Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
	@androidx.annotation.Nullable
	private static final SparseIntArray viewIds;
	static {
		// Attaches base_head to the root (index 0) and places its binding in slot 1. That is why
		// the id-mapped views start at slot 2 and the array has 6 slots.
		includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
		includes.setIncludes(0, new String[] {"base_head"}, new int[] {1}, new int[] {R.layout.base_head});
		viewIds = new SparseIntArray();
		viewIds.put(R.id.refreshLayout, 2);
		viewIds.put(R.id.recyclerView, 3);
		viewIds.put(R.id.containerLayout, 4);
		viewIds.put(R.id.hintText, 5);
	}
	@androidx.annotation.NonNull
	private final LinearLayout rootLayout;
	private long dirtyFlags = -1L;
	public ContentRefreshBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
	}
	private ContentRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// localFieldCount is 1 because the included baseHead is observed as field 0.
		super(bindingComponent, root, 1
			, (LinearLayout) bindings[4], (StatusBackBinding) bindings[1], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2]
			, (TextView) bindings[5]);
		// Must run after super has stored baseHead. It routes baseHead's changes into
		// onFieldChange as local field 0.
		setContainedBinding(this.baseHead);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				this.dirtyFlags = 0x2L;
		}
		// Invalidates the included binding too, so a full rebind also refreshes the base_head
		// views.
		this.baseHead.invalidateAll();
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding counts as pending here even when this binding's own
		// flags are zero.
		if (this.baseHead.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so the included binding uses the same lifecycle owner as this one.
		this.baseHead.setLifecycleOwner(lifecycleOwner);
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeBaseHead((StatusBackBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeBaseHead(StatusBackBinding BaseHead, int fieldId) {
		// Only a whole-object change (BR._all) sets bit 0x1 and returns true. Any other field id
		// returns false, so no rebind is requested for it.
		if (fieldId == com.sylelix.mp.BR._all) {
			synchronized(this) {
					this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
		// Runs the included binding's pending work as part of this binding's pass, after this
		// binding's own flags are cleared.
		executeBindingsOn(this.baseHead);
	}
}
