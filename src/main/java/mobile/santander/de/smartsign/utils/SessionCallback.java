/*
 * Callback that resetAll in SessionStore hands to the session action; success and error both just
 * check their argument and read the shared logger, changing no state.
 */
package mobile.santander.de.smartsign.utils;

import unnamed.ApiException2;
import unnamed.AsyncUseCase;
import unnamed.LogUtils;
import unnamed.Logger3;
import unnamed.NullChecks;
import unnamed.UnitResult;

import strings.StringTable;

public final class SessionCallback implements AsyncUseCase.Callback {
        @Override
        public void onSuccess(Object result) {
            // Because of the cast, a success result that is not a UnitResult throws
            // ClassCastException.
            NullChecks.checkParameterNotNull((UnitResult) result, StringTable.get(3055));
            Logger3 logger = LogUtils.logger;
        }

        @Override
        public void onError(ApiException2 error) {
            NullChecks.checkParameterNotNull(error, StringTable.get(3056));
            Logger3 logger = LogUtils.logger;
        }
    }
