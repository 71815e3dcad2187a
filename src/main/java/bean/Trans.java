/*
 * Holds one text in three languages, en, tc and zh_CN, each readable and replaceable on its own.
 */
package bean;

import org.jetbrains.annotations.Nullable;

public final class Trans {
    @Nullable
    private String en;
    @Nullable
    private String tc;
    @Nullable
    private String zh_CN;

    /**
     * Copies en into all three fields, so every getter returns that same string until a setter
     * replaces one value; the three-argument constructor sets each field separately.
     */
    public Trans(@Nullable String en) {
        this.en = en;
        this.tc = en;
        this.zh_CN = en;
    }

    @Nullable
    public final String getEn() {
        return this.en;
    }

    @Nullable
    public final String getTc() {
        return this.tc;
    }

    @Nullable
    public final String getZh_CN() {
        return this.zh_CN;
    }

    public final void setEn(@Nullable String en) {
        this.en = en;
    }

    public final void setTc(@Nullable String tc) {
        this.tc = tc;
    }

    public final void setZh_CN(@Nullable String zh_CN) {
        this.zh_CN = zh_CN;
    }

    public Trans(@Nullable String en, @Nullable String tc, @Nullable String zh_CN) {
        this.en = en;
        this.tc = tc;
        this.zh_CN = zh_CN;
    }
}
