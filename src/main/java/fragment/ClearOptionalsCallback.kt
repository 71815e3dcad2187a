package fragment

class ClearOptionalsCallback(private val fragment: OptionsFragment) {
    operator fun invoke() {
        // Does nothing if adapter(fragment) returns null; otherwise passes null, not an empty
        // list.
        val adapter = adapter(fragment)
        adapter?.updateOptionals(null)
    }
}
