/*
 * Declares the typed view fields of the list_item layout, plus static helpers that inflate that
 * layout or bind an existing view and return the result as this type. Every helper ends in
 * ViewDataBinding's bind or inflateInternal with R.layout.list_item. The helpers without a
 * component argument supply DataBindingUtil's default component. A concrete subclass fills the
 * fields through the protected constructor, in the parameter order below.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding {
	@androidx.annotation.NonNull
	public final LinearLayout actionLayout;
	@androidx.annotation.NonNull
	public final TextView challengeText;
	@androidx.annotation.NonNull
	public final ImageView cardFrame;
	@androidx.annotation.NonNull
	public final LinearLayout contentLayout;
	@androidx.annotation.NonNull
	public final FrameLayout frameContainer;
	@androidx.annotation.NonNull
	public final RecyclerView itemList;
	@androidx.annotation.NonNull
	public final ImageView iconImage;
	@androidx.annotation.NonNull
	public final LinearLayout bottomLayout;
	/**
	 * Receives each view already cast by the subclass. Two ImageView and three LinearLayout
	 * parameters share a type, so a misordered argument still compiles. _localFieldCount tells
	 * ViewDataBinding how many observed fields the subclass tracks.
	 */
	protected ListItemBinding(Object _bindingComponent, View _root, int
		_localFieldCount, LinearLayout actionLayout, TextView challengeText, ImageView cardFrame
		, LinearLayout contentLayout, FrameLayout frameContainer, RecyclerView itemList
		, ImageView iconImage, LinearLayout bottomLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionLayout = actionLayout;
		this.challengeText = challengeText;
		this.cardFrame = cardFrame;
		this.contentLayout = contentLayout;
		this.frameContainer = frameContainer;
		this.itemList = itemList;
		this.iconImage = iconImage;
		this.bottomLayout = bottomLayout;
	}
	/**
	 * For a view that was already inflated from list_item. The cast in bindWithComponent assumes
	 * the binding created for that layout is a ListItemBinding subclass.
	 */
	public static ListItemBinding bind(@androidx.annotation.NonNull View view) {
		return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ListItemBinding bindWithComponent(@androidx.annotation.NonNull View
			view, @androidx.annotation.Nullable Object bindingComponent) {
		return (ListItemBinding) bind(bindingComponent, view, R.layout.list_item);
	}

	@androidx.annotation.NonNull
	public static ListItemBinding inflate(
			@androidx.annotation.NonNull LayoutInflater inflater) {
		// Inflates without a parent: inflateWithComponent passes a null root and attachToRoot
		// false, so the root's layout parameters are not resolved against any parent.
		return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@androidx.annotation.NonNull
	public static ListItemBinding inflateWithParent(
			@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup
			root, boolean attachToRoot) {
		// Passing the intended parent lets the root's layout attributes be resolved against it.
		// When attachToRoot is true, the inflated view is also added to root.
		return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static ListItemBinding inflateWithParentAndComponent(@androidx.annotation.NonNull
			LayoutInflater inflater, @androidx.annotation.Nullable
			ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
		return (ListItemBinding) inflateInternal(inflater, R.layout.list_item, root, attachToRoot, bindingComponent);
	}

	@Deprecated
	@androidx.annotation.NonNull
	public static ListItemBinding inflateWithComponent(@androidx.annotation.NonNull
			LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
		return (ListItemBinding) inflateInternal(inflater, R.layout.list_item, null, false, bindingComponent);
	}
}
