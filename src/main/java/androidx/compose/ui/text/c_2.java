/*
 * One Function1 class acts as thirty one-argument functions used by the text savers; the selector
 * stored at construction picks which static SaversKt or Savers_androidKt method receives the
 * argument on every invoke. The argument is passed on uncast, so any type checking happens inside
 * the chosen helper, and the result is returned as is.
 */
package androidx.compose.ui.text;

import h7.Function1;

public final class c_2 implements Function1 {
    /**
     * Cases 0 to 25 route to SaversKt and 26 to 28 to Savers_androidKt; every other value,
     * including negatives, falls to the default branch.
     */
    public final int c;

    public c_2(int selector) {
        this.c = selector;
    }

    @Override // h7.Function1
    public final Object invoke(Object obj) {
        switch (this.c) {
            case 0:
                return SaversKt.B(obj);
            case 1:
                return SaversKt.c0(obj);
            case 2:
                return SaversKt.w(obj);
            case 3:
                return SaversKt.L(obj);
            case 4:
                return SaversKt.h(obj);
            case 5:
                return SaversKt.b0(obj);
            case 6:
                return SaversKt.I(obj);
            case 7:
                return SaversKt.f0(obj);
            case 8:
                return SaversKt.b(obj);
            case 9:
                return SaversKt.d(obj);
            case 10:
                return SaversKt.J(obj);
            case 11:
                return SaversKt.S(obj);
            case 12:
                return SaversKt.T(obj);
            case 13:
                return SaversKt.q(obj);
            case 14:
                return SaversKt.o(obj);
            case 15:
                return SaversKt.f(obj);
            case 16:
                return SaversKt.z(obj);
            case 17:
                return SaversKt.F(obj);
            case 18:
                return SaversKt.P(obj);
            case 19:
                return SaversKt.A(obj);
            case 20:
                return SaversKt.E(obj);
            case 21:
                return SaversKt.i0(obj);
            case 22:
                return SaversKt.a(obj);
            case 23:
                return SaversKt.y(obj);
            case 24:
                return SaversKt.d0(obj);
            case 25:
                return SaversKt.U(obj);
            case 26:
                return Savers_androidKt.f(obj);
            case 27:
                return Savers_androidKt.b(obj);
            case 28:
                return Savers_androidKt.j(obj);
            // A selector of 29, like any value outside 0 to 28, reaches Savers_androidKt.a here.
            default:
                return Savers_androidKt.a(obj);
        }
    }
}
