/*
 * Adapts an Android ColorSpace to the Compose DoubleFunction interface: invoke forwards the
 * captured color space and the input to one of two ColorSpaceVerificationHelper methods, chosen by
 * the selector given to the constructor.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class d_2 implements DoubleFunction {
    public final int c;
    public final ColorSpace i;

    public d_2(ColorSpace colorSpace, int selector) {
        this.c = selector;
        this.i = colorSpace;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double it) {
        switch (this.c) {
            case 0:
                return ColorSpaceVerificationHelper.c(this.i, it);
            // Every selector except 0 lands here.
            default:
                return ColorSpaceVerificationHelper.d(this.i, it);
        }
    }
}
