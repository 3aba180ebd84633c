package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import java.util.Objects;

import mobile.santander.de.smartsign.presentation.SmartSignApplication;
import mobile.santander.de.smartsign.presentation.base.BaseActivity;

/**
 * Base of the full-screen menu dialogs: the component is set up on create, the layout inflated,
 * and the entries animated once the view exists. The menus report loading to the host activity.
 */
public abstract class BaseDialogFragment2 extends DialogFragment implements ActivityHost {
    public Context context;

    public abstract int getLayoutResId();

    public abstract void initPresenter();

    public abstract void animateMenuItems();

    public abstract void clearViews();

    public final AppComponentApi getAppComponentApi() {
        Activity activity = this.getActivity();
        Application application = activity != null ? activity.getApplication() : null;
        Objects.requireNonNull(application);
        return ((SmartSignApplication) application).getAppComponent();
    }

    @Override
    public void showLoading() {
        ((BaseActivity) this.requireActivity()).showLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(this.getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.animateMenuItems();
    }
}
