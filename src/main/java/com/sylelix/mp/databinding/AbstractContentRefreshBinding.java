/*
 * Holds final references to the views of a refreshable list screen, each set once by a subclass
 * constructor. The ViewDataBinding base receives the binding component, the root view and the
 * count of observed local fields.
 */
package com.sylelix.mp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of a refreshable list under the status bar include, with a hint; ContentRefreshBinding binds them.
 */
public abstract class AbstractContentRefreshBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Binding of an included layout, so the views inside it are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final StatusBackBinding baseHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView hintText;

  protected AbstractContentRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout,
      StatusBackBinding baseHead,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.baseHead = baseHead;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.hintText = hintText;
  }
}
