/*
 * Carries an untyped target and an int to one of two unrelated calls: a static BufferedAudioStream
 * call, or onFontRetrievalFailed on a k_2.
 */
package androidx.camera.video.internal.audio;

import o0.k_2;

public final class f_2 implements Runnable {

    // Selects which call run() makes and how r is cast.
    public final int c;

    public final int i;

    public final Object r;

    /**
     * The arguments come in the order target, int, selector, so the selector comes last, unlike
     * the field order.
     */
    public f_2(Object target, int i, int kind) {
        this.c = kind;
        this.r = target;
        this.i = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The cast of r must match the selector: a selector of 0 with a k_2 target, or any other
        // value with a stream, throws ClassCastException only when run() executes.
        switch (this.c) {
            case 0:
                BufferedAudioStream.d((BufferedAudioStream) this.r, this.i);
                return;
            default:
                ((k_2) this.r).onFontRetrievalFailed(this.i);
                return;
        }
    }
}
