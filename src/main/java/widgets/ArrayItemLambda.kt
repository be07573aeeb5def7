package widgets

/**
 * Content type of a lazy list built over an array (items(array)); none is given, so every row
 * reports null.
 */
class ArrayItemLambda(
    val values: Array<*>,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = null
}
