/*
 * Wraps a MultiParagraphIntrinsics as a no-argument function: each invoke calls one of two static
 * MultiParagraphIntrinsics helpers, picked by the selector, and returns the float boxed as a
 * Float. This class keeps no result, so every invoke calls the helper again.
 */
package androidx.compose.ui.text;

import h7.Function0;

public final class b_2 implements Function0 {
    public final int c;
    public final MultiParagraphIntrinsics i;

    public b_2(MultiParagraphIntrinsics multiParagraphIntrinsics, int selector) {
        this.c = selector;
        this.i = multiParagraphIntrinsics;
    }

    @Override // h7.Function0
    public final Object invoke() {
        float fB;
        switch (this.c) {
            case 0:
                fB = MultiParagraphIntrinsics.b(this.i);
                break;
            default:
                fB = MultiParagraphIntrinsics.a(this.i);
                break;
        }
        return fB;
    }
}
