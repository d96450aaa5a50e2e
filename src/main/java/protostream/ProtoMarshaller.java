package protostream;

import com.google.protobuf.a1_2;
import com.google.protobuf.z_2;

import rpc.Marshaller;

public final class ProtoMarshaller implements Marshaller {
   public final com.google.protobuf.b_2 message;
   public final a1_2 registry;
   public static final ThreadLocal LOCAL = new ThreadLocal();

   /**
    * The registry is read from the given message itself, not passed in separately.
    */
   public ProtoMarshaller(z_2 message) {
      this.message = message;
      this.registry = (a1_2)message.g(7);
   }
}
