/*
 * Small stream and buffer helpers: closing without propagating IOException, and copying a heap
 * ByteBuffer's remaining bytes into a new array.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Copies from position to limit, shifted by arrayOffset: with offset 2, position 1 and limit 4
     * it copies backing indices 3 to 5, three bytes, and leaves position unchanged. array() throws
     * for buffers without an accessible array.
     */
    public static byte[] toByteArray(ByteBuffer buffer) {
        int base = buffer.arrayOffset();
        return Arrays.copyOfRange(
                buffer.array(),
                base + buffer.position(),
                base + buffer.limit());
    }

}
