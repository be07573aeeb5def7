/*
 * Wraps an AudioSource and a selector in a Runnable that, when run, passes the stored source to
 * one of two static AudioSource calls.
 */
package androidx.camera.video.internal.audio;

public final class c_2 implements Runnable {

    // Selects which AudioSource call run() makes.
    public final int c;

    public final AudioSource i;

    public c_2(AudioSource audioSource, int i) {
        this.c = i;
        this.i = audioSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 picks f; any other selector value, negative ones included, reaches k.
        switch (this.c) {
            case 0:
                AudioSource.f(this.i);
                return;
            default:
                AudioSource.k(this.i);
                return;
        }
    }
}
