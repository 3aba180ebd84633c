package unnamed;

import android.view.View;

import com.google.android.material.snackbar.ContentViewCallback;

/**
 * Animates the custom snackbar's content: it fades in as the bar slides in and fades out as it
 * leaves.
 */
public final class SnackbarCallback implements ContentViewCallback {
    public final View content;

    public SnackbarCallback(View content) {
        this.content = content;
    }

    @Override
    public void animateContentIn(int delay, int duration) {
        this.content.setAlpha(0.0F);
        this.content.animate().alpha(1.0F).setDuration(duration).setStartDelay(delay).start();
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        this.content.setAlpha(1.0F);
        this.content.animate().alpha(0.0F).setDuration(duration).setStartDelay(delay).start();
    }
}
