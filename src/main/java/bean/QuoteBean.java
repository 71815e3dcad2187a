/*
 * Holds a market quote for one security whose market, type and symbol live in StockIdBean: prices,
 * ranges, volumes, share counts, valuation ratios, price limits, and optional bidding and warrant
 * details. Both constructors fill the identity through the inherited setters and set noProfit to
 * an empty string, while precision and lotSize take field defaults first. Every other value goes
 * in through a plain setter and comes back unchanged. getVWAP is the one derived value, computed
 * from amount and volume on each call. Because the class is Serializable, any non-null BiddingBean
 * or WarrantInfoBean must also be serializable.
 */
package bean;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class QuoteBean extends StockIdBean implements Serializable {
    /**
     * Numerator of getVWAP, so it must come from the same quote as volume for that ratio to be a
     * price per unit.
     */
    private double amount;
    private double amplitude;
    @Nullable
    private BiddingBean biddingInfo;
    private double chg;
    private double close;
    @Nullable
    private String currency;
    private double dividend;
    private double dividendRate;
    private double floatShare;
    private double gain;
    private double high;
    private double high52w;
    @Nullable
    private String industryPlate;
    private double latestPrice;
    /**
     * A long that reads 0 until setLatestTime runs; no unit is applied here.
     */
    private long latestTime;
    private double low;
    private double low52w;
    private double marketValue;
    @Nullable
    private String name;
    @Nullable
    private String noProfit;
    private double open;
    private double pb;
    private double peLyr;
    private double peStatic;
    private double peTtm;
    /**
     * Field initializers run before either constructor body, so every new quote starts with
     * precision 3 and lot size 1 until the setters change them. Neither setter checks its value,
     * so 0 or a negative number is stored as given.
     */
    private int precision = 3;
    /**
     * The price limits are plain doubles, so an unset limit reads 0.0, not null.
     */
    private double priceDownLimited;
    private double priceUpLimited;
    /**
     * An int code stored as given; an unset status reads 0.
     */
    private int securityStatus;
    @Nullable
    private String tag;
    private double totalShares;
    private double turnover;
    /**
     * Denominator of getVWAP; see that method for the zero and negative cases.
     */
    private double volume;
    @Nullable
    private WarrantInfoBean warrantInfo;
    private int lotSize = 1;

    /**
     * Passes each argument to the StockIdBean setter as given, so null identity values are passed
     * on as null, unlike in the no-arg constructor.
     */
    public QuoteBean(@Nullable String market, @Nullable String securityType, @Nullable String symbol) {
        setMarket(market);
        setSecurityType(securityType);
        setSymbol(symbol);
        // Starts as an empty string, so getNoProfit returns "" rather than null until setNoProfit
        // runs; setNoProfit(null) can still make it null.
        this.noProfit = "";
    }

    public final double getAmount() {
        return this.amount;
    }

    public final double getAmplitude() {
        return this.amplitude;
    }

    @Nullable
    public final BiddingBean getBiddingInfo() {
        return this.biddingInfo;
    }

    public final double getChg() {
        return this.chg;
    }

    public final double getClose() {
        return this.close;
    }

    @Nullable
    public final String getCurrency() {
        return this.currency;
    }

    public final double getDividend() {
        return this.dividend;
    }

    public final double getDividendRate() {
        return this.dividendRate;
    }

    public final double getFloatShare() {
        return this.floatShare;
    }

    public final double getGain() {
        return this.gain;
    }

    public final double getHigh() {
        return this.high;
    }

    public final double getHigh52w() {
        return this.high52w;
    }

    @Nullable
    public final String getIndustryPlate() {
        return this.industryPlate;
    }

    public final double getLatestPrice() {
        return this.latestPrice;
    }

    public final long getLatestTime() {
        return this.latestTime;
    }

    public final int getLotSize() {
        return this.lotSize;
    }

    public final double getLow() {
        return this.low;
    }

    public final double getLow52w() {
        return this.low52w;
    }

    public final double getMarketValue() {
        return this.marketValue;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getNoProfit() {
        return this.noProfit;
    }

    public final double getOpen() {
        return this.open;
    }

    public final double getPb() {
        return this.pb;
    }

    public final double getPeLyr() {
        return this.peLyr;
    }

    public final double getPeStatic() {
        return this.peStatic;
    }

    public final double getPeTtm() {
        return this.peTtm;
    }

    public final int getPrecision() {
        return this.precision;
    }

    public final double getPriceDownLimited() {
        return this.priceDownLimited;
    }

    public final double getPriceUpLimited() {
        return this.priceUpLimited;
    }

    public final int getSecurityStatus() {
        return this.securityStatus;
    }

    @Nullable
    public final String getTag() {
        return this.tag;
    }

    public final double getTotalShares() {
        return this.totalShares;
    }

    public final double getTurnover() {
        return this.turnover;
    }

    // Volume-weighted average price; 0 when there is no volume
    public final double getVWAP() {
        // Reads volume once into a local, and the check keeps the division away from zero. For
        // amount 1050.0 and volume 100.0 it returns 10.5. A zero, negative or NaN volume fails the
        // test and gives 0.0, where dividing would give NaN or an infinity.
        double volume = this.volume;
        if (volume > 0) {
            return this.amount / volume;
        }
        return 0.0d;
    }

    public final double getVolume() {
        return this.volume;
    }

    @Nullable
    public final WarrantInfoBean getWarrantInfo() {
        return this.warrantInfo;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setAmplitude(double amplitude) {
        this.amplitude = amplitude;
    }

    /**
     * Stores the reference as given, so later changes to that BiddingBean show through this quote.
     */
    public final void setBiddingInfo(@Nullable BiddingBean biddingBean) {
        this.biddingInfo = biddingBean;
    }

    public final void setChg(double chg) {
        this.chg = chg;
    }

    public final void setClose(double close) {
        this.close = close;
    }

    public final void setCurrency(@Nullable String currency) {
        this.currency = currency;
    }

    public final void setDividend(double dividend) {
        this.dividend = dividend;
    }

    public final void setDividendRate(double dividendRate) {
        this.dividendRate = dividendRate;
    }

    public final void setFloatShare(double floatShare) {
        this.floatShare = floatShare;
    }

    public final void setGain(double gain) {
        this.gain = gain;
    }

    public final void setHigh(double high) {
        this.high = high;
    }

    public final void setHigh52w(double high52w) {
        this.high52w = high52w;
    }

    public final void setIndustryPlate(@Nullable String industryPlate) {
        this.industryPlate = industryPlate;
    }

    public final void setLatestPrice(double latestPrice) {
        this.latestPrice = latestPrice;
    }

    public final void setLatestTime(long latestTime) {
        this.latestTime = latestTime;
    }

    public final void setLotSize(int lotSize) {
        this.lotSize = lotSize;
    }

    public final void setLow(double low) {
        this.low = low;
    }

    public final void setLow52w(double low52w) {
        this.low52w = low52w;
    }

    public final void setMarketValue(double marketValue) {
        this.marketValue = marketValue;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setNoProfit(@Nullable String noProfit) {
        this.noProfit = noProfit;
    }

    public final void setOpen(double open) {
        this.open = open;
    }

    public final void setPb(double pb) {
        this.pb = pb;
    }

    public final void setPeLyr(double peLyr) {
        this.peLyr = peLyr;
    }

    public final void setPeStatic(double peStatic) {
        this.peStatic = peStatic;
    }

    public final void setPeTtm(double peTtm) {
        this.peTtm = peTtm;
    }

    public final void setPrecision(int precision) {
        this.precision = precision;
    }

    public final void setPriceDownLimited(double priceDownLimited) {
        this.priceDownLimited = priceDownLimited;
    }

    public final void setPriceUpLimited(double priceUpLimited) {
        this.priceUpLimited = priceUpLimited;
    }

    public final void setSecurityStatus(int securityStatus) {
        this.securityStatus = securityStatus;
    }

    public final void setTag(@Nullable String tag) {
        this.tag = tag;
    }

    public final void setTotalShares(double totalShares) {
        this.totalShares = totalShares;
    }

    public final void setTurnover(double turnover) {
        this.turnover = turnover;
    }

    public final void setVolume(double volume) {
        this.volume = volume;
    }

    public final void setWarrantInfo(@Nullable WarrantInfoBean warrantInfoBean) {
        this.warrantInfo = warrantInfoBean;
    }

    /**
     * Passes empty strings rather than null to the three identity setters, unlike the
     * three-argument constructor, which passes on whatever it receives.
     */
    public QuoteBean() {
        setMarket("");
        setSecurityType("");
        setSymbol("");
        this.noProfit = "";
    }
}
