/*
 * Kotlin suspend lambdas that take a coroutine scope and work on one captured argument. Mode 0
 * tags crash reports with a screen name. Mode 1 returns what a KeyEntryViewModel's project
 * repository gives for project id 1. Mode 2 reads the logged-in key from an AuthSessionStore.
 * invoke builds a fresh instance through create and runs invokeSuspend on it, and none of the
 * bodies calls a suspending function.
 */
package com.braribex.idstudio;

import auth.AuthSessionStore;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.braribex.idstudio.auth.ui.KeyEntryViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import model.AccessInfo;

// One class serving three coroutine bodies, selected by caseIndex.
public final class ScreenLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0, 1, or any other value (handled as the third body). It must agree with the runtime type of
     * argument, since every branch casts it.
     */
    public final int caseIndex;
    /**
     * A String, possibly null, for 0; a KeyEntryViewModel for 1; an AuthSessionStore otherwise.
     */
    public final Object argument;


    public ScreenLoadCoroutine(Object argument, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each copy keeps this caseIndex and argument, and the value parameter (the scope) is
        // dropped. Every run therefore starts from a new instance with no leftover state.
        switch (this.caseIndex) {
            case 0:
                return new ScreenLoadCoroutine((String) this.argument, continuation, 0);
            case 1:
                return new ScreenLoadCoroutine((KeyEntryViewModel) this.argument, continuation, 1);
            default:
                return new ScreenLoadCoroutine((AuthSessionStore) this.argument, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int i = this.caseIndex;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // All three branches are identical: create a copy bound to the completion continuation,
        // then run its body with Unit as the initial result.
        switch (i) {
            case 0:
                return ((ScreenLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ScreenLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ScreenLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object key;
        int i = this.caseIndex;
        Object arg = this.argument;
        switch (i) {
            case 0:
                // If the coroutine was resumed with a failure, this rethrows it before any work is
                // done.
                ResultKt.throwOnFailure(result);
                String str = (String) arg;
                // A null name leaves the Crashlytics custom keys untouched; a name of "home" sets
                // the key screen_name to "home".
                if (str != null) {
                    FirebaseCrashlytics.getInstance().setCustomKey("screen_name", str);
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                // The project id is fixed at 1, and whatever observeProject returns becomes the
                // coroutine's result.
                return ((KeyEntryViewModel) arg).getProjectRepository().observeProject(1L);
            default:
                ResultKt.throwOnFailure(result);
                AccessInfo accessInfo = (AccessInfo) ((AuthSessionStore) arg).getLoggedInState().getValue();
                // Yields null when nobody is logged in (the state value is null) or the AccessInfo
                // has no key; otherwise yields the key.
                return (accessInfo == null || (key = accessInfo.getKey()) == null) ? null : key;
        }
    }
}
