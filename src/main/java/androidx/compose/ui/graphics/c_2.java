/*
 * Adapts a Function1 to Java's DoubleUnaryOperator: each applyAsDouble call passes the stored
 * function and the input to one of two static ColorSpaceVerificationHelper methods, picked by the
 * selector fixed at construction.
 */
package androidx.compose.ui.graphics;

import h7.Function1;

import java.util.function.DoubleUnaryOperator;

public final class c_2 implements DoubleUnaryOperator {
    public final int a;
    public final Function1 b;

    public c_2(Function1 function1, int selector) {
        this.a = selector;
        this.b = function1;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double it) {
        switch (this.a) {
            case 0:
                return ColorSpaceVerificationHelper.a(this.b, it);
            // Any selector other than 0, negatives included, takes this branch.
            default:
                return ColorSpaceVerificationHelper.b(this.b, it);
        }
    }
}
