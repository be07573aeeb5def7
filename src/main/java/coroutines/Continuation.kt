/*
 * Receives a coroutine's resume result and exposes the context it runs in.
 */
package coroutines

interface Continuation<T> {
    val context: CoroutineContextHolder

    fun resumeWith(result: Any?)
}
