/*
 * After a successful login, this saves the user info and the entered phone number and area code,
 * then locks the login options. Once the button's success state completes, it lays a circle view
 * over the window and starts its animation.
 */
package activity

import android.os.Bundle
import android.view.ViewGroup

import app.UserPrefs

import bean.HttpResult
import bean.LoginBean

import com.sylelix.mp.R
import com.orhanobut.hawk.Hawk

import utils.StockUtils

class LoginSuccessTask(val loginResult: HttpResult<LoginBean>, val activity: LoginActivity, val requestCode: Int) : java.lang.Runnable {
    private fun showSuccessAnimation(activity: LoginActivity, requestCode: Int) {
        activity.bigCircleView.radius = activity.binding.loginButton.measuredHeight / 2
        activity.bigCircleView.colorBg = StockUtils.getColorCompat(activity, R.color.login_circle_bg)
        val location = IntArray(2)
        activity.binding.loginButton.getLocationOnScreen(location)
        // The radius is half the button height, and setXY gets the button's horizontal screen
        // midpoint and its top y. For example, a button at x 40 that is 200 wide gives x 140. The
        // view is removed before it is added, so a second run does not fail on a view already
        // attached there.
        activity.bigCircleView.setXY(location[0] + activity.binding.loginButton.measuredWidth / 2, location[1])
        (activity.window.decorView as ViewGroup).removeView(activity.bigCircleView)
        (activity.window.decorView as ViewGroup).addView(activity.bigCircleView
            ,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                ,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
        // Intent codes 401 and 402 send the animation on to MainActivity with isSkip true; other
        // codes use the overload without a target.
        if (activity.intentCode == 401 || activity.intentCode == 402) {
            val bundle = Bundle()
            bundle.putBoolean("isSkip", true)
            activity.bigCircleView.startShowAni(activity, MainActivity::class.java, bundle, requestCode)
        } else {
            activity.bigCircleView.startShowAni(activity, requestCode)
        }
    }

    override fun run() {
        // When the result has no data, null is passed to saveUserInfo.
        UserPrefs.saveUserInfo(loginResult.data?.userinfo)
        Hawk.put("loginMobile", activity.binding.phoneView.mobile)
        Hawk.put("loginCode", activity.binding.phoneView.areaCode)
        activity.binding.loginOptionView.isEnabled = false
        activity.binding.loginButton.onSuccess {
            showSuccessAnimation(activity, requestCode)
        }
    }
}
