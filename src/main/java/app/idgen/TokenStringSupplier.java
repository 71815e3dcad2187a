package app.idgen;

import cn.hutool.core.util.d0_2;

public class TokenStringSupplier implements ValueSupplier<String> {

	@Override
	public String next() {
		// A new value is made on each call; nothing is cached.
		return d0_2.c();
	}

}
