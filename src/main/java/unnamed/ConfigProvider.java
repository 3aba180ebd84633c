package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.Objects;

import javax.inject.Provider;

/**
 * A {@link Provider} that can provide various configuration parameters required to run the app.
 */
public final class ConfigProvider implements Provider
{
    /** The module object to resolve the provided data from. */
    public final NetworkModule module;

    /** The index that determines the type to resolve. */
    public final int index;

    /**
     * @param module The module object to resolve the provided data from.
     * @param index The provider index. Ensure that the index matches the desired parameter.
     */
    public ConfigProvider(final NetworkModule module, final int index)
    {
        // The index is not range-checked; values above 6 behave like 6.
        this.index = index;
        this.module = module;
    }

    /**
     * Resolves the string parameter selected by the provider index.
     *
     * @return The resolved string, never null.
     */
    public String getUrl()
    {
        final String message = z.f.a(6992);
        final String providedObject;

        // 0 selects the base URL (the auth API's), 1 the SmartSign API's, and any other value the version-control API's.
        switch (this.index)
        {
            case 0:
            {
                providedObject = this.module.provideBaseUrl();
                break;
            }

            case 1:
            {
                providedObject = this.module.provideSmartSignBaseUrl();
                break;
            }

            default:
            {
                providedObject = this.module.provideVersionControlBaseUrl();
                break;
            }
        }

        // A null URL from the module fails here with a NullPointerException.
        return Objects.requireNonNull(providedObject, message);
    }

    @Override
    public Object get()
    {
        // One message is shared by the null checks in cases 3 to 5.
        final String message = z.f.a(6993);

        switch (this.index)
        {
            case 0:
            {
                // Cases 0 to 2 delegate to getUrl, which switches on the same index again.
                return this.getUrl();
            }

            case 1:
            {
                return this.getUrl();
            }

            case 2:
            {
                return this.getUrl();
            }

            case 3:
            {
                final Gson gson = this.module.provideGson();
                return Objects.requireNonNull(gson, message);
            }

            case 4:
            {
                final JsonParser parser = this.module.provideJsonParser();
                return Objects.requireNonNull(parser, message);
            }

            case 5:
            {
                final LoggingInterceptor interceptor = this.module.provideLoggingInterceptor();
                return Objects.requireNonNull(interceptor, message);
            }

            case 6:
            default:
            {
                // The debug flag is returned without a null check. Index 6 and every unknown index
                // end up here.
                return this.module.provideDebugFlag();
            }
        }
    }
}
