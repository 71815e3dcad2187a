/*
 * Summarizes an account's assets: available and frozen balances, total assets, total market value,
 * total profit and its rate, plus optional exchange details. Every number is a primitive double
 * that reads 0.0 until set. Nothing here derives one total from another or checks that they agree;
 * each setter stores its value as given.
 */
package bean;

import org.jetbrains.annotations.Nullable;

public final class TotalAssetBean {
    private double enableBalance;
    /**
     * The only nullable field; getExchangeInfo returns null until setExchangeInfo runs, and the
     * setter keeps the reference it is given.
     */
    @Nullable
    private AssetExchangeInfoBean exchangeInfo;
    private double frozenBalance;
    private double totalAsset;
    private double totalMarketValue;
    private double totalProfit;
    private double totalProfitRate;

    public final double getEnableBalance() {
        return this.enableBalance;
    }

    @Nullable
    public final AssetExchangeInfoBean getExchangeInfo() {
        return this.exchangeInfo;
    }

    public final double getFrozenBalance() {
        return this.frozenBalance;
    }

    public final double getTotalAsset() {
        return this.totalAsset;
    }

    public final double getTotalMarketValue() {
        return this.totalMarketValue;
    }

    public final double getTotalProfit() {
        return this.totalProfit;
    }

    public final double getTotalProfitRate() {
        return this.totalProfitRate;
    }

    public final void setEnableBalance(double enableBalance) {
        this.enableBalance = enableBalance;
    }

    public final void setExchangeInfo(@Nullable AssetExchangeInfoBean assetExchangeInfoBean) {
        this.exchangeInfo = assetExchangeInfoBean;
    }

    public final void setFrozenBalance(double frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public final void setTotalAsset(double totalAsset) {
        this.totalAsset = totalAsset;
    }

    public final void setTotalMarketValue(double totalMarketValue) {
        this.totalMarketValue = totalMarketValue;
    }

    public final void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public final void setTotalProfitRate(double totalProfitRate) {
        this.totalProfitRate = totalProfitRate;
    }
}
