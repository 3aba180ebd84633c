/*
 * Listener for stream events keyed by stream id: header blocks, data read from a source with a
 * byte count and a finished flag, and error codes. The default instance a comes from createDefault
 * and is an a_2, which accepts every event and discards data.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface zv {
    /**
     * As an interface field, this is implicitly static and final, created once when zv is
     * initialized.
     */
    zv a = createDefault();

    static zv createDefault() {
        new a(null);
        return new a.a_2();
    }

    boolean a(int streamId, List<tj> headerBlock);

    boolean b(int streamId, List<tj> headerBlock, boolean inFinished);

    boolean c(int streamId, g3 source, int byteCount, boolean inFinished) throws IOException;

    void d(int streamId, te errorCode);

    final class a {
        private a() {
        }

        public a(b9 marker) {
            this();
        }

        /**
         * Accepts everything and skips any received data.
         */
        public static final class a_2 implements zv {
            @Override
            public boolean a(int streamId, List<tj> headerBlock) {
                NullChecks.checkParameterNotNull(headerBlock, Res.strings.get(7420));
                // Returning true accepts the headers with no other action.
                return true;
            }

            @Override
            public boolean b(int streamId, List<tj> headerBlock, boolean inFinished) {
                NullChecks.checkParameterNotNull(headerBlock, Res.strings.get(7421));
                return true;
            }

            /**
             * The source must be a c3. Skipping byteCount bytes consumes this data, so reading
             * resumes after it.
             */
            @Override
            public boolean c(int streamId, g3 source, int byteCount, boolean inFinished) throws IOException {
                NullChecks.checkParameterNotNull(source, Res.strings.get(7422));
                ((c3) source).skip(byteCount);
                return true;
            }

            @Override
            public void d(int streamId, te errorCode) {
                NullChecks.checkParameterNotNull(errorCode, Res.strings.get(7423));
            }
        }
    }
}
