/*
 * Declares one request for the version-control JSON file, sending Accept-Encoding identity so the
 * body is not compressed.
 */
package unnamed;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseVersionControl;

public interface VersionControlApi {

    @RequestPath("vendorapp_de_versioncontrol_android.json")
    @RequestHeaders("Accept-Encoding: identity")
    HttpCall<ApiResponseVersionControl> fetchVersionControl();

}
