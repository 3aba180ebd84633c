/*
 * Converts transaction records between the network response model and the domain Transaction, in
 * both directions. transform copies the id, client type and status, turns numeric time strings
 * into Dates through getDate, decodes the Base64 JSON transaction data with Gson and prepares it,
 * then picks a content language. parseStatus and parseOperationCodeGroup turn strings into enum
 * values and give a fixed default for anything they don't recognise. A failure while handling the
 * transaction data only marks the result invalid; the rest of the mapping still runs. untransform
 * goes the other way, writing times back as epoch-millisecond strings and Base64-encoding the
 * transaction data text.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;
import unnamed.StringsKt;
import unnamed.MathUtil;

import android.util.Base64;

import com.google.gson.Gson;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseTransaction;
import mobile.santander.de.smartsign.domain.entities.ContentLanguage;
import mobile.santander.de.smartsign.domain.entities.Transaction;
import mobile.santander.de.smartsign.domain.entities.TransactionData;
import mobile.santander.de.smartsign.domain.entities.TransactionPresentationTexts;

import unnamed.BidirectionalConverter;
import unnamed.SignatureAlgorithm;
import unnamed.Temporal2;
import unnamed.ZoneRegion;
import unnamed.ZonedDateTime;

import strings.StringTable;

/**
 * Has no fields, so each conversion depends only on its argument and the clock, and builds a fresh
 * result object.
 */
public final class ApiResponseTransactionMapper extends BidirectionalConverter<ApiResponseTransaction, Transaction> {

    // Converts epoch milliseconds through a zoned date-time back into a Date.
    private Date getDate(Long millis) {
        Date date;
        // A null input gives a null Date, so an absent time stays absent in the domain object.
        if (millis != null) {
            long longValue = millis;
            Temporal2 epoch = Temporal2.EPOCH;
            // Splits milliseconds into whole seconds and nanoseconds with floor division so that
            // negative values stay consistent: -1500 ms gives seconds -2 and nanos 500,000,000,
            // not -1 and -500,000,000.
            Temporal2 moment = Temporal2.create(MathUtil.floorDiv(longValue, 1000L),
                    MathUtil.floorMod(longValue, 1000) * 1000000);
            // The zone id comes from the string table and is null-checked before ZoneRegion.of
            // resolves it.
            String zoneName = StringTable.get(7221);
            Map<String, String> shortIds = SignatureAlgorithm.valueMap;
            MathUtil.requireNonNull(zoneName, StringTable.get(7222));
            ZoneRegion zone = ZoneRegion.of(zoneName, true);
            Objects.requireNonNull(moment);
            int version = ZonedDateTime.SERIAL_VERSION;
            MathUtil.requireNonNull(moment, StringTable.get(7223));
            MathUtil.requireNonNull(zone, StringTable.get(7224));
            // The moment is placed in the resolved zone and then read back as its epoch second
            // plus the local time's nano-of-second.
            ZonedDateTime zoned = ZonedDateTime.create(moment.seconds, moment.nanos, zone);
            Temporal2 instant = Temporal2.ofEpochSecond(zoned.toEpochSecond(), zoned.toLocalTime().nano);
            long seconds = instant.seconds;
            // Rebuilds milliseconds from seconds and nanos, borrowing one second when seconds are
            // negative: seconds -2 with nanos 500,000,000 gives (-1 * 1000) - (1000 - 500) =
            // -1500, and seconds 1 with the same nanos gives 1000 + 500 = 1500, so both values
            // from the split above come back unchanged.
            long epochMillis = seconds >= 0L
                    ? MathUtil.addExact(MathUtil.multiplyExact(seconds, 1000L), instant.nanos / 1000000)
                    : MathUtil.subtractExact(MathUtil.multiplyExact(seconds + 1L, 1000L),
                            1000L - instant.nanos / 1000000);
            date = new Date(epochMillis);
        } else {
            date = null;
        }
        return date;
    }

    @Inject
    public ApiResponseTransactionMapper() {}

    /**
     * Scans the enum constants for one whose code equals the argument, using Objects.equals so a
     * null argument doesn't throw; any code that matches no constant falls back to DE.
     */
    private ContentLanguage getContentLanguage(String language) {
        for (ContentLanguage contentLanguage : ContentLanguage.values()) {
            if (Objects.equals(contentLanguage.getCode(), language)) {
                return contentLanguage;
            }
        }
        return ContentLanguage.DE;
    }

