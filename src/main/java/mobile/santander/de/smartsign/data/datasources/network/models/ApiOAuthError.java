/*
 * Holds an error response in several shapes: an errors array, an error with error_description,
 * httpMessage with moreInformation, or a message. toApiError takes an HTTP status and picks a
 * private converter that copies two of these fields into an ApiError as its message and extra
 * information. The converter for a status fills the code with a StringTable text. Every converter
 * passes mask 56, so newChallenge, confirmationNounce and links stay null. No converter reads
 * status, timestamp, path or this class's own httpCode.
 */
package mobile.santander.de.smartsign.data.datasources.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import strings.StringTable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.NullChecks;

public final class ApiOAuthError {

  @SerializedName("error")
  private String error;
  @SerializedName("status")
  private Number status;
  /**
   * Only the first item is read, by the 400 converter.
   */
  @SerializedName("errors")
  private ArrayList<ErrorItem> errorList;
  @SerializedName("message")
  private String message;
  @SerializedName("httpCode")
  private String httpCode;
  @SerializedName("httpMessage")
  private String httpMessage;
  @SerializedName("moreInformation")
  private String moreInformation;
  @SerializedName("path")
  private String path;
  @SerializedName("error_description")
  private String error_description;
  @SerializedName("timestamp")
  private Number timestamp;

  public ApiOAuthError(ArrayList<ErrorItem> errorList,
                       String message,
                       String error,
                       String error_description,
                       String httpCode,
                       String httpMessage,
                       String moreInformation,
                       Number timestamp,
                       Number status,
                       String path) {
    this.errorList = errorList;
    this.message = message;
    this.error = error;
    this.error_description = error_description;
    this.httpCode = httpCode;
    this.httpMessage = httpMessage;
    this.moreInformation = moreInformation;
    this.timestamp = timestamp;
    this.status = status;
    this.path = path;

  }

  // each set bit of defaultsMask replaces the matching argument with null
  public ApiOAuthError(ArrayList errorList,
                       String message,
                       String error,
                       String error_description,
                       String httpCode,
                       String httpMessage,
                       String moreInformation,
                       Number timestamp,
                       Number status,
                       String path,
                       int defaultsMask,
                       DefaultConstructorMarker marker) {
    // The path test is written the other way round but has the same effect as the others; for
    // example, mask 0x3FF nulls all ten fields, which matches the no-argument constructor.
    this((defaultsMask & 1) != 0 ? null : errorList,
        (defaultsMask & 2) != 0 ? null : message,
        (defaultsMask & 4) != 0 ? null : error,
        (defaultsMask & 8) != 0 ? null : error_description,
        (defaultsMask & 0x10) != 0 ? null : httpCode,
        (defaultsMask & 0x20) != 0 ? null : httpMessage,
        (defaultsMask & 0x40) != 0 ? null : moreInformation,
        (defaultsMask & 0x80) != 0 ? null : timestamp,
        (defaultsMask & 0x100) != 0 ? null : status,
        (defaultsMask & 0x200) == 0 ? path : null
    );
  }

  /**
   * Builds an all-null instance for Gson to fill.
   */
  public ApiOAuthError() {
    this(null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    );
  }

  /**
   * The errors list goes through NullChecks.checkNotNull first, and get(0) needs at least one
   * item, since an empty list makes ArrayList throw IndexOutOfBoundsException. The first item's
   * message becomes httpMessage and its description becomes moreInformation.
   */
  private ApiError toApiError400() {
    ArrayList<ErrorItem> errorList = this.errorList;
    NullChecks.checkNotNull(errorList);

    String message = errorList.get(0).getMessage();
    ArrayList<ErrorItem> errorList1 = this.errorList;
    NullChecks.checkNotNull(errorList1);

    String description = errorList1.get(0).getDescription();
    String httpCode = StringTable.getString(3205);

    return new ApiError(httpCode, message, description, null, null, null, 56, null);

  }

  /**
   * No null check here, so a missing error or error_description is passed on as null.
   */
  private ApiError toApiError401() {
    String error = this.error;

    String error_description = this.error_description;
    String httpCode = StringTable.getString(3206);

    return new ApiError(httpCode, error, error_description, null, null, null, 56, null);
  }

  public final String getError() {
    return this.error;
  }

  public final ArrayList<ErrorItem> getErrorList() {
    return this.errorList;
  }

  public final String getError_description() {
    return this.error_description;
  }

  public final String getHttpCode() {
    return this.httpCode;
  }

  public final String getHttpMessage() {
    return this.httpMessage;
  }

  public final String getMessage() {
    return this.message;
  }

  public final String getMoreInformation() {
    return this.moreInformation;
  }

  public final String getPath() {
    return this.path;
  }

