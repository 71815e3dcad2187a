/*
 * Exposes networkTip, tvLogTip, rvLog and btnUpload from the layout R.layout.S as final fields.
 * inflate creates the tree and bind adopts one. Each overload resolves to ViewDataBinding with
 * that layout id, which builds the subclass that fills the fields.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import views.BaseBar;

import com.sylelix.mp.R;

/**
 * Log files and their upload.
 */
public abstract class ActivityLogBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar networkTip;

  @NonNull
  public final TextView tvLogTip;

  @NonNull
  public final RecyclerView rvLog;

  @NonNull
  public final TextView btnUpload;

  /**
   * networkTip is typed BaseBar. The four views are stored as passed, in the order the subclass
   * supplies them.
   */
  protected ActivityLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar networkTip,
      TextView tvLogTip,
      RecyclerView rvLog,
      TextView btnUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.networkTip = networkTip;
    this.tvLogTip = tvLogTip;
    this.rvLog = rvLog;
    this.btnUpload = btnUpload;
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path uses the layout id R.layout.S, and that id decides which binding
    // class is returned.
    return ViewDataBinding.<ActivityLogBinding>inflateInternal(inflater, R.layout.S, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Not attached to any parent; the caller must place the root view, for example through
    // setContentView.
    return ViewDataBinding.<ActivityLogBinding>inflateInternal(inflater, R.layout.S, null, false, component);
  }

  /**
   * The view has to be the root of a tree inflated from R.layout.S.
   */
  public static ActivityLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLogBinding) bind(component, view, R.layout.S);
  }
}