    @Override
    public Transaction transform(ApiResponseTransaction from) {
        // Stays null unless the decoded data carries presentation texts that have a document
        // status map.
        LinkedHashMap<TransactionPresentationTexts.DocumentStatus, String> dss = null;
        Transaction mapped = new Transaction();
        // Valid is set first and cleared only by the catch below, so the result is invalid exactly
        // when the transaction-data steps threw.
        mapped.setValid(true);

        UUID id = from.getId();
        // The id is copied through its string form, which gives an equal UUID; a null id stays
        // null.
        mapped.setId(id != null ? UUID.fromString(id.toString()) : null);
        String clientType = from.getClientType();
        // Client type and status are set only when present, so otherwise the Transaction keeps
        // whatever values it was created with.
        if (clientType != null) {
            mapped.setClientType(clientType);
        }
        String status = from.getStatus();
        if (status != null) {
            // The raw status text is kept beside the parsed enum because the document-style check
            // further down looks it up again.
            mapped.setApiStatus(status);
            mapped.setStatus(parseStatus(status));
        }
        String creationTime = from.getCreationTime();
        // Times arrive as decimal strings of epoch milliseconds. A non-numeric value throws
        // NumberFormatException out of transform, because these parses sit outside the try.
        mapped.setCreationTime(getDate(creationTime != null ? Long.valueOf(Long.parseLong(creationTime)) : null));

        String expirationTime = from.getExpirationTime();
        mapped.setExpirationTime(getDate(expirationTime != null ? Long.valueOf(Long.parseLong(expirationTime)) : null));

        String executionTime = from.getExecutionTime();
        mapped.setExecutionTime(getDate(executionTime != null ? Long.valueOf(Long.parseLong(executionTime)) : null));

        String remainingTime = from.getRemainingTime();
        // Remaining time is stored both as the raw number and, below, as an absolute date.
        mapped.setRemainingTime(remainingTime != null ? Long.valueOf(Long.parseLong(remainingTime)) : null);

        long currentTimeMillis = System.currentTimeMillis();
        String remainingTimeRaw = from.getRemainingTime();
        // The absolute date is the current time plus the remaining value, taken as milliseconds:
        // now 1,000,000 and remaining "60000" give 1,060,000. A missing value gives the current
        // time.
        mapped.setRemainingTimeLocalDate(getDate(currentTimeMillis
                + (remainingTimeRaw != null ? Long.parseLong(remainingTimeRaw) : 0L)));

        try {
            // The raw Base64 text is stored before decoding, so it is kept even when decoding or
            // parsing fails further on.
            mapped.setTransactionDataBase64(from.getTransactionData());
            Gson gson = new Gson();
            // Decodes Base64 without line wraps, reads the bytes as UTF-8 JSON and parses them
            // into TransactionData.
            byte[] decoded = Base64.decode(from.getTransactionData(), Base64.NO_WRAP);
            mapped.setTransactionData(gson.fromJson(new String(decoded, kotlin.text.Charsets.UTF_8), TransactionData.class));
            // Each requireNonNull turns a missing object into an exception, which the catch turns
            // into an invalid result. The steps run in this order: prepairInfo first, then
            // grouping of the operation code, then preparing the presentation texts, then reading
            // their style and status maps.
            TransactionData transactionData = Objects.requireNonNull(mapped.getTransactionData());
            transactionData.prepairInfo();
            TransactionData target = Objects.requireNonNull(mapped.getTransactionData());
            TransactionData source = Objects.requireNonNull(mapped.getTransactionData());
            // Stores the group derived from the data's own operation code back into the same data
            // object.
            target.setOperationCodeGroup(parseOperationCodeGroup(source.getOperationCode()));
            TransactionData withTexts = Objects.requireNonNull(mapped.getTransactionData());
            TransactionPresentationTexts presentationTexts = Objects.requireNonNull(withTexts.getPresentationTexts());
            presentationTexts.prepairHeadersAndFields();
            TransactionData styleData = mapped.getTransactionData();
            TransactionPresentationTexts styleTexts;
            Map<TransactionPresentationTexts.DocumentStatus, TransactionPresentationTexts.DocumentStyle> ds;
            if (styleData != null && (styleTexts = styleData.getPresentationTexts()) != null) {
                ds = styleTexts.getDocumentStyle();
            } else {
                ds = null;
            }
            TransactionData statusData = mapped.getTransactionData();
            if (statusData != null) {
                TransactionPresentationTexts statusTexts = statusData.getPresentationTexts();
                if (statusTexts != null) {
                    dss = statusTexts.getDocumentStatus();
                }
            }
            // When the style mapped to the raw API status is COMPLETED, the parsed status is
            // overridden with TERMINATED. Both the style map and the status map must be present
            // for the check to run.
            if (ds != null && dss != null
                    && ds.get(TransactionPresentationTexts.DocumentStatus.Companion.of(mapped.getApiStatus()))
                    == TransactionPresentationTexts.DocumentStyle.COMPLETED) {
                mapped.setStatus(Transaction.Status.TERMINATED);
            }
        } catch (Throwable e) {
            mapped.setValid(false);
        }

        String contentLanguage = from.getContentLanguage();
        // A missing language is replaced by the default language's code before the lookup, and the
        // lookup itself falls back to DE for unknown codes.
        mapped.setContentLanguage(getContentLanguage(contentLanguage == null
                ? ContentLanguage.Companion.getDefault().getCode() : contentLanguage));

        return mapped;
    }

