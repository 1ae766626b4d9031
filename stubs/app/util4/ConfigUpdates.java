// Stand-in for the MiPush SDK's cloud-config update message (the SDK is not served;
// app/connection/CloudConfigStore dispatches it to its listeners): the new config version,
// whether hosts must be fetched again, and the stats-dot duration it carries.
package app.util4;

public final class ConfigUpdates {
    private ConfigUpdates() {
    }

    public static final class ConfigUpdate {
        private Integer version;
        private Boolean fetchBucket;
        private Integer payload;

        public boolean hasVersion() {
            return version != null;
        }

        public int getVersion() {
            return version != null ? version : 0;
        }

        public ConfigUpdate setVersion(int version) {
            this.version = version;
            return this;
        }

        public boolean hasFetchBucket() {
            return fetchBucket != null;
        }

        public boolean getFetchBucket() {
            return fetchBucket != null && fetchBucket;
        }

        public ConfigUpdate setFetchBucket(boolean fetchBucket) {
            this.fetchBucket = fetchBucket;
            return this;
        }

        public boolean hasPayload() {
            return payload != null;
        }

        public int getPayload() {
            return payload != null ? payload : 0;
        }

        public ConfigUpdate setPayload(int payload) {
            this.payload = payload;
            return this;
        }
    }
}
