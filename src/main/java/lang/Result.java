/*
 * Returns the Throwable inside a Failure, or null for any other value, including null itself.
 */
package lang;

import java.io.Serializable;

public abstract class Result implements Serializable {
   public static final Throwable exceptionOrNull(Object value) {
      return value instanceof Failure ? ((Failure)value).exception : null;
   }
}
