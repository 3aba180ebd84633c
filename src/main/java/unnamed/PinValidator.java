/*
 * Input validation for PIN, password, email and repeated entries, plus a failed-attempt counter.
 * The three patterns are compiled once when the class loads. Each check either returns true or
 * throws a CryptoException whose number tells the failures apart. The pattern checks share
 * checkPattern, whose code is passed through com.budiyev.android.codescanner.a.b before the
 * switch.
 */
package unnamed;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Regex;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.SharedPreferences;

import mobile.santander.de.smartsign.utils.SessionStore;

public final class PinValidator {
    public static final Regex pinPattern = new Regex(Strings.resolve(1793));
    public static final Regex passwordPattern = new Regex(Strings.resolve(1794));
    public static final Regex emailPattern = new Regex(Strings.resolve(1795));
    public static final PinValidatorCompanion Companion = new PinValidatorCompanion(null);

    public static final class PinValidatorCompanion {
        public final boolean validateMatch(String password, String repeat) {
            NullChecks.checkParameterNotNull(password, Strings.resolve(7320));
            NullChecks.checkParameterNotNull(repeat, Strings.resolve(7321));

            // Both values must be non-empty (3007), then equal (3008); once they match, the first
            // value must also pass validateEmail.
            if ((password.length() == 0 ? 1 : 0) == 0 && (repeat.length() == 0 ? 1 : 0) == 0) {
                if (!NullChecks.areEqual(password, repeat)) {
                    throw new CryptoException(3008, Strings.resolve(7322));
                } else {
                    this.validateEmail(password);
                    return true;
                }
            } else {
                throw new CryptoException(3007, Strings.resolve(7323));
            }
        }

        public final boolean validateAttempts(String input, String comparisonInput, SessionStore settings) {
            NullChecks.checkParameterNotNull(input, Strings.resolve(7326));
            NullChecks.checkParameterNotNull(settings, Strings.resolve(7327));
            boolean matches = NullChecks.areEqual(input, comparisonInput);
            String attemptsKey = Strings.resolve(7328);
            // A match resets the stored counter to 0 and returns true.
            if (matches) {
                Logger3 logger = LogUtils.logger;
                SharedPreferences.Editor editor = settings.preferences.edit();
                editor.putInt(attemptsKey, 0);
                editor.commit();
                return true;
            }
            // A miss adds one to the stored counter, commits it and reads it back. For example, a
            // stored 4 becomes 5, which reaches the limit of 5 and gives result 2, while a stored
            // 0 becomes 1 and gives result 1. Every miss ends in a CryptoException: status 0 gives
            // 3010 and status 1 gives 1025.
            int attempts = settings.preferences.getInt(attemptsKey, 0) + 1;
            SharedPreferences.Editor editor = settings.preferences.edit();
            editor.putInt(attemptsKey, attempts);
            editor.commit();
            int result = settings.preferences.getInt(attemptsKey, 0) >= 5 ? 2 : 1;
            Logger3 logger = LogUtils.logger;
            int status = com.budiyev.android.codescanner.a.b(result);
            if (status == 0) {
                throw new CryptoException(3010, Strings.resolve(7330));
            }
            if (status != 1) {
                throw new NoWhenBranchMatchedException();
            }
            throw new CryptoException(1025, Strings.resolve(7329));
        }

        public final boolean validatePin(String pin) {
            // pin must not be null, since checkPattern calls length() on it; status 0 is valid, 1
            // throws 3003 and 2 throws 3004.
            switch (com.budiyev.android.codescanner.a.b(this.checkPattern(pin, PinValidator.pinPattern))) {
                case 0:
                    return true;
                case 1:
                    throw new CryptoException(3003, Strings.resolve(7325));
                case 2:
                    throw new CryptoException(3004, Strings.resolve(7324));
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * A PIN and its confirmation: the PIN must pass validatePin, then the confirmation must
         * equal it, otherwise 3008.
         */
        public final boolean validatePair(String pin, String repeat) {
            // PIN rules are checked first, so an invalid PIN throws its own code before the
            // comparison.
            this.validatePin(pin);
            if (!NullChecks.areEqual(pin, repeat)) {
                throw new CryptoException(3008, Strings.resolve(7322));
            }
            return true;
        }

        public final boolean validatePassword(String password) {
            // Status 0 is valid, 1 throws 3005 and 2 throws 3006.
            switch (com.budiyev.android.codescanner.a.b(this.checkPattern(password, PinValidator.passwordPattern))) {
                case 0:
                    return true;
                case 1:
                    throw new CryptoException(3005, Strings.resolve(7332));
                case 2:
                    throw new CryptoException(3006, Strings.resolve(7331));
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        public final boolean validateEmail(String email) {
            NullChecks.checkParameterNotNull(email, Strings.resolve(7333));
            // Status 0 is valid, 1 throws 3007 and 2 throws 3009.
            switch (com.budiyev.android.codescanner.a.b(this.checkPattern(email, PinValidator.emailPattern))) {
                case 0:
                    return true;
                case 1:
                    throw new CryptoException(3007, Strings.resolve(7335));
                case 2:
                    throw new CryptoException(3009, Strings.resolve(7334));
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        public final int checkPattern(String input, Regex pattern) {
            // Codes are 1 for a match, 2 for an empty input and 3 for non-empty input the pattern
            // does not fully match, since Regex.matches tests the whole string.
            int result = 1;
            if (input.length() == 0) {
                result = 2;
            } else if (!pattern.matches(input)) {
                result = 3;
            }

            return result;
        }

        private PinValidatorCompanion() {
        }

        public PinValidatorCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
