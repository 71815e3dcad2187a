/*
 * Holds a manager's profile fields and, through @Parcelize, can be passed between Android
 * components as a Parcelable.
 */
package bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class ManagerInfoBean(
    var id:Int,
    var realName:String?,
    var avatar:String?,
    var countryCode:String?,
    var mobile:String?,
    var email:String?,
    var wechatNumber:String?,
    var status:String?,
    var createTime:String?
):Parcelable
