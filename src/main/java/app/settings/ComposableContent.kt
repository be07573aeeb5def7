package app.settings

/**
 * Hands a composable body on where a composable function type with a receiver is expected. A
 * ComposableLambda implements every arity, and a Kotlin cast to a function type checks the first
 * arity it finds (2, no receiver), so such a cast fails at run time; this generic cast is unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableContent(content: Any): T = content as T
