/*
 * A one-argument Kotlin lambda that sets up a PiracyChecker's callbacks from its callback DSL.
 * When invoked with the DSL object, it null-checks that object and then writes an
 * OnSuccessCallback into the checker's l field and an OnErrorCallback into its m field, each
 * holding this instance. It then returns Unit.
 */
package mobile.santander.de.smartsign.presentation.base;

import com.github.javiersantos.piracychecker.PiracyChecker;
import com.github.javiersantos.piracychecker.callbacks.PiracyCheckerCallbacksDSL;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;
import unnamed.OnErrorCallback;
import unnamed.OnSuccessCallback;
import unnamed.ParamFunction;
import unnamed.NullChecks;
import unnamed.UnitResult;

import strings.StringTable;

public final class PiracyCheckSetup extends Lambda implements ParamFunction {

    public final PiracyConfig setup;
    public final PiracyChecker checker;

    public PiracyCheckSetup(PiracyConfig setup, PiracyChecker checker) {
        // Arity 1 matches invoke's single DSL argument.
        super(1);
        this.setup = setup;
        this.checker = checker;
    }

    @Override
    public Object invoke(Object dsl) {
        // The DSL object is only checked for null. Both callbacks are set on the checker directly,
        // not through the DSL.
        NullChecks.checkParameterNotNull((PiracyCheckerCallbacksDSL) dsl, StringTable.get(4803));

        PiracyChecker successChecker = this.checker;
        // Each callback gets this object, so through the fields it can reach both the setup and
        // the checker when it runs.
        OnSuccessCallback successCallback = new OnSuccessCallback(this);
        Objects.requireNonNull(successChecker);
        NullChecks.checkArgumentNotNull(successCallback, StringTable.get(4804));
        successChecker.l = successCallback;

        PiracyChecker errorChecker = this.checker;
        OnErrorCallback errorCallback = new OnErrorCallback(this);
        Objects.requireNonNull(errorChecker);
        NullChecks.checkArgumentNotNull(errorCallback, StringTable.get(4805));
        errorChecker.m = errorCallback;

        // The Unit return meets the Kotlin function contract and carries no data.
        return UnitResult.INSTANCE;
    }

}
