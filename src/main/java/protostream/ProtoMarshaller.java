/*
 * Pairs a generated protobuf message with the parser obtained from getParserForType, forming a
 * Marshaller for that message type. LOCAL is a per-thread slot shared by all instances.
 */
package protostream;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import rpc.Marshaller;

public final class ProtoMarshaller implements Marshaller {
   public final MessageLite message;
   public final Parser registry;
   public static final ThreadLocal LOCAL = new ThreadLocal();

   public ProtoMarshaller(GeneratedMessageLite message) {
      this.message = message;
      this.registry = message.getParserForType();
   }
}
