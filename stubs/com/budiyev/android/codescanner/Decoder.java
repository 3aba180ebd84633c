/* Stands in for code-scanner's Decoder (the QR scanner library, not served): it decodes with zxing
 * core the pictures handed to the scanner, in place of camera frames. */
package com.budiyev.android.codescanner;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class Decoder {
    public final MultiFormatReader a = new MultiFormatReader();
    /** The decode hints; the formats to look for among them. */
    public final Map<DecodeHintType, Object> d_2 = new EnumMap<>(DecodeHintType.class);
    public volatile DecodeCallback f_3;

    public Decoder(List<?> formats, DecodeCallback callback) {
        d_2.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        a.setHints(d_2);
        f_3 = callback;
    }

    /** Decodes one picture of ARGB pixels; a code found goes to the callback, none found gives nothing. */
    public void decode(int width, int height, int[] argb) {
        try {
            com.google.zxing.Result result = a.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, argb))));
            DecodeCallback callback = f_3;
            if (callback != null) {
                callback.onDecoded(result);
            }
        } catch (NotFoundException e) {
            // no code in this picture: go on scanning, as with a camera frame
        }
    }
}
