/*
 * Forwards its argument, together with the captured holder, to a SuspendAnimationKt helper: h for
 * classId 0 and e otherwise.
 */
package androidx.compose.animation.core;

import lang.AnimationSpecHolder;

// Wraps a function for the suspend animation helpers; c selects the body.
public final class l_2 implements functions.Function1 {
    public final int c;
    /**
     * The holder is cast per case, to a Function2 for classId 0 or a Function1 otherwise. It must
     * implement the interface its classId expects, or invoke throws ClassCastException.
     */
    public final AnimationSpecHolder i;

    public l_2(AnimationSpecHolder animationSpecHolder, int classId) {
        this.c = classId;
        this.i = animationSpecHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.c) {
            case 0:
                return SuspendAnimationKt.h((functions.Function2) this.i, (AnimationScope) obj);
            default:
                return SuspendAnimationKt.e((functions.Function1) this.i, (Long) obj);
        }
    }
}
