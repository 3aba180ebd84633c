/*
 * Handles push messages and token refreshes. onCreate builds the dependency graph from the
 * application's component and stores the resulting SessionStep in repository. onMessageReceived
 * and onNewToken throw if repository is unset when they reach their checks. A message gets a title
 * and body from its notification, falling back to the app name. Its action labels are localized by
 * getLocalizedString, and its data map is turned into a typed object by a Gson round trip, then
 * posted on the default EventBus as a FiveFieldRecord or DataRecord. A non-blank new token is
 * saved to SharedPreferences and then flagged as updated.
 */
package mobile.santander.de.smartsign.presentation.services;
import kotlin.collections.MapsKt;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.collection.ArrayMap;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.presentation.SmartSignApplication;
import mobile.santander.de.smartsign.utils.SessionStore;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppComponentApi;
import unnamed.Logger3;
import unnamed.ClientBuilder;
import unnamed.ComponentProvider;
import unnamed.DataRecord;
import unnamed.DialogMessage;
import unnamed.DoubleCheck;
import unnamed.FiveFieldRecord;
import unnamed.LocaleManager;
import unnamed.LogUtils;
import unnamed.NonNullCheck;
import unnamed.NullChecks;
import unnamed.KClassLike;
import unnamed.ServiceModule;
import unnamed.ServiceRegistry;
import unnamed.SessionStep;
import unnamed.StringsKt;
import unnamed.SingleDependencyProvider;
import unnamed.TokenData;
import unnamed.TransactionToken;

import strings.StringTable;

public final class SSFirebaseMessagingService extends FirebaseMessagingService {
  /**
   * Assigned by hand in onCreate. While it is null, each use site throws with a StringTable
   * property name.
   */
  @Inject
  public SessionStep repository;

