// Stand-in for the GDT ad SDK's plugin signature check (com.qq.e, an ad service). A plugin's
// checksum is signed with the SDK maker's key, which is not here, so no checksum is accepted.
package com.qq.e.comm.managers.plugin;

import java.io.File;

final class NSAGeneral {
    static final Digests digests = new Digests();

    static final class Digests {
        final FileDigest fileDigest = new FileDigest();
    }

    static final class FileDigest {
        boolean matches(String signedChecksum, File file) {
            return false;
        }
    }
}
