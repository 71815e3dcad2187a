/*
 * Opens MainActivity through the splash activity's helper, then finishes the splash screen.
 */
package activity

import kotlinx.coroutines.CoroutineScope

/**
 * 跳转到主页并关闭启动页。
 */
suspend fun CoroutineScope.NavigateToMainLambda(activity: SplashActivity) {
    activity.baseStartActivity(MainActivity::class.java, true)
    activity.finish()
}
