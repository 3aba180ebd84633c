/*
 * Record of nine string fields that Gson maps to JSON keys through SerializedName, built on a
 * Realm helper base and reached through nine overridden getter and setter pairs. Most setters
 * write a different field than their same-named getter reads, so a value set under one property
 * name is read back under another. equals, hashCode and toString all go through the getters in one
 * fixed order, nickname first and email last.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class TransactionRecord extends RealmObjectHelper implements PreferencesStore {
    /**
     * Written by setLanguage, read by getEmail.
     */
    @SerializedName("Cache-Control")
    public String cacheControl;
    /**
     * Written by setPassword, read by getToken.
     */
    @SerializedName("clientType")
    public String clientType;
    /**
     * Written by setAlias, read by getDeviceId.
     */
    @SerializedName("Content-Language")
    public String contentLanguage;
    /**
     * Written by setDeviceId, read by getHost.
     */
    @SerializedName("creationTime")
    public String creationTime;
    /**
     * Written by setEmail, read by getLanguage.
     */
    @SerializedName("executionTime")
    public String executionTime;
    /**
     * Written by setToken, read by getAlias.
     */
    @SerializedName("expirationTime")
    public String expirationTime;
    /**
     * Written by setNickname and read by getNickname, the only pair that works on the same field.
     */
    @SerializedName("id")
    public String recordId;
    /**
     * Written by setUsername, read by getPassword.
     */
    @SerializedName("status")
    public String status;
    /**
     * Written by setHost, read by getUsername.
     */
    @SerializedName("transactionData")
    public String transactionData;

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    /**
     * Sets every field to null through the nine setters. When the object is a Realm proxy
     * subclass, it calls realm$injectObjectContext before and after.
     */
    public TransactionRecord(String id, String clientType, String transactionData, String status, String creationTime, String expirationTime, String executionTime, String contentLanguage, String cacheControl, int mask) {
        boolean isProxy = this instanceof RealmObjectProxy;
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setNickname(null);
        setPassword(null);
        setHost(null);
        setUsername(null);
        setDeviceId(null);
        setToken(null);
        setEmail(null);
        setAlias(null);
        setLanguage(null);
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Delegates with nulls and mask 511, then injects the Realm context once more for proxies.
     */
    public TransactionRecord() {
        this(null, null, null, null, null, null, null, null, null, 511);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * setToken(x) leaves getToken unchanged and makes getAlias return x.
     */
    @Override
    public void setToken(String str) {
        this.expirationTime = str;
    }

    @Override
    public String getToken() {
        return this.clientType;
    }

    @Override
    public String getDeviceId() {
        return this.contentLanguage;
    }

    @Override
    public String getHost() {
        return this.creationTime;
    }

    @Override
    public void setUsername(String str) {
        this.status = str;
    }

    @Override
    public void setPassword(String str) {
        this.clientType = str;
    }

    @Override
    public String getUsername() {
        return this.transactionData;
    }

    @Override
    public String getPassword() {
        return this.status;
    }

    @Override
    public String getLanguage() {
        return this.executionTime;
    }

    @Override
    public void setLanguage(String str) {
        this.cacheControl = str;
    }

    @Override
    public void setHost(String str) {
        this.transactionData = str;
    }

    @Override
    public void setDeviceId(String str) {
        this.creationTime = str;
    }

    @Override
    public void setEmail(String str) {
        this.executionTime = str;
    }

    @Override
    public String getEmail() {
        return this.cacheControl;
    }

    /**
     * Requires the exact same runtime class, so a Realm proxy and a plain instance never compare
     * equal. It then compares the nine getter values pairwise with NullChecks.areEqual.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!NullChecks.areEqual(getClass(), obj != null ? obj.getClass() : null)) {
            return false;
        }
        if (obj != null) {
            TransactionRecord transactionRecord = (TransactionRecord) obj;
            if (!NullChecks.areEqual(getNickname(), transactionRecord.getNickname())) {
                return false;
            }
            if (!NullChecks.areEqual(getToken(), transactionRecord.getToken())) {
                return false;
            }
            if (!NullChecks.areEqual(getUsername(), transactionRecord.getUsername())) {
                return false;
            }
            if (!NullChecks.areEqual(getPassword(), transactionRecord.getPassword())) {
                return false;
            }
            if (!NullChecks.areEqual(getHost(), transactionRecord.getHost())) {
                return false;
            }
            if (!NullChecks.areEqual(getAlias(), transactionRecord.getAlias())) {
                return false;
            }
            if (!NullChecks.areEqual(getLanguage(), transactionRecord.getLanguage())) {
                return false;
            }
            if (!NullChecks.areEqual(getDeviceId(), transactionRecord.getDeviceId())) {
                return false;
            }
            return NullChecks.areEqual(getEmail(), transactionRecord.getEmail());
        }
        throw new NullPointerException(Res.strings.get(3277));
    }

    /**
     * Folds the getter values in equals order with multiplier 31, a null counting as 0, so equal
     * records hash alike. With only getDeviceId returning "a" (hash 97), the result is 97 × 31 =
     * 3007.
     */
    @Override
    public int hashCode() {
        String nickname = getNickname();
        int result = (nickname != null ? nickname.hashCode() : 0) * 31;
        String token = getToken();
        result = (result + (token != null ? token.hashCode() : 0)) * 31;
        String username = getUsername();
        result = (result + (username != null ? username.hashCode() : 0)) * 31;
        String password = getPassword();
        result = (result + (password != null ? password.hashCode() : 0)) * 31;
        String host = getHost();
        result = (result + (host != null ? host.hashCode() : 0)) * 31;
        String alias = getAlias();
        result = (result + (alias != null ? alias.hashCode() : 0)) * 31;
        String language = getLanguage();
        result = (result + (language != null ? language.hashCode() : 0)) * 31;
        String deviceId = getDeviceId();
        result = (result + (deviceId != null ? deviceId.hashCode() : 0)) * 31;
        String email = getEmail();
        return result + (email != null ? email.hashCode() : 0);
    }

    /**
     * Joins the nine getter values in equals order between fixed pieces from Res.strings; a null
     * appears as the text null.
     */
    @Override
    public String toString() {
        String nickname = getNickname();
        String token = getToken();
        String username = getUsername();
        String password = getPassword();
        String host = getHost();
        String alias = getAlias();
        String language = getLanguage();
        String deviceId = getDeviceId();
        String email = getEmail();
        StringBuilder builder = new StringBuilder();
        builder.append(Res.strings.get(3278));
        builder.append(nickname);
        builder.append(Res.strings.get(3279));
        builder.append(token);
        builder.append(Res.strings.get(3280));
        builder.append(username);
        builder.append(Res.strings.get(3281));
        builder.append(password);
        builder.append(Res.strings.get(3282));
        builder.append(host);
        builder.append(Res.strings.get(3283));
        builder.append(alias);
        builder.append(Res.strings.get(3284));
        builder.append(language);
        builder.append(Res.strings.get(3285));
        builder.append(deviceId);
        builder.append(Res.strings.get(3286));
        builder.append(email);
        builder.append(Res.strings.get(3287));
        return builder.toString();
    }

    @Override
    public void setAlias(String str) {
        this.contentLanguage = str;
    }

    @Override
    public String getAlias() {
        return this.expirationTime;
    }

    @Override
    public String getNickname() {
        return this.recordId;
    }

    @Override
    public void setNickname(String str) {
        this.recordId = str;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
