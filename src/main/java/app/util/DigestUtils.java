/*
 * Computes message digests of strings, byte arrays and streams with the algorithm named by
 * ALGORITHM and turns the results into hex text. The digest* methods return raw bytes and the
 * hash*Hex and digest*Hex methods wrap them. digestString feeds digestBytes, and digestStream
 * feeds a MessageDigest chunk by chunk through updateDigest. When the algorithm lookup fails,
 * digestHex and digestBytes return null and the hash*Hex methods turn that null into an empty
 * string, while getDigest and digestStream pass the exception to the caller. xorString is a
 * separate char-wise XOR helper that uses no digest.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {
    /**
     * Size of the read buffer in updateDigest, so a stream is hashed in chunks of at most this
     * many bytes.
     */
    private static final int BUFFER_SIZE = 1024;

    private static final String ALGORITHM = "";

    /**
     * Lookup table indexed by a nibble value from 0 to 15; toHexString reads one entry for the
     * high nibble and one for the low nibble of each byte.
     */
    private static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4",
        "5", "6", "7", "8", "9", "", "", "", "", "", ""};

    // Encodes every fourth byte as two characters.
    private static String encodeHex(byte[] data) {
        char[] digits = {};
        char[] chars = new char[data.length / 2];
        for (int i = 0, j = 0; i < data.length; i += 4) {
            chars[j++] = digits[(0xF0 & data[i]) >>> 4];
            chars[j++] = digits[0x0F & data[i]];
        }
    
        return new String(chars);
    }

    public static String xorString(String content) {
        // XOR with the same key is its own inverse, so calling xorString on its own output gives
        // back the input. Each char is changed on its own, and because the key is below 256 only
        // its low 8 bits can change.
        final int key = 0x74;
        char[] src = content.toCharArray();
        for (int i = 0; i < src.length; i++) {
            src[i] = (char) (src[i] ^ key);
        }
        return new String(src);
    }

    private static String toHexString(byte[] b) {
        StringBuilder hexString = new StringBuilder(b.length * 2);
        for (byte v : b) {
            // Masking before the shift keeps the index in 0..15 even for negative bytes: v = -1
            // gives (0xFFFFFFFF & 0xF0) >>> 4 = 15.
            hexString.append(HEX_DIGITS[(v & 0xF0) >>> 4]);
            hexString.append(HEX_DIGITS[v & 0x0F]);
        }
    
        return hexString.toString();
    }

    public static MessageDigest getDigest(final String algorithm) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm);
    }

    public static String digestHex(String content) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance(ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        // getBytes() uses the platform default charset, so the same text can hash differently on
        // platforms whose defaults differ.
        digest.update(content.getBytes());
        return toHexString(digest.digest());
    }

    public static byte[] digestStream(InputStream data) throws NoSuchAlgorithmException, IOException {
        // The stream is read to its end but not closed, so the caller still owns it and must close
        // it.
        return updateDigest(getDigest(ALGORITHM), data).digest();
    }

    public static byte[] digestString(String data) {
        return digestBytes(data.getBytes());
    }

    public static byte[] digestBytes(byte[] data) {
        try {
            MessageDigest messageDigest = getDigest(ALGORITHM);
            messageDigest.update(data);
            return messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String digestStreamHex(final InputStream data)
        throws NoSuchAlgorithmException, IOException {
        return encodeHex(digestStream(data));
    }

    public static String hashStringHex(String data) {
        byte[] bytes = digestString(data);
        if (bytes == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 255 turns the signed byte into 0..255, so -1 becomes 255 and prints as
            // "ff".
            int value = b & 255;
            // Integer.toHexString drops leading zeros, so values below 16 get a "0" prefix to keep
            // two chars per byte; 10 gives "0a".
            if (value < 16) {
                stringBuilder.append("0");
            }
            stringBuilder.append(Integer.toHexString(value));
        }
        return stringBuilder.toString();
    }

    public static String hashBytesHex(byte[] data) {
        byte[] bytes = digestBytes(data);
        if (bytes == null) {
            return "";
        }
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Adding 256 to a negative byte gives the same 0..255 value as masking with 255 in
            // hashStringHex, so -16 becomes 240 and prints as "f0".
            int value = bytes[i];
            if (value < 0) {
                value += 256;
            }
            if (value < 16) {
                buf.append("0");
            }
            buf.append(Integer.toHexString(value));
        }
        return buf.toString();
    }

    /**
     * Gives the same text as hashStringHex for the same input; only the way the unsigned value is
     * built differs.
     */
    public static String hashStringHexAlt(String data) {
        byte[] bytes = digestString(data);
        if (bytes == null) {
            return "";
        }
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i];
            if (value < 0) {
                value += 256;
            }
            if (value < 16) {
                buf.append("0");
            }
            buf.append(Integer.toHexString(value));
        }
        return buf.toString();
    }

    public static MessageDigest updateDigest(final MessageDigest digest, final InputStream data) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        // read returns -1 only at end of stream, so a read of 0 bytes just repeats the loop.
        int read = data.read(buffer, 0, BUFFER_SIZE);
        
        while (read > -1) {
            // Only the first read bytes of the buffer are hashed, because the last chunk is
            // usually shorter than BUFFER_SIZE and the rest of the buffer holds old data.
            digest.update(buffer, 0, read);
            read = data.read(buffer, 0, BUFFER_SIZE);
        }
        
        return digest;
    }
}
