/*
 * Declares the view fields for the layout R.layout.B and the factory methods that produce a
 * binding for it. Each view is a public final field, set once by the protected constructor and
 * read directly by callers. The class is abstract: inflate hands the layout to
 * ViewDataBinding.inflateInternal, and bind hands an already inflated view to
 * ViewDataBinding.bind. Each returns whatever concrete subclass data binding produces for
 * R.layout.B. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that accept one.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;
import views.DinEditText;
import views.DinTextView;
import views.PingTextView;

public abstract class PingDetailBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout headerFrame;

    @NonNull
    public final FrameLayout bannerFrame;

    @NonNull
    public final FrameLayout pingFrame;

    @NonNull
    public final FrameLayout speedFrame;

    /**
     * Uses the BaseBar view type, unlike the FrameLayout fields around it, so the view at this
     * position must be a BaseBar.
     */
    @NonNull
    public final BaseBar toolbar;

    @NonNull
    public final FrameLayout ipFrame;

    @NonNull
    public final FrameLayout dnsFrame;

    @NonNull
    public final FrameLayout routeFrame;

    @NonNull
    public final FrameLayout portFrame;

    @NonNull
    public final FrameLayout historyFrame;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final DinTextView statusText;

    /**
     * This field and portInput take DinEditText views, the only editable views among the fields.
     */
    @NonNull
    public final DinEditText hostInput;

    @NonNull
    public final DinEditText portInput;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final DinTextView titleText;

    @NonNull
    public final PingTextView pingResult;

    @NonNull
    public final TextView lossText;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final Button startButton;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final DinTextView avgText;

    @NonNull
    public final FrameLayout footerFrame;

    @NonNull
    public final TextView maxText;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final TextView minText;

    @NonNull
    public final DinTextView jitterText;

    @NonNull
    public final DinTextView sentText;

    @NonNull
    public final DinTextView receivedText;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    /**
     * The view at this position must be a NestedScrollView, and the view in refreshLayout below
     * must be a SmartRefreshLayout.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final TextView footnoteText;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final FrameLayout arrowFrame;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final DinTextView valueOne;

    @NonNull
    public final DinTextView valueTwo;

    @NonNull
    public final DinTextView valueThree;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final DinTextView valueFour;

    protected PingDetailBinding(Object component_, View root_, int localFieldCount_,
                                FrameLayout headerFrame, FrameLayout bannerFrame, FrameLayout pingFrame,
                                FrameLayout speedFrame, BaseBar toolbar, FrameLayout ipFrame, FrameLayout dnsFrame,
                                FrameLayout routeFrame, FrameLayout portFrame, FrameLayout historyFrame,
                                RecyclerView resultList, DinTextView statusText, DinEditText hostInput,
                                DinEditText portInput, LinearLayout optionsLayout, DinTextView titleText,
                                PingTextView pingResult, TextView lossText, LinearLayout actionBar,
                                Button startButton, TextView timeText, DinTextView avgText,
                                FrameLayout footerFrame, TextView maxText, LinearLayout summaryLayout,
                                LinearLayout detailLayout, TextView minText, DinTextView jitterText,
                                DinTextView sentText, DinTextView receivedText, TextView labelOne,
                                TextView labelTwo, NestedScrollView scrollView, SmartRefreshLayout refreshLayout,
                                TextView emptyText, ImageView iconView, FrameLayout iconFrame,
                                TextView footnoteText, ImageView arrowIcon, FrameLayout arrowFrame,
                                TextView captionText, DinTextView valueOne, DinTextView valueTwo,
                                DinTextView valueThree, TextView unitText, DinTextView valueFour) {
        // The base class receives the component, the root view and the number of observable fields
        // the subclass tracks. The fields below are set only after the base is built.
        super(component_, root_, localFieldCount_);
        this.headerFrame = headerFrame;
        this.bannerFrame = bannerFrame;
        this.pingFrame = pingFrame;
        this.speedFrame = speedFrame;
        this.toolbar = toolbar;
        this.ipFrame = ipFrame;
        this.dnsFrame = dnsFrame;
        this.routeFrame = routeFrame;
        this.portFrame = portFrame;
        this.historyFrame = historyFrame;
        this.resultList = resultList;
        this.statusText = statusText;
        this.hostInput = hostInput;
        this.portInput = portInput;
        this.optionsLayout = optionsLayout;
        this.titleText = titleText;
        this.pingResult = pingResult;
        this.lossText = lossText;
        this.actionBar = actionBar;
        this.startButton = startButton;
        this.timeText = timeText;
        this.avgText = avgText;
        this.footerFrame = footerFrame;
        this.maxText = maxText;
        this.summaryLayout = summaryLayout;
        this.detailLayout = detailLayout;
        this.minText = minText;
        this.jitterText = jitterText;
        this.sentText = sentText;
        this.receivedText = receivedText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.iconView = iconView;
        this.iconFrame = iconFrame;
        this.footnoteText = footnoteText;
        this.arrowIcon = arrowIcon;
        this.arrowFrame = arrowFrame;
        this.captionText = captionText;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.unitText = unitText;
        this.valueFour = valueFour;
    }

    @NonNull
    public static PingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PingDetailBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into root when attachToRoot is true. When root is given but not attached, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        // R.layout.B fixes which layout is inflated. The returned binding is the type produced for
        // that layout, and root and attachToRoot follow the LayoutInflater rules.
        return ViewDataBinding.inflateInternal(inflater, R.layout.B, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false, so the new
        // view is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.B, null, false, component);
    }

    public static PingDetailBinding bind(@NonNull View view) {
        // Uses the default component. The view must have been inflated from R.layout.B.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PingDetailBinding bind(@NonNull View view,
                                         @Nullable Object component) {
        // Looks up the binding for a view from R.layout.B. The cast assumes the binding returned
        // for that layout is a PingDetailBinding.
        return (PingDetailBinding) ViewDataBinding.bind(component, view, R.layout.B);
    }
}
