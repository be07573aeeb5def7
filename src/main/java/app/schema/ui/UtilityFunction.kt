package app.schema.ui

/** Kind 2: the onValueChange of a read-only field, which ignores the typed text. */
class UtilityFunction(private val kind: Int) : (Any?) -> Any? {
    /**
     * Returns Unit for every kind and every value, so nothing typed is ever kept.
     */
    override fun invoke(value: Any?): Any? = Unit
}
