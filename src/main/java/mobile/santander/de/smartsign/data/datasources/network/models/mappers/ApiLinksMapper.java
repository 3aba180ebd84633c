/*
 * Wraps and unwraps the callback link between ApiLinks and the domain LinksCallback. Each
 * direction reads the callback getter and passes its value to the other type's one-argument
 * constructor.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiLinks;
import mobile.santander.de.smartsign.domain.entities.LinksCallback;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import res.StringTable;

public final class ApiLinksMapper extends BidirectionalConverter<ApiLinks, LinksCallback>{

    @Inject
    public ApiLinksMapper(){}

    @Override
    public LinksCallback transform(ApiLinks apiLinks) {
        // Guarded before getCallback is read; the message index comes from StringTable.
        NullChecks.checkParameterNotNull(apiLinks, StringTable.get(6158));
      return new LinksCallback(apiLinks.getCallback());
    }

    @Override
    public ApiLinks untransform(LinksCallback linksCallback) {
        // The same guard for the domain side, with the following message index.
        NullChecks.checkParameterNotNull(linksCallback, StringTable.get(6159));
        return new ApiLinks(linksCallback.getCallback());
    }
}
