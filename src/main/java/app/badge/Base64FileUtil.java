/*
 * File helpers for Base64: one decodes a string and writes it to a file in the app's external
 * pictures folder; the others read a whole file or byte array into Android Base64 text. Each
 * method catches its own failures and returns null instead of throwing.
 */
package app.badge;

import android.os.Environment;
import android.util.Base64;

import app.AppContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Base64FileUtil {
    /**
     * Returns the written file's path, or null when decoding or writing fails; an existing file
     * with the same name is overwritten.
     */
    public static String decodeBase64ToFile(String base64Data, String filename) {
        File file = new File(AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename);
        FileOutputStream fos = null;
        ByteArrayInputStream bais = null;
        String absPath = null;

        try {
            // Base64.decode throws IllegalArgumentException on malformed input; the catch below
            // turns that into a null return.
            bais = new ByteArrayInputStream(Base64.decode(base64Data, Base64.DEFAULT));
            fos = new FileOutputStream(file);
            // Copies in 1024-byte chunks; for a 3000-byte payload that is writes of 1024, 1024 and
            // 952 bytes.
            byte[] b = new byte[1024];
            int len;
            while (-1 != (len = bais.read(b))) {
                fos.write(b, 0, len);
            }

            // Set only after every byte is written, so a failure part-way still returns null.
            absPath = file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                }
            }
            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException e1) {
                }
            }
        }

        return absPath;
    }

    /**
     * 本地文件转Base64
     */
    public static String pathToBase64(String filePath) {
        File file = new File(filePath);
        return fileToBase64(file);
    }

    public static String encodeBase64(byte[] data) {
        // Base64.DEFAULT wraps output lines, so the text contains newlines; fileToBase64 uses the
        // same flag.
        return Base64.encodeToString(data,
                Base64.DEFAULT);
    }

    /**
     * Reads the entire file into memory before encoding, so file size bounds memory use; returns
     * null if the file is missing or unreadable.
     */
    public static String fileToBase64(File file) {

        String base64 = null;

        InputStream in = null;

        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            in = new FileInputStream(file);

            byteArrayOutputStream = new ByteArrayOutputStream();

            byte[] cache = new byte[2048];
            int nRead = -1;

            while ((nRead = in.read(cache)) != -1) {
                byteArrayOutputStream.write(cache, 0, nRead);
            }

            base64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(),
                    Base64.DEFAULT);

        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return base64;
    }

}
