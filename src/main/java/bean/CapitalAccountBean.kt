package bean

/*
 * 资金账户(Capital Account)
 * */
class CapitalAccountBean(
    var  id:Int,
    var account:String,
    var assetAccountId:String,
    var currency:String,
    var status:Int,
    var historyProfit:Int,
    var totalNominalPrincipal:Double,
    var totalExistenceValue:Double,
    var totalSettledNetProfit:Double,
    var totalContinuingPositionNum:String,
    var netProfitRate:Double,
    var settledNetProfit:Double,
    var totalFloatProfit:Double,
    var totalHistoryNetProfit:Double,
    var inquiryNum:String,
    var quoteNum:String
)
