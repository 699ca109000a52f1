/*
 * On process start, onCreate feeds an AppInitializer builder this context, private mode, the
 * package name and an enabled flag, then builds it.
 */
package com.quatero.bgcshwn;

import android.app.Application;

import defpackage.AppInitializer;

public class AppControl extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AppInitializer.Builder builder = new AppInitializer.Builder();
        builder.setContext(this);
        builder.setMode(MODE_PRIVATE);
        builder.setPackageName(getPackageName());
        builder.setEnabled(true);
        builder.build();
    }
}
