package protostream;

import com.google.protobuf.r_2;

public abstract class ExtensionRegistryHolder {
   /**
    * Volatile so a replaced registry becomes visible to all threads without locking.
    */
   public static volatile r_2 registry = r_2.a();
}
