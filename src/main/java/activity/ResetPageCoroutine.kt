package activity

class ResetPageCoroutine(private val activity: MainActivity) {

    /**
     * Skipped when mineFragment is null; otherwise its user is set to null.
     */
    operator fun invoke() {
        val settingsFragment = activity.mineFragment
        settingsFragment?.setUser(null)
    }
}
