// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves:
// a loaded animation file. The stand-in keeps the file's bytes; it does not decode its frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private final byte[] data;
    private final String cacheKey;

    public SVGAVideoEntity(byte[] data, String cacheKey) {
        this.data = data;
        this.cacheKey = cacheKey;
    }
}
