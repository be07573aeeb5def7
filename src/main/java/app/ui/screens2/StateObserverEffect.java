package app.ui.screens2;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import session.NoSessionState;

import app.auth.ui.SignInUiState;

/**
 * Coroutine body for a launched effect that fires the action once when the observed state matches;
 * kind selects which state type is checked.
 */
public final class StateObserverEffect extends SuspendLambda implements Function2 {
    public final int kind;
    public final Function0 $action;
    public final State $state;

    /**
     * The 2 passed to super is the arity of the suspend lambda, a scope plus a continuation.
     */
    public StateObserverEffect(Function0 action, State state, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.$action = action;
        this.$state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Create must preserve kind, or a restarted effect would test the wrong state type.
        switch (this.kind) {
            case 0:
                return new StateObserverEffect(this.$action, this.$state, continuation, 0);
            case 1:
                return new StateObserverEffect(this.$action, this.$state, continuation, 1);
            default:
                return new StateObserverEffect(this.$action, this.$state, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((StateObserverEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StateObserverEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateObserverEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Kind 0 reads the state as HomeUiState; a different type here throws
                // ClassCastException.
                if (((HomeUiState) this.$state.getValue()).isRevoked()) {
                    this.$action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Kind 1 acts once the key is withdrawn while the user stays signed in (settings'
                // change key); any other value, including null, does nothing.
                if (this.$state.getValue() instanceof NoSessionState) {
                    this.$action.invoke();
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                // The default kind casts to SignInUiState and acts only once signed in.
                if (((SignInUiState) this.$state.getValue()).isSignedIn()) {
                    this.$action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
