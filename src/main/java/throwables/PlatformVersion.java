package throwables;

import android.os.Build;

public final class PlatformVersion {
    public static final Integer sdkInt = Build.VERSION.SDK_INT;
}
