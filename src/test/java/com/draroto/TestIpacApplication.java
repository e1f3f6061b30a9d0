// Test host stand-in: Robolectric uses Test<Application> in its place. A device installs the
// manifest's content providers (Firebase's init provider, androidx startup) before
// Application.onCreate; Robolectric leaves that out by default, so this does it first. Each test is
// a new process on a device: FileProvider's static path cache starts empty (Robolectric keeps it,
// with an earlier test's data folders).
package com.draroto;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

public class TestIpacApplication extends IpacApplication {
    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
