/*
 * Holds an AudioSourceCallback and a flag so that a later run() can hand both to one of two static
 * AudioSource calls picked by the selector.
 */
package androidx.camera.video.internal.audio;

public final class d_2 implements Runnable {

    // Selects which AudioSource call run() makes.
    public final int c;

    public final AudioSource.AudioSourceCallback i;

    public final boolean r;

    public d_2(AudioSource.AudioSourceCallback audioSourceCallback, boolean flag, int i) {
        this.c = i;
        this.i = audioSourceCallback;
        this.r = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 calls g and every other value calls i; each receives the same stored callback
        // and flag, in that order.
        switch (this.c) {
            case 0:
                AudioSource.g(this.i, this.r);
                return;
            default:
                AudioSource.i(this.i, this.r);
                return;
        }
    }
}
