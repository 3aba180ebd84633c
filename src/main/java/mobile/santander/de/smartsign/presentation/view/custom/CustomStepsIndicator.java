package mobile.santander.de.smartsign.presentation.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of step dots above the enrollment cards. Steps up to the current one are filled, the rest
 * are drawn as rings.
 */
public final class CustomStepsIndicator extends View {

    public int steps;
    public int step;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomStepsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setSteps(int steps) {
        this.steps = steps;
        invalidate();
    }

    public void setStep(int step) {
        this.step = step;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (steps <= 0) {
            return;
        }
        float cellWidth = (float) getWidth() / steps;
        float radius = Math.min(cellWidth, getHeight()) / 4;
        for (int i = 0; i < steps; i++) {
            paint.setStyle(i <= step ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cellWidth * i + cellWidth / 2, getHeight() / 2f, radius, paint);
        }
    }
}
