/*
 * Wraps one nullable rate; getRate returns null until setRate runs, so callers that unbox it must
 * check first.
 */
package bean;

import org.jetbrains.annotations.Nullable;

public final class RateBean {
    @Nullable
    private Double rate;

    @Nullable
    public final Double getRate() {
        return this.rate;
    }

    public final void setRate(@Nullable Double rate) {
        this.rate = rate;
    }
}
