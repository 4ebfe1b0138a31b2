// Stand-in for the GDT ad SDK's plugin file helpers (com.qq.e, an ad service): reads a plugin's
// info file and tells whether two paths name the same file.
package com.qq.e.comm.managers.plugin;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class PluginFiles {
    private PluginFiles() {
    }

    static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
    }

    static boolean checkFile(File expected, File actual, Context context, boolean isJar) {
        try {
            return expected.getCanonicalPath().equals(actual.getCanonicalPath());
        } catch (IOException e) {
            return false;
        }
    }
}
