/*
 * Defers one of two static calls on a stored target behind a no-argument invoke() and returns that
 * call's result.
 */
package androidx.compose.animation.core;

import t7.a0;

public final class e_2 implements h7.a_2 {

    // Selects which call invoke() makes and how i is cast.
    public final int c;

    public final Object i;

    public e_2(Object target, int i) {
        this.c = i;
        this.i = target;
    }

    @Override
    public final Object invoke() {
        // 0 casts the target to a0; any other value casts it to SeekableTransitionState.
        switch (this.c) {
            case 0:
                return InfiniteTransition$run$1$1.e((a0) this.i);
            default:
                return SeekableTransitionState.a((SeekableTransitionState) this.i);
        }
    }
}
