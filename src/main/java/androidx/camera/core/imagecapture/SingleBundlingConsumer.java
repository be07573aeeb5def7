/*
 * Adapts SingleBundlingNode's two static handlers to Consumer. Kind 0 feeds it an ImageProxy, any
 * other kind feeds it a ProcessingRequest, and in both cases the node is passed first.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageProxy;

import util.Consumer;

public final class SingleBundlingConsumer implements Consumer {
    /**
     * Set once at construction; it must match the type of value the Consumer will receive.
     */
    public final int kind;
    public final SingleBundlingNode node;

    public SingleBundlingConsumer(SingleBundlingNode singleBundlingNode, int kind) {
        this.kind = kind;
        this.node = singleBundlingNode;
    }

    @Override // util.Consumer
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                SingleBundlingNode.b(this.node, (ImageProxy) value);
                return;
            default:
                SingleBundlingNode.a(this.node, (ProcessingRequest) value);
                return;
        }
    }
}
