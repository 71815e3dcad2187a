package bean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * One page of a list answer: data.list. A page shorter than the requested pageSize is the last.
 */
public final class PageListBean<T> {
    @Nullable
    private List<T> list;

    @Nullable
    public final List<T> getList() {
        return this.list;
    }

    public final void setList(@Nullable List<T> list) {
        this.list = list;
    }
}
