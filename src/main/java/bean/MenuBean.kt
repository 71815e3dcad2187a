/*
 * Describes one menu entry with a key, display name, drawable resource id and an optional count.
 */
package bean

/**
 * Constructor arguments are copied into mutable properties of the same names, and isShowNum
 * defaults to false.
 */
class MenuBean (key:String?,name:String?,resId:Int,isShowNum:Boolean = false){
    var type:Int = 0
        private set
    var url:String? = null
        private set
    var showNum:Int? = 0
    var icon:String? = null
        private set
    var isShow:Boolean = false
    var key:String? = key
    var name:String? = name
    var resId:Int = resId
    var isShowNum:Boolean = isShowNum
}
