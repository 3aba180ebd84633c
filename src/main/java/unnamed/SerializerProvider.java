/*
 * Injection provider that builds a SortedJsonSerializer for one request model, chosen by kind: 0
 * activate, 1 keys, 2 login, 3 customer signature, 4 enrollment code, 5 sign transaction, and any
 * other value update token. Each get call asks the NetworkModule for a new serializer and passes
 * it the Gson and JsonParser that the injected providers return at that moment. This class keeps
 * no serializer between calls. A null serializer from the module fails with a NullPointerException
 * carrying a resource message.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.Objects;

import javax.inject.Provider;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestActivate;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestKeys;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestLogin;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSendCustomerSignature;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSendEnrollementCode;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestSignTransaction;
import mobile.santander.de.smartsign.data.datasources.network.models.ApiRequestUpdateToken;
import mobile.santander.de.smartsign.utils.SortedJsonSerializer;

public final class SerializerProvider implements Provider {

    /**
     * Supplies one factory method per request model, and createSerializer picks among them.
     */
    public final NetworkModule module;
    /**
     * Both providers are read on every createSerializer call, not at construction.
     */
    public final Provider<Gson> gsonProvider;
    public final Provider<JsonParser> parserProvider;

    /**
     * Dispatches on kind. The default branch takes every value outside 0 to 5, negative ones
     * included, so no kind is ever rejected.
     */
    public SortedJsonSerializer createSerializer() {
        int kind = this.kind;
        String message = Strings2.resources.get(185);
        switch (kind) {
            case 0: {
                // For example, kind 0 builds the activate serializer from one Gson and one
                // JsonParser obtained right here.
                SortedJsonSerializer<ApiRequestActivate> serializer = this.module.provideActivateSerializer(this.gsonProvider.get(), this.parserProvider.get());
                Objects.requireNonNull(serializer, message);
                return serializer;
            }
            case 1: {
                SortedJsonSerializer<ApiRequestKeys> serializer = this.module.provideKeysSerializer(this.gsonProvider.get(), this.parserProvider.get());
                Objects.requireNonNull(serializer, message);
                return serializer;
            }
            case 2: {
                SortedJsonSerializer<ApiRequestLogin> serializer = this.module.provideLoginSerializer(this.gsonProvider.get(), this.parserProvider.get());
                Objects.requireNonNull(serializer, message);
                return serializer;
            }
            case 3: {
                SortedJsonSerializer<ApiRequestSendCustomerSignature> serializer = this.module.provideCustomerSignatureSerializer(this.gsonProvider.get(), this.parserProvider.get());
                Objects.requireNonNull(serializer, message);
                return serializer;
            }
            case 4: {
                SortedJsonSerializer<ApiRequestSendEnrollementCode> serializer = this.module.provideEnrollmentCodeSerializer(this.gsonProvider.get(), this.parserProvider.get());
                Objects.requireNonNull(serializer, message);
                return serializer;
            }
            case 5: {
                SortedJsonSerializer<ApiRequestSignTransaction> serializer = this.module.provideSignTransactionSerializer(this.gsonProvider.get(), this.parserProvider.get());
                Objects.requireNonNull(serializer, message);
                return serializer;
            }
            default: {
                SortedJsonSerializer<ApiRequestUpdateToken> serializer = this.module.provideUpdateTokenSerializer(this.gsonProvider.get(), this.parserProvider.get());
                Objects.requireNonNull(serializer, message);
                return serializer;
            }
        }
    }

    @Override
    public Object get() {
        // Every branch calls createSerializer, which does its own dispatch on kind.
        switch(this.kind) {
            case 0:
                return this.createSerializer();
            case 1:
                return this.createSerializer();
            case 2:
                return this.createSerializer();
            case 3:
                return this.createSerializer();
            case 4:
                return this.createSerializer();
            case 5:
                return this.createSerializer();
            default:
                return this.createSerializer();
        }
    }

    /**
     * Providers are taken untyped, so one that yields something other than Gson or JsonParser
     * fails with ClassCastException only when createSerializer uses it. kind is stored first, and
     * every branch then stores the same three references, so kind changes only which serializer is
     * built.
     */
    public SerializerProvider(NetworkModule module, Provider gsonProvider, Provider parserProvider, int kind) {
        this.kind = kind;
        switch(this.kind) {
            case 1:
                this.module = module;
                this.gsonProvider = gsonProvider;
                this.parserProvider = parserProvider;
                break;
            case 2:
                this.module = module;
                this.gsonProvider = gsonProvider;
                this.parserProvider = parserProvider;
                break;
            case 3:
                this.module = module;
                this.gsonProvider = gsonProvider;
                this.parserProvider = parserProvider;
                break;
            case 4:
                this.module = module;
                this.gsonProvider = gsonProvider;
                this.parserProvider = parserProvider;
                break;
            case 5:
                this.module = module;
                this.gsonProvider = gsonProvider;
                this.parserProvider = parserProvider;
                break;
            case 6:
                this.module = module;
                this.gsonProvider = gsonProvider;
                this.parserProvider = parserProvider;
                break;
            default:
                this.module = module;
                this.gsonProvider = gsonProvider;
                this.parserProvider = parserProvider;
        }

    }

    /**
     * Fixed for the instance's lifetime, so a given provider always yields the same serializer
     * type.
     */
    public final int kind;
}
