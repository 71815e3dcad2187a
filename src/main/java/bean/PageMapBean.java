package bean;

import org.jetbrains.annotations.Nullable;

/**
 * A list answer whose data.list is an object, e.g. quotes keyed by "market|symbol".
 */
public final class PageMapBean<T> {
    @Nullable
    private T list;

    @Nullable
    public final T getList() {
        return this.list;
    }

    public final void setList(@Nullable T list) {
        this.list = list;
    }
}
