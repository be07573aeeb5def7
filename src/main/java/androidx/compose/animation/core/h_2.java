/*
 * Adapts a Long argument to one of two SeekableTransitionState helpers. classId 0 calls c and any
 * other value calls b, each with the captured state and the unboxed long; a null argument throws
 * at unboxing.
 */
package androidx.compose.animation.core;

// Seek callbacks of SeekableTransitionState; c selects the body.
public final class h_2 implements functions.Function1 {
    public final int c;
    public final SeekableTransitionState i;

    public h_2(SeekableTransitionState seekableTransitionState, int classId) {
        this.c = classId;
        this.i = seekableTransitionState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.c) {
            case 0:
                return SeekableTransitionState.c(this.i, ((Long) obj).longValue());
            default:
                return SeekableTransitionState.b(this.i, ((Long) obj).longValue());
        }
    }
}
