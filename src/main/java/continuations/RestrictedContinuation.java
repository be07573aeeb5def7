/*
 * Base for continuations that accept only the empty context. The constructor refuses a parent with
 * any other context, and getContext always returns the empty one.
 */
package continuations;

import coil.ErrorLogger;

public abstract class RestrictedContinuation extends BaseContinuation {
    public RestrictedContinuation(coroutines.Continuation<Object> continuation) {
        super(continuation);
        if (continuation != null) {
            if (continuation.getContext() != coroutines.EmptyContext.INSTANCE) {
                ErrorLogger.log("Coroutines with restricted suspension must have EmptyCoroutineContext");
                // Throwing null raises a NullPointerException after the message has been logged.
                throw null;
            }
        }
    }

    @Override
    public coroutines.CoroutineContextHolder getContext() {
        return coroutines.EmptyContext.INSTANCE;
    }
}
