/*
 * Turns a lambda into a back-press callback that can start enabled or disabled.
 */
package activity

import androidx.activity.OnBackPressedCallback

internal class BackPressedCallback(
    enabled: Boolean,
    private val onBack: () -> Unit
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        onBack()
    }
}
