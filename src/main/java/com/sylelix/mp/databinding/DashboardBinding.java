/*
 * Exposes twenty-two views of the R.layout.Q0 tree as final fields. Half of them are DinTextView,
 * alongside a DashView, a PingTextView, an ImageView, a RelativeLayout and a SmartRefreshLayout.
 * The protected constructor stores each view once after handing the component, root and local
 * field count to ViewDataBinding. Callers use bind on a view already inflated from that layout, or
 * inflate to build it. Every overload lacking a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;
import views.DashView;
import views.DinTextView;
import views.FakeBoldTextView;
import views.PingTextView;

public abstract class DashboardBinding extends ViewDataBinding {
    @NonNull
    public final BaseBar bar;

    @NonNull
    public final DinTextView amountText;

    @NonNull
    public final DinTextView balanceText;

    @NonNull
    public final DinTextView rateText;

    @NonNull
    public final DashView dashView;

    @NonNull
    public final DinTextView totalText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RelativeLayout cardLayout;

    @NonNull
    public final DinTextView priceText;

    @NonNull
    public final PingTextView pingText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final DinTextView countText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final FakeBoldTextView boldText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final DinTextView firstValueText;

    @NonNull
    public final DinTextView secondValueText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final DinTextView thirdValueText;

    @NonNull
    public final DinTextView fourthValueText;

    @NonNull
    public final DinTextView fifthValueText;

    /**
     * Eleven of the parameters are DinTextView and four are TextView, so the compiler cannot catch
     * two of them passed in swapped positions. For example, exchanging firstValueText and
     * secondValueText compiles and leaves each field pointing at the other's view. Keep the
     * parameter order equal to the assignment order below.
     */
    protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BaseBar bar, DinTextView amountText, DinTextView balanceText, DinTextView rateText,
            DashView dashView, DinTextView totalText, TextView labelText,
            RelativeLayout cardLayout, DinTextView priceText, PingTextView pingText,
            TextView statusText, DinTextView countText, TextView hintText,
            FakeBoldTextView boldText, ImageView iconImage, SmartRefreshLayout refreshLayout,
            DinTextView firstValueText, DinTextView secondValueText, TextView captionText,
            DinTextView thirdValueText, DinTextView fourthValueText, DinTextView fifthValueText) {
        // The super call must come first, and the twenty-two final fields are then each assigned
        // exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.rateText = rateText;
        this.dashView = dashView;
        this.totalText = totalText;
        this.labelText = labelText;
        this.cardLayout = cardLayout;
        this.priceText = priceText;
        this.pingText = pingText;
        this.statusText = statusText;
        this.countText = countText;
        this.hintText = hintText;
        this.boldText = boldText;
        this.iconImage = iconImage;
        this.refreshLayout = refreshLayout;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.captionText = captionText;
        this.thirdValueText = thirdValueText;
        this.fourthValueText = fourthValueText;
        this.fifthValueText = fifthValueText;
    }

    public static DashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // R.layout.Q0 differs from the R.layout.Q used by CoolIndicatorPageBinding, as identifiers
        // are case-sensitive. A non-null binding of another type fails this cast.
        return (DashboardBinding) ViewDataBinding.bind(component, view, R.layout.Q0);
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters and
        // the tree stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable Object component) {
        return (DashboardBinding) inflateInternal(inflater, R.layout.Q0, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object component) {
        // Uses null as the parent and false for attachToRoot, so the returned root view has no
        // parent when this call returns.
        return (DashboardBinding) inflateInternal(inflater, R.layout.Q0, null, false, component);
    }
}
