/*
 * Presents a protobuf message as an InputStream that serializes the message only when it is first
 * read. State moves one way: the pending message is either written straight into the caller's
 * buffer or turned into a byte-array stream, and is then dropped. Once both fields are null, every
 * read reports end of stream. available reports the full serialized size before serialization and
 * the remaining bytes afterward.
 */
package protostream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import rpc.Drainable;
import rpc.KavithaiLoadTask;

public final class ProtoInputStream extends InputStream implements Drainable, KavithaiLoadTask {
   /**
    * Non-null only until the first read; each read path clears it.
    */
   public MessageLite message;
   public final Parser registry;
   /**
    * Set only when the message is larger than the caller's buffer, or on a single-byte read; it is
    * cleared again after a direct write.
    */
   public ByteArrayInputStream byteStream;

   public ProtoInputStream(MessageLite message, Parser registry) {
      this.message = message;
      this.registry = registry;
   }

   @Override
   public final int read() {
      // The message is serialized lazily on the first read.
      if (this.message != null) {
         this.byteStream = new ByteArrayInputStream(this.message.toByteArray());
         this.message = null;
      }

      return this.byteStream != null ? this.byteStream.read() : -1;
   }

   @Override
   public final int read(byte[] b, int off, int len) throws IOException {
      int written;
      if (this.message != null) {
         written = this.message.getSerializedSize();
         // An empty message ends the stream at once, without allocating a buffer.
         if (written == 0) {
            this.message = null;
            this.byteStream = null;
            return -1;
         }

         // The whole message fits: serialize it straight into the caller's buffer.
         if (len >= written) {
            CodedOutputStream output = CodedOutputStream.newInstance(b, off, written);
            this.message.writeTo(output);
            // Leftover space means writeTo produced fewer bytes than getSerializedSize predicted.
            if (output.spaceLeft() != 0) {
               throw new IllegalStateException("Did not write as much data as expected.");
            }

            this.message = null;
            this.byteStream = null;
            return written;
         }

         // The buffer is too small, so the whole message is serialized into a byte array and
         // served in chunks. For example, a 100-byte message read with len 40 returns 40, 40, 20
         // and then -1.
         this.byteStream = new ByteArrayInputStream(this.message.toByteArray());
         this.message = null;
      }

      if (this.byteStream != null) {
         written = this.byteStream.read(b, off, len);
         return written;
      } else {
         return -1;
      }
   }

   @Override
   public final int available() {
      if (this.message != null) {
         // Reports the full size without serializing the message.
         return this.message.getSerializedSize();
      } else {
         return this.byteStream != null ? this.byteStream.available() : 0;
      }
   }
}
