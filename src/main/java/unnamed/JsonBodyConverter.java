/*
 * Turns an HTTP response body into a value with a Gson TypeAdapter, reading the body as text and
 * closing it afterwards.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.Objects;

import kotlin.text.Charsets;

public final class JsonBodyConverter<T> implements Converter {
   public final Gson gson;
   public final TypeAdapter<T> adapter;

   @Override
   public Object convert(Object value) throws IOException {
      ResponseBody body = (ResponseBody) value;
      Gson gson = this.gson;
      Reader in = body.reader;
      // The reader is built once and stored on body, using the content type's charset or UTF-8
      // when there is none.
      if (in == null) {
         BufferedSource source = body.source();
         MediaType contentType = body.contentType();
         Charset charset;
         if (contentType == null || (charset = contentType.charset(Charsets.UTF_8)) == null) {
            charset = Charsets.UTF_8;
         }
         in = new ResponseBody.BomAwareReader(source, charset);
         body.reader = in;
      }

      Objects.requireNonNull(gson);
      JsonReader jsonReader = gson.newJsonReader(in);

      Object result;
      try {
         result = this.adapter.read(jsonReader);
         // A read that leaves tokens behind, such as a second value after the first, fails instead
         // of ignoring the rest.
         if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
            throw new JsonIOException(Res.strings.getString(5890));
         }
      } finally {
         // The body is closed whether reading succeeds or throws.
         body.close();
      }

      return result;
   }

   public JsonBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
   }
}
