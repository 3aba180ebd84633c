/*
 * Holds, unchanged after construction, everything a camera scanning session needs: the open
 * android Camera, its decoder, three preview sizes, the display orientation and the auto-focus and
 * flash flags. The constructor reads the CameraInfo only to record whether the camera faces front.
 */
package unnamed;

import android.hardware.Camera;

import androidx.annotation.NonNull;

public final class CameraConfig {
   @NonNull
   public final Camera camera;
   @NonNull
   public final com.budiyev.android.codescanner.Decoder decoder;
   @NonNull
   public final IntPair previewSizeFront;
   @NonNull
   public final IntPair previewSizeBack;
   @NonNull
   public final IntPair previewSizeExtra;
   public final int displayOrientation;
   public final boolean autoFocus;
   public final boolean flashEnabled;
   public final boolean frontFacing;

   public CameraConfig(@NonNull Camera camera, @NonNull Camera.CameraInfo info, @NonNull com.budiyev.android.codescanner.Decoder decoder, @NonNull IntPair previewSizeFront, @NonNull IntPair previewSizeBack, @NonNull IntPair previewSizeExtra, int displayOrientation, boolean autoFocus, boolean flashEnabled) {
      this.camera = camera;
      this.decoder = decoder;
      this.previewSizeFront = previewSizeFront;
      this.previewSizeBack = previewSizeBack;
      this.previewSizeExtra = previewSizeExtra;
      this.displayOrientation = displayOrientation;
      boolean front;
      // CameraInfo.CAMERA_FACING_FRONT is 1, so the back camera's 0 or any other facing value
      // yields false.
      if (info.facing == 1) {
         front = true;
      } else {
         front = false;
      }

      this.frontFacing = front;
      this.autoFocus = autoFocus;
      this.flashEnabled = flashEnabled;
   }
}
