// Stand-in for Android_CN_OAID (not served by Maven Central): registration of the application
// whose identifiers are read.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {
    static Application application;

    private DeviceIdentifier() {
    }

    public static void register(Application application) {
        DeviceIdentifier.application = application;
    }
}
