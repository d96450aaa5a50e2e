/*
 * Holds one protobuf extension registry shared by all callers, starting empty. It is volatile so a
 * replacement is seen by every thread.
 */
package protostream;

import com.google.protobuf.ExtensionRegistryLite;

public abstract class ExtensionRegistryHolder {
   public static volatile ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
}
