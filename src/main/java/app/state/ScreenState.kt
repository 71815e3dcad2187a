/*
 * Six singleton screen states form a closed set, so when-expressions over them can be exhaustive.
 */
package app.state

sealed class ScreenState {
    object Idle : ScreenState()
    object Loading : ScreenState()
    object Ready : ScreenState()
    object Failed : ScreenState()
    object Empty : ScreenState()
    object Success : ScreenState()
}
