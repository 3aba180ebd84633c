/* Stands in for code-scanner's CodeScanner (the QR scanner library, not served). There is no
 * camera here: a picture handed to decode() takes the place of the camera frames and is decoded
 * with zxing core while the preview runs; the text goes to the app's decode callback. */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.List;

import unnamed.CameraConfig;
import unnamed.ErrorCallback;

public final class CodeScanner {
    /** The lock the settings are changed under. */
    public final Object a = new Object();
    public final Context context;
    public final CodeScannerView view;
    /** The camera: -1 is the back camera. */
    public volatile int x = -1;
    /** The formats to decode. */
    public volatile List<BarcodeFormat> m = Arrays.asList(BarcodeFormat.values());
    /** Scan mode and auto-focus mode. */
    public volatile int n;
    public volatile int o;
    public volatile DecodeCallback p;
    public volatile ErrorCallback q;
    /** The opened camera with its decoder; never opened here. */
    public volatile CameraConfig r;
    /** Initialized, auto-focus on, flash on, preview running. */
    public volatile boolean t;
    public volatile boolean v = true;
    public volatile boolean w;
    public volatile boolean z_3;

    public CodeScanner(Context context, CodeScannerView view) {
        this.context = context;
        this.view = view;
    }

    /** Initializes for a view of the given size and starts the preview. */
    public void a(int width, int height) {
        t = true;
        z_3 = true;
    }

    /** Stops the preview and releases the camera. */
    public void b() {
        t = false;
        z_3 = false;
        r = null;
    }

    public void e(boolean autoFocus) {
        v = autoFocus;
    }

    /** Switches auto-focus on the opened camera. */
    public void f(boolean autoFocus) {
    }

    public void g(boolean flash) {
        w = flash;
    }

    /** Starts the preview, initializing first when needed. */
    public void i() {
        a(view.getWidth(), view.getHeight());
    }

    /** Takes a picture in place of a camera frame; it is decoded only while the preview runs. */
    public void decode(Bitmap picture) {
        if (!z_3) {
            return;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] argb = new int[width * height];
        picture.getPixels(argb, 0, width, 0, 0, width, height);
        new Decoder(m, p).decode(width, height, argb);
    }
}
