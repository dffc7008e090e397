package unnamed

/** Runs a block only when its condition holds. */
object LiveDataHelper {
    fun runIfEmpty(value: String, block: () -> Unit) {
        if (value.isEmpty()) block()
    }

    fun runIfNotEmpty(value: String, block: () -> Unit) {
        if (value.isNotEmpty()) block()
    }

    fun runIf(condition: Boolean, block: () -> Unit) {
        if (condition) block()
    }
}
