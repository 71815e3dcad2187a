/*
 * Holds fifteen final view references for a sign-in form, including one nested binding. They are
 * all set once through the protected constructor.
 */
package com.sylelix.mp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of a sign-in form under the status bar include: header texts, the input, options and links; LoginActivityBinding binds them.
 */
public abstract class BaseLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView prefixText;

  @NonNull
  public final EditText inputEdit;

  /**
   * A nested binding rather than a view, so the views of that included layout are reached through
   * baseHead, not as fields of this class.
   */
  @NonNull
  public final StatusBackBinding baseHead;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView headerTip;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView footerText;

  /**
   * The subclass must pass the arguments in this order, with baseHead as the third. Each argument
   * is stored unchanged in the field of the same name.
   */
  protected BaseLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView prefixText,
      EditText inputEdit,
      StatusBackBinding baseHead,
      TextView actionText,
      TextView switchText,
      LinearLayout inputLayout,
      LinearLayout optionLayout,
      TextView noteText,
      TextView linkText,
      TextView submitText,
      TextView headerTitle,
      TextView headerSubtitle,
      TextView headerTip,
      TextView labelText,
      TextView footerText) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.prefixText = prefixText;
    this.inputEdit = inputEdit;
    this.baseHead = baseHead;
    this.actionText = actionText;
    this.switchText = switchText;
    this.inputLayout = inputLayout;
    this.optionLayout = optionLayout;
    this.noteText = noteText;
    this.linkText = linkText;
    this.submitText = submitText;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.headerTip = headerTip;
    this.labelText = labelText;
    this.footerText = footerText;
  }
}
