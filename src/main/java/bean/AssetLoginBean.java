/*
 * Holds an account name, a token, and whether a second factor is needed and by which method. The
 * class is not final, so subclasses such as AssetBaseBean inherit these fields and accessors.
 */
package bean;

import org.jetbrains.annotations.Nullable;

public class AssetLoginBean {
    @Nullable
    private String account;
    @Nullable
    private String auth2FaMethod;
    /**
     * Boxed Boolean, so isNeed2Fa returns null when the flag was never set, and unboxing it
     * without a check throws NullPointerException.
     */
    @Nullable
    private Boolean isNeed2Fa;
    @Nullable
    private String token;

    @Nullable
    public final String getAccount() {
        return this.account;
    }

    @Nullable
    public final String getAuth2FaMethod() {
        return this.auth2FaMethod;
    }

    @Nullable
    public final String getToken() {
        return this.token;
    }

    @Nullable
    public final Boolean isNeed2Fa() {
        return this.isNeed2Fa;
    }

    public final void setAccount(@Nullable String account) {
        this.account = account;
    }

    public final void setAuth2FaMethod(@Nullable String auth2FaMethod) {
        this.auth2FaMethod = auth2FaMethod;
    }

    public final void setNeed2Fa(@Nullable Boolean need2Fa) {
        this.isNeed2Fa = need2Fa;
    }

    public final void setToken(@Nullable String token) {
        this.token = token;
    }
}
