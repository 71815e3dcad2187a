/*
 * Carries one account entry on top of SelectBean: nullable strings for the account, its ids and
 * its currency, a nullable status and a primitive type. Every accessor reads or writes one field,
 * with no checks or conversion.
 */
package bean;

import org.jetbrains.annotations.Nullable;

public final class AccountSelectBean extends SelectBean {
    @Nullable
    private String account;
    @Nullable
    private String accountId;
    @Nullable
    private String assetAccountId;
    @Nullable
    private String currency;
    @Nullable
    private String id;
    /**
     * Boxed, so it may be null; callers that unbox getStatus must check first.
     */
    @Nullable
    private Integer status;
    /**
     * Primitive, so it reads 0 until setType is called.
     */
    private int type;

    @Nullable
    public final String getAccount() {
        return this.account;
    }

    @Nullable
    public final String getAccountId() {
        return this.accountId;
    }

    @Nullable
    public final String getAssetAccountId() {
        return this.assetAccountId;
    }

    @Nullable
    public final String getCurrency() {
        return this.currency;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final Integer getStatus() {
        return this.status;
    }

    public final int getType() {
        return this.type;
    }

    public final void setAccount(@Nullable String account) {
        this.account = account;
    }

    public final void setCurrency(@Nullable String currency) {
        this.currency = currency;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
