package bean;

import org.jetbrains.annotations.Nullable;

/**
 * The envelope of every answer: {code, msg, data}. Only code 1 is success.
 */
public class HttpResult<T> {
    private int code;
    @Nullable
    private String msg;
    @Nullable
    private T data;

    public HttpResult() {
    }

    public HttpResult(int code, @Nullable String msg, @Nullable T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    @Nullable
    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }

    @Nullable
    public final T getData() {
        return this.data;
    }

    public final void setData(@Nullable T data) {
        this.data = data;
    }
}
