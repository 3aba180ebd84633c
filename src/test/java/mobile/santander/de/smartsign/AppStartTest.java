/*
 * Starts the app through Robolectric the way Android does and reports each screen it reaches. The
 * first test builds the splash and accepts its Play-services dialog's negative button. It then
 * follows the intent that the splash started into the disconnected screen, which shows the licence
 * dialog. The second test stores an enrolled device with setup DONE, waits for the splash to start
 * the login, and builds that screen. print and shown share one recursive walk over the visible
 * views, and print also draws the screen into a PNG.
 */
package mobile.santander.de.smartsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mobile.santander.de.smartsign.presentation.SmartSignApplication;
import mobile.santander.de.smartsign.presentation.view.login.disconnected.DisconnectedActivity;
import mobile.santander.de.smartsign.presentation.view.login.enrolled.LoginActivity;
import mobile.santander.de.smartsign.utils.SessionStore;
import org.robolectric.RuntimeEnvironment;
import mobile.santander.de.smartsign.presentation.view.splash.SplashActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as Android does (the Application, then the launcher activity) and prints what is
 * on screen at each step; the README's start command runs it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends ApiTest {
    @Test
    public void splashAsksForPlayServicesThenOpensTheDisconnectedScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the work posted to the main thread, so the dialog that the splash shows after setup
        // exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        print("splash", splash, dialog);
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.error_title_1039_google_play_services_failure),
                shadowOf(dialog).getTitle().toString());

        // The negative button leads on to the disconnected screen, which the assertion below
        // checks through the activity this click starts.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DisconnectedActivity.class.getName(), next.getComponent().getClassName());

        // Builds the next activity from the captured intent, so its extras reach it as a real
        // start would deliver them.
        DisconnectedActivity disconnected = Robolectric.buildActivity(DisconnectedActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog licence = ShadowAlertDialog.getLatestAlertDialog();
        print("disconnected", disconnected, licence);
        assertEquals(splash.getString(R.string.piracychecker_title), shadowOf(licence).getTitle().toString());
    }

    /** An enrolled device (setup DONE) starts past the Play-services check: the splash routes on to the login. */
    @Test
    public void enrolledDeviceStartsAtTheLogin() throws Exception {
        // The store comes from the application's own graph, so the enrolled state saved here is
        // the one the splash reads.
        SessionStore store = ((SmartSignApplication) RuntimeEnvironment.getApplication()).getAppComponent().getSessionStore();
        NetworkTest.enrolledDevice(store);
        store.saveState(SessionStore.SessionState.DONE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Routing happens off the main path, so the supplier is polled. Peek leaves the intent
        // queued, while getNextStartedActivity would remove it on the first non-null read.
        Intent next = NetworkTest.await(() -> shadowOf(splash).peekNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print("enrolled", login, ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * The text of the visible views of the activity, and of the dialog in front of it; a picture of
     * both goes to target/screens/STEP.png once the activity is laid out.
     */
    static void print(String step, Activity activity, AlertDialog dialog) {
        // The header reads, for example, "== splash: SplashActivity", followed by one indented
        // line per text.
        StringBuilder screen = new StringBuilder("== " + step + ": " + activity.getClass().getSimpleName() + "\n");
        texts(activity.getWindow().getDecorView(), screen);
        // A null or dismissed dialog is skipped, both in the text and in the picture.
        if (dialog != null && dialog.isShowing()) {
            screen.append("-- dialog\n");
            texts(dialog.getWindow().getDecorView(), screen);
        }
        System.out.print(screen);

        View root = activity.getWindow().getDecorView();
        // A width of 0 means the window was never laid out. A zero-sized bitmap can't be created,
        // so in that case only the text is printed.
        if (root.getWidth() == 0) {
            return;
        }
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View front = dialog.getWindow().getDecorView();
            // Centres the dialog over the activity: with a root 1080 wide and a dialog 960 wide,
            // the shift is (1080 − 960) / 2 = 60 px.
            canvas.translate((root.getWidth() - front.getWidth()) / 2f, (root.getHeight() - front.getHeight()) / 2f);
            front.draw(canvas);
        }
        File file = new File("target/screens/" + step + ".png");
        // Creates target/screens on first use. The result is ignored, so a failure shows up when
        // the stream is opened.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Keeps print free of checked exceptions, while a failed write still fails the test.
            throw new UncheckedIOException(e);
        }
    }

    /** The text of the activity's visible views, a line each. */
    static String shown(Activity activity) {
        // Unlike print, there is no header; tests search this text with contains.
        StringBuilder screen = new StringBuilder();
        texts(activity.getWindow().getDecorView(), screen);
        return screen.toString();
    }

    static void texts(View view, StringBuilder out) {
        // A view that is not visible hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // The walk goes depth-first in child order, so the lines follow the order of the view
            // hierarchy.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