  public final Number getStatus() {
    return this.status;
  }

  public final Number getTimestamp() {
    return this.timestamp;
  }


  public final void setError(String error) {
    this.error = error;
  }

  public final void setErrorList(ArrayList<ErrorItem> errorList) {
    this.errorList = errorList;
  }

  public final void setError_description(String error_description) {
    this.error_description = error_description;
  }

  public final void setHttpCode(String httpCode) {
    this.httpCode = httpCode;
  }

  public final void setHttpMessage(String httpMessage) {
    this.httpMessage = httpMessage;
  }

  public final void setMessage(String message) {
    this.message = message;
  }

  public final void setMoreInformation(String moreInformation) {
    this.moreInformation = moreInformation;
  }

  public final void setPath(String path) {
    this.path = path;
  }

  public final void setStatus(Number status) {
    this.status = status;
  }

  public final void setTimestamp(Number timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * Precondition: HttpCode must not be null, because NullChecks.checkParameterNotNull is applied
   * before any comparison. For example, 404 copies error and message, while 418 falls through and
   * becomes code "418" with the two fallback texts.
   */
  public final ApiError toApiError(Number HttpCode) {
    NullChecks.checkParameterNotNull(HttpCode, StringTable.getString(3210));
    // HttpCode is passed to NullChecks.areEqual with 400, 401, 403, 404 and 500 in turn, and the first true
    // result chooses the converter. If none is true, the ApiError takes HttpCode.toString() as its
    // code and two fixed StringTable texts.
    return NullChecks.areEqual(HttpCode, 400)?this.toApiError400():(NullChecks.areEqual(HttpCode, 401)?this.toApiError401():(NullChecks.areEqual(HttpCode, 403)?this.toApiError403():(NullChecks.areEqual(HttpCode, 404)?this.toApiError404():(NullChecks.areEqual(HttpCode, 500)?this.toApiError500():new ApiError(HttpCode.toString(), StringTable.getString(3211), StringTable.getString(3212), null, null, null, 56, null)))));
  }

  /**
   * Maps the same fields as toApiError500; the two differ only in the StringTable text used for
   * the code.
   */
  private ApiError toApiError403() {
    String httpMessage = this.httpMessage;

    String moreInformation = this.moreInformation;
    String httpCode = StringTable.getString(3207);

    return new ApiError(httpCode, httpMessage, moreInformation, null, null, null, 56, null);
  }

  /**
   * Takes error as the message and message as the extra information.
   */
  private ApiError toApiError404() {
    String error = this.error;
    String message = this.message;

    String httpCode = StringTable.getString(3208);

    return new ApiError(httpCode, error, message, null, null, null, 56, null);
  }

  private ApiError toApiError500() {
    String httpMessage = this.httpMessage;

    String moreInformation = this.moreInformation;
    String httpCode = StringTable.getString(3209);

    return new ApiError(httpCode, httpMessage, moreInformation, (String)null, (String)null, (ApiLinks)null, 56, (DefaultConstructorMarker)null);
  }

  /**
   * One entry of the errors array; toApiError400 reads only message and description.
   */
  public static final class ErrorItem {

    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("level")
    private String level;
    @SerializedName("description")
    private String description;
    @SerializedName("moreInfo")
    private String moreInfo;

    /**
     * All five fields start null for Gson to fill.
     */
    public ErrorItem() {
      this(null, null, null, null, null);
    }

    public ErrorItem(String code, String message, String level, String description, String moreInfo) {
      this.code = code;
      this.message = message;
      this.level = level;
      this.description = description;
      this.moreInfo = moreInfo;

    }

    // each set bit of defaultsMask replaces the matching argument with null
    public ErrorItem(String code, String message, String level, String description, String moreInfo,
                     int defaultsMask, DefaultConstructorMarker marker) {
      this((defaultsMask & 1) != 0 ? null : code,
          (defaultsMask & 2) != 0 ? null : message,
          (defaultsMask & 4) != 0 ? null : level,
          (defaultsMask & 8) != 0 ? null : description,
          (defaultsMask & 0x10) != 0 ? null : moreInfo);
    }

    public final String getCode() {
      return this.code;
    }

    public final String getDescription() {
      return this.description;
    }

    public final String getLevel() {
      return this.level;
    }

    public final String getMessage() {
      return this.message;
    }

    public final String getMoreInfo() {
      return this.moreInfo;
    }


    public final void setCode(String code) {
      this.code = code;
    }

    public final void setDescription(String description) {
      this.description = description;
    }

    public final void setLevel(String level) {
      this.level = level;
    }

    public final void setMessage(String message) {
      this.message = message;
    }

    public final void setMoreInfo(String moreInfo) {
      this.moreInfo = moreInfo;
    }
  }
}
