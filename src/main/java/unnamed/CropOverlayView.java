/*
 * Draws a crop guide over the view: a filled mask covering everything except a centered rectangle,
 * plus four corner brackets around it. The rectangle is computed from the view size on every
 * layout, or on demand through recomputeCrop, using the aspect and scale fields. onDraw reads the
 * stored cropRect and reuses one Path for the mask and then the brackets, so changes to the aspect
 * or scale fields show only after the rectangle is recomputed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.annotation.NonNull;

public final class CropOverlayView extends View {
    /**
     * Stays null until a computation with positive sizes, and onDraw draws nothing while it is
     * null.
     */
    public CropRect cropRect;
    public final Path path;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG. The fill paint draws the mask and the stroke paint draws
     * the brackets.
     */
    public final Paint fillPaint = new Paint(1);
    /**
     * Used as the length of each bracket arm measured from a corner; it also caps the corner
     * rounding.
     */
    public int borderWidth = 0;
    public int cornerRadius = 0;
    public float aspectWidth = 1.0f;
    public float aspectHeight = 1.0f;
    public float scaleFactor = 0.75f;
    public final Paint strokePaint = new Paint(1);

    // Dims everything outside the crop rect, then strokes its corner brackets.
    @Override // android.view.View
    public void onDraw(@NonNull Canvas canvas) {
        CropRect cropRect = this.cropRect;
        if (cropRect == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        float top = cropRect.top;
        float left = cropRect.left;
        float right = cropRect.right;
        float bottom = cropRect.bottom;
        float f = this.borderWidth;
        float f2 = this.cornerRadius;
        if (f2 > 0.0f) {
            // The rounding is clamped below the arm length so each bracket keeps a straight part.
            // With borderWidth 20 and cornerRadius 30 the radius used is 19, and with borderWidth
            // 0 it is 0.
            float min = Math.min(f2, Math.max(f - 1.0f, 0.0f));
            this.path.reset();
            this.path.moveTo(left, top + min);
            this.path.quadTo(left, top, left + min, top);
            this.path.lineTo(right - min, top);
            this.path.quadTo(right, top, right, top + min);
            this.path.lineTo(right, bottom - min);
            this.path.quadTo(right, bottom, right - min, bottom);
            this.path.lineTo(left + min, bottom);
            this.path.quadTo(left, bottom, left, bottom - min);
            this.path.lineTo(left, top + min);
            // The whole view is added as a second contour. Because the constructor sets the
            // EVEN_ODD fill type, only the area between the two contours is filled and the crop
            // area stays clear.
            this.path.moveTo(0.0f, 0.0f);
            this.path.lineTo(width, 0.0f);
            this.path.lineTo(width, height);
            this.path.lineTo(0.0f, height);
            this.path.lineTo(0.0f, 0.0f);
            canvas.drawPath(this.path, this.fillPaint);
            this.path.reset();
            // Each bracket starts a new subpath f away from its corner, runs to the corner, then
            // runs f along the other edge. With left 100, top 50 and f 20 the top-left bracket
            // goes from (100,70) to (120,50).
            this.path.moveTo(left, top + f);
            this.path.lineTo(left, top + min);
            this.path.quadTo(left, top, left + min, top);
            this.path.lineTo(left + f, top);
            this.path.moveTo(right - f, top);
            this.path.lineTo(right - min, top);
            this.path.quadTo(right, top, right, top + min);
            this.path.lineTo(right, top + f);
            this.path.moveTo(right, bottom - f);
            this.path.lineTo(right, bottom - min);
            this.path.quadTo(right, bottom, right - min, bottom);
            this.path.lineTo(right - f, bottom);
            this.path.moveTo(left + f, bottom);
            this.path.lineTo(left + min, bottom);
            this.path.quadTo(left, bottom, left, bottom - min);
        } else {
            this.path.reset();
            this.path.moveTo(left, top);
            this.path.lineTo(right, top);
            this.path.lineTo(right, bottom);
            this.path.lineTo(left, bottom);
            this.path.lineTo(left, top);
            this.path.moveTo(0.0f, 0.0f);
            this.path.lineTo(width, 0.0f);
            this.path.lineTo(width, height);
            this.path.lineTo(0.0f, height);
            this.path.lineTo(0.0f, 0.0f);
            canvas.drawPath(this.path, this.fillPaint);
            this.path.reset();
            this.path.moveTo(left, top + f);
            this.path.lineTo(left, top);
            this.path.lineTo(left + f, top);
            this.path.moveTo(right - f, top);
            this.path.lineTo(right, top);
            this.path.lineTo(right, top + f);
            this.path.moveTo(right, bottom - f);
            this.path.lineTo(right, bottom);
            this.path.lineTo(right - f, bottom);
            this.path.moveTo(left + f, bottom);
            this.path.lineTo(left, bottom);
        }
        // Finishes the bottom-left bracket for both branches, since each branch leaves the path on
        // the bottom edge.
        this.path.lineTo(left, bottom - f);
        canvas.drawPath(this.path, this.strokePaint);
    }

    public CropOverlayView(@NonNull Context context) {
        super(context);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        Path path = new Path();
        this.path = path;
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    // Centers a rect of the configured aspect ratio, scaled to the limiting side.
    public final void computeCropRect(int i, int i2) {
        // Zero or negative sizes keep the previous cropRect.
        if (i > 0 && i2 > 0) {
            float f = i;
            float f2 = i2;
            float f3 = this.aspectWidth / this.aspectHeight;
            int round;
            int round2;
            // A view wider than the ratio is limited by its height, otherwise by its width. For
            // 1000x800 at 1:1, 1.25 > 1, so the side is round(800*0.75)=600 and the rect is
            // (200,100,800,700). For 600x800 the width gives 450 and the rect is (75,175,525,625).
            if (f / f2 <= f3) {
                round = Math.round(f * this.scaleFactor);
                round2 = Math.round(round / f3);
            } else {
                round2 = Math.round(f2 * this.scaleFactor);
                round = Math.round(round2 * f3);
            }
            int i3 = (i - round) / 2;
            int i4 = (i2 - round2) / 2;
            this.cropRect = new CropRect(i3, i4, round + i3, round2 + i4);
        }
    }

    public final void recomputeCrop() {
        computeCropRect(getWidth(), getHeight());
    }

    @Override // android.view.View
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        computeCropRect(i3 - i, i4 - i2);
    }
}
