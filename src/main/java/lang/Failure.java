/*
 * Wraps a Throwable as a plain value, so an Object slot can hold either a normal result or a
 * failure; Result.exceptionOrNull unwraps it. Equality and hashing follow the wrapped exception.
 */
package lang;

import java.io.Serializable;

import device.DeviceUtil;

public final class Failure implements Serializable {
   public final Throwable exception;

   public Failure(Throwable exception) {
      DeviceUtil.checkParameterNotNull(exception, "exception");
      this.exception = exception;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof Failure && DeviceUtil.areEqual(this.exception, ((Failure)other).exception);
   }

   @Override
   public final int hashCode() {
      // Relies on exception being non-null, which the constructor checks.
      return this.exception.hashCode();
   }

   @Override
   public final String toString() {
      return "Failure(" + this.exception + ')';
   }
}
