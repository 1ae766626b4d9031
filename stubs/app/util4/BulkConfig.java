// Stand-in for the MiPush SDK's bulk cloud-config message (the SDK is not served): several
// NormalConfig blocks handed to ConfigManager at once.
package app.util4;

import java.util.ArrayList;
import java.util.List;

public class BulkConfig {
    private final List<NormalConfig> configs = new ArrayList<>();

    public List<NormalConfig> getConfigs() {
        return configs;
    }
}
