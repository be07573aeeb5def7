/*
 * Adapts three node handlers to a single Consumer type, with kind choosing which handler receives
 * the value.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.processing.Node;

import util.Consumer;

public final class NodeConsumer implements Consumer {
    /**
     * 0 passes a ProcessingRequest to a CaptureNode, 1 passes an ImageCaptureException to a
     * CaptureNode, and any other value passes an InputPacket to a ProcessingNode. node must be the
     * matching subclass, or the cast fails inside accept.
     */
    public final int kind;
    public final Node node;

    public NodeConsumer(Node node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override // util.Consumer
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                ((CaptureNode) this.node).onRequestAvailable((ProcessingRequest) value);
                return;
            case 1:
                ((CaptureNode) this.node).sendCaptureError((ImageCaptureException) value);
                return;
            default:
                ProcessingNode.a((ProcessingNode) this.node, (ProcessingNode.InputPacket) value);
                return;
        }
    }
}
