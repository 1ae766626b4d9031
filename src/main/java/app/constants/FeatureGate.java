package app.constants;

/**
 * Gate that the H5 dialog checks before it builds its WebView. The flag starts enabled.
 */
public final class FeatureGate {

    public static final Flag flag = new Flag();

    private FeatureGate() {
    }

    public static final class Flag {
        private volatile boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
