// Stand-in for SVGAPlayer-Android 2.x (com.opensource.svgaplayer), not served by Maven Central.
// The SVGA renderer is not rebuilt: an entity only holds the bytes of the animation file it was
// read from.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
