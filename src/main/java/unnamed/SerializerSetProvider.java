/*
 * Injection provider for the JSON converter factory. Each get call resolves one sorted serializer
 * from each of seven providers, one per request model, and passes them to the network module's
 * provideSortedGson. A null result is rejected with NullPointerException. Nothing is stored
 * between calls, so whether serializers or factories are reused depends on the injected providers
 * and the module.
 */
package unnamed;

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
import unnamed.StringResources;

public final class SerializerSetProvider implements Provider {
    /**
     * Module that builds the factory from the serializers.
     */
    public final NetworkModule component;

    /**
     * Each field yields the serializer for one request model, and the other six follow the same
     * pattern.
     */
    public final Provider<SortedJsonSerializer<ApiRequestSendEnrollementCode>> enrollmentCodeSerializer;

    public final Provider<SortedJsonSerializer<ApiRequestSendCustomerSignature>> customerSignatureSerializer;

    public final Provider<SortedJsonSerializer<ApiRequestActivate>> activateSerializer;

    public final Provider<SortedJsonSerializer<ApiRequestKeys>> keysSerializer;

    public final Provider<SortedJsonSerializer<ApiRequestLogin>> loginSerializer;

    public final Provider<SortedJsonSerializer<ApiRequestUpdateToken>> updateTokenSerializer;

    public final Provider<SortedJsonSerializer<ApiRequestSignTransaction>> signTransactionSerializer;

    @Override
    public Object get() {
        // Providers are resolved only here, at each get call, not in the constructor; their order
        // matches the constructor parameters.
        JsonConverterFactory sortedGson = this.component.provideSortedGson(this.enrollmentCodeSerializer.get(), this.customerSignatureSerializer.get(), this.activateSerializer.get(), this.keysSerializer.get(), this.loginSerializer.get(), this.updateTokenSerializer.get(), this.signTransactionSerializer.get());
        // Enforces a non-null result, with a resource string as the exception message.
        Objects.requireNonNull(sortedGson, StringResources.get(7781));
        return sortedGson;
    }

    /**
     * Stores the module and the seven providers without calling any of them, so construction does
     * no work.
     */
    public SerializerSetProvider(NetworkModule component,
            Provider<SortedJsonSerializer<ApiRequestSendEnrollementCode>> enrollmentCodeSerializer,
            Provider<SortedJsonSerializer<ApiRequestSendCustomerSignature>> customerSignatureSerializer,
            Provider<SortedJsonSerializer<ApiRequestActivate>> activateSerializer,
            Provider<SortedJsonSerializer<ApiRequestKeys>> keysSerializer,
            Provider<SortedJsonSerializer<ApiRequestLogin>> loginSerializer,
            Provider<SortedJsonSerializer<ApiRequestUpdateToken>> updateTokenSerializer,
            Provider<SortedJsonSerializer<ApiRequestSignTransaction>> signTransactionSerializer) {
        this.component = component;
        this.enrollmentCodeSerializer = enrollmentCodeSerializer;
        this.customerSignatureSerializer = customerSignatureSerializer;
        this.activateSerializer = activateSerializer;
        this.keysSerializer = keysSerializer;
        this.loginSerializer = loginSerializer;
        this.updateTokenSerializer = updateTokenSerializer;
        this.signTransactionSerializer = signTransactionSerializer;
    }
}
