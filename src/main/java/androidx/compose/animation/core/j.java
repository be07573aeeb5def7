/*
 * Supplies a value from the captured AnimationState on demand. classId 0 returns
 * SuspendAnimationKt.d and any other value returns SuspendAnimationKt.j, each called anew on every
 * invoke.
 */
package androidx.compose.animation.core;

// Reads from an AnimationState; c selects the body.
public final class j implements functions.Function0 {
    public final int c;
    public final AnimationState i;

    public j(int classId, AnimationState animationState) {
        this.c = classId;
        this.i = animationState;
    }

    @Override
    public final Object invoke() {
        switch (this.c) {
            case 0:
                return SuspendAnimationKt.d(this.i);
            default:
                return SuspendAnimationKt.j(this.i);
        }
    }
}
