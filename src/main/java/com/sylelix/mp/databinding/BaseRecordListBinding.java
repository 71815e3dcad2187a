/*
 * Holds five final view references, a BaseBar, an empty-state LinearLayout and TextView, a
 * RecyclerView and a SmartRefreshLayout, all set once by a subclass.
 */
package com.sylelix.mp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import views.BaseBar;

/**
 * View references of the layout that RecordListBinding2 binds.
 */
public abstract class BaseRecordListBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar titleBar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass supplies the views in this order; each one is stored unchanged in the field of
   * the same name.
   */
  protected BaseRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar titleBar,
      LinearLayout emptyLayout,
      TextView emptyText,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
