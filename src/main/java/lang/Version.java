/*
 * Represents the fixed version 1.8.22 packed into a single int. This lets equality, hashing and
 * ordering each work on one number.
 */
package lang;

import ranges.IntRange;
import device.DeviceUtil;

public final class Version implements Comparable {
   public static final Version CURRENT = new Version();
   public final int code;

   public Version() {
      // Each component must fit in 8 bits (0 to 255) so that no component spills into the next
      // one's bits. 1, 8 and 22 pass, giving 65536 + 2048 + 22 = 67606.
      if (!new IntRange(0, 255, 1).contains(1) || !new IntRange(0, 255, 1).contains(8) || !new IntRange(0, 255, 1).contains(22)) {
         throw new IllegalArgumentException("Version components are out of range: 1.8.22".toString());
      }
      // Packed as major << 16 | minor << 8 | patch.
      this.code = 67606;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      Version version;
      compare: {
         // Equal when it is the same object, or another Version with the same packed code; null
         // and other types give false.
         if (this != other) {
            if (other instanceof Version) {
               version = (Version)other;
            } else {
               version = null;
            }

            if (version == null) {
               result = false;
               break compare;
            }

            if (this.code == version.code) {
               result = true;
               break compare;
            }

            result = false;
         } else {
            result = true;
         }

         return result;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.code;
   }

   @Override
   public final String toString() {
      return "1.8.22";
   }

   @Override
   public final int compareTo(Object other) {
      Version version = (Version)other;
      DeviceUtil.checkParameterNotNull(version, "other");
      // Codes are at most 0xFFFFFF because each component is at most 255, so this subtraction
      // cannot overflow. The sign orders versions component by component.
      return this.code - version.code;
   }
}
