// Stand-in for the route policy of Huawei's AGConnect core (not served): the region whose
// servers requests go to. AUTO means the region is taken from the app's config file.
package api;

public final class ImageUrlUtils {
    public static final ImageUrlUtils AUTO = new ImageUrlUtils("AUTO");

    private final String region;

    public ImageUrlUtils(String region) {
        this.region = region;
    }

    @Override
    public String toString() {
        return region;
    }
}
