/*
 * Runs a supplied lambda whenever this OnBackPressedCallback handles a back press.
 */
package activity

import androidx.activity.OnBackPressedCallback

class BackPressCallback(enabled: Boolean, private val callback: () -> Unit) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        callback()
    }
}
