/*
 * Holds three non-null view references, a LinearLayout, a TextView and a RecyclerView, which a
 * subclass passes to the constructor in that order. The constructor forwards the component, root
 * and local field count to ViewDataBinding and then stores each view.
 */
package com.sylelix.mp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references of the layout that RecyclerRowBinding binds.
 */
public abstract class RecyclerRowBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout R4;

  @NonNull
  public final TextView U4;

  @NonNull
  public final RecyclerView Hf;

  protected RecyclerRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout R4,
      TextView U4,
      RecyclerView Hf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.R4 = R4;
    this.U4 = U4;
    this.Hf = Hf;
  }
}
