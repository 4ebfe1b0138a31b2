/*
 * Encrypts request bodies with AES in CBC mode and returns the ciphertext as Base64 bytes without
 * line breaks. Each call builds a new Cipher from the current static key and IV.
 */
package ad.banner;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The body encoding of the ad protocol: AES/CBC/PKCS5 under the layer's key, sent as Base64 text
 * (BodyEncodingInterceptor turns the result into a String). The key and IV are settings of this
 * install, shared with the ad server.
 */
public final class AesCipher {
    /**
     * Both fields are public and mutable, and a change applies from the next encrypt call on; they
     * are read only when a cipher is built.
     */
    public static String key = System.getProperty("adnet.aes.key", "adnet-body-key16");
    public static String iv = System.getProperty("adnet.aes.iv", "adnet-body-iv-16");

    public static byte[] encrypt(byte[] plain) throws Exception {
        return Base64.encode(cipher(Cipher.ENCRYPT_MODE).doFinal(plain), Base64.NO_WRAP);
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key's UTF-8 bytes must be 16, 24 or 32 long and the IV's exactly 16, or init throws
        // and encrypt passes the exception to its caller.
        c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return c;
    }
}
