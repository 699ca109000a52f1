/* Stand-in for the store's in-app update service: what a check found. */
package defpackage;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final int allowedUpdateType;

    /** updateAvailability 2 means an update is available; update type 1 is immediate. */
    public AppUpdateInfo(int updateAvailability, int allowedUpdateType) {
        this.updateAvailability = updateAvailability;
        this.allowedUpdateType = allowedUpdateType;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        return updateType == allowedUpdateType;
    }
}
