/*
 * Buffered reading interface that joins a Source with a NIO ReadableByteChannel. It offers typed
 * reads of bytes, shorts, ints, UTF-8 or charset strings, lines and decimal or hexadecimal
 * numbers. It also has lookahead through peek, require and exhausted, plus skipping, option
 * selection and access to its Buffer or an InputStream view.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
   long readAll(Sink sink) throws IOException;

   String readUtf8(long byteCount) throws IOException;

   byte[] readByteArray(long byteCount) throws IOException;

   ByteString readByteString(long byteCount) throws IOException;

   int readInt() throws IOException;

   void require(long byteCount) throws IOException;

   void skip(long byteCount) throws IOException;

   Buffer buffer();

   int select(FixedArrayList options) throws IOException;

   boolean exhausted() throws IOException;

   ByteString peek(long byteCount) throws IOException;

   byte readByte() throws IOException;

   long readDecimalLong() throws IOException;

   short readShort() throws IOException;

   String readString(Charset charset) throws IOException;

   String readUtf8Line() throws IOException;

   String readUtf8LineStrict(long limit) throws IOException;

   long readHexadecimalUnsignedLong() throws IOException;

   InputStream inputStream();
}
