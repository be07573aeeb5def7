/*
 * Runs a TransitionKt disposable-effect body for the captured transition. classId 0 uses i and any
 * other value uses f, each given the DisposableEffectScope passed in and returning its result.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

// Disposable effects of a Transition; c selects the body.
public final class p_2 implements functions.Function1 {
    public final int c;
    public final Transition i;

    public p_2(Transition transition, int classId) {
        this.c = classId;
        this.i = transition;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.c) {
            case 0:
                return TransitionKt.i(this.i, (DisposableEffectScope) obj);
            default:
                return TransitionKt.f(this.i, (DisposableEffectScope) obj);
        }
    }
}
