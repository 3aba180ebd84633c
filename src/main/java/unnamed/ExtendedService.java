/*
 * Drives the splash screen. Attaching a view stores the saved language mode, starts the session
 * with a token-saving callback and, depending on the stored settings state, either registers a TLS
 * check or schedules the next screen through runWithDelay. A transaction token or dialog message
 * passed to attachWith is kept in pendingStart or pendingNext and consumed once by the next bind.
 * The view field is set by bindView, so getView fails before the first attach. Version-check
 * handlers are wired on every bind, and the update service is prepared last.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import java.util.Objects;

import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.RequestUpdateToken;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class ExtendedService extends BaseStep<SplashView> {
   public SplashView view;
   public TransactionToken pendingStart;
   public DialogMessage pendingNext;
   public String text;
   public final SessionStore settings;
   public final AuthRepository tokenStore;
   public final SettingsRepository updateService;
   public final CallbackHolder scheduler;
   public final PrivateKeyFetchTask deviceTokenQueue;
   public final AccountTask updateTokenRepository;
   public final CryptoHelper deleteRepository;
   public final DialogHost analytics;
   public final VersionCheckUseCase flowController;
   public final ErrorMessages tracker;
   public final LocaleManager configProvider;
   public long startTime;
   public boolean resumed;
   public Boolean wasLoggedIn;
   public Boolean wasOnline;

   static {
      new ExtendedService.Companion(null);
   }

   /**
    * The mode loaded from settings goes into SessionStore's static currentMode before binding, so
    * it is in place when the session and the scheduled actions start.
    */
   public void attach(SplashView view) {
      SessionStore.Companion companion = SessionStore.companion;
      LocaleManager.Language language = settings.loadMode();
      Objects.requireNonNull(companion);
      SessionStore.currentMode = language;
      bindView(view, true);
   }

   /**
    * The session comes from the base class; if it was never initialized the call throws before any
    * state-based routing happens, though view and resumed are already stored by then.
    */
   public final void bindView(SplashView view, boolean resumed) {
      this.view = view;
      this.resumed = resumed;
      SaveTokenCallback callback = new SaveTokenCallback(this);
      OAuthTokenFetcher session = this.session;
      if (session == null) {
         Intrinsics.throwUninitializedPropertyAccessException(z.f.a(7626));
         throw null;
      }

      EmptyAction action = EmptyAction.INSTANCE;
      session.start(z.f.a(7623), action, callback);
      // Ordinal 0 registers the TLS check callback, ordinal 1 routes to the next step, and any
      // other ordinal schedules nothing here; the version-check wiring below runs in every case.
      int state = settings.getState().ordinal();
      if (state != 0) {
         if (state == 1) {
            // The device-token update is queued only when a stored boolean preference, defaulting
            // to true, is set and the token differs from a fixed string.
            if (this.tokenStore.preferences.getBoolean(z.f.a(7624), true)) {
               RequestUpdateToken token = new RequestUpdateToken();
               token.setDeviceToken(this.tokenStore.getDeviceToken());
               if (!Intrinsics.areEqual(token.getDeviceToken(), z.f.a(7625))) {
                  this.deviceTokenQueue.setCallback(new TokenUpdateCallback(this, token));
               }
            }

            TransactionToken pendingStart = this.pendingStart;
            DialogMessage pendingNext = this.pendingNext;
            // Priority order: a pending transaction start, then a pending dialog message, then a
            // valid session, else the auth-method step. Each pending value is cleared after
            // scheduling so it is used only once.
            if (pendingStart != null) {
               runWithDelay(new StartTransactionAction(this, pendingStart));
               this.pendingStart = null;
            } else if (pendingNext != null) {
               runWithDelay(new SessionReleaseAction(this, pendingNext));
               this.pendingNext = null;
            } else if (settings.isSessionValid()) {
               runWithDelay(new ConfirmationAction(this));
            } else {
               runWithDelay(new AuthMethodAction(this));
            }
         }
      } else {
         scheduler.register(new TlsCheckCallback(this));
      }

      VersionCheckUseCase flowController = this.flowController;
      VersionCheckHandler resourceHandler = new VersionCheckHandler(this);
      SslPinningReport pushHandler = new SslPinningReport(this);
      Objects.requireNonNull(flowController);
      flowController.callback = resourceHandler;
      flowController.cancelAction = pushHandler;
      // Setting both handlers first means the use case handed to taskCallback already carries
      // them.
      flowController.taskCallback.accept(flowController);
      this.tokenStore.getDeviceToken();
      Logger3 logger = LogUtils.logger;

      // An ApiException2 from prepare is caught and not rethrown, so a failed preparation does not
      // stop the bind.
      try {
         this.updateService.prepare();
      } catch (ApiException2 e) {
         Logger3 errorLogger = LogUtils.logger;
      }
   }

   @Inject
   public ExtendedService(SessionStore settings, AuthRepository tokenStore, SettingsRepository updateService, CallbackHolder scheduler, PrivateKeyFetchTask deviceTokenQueue, AccountTask updateTokenRepository, CryptoHelper deleteRepository, DialogHost analytics, VersionCheckUseCase flowController, ErrorMessages tracker, LocaleManager configProvider) {
      super();
      Intrinsics.checkNotNullParameter(settings, z.f.a(7612));
      Intrinsics.checkNotNullParameter(tokenStore, z.f.a(7613));
      Intrinsics.checkNotNullParameter(updateService, z.f.a(7614));
      Intrinsics.checkNotNullParameter(scheduler, z.f.a(7615));
      Intrinsics.checkNotNullParameter(deviceTokenQueue, z.f.a(7616));
      Intrinsics.checkNotNullParameter(updateTokenRepository, z.f.a(7617));
      Intrinsics.checkNotNullParameter(deleteRepository, z.f.a(7618));
      Intrinsics.checkNotNullParameter(analytics, z.f.a(7619));
      Intrinsics.checkNotNullParameter(flowController, z.f.a(7620));
      Intrinsics.checkNotNullParameter(tracker, z.f.a(7621));
      Intrinsics.checkNotNullParameter(configProvider, z.f.a(7622));
      this.settings = settings;
      this.tokenStore = tokenStore;
      this.updateService = updateService;
      this.scheduler = scheduler;
      this.deviceTokenQueue = deviceTokenQueue;
      this.updateTokenRepository = updateTokenRepository;
      this.deleteRepository = deleteRepository;
      this.analytics = analytics;
      this.flowController = flowController;
      this.tracker = tracker;
      this.configProvider = configProvider;
      // startTime anchors the one-second minimum in runWithDelay; resumed starts true, so
      // scheduled actions wait out that second unless bindView is called with false.
      this.startTime = System.currentTimeMillis();
      this.resumed = true;
      this.wasOnline = this.wasLoggedIn = Boolean.FALSE;
   }

   /**
    * An argument of any other type, including null, leaves both pending fields as they are.
    */
   public final void attachWith(SplashView view, Object argument) {
      if (argument instanceof TransactionToken) {
         pendingStart = (TransactionToken) argument;
      } else if (argument instanceof DialogMessage) {
         pendingNext = (DialogMessage) argument;
      }
      attach(view);
   }

   public final SplashView getView() {
      SplashView view = this.view;
      if (view == null) {
         Intrinsics.throwUninitializedPropertyAccessException(z.f.a(7627));
         throw null;
      }
      return view;
   }

   // When resumed, waits until at least one second has passed since creation
   public final void runWithDelay(Thunk<UnitResult> function) {
      boolean resumed = this.resumed;
      long zero = 0L;
      long delay;
      if (resumed) {
         // Example: with 300 ms elapsed since construction the delay is 700 ms; with 1500 ms
         // elapsed it is -500, clamped to 0 below. The no-argument Handler posts to the calling
         // thread's Looper.
         delay = startTime + 1000 - System.currentTimeMillis();
      } else {
         delay = 0L;
      }
      new Handler().postDelayed(new DelayedAction(function), delay >= 0L ? delay : zero);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
