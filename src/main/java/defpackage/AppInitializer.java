package defpackage;

import android.content.Context;

/**
 * Sets up the app's shared state when the application starts (see AppControl).
 */
public final class AppInitializer {

    /**
     * Instances carry no state; only Builder.build makes one, and its work is the Prefs setup.
     */
    private AppInitializer() {
    }

    public static class Builder {
        private Context context;
        private int mode;
        private String packageName;
        private boolean enabled;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * When enabled, Prefs is opened over the SharedPreferences named by the package name, in
         * the given mode.
         */
        public AppInitializer build() {
            // With enabled false Prefs stays unset, and every Prefs call then throws
            // NullPointerException.
            if (enabled) {
                Prefs.init(context, packageName, mode);
            }
            return new AppInitializer();
        }
    }
}
