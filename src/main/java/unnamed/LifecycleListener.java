package unnamed;

import androidx.annotation.ArrayRes;

public interface LifecycleListener  extends LogoutHandler {

    public void showItems(@ArrayRes int resId, int position);
    public void showDialog(int id, String title, String message);
    public void hideMessage(int id);

    public void showMessage(int id, String message);
    public void onDismiss();
    public void navigateTo(int destination);

    public void onResume();
}
