/*
 * Carries one news article, its related stock ids and a link, extending StockBaseBean.
 */
package bean

data class NewsBean(
    val articleAuth: String? = null,
    val articleTime: Long = 0,
    val articleImage: String? = null,
    val articleSymbolList: List<StockIdBean>? = null,
    val articleTitle: String? = null,//文章标题
    val articleMarket: String? = null,
    val articleContent: String? = null,
    var articleType:String? = null,
    var url:String? = null,//跳转连接网址
): StockBaseBean(){
    /**
     * Declared in the body, so the data-class equals, hashCode, toString and copy ignore it, and
     * copy resets it to false.
     */
    var isShow:Boolean = false
}
