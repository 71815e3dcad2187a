/*
 * Creates a fresh instance of the given class through reflection on each next() call.
 */
package app.idgen;

import cn.hutool.core.util.ReflectUtil;

public class RandomBeanSupplier<T> implements ValueSupplier<T> {
	private final Class<T> type;

	public RandomBeanSupplier(Class<T> type) {
		this.type = type;
	}

	@Override
	public T next() {
		return ReflectUtil.newInstanceIfPossible(this.type);
	}
}
