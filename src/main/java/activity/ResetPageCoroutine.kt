package activity

class ResetPageCoroutine(private val activity: MainActivity) {

    /**
     * Skipped when settingsFragment is null; otherwise its user is set to null.
     */
    operator fun invoke() {
        val settingsFragment = activity.settingsFragment
        settingsFragment?.setUser(null)
    }
}
