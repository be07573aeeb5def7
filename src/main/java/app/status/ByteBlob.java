package app.status;

import java.util.Arrays;

public final class ByteBlob extends Provider {
    public final byte[] bytes;

    public ByteBlob(byte[] b) {
        // The parent only receives the first 25 bytes.
        super(Arrays.copyOfRange(b, 0, 25));
        bytes = b;
    }

    @Override
    public final byte[] getBytes() {
        return bytes;
    }
}
