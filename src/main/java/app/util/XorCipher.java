/*
 * XORs bytes with a repeating key, so applying the same key twice restores the input.
 */
package app.util;

public class XorCipher {

    /**
     * 异或运算
     */
    public static byte[] xorString(String source, String key) {
        // Null or empty source or key returns null rather than an empty array.
        if (null == source || source.equals("") || null == key || key.equals("")) {
            return null;
        }

        // getBytes uses the platform default charset; each key char is cut to its low byte by the
        // cast, and with key "ab" byte 2 uses key index 2 % 2 = 0.
        byte[] bytes = source.getBytes();
        char[] keys = key.toCharArray();
        int nKeyLen = keys.length;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (keys[i % nKeyLen] ^ bytes[i]);
        }

        return bytes;
    }

    /**
     * 异或运算
     */
    public static byte[] xorBytes(byte[] source, String key) {
        if (null == source || source.length == 0 || null == key || key.equals("")) {
            return null;
        }

        char[] keys = key.toCharArray();
        int nKeyLen = keys.length;
        for (int i = 0; i < source.length; i++) {
            // Works in place: the caller's array is changed and then returned.
            source[i] = (byte) (keys[i % nKeyLen] ^ source[i]);
        }

        return source;
    }
}
