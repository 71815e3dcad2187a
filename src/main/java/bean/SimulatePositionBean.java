/*
 * Describes one held position: prices, quantities, profit, currency, margin settings and an
 * optional list of the individual buys that built it. The constructor fixes the quoted values and
 * sets the financing fields to zero. After that, setters can replace every field with no checks.
 * Average and cost prices are strings, while quantities and money amounts are boxed Doubles that
 * may be null.
 */
package bean;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Position record. The constructor sets most fields from its arguments, and a few flags and
 * amounts start at fixed defaults. Every field is a primitive, a boxed number, a String or a list of
 * this bean, so serialization depends only on StockBaseBean.
 */
public final class SimulatePositionBean extends StockBaseBean implements Serializable {
    @Nullable
    private Double ableNum;
    /** The buys that make up this position, each with its lastBuyTime. */
    @Nullable
    private List<SimulatePositionBean> businessList;
    @Nullable
    private String lastBuyTime;
    /**
     * Kept as strings, so callers must parse them before doing arithmetic; a null or empty value
     * is stored as given.
     */
    @Nullable
    private String avgPrice;
    @Nullable
    private String costPrice;
    @Nullable
    private String currency;
    private int direction;
    /**
     * Read through isFinance(), which returns this Integer rather than a boolean; after
     * setFinance(null), unboxing it throws NullPointerException.
     */
    @Nullable
    private Integer isFinance;
    @Nullable
    private Integer isMargin;
    @Nullable
    private Double latestPrice;
    /**
     * margin and isMargin are separate fields. setMargin(int) writes margin and setMargin(Integer)
     * writes isMargin, so the static type of the argument picks which one changes.
     */
    private int margin;
    @Nullable
    private Double marketValue;
    @Nullable
    private String name;
    private int precision;
    @Nullable
    private Double profit;
    @Nullable
    private Double profitRate;
    @Nullable
    private String time;
    @Nullable
    private Double totalNum;
    @Nullable
    private Double tradeFinance;
    private int tradeType;
    @Nullable
    private Double unsettledInterest;

    /**
     * super(false) hands its flag to StockBaseBean before any field here is assigned. Neither
     * businessList nor lastBuyTime is set here, so both stay null until their setters run.
     */
    public SimulatePositionBean(@Nullable String avgPrice, @Nullable String costPrice, @Nullable String currency, int direction, @Nullable Double ableNum, @Nullable Double latestPrice, int margin, @Nullable Double marketValue, @Nullable String name, int precision, @Nullable Double profit, @Nullable Double profitRate, @Nullable Double totalNum, int tradeType) {
        super(false);

        this.avgPrice = avgPrice;
        this.costPrice = costPrice;
        this.currency = currency;

        this.direction = direction;
        this.ableNum = ableNum;

        this.latestPrice = latestPrice;
        this.margin = margin;
        this.marketValue = marketValue;
        this.name = name;
        this.precision = precision;
        this.profit = profit;
        this.profitRate = profitRate;
        this.totalNum = totalNum;
        this.tradeType = tradeType;
        // Double is immutable, so tradeFinance and unsettledInterest can share this one zero
        // instance; a setter on one replaces its reference and leaves the other at 0.0.
        Double zeroAmount = Double.valueOf(0.0d);
        this.tradeFinance = zeroAmount;
        // The same holds for this boxed 0, which isMargin and isFinance share.
        Integer zeroFlag = Integer.valueOf(0);


        this.isMargin = zeroFlag;
        this.isFinance = zeroFlag;
        this.unsettledInterest = zeroAmount;

        // Empty rather than null, so getTime returns "" until setTime runs.
        this.time = "";
    }

    @Nullable
    public final Double getAbleNum() {
        return this.ableNum;
    }

    @Nullable
    public final List<SimulatePositionBean> getBusinessList() {
        return this.businessList;
    }

    /**
     * Stores the list reference as given. Each element is itself a SimulatePositionBean, so
     * serializing a position also writes every nested buy along with that buy's own list.
     */
    public final void setBusinessList(@Nullable List<SimulatePositionBean> businessList) {
        this.businessList = businessList;
    }

    @Nullable
    public final String getLastBuyTime() {
        return this.lastBuyTime;
    }

    public final void setLastBuyTime(@Nullable String lastBuyTime) {
        this.lastBuyTime = lastBuyTime;
    }

    @Nullable
    public final String getAvgPrice() {
        return this.avgPrice;
    }

    @Nullable
    public final String getCostPrice() {
        return this.costPrice;
    }

    @Nullable
    public final String getCurrency() {
        return this.currency;
    }

    public final int getDirection() {
        return this.direction;
    }

    @Nullable
    public final Double getLatestPrice() {
        return this.latestPrice;
    }

    public final int getMargin() {
        return this.margin;
    }

    @Nullable
    public final Double getMarketValue() {
        return this.marketValue;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final int getPrecision() {
        return this.precision;
    }

    @Nullable
    public final Double getProfit() {
        return this.profit;
    }

    @Nullable
    public final Double getProfitRate() {
        return this.profitRate;
    }

    @Nullable
    public final String getTime() {
        return this.time;
    }

    @Nullable
    public final Double getTotalNum() {
        return this.totalNum;
    }

    @Nullable
    public final Double getTradeFinance() {
        return this.tradeFinance;
    }

    public final int getTradeType() {
        return this.tradeType;
    }

    @Nullable
    public final Double getUnsettledInterest() {
        return this.unsettledInterest;
    }

    @Nullable
    public final Integer isFinance() {
        return this.isFinance;
    }

    @Nullable
    public final Integer isMargin() {
        return this.isMargin;
    }

    public final void setAbleNum(@Nullable Double ableNum) {
        this.ableNum = ableNum;
    }

    public final void setAvgPrice(@Nullable String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public final void setCostPrice(@Nullable String costPrice) {
        this.costPrice = costPrice;
    }

    public final void setCurrency(@Nullable String currency) {
        this.currency = currency;
    }

    public final void setDirection(int direction) {
        this.direction = direction;
    }

    public final void setFinance(@Nullable Integer isFinance) {
        this.isFinance = isFinance;
    }



    public final void setLatestPrice(@Nullable Double latestPrice) {
        this.latestPrice = latestPrice;
    }

    /**
     * Overload resolution decides the target. setMargin(1) matches this int version and changes
     * margin, while setMargin(Integer.valueOf(1)) or setMargin(null) matches the Integer version
     * below and changes isMargin.
     */
    public final void setMargin(int margin) {
        this.margin = margin;
    }

    public final void setMarketValue(@Nullable Double marketValue) {
        this.marketValue = marketValue;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setPrecision(int precision) {
        this.precision = precision;
    }

    public final void setProfit(@Nullable Double profit) {
        this.profit = profit;
    }

    public final void setProfitRate(@Nullable Double profitRate) {
        this.profitRate = profitRate;
    }

    public final void setTime(@Nullable String time) {
        this.time = time;
    }

    public final void setTotalNum(@Nullable Double totalNum) {
        this.totalNum = totalNum;
    }

    public final void setTradeFinance(@Nullable Double tradeFinance) {
        this.tradeFinance = tradeFinance;
    }

    public final void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public final void setUnsettledInterest(@Nullable Double unsettledInterest) {
        this.unsettledInterest = unsettledInterest;
    }

    /**
     * Writes isMargin, not margin, although it shares the name; read the value back with
     * isMargin().
     */
    public final void setMargin(@Nullable Integer isMargin) {
        this.isMargin = isMargin;
    }
}
