/*
 * Holds one limit record for a security identified through StockIdBean: an id and status, a name,
 * currency, limit amount, investment amount, reasons, and creation and check times. All fields are
 * final and set once by the constructor, with getters only, so a changed record needs a new
 * instance.
 */
package bean;

import org.jetbrains.annotations.Nullable;

public final class TRSLimitBean extends StockIdBean {
    private final long checkTime;
    private final long createTime;
    @Nullable
    private final String currency;
    private final int id;
    private final double investmentAmount;
    private final double limit;
    @Nullable
    private final String name;
    @Nullable
    private final String reasons;
    private final int status;

    /**
     * The arguments are not in field order. limit and investmentAmount are both doubles, and
     * createTime and checkTime are both longs, so swapping either pair still compiles and silently
     * stores the wrong values.
     */
    public TRSLimitBean(int id, int status, @Nullable String name, @Nullable String currency, double limit, long createTime, long checkTime, @Nullable String reasons, double investmentAmount) {
        this.id = id;
        this.status = status;
        this.name = name;
        this.currency = currency;
        this.limit = limit;
        this.createTime = createTime;
        this.checkTime = checkTime;
        this.reasons = reasons;
        this.investmentAmount = investmentAmount;
    }

    public final long getCheckTime() {
        return this.checkTime;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    @Nullable
    public final String getCurrency() {
        return this.currency;
    }

    public final int getId() {
        return this.id;
    }

    public final double getInvestmentAmount() {
        return this.investmentAmount;
    }

    public final double getLimit() {
        return this.limit;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getReasons() {
        return this.reasons;
    }

    public final int getStatus() {
        return this.status;
    }
}
