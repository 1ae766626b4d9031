/*
 * Holds one configuration entry as a string key and string value.
 */
package push.data;

public final class ConfigItem {
    private String key;
    private String value;

    public ConfigItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Equality looks only at the key, and two null keys count as equal, so items with the same key
     * but different values are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (ConfigItem.class != other.getClass()) {
            return false;
        }
        ConfigItem o = (ConfigItem) other;
        if (this.key == null) {
            if (o.key != null) {
                return false;
            }
        } else if (!this.key.equals(o.key)) {
            return false;
        }
        return true;
    }

    /**
     * Matches equals by hashing only the key; a null key hashes to 31.
     */
    @Override
    public final int hashCode() {
        return (this.key == null ? 0 : this.key.hashCode()) + 31;
    }

    @Override
    public final String toString() {
        return "ConfigItem{mKey='" + this.key + '\'' + ", mValue='" + this.value + '\'' + '}';
    }
}
