/*
 * Holds a price alert for one security on top of StockBaseBean: a name, an upper and a lower
 * target given both as a price and as a gain, and a select flag. Targets are kept as strings,
 * unparsed and unchecked, so any conversion or validation falls to the caller.
 */
package bean;

import org.jetbrains.annotations.Nullable;

public final class WarnBean extends StockBaseBean {
    @Nullable
    private String name;
    @Nullable
    private String targetDownGain;
    @Nullable
    private String targetDownPrice;
    @Nullable
    private String targetUpGain;
    @Nullable
    private String targetUpPrice;
    /**
     * Primitive, so a new bean starts unselected until setSelect(true) is called.
     */
    private boolean select;

    /**
     * Passes false to StockBaseBean; every target field starts null.
     */
    public WarnBean() {
        super(false);
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getTargetDownGain() {
        return this.targetDownGain;
    }

    @Nullable
    public final String getTargetDownPrice() {
        return this.targetDownPrice;
    }

    @Nullable
    public final String getTargetUpGain() {
        return this.targetUpGain;
    }

    @Nullable
    public final String getTargetUpPrice() {
        return this.targetUpPrice;
    }

    public final boolean isSelect() {
        return this.select;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setTargetDownGain(@Nullable String targetDownGain) {
        this.targetDownGain = targetDownGain;
    }

    public final void setTargetDownPrice(@Nullable String targetDownPrice) {
        this.targetDownPrice = targetDownPrice;
    }

    public final void setTargetUpGain(@Nullable String targetUpGain) {
        this.targetUpGain = targetUpGain;
    }

    public final void setTargetUpPrice(@Nullable String targetUpPrice) {
        this.targetUpPrice = targetUpPrice;
    }

    public final void setSelect(boolean select) {
        this.select = select;
    }
}
