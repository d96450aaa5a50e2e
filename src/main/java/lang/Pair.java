/*
 * Holds two values of any type, nulls included, as one immutable object. Two pairs are equal when
 * both firsts and both seconds compare equal under DeviceUtil.areEqual, checked first then second.
 */
package lang;

import java.io.Serializable;

import device.DeviceUtil;

public final class Pair implements Serializable {
   public final Object first;
   public final Object second;

   public Pair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Pair)) {
         return false;
      } else {
         Pair pair = (Pair)other;
         Object mine = this.first;
         Object theirs = pair.first;
         if (!DeviceUtil.areEqual(mine, theirs)) {
            return false;
         } else {
            mine = this.second;
            theirs = pair.second;
            return DeviceUtil.areEqual(mine, theirs);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Hash is 31 times the first's hash plus the second's, with null counting as 0. For example,
      // hashes 2 and 3 give 2 * 31 + 3 = 65, while (null, 3) gives 3.
      int result = (this.first == null ? 0 : this.first.hashCode()) * 31;
      return result + (this.second != null ? this.second.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "(" + this.first + ", " + this.second + ")";
   }
}
