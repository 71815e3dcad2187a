package bean

/*
 * 资金持仓(Capital Position)
 * */
class CapitalPositionBean(
    // 编号
    val id:String,
    val wealthAccountId:String,
    val assetAccountId:String,
    val optionsProductId:String,
    val orderId:String,
    val market:String,
    val securityType:String,
    val symbol:String,
    val openingPrice:String,
    val endPrice:String,
    // 金额
    val closeValue:Double,
    // 名义本金
    val nominalPrincipal:Double,
    // 执行价
    val exercisePrice:String,
    // 距离执行价
    val distanceExercisePrice:Double,
    // 浮动收益
    val floatProfit:String,
    // 浮动收益率
    val floatProfitRate:Double,
    val surplusDate:String,
    val currency:String,
    val costPrice:String,
    // 持仓状态
    val status:String,
    // 合约收益
    val contractIncome:String,
    // 结算时间
    val settlementTime:String,
    val startTime:Long,
    val endTime:Long,
    // 行权时间
    val exerciseTime:String,
    // 产品信息(Products information)
    val optionsProductInfo:OptionsProductInfoBean,
    val symbolInfo:SymbolInfoBean,
    var  isShowData:Boolean? =true,
    // 持仓参数
    var paramsList:List<ParamsListBean>,
)
