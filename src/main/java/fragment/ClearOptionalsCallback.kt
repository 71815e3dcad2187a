package fragment

class ClearOptionalsCallback(private val fragment: OptionsFragment) {
    operator fun invoke() {
        // Does nothing if fragment.adapter is null; otherwise passes null, not an empty
        // list.
        val adapter = fragment.adapter
        adapter?.updateOptionals(null)
    }
}
