/*
 * Captures a single QR code with the camera and hands it back to the activity that started it
 * through setResult. onCreate wires the back icon and checks the camera permission: when it is
 * granted scanning starts at once, otherwise it is requested with code 2, and
 * onRequestPermissionsResult either starts scanning or finishes with an error. startScanning
 * builds and configures the CodeScanner. Its callbacks finish with result 0 and a QrCode on a
 * decode, or result 13 with error extras on a failure; back presses finish with 16. The lifecycle
 * methods only touch the scanner once startScanning has stored it.
 */
package mobile.santander.de.smartsign.presentation.view.login.disconnected.barcode;
import kotlin.collections.MapsKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.budiyev.android.codescanner.Decoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.domain.entities.QrCode;
import mobile.santander.de.smartsign.utils.SessionStore;

import unnamed.CameraConfig;
import unnamed.CollectionUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ErrorCallback;
import unnamed.ErrorHandler;
import unnamed.LocaleManager;
import unnamed.LogUtils;
import unnamed.Logger3;
import unnamed.NullChecks;
import unnamed.Result3;
import unnamed.UnitResult;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import strings.StringTable;

public final class BarcodeCaptureActivity extends AppCompatActivity {
   public static final int defaultResultCode;
   public CodeScanner codeScanner;
   /**
    * Lazily created map from view id to view, filled by findViewCached.
    */
   public HashMap viewCache;

   static {
      defaultResultCode = 0;
      new Companion(null);
   }

    public View findViewCached(int id) {
        // A lookup that returns null is stored as null, so that id is looked up again on the next
        // call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

          View view = (View)this.viewCache.get(id);
          if (view == null) {
             view = this.findViewById(id);
             this.viewCache.put(id, view);
          }

      return view;
   }

