/*
 * Holds an error response that Gson maps from six JSON keys, including a nested links object, and
 * exposes each field through a getter and a setter. One constructor leaves every field null, one
 * sets all six, and one nulls chosen arguments by bit mask before passing them on to the full
 * constructor.
 */
package mobile.santander.de.smartsign.data.datasources.network.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ApiError {

  @SerializedName("httpCode")
  private String httpCode;
  @SerializedName("httpMessage")
  private String httpMessage;
  @SerializedName("moreInformation")
  private String moreInformation;
  @SerializedName("newChallenge")
  private String newChallenge;
  @SerializedName("confirmationNounce")
  private String confirmationNounce;
  @SerializedName("_links")
  private ApiLinks links;

  /**
   * Leaves every field null; Gson calls a no-argument constructor when one exists and then fills
   * the fields.
   */
  public ApiError() {
    this(null,
        null,
        null,
        null,
        null,
        null
    );
  }

  public ApiError(String httpCode,
                  String httpMessage,
                  String moreInformation,
                  String newChallenge,
                  String confirmationNounce,
                  ApiLinks links) {
    this.httpCode = httpCode;
    this.httpMessage = httpMessage;
    this.moreInformation = moreInformation;
    this.newChallenge = newChallenge;
    this.confirmationNounce = confirmationNounce;
    this.links = links;
  }

  // each set bit of defaultsMask replaces the matching argument with null
  public ApiError(String httpCode,
                  String httpMessage,
                  String moreInformation,
                  String newChallenge,
                  String confirmationNounce,
                  ApiLinks links,
                  int defaultsMask,
                  DefaultConstructorMarker marker) {
    // For example, mask 56 (0x8 | 0x10 | 0x20) keeps httpCode, httpMessage and moreInformation and
    // nulls the last three; this is the mask every ApiOAuthError converter passes, and the marker
    // argument is never read.
    this((defaultsMask & 1) != 0 ? null : httpCode,
        (defaultsMask & 2) != 0 ? null : httpMessage,
        (defaultsMask & 4) != 0 ? null : moreInformation,
        (defaultsMask & 8) != 0 ? null : newChallenge,
        (defaultsMask & 0x10) != 0 ? null : confirmationNounce,
        (defaultsMask & 0x20) != 0 ? null : links
    );
  }

  public final String getConfirmationNounce() {
    return confirmationNounce;
  }

  public final String getHttpCode() {
    return httpCode;
  }

  public final String getHttpMessage() {
    return httpMessage;
  }

  public final ApiLinks getLinks() {
    return links;
  }

  public final String getMoreInformation() {
    return moreInformation;
  }

  public final String getNewChallenge() {
    return newChallenge;
  }

  /**
   * Setters store the value as given, null included, with no checks.
   */
  public final void setConfirmationNounce(String confirmationNounce) {
    this.confirmationNounce = confirmationNounce;
  }

  public final void setHttpCode(String httpCode) {
    this.httpCode = httpCode;
  }

  public final void setHttpMessage(String httpMessage) {
    this.httpMessage = httpMessage;
  }

  public final void setLinks(ApiLinks links) {
    this.links = links;
  }

  public final void setMoreInformation(String moreInformation) {
    this.moreInformation = moreInformation;
  }

  public final void setNewChallenge(String newChallenge) {
    this.newChallenge = newChallenge;
  }
}
