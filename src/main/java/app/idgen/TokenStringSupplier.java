/*
 * Returns a new random UUID string with hyphens on each call.
 */
package app.idgen;

import cn.hutool.core.util.IdUtil;

public class TokenStringSupplier implements ValueSupplier<String> {

	@Override
	public String next() {
		return IdUtil.fastUUID();
	}

}
