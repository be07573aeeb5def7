/*
 * Defers one of four static BufferedAudioStream calls on a stored stream, with the call fixed by a
 * selector at construction, so the work can be handed to anything that runs a Runnable.
 */
package androidx.camera.video.internal.audio;

public final class e_2 implements Runnable {

    // Selects which BufferedAudioStream call run() makes.
    public final int c;

    public final BufferedAudioStream i;

    public e_2(BufferedAudioStream bufferedAudioStream, int i) {
        this.c = i;
        this.i = bufferedAudioStream;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Values 0, 1 and 2 map to a, b and f; 3 and every other value map to c.
        switch (this.c) {
            case 0:
                BufferedAudioStream.a(this.i);
                return;
            case 1:
                BufferedAudioStream.b(this.i);
                return;
            case 2:
                BufferedAudioStream.f(this.i);
                return;
            default:
                BufferedAudioStream.c(this.i);
                return;
        }
    }
}
