/*
 * Declares the view fields of layout R.layout.f and the static entry points that create a binding
 * for it. The inflate overloads inflate the layout through ViewDataBinding.inflateInternal, and
 * the bind overloads attach to a view already inflated from it. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, so both paths end in the same
 * library call.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import views.BaseBar;

import com.sylelix.mp.R;

/**
 * Account manager page with its title bar and pull to refresh.
 */
public abstract class AccountManagerBinding extends ViewDataBinding {
  @NonNull
  public final BaseBar F3;

  @NonNull
  public final SmartRefreshLayout H3;

  @NonNull
  public final View G3;

  @NonNull
  public final View I3;

  protected AccountManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBar F3,
      SmartRefreshLayout H3,
      View G3,
      View I3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.F3 = F3;
    this.H3 = H3;
    this.G3 = G3;
    this.I3 = I3;
  }

  @NonNull
  public static AccountManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountManagerBinding>inflateInternal(inflater, R.layout.f, root, attachToRoot, component);
  }

  @NonNull
  public static AccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and the caller must add
    // it to a container.
    return ViewDataBinding.<AccountManagerBinding>inflateInternal(inflater, R.layout.f, null, false, component);
  }

  public static AccountManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // This three-argument call resolves to ViewDataBinding's protected static bind, not to these
    // overloads, because no overload here takes the component first.
    return (AccountManagerBinding) bind(component, view, R.layout.f);
  }
}
