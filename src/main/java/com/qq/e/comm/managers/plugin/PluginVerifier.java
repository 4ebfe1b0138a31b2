/*
 * Checks a plugin file against the version and checksum recorded in its info file, and on success
 * keeps both for getChecksum and getVersion, which return null and 0 until a digest match. For a
 * core plugin on API level 34 and above it also makes sure the plugin file is read-only before
 * passing. matchesFiles compares another jar and info pair with the files given to the
 * constructor.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.comm.util.GDTLogger;

import java.io.File;

public class PluginVerifier {

    private final File pluginFile;
    private final File infoFile;
    /**
     * Set as soon as the info file is read, even when verification later fails.
     */
    private String      infoText;
    private String      checksum;
    private int         version;

    /**
     * Whether the plugin is valid
     * <p>
     * Note：Calling this method will obtain the {@link #checksum} through
     * verification.
     *
     * @return true: Verification passed false: Verification failed
     */
    public boolean verify(Context context, boolean isCorePlugin) {
        try {
            if (infoFile.exists() && pluginFile.exists()) {
                infoText = PluginFiles.readText(infoFile);
                if (TextUtils.isEmpty(infoText)) {
                    return false;
                }
                // For "12#####abc" the parts are ["12","abc"]; "12#####" yields only ["12"]
                // because split drops trailing empty strings, and an extra separator gives more
                // than two parts, so both of these fail.
                String[] parts = infoText.split("#####");
                // The info text holds the version and the checksum
                if (parts.length == 2) {
                    String checkSum = parts[1];
                    String verisionStr = parts[0];
                    // Stays 0 when the version text is not a number, and the checksum is still
                    // checked.
                    int verisoinIn = 0;
                    try {
                        verisoinIn = Integer.parseInt(verisionStr);
                    } catch (Throwable e) {
                    }

                    // Compare the checksum against the plugin file
                    if (NSAGeneral.digests.fileDigest.matches(checkSum, pluginFile)) {
                        this.checksum = checkSum;
                        this.version = verisoinIn;
                        // A null context skips this branch and returns true; the read-only step
                        // applies only to a core plugin when both the device and the target SDK
                        // are at API level 34 or higher.
                        if (Build.VERSION.SDK_INT >= 34 && context != null
                                && context.getApplicationInfo() != null
                                && context.getApplicationInfo().targetSdkVersion >= 34 && isCorePlugin) {
                            // On target SDK 34 and above the plugin file is made read-only
                            if (pluginFile.canWrite() || pluginFile.canExecute()) {
                                // Verification fails if the permission change does not succeed.
                                return pluginFile.setReadOnly();
                            } else {
                                return pluginFile.canRead();
                            }
                        } else {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Throwable e) {
            // Any exception while reading or checking the files counts as a failed verification.
            GDTLogger.d("Exception while checking plugin");
            return false;
        }
    }

    public PluginVerifier(File pluginFile, File infoFile) {
        this.pluginFile = pluginFile;
        this.infoFile = infoFile;
    }

    public String getChecksum() {
        return checksum;
    }

    //Return version of plugin
    public int getVersion() {
        return version;
    }

    public String getInfoText() {
        return infoText;
    }

    /**
     * True when each given file equals the stored one or PluginFiles.checkFile accepts it; the jar
     * is checked with true and the info file with false.
     */
    public boolean matchesFiles(File theJar, File theInfo, Context context) {
        return (theJar.equals(pluginFile) || PluginFiles.checkFile(pluginFile, theJar, context, true)) && (theInfo
                .equals(infoFile) || PluginFiles.checkFile(infoFile, theInfo, context, false));
    }
}
