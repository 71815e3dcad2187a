/*
 * Hands out long IDs from a single Snowflake generator created once per supplier.
 */
package app.idgen;

import cn.hutool.core.lang.Snowflake;

public class SnowflakeIdSupplier implements ValueSupplier<Long> {

	private final Snowflake snowflake;

	/**
	 * 构造
	 */
	public SnowflakeIdSupplier() {
		// The worker ID and the datacenter ID both default to 0.
		this(0, 0);
	}

	/**
	 * 构造
	 *
	 * @param workerId     终端ID
	 * @param datacenterId 数据中心ID
	 */
	public SnowflakeIdSupplier(long workerId, long datacenterId) {
		this.snowflake = new Snowflake(workerId, datacenterId);
	}

	@Override
	public Long next() {
		return this.snowflake.nextId();
	}
}
