/*
 * Binding for the chat_message_item layout, holding final references to its TextViews,
 * RelativeLayouts, a MessagePicturesLayout and a separate StatusBackBinding object. The
 * constructor fills the fields once, and they never change afterwards. Callers obtain instances
 * through the static inflate overloads, which inflate the layout, or through bind, which wraps a
 * view already inflated from it. The overloads lacking a component argument fetch
 * DataBindingUtil's default component and forward to the explicit-component versions, so both
 * paths end in ViewDataBinding.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.imagewatcher.MessagePicturesLayout;

public abstract class ChatMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView countText;

  /**
   * Typed as a StatusBackBinding rather than a View, so it is a separate binding object held by
   * this one.
   */
  @NonNull
  public final StatusBackBinding includedBar;

  @NonNull
  public final RelativeLayout pictureLayout;

  @NonNull
  public final MessagePicturesLayout picturesView;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final TextView moreText;

  /**
   * Many parameters share the type TextView, so the compiler cannot catch two of them swapped;
   * each argument is stored in the field of the same name, in declaration order.
   */
  protected ChatMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftText, TextView rightText, RelativeLayout headerLayout, TextView nameText,
      TextView timeText, TextView contentText, RelativeLayout bottomLayout, TextView countText,
      StatusBackBinding includedBar, RelativeLayout pictureLayout, MessagePicturesLayout picturesView,
      TextView tagText, RelativeLayout actionLayout, TextView likeText, TextView commentText,
      TextView shareText, TextView deleteText, TextView reportText, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.bottomLayout = bottomLayout;
    this.countText = countText;
    this.includedBar = includedBar;
    this.pictureLayout = pictureLayout;
    this.picturesView = picturesView;
    this.tagText = tagText;
    this.actionLayout = actionLayout;
    this.likeText = likeText;
    this.commentText = commentText;
    this.shareText = shareText;
    this.deleteText = deleteText;
    this.reportText = reportText;
    this.moreText = moreText;
  }

  @NonNull
  public static ChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Looks up DataBindingUtil's default component, which may be null if none was set, and
    // forwards it to the two-argument inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the inflated root is left detached and
    // gets no layout parameters from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chat_message_item, null, false, component);
  }

  @NonNull
  public static ChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default-component lookup, passing root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ChatMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is true, LayoutInflater adds the inflated layout to
    // root; when false, root only supplies layout parameters for the inflated root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.chat_message_item, root, attachToRoot, component);
  }

  public static ChatMessageItemBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  public static ChatMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of ViewDataBinding.bind to this type; the view passed in
    // is expected to come from chat_message_item.
    return (ChatMessageItemBinding) ViewDataBinding.bind(component, view, R.layout.chat_message_item);
  }
}
