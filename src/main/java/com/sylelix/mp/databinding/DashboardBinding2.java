/*
 * Gives typed access to the views of layout R.layout.U0, mixing platform widgets with custom views
 * from the views package and a SmartRefreshLayout. The bind variants wrap a view that is already
 * inflated, while the inflate variants create the hierarchy. The variants without a component
 * argument fill in DataBindingUtil.getDefaultComponent() before delegating. The constructor copies
 * each supplied view into a final field, so callers read widgets straight from the fields instead
 * of looking them up by id.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Abstract, so instances exist only through the factories below; holders can read every public
 * field but cannot reassign any, since all are final.
 */
public abstract class DashboardBinding2 extends ViewDataBinding {
    /**
     * The fields from here through fourteenthValue repeat a few types, mostly DinTextView,
     * TextView and FrameLayout, so at a call site only the field name tells two views apart.
     */
    @NonNull
    public final DinTextView primaryValue;

    /**
     * BaseBar, DashView, PingTextView, FakeBoldTextView and DinTextView come from the views
     * package; this class only holds references to them and calls nothing on them.
     */
    @NonNull
    public final BaseBar baseBar;

    @NonNull
    public final DinTextView secondaryValue;

    @NonNull
    public final DinTextView tertiaryValue;

    @NonNull
    public final DinTextView quaternaryValue;

    @NonNull
    public final DashView dashLine;

    @NonNull
    public final DinTextView fifthValue;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final RelativeLayout firstPanel;

    @NonNull
    public final DinTextView sixthValue;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final FrameLayout secondPanel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final FrameLayout thirdPanel;

    @NonNull
    public final DinTextView seventhValue;

    @NonNull
    public final FrameLayout fourthPanel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final DinTextView eighthValue;

    @NonNull
    public final FrameLayout fifthPanel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final PingTextView pingText;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final DinTextView ninthValue;

    @NonNull
    public final TextView seventhLabel;

    @NonNull
    public final FakeBoldTextView titleText;

    @NonNull
    public final ImageView iconImage;