  @Override
  public void onMessageReceived(final RemoteMessage message) {
    Logger3 logger = LogUtils.logger;
    // The app name is the default for both title and body. Each is replaced only by a non-null
    // notification value.
    String defaultTitle = this.getString(R.string.app_name);
    final String checkMessage = StringTable.get(3634);
    NullChecks.checkNotNullFormatted(defaultTitle, checkMessage);
    String body = this.getString(R.string.app_name);
    NullChecks.checkNotNullFormatted(body, checkMessage);
    final RemoteMessage.Notification remoteMessageNotification = message.getNotification();
    String title;
    // For example, a notification with a title but no body gives that title with the app name as
    // body, and a data-only message gives the app name for both.
    if (remoteMessageNotification != null) {
      final String text = remoteMessageNotification.getBody();
      if (text != null) {
        body = text;
      }

      title = remoteMessageNotification.getTitle();
      if (title == null) {
        title = defaultTitle;
      }
    } else {
      title = defaultTitle;
    }

    // Only String values are kept, and keys with two excluded prefixes or three excluded names
    // are dropped.
    final Map data = message.getData();
    Objects.toString(data);
    logger = LogUtils.logger;
    // The type value is upper-cased in the default locale before comparison, so differently cased
    // values match. A missing key leaves upperType null.
    final String type = (String) data.get(StringTable.get(3640));
    String upperType;
    if (type != null) {
      Locale locale = Locale.getDefault();
      NullChecks.checkNotNullFormatted(locale, StringTable.get(3641));
      upperType = type.toUpperCase(locale);
      NullChecks.checkNotNullFormatted(upperType, StringTable.get(3642));
    } else {
      upperType = null;
    }

    final boolean isDialogMessage = NullChecks.areEqual(upperType, StringTable.get(3643));
    final String propertyName = StringTable.get(3644);
    String positiveAction;
    String negativeAction;
    EventBus eventBus;
    Object event;

    // Both branches fail at once if onCreate has not set repository, and both localize the same
    // two action labels.
    if (isDialogMessage) {
      if (this.repository == null) {
        NullChecks.throwCustomError(propertyName);
        throw null;
      }

      // These labels follow SessionStore's current language when one is set, not only the system
      // language.
      positiveAction = this.getLocalizedString(R.string.sign_transaction_notification_positive_action);
      negativeAction = this.getLocalizedString(R.string.sign_transaction_notification_negative_action);

      try {
        // The data map is written to JSON and read back as DialogMessage, so map keys land on
        // fields by Gson's naming rules.
        TokenData transactionInfo = new Gson().fromJson(new Gson().toJson(data), DialogMessage.class);
        // The type tag comes from the target class, not from the parsed data. It is compared with
        // TransactionToken first and DialogMessage second, and a match with neither returns
        // without posting.
        KClassLike transactionType = ServiceRegistry.createProvider(DialogMessage.class);
        if (NullChecks.areEqual(transactionType, ServiceRegistry.createProvider(TransactionToken.class))) {
          transactionInfo.toString();
          eventBus = EventBus.getDefault();
          event = new FiveFieldRecord(title, body, positiveAction, negativeAction, (TransactionToken) transactionInfo);
        } else {
          if (!NullChecks.areEqual(transactionType, ServiceRegistry.createProvider(DialogMessage.class))) {
            return;
          }
          transactionInfo.toString();
          eventBus = EventBus.getDefault();
          event = new DataRecord(title, body, positiveAction, negativeAction, (DialogMessage) transactionInfo);
        }
      } catch (final JsonIOException jsonException) {
        jsonException.getLocalizedMessage();
        logger = LogUtils.logger;
        return;
      }

    } else {
      if (this.repository == null) {
        NullChecks.throwCustomError(propertyName);
        throw null;
      }

      positiveAction = this.getLocalizedString(R.string.sign_transaction_notification_positive_action);
      negativeAction = this.getLocalizedString(R.string.sign_transaction_notification_negative_action);

      try {
        // Same round trip as the dialog branch, but it targets TransactionToken, so a match with
        // the first provider check posts a FiveFieldRecord.
        TokenData transactionInfo = new Gson().fromJson(new Gson().toJson(data), TransactionToken.class);
        KClassLike transactionType = ServiceRegistry.createProvider(TransactionToken.class);
        if (NullChecks.areEqual(transactionType, ServiceRegistry.createProvider(TransactionToken.class))) {
          transactionInfo.toString();
          eventBus = EventBus.getDefault();
          event = new FiveFieldRecord(title, body, positiveAction, negativeAction, (TransactionToken) transactionInfo);
        } else {
          if (!NullChecks.areEqual(transactionType, ServiceRegistry.createProvider(DialogMessage.class))) {
            return;
          }
          transactionInfo.toString();
          eventBus = EventBus.getDefault();
          event = new DataRecord(title, body, positiveAction, negativeAction, (DialogMessage) transactionInfo);
        }
      } catch (final JsonIOException jsonException) {
        jsonException.getLocalizedMessage();
        logger = LogUtils.logger;
        return;
      }
    }

    // Posting sits outside both parse blocks. Every path that reaches it has set eventBus and
    // event, and a JsonIOException during delivery is caught and dropped.
    try {
      eventBus.post(event);
    } catch (final JsonIOException jsonException) {
      jsonException.getLocalizedMessage();
      logger = LogUtils.logger;
    }
  }

  @Override
  public void onNewToken(final String token) {
    final String parameterName = StringTable.get(3645);
    NullChecks.checkParameterNotNull(token, parameterName);

    Logger3 logger = LogUtils.logger;
    // A token that isBlank accepts is ignored, leaving the stored token and the flag unchanged.
    if (!StringsKt.isBlank(token)) {
      final SessionStep repository = this.repository;
      if (repository == null) {
        NullChecks.throwCustomError(StringTable.get(3647));
        throw null;
      }

      Objects.requireNonNull(repository);
      NullChecks.checkParameterNotNull(token, parameterName);

      // commit writes synchronously, so the token is saved before the updated flag is set below.
      SharedPreferences.Editor editor = repository.tokenStorage.preferences.edit();
      editor.putString(StringTable.get(3646), token);
      editor.commit();
      repository.tokenStorage.setTokenUpdated(Boolean.TRUE);
    }
  }

