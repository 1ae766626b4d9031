/*
 * Records a subscription entry by name, with a target status and an actual status; the constants
 * give the values 1 for subscribed and 2 for unsubscribed.
 */
package push.data;

public class SubscribeAppInfo {
    public static final int STATUS_SUBSCRIBED = 1;
    public static final int STATUS_UNSUBSCRIBED = 2;

    private String mName;
    private int mTargetStatus;
    /**
     * Both statuses are plain ints, and the constructor and setters accept any value, not only the
     * two constants.
     */
    private int mActualStatus;

    public SubscribeAppInfo(String name, int targetStatus, int actualStatus) {
        this.mName = name;
        this.mTargetStatus = targetStatus;
        this.mActualStatus = actualStatus;
    }

    public int getActualStatus() {
        return this.mActualStatus;
    }

    public String getName() {
        return this.mName;
    }

    public int getTargetStatus() {
        return this.mTargetStatus;
    }

    public void setActualStatus(int actualStatus) {
        this.mActualStatus = actualStatus;
    }

    public void setTargetStatus(int targetStatus) {
        this.mTargetStatus = targetStatus;
    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Equality uses the name, with two nulls counted as equal, and the target status. The actual
     * status is ignored, and instances of different runtime classes are never equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.getClass() != other.getClass()) {
            return false;
        }
        SubscribeAppInfo o = (SubscribeAppInfo) other;
        if (this.mName == null) {
            if (o.mName != null) {
                return false;
            }
        } else if (!this.mName.equals(o.mName)) {
            return false;
        }
        return this.mTargetStatus == o.mTargetStatus;
    }

    /**
     * Hashes the same two fields that equals compares. Example: a null name with target 1 gives (0
     * + 31) * 31 + 1 = 962.
     */
    @Override
    public int hashCode() {
        int result = this.mName == null ? 0 : this.mName.hashCode();
        return ((result + 31) * 31) + this.mTargetStatus;
    }

    @Override
    public String toString() {
        return "SubscribeAppInfo [mName=" + this.mName + ", mTargetStatus=" + this.mTargetStatus + ", mActualStatus=" + this.mActualStatus + "]";
    }
}
