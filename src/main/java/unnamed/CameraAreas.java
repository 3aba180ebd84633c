/*
 * Applies camera settings through Camera.Parameters: focus and flash modes are set only when the
 * device lists them as supported, and a tap rectangle is mapped into the camera's -1000 to 1000
 * area space. applyTapArea first swaps preview dimensions for 90 or 270 degree rotation. It then
 * uses scaleRect to move the rectangle from texture to preview coordinates. Finally
 * applyMeteringAreas rotates, orders, clamps and converts it before setting focus and metering
 * areas. Two comparators order size pairs and Camera.Size objects from largest to smallest.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class CameraAreas {
    private CameraAreas() {}

    /**
     * Mode 2 prefers the first resource focus mode and falls back to the second if it is
     * unsupported; any other mode goes straight to the second. A null or empty supported list
     * leaves the parameters untouched.
     */
    public static void setAutoFocusMode(@NonNull Camera.Parameters params,
                                 int autoFocusMode) {
        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes == null || focusModes.isEmpty()) {
            return;
        }
        if (autoFocusMode == 2) {
            // Returning when the mode is already current avoids rewriting the same value.
            if (Strings2.StringResources.get(7588).equals(params.getFocusMode())) {
                return;
            }
            if (focusModes.contains(Strings2.StringResources.get(7588))) {
                params.setFocusMode(Strings2.StringResources.get(7588));
                return;
            }
        }
        // Also reached by mode 2 when its preferred mode is not supported.
        if (Strings2.StringResources.get(7589).equals(params.getFocusMode())) {
            return;
        }
        if (focusModes.contains(Strings2.StringResources.get(7589))) {
            params.setFocusMode(Strings2.StringResources.get(7589));
        }
    }

    /**
     * Changes the flash mode only when it differs from the current one and the device lists it; a
     * null supported list means no change.
     */
    public static void setFlashMode(@NonNull Camera.Parameters params, @NonNull String flashMode) {
        String oldFlashMode = params.getFlashMode();
        if (flashMode.equals(oldFlashMode)) {
            return;
        }
        List<String> flashModes = params.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(flashMode)) {
            params.setFlashMode(flashMode);
        }

    }

    /**
     * Builds a single area with weight 1000 from the rectangle and uses the same list for both
     * focus and metering.
     */
    public static void applyMeteringAreas(@NonNull Camera.Parameters params, @NonNull CropRect rect,
                                   int width, int height, int rotation) {
        ArrayList<Camera.Area> focusAreas = new ArrayList<>(1);
        Matrix matrix = new Matrix();
        float[] pts = new float[]{rect.left, rect.top, rect.right, rect.bottom};
        // Rotates by the negative of the display rotation around the frame centre, so the
        // rectangle is expressed in the sensor's own orientation.
        matrix.postRotate(0 - rotation, width / 2.0f, height / 2.0f);
        matrix.mapPoints(pts);
        int left = (int) pts[0];
        int top = (int) pts[1];
        int right = (int) pts[2];
        int bottom = (int) pts[3];
        // After rotation a corner can land on the other side, so left/right and top/bottom are
        // swapped back into order before clamping.
        if (left > right) {
            int temp = left;
            left = right;
            right = temp;
        }
        if (top > bottom) {
            int temp = top;
            top = bottom;
            bottom = temp;
        }
        CropRect cropRect = new CropRect(left, top, right, bottom);
        // Parts outside [0, width] and [0, height] are cut off so the later conversion stays
        // within -1000 to 1000.
        if (left < 0 || top < 0 || right > width || bottom > height) {
            cropRect = new CropRect(Math.max(left, 0), Math.max(top, 0), Math.min(right, width), Math.min(bottom, height));
        }
        Rect tempRect = new Rect(toCameraCoordinate(cropRect.left, width), toCameraCoordinate(cropRect.top, height),
                toCameraCoordinate(cropRect.right, width), toCameraCoordinate(cropRect.bottom, height));
        Camera.Area area = new Camera.Area(tempRect, 1000);
        focusAreas.add(area);
        // A device reporting zero supported areas for either kind keeps its own areas for that
        // kind.
        if (params.getMaxNumFocusAreas() > 0) {
            params.setFocusAreas(focusAreas);
        }
        if (params.getMaxNumMeteringAreas() > 0) {
            params.setMeteringAreas(focusAreas);
        }
    }

    /**
     * For rotation 90 or 270, preview width and height are swapped. For example, a 1080x1920
     * preview at 90 degrees is treated as 1920x1080 before scaling and mapping.
     */
    public static void applyTapArea(@NonNull Camera.Parameters params, @NonNull CropRect rect,
                             @NonNull IntPair textureSize,
                             @NonNull IntPair previewSize,
                             int previewWidth, int previewHeight, int rotation) {
        boolean isSwapped = rotation == 90 || rotation == 270;
        int cameraPreviewWidth = isSwapped ? previewHeight : previewWidth;
        int cameraPreviewHeight = isSwapped ? previewWidth : previewHeight;
        rect = scaleRect(cameraPreviewWidth, cameraPreviewHeight, rect, textureSize, previewSize);
        applyMeteringAreas(params, rect, cameraPreviewWidth, cameraPreviewHeight, rotation);
    }

    @NonNull
    public static CropRect scaleRect(int rectWidth, int rectHeight, @NonNull CropRect rect,
                              @NonNull IntPair textureSize,
                              @NonNull IntPair cameraPreviewSize) {
        // The offsets centre the preview within the texture. For example, a 1080x1920 texture over
        // a 1080x2340 preview gives left 0 and top (1920 - 2340) / 2 = -210.
        int textureWidth = textureSize.first;
        int textureHeight = textureSize.second;
        int previewWidth = cameraPreviewSize.first;
        int previewHeight = cameraPreviewSize.second;
        int left = (textureWidth - previewWidth) / 2;
        int top = (textureHeight - previewHeight) / 2;
        // The scale maps texture pixels to the target size. For example, a 720 target over a 1080
        // texture gives about 0.667, so a left edge at 100 becomes 67. The result is clamped to 0
        // and to rectWidth or rectHeight.
        float scaleX = (float) rectWidth / textureWidth;
        float scaleY = (float) rectHeight / textureHeight;
        return new CropRect(
                Math.max(Math.round((rect.left + left) * scaleX), 0),
                Math.max(Math.round((rect.top + top) * scaleY), 0),
                Math.min(Math.round((rect.right + left) * scaleX), rectWidth),
                Math.min(Math.round((rect.bottom + top) * scaleY), rectHeight)
        );
    }

    // Maps a coordinate in [0, imageBound] to the camera's [-1000, 1000] range.
    public static int toCameraCoordinate(int coordinate, int imageBound) {
        int camBound = 2 * 1000;
        // Multiplying before dividing keeps integer precision. With a 1000 bound, 0 gives -1000,
        // 500 gives 0 and 1000 gives 1000. A zero bound throws ArithmeticException.
        return coordinate * camBound / imageBound - 1000;
    }

    public static final class IntPairComparator implements Comparator<int[]> {
        private IntPairComparator() {
            super();
        }

        @Override
        public int compare(int[] lhs, int[] rhs) {
            // Sorts pairs in descending order by the second element, with ties broken by the first
            // in descending order, so {1920,1080} comes before {1280,720}.
            int temp = Integer.compare(rhs[1], lhs[1]);
            return temp == 0 ? Integer.compare(rhs[0], lhs[0]) : temp;
        }
    }

    public static final class SizeAreaComparator implements Comparator {
        private SizeAreaComparator() {
            super();
        }

        @Override
        public int compare(@NonNull Object first, @NonNull Object second) {
            Camera.Size lhs = (Camera.Size) first;
            Camera.Size rhs = (Camera.Size) second;
            // Orders sizes by pixel area, largest first; sizes with equal area compare as equal.
            return Integer.compare(rhs.height * rhs.width, lhs.height * lhs.width);
        }
    }
}
