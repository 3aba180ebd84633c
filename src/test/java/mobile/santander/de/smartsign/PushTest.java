package mobile.santander.de.smartsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import mobile.santander.de.smartsign.presentation.services.SSFirebaseMessagingService;
import mobile.santander.de.smartsign.presentation.view.main.home.MainActivity;
import mobile.santander.de.smartsign.presentation.view.sign_transaction.SignTransactionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.DialogMessage;
import unnamed.SignTransactionFragment;

import strings.StringTable;

/**
 * Pushed messages go in through the real messaging library (FirebaseMessagingService.handleIntent)
 * to the app's service, with the home screen in front. Data keys are the hidden-string placeholders.
 */
@RunWith(AppTestRunner.class)
public class PushTest extends ApiTest {
    MainActivity main;
    SSFirebaseMessagingService service;

    @Before
    public void homeInFront() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        service = Robolectric.buildService(SSFirebaseMessagingService.class).create().get();
    }

    /** A sign request asks first (texts default to the app name); the confirm button opens the sign screen on its token. */
    @Test
    public void signRequestAsksThenOpensTheSignScreenOnItsToken() {
        AlertDialog confirm = receive("transactionId", "tx", "tokenId", "tok");
        assertEquals(main.getString(R.string.app_name), shadowOf(confirm).getTitle().toString());
        assertEquals(main.getString(R.string.app_name), shadowOf(confirm).getMessage().toString());
        SignTransactionFragment screen = (SignTransactionFragment) confirmAndOpen(confirm).getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        assertEquals("tx", screen.getRequest().transactionId);
        assertEquals("tok", screen.getRequest().tokenId);
    }

    /** A "dialog" message (type key 3640 = 3643) opens the sign screen showing its title and message. */
    @Test
    public void dialogMessageOpensTheSignScreenWithItsTexts() {
        receive(StringTable.get(3640), StringTable.get(3643), "title", "Title", "message", "Message");
        SignTransactionActivity sign = open(shadowOf(main).getNextStartedActivity());
        assertEquals("Title", ((TextView) sign.findViewById(R.id.tvItemTransactionHeader)).getText().toString());
        assertEquals("Message", ((TextView) sign.findViewById(R.id.tvInfoMessageText)).getText().toString());
    }

    /** A message that the splash hands to the home opens the sign screen once: back on the home, it doesn't open again. */
    @Test
    public void messageHandedToTheHomeOpensTheSignScreenOnce() {
        Intent intent = new Intent(main, MainActivity.class).putExtra(StringTable.get(3318), new DialogMessage("Title", "Message"));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertEquals(SignTransactionActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        home.pause().stop().restart().resume();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    /** A plain notification while the app is in the background is posted by the messaging library with its texts. */
    @Test
    public void plainNotificationInTheBackgroundIsPosted() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(main.getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        receive("gcm.n.e", "1", "gcm.n.title", "Title", "gcm.n.body", "Body");
        List<Notification> posted = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Title", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    /**
     * Missing fields: a notification in front without a type takes the sign-request branch (confirm
     * dialog with its texts), and its token has no ids, so the sign screen holds no request; a dialog
     * message without a title shows neither text.
     */
    @Test
    public void missingFieldsTakeTheSignRequestBranchAndShowNoMessage() {
        AlertDialog confirm = receive("gcm.n.e", "1", "gcm.n.title", "Title", "gcm.n.body", "Body");
        assertEquals("Title", shadowOf(confirm).getTitle().toString());
        assertEquals("Body", shadowOf(confirm).getMessage().toString());
        SignTransactionFragment screen = (SignTransactionFragment) confirmAndOpen(confirm).getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        assertNull(screen.getRequest());

        receive(StringTable.get(3640), StringTable.get(3643), "message", "Message");
        SignTransactionActivity sign = open(shadowOf(main).getNextStartedActivity());
        assertNull(((SignTransactionFragment) sign.getSupportFragmentManager().findFragmentById(R.id.mainContainer)).getTransactionArgument());
        assertTrue(((TextView) sign.findViewById(R.id.tvItemTransactionHeader)).getText().toString().isEmpty());
    }

    /** A new push token is stored for the next start's update; a blank one is ignored. */
    @Test
    public void newTokenIsStoredUnlessBlank() {
        String unset = service.repository.tokenStorage.getDeviceToken();
        service.onNewToken(" ");
        assertEquals(unset, service.repository.tokenStorage.getDeviceToken());
        service.onNewToken("push-token");
        assertEquals("push-token", service.repository.tokenStorage.getDeviceToken());
    }

    AlertDialog receive(String... keysAndValues) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            push.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        service.handleIntent(push);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    SignTransactionActivity confirmAndOpen(AlertDialog confirm) {
        assertEquals(main.getString(R.string.sign_transaction_notification_positive_action), confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return open(shadowOf(main).getNextStartedActivity());
    }

    SignTransactionActivity open(Intent next) {
        assertEquals(SignTransactionActivity.class.getName(), next.getComponent().getClassName());
        SignTransactionActivity sign = Robolectric.buildActivity(SignTransactionActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return sign;
    }
}