    /**
     * This class attaches no refresh listener or settings to refreshLayout; it only exposes the
     * instance.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final DinTextView tenthValue;

    @NonNull
    public final DinTextView eleventhValue;

    @NonNull
    public final TextView eighthLabel;

    @NonNull
    public final DinTextView twelfthValue;

    @NonNull
    public final DinTextView thirteenthValue;

    @NonNull
    public final DinTextView fourteenthValue;
    /**
     * From here on, types are spelled out as android.widget.TextView, ImageView and LinearLayout.
     * These are the same classes as the imported short names, so these fields behave exactly like
     * the ones above.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDirection;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvName;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSymbol;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvMarket;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvPriceType;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDealNum;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTradeNum;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvRemainNum;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTradePrice;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDealPrice;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvExpire;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvFee;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCurrency;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvStatus;
    /**
     * ivStatus is the only ImageView in this run of fields, sitting between tvStatus and
     * tvTradeTime; the constructor expects it in that same slot.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivStatus;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTradeTime;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvReason;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDealTime;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvAccount;
    /**
     * The last ten fields mix LinearLayout rows with TextViews. This class records no parent-child
     * link between them and shows or hides none of them.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout settlementHeaderRow;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSettlementTitle;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout settlementStatusRow;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSettlementStatus;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout exchangeRateRow;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvExchangeRateLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvExchangeRate;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout settlementAmountRow;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSettlementAmountLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSettlementAmount;

    protected DashboardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            DinTextView primaryValue, BaseBar baseBar, DinTextView secondaryValue,
            DinTextView tertiaryValue, DinTextView quaternaryValue, DashView dashLine,
            DinTextView fifthValue, TextView firstLabel, RelativeLayout firstPanel,
            DinTextView sixthValue, TextView secondLabel, FrameLayout secondPanel,
            TextView thirdLabel, FrameLayout thirdPanel, DinTextView seventhValue,
            FrameLayout fourthPanel, TextView fourthLabel, DinTextView eighthValue,
            FrameLayout fifthPanel, TextView fifthLabel, PingTextView pingText,
            TextView sixthLabel, DinTextView ninthValue, TextView seventhLabel,
            FakeBoldTextView titleText, ImageView iconImage, SmartRefreshLayout refreshLayout,
            DinTextView tenthValue, DinTextView eleventhValue, TextView eighthLabel,
            DinTextView twelfthValue, DinTextView thirteenthValue, DinTextView fourteenthValue, android.widget.TextView tvDirection, android.widget.TextView tvName, android.widget.TextView tvSymbol, android.widget.TextView tvMarket, android.widget.TextView tvPriceType, android.widget.TextView tvDealNum, android.widget.TextView tvTradeNum, android.widget.TextView tvRemainNum, android.widget.TextView tvTradePrice, android.widget.TextView tvDealPrice, android.widget.TextView tvExpire, android.widget.TextView tvFee, android.widget.TextView tvCurrency, android.widget.TextView tvStatus, android.widget.ImageView ivStatus, android.widget.TextView tvTradeTime, android.widget.TextView tvReason, android.widget.TextView tvDealTime, android.widget.TextView tvAccount, android.widget.LinearLayout settlementHeaderRow, android.widget.TextView tvSettlementTitle, android.widget.LinearLayout settlementStatusRow, android.widget.TextView tvSettlementStatus, android.widget.LinearLayout exchangeRateRow, android.widget.TextView tvExchangeRateLabel, android.widget.TextView tvExchangeRate, android.widget.LinearLayout settlementAmountRow, android.widget.TextView tvSettlementAmountLabel, android.widget.TextView tvSettlementAmount) {
        // Java requires super first; it receives the binding component, the root view and the
        // number of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryValue = primaryValue;
        this.baseBar = baseBar;
        this.secondaryValue = secondaryValue;
        this.tertiaryValue = tertiaryValue;
        this.quaternaryValue = quaternaryValue;
        this.dashLine = dashLine;
        this.fifthValue = fifthValue;
        this.firstLabel = firstLabel;
        this.firstPanel = firstPanel;
        this.sixthValue = sixthValue;
        this.secondLabel = secondLabel;
        this.secondPanel = secondPanel;
        this.thirdLabel = thirdLabel;
        this.thirdPanel = thirdPanel;
        this.seventhValue = seventhValue;
        this.fourthPanel = fourthPanel;
        this.fourthLabel = fourthLabel;
        this.eighthValue = eighthValue;
        this.fifthPanel = fifthPanel;
        this.fifthLabel = fifthLabel;
        this.pingText = pingText;
        this.sixthLabel = sixthLabel;
        this.ninthValue = ninthValue;
        this.seventhLabel = seventhLabel;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.refreshLayout = refreshLayout;
        this.tenthValue = tenthValue;
        this.eleventhValue = eleventhValue;
        this.eighthLabel = eighthLabel;
        this.twelfthValue = twelfthValue;
        this.thirteenthValue = thirteenthValue;
        this.fourteenthValue = fourteenthValue;
        // The 29 assignments from here on follow the same one-to-one pattern. Adding a field means
        // adding a parameter in the matching position and an assignment here; otherwise the final
        // field stays unassigned and the class does not compile.
        this.tvDirection = tvDirection;
        this.tvName = tvName;
        this.tvSymbol = tvSymbol;
        this.tvMarket = tvMarket;
        this.tvPriceType = tvPriceType;
        this.tvDealNum = tvDealNum;
        this.tvTradeNum = tvTradeNum;
        this.tvRemainNum = tvRemainNum;
        this.tvTradePrice = tvTradePrice;
        this.tvDealPrice = tvDealPrice;
        this.tvExpire = tvExpire;
        this.tvFee = tvFee;
        this.tvCurrency = tvCurrency;
        this.tvStatus = tvStatus;
        this.ivStatus = ivStatus;
        this.tvTradeTime = tvTradeTime;
        this.tvReason = tvReason;
        this.tvDealTime = tvDealTime;
        this.tvAccount = tvAccount;
        this.settlementHeaderRow = settlementHeaderRow;
        this.tvSettlementTitle = tvSettlementTitle;
        this.settlementStatusRow = settlementStatusRow;
        this.tvSettlementStatus = tvSettlementStatus;
        this.exchangeRateRow = exchangeRateRow;
        this.tvExchangeRateLabel = tvExchangeRateLabel;
        this.tvExchangeRate = tvExchangeRate;
        this.settlementAmountRow = settlementAmountRow;
        this.tvSettlementAmountLabel = tvSettlementAmountLabel;
        this.tvSettlementAmount = tvSettlementAmount;
    }

    /**
     * The default component may be null when none has been set; it is passed along unchanged.
     */
    public static DashboardBinding2 bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DashboardBinding2 bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast depends on R.layout.U0 being the layout tied to this class.
        return (DashboardBinding2) ViewDataBinding.bind(component, view, R.layout.U0);
    }

    @NonNull
    public static DashboardBinding2 inflateView(@NonNull LayoutInflater inflater) {
        // Delegates to the component variant with no parent, so the returned root is detached.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashboardBinding2 inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, the new root is added to parent at once;
        // with false, parent only supplies layout parameters.
        return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DashboardBinding2 inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Every inflate path ends here or in the next method with R.layout.U0; only parent and
        // attachToParent differ between them.
        return (DashboardBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.U0, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static DashboardBinding2 inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false returns a root without parent layout parameters, which the
        // caller must add to a hierarchy.
        return (DashboardBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.U0, null, false, component);
    }
}
