/*
 * Abstract base activity that checks the keyboard, the app's signature and installer, locale and
 * device state for every screen built on it. attachBaseContext wraps the context with the stored
 * locale and ViewPump. onCreate then sets window flags, calls setupViews, sets the layout, runs
 * the keyboard and piracy checks, and attaches a keyboard visibility listener to the layout root.
 * Between onStart and onStop the activity is registered on the default EventBus, whose handlers
 * show shield and version dialogs, confirm or launch sign requests, and open the sign transaction
 * screen. All dialogs go through the injected presenter, and the active flag carries the loading
 * state across pause and resume.
 */
package mobile.santander.de.smartsign.presentation.base;
import kotlin.collections.MapsKt;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.github.javiersantos.piracychecker.PiracyChecker;
import com.github.javiersantos.piracychecker.PiracyChecker$callback$1;
import com.github.javiersantos.piracychecker.PiracyChecker$callback$2;
import com.github.javiersantos.piracychecker.PiracyChecker$callback$3;
import com.github.javiersantos.piracychecker.PiracyChecker$start$1;
import com.github.javiersantos.piracychecker.callbacks.DoNotAllowCallback;
import com.github.javiersantos.piracychecker.callbacks.PiracyCheckerCallbacksDSL;
import com.github.javiersantos.piracychecker.enums.InstallerID;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;
import com.github.javiersantos.piracychecker.utils.LibraryUtilsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.domain.entities.VersionControl;
import mobile.santander.de.smartsign.presentation.SmartSignApplication;
import mobile.santander.de.smartsign.presentation.view.sign_transaction.SignTransactionActivity;
import mobile.santander.de.smartsign.presentation.view.splash.SplashActivity;
import mobile.santander.de.smartsign.utils.SessionStore;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityExitAction;
import unnamed.ShieldStatusEvent;
import unnamed.ActivityDismissAction;
import unnamed.KeyboardVisibilityDetector;
import unnamed.DialogHost;
import unnamed.KeyboardPickerAction;
import unnamed.ConfirmDialogListener;
import unnamed.DataRecord;
import unnamed.Toggleable;
import unnamed.ViewUtils;
import unnamed.ActivityHost;
import unnamed.BaseFragment;
import unnamed.Thunk;
import unnamed.FiveFieldRecord;
import unnamed.CollectionUtils;
import unnamed.FragmentNavigator;
import unnamed.IterableUtils;
import unnamed.UnitResult;
import unnamed.VersionInfo;
import unnamed.IntentUtilsKt;
import unnamed.ErrorMessages;
import unnamed.LogUtils;
import unnamed.Logger3;
import unnamed.AppComponentApi;
import unnamed.ParamFunction;
import unnamed.NullChecks;
import unnamed.LocaleManager;
import unnamed.SignRequestCallback;

import z.StringTable;
import z.WindowFlags;

/**
 * Base activity, which checks the keyboard, the app installation and the root state of the device.
 * This Activity handles sign requests and reopens the Sign Transaction.
 */
public abstract class BaseActivity extends FragmentActivity implements ActivityHost, Toggleable, PiracyConfig {

    public static final int DEFAULT_FLAG = 0;

    public static final class ActivityDefaults {
        private ActivityDefaults() {}
    }

    /**
     * Called from onCreate before setContentView(getLayoutId()), so it runs while this activity's
     * layout is not yet set.
     */
    public abstract void setupViews();

    /**
     * The inflated layout must give android.R.id.content at least one child, because onCreate
     * attaches the keyboard listener to getChildAt(0) and would fail on null.
     */
    public abstract int getLayoutId();


    /**
     * prefs and presenter are dereferenced by the checks in onCreate, so they have to be injected
     * by the time onCreate reaches checkThirdPartyKeyboard.
     */
    @Inject
    public DialogHost presenter;

    /**
     * Maps piracy error codes to the description text used by showPiracyError.
     */
    @Inject
    public ErrorMessages stringProvider;

    /**
     * Its preferences hold the keyboard-checked flag under lookup(3750) and the shield dialog flag
     * under lookup(2733).
     */
    @Inject
    public SessionStore prefs;

    @Inject
    public LocaleManager localeManager;

    /**
     * Loading state: showLoading sets it true and hideLoading sets it to its argument. onPause
     * passes the current value back to hideLoading, so it survives the pause and onResume can
     * restore loading.
     */
    public boolean active;

