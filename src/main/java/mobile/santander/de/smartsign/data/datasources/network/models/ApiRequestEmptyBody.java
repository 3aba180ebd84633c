/*
 * Declares a class with no fields or methods, so any instance carries no data.
 */
package mobile.santander.de.smartsign.data.datasources.network.models;

public final class ApiRequestEmptyBody {
}
