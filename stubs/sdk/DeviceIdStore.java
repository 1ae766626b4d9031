// Stand-in for the phone vendor's device-id service (GUID, OUID, DUID, AUID), which no registry
// serves and which only exists on that vendor's phones. It answers that the service is not
// available on this device, so every id reads as null.
package sdk;

import android.content.Context;

public final class DeviceIdStore {

    private DeviceIdStore() {
    }

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        private Holder() {
        }

        /**
         * Binds to the vendor's id service; false when the device has none, as here.
         */
        public boolean create(Context context) {
            return false;
        }

        /**
         * The id of the given kind from the vendor's service, or null without the service.
         */
        public String read(Context context, String key) {
            return null;
        }
    }
}
