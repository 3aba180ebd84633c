/*
 * Turns a value into a JSON request body. The TypeAdapter writes through a Gson JsonWriter into an
 * in-memory Buffer using the class's fixed charset. The buffer's bytes are then wrapped with the
 * fixed media type as a ByteStringRequestBody.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Objects;

public final class GsonRequestBody<T> implements Converter {
  public static final MediaType contentType = MediaType.Companion.parse(Strings2.Pool.get(4775));
  public static final Charset charset = Charset.forName(Strings2.Pool.get(4776));

  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonRequestBody(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public Object convert(Object value) throws IOException {
    Buffer buffer = new Buffer();
    OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), charset);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    // The unchecked cast defers any type mismatch to the adapter's write call.
    adapter.write(jsonWriter, (T) value);
    // Closing the JsonWriter flushes the writer chain, so every encoded byte is in the buffer
    // before readByteString drains it.
    jsonWriter.close();
    MediaType mediaType = GsonRequestBody.contentType;
    ByteString content = buffer.readByteString();
    Objects.requireNonNull(RequestBody.Companion);
    NullChecks.checkParameterNotNull(content, Strings2.Pool.get(4777));
    NullChecks.checkParameterNotNull(content, Strings2.Pool.get(4778));
    return new ByteStringRequestBody(content, mediaType);
  }
}