    // Strings are matched by hash code first, then by exact value.
    private TransactionData.OperationCodeGroup parseOperationCodeGroup(String operationCode) {
        // Null or blank codes skip matching entirely. Comparison is exact and case-sensitive with
        // no trimming, and only the cases that return assign DOCUMENT_ACCESS, CARD or
        // AUTHORIZATION.
        if (operationCode != null && !StringsKt.isBlank(operationCode)) {
            switch (operationCode.hashCode()) {
                case -1654208754:
                    if (operationCode.equals(StringTable.get(7250))) {
                        return TransactionData.OperationCodeGroup.DOCUMENT_ACCESS;
                    }
                    break;
                case -1581589527:
                    if (operationCode.equals(StringTable.get(7249))) {
                        return TransactionData.OperationCodeGroup.DOCUMENT_ACCESS;
                    }
                    break;
                case -1408455356:
                    if (operationCode.equals(StringTable.get(7248))) {
                        return TransactionData.OperationCodeGroup.CARD;
                    }
                    break;
                case -1357323314:
                    if (operationCode.equals(StringTable.get(7247))) {
                        return TransactionData.OperationCodeGroup.DOCUMENT_ACCESS;
                    }
                    break;
                case -1232942335:
                    if (operationCode.equals(StringTable.get(7246))) {
                        return TransactionData.OperationCodeGroup.AUTHORIZATION;
                    }
                    break;
                case -1096250908:
                    operationCode.equals(StringTable.get(7245));
                    break;
                case -1050849268:
                    operationCode.equals(StringTable.get(7244));
                    break;
                case -1040170690:
                    operationCode.equals(StringTable.get(7243));
                    break;
                case -1028092689:
                    if (operationCode.equals(StringTable.get(7242))) {
                        return TransactionData.OperationCodeGroup.AUTHORIZATION;
                    }
                    break;
                case -966160201:
                    if (operationCode.equals(StringTable.get(7241))) {
                        return TransactionData.OperationCodeGroup.AUTHORIZATION;
                    }
                    break;
                case -744492688:
                    operationCode.equals(StringTable.get(7240));
                    break;
                case -459215277:
                    if (operationCode.equals(StringTable.get(7239))) {
                        return TransactionData.OperationCodeGroup.DOCUMENT_ACCESS;
                    }
                    break;
                case -439772506:
                    operationCode.equals(StringTable.get(7238));
                    break;
                case -274790180:
                    operationCode.equals(StringTable.get(7237));
                    break;
                case -187282712:
                    operationCode.equals(StringTable.get(7236));
                    break;
                case 324060262:
                    operationCode.equals(StringTable.get(7235));
                    break;
                case 428785345:
                    if (operationCode.equals(StringTable.get(7234))) {
                        return TransactionData.OperationCodeGroup.AUTHORIZATION;
                    }
                    break;
                case 589426480:
                    if (operationCode.equals(StringTable.get(7233))) {
                        return TransactionData.OperationCodeGroup.AUTHORIZATION;
                    }
                    break;
                case 850134874:
                    operationCode.equals(StringTable.get(7232));
                    break;
                case 1041890484:
                    if (operationCode.equals(StringTable.get(7231))) {
                        return TransactionData.OperationCodeGroup.AUTHORIZATION;
                    }
                    break;
                case 1084311059:
                    if (operationCode.equals(StringTable.get(7230))) {
                        return TransactionData.OperationCodeGroup.AUTHORIZATION;
                    }
                    break;
                case 1550899452:
                    if (operationCode.equals(StringTable.get(7229))) {
                        return TransactionData.OperationCodeGroup.AUTHORIZATION;
                    }
                    break;
                case 1584542123:
                    if (operationCode.equals(StringTable.get(7228))) {
                        return TransactionData.OperationCodeGroup.DOCUMENT_ACCESS;
                    }
                    break;
                case 1981351064:
                    operationCode.equals(StringTable.get(7227));
                    break;
                case 2024082448:
                    if (operationCode.equals(StringTable.get(7226))) {
                        return TransactionData.OperationCodeGroup.AUTHORIZATION;
                    }
                    break;
                case 2065092564:
                    operationCode.equals(StringTable.get(7225));
                    break;
                default:
                    break;
            }
        }
        // Every code not returned above, and every null or blank code, is grouped as PAYMENT.
        return TransactionData.OperationCodeGroup.PAYMENT;
    }

