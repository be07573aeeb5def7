/*
 * Holds one of eight image-capture result or error callbacks together with its two arguments, so
 * the call can be run later by whatever executes this Runnable. first and second are cast to the
 * target's parameter types only when run executes, so a wrong pairing fails at that point and not
 * at construction.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

public final class ProcessingCallbackRunnable implements Runnable {
    /**
     * Codes 0 to 3 go to ProcessingNode, 4 goes to TakePictureManager, and 5 and 6 go to
     * TakePictureRequest. Any other value, negative or above 6, goes to TakePictureRequest.a along
     * with an ImageCaptureException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * kind comes first here, while NodeConsumer and SingleBundlingConsumer take it last.
     */
    public ProcessingCallbackRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ProcessingNode.e((ProcessingRequest) this.first, (ImageCaptureException) this.second);
                return;
            case 1:
                ProcessingNode.b((ProcessingRequest) this.first, (ImageProxy) this.second);
                return;
            case 2:
                ProcessingNode.c((ProcessingRequest) this.first, (ImageCapture.OutputFileResults) this.second);
                return;
            case 3:
                // Here first is the node itself, not a request as in cases 0 to 2.
                ProcessingNode.d((ProcessingNode) this.first, (ProcessingNode.InputPacket) this.second);
                return;
            case 4:
                TakePictureManager.b((TakePictureManager) this.first, (RequestWithCallback) this.second);
                return;
            case 5:
                TakePictureRequest.c((TakePictureRequest) this.first, (ImageProxy) this.second);
                return;
            case 6:
                TakePictureRequest.b((TakePictureRequest) this.first, (ImageCapture.OutputFileResults) this.second);
                return;
            default:
                TakePictureRequest.a((TakePictureRequest) this.first, (ImageCaptureException) this.second);
                return;
        }
    }
}
