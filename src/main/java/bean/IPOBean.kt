/*
 * Holds the details of one IPO listing as a serializable data class extending StockBaseBean. Most
 * constructor fields are read-only, while the grey-period times and totalQuantity can be
 * reassigned after construction. The properties declared in the class body sit outside the
 * data-class equals, hashCode, toString and copy.
 */
package bean

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument JVM constructor. Time fields
 * default to 0 and nullable strings to null when absent.
 */
data class IPOBean(
    var isSupportGrey: Boolean = false,
    var greyBeginTime: Long = 0,
    var greyEndTime: Long = 0,
    val isSubscribe: Boolean = false,
    val firstClose: String? = null,
    val firstGain: Double = 0.0,
    val latestPrice: Double? = null,
    val listingDay: String? = null,
    val cashBeginTime: Long = 0,
    val cashEndTime: Long = 0,
    val cashFare: Double = 0.0,
    val currency: String? = null,
    val financeEndTime: Long = 0,
    val maxFinanceMultiple: String? = null,
    val financeInterestRatio: Double = 0.0,
    val financeInterestDay: Int = 0,
    val isPayFee: Boolean = false,
    val issuePrice: String? = null,
    val listingTime: Long = 0,
    val name: String? = null,
    val prospectusLink: String? = null,
    val publishQuantity: String? = null,
    var totalQuantity: String? = null,
    val publishTime: Long = 0,
    val remark: String? = null,
    val minPrice: String? = null,
    val maxPrice: String? = null,
    val lotSize: String? = null,
    val minAmount: String? = null,
    val sponsor: String? = null, //保荐人
    val companyProfile: String? = null,
    val minMarketValue: String? = null,//最小市值
    val maxMarketValue: String? = null,
    val isSupportFinance: Boolean = false,
    val schedule: Int = 0,
    val bookingRatio: String? = null, //超额倍数
    val successRate: String? = null

) : StockBaseBean(), Serializable {
    /**
     * Declared in the body, so two beans that differ only in these flags still compare equal.
     */
    var isShowTop: Boolean = false
    var isShowBottom: Boolean = false
    /**
     * Stays null until assigned.
     */
    var precision: Int? = null
    /**
     * Starts at 1 for every instance and, like the flags above, is not carried over by copy().
     */
    var type = 1
}
