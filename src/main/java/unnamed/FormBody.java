/*
 * Serialises parallel lists of already-encoded names and values as an HTTP request body of
 * name=value pairs joined by ampersands. contentLength and writeTo both go through writeOrMeasure.
 * Measuring writes into a scratch buffer and reads its size, while writing goes straight into the
 * sink's buffer. The media type is parsed once when the class loads and is shared by every
 * instance.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * A form-encoded request body.
 */
public final class FormBody extends RequestBody {
    public static final MediaType CONTENT_TYPE;

    static {
        new Companion(null);
        CONTENT_TYPE = MediaType.Companion.parse(Strings2.resources.get(2000));
    }

    public final List<String> encodedNames;
    public final List<String> encodedValues;

    /**
     * Returns a new form body containing already encoded names and values.
     */
    public FormBody(List<String> encodedNames, List<String> encodedValues) {
        super();
        NullChecks.checkParameterNotNull(encodedNames, Strings2.resources.get(2001));
        NullChecks.checkParameterNotNull(encodedValues, Strings2.resources.get(2002));

        this.encodedNames = ListUtil.copyOf(encodedNames);
        this.encodedValues = ListUtil.copyOf(encodedValues);
    }

    @Override
    public MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public long contentLength() {
        return writeOrMeasure(null, true);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        NullChecks.checkParameterNotNull(sink, Strings2.resources.get(2003));
        writeOrMeasure(sink, false);
    }

    /**
     * Either writes this request to {@code sink} or measures its content length.
     */
    public final long writeOrMeasure(BufferedSink bufferedSink, boolean countBytes) {
        try {
            Buffer buffer;
            long byteCount = 0;
            if (countBytes) {
                buffer = new Buffer();
            } else {
                NullChecks.checkNotNull(bufferedSink);
                buffer = bufferedSink.buffer();
            }

            // Pair i uses encodedNames[i] and encodedValues[i], and the loop is bounded by the
            // size of the names list, so the values list must be at least as long. For names [a,
            // b] and values [1, 2] the output is a=1&b=2, seven bytes.
            for (int i = 0, size = encodedNames.size(); i < size; i++) {
                if (i > 0) buffer.writeByte(38); // '&'
                buffer.writeUtf8(encodedNames.get(i));
                buffer.writeByte(61); // '='
                buffer.writeUtf8(encodedValues.get(i));
            }

            if (countBytes) {
                // In measure mode the scratch buffer's size is the length, and skipping it
                // discards the bytes; in write mode 0 is returned.
                byteCount = buffer.size;
                buffer.skip(buffer.size);
            }

            return byteCount;
        } catch (Throwable th) {
            // Any failure, including an IOException from the buffer, is rethrown unchecked.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Builder {
        public final Charset charset = null;
        public final List<String> encodedNames = new ArrayList<>();
        public final List<String> encodedValues = new ArrayList<>();
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
