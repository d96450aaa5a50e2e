/*
 * Records `exception` as a suppressed throwable on `cause`. When `PlatformVersion.sdkInt` is known
 * and below 19 (the Android level that added Throwable.addSuppressed), it uses the parent class's
 * record instead. A null level takes the addSuppressed path.
 */
package throwables;

import device.DeviceUtil;
import strategies.ThrowableStrategy;

public class SuppressingThrowableStrategy extends ThrowableStrategy {
    @Override
    public final void record(Throwable cause, Throwable exception) {
        DeviceUtil.checkNotNullParameter(cause, "cause");
        DeviceUtil.checkNotNullParameter(exception, "exception");
        Integer sdkInt = PlatformVersion.sdkInt;
        if (sdkInt != null && sdkInt.intValue() < 19) {
            super.record(cause, exception);
        } else {
            cause.addSuppressed(exception);
        }
    }
}