  /**
   * Resolves a string resource in the app's selected language. If SessionStore.currentMode has a
   * code, the application context is wrapped by LocaleManager for that code. Otherwise the plain
   * application context is used.
   */
  public final String getLocalizedString(@StringRes final int key) {
    Objects.requireNonNull(SessionStore.companion);
    final String language = SessionStore.currentMode.code;
    final String checkMessage = StringTable.get(3648);
    final Context currentContext;
    if (language != null) {
      final LocaleManager.Language[] languages = LocaleManager.Language.values();
      final int capacity = MapsKt.mapCapacity(languages.length);
      // The map capacity is at least 16. For example, if there are three languages, mapCapacity
      // gives 5, so 16 is used.
      final int initialCapacity = capacity < 16 ? 16 : capacity;
      final Map<String, LocaleManager.Language> map = new LinkedHashMap<>(initialCapacity);
      for (LocaleManager.Language languageEntry : languages) {
        map.put(languageEntry.code, languageEntry);
      }

      LocaleManager.Language languageCode = map.get(language);
      LocaleManager.Companion companion = LocaleManager.Companion;
      final Application application = this.getApplication();
      NullChecks.checkNotNullFormatted(application, checkMessage);
      currentContext = companion.wrapContext(application, language);
    } else {
      currentContext = this.getApplication();
      NullChecks.checkNotNullFormatted(currentContext, checkMessage);
    }
    final String endString = currentContext.getString(key);
    NullChecks.checkNotNullFormatted(endString, StringTable.get(3649));
    return endString;
  }

  @Override
  public void onCreate() {
    // super.onCreate runs before this service's dependencies are built.
    super.onCreate();

    // The component is built by hand: a ServiceModule wrapping this service and the application's
    // AppComponentApi are set on the builder and both checked for null, then a provider chain
    // yields the SessionStep.
    final ClientBuilder builder = new ClientBuilder(null);
    builder.serviceModule = new ServiceModule(this);
    final Application application = this.getApplication();
    // The application must be a SmartSignApplication, or the cast on the next line throws.
    Objects.requireNonNull(application, StringTable.get(3650));
    final AppComponentApi appComponent = ((SmartSignApplication) application).getAppComponent();
    Objects.requireNonNull(appComponent);
    builder.appComponent = appComponent;
    NonNullCheck.checkNotNull(builder.serviceModule, ServiceModule.class);
    NonNullCheck.checkNotNull(builder.appComponent, AppComponentApi.class);
    final ServiceModule serviceModule = builder.serviceModule;
    final AppComponentApi component = builder.appComponent;
    final Provider<Context> serviceFactory = serviceModule::provideContext;

    final Object uninitialized = DoubleCheck.UNINITIALIZED;
    if ((Object) serviceFactory instanceof DoubleCheck) {
    }

    final ComponentProvider componentProvider = new ComponentProvider(component);
    final Provider provider = new SingleDependencyProvider(componentProvider, 4);

    // The provider is wrapped in DoubleCheck unless it already is one, and get is called once to
    // get the SessionStep.
    final SessionStep sessionStep = (SessionStep) (!(provider instanceof DoubleCheck) ? new DoubleCheck<>(provider) : provider).get();
    this.repository = sessionStep;
    // A null SessionStep throws here, so once onCreate returns, repository is non-null for the
    // other callbacks.
    if (sessionStep == null) {
      NullChecks.throwCustomError(StringTable.get(3652));
      throw null;
    }
    Objects.requireNonNull(sessionStep);
    NullChecks.checkParameterNotNull(this, StringTable.get(3651));
  }

}
