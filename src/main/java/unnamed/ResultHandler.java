/*
 * Turns an ActionResult into a text description and, for two result kinds, posts an event on the
 * default EventBus. Formatting depends on the kind: several kinds go to the DescriptionFormatter,
 * while the flag kinds are built inline from the kind, a label and the result's flag. A null or
 * unlisted kind gets a fixed fallback text. Any exception during formatting, including a cast to
 * the wrong result class, becomes a message built from its localized text.
 */
package unnamed;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import core.ActionResult;
import core.BuilderPairResult;
import core.BuilderSettingsResult;
import core.ChangeResult;
import core.CheckResult;
import core.ComponentNameResult;
import core.CountsResult;
import core.NamedSettingsResult;
import core.PairResult;
import core.ResultKind;
import core.ResultListener;
import core.SettingsResult;
import core.SizesResult;
import core.StateResult;
import core.StatusResult;
import unnamed.StringResources;
import core.ToggleResult;

public final class ResultHandler implements ResultListener {
    public final DescriptionFormatter handler;

    @Override
    public final void onResult(ActionResult result) {
        DescriptionFormatter handler = this.handler;
        String message;
        try {
            ResultKind kind = result.getKind();
            // A null kind skips the switch, because switching on a null enum throws
            // NullPointerException.
            if (kind == null) {
                message = StringResources.get(7511);
            } else {
                String suffix = StringResources.get(7504);
                String prefix = StringResources.get(7505);
                // Each case casts result to the class that matches its kind; a mismatch throws
                // ClassCastException, which the catch below turns into the message.
                switch (kind) {
                    case SIZES:
                        message = handler.formatSizes((SizesResult) result);
                        break;
                    case STATUS: {
                        StatusResult status = (StatusResult) result;
                        ResultKind statusKind = status.getKind();
                        boolean flag = status.getFlag();
                        // Joins prefix, kind, a per-kind label, the flag and the suffix, and
                        // trimIndent then strips the common leading indentation.
                        message = IndentsKt.trimIndent(prefix + statusKind + StringResources.get(7510) + flag + suffix);
                        break;
                    }
                    case STATE: {
                        StateResult state = (StateResult) result;
                        ResultKind stateKind = state.getKind();
                        boolean flag = state.getFlag();
                        message = IndentsKt.trimIndent(prefix + stateKind + StringResources.get(7509) + flag + suffix);
                        break;
                    }
                    case CHECK: {
                        CheckResult check = (CheckResult) result;
                        ResultKind checkKind = check.getKind();
                        boolean flag = check.getFlag();
                        message = IndentsKt.trimIndent(prefix + checkKind + StringResources.get(7508) + flag + suffix);
                        break;
                    }
                    case BUILDER_SETTINGS:
                        message = handler.formatBuilderSettings((BuilderSettingsResult) result);
                        break;
                    case BUILDER_PAIR:
                        message = handler.formatBuilderPair((BuilderPairResult) result);
                        break;
                    case TOGGLE: {
                        ToggleResult toggle = (ToggleResult) result;
                        ResultKind toggleKind = toggle.getKind();
                        boolean flag = toggle.getFlag();
                        message = IndentsKt.trimIndent(prefix + toggleKind + StringResources.get(7507) + flag + suffix);
                        break;
                    }
                    case CHANGE: {
                        ChangeResult change = (ChangeResult) result;
                        ResultKind changeKind = change.getKind();
                        boolean flag = change.getFlag();
                        message = IndentsKt.trimIndent(prefix + changeKind + StringResources.get(7506) + flag + suffix);
                        break;
                    }
                    case COUNTS:
                        message = handler.formatCounts((CountsResult) result);
                        break;
                    case SETTINGS:
                        message = handler.formatSettings((SettingsResult) result);
                        break;
                    case NAMED_SETTINGS:
                        message = handler.formatNamedSettings((NamedSettingsResult) result);
                        break;
                    case PAIR:
                        message = handler.formatPair((PairResult) result);
                        break;
                    case COMPONENT_NAME:
                        message = handler.formatComponentName((ComponentNameResult) result);
                        break;
                    default:
                        message = StringResources.get(7511);
                        break;
                }
            }
        } catch (Throwable e) {
            // Wraps the exception as a failure result; when an exception can be read back from it,
            // the result is replaced with text that frames the exception's localized message.
            Object failure = ErrorHandler.createFailure(e);
            Throwable error = Result3.exceptionOrNull(failure);
            if (error != null) {
                String localizedMessage = error.getLocalizedMessage();
                failure = StringBuilders.concat(StringResources.get(7512), localizedMessage, StringResources.get(7513));
            }
            message = (String) failure;
        }

        IndentsKt.trimIndent(IndentsKt.trimMargin$default(StringBuilders.concat(StringResources.get(7514), StringResources.get(7515), StringResources.get(7516), message, StringResources.get(7517)), null, 1));
        Logger3 logger = LogUtils.logger;
        ResultKind kind = result.getKind();
        // Events are posted whatever the formatting produced, and only for SIZES and STATUS.
        if (kind != null) {
            switch (kind) {
                case SIZES:
                    // debugEnabled is set before posting, so later SIZES results post nothing
                    // while it stays true; a SIZES kind on a result that is not a SizesResult
                    // posts nothing and leaves the flag unset.
                    if (!DescriptionFormatter.debugEnabled) {
                        SizesResult sizes = !(result instanceof SizesResult) ? null : (SizesResult) result;
                        if (sizes != null) {
                            DescriptionFormatter.debugEnabled = true;
                            EventBus.getDefault().post(new ResultEvent.Payload(sizes.getFirst(), sizes.getSecond()));
                            return;
                        }
                    }
                    return;
                case STATUS:
                    // STATUS posts the shared Signal instance, which carries no data from the
                    // result.
                    EventBus.getDefault().post(ResultEvent.Signal.INSTANCE);
                    return;
                default:
                    break;
            }
        }
        Objects.toString(result.getKind());
    }

    public ResultHandler(DescriptionFormatter handler) {
        this.handler = handler;
    }
}
