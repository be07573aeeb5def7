/*
 * Packs an AudioSource, a flag and a selector into a Runnable, so one class can defer either of
 * two static AudioSource calls until whoever runs it calls run().
 */
package androidx.camera.video.internal.audio;

public final class a_2 implements Runnable {

    // Selects which AudioSource call run() makes.
    public final int c;

    public final boolean r;

    public final AudioSource i;

    public a_2(AudioSource audioSource, boolean flag, int i) {
        this.c = i;
        this.i = audioSource;
        this.r = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 calls d; every other value, not only 1, falls through to j with the same
        // source and flag.
        switch (this.c) {
            case 0:
                AudioSource.d(this.i, this.r);
                return;
            default:
                AudioSource.j(this.i, this.r);
                return;
        }
    }
}
