/*
 * Serializable trading account snapshot with defaulted constructor values and two nullable powers
 * left null until set.
 */
package bean

import java.io.Serializable

data class OrderUser(
	/**
	 *  资金
	 */
	val enableBalance: Double = 0.0,
	/**
	 * 某一杆可以用的金额
	 */
	val ablePower: Double = 0.0,
	var assetType: Int = 1,//1：人民币，4：美元
	/**
	 * 代表用戶的報單倍數或者剩餘報單倍數
	 */
	var restNum: Double = 0.0,
	var direction: Int = 1,
	var tradeType: Int = 1        //期权买卖
) : Serializable {

	/**
	 * Declared in the body, so generated equals, hashCode, copy and toString ignore it.
	 */
	var remainInvestmentPower: Double? = null
	var usablePower: Double? = null
}
