/*
 * Pairs an OpenGL renderer string with a version string in plain public fields.
 */
package app.gpu;

public class GlInfo {
    public String renderer;
    public String version;

    public GlInfo(String renderer, String ver) {
        this.renderer = renderer;
        this.version = ver;
    }

}
