/*
 * Stores the market, security type and symbol of an instrument, any of which may be null, behind
 * final accessors that subclasses cannot override; getInstrument joins market and symbol into one
 * key.
 */
package bean;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * Identity of an instrument: market, securityType and symbol. The instrument key is
 * "market|symbol", the key of QuoteCache, IpoCache and TimelineCache.
 */
public class StockIdBean implements Serializable {
    @Nullable
    private String market;
    @Nullable
    private String securityType;
    @Nullable
    private String symbol;

    @Nullable
    public final String getMarket() {
        return this.market;
    }

    public final void setMarket(@Nullable String market) {
        this.market = market;
    }

    @Nullable
    public final String getSecurityType() {
        return this.securityType;
    }

    public final void setSecurityType(@Nullable String securityType) {
        this.securityType = securityType;
    }

    @Nullable
    public final String getSymbol() {
        return this.symbol;
    }

    public final void setSymbol(@Nullable String symbol) {
        this.symbol = symbol;
    }

    /**
     * Builds a new string on each call: "HK" and "00700" give "HK|00700". A null part becomes the
     * text "null", e.g. "null|00700", so the result itself is never null.
     */
    public final String getInstrument() {
        return this.market + "|" + this.symbol;
    }
}
