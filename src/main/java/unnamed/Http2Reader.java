/*
 * Parses HTTP/2 frames from a byte source and reports each one to a FrameHandler callback after
 * checking its length, stream id and flags against the frame type. readConnectionPreface runs
 * first: a client requires the peer's first frame to be SETTINGS, and a server compares the
 * opening bytes with the expected preface. After that, nextFrame is called once per frame until it
 * returns false at a clean end of input. HEADERS and PUSH_PROMISE payloads are decoded with HPACK
 * by an HpackReader that pulls bytes through ContinuationSource, so one header block may span
 * CONTINUATION frames. The HPACK dynamic table lives in that reader and carries over from one
 * header block to the next.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2Reader implements Closeable {
    /**
     * Read both by frame parsing and, through continuation, by header decoding; close() closes it.
     */
    public final BufferedSource source;
    /**
     * Selects which side of the connection preface readConnectionPreface checks.
     */
    public final boolean client;
    /**
     * One instance reused for every header block; readHeaderBlock resets its fields before
     * decoding.
     */
    public final ContinuationSource continuation;
    /**
     * Its dynamic table persists between header blocks, so blocks must be decoded in arrival order
     * on this one reader.
     */
    public final HpackStatic.HpackReader hpackReader;
    public static final Logger logger;
    public static final Companion companion;

    public final void readConnectionPreface(FrameHandler handler) throws IOException {
        // The SETTINGS check is left to nextFrame via requireSettings; reaching end of input
        // before any frame is also an error.
        if (this.client) {
            if (!this.nextFrame(true, handler)) {
                throw new IOException(Res.StringTable.get(7769));
            }
        } else {
            // Reads exactly as many bytes as the expected preface holds and compares them byte for
            // byte; the received bytes are logged in hex at FINE first.
            ByteString contents = FrameFlags.TAG;
            ByteString connectionPreface = this.source.readByteString(contents.data.length);
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(ListUtil.format(TextBuilder.start(Res.StringTable.get(7770)).append(connectionPreface.hex()).toString()));
            }

            if (!NullChecks.areEqual((Object) contents, (Object) connectionPreface)) {
                throw new IOException(TextBuilder.start(Res.StringTable.get(7771)).append(connectionPreface.utf8()).toString());
            }
        }

    }

    /**
     * Consumes a 5-byte priority block: the top bit of the first word is the exclusive flag, its
     * low 31 bits the dependency, and the weight byte is shifted up by one so 0 to 255 becomes 1
     * to 256, for example 0xFF gives 256.
     */
    public final void readPriority(FrameHandler handler, int streamId) throws IOException {
        int w1 = this.source.readInt();
        boolean exclusive = (w1 & Integer.MIN_VALUE) != 0;
        int streamDependency = w1 & Integer.MAX_VALUE;
        int weight = (this.source.readByte() & 255) + 1;
        handler.priority(streamId, streamDependency, weight, exclusive);
    }

    public final List<TransactionCookie> readHeaderBlock(int length, int padding, int flags, int streamId) throws IOException {
        ContinuationSource continuation = this.continuation;
        // left and length start at the payload size of this frame after padding and priority
        // fields are removed; ContinuationSource reloads them for each CONTINUATION frame.
        continuation.left = length;
        continuation.length = length;
        continuation.padding = padding;
        continuation.flags = flags;
        continuation.streamId = streamId;
        HpackStatic.HpackReader reader = this.hpackReader;
        // exhausted() turns true once ContinuationSource has used up a frame carrying the
        // END_HEADERS flag, which ends the block.
        while (!reader.source.exhausted()) {
            int b = reader.source.readByte() & 255;
            // A lone 0x80 encodes index 0, which no table holds, so it is rejected.
            if (b == 128) {
                throw new IOException(Res.StringTable.get(7774));
            }
            if ((b & 128) == 128) {
                // Wire indexes are 1-based: a first byte 0x82 carries 2 in its low seven bits and
                // becomes slot 1 here.
                int index = reader.readPrefixedInt(b, 127) - 1;
                // The static table is checked first; indexes past it are shifted down by
                // TABLE.length and mapped into the dynamic table, and a result out of range on
                // either end falls through to the exception.
                if (reader.isStaticHeader(index)) {
                    TransactionCookie header = HpackStatic.TABLE[index];
                    reader.headerList.add(header);
                    continue;
                }
                int dynamicIndex = reader.dynamicTableIndex(index - HpackStatic.TABLE.length);
                if (dynamicIndex >= 0) {
                    TransactionCookie[] table = reader.dynamicTable;
                    if (dynamicIndex < table.length) {
                        TransactionCookie header = table[dynamicIndex];
                        NullChecks.checkNotNull(header);
                        reader.headerList.add(header);
                        continue;
                    }
                }

                throw new IOException(TextBuilder.start(Res.StringTable.get(7772)).append(index + 1).toString());
            }
            // Literal with incremental indexing and a new name: the name is validated before the
            // value is read, and the pair is added to the dynamic table as well as the output.
            if (b == 64) {
                HpackStatic hpack = HpackStatic.INSTANCE;
                ByteString name = reader.readByteString();
                hpack.validateName(name);
                ByteString value = reader.readByteString();
                reader.insertIntoDynamicTable(-1, new TransactionCookie(name, value));
                continue;
            }
            // Same indexing literal, but the name comes from a table entry whose 1-based index
            // sits in the six low bits.
            if ((b & 64) == 64) {
                ByteString name = reader.getName(reader.readPrefixedInt(b, 63) - 1);
                ByteString value = reader.readByteString();
                reader.insertIntoDynamicTable(-1, new TransactionCookie(name, value));
                continue;
            }
            // Dynamic table size update, with a 5-bit prefix; it emits no header. The new limit
            // must lie between 0 and headerTableSizeSetting, and shrinking below the bytes in use
            // evicts the difference, for example 300 used and a limit of 200 frees 100 bytes,
            // while a limit of 0 empties the table.
            if ((b & 32) == 32) {
                int maxSize = reader.readPrefixedInt(b, 31);
                reader.maxDynamicTableByteCount = maxSize;
                if (maxSize < 0 || maxSize > reader.headerTableSizeSetting) {
                    throw new IOException(TextBuilder.start(Res.StringTable.get(7773)).append(reader.maxDynamicTableByteCount).toString());
                }
                int byteCount = reader.dynamicTableByteCount;
                if (maxSize < byteCount) {
                    if (maxSize == 0) {
                        reader.clearDynamicTable();
                        continue;
                    }
                    reader.evictToRecoverBytes(byteCount - maxSize);
                }
                continue;
            }
            // Remaining forms are literals left out of the dynamic table; any byte but exactly
            // 0x10 or 0x00 takes its name from a table index in the four low bits.
            if (b != 16 && b != 0) {
                ByteString name = reader.getName(reader.readPrefixedInt(b, 15) - 1);
                ByteString value = reader.readByteString();
                reader.headerList.add(new TransactionCookie(name, value));
                continue;
            }

            // Bytes 0x10 and 0x00 carry a new literal name, validated before its value is read.
            HpackStatic hpack = HpackStatic.INSTANCE;
            ByteString name = reader.readByteString();
            hpack.validateName(name);
            ByteString value = reader.readByteString();
            reader.headerList.add(new TransactionCookie(name, value));
        }
        HpackStatic.HpackReader finishedReader = this.hpackReader;
        // The output is copied before the shared list is cleared, so the caller's list survives
        // the next block.
        List<TransactionCookie> headers = CollectionsKt.toList(finishedReader.headerList);
        finishedReader.headerList.clear();
        return headers;
    }

    public final boolean nextFrame(boolean requireSettings, FrameHandler handler) throws IOException {
        int padding = 0;

        try {
            // Nine bytes form the fixed frame header; running out before them means the peer ended
            // cleanly, reported as false instead of an exception.
            this.source.require(9L);
        } catch (EOFException e) {
            return false;
        }

        // 24-bit payload length; anything over 16384 is refused.
        int length = ListUtil.readMedium(this.source);
        if (length > 16384) {
            throw new IOException(StringBuilders.concat(Res.StringTable.get(7768), length));
        }

        int type = this.source.readByte() & 255;
        int flags = this.source.readByte() & 255;
        // The reserved high bit of the stream id is masked off.
        int streamId = this.source.readInt() & Integer.MAX_VALUE;
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(FrameFlags.INSTANCE.formatFrame(true, streamId, length, type, flags));
        }

        // Only the first frame read by a client preface has this set; any type but SETTINGS (4)
        // fails.
        if (requireSettings && type != 4) {
            throw new IOException(TextBuilder.start(Res.StringTable.get(7743)).append(FrameFlags.INSTANCE.typeName(type)).toString());
        }

        switch(type) {
            // DATA frame: stream 0 is refused, flag 1 marks end of stream, flag 32 is refused, and
            // flag 8 means a pad length byte comes first.
            case 0: {
                if (streamId == 0) {
                    throw new IOException(Res.StringTable.get(7767));
                }

                boolean inFinished = (flags & 1) != 0;
                if ((flags & 32) != 0) {
                    throw new IOException(Res.StringTable.get(7766));
                }

                if ((flags & 8) != 0) {
                    padding = this.source.readByte() & 255;
                }

                // For length 100, flag 8 and padding 10, one byte goes to the pad length field and
                // 10 to padding, leaving 89 data bytes.
                int dataLength = companion.lengthWithoutPadding(length, flags, padding);
                handler.data(inFinished, streamId, this.source, dataLength);
                // Skipping the padding here assumes the handler has read exactly dataLength bytes
                // from the source.
                this.source.skip(padding);
                break;
            }
            // HEADERS frame: the pad length byte comes before the optional 5-byte priority block,
            // which is why length drops by 5 only after it is read.
            case 1: {
                if (streamId == 0) {
                    throw new IOException(Res.StringTable.get(7765));
                }

                boolean inFinished = (flags & 1) != 0;
                if ((flags & 8) != 0) {
                    padding = this.source.readByte() & 255;
                }

                if ((flags & 32) != 0) {
                    this.readPriority(handler, streamId);
                    length -= 5;
                }

                // HEADERS has no associated stream, passed on as -1.
                handler.headers(inFinished, streamId, -1, this.readHeaderBlock(companion.lengthWithoutPadding(length, flags, padding), padding, flags, streamId));
                break;
            }
            case 2:
                // PRIORITY frames carry exactly the 5-byte priority block on a non-zero stream.
                if (length != 5) {
                    throw new IOException(StringBuilders.concat(Res.StringTable.get(7763), length, Res.StringTable.get(7764)));
                }

                if (streamId == 0) {
                    throw new IOException(Res.StringTable.get(7762));
                }

                this.readPriority(handler, streamId);
                break;
            case 3: {
                if (length != 4) {
                    throw new IOException(StringBuilders.concat(Res.StringTable.get(7760), length, Res.StringTable.get(7761)));
                }

                if (streamId == 0) {
                    throw new IOException(Res.StringTable.get(7759));
                }

                // Codes that ErrorCode does not recognise abort parsing rather than reaching the
                // handler.
                int errorCodeValue = this.source.readInt();
                ErrorCode errorCode = ErrorCode.companion.fromCode(errorCodeValue);
                if (errorCode == null) {
                    throw new IOException(StringBuilders.concat(Res.StringTable.get(7758), errorCodeValue));
                }

                handler.rstStream(streamId, errorCode);
                break;
            }
            case 4: {
                if (streamId != 0) {
                    throw new IOException(Res.StringTable.get(7757));
                }

                // An ACK must have an empty payload and is reported without building a Settings2.
                if ((flags & 1) != 0) {
                    if (length != 0) {
                        throw new IOException(Res.StringTable.get(7752));
                    }

                    handler.ackSettings();
                    break;
                }

                // Each setting is a 16-bit id plus a 32-bit value, 6 bytes in all, so a length of
                // 13 is rejected.
                if (length % 6 != 0) {
                    throw new IOException(StringBuilders.concat(Res.StringTable.get(7756), length));
                }

                Settings2 settings = new Settings2();
                IntProgression progression = RangesKt.withStep(RangesKt.toRange(0, length), 6);
                int position = progression.first;
                int last = progression.last;
                int step = progression.step;
                if (step >= 0 ? position <= last : position >= last) {
                    while(true) {
                        // The id is read unsigned, so values up to 65535 reach the switch.
                        int id = this.source.readShort() & 0xffff;
                        int value = this.source.readInt();
                        switch(id) {
                            // Id 4 must be non-negative and is stored under key 7; id 5 must lie
                            // between 16384 and 16777215; id 2 must be 0 or 1; id 3 is stored
                            // under key 4; any other id is stored unchanged.
                            case 4:
                                id = 7;
                                if (value < 0) {
                                    throw new IOException(Res.StringTable.get(7754));
                                }
                                break;
                            case 5:
                                if (value < 16384 || value > 16777215) {
                                    throw new IOException(StringBuilders.concat(Res.StringTable.get(7753), value));
                                }
                                break;
                            case 2:
                                if (value != 0 && value != 1) {
                                    throw new IOException(Res.StringTable.get(7755));
                                }
                                break;
                            case 3:
                                id = 4;
                                break;
                        }

                        settings.set(id, value);
                        if (position == last) {
                            break;
                        }

                        position += step;
                    }
                }

                // Passed with clearPrevious false, so the handler merges these values with earlier
                // ones.
                handler.settings(false, settings);
                break;
            }
            case 5: {
                if (streamId == 0) {
                    throw new IOException(Res.StringTable.get(7751));
                }

                if ((flags & 8) != 0) {
                    padding = this.source.readByte() & 255;
                }

                // The promised stream id loses its reserved bit, and its 4 bytes come off the
                // header block length.
                int promisedStreamId = this.source.readInt() & Integer.MAX_VALUE;
                length -= 4;
                handler.pushPromise(streamId, promisedStreamId, this.readHeaderBlock(companion.lengthWithoutPadding(length, flags, padding), padding, flags, streamId));
                break;
            }
            case 6:
                if (length != 8) {
                    throw new IOException(StringBuilders.concat(Res.StringTable.get(7750), length));
                }

                if (streamId != 0) {
                    throw new IOException(Res.StringTable.get(7749));
                }

                // Flag 1 marks a ping reply; the 8-byte payload is handed over as two 32-bit
                // halves.
                handler.ping((flags & 1) != 0, this.source.readInt(), this.source.readInt());
                break;
            case 7: {
                if (length < 8) {
                    throw new IOException(StringBuilders.concat(Res.StringTable.get(7748), length));
                }

                if (streamId != 0) {
                    throw new IOException(Res.StringTable.get(7747));
                }

                int lastStreamId = this.source.readInt();
                int errorCodeValue = this.source.readInt();
                // Whatever follows the last stream id and error code is debug data: a length of 12
                // leaves 4 bytes, and a length of 8 passes an empty ByteString.
                int opaqueDataLength = length - 8;
                ErrorCode errorCode = ErrorCode.companion.fromCode(errorCodeValue);
                if (errorCode == null) {
                    throw new IOException(StringBuilders.concat(Res.StringTable.get(7746), errorCodeValue));
                }

                ByteString emptyData = ByteString.EMPTY;
                handler.goAway(lastStreamId, errorCode, opaqueDataLength > 0 ? this.source.readByteString(opaqueDataLength) : emptyData);
                break;
            }
            case 8: {
                if (length != 4) {
                    throw new IOException(StringBuilders.concat(Res.StringTable.get(7745), length));
                }

                int incrementValue = this.source.readInt();
                // Only the low 31 bits count, so a raw value of 0x80000000 becomes 0 and is
                // rejected.
                long increment = incrementValue & 0x7fffffffL;
                if (increment == 0L) {
                    throw new IOException(Res.StringTable.get(7744));
                }

                // Stream 0 is allowed here, unlike most stream-scoped frames.
                handler.windowUpdate(streamId, increment);
                break;
            }
            default:
                // Unrecognised types are skipped by their length, keeping the source aligned on
                // the next frame header.
                this.source.skip(length);
                break;
        }

        return true;
    }

    @Override
    public void close() throws IOException {
        this.source.close();
    }

    public Http2Reader(BufferedSource source, boolean client) {
        super();
        this.source = source;
        this.client = client;
        // Both readers share one source; the HPACK reader reads only through continuation, which
        // stops at the end of each header block.
        this.continuation = new ContinuationSource(this.source);
        this.hpackReader = new HpackStatic.HpackReader(this.continuation, 4096, 0, 4);
    }

    static {
        // Frame traffic is logged at FINE through a logger named after FrameFlags.
        Logger frameLogger = Logger.getLogger(FrameFlags.class.getName());
        NullChecks.checkNotNullFormatted(frameLogger, Res.StringTable.get(7742));
        logger = frameLogger;
        companion = new Companion(null);
    }

    /**
     * Receives each parsed frame from nextFrame, one method per frame type.
     */
    public interface FrameHandler {
        /**
         * Must read exactly length bytes from source, since nextFrame skips the padding right
         * after this returns.
         */
        void data(boolean inFinished, int streamId, BufferedSource source, int length) throws IOException;

        void headers(boolean inFinished, int streamId, int associatedStreamId, List<TransactionCookie> headerBlock);

        void rstStream(int streamId, ErrorCode errorCode);

        void settings(boolean clearPrevious, Settings2 settings);

        void ackSettings();

        void pushPromise(int streamId, int promisedStreamId, List<TransactionCookie> requestHeaders) throws IOException;

        void ping(boolean ack, int payload1, int payload2);

        void goAway(int lastGoodStreamId, ErrorCode errorCode, ByteString debugData);

        void windowUpdate(int streamId, long windowSizeIncrement);

        void priority(int streamId, int streamDependency, int weight, boolean exclusive);
    }

    /**
     * Presents a header block split over a HEADERS or PUSH_PROMISE frame and later CONTINUATION
     * frames as one stream, ending where END_HEADERS is set.
     */
    public static final class ContinuationSource implements Source {
        public final BufferedSource source;
        /**
         * Stream of the current frame; each CONTINUATION frame must repeat it.
         */
        public int streamId;
        /**
         * Flags of the most recent frame; bit 4 ends the block.
         */
        public int flags;
        public int length;
        /**
         * Payload bytes still unread in the current frame.
         */
        public int left;
        /**
         * Padding to skip once the current frame's payload is used up; cleared after skipping.
         */
        public int padding;

        @Override
        public Timeout timeout() {
            return this.source.timeout();
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            NullChecks.checkParameterNotNull(sink, Res.StringTable.get(1229));

            // Loops past frames until one has unread payload, so an empty CONTINUATION frame is
            // passed over.
            int remaining;
            while (true) {
                remaining = this.left;
                if (remaining != 0) {
                    break;
                }

                // Padding is dropped only after the whole payload is read, and reset because
                // CONTINUATION frames carry none.
                this.source.skip(this.padding);
                this.padding = 0;
                if ((this.flags & 4) != 0) {
                    return -1L;
                }

                int previousStreamId = this.streamId;
                this.length = this.left = ListUtil.readMedium(this.source);
                int type = this.source.readByte() & 255;
                this.flags = this.source.readByte() & 255;
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(FrameFlags.INSTANCE.formatFrame(true, this.streamId, this.length, type, this.flags));
                }

                int newStreamId = this.streamId = this.source.readInt() & Integer.MAX_VALUE;
                // Only CONTINUATION (type 9) may follow an unfinished header block, and only on
                // the same stream.
                if (type != 9) {
                    throw new IOException(type + Res.StringTable.get(1231));
                }

                if (newStreamId != previousStreamId) {
                    throw new IOException(Res.StringTable.get(1230));
                }
            }

            // Never reads past the current frame: with left at 3 and byteCount at 100, at most 3
            // bytes are read.
            long read = this.source.read(sink, Math.min(byteCount, remaining));
            if (read == -1L) {
                return -1L;
            }

            this.left -= (int) read;
            return read;
        }

        @Override
        public void close() throws IOException {
        }

        public ContinuationSource(BufferedSource source) {
            super();
            this.source = source;
        }
    }

    public static final class Companion {
        /**
         * With the PADDED flag one byte goes to the pad length field before padding is subtracted;
         * padding larger than what remains throws.
         */
        public final int lengthWithoutPadding(int length, int flags, int padding) throws IOException {
            if ((flags & 8) != 0) {
                --length;
            }

            if (padding > length) {
                throw new IOException(ExceptionFormat.format(Res.StringTable.get(1214), padding, Res.StringTable.get(1215), length));
            } else {
                return length - padding;
            }
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
