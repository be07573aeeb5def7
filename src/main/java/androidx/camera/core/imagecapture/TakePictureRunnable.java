/*
 * Wraps a TakePictureManager so either of two of its actions can be posted as a Runnable: kind 0
 * calls the static TakePictureManager.a with the manager, and any other kind calls
 * issueNextRequest.
 */
package androidx.camera.core.imagecapture;

public final class TakePictureRunnable implements Runnable {
    public final int kind;
    public final TakePictureManager manager;

    public TakePictureRunnable(TakePictureManager takePictureManager, int kind) {
        this.kind = kind;
        this.manager = takePictureManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TakePictureManager.a(this.manager);
                return;
            default:
                this.manager.issueNextRequest();
                return;
        }
    }
}
