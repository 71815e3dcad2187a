/*
 * Supplies a new string identifier from hutool's ObjectId on each call.
 */
package app.idgen;

import cn.hutool.core.lang.ObjectId;

public class IdStringSupplier implements ValueSupplier<String> {

	@Override
	public String next() {
		return ObjectId.next();
	}
}
