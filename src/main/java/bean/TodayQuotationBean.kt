/*
 * Describes one of today's option quotes, combining product info, underlying symbol info and
 * parameter lists, and extends StockIdBean.
 */
package bean

/**
 * This is a plain class rather than a data class, so it gets no generated copy or componentN
 * functions, and only optionId can be reassigned.
 */
class TodayQuotationBean(
        val id: String, //今日報價id
        val optionsProductId: String,    //期权系列商品ID
        val currency: String,    //货币
        val period: String,    //期限（天）
        val nominalPrincipal: Double,    //名义本金
        val endTime: Long,    //截止时间
        val optionsFee: Double,
        val optionsProductInfo: OptionsProductInfoBean,    //期权产品信息
        val securityInfo: SymbolInfoBean,    //标的物信息
        val paramsList: List<ParamsListBean>,    //报价列表
        val showItem: List<ParamsListBean>?,
        var optionId: String,
        val warnId: Int,
        val unit: Int
) : StockIdBean()
