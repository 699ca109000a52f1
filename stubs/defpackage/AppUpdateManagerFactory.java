/*
 * Stand-in for the store's in-app update service, which isn't on this machine: the check fails,
 * unless a test has set an available update with setAvailableUpdate.
 */
package defpackage;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private static AppUpdateInfo availableUpdate;

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }

    /** For tests only; null goes back to "no store". */
    public static void setAvailableUpdate(AppUpdateInfo info) {
        availableUpdate = info;
    }

    public static class AppUpdateManager {

        public Task<AppUpdateInfo> getAppUpdateInfo() {
            if (availableUpdate == null) {
                return new Task<>(null, new IllegalStateException("No store on this machine"));
            }
            return new Task<>(availableUpdate, null);
        }
    }
}
