/*
 * Serves as a two-argument restart callback that takes a Composer and an int. It forwards five
 * captured objects and the captured changed flags to one of three helpers chosen by classId.
 */
package androidx.compose.animation.core;

import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Recompose lambda holding five captured values and the changed flags; c selects the body.
public final class s implements functions.Function2 {
    public final int c;
    public final Object r;
    public final Object y;
    public final Object Z;
    public final Object x;
    public final Object i0;
    public final int i;

    /**
     * Always sets classId 2. It stores the arguments so that the default case passes firstArg to
     * fourthArg to ComposableLambdaImpl.n in call order, from y, Z, x and i0.
     */
    public s(ComposableLambdaImpl lambda, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int changed) {
        this.c = 2;
        this.r = lambda;
        this.y = firstArg;
        this.Z = secondArg;
        this.x = thirdArg;
        this.i0 = fourthArg;
        this.i = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.c) {
            case 0:
                // Case 0 expects x to be a TransitionAnimationState and i0 a FiniteAnimationSpec;
                // other types throw ClassCastException.
                return TransitionKt.b((Transition) this.r, (Transition.TransitionAnimationState) this.x, this.y, this.Z, (FiniteAnimationSpec) this.i0, this.i, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ListItemKt.b((functions.Function2) this.r, (functions.Function2) this.x, (functions.Function2) this.y, (functions.Function2) this.Z, (functions.Function2) this.i0, this.i, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ComposableLambdaImpl.n((ComposableLambdaImpl) this.r, this.y, this.Z, this.x, this.i0, this.i, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Stores second in x and third in y, unlike the other constructor. Cases 0 and 1 read r, x, y,
     * Z and i0 in turn, so first to fifth arrive in call order.
     */
    public s(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int classId) {
        this.c = classId;
        this.r = first;
        this.x = second;
        this.y = third;
        this.Z = fourth;
        this.i0 = fifth;
        this.i = changed;
    }
}