   @Override
   public void onBackPressed() {
      // Result 16 with an empty intent, the same result the back icon sets in onCreate.
      this.setResult(16, new Intent());
      super.onBackPressed();
   }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      NullChecks.checkParameterNotNull(permissions, StringTable.get(4648));
      NullChecks.checkParameterNotNull(grantResults, StringTable.get(4649));
      // Only code 2, the request made in onCreate, is handled here.
      if (requestCode != 2) {
         Logger3 var10000 = LogUtils.logger;
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
         return;
      }
      // An empty grant array means the request was interrupted, so it is treated like a denial; 0
      // is PackageManager.PERMISSION_GRANTED.
      if (!(grantResults.length == 0) && grantResults[0] == 0) {
         Logger3 var5 = LogUtils.logger;
         NullChecks.areEqual(StringTable.get(4650), StringTable.get(4651));
         this.startScanning();
         return;
      }
      int length = grantResults.length;
      // For a denial the message holds the array length and the first result, e.g. length 1 and
      // -1; for an empty array the first result is replaced by a fixed placeholder.
      Object firstResult = !(grantResults.length == 0) ? Integer.valueOf(grantResults[0]) : StringTable.get(4652);
      String var6 = StringTable.get(4653) + length + StringTable.get(4654) + firstResult;
      Logger3 var13 = LogUtils.logger;
      this.finishWithError(var6);
   }

    @Override
    public void onPause() {
        // A failure while pausing the scanner is passed to ErrorHandler.handle, so super.onPause
        // still runs.
        try {
            Result3.Companion var13 = Result3.companion;
            CodeScanner receiver = this.codeScanner;
            if (receiver != null) {
                receiver.b();
                UnitResult unitResult = UnitResult.INSTANCE;
            }
            Result3.Companion var14 = Result3.companion;
        } catch (Throwable var10) {
            Result3.Companion var11 = Result3.companion;
            ErrorHandler.handle(var10);
            Result3.Companion var12 = Result3.companion;
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        CodeScanner receiver = this.codeScanner;
        if (receiver != null) {
            receiver.b();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        CodeScanner receiver = this.codeScanner;
        if (receiver != null) {
            // codeScanner is null until startScanning has run, so resuming before the permission
            // is granted does nothing here.
            receiver.i();
        }

    }

    public final void finishWithError(String errorMessage) {
        Intent result = new Intent();
        // The extra keys match the ones DisconnectedActivity reads for result 13; 1020 is the code
        // used for every failure that ends here.
        result.putExtra(StringTable.get(4642), 1020);
        result.putExtra(StringTable.get(4643), errorMessage);
        this.setResult(13, result);
        this.finish();
    }

    @Override
    public void attachBaseContext(Context base) {
      LocaleManager.Language defaultLanguage = LocaleManager.Language.DEFAULT;
      SessionStore.Companion s = SessionStore.companion;
      Objects.requireNonNull(s);
      // Resolves the stored language code before any resources load. Each Language is mapped by
      // its code into a map of at least 16 slots, and an unknown code falls back to DEFAULT, which
      // is also written back to the session store.
      String var5 = SessionStore.currentMode.code;
      ViewPumpContextWrapper.Companion var10000;
      if (var5 != null && base != null) {
          LocaleManager.Language[] values = LocaleManager.Language.values();
          int capacity = MapsKt.mapCapacity(values.length);
          int initialCapacity = capacity < 16 ? 16 : capacity;
          Map destination = new LinkedHashMap<>(initialCapacity);
          for (LocaleManager.Language element : values) {
            destination.put(element.code, element);
          }

          LocaleManager.Language value = (LocaleManager.Language) destination.get(var5);
          s.setMode(value == null ? defaultLanguage : value);
          Objects.requireNonNull(SessionStore.companion);
          // Only a non-default language wraps the context with the locale; the result is passed
          // through ViewPump in every branch.
          if (SessionStore.currentMode != defaultLanguage) {
              var10000 = ViewPumpContextWrapper.Companion;
              base = LocaleManager.Companion.wrapContext(base, var5);
          } else {
              var10000 = ViewPumpContextWrapper.Companion;
              // A null base throws here rather than reaching ViewPump.
              NullChecks.checkNotNull(base);
          }
      } else {
          var10000 = ViewPumpContextWrapper.Companion;
          NullChecks.checkNotNull(base);
      }
       super.attachBaseContext(var10000.wrap(base));
   }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.barcode_capture);
        ((ImageView)this.findViewCached(R.id.backIV)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Activity $receiver = BarcodeCaptureActivity.this;
                int resultCode = BarcodeCaptureActivity.defaultResultCode;
                Objects.requireNonNull($receiver);
                $receiver.setResult(16, new Intent());
                $receiver.finish();
            }
        });
        String permission = StringTable.get(4644);

         // With the permission already granted, scanning starts at once. Otherwise a request is
         // made, unless the system says a rationale should be shown, in which case the screen
         // finishes with an error instead of asking.
         if (ContextCompat.checkSelfPermission(this, permission) == 0) {
            NullChecks.areEqual(StringTable.get(4645), StringTable.get(4646));
            this.startScanning();
        } else {
            String[] var5 = new String[]{permission};
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
               Logger3 var8 = LogUtils.logger;
               ActivityCompat.requestPermissions(this, var5, 2);
            } else {
               Logger3 var7 = LogUtils.logger;
               this.finishWithError(StringTable.get(4647));
            }
         }
    }

   public final void startScanning() {

       CodeScannerView scannerView = (CodeScannerView)this.findViewCached(R.id.scanner_view);
       // The scanner is configured as a local instance and stored in codeScanner only at the end,
       // so the lifecycle methods and the tap handler never see a half-configured one.
       final CodeScanner scannerBuilder = new CodeScanner(this, scannerView);

       // The scanner's settings are applied field by field under its lock
       synchronized (scannerBuilder.a) {
           if (scannerBuilder.x != -1) {
               scannerBuilder.x = -1;
               if (scannerBuilder.t) {
                   boolean previewActive = scannerBuilder.z_3;
                   scannerBuilder.b();
                   if (previewActive) {
                       scannerBuilder.a(scannerView.getWidth(), scannerView.getHeight());
                   }
               }
           }
       }
       // Decoding is limited to QR codes; if a decoder already exists, its POSSIBLE_FORMATS hint
       // is updated too, so the change applies without rebuilding it.
       List var4 = CollectionUtils.singletonListOf(BarcodeFormat.QR_CODE);
       synchronized (scannerBuilder.a) {
           scannerBuilder.m = var4;
           if (scannerBuilder.t) {
               CameraConfig config = scannerBuilder.r;
               if (config != null) {
                   Decoder decoder = config.decoder;
                   decoder.d_2.put(DecodeHintType.POSSIBLE_FORMATS, var4);
                   decoder.a.setHints(decoder.d_2);
               }
           }
       }
       synchronized (scannerBuilder.a) {
           scannerBuilder.o = 1;
           if (scannerBuilder.t && scannerBuilder.v) {
               scannerBuilder.f(true);
           }
       }
       scannerBuilder.n = 1;
       scannerBuilder.e(true);
       scannerBuilder.g(false);
       // The decode result is handled on the UI thread, where setResult and finish are called.
       DecodeCallback var7 = new DecodeCallback() {
            @Override
            public final void onDecoded(final Result scanResult) {
                BarcodeCaptureActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        Result var1 = scanResult;
                        String label = StringTable.get(412);
                        NullChecks.checkNotNullFormatted(var1, label);
                        Logger3 var10000 = LogUtils.logger;
                        Activity $receiver = BarcodeCaptureActivity.this;
                        Result result = scanResult;
                        NullChecks.checkNotNullFormatted(result, label);
                        String code = result.getText();
                        Objects.requireNonNull($receiver);
                        // A result without text leaves the screen open; otherwise the text is
                        // wrapped in a QrCode and returned with result 0 under the key
                        // DisconnectedActivity reads.
                        if (code != null) {
                            Intent intent = new Intent();
                            QrCode qrCode = new QrCode(code);
                            intent.putExtra(StringTable.get(413), qrCode);
                            $receiver.setResult(0, intent);
                            $receiver.finish();
                        }
                    }
                });
            }
       };

       // As with the formats, the callback is stored and, if a decoder already exists, installed
       // on it directly.
       synchronized (scannerBuilder.a) {
           scannerBuilder.p = var7;
           if (scannerBuilder.t) {
               CameraConfig config = scannerBuilder.r;
               if (config != null) {
                   config.decoder.f_3 = var7;
               }
           }
       }

       scannerBuilder.q = new ErrorCallback() {
           @Override
           public final void onError(final Exception exception) {
               BarcodeCaptureActivity.this.runOnUiThread(new Runnable() {
                   @Override
                   public final void run() {
                       exception.getMessage();
                       Logger3 logger = LogUtils.logger;
                       Activity $receiver = BarcodeCaptureActivity.this;
                       String message1 = exception.getMessage();
                       // Scanner errors return result 13 with code 1038 and the exception message,
                       // or a fixed text when the message is null.
                       String message = message1 == null ? StringTable.get(1502) : message1;
                       int resultCode = BarcodeCaptureActivity.defaultResultCode;
                       Objects.requireNonNull($receiver);
                       Intent intent = new Intent();
                       intent.putExtra(StringTable.get(4642), 1038);
                       intent.putExtra(StringTable.get(4643), message);
                       $receiver.setResult(13, intent);
                       $receiver.finish();
                   }
               });
           }
       };

       UnitResult unitResult = UnitResult.INSTANCE;

       this.codeScanner = scannerBuilder;

       ((CodeScannerView)this.findViewCached(R.id.scanner_view)).setOnClickListener(new View.OnClickListener() {
           @Override
           public final void onClick(View it) {
               CodeScanner var2 = BarcodeCaptureActivity.this.codeScanner;

               if (var2 != null) {
                   var2.i();
               }

           }
       });

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
