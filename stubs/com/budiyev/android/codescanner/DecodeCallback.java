/* Stands in for code-scanner's DecodeCallback (the QR scanner library, not served). */
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