    /**
     * Needs a non-null status, which the caller checks. The text is upper-cased and trimmed before
     * matching, so letter case and surrounding whitespace don't change the result.
     */
    private Transaction.Status parseStatus(String rawStatus) {
        String upperCase = rawStatus.toUpperCase();
        String status = StringsKt.trim(upperCase).toString();
        switch (status.hashCode()) {
            case -1849138404:
                if (status.equals(StringTable.get(7260))) {
                    return Transaction.Status.SIGNED;
                }
                break;
            case -1519503768:
                status.equals(StringTable.get(7259));
                break;
            case -823723485:
                if (status.equals(StringTable.get(7258))) {
                    return Transaction.Status.TERMINATED;
                }
                break;
            case -591252731:
                if (status.equals(StringTable.get(7257))) {
                    return Transaction.Status.EXPIRED;
                }
                break;
            case 35394935:
                if (status.equals(StringTable.get(7256))) {
                    return Transaction.Status.PENDING;
                }
                break;
            case 344698209:
                status.equals(StringTable.get(7255));
                break;
            case 645055496:
                status.equals(StringTable.get(7254));
                break;
            case 696544716:
                status.equals(StringTable.get(7253));
                break;
            case 1695619794:
                if (status.equals(StringTable.get(7252))) {
                    return Transaction.Status.SIGNED;
                }
                break;
            default:
                break;
        }
        // Any status not returned above maps to CANCEL.
        return Transaction.Status.CANCEL;
    }

    @Override
    public ApiResponseTransaction untransform(Transaction from) {
        // String.valueOf writes null fields as the text "null", except times, which are written as
        // epoch milliseconds or left null. Transaction data is encoded from its toString text.
        ApiResponseTransaction mapped = new ApiResponseTransaction();
        // The id is copied through its string form; a null id stays null.
        UUID id = from.getId();
        mapped.setId(id != null ? UUID.fromString(id.toString()) : null);
        mapped.setClientType(String.valueOf(from.getClientType()));
        mapped.setStatus(String.valueOf(from.getStatus()));
        byte[] bytes = String.valueOf(from.getTransactionData()).getBytes(kotlin.text.Charsets.UTF_8);
        mapped.setTransactionData(Base64.encodeToString(bytes, Base64.NO_WRAP));
        // Dates are written back as decimal epoch milliseconds, the same form transform parses.
        mapped.setCreationTime(from.getCreationTime() != null ? String.valueOf(from.getCreationTime().getTime()) : null);
        mapped.setExpirationTime(from.getExpirationTime() != null ? String.valueOf(from.getExpirationTime().getTime()) : null);
        mapped.setExecutionTime(from.getExecutionTime() != null ? String.valueOf(from.getExecutionTime().getTime()) : null);
        mapped.setRemainingTime(from.getRemainingTime() != null ? String.valueOf(from.getRemainingTime()) : null);
        mapped.setContentLanguage(String.valueOf(from.getContentLanguage()));
        return mapped;
    }
}
