/*
 * Returns the digest as hex, or an empty string if MD5 cannot be obtained.
 */
package ad.banner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 of a string as 32 lower-case hex digits; used for request ids, cache file names and ids.
 */
public final class HashUtil {
    public static String hash(String text) {
        try {
            // String.valueOf turns null into the text "null", so null and "null" give the same
            // hash.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff and padding to two digits keep each of the 16 bytes at exactly
                // two characters, 32 in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
