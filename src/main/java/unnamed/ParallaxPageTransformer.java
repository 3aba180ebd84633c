package unnamed;
import androidx.core.math.MathUtils;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ParallaxPageTransformer implements ViewPager.PageTransformer {
	public float scaleFactor = 0.0f;
	public float translationX = 0.0f;
	public float translationFactor = 0.0f;
	public float rotationY = 0.0f;

	public ParallaxPageTransformer(float scaleFactor, float translationX, float translationFactor, float rotationY) {
		this.scaleFactor = scaleFactor;
		this.translationX = translationX;
		this.translationFactor = translationFactor;
		this.rotationY = rotationY;
	}

	/**
	 * A parameter of zero skips its transform and leaves that view property as it was.
	 */
	@Override
	public void transformPage(View view, float position) {
		// Logged on every call, which happens for each page while scrolling.
		String message = Strings2.resources.get(783) + position;
		Log.d(Strings2.resources.get(784), message);
		// Implementation of rotation animation along Y-axis
		if (rotationY != 0f) {
			// The current page (position 0) is not rotated;
			// other pages rotate by the rotation multiplied by their position, capped at the rotation.
			// Position is a signed number, so the pages rotate one way or the other
			float rotation = Math.min(rotationY, Math.abs(rotationY * position));
			view.setRotationY(position < 0 ? rotation : -rotation);
		}

		// Implementation of scale animation by changing scale parameter
		if (scaleFactor != 0f) {
			// The clamp keeps the scale between a minimum and a maximum
			float scale = MathUtils.clamp(1 - Math.abs(scaleFactor * position), 0.3f, 1f);
			// Example: scaleFactor 0.5 gives 0.5 at position 1 and the 0.3 floor at position 2.
			view.setScaleX(scale);
			view.setScaleY(scale);
		}

		// Translation along x axis
		if (translationX != 0f) {
			// Example: position 0.5 with translationX 100 gives 50. A translationFactor of 20 adds
			// 10, for 60.
			float translation = position * translationX;

			if (translationFactor != 0f) {
				// Adding a further offset in the direction of the position
				float translationMultiplier = MathUtils.clamp(Math.abs(translationFactor * position), 0f, 50f);
				translation += position > 0 ? translationMultiplier : -translationMultiplier;
			}

			view.setTranslationX(translation);
		}
	}

}
