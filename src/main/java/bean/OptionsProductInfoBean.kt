package bean

//个股期权中信息
data class OptionsProductInfoBean(
        val id:String,
        val period:String, //到期日
        val nominalPrincipalMin:String, //买入/卖出最小值
        val nominalPrincipalStep:String,//买入/卖出步进
        val productName:String,//期权产品名
        val key:String,
        val fromType:Int ) //1、跟涨，2、跟跌  0 不是期权
