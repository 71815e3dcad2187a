/*
 * Carries the fee for a trade: fare details and a total fixed at construction, and a trade fare
 * that can be changed later. The class implements Serializable, so a non-null FareInfoBean must
 * itself be serializable or writing this object fails.
 */
package bean;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class FareBean implements Serializable {
    @Nullable
    private final FareInfoBean fareInfo;
    @Nullable
    private final String totalFare;
    @Nullable
    private Double tradeFare;
    /**
     * Currency of totalFare; null when the server sends none.
     */
    @Nullable
    private String feeCurrency;

    public FareBean(@Nullable FareInfoBean fareInfoBean, @Nullable String totalFare) {
        this.fareInfo = fareInfoBean;
        this.totalFare = totalFare;
    }

    /**
     * No method of this class assigns feeCurrency, so this returns null unless the field is filled
     * outside these methods.
     */
    @Nullable
    public final String getFeeCurrency() {
        return this.feeCurrency;
    }

    @Nullable
    public final FareInfoBean getFareInfo() {
        return this.fareInfo;
    }

    @Nullable
    public final String getTotalFare() {
        return this.totalFare;
    }

    @Nullable
    public final Double getTradeFare() {
        return this.tradeFare;
    }

    public final void setTradeFare(@Nullable Double tradeFare) {
        this.tradeFare = tradeFare;
    }
}
