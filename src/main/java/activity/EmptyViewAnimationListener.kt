/*
 * Supplies a ViewPropertyAnimatorListener whose start, end and cancel callbacks all do nothing.
 */
package activity

import android.view.View

import androidx.core.view.ViewPropertyAnimatorListener

class EmptyViewAnimationListener : ViewPropertyAnimatorListener {
    override fun onAnimationCancel(view: View) {
    }

    override fun onAnimationEnd(view: View) {
    }

    override fun onAnimationStart(view: View) {
    }
}