    /**
     * When true, handleSignRequest asks for confirmation first. When false, it launches the sign
     * screen directly. Only the confirmation branch writes this field, setting it true again, so a
     * false value stays false until set elsewhere.
     */
    public boolean useDefaultFlow = true;

    /**
     * checks if a third party keyboard is the default input method
     */
    public void checkThirdPartyKeyboard() {
        InputMethodManager inputMethodManager = null;
        // Returns early once the lookup(3750) flag is true; the keyboard-switch action below
        // writes that flag, so the dialog is not offered again after the user picks a keyboard.
        if (prefs.preferences.getBoolean(StringTable.lookup(3750), false)) {
            return;
        }

        Object service = getSystemService(StringTable.lookup(2701));
        // If the service is not an InputMethodManager, the list below stays null, isSystemVerified
        // stays false and the dialog is shown.
        if (service instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) service;
        }

        boolean isSystemVerified = false;
        List<InputMethodInfo> inputMethodProperties = inputMethodManager != null ? inputMethodManager.getEnabledInputMethodList() : null;
        if (inputMethodProperties != null) {
            isSystemVerified = true;
            // Copies the enabled list index by index (0 to size-1) into a new ArrayList before
            // scanning it.
            Iterable indices = RangesKt.until(0, inputMethodProperties.size());
            ArrayList inputMethodProperties1 = new ArrayList(IterableUtils.sizeOrDefault(indices ,10));
            Iterator iterator = indices.iterator();

            while (iterator.hasNext()) {
                int thisElementIndex = ((IntIterator) iterator).nextInt();
                inputMethodProperties1.add((InputMethodInfo) inputMethodProperties.get(thisElementIndex));
            }

            Collection inputMethodPropertyList = (Collection) inputMethodProperties1;
            // An empty enabled list leaves isSystemVerified true, so no dialog appears.
            if (!inputMethodPropertyList.isEmpty()) {
                iterator = inputMethodPropertyList.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    InputMethodInfo inputMethodInfo = (InputMethodInfo) element;
                    InputMethodInfo systemMethodInfo = inputMethodInfo;
                    // Fails only when an enabled method's ID equals the secure setting read with
                    // key lookup(2703) and its package lacks ApplicationInfo.FLAG_SYSTEM; a
                    // non-system method that is enabled but does not match does not trigger the
                    // dialog.
                    if (NullChecks.areEqual(systemMethodInfo.getId(), Settings.Secure.getString(getContentResolver(), StringTable.lookup(2703)))
                            && (systemMethodInfo.getServiceInfo().applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        isSystemVerified = false;
                        break;
                    }
                }
            }
        }

        if (isSystemVerified) {
            return;
        }

