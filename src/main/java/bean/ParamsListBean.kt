/*
 * Mutable holder for one parameter entry; the generated equals, hashCode, copy and toString cover
 * all eight constructor properties.
 */
package bean

data class ParamsListBean(var key:String,
                          var paramsId:Int,
                          var type:Int,
                          var paramsName:String,
                          var paramsType:String,
                          var paramsContent:String,
                          var isQuoteItem:Int,
                          var isShow:Int)
