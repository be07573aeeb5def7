/*
 * Returns Transition.c of the captured transition when classId is 0 and Transition.d otherwise,
 * evaluated anew on every invoke.
 */
package androidx.compose.animation.core;

// Reads from a Transition; c selects the body.
public final class m_2 implements functions.Function0 {
    public final int c;
    public final Transition i;

    public m_2(Transition transition, int classId) {
        this.c = classId;
        this.i = transition;
    }

    @Override
    public final Object invoke() {
        switch (this.c) {
            case 0:
                return Transition.c(this.i);
            default:
                return Transition.d(this.i);
        }
    }
}