        // Dialog action: commits the lookup(3750) flag synchronously so later calls return early,
        // hides the soft keyboard, then opens the system input method picker.
        Thunk keyboardSwitch = new Thunk() {
            @Override
            public Object invoke() {
                SharedPreferences.Editor editor = prefs.preferences.edit();
                editor.putBoolean(StringTable.lookup(3750), true);
                editor.commit();
                hideKeyboard();
                Object systemService = getApplicationContext().getSystemService(StringTable.lookup(3751));
                ((InputMethodManager) systemService).showInputMethodPicker();
                return UnitResult.INSTANCE;
            }
        };
        // The thunk is handed to the error dialog wrapped in KeyboardPickerAction; nothing is
        // stored until it is invoked.
        presenter.showErrorMessage(R.string.keyboard_third_party_title, R.string.keyboard_third_party_message, new KeyboardPickerAction(keyboardSwitch));
    }


    /**
     * starts sign Transaction activity
     * @param actuatorIdData
     */
    public void handleSignRequest( FiveFieldRecord actuatorIdData) {
        // The direct path dismisses all dialogs and launches with the record's extra field. The
        // confirmation passes firstValue, secondValue, fourthValue and thirdValue in that argument
        // order, with a SignRequestCallback bound to this record.
        if (!useDefaultFlow) {
            presenter.dismissAll();
            SignTransactionActivity.navigator.launchWithChallenge(this, actuatorIdData.extra);
        } else {
            presenter.showConfirmation(actuatorIdData.firstValue, actuatorIdData.secondValue, actuatorIdData.fourthValue, actuatorIdData.thirdValue, new SignRequestCallback(this, actuatorIdData));
            useDefaultFlow = true;
        }
    }


    /**
     * Checks the app signature and if the app was installed by google play
     */
    public void checkPiracy() {
        // Setup runs before any check: one expected entry in h, e and f_3 set, g cleared, one
        // installer ID added to i, then PiracyCheckSetup attaches its callbacks through the DSL.
        ParamFunction<PiracyChecker, UnitResult> function = new ParamFunction<PiracyChecker, UnitResult>() {
            @Override
            public UnitResult invoke(PiracyChecker piracyChecker) {
                String[] signatures = {StringTable.lookup(3782)};
                piracyChecker.e = true;
                piracyChecker.h = Arrays.copyOf(signatures, 1);
                piracyChecker.f_3 = true;
                piracyChecker.g = false;
                InstallerID[] installerIds = {InstallerID.GOOGLE_PLAY};
                piracyChecker.i.addAll(ArraysKt.asList((InstallerID[]) Arrays.copyOf(installerIds, 1)));
                PiracyCheckSetup callbacks = new PiracyCheckSetup(BaseActivity.this, piracyChecker);
                callbacks.invoke(new PiracyCheckerCallbacksDSL(piracyChecker));
                return UnitResult.INSTANCE;
            }
        };
        PiracyChecker checker = new PiracyChecker(this);

        function.invoke(checker);
        // If setup attached neither k nor l, all three of k, l and m are filled with wrappers
        // around one PiracyChecker$start$1 instance, so the results below have handlers.
        if (checker.k == null && checker.l == null) {
            PiracyChecker$start$1 callback = new PiracyChecker$start$1(checker);
            checker.k = new PiracyChecker$callback$1(callback);
            checker.l = new PiracyChecker$callback$2(callback);
            checker.m = new PiracyChecker$callback$3(callback);
        }

        // Signature check
        boolean signatureValid;
        // Runs only when e is set; otherwise the signature passes. Each entry of h counts when it
        // appears in the array from LibraryUtilsKt.d(context), and null entries never count. With
        // the single entry set above, one match gives 1 >= 1 and passes, no match gives 0 >= 1 and
        // fails. A null context o fails.
        if (checker.e) {
            Context context = checker.o;
            if (context != null) {
                String[] signatures = checker.h;
                int matchedSignatures = 0;
                for (String signature : signatures) {
                    boolean found = false;
                    if (signature != null) {
                        String[] appSignatures = LibraryUtilsKt.d(context);
                        for (String appSignature : appSignatures) {
                            if (NullChecks.areEqual(appSignature, signature)) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (found) {
                        matchedSignatures++;
                    }
                }
                signatureValid = matchedSignatures >= signatures.length;
            } else {
                signatureValid = false;
            }
        } else {
            signatureValid = true;
        }

        DoNotAllowCallback notAllowedCallback;
        PiracyCheckerError error;
        // A signature failure skips the installer check entirely and reports SIGNATURE_NOT_VALID
        // through l, or returns silently when l is null.
        if (!signatureValid) {
            notAllowedCallback = checker.l;
            if (notAllowedCallback == null) {
                return;
            }
            error = PiracyCheckerError.SIGNATURE_NOT_VALID;
        } else {
            // Installer check
            boolean installerValid = false;
            // An empty i passes the installer check; a null context o fails it.
            if (!checker.i.isEmpty()) {
                Context context = checker.o;
                if (context != null) {
                    List<InstallerID> installerIds = checker.i;
                    ArrayList<String> validInstallers = new ArrayList<>();
                    // A null installer name fails the check at the end, whatever names are
                    // collected.
                    String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                    for (InstallerID installerId : installerIds) {
                        ArrayList<String> packages;
                        // An ID whose m starts with the lookup(2717) prefix is split by the
                        // lookup(2718) pattern into several accepted names; any other ID
                        // contributes m as a single name.
                        if (StringsKt.startsWith(installerId.m, StringTable.lookup(2717), false)) {
                            List<String> parts = new Regex(StringTable.lookup(2718)).split(installerId.m, 0);
                            Collection<String> trimmedParts = CollectionsKt.emptyList();
                            // drops trailing empty parts
                            if (!parts.isEmpty()) {
                                // Walks back to the last non-empty part and keeps everything up to
                                // it. For example, parts [x, y, "", ""] stop at index 1, giving
                                // nextIndex 1, so take(2) keeps [x, y]. If every part is empty,
                                // trimmedParts stays the empty list.
                                ListIterator<String> iterator = parts.listIterator(parts.size());
                                while (iterator.hasPrevious()) {
                                    if (iterator.previous().length() != 0) {
                                        trimmedParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                                        break;
                                    }
                                }
                            }
                            String[] names = trimmedParts.toArray(new String[0]);
                            packages = new ArrayList<>(ArraysKt.asList((String[]) Arrays.copyOf(names, names.length)));
                        } else {
                            packages = new ArrayList<>(CollectionUtils.singletonListOf(installerId.m));
                        }
                        validInstallers.addAll(packages);
                    }
                    // Passes when the app's installer name is among the collected names.
                    installerValid = installerPackageName != null && validInstallers.contains(installerPackageName);
                }
            } else {
                installerValid = true;
            }

            // Both checks passed: a(true) is called on the checker and nothing is reported as an
            // error.
            if (installerValid) {
                checker.a(true);
                return;
            }
            // An installer failure reports INVALID_INSTALLER_ID through l, or returns silently
            // when l is null.
            notAllowedCallback = checker.l;
            if (notAllowedCallback == null) {
                return;
            }
            error = PiracyCheckerError.INVALID_INSTALLER_ID;
        }
        notAllowedCallback.a(error, null);
    }


    /**
     * 	Shows the piracy error and closes the app
     *
     * 	@param error Fail code of the piracy check
     */
    public final void showPiracyError(PiracyCheckerError error) {
        final class EventHandler extends Object implements DialogHost.SingleButtonListener {

            @Override
            public void onClick(DialogInterface dialog) {
                finishAndRemoveTask();
            }
        }

        // The message comes from stringProvider for the code ViewUtils.toErrorCode derives from
        // error. The single button ends the whole task with finishAndRemoveTask.
        presenter.showMessageWithText(R.string.piracychecker_title,stringProvider.getErrorDescription(ViewUtils.toErrorCode(error)),new EventHandler());
    }


    @Override
    public void attachBaseContext(Context newBase) {
        Context localeContext;
        LocaleManager.Language language = LocaleManager.Language.DEFAULT;
        SessionStore.Companion sessionStore = SessionStore.companion;
        String localeMode = SessionStore.currentMode.code;
        // A null mode code or null newBase skips locale handling. Otherwise the code is looked up
        // in a map of every LocaleManager.Language keyed by code; a code matching no language
        // stores DEFAULT via setMode.
        if (localeMode != null && newBase != null) {
            LocaleManager.Language[] values = LocaleManager.Language.values();
            int capacity = MapsKt.mapCapacity(values.length);
            // Initial capacity is MapsKt.mapCapacity of the language count, raised to at least 16.
            Map<String, LocaleManager.Language> storedLanguage = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (LocaleManager.Language value : values) {
                storedLanguage.put(value.code, value);
            }

            LocaleManager.Language stored = storedLanguage.get(localeMode);
            sessionStore.setMode(stored == null ? language : stored);

            // Applies the locale wrapper only when the stored mode is not DEFAULT, passing the raw
            // code string rather than the resolved language; ViewPump wrapping happens on every
            // path.
            localeContext =  SessionStore.currentMode != language ? ViewPumpContextWrapper.Companion.wrap(LocaleManager.Companion.wrapContext(newBase, localeMode)) : ViewPumpContextWrapper.Companion.wrap(newBase);
        }
        else {
            localeContext = ViewPumpContextWrapper.Companion.wrap(newBase);
        }
        super.attachBaseContext(localeContext);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window;
        if ((window = getWindow()) != null ) {
            WindowFlags.setFlags ( window, 8192, 8192);
        }
        super.onCreate(savedInstanceState);
        // setupViews runs before the layout is set, and the checks run after it. The listener
        // below needs the inflated root, so setContentView must stay before it.
        setupViews();
        setContentView(getLayoutId());
        checkThirdPartyKeyboard();
        checkPiracy();
        // Keyboard visibility listener on the root view
        View content = findViewById(android.R.id.content);

        View rootView = ((ViewGroup) content).getChildAt(0);
        // The detector receives the root view and this activity, which implements Toggleable
        // through setEnabled.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityDetector(rootView, this));

        LibraryUtilsKt.d(this).toString();
        Logger3 logger = LogUtils.logger;
    }


    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent(ShieldStatusEvent event) {
        event.toString();
        Logger3 logger = LogUtils.logger;

        if (event instanceof ShieldStatusEvent.Detected) {
            // SplashActivity leaves a detected event sticky for the next activity. Elsewhere it is
            // removed, and the dialog appears only while the lookup(2733) preference is true
            // (default true), which also sets SessionStore.shieldDialogShown.
            if (((ShieldStatusEvent.Detected) event).detected && !(this instanceof SplashActivity)) {
                EventBus.getDefault().removeStickyEvent(event);
                if (this.prefs.preferences.getBoolean(StringTable.lookup(2733), true)) {
                    SessionStore.shieldDialogShown = true;
                    presenter.showDialogWithCallbacks(R.string.shield_root_dialog_title, R.string.shield_root_dialog_message, R.string.shield_root_dialog_dismiss_forever_checkbox_label, R.string.shield_root_dialog_positive_btn, R.string.shield_root_dialog_negative_btn, false, new ActivityExitAction(this), new ActivityDismissAction(this));
                }
            }
        } else if (NullChecks.areEqual(event, ShieldStatusEvent.Cleared.INSTANCE)) {
            // A Cleared event is removed and ends the process through exitApp.
            EventBus.getDefault().removeStickyEvent(event);
            exitApp();
        }

    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent(VersionInfo event) {
        event.toString();
        Logger3 logger = LogUtils.logger;
        // SplashActivity leaves the event sticky for the next activity. SAFE and SEVERE differ
        // only in the severe argument, which controls whether onNeutral exits; any other level is
        // removed without a dialog.
        if (!(this instanceof SplashActivity)) {
            EventBus.getDefault().removeStickyEvent(event);
            VersionControl.Version.Level level = event.level;
            VersionControl.Version.PresentationText text = event.text;
            String link = event.link;
            switch (level) {
                case SAFE:
                    showVersionDialog(text, link, false);
                    break;
                case SEVERE:
                    showVersionDialog(text, link, true);
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent( FiveFieldRecord event) {
        event.toString();
        Logger3 logger = LogUtils.logger;
        // Handles Sign Request
        handleSignRequest(event);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent( DataRecord event) {
        event.toString();
        Logger3 logger = LogUtils.logger;
        // Launch Sign Transaction Activity
        SignTransactionActivity.navigator.launchWithRequest(this, event.fifth);
    }


    public void exitApp() {
        // Finishes the activity, then ends the whole process with status 0.
        finish();
        System.exit(0);
        throw new RuntimeException(StringTable.lookup(2706));
    }

    /**
     * Returns a sub class of BaseFragment
     *
     * @return BaseFragment as BaseFragment
     */
    public final BaseFragment getMainFragment() {
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // Returns null when R.id.mainContainer holds no fragment; a fragment of another type
        // throws ClassCastException.
        return (BaseFragment) fragment;
    }

    /**
     * Returns the application component
     *
     * @return AppComponentApi of the application
     */
    public final AppComponentApi getAppComponent() {
        Application application = BaseActivity.this.getApplication();
        // Throws ClassCastException unless the application object is a SmartSignApplication.
        return ((SmartSignApplication) application).getAppComponent();
    }


    public final void showVersionDialog(VersionControl.Version.PresentationText info, final String link, final boolean severe) {
        final class VersionDialogListener implements DialogHost.ThreeButtonListener {

            @Override
            public void onPositive( DialogInterface dialog) {
                // Replaces this dialog with a second one whose text is message, two newlines, then
                // long description. For example, "A" and "B" give "A\n\nB". Missing parts default
                // to the lookup(3800) string, and the fourth label is fixed at lookup(3802).
                if (dialog != null) {
                    dialog.dismiss();
                }

                // Shows the long description
                StringBuilder builder = new StringBuilder();
                String infoMessage = info != null ? info.getMessage() : null;
                String fallback = StringTable.lookup(3800);
                builder.append(infoMessage == null ? fallback : infoMessage).append('\n').append('\n');
                String longDescription = info != null ? info.getLongDescription() : null;
                String description = builder.append(longDescription == null ? fallback : longDescription).toString();
                String infoTitle = info != null ? info.getTitle() : null;
                String infoCloseButton = info != null ? info.getCloseButton() : null;
                String infoLinkButton = info != null ? info.getLinkButton() : null;
                // ConfirmDialogListener carries severe and link, so the second dialog keeps the
                // same exit and link behaviour inputs.
                presenter.showThreeButtonDialog(infoTitle == null ? fallback : infoTitle, description,
                        infoCloseButton == null ? fallback : infoCloseButton, StringTable.lookup(3802),
                        infoLinkButton == null ? fallback : infoLinkButton,
                        new ConfirmDialogListener(BaseActivity.this, severe, link));
            }

            @Override
            public void onNegative( DialogInterface dialog) {
                // Opens the link only when it is non-null and non-empty, and leaves the dialog
                // open.
                if (link != null && link.length() != 0) {
                    IntentUtilsKt.openUrl(BaseActivity.this, link, false, 2);
                }

            }

            @Override
            public void onNeutral( DialogInterface dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                // Only a severe notice exits the app after dismissal; otherwise the user just
                // continues.
                if (severe) {
                    exitApp();
                }

            }
        }
        // Each of the five texts falls back to this string when info is null or its getter returns
        // null.
        String FALLBACK = StringTable.lookup(2722);
        String title;
        String shortDesc;
        String closeBtn;
        String expandBtn;
        String linkBtn;
        if (info == null) {
            title = FALLBACK;
        } else {
            title = info.getTitle();
            if (title == null) {
                title = FALLBACK;
            }
        }

        if (info == null) {
            shortDesc = FALLBACK;
        } else {
            shortDesc = info.getMessage();
            if (shortDesc == null) {
                shortDesc = FALLBACK;
            }
        }

        if (info == null) {
            closeBtn = FALLBACK;
        } else {
            closeBtn = info.getCloseButton();
            if (closeBtn == null) {
                closeBtn = FALLBACK;
            }
        }

        if (info == null) {
            expandBtn = FALLBACK;
        } else {
            expandBtn = info.getLongDescriptionButton();
            if (expandBtn == null) {
                expandBtn = FALLBACK;
            }
        }

        if (info == null) {
            linkBtn = FALLBACK;
        } else {
            linkBtn = info.getLinkButton();
            if (linkBtn == null) {
                linkBtn = FALLBACK;
            }
        }

        presenter.showThreeButtonDialog(title, shortDesc, closeBtn, expandBtn, linkBtn,  new VersionDialogListener());
    }


    @Override
    public void hideLoading(boolean b) {

        // Stores b rather than clearing the flag, then dismisses every dialog. onPause passes
        // active itself, so the flag survives for onResume.
        this.active = b;
        presenter.dismissAll();
    }

    /**
     * a utility function, which hides keyboard
     *
     */
    @Override
    public void hideKeyboard() {
        // Check if no view has focus:
        View currentFocus = getCurrentFocus();
        // Does nothing unless a view has focus and that view has a window token.
        if (currentFocus != null) {
            View view = currentFocus;
            // Now assign the system service to an InputMethodManager
            IBinder iBinder;
            if ((iBinder = view.getWindowToken()) != null) {
                Object systemService = this.getSystemService(StringTable.lookup(2725));
                ((InputMethodManager) systemService).hideSoftInputFromWindow(iBinder, 0);
            }

        }
    }

    /**
     * disables base back press if back stack available
     */
    @Override
    public void onBackPressed() {
        FragmentNavigator.Companion navigator = FragmentNavigator.Companion;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Pops the fragment back stack when possible and only otherwise lets the default back
        // handling run.
        if (!navigator.popBackStackIfPossible(fragmentManager)) {
            super.onBackPressed();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoading(this.active);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores loading if it was active before the pause; otherwise calls the ActivityHost
        // default setLoading with false.
        if (this.active) {
            showLoading();
        } else {
            ActivityHost.LoadableDefaults.setLoading(this, false, 1, null);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with unregister in onStop, so all four handlers run only while started; sticky
        // events posted meanwhile arrive on the next register.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        // Marks loading active and dismisses only the current dialog, unlike hideLoading, which
        // dismisses all.
        this.active = true;
        presenter.dismissCurrent();
    }



    @Override
    public void setEnabled(boolean value) {
        // Only true reruns the keyboard check, which still returns early once its stored flag is
        // set; false does nothing.
        if (value) {
            checkThirdPartyKeyboard();
        }
    }
}
