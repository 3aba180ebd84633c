package unnamed;

import android.view.View;

/**
 * Click listener of a toolbar menu button that the screen keeps hidden: a tap does nothing.
 */
public final class MenuClickListener implements View.OnClickListener {
    public static final MenuClickListener INSTANCE = new MenuClickListener();

    private MenuClickListener() {
    }

    @Override
    public void onClick(View view) {
    }
}
