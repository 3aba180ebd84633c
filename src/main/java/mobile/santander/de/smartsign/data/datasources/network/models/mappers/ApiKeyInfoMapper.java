/*
 * Maps key info between ApiKeyInfo and KeyInfo through their two-argument constructors, passing
 * hash first and algorithm second. ApiPublicKeyMapper uses it for its nested key info.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiKeyInfo;
import mobile.santander.de.smartsign.domain.entities.KeyInfo;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import res.StringTable;

public final class ApiKeyInfoMapper extends BidirectionalConverter<ApiKeyInfo, KeyInfo>{
  @Inject
  public ApiKeyInfoMapper(){}

  @Override
  public KeyInfo transform(ApiKeyInfo apiKeyInfo) {
    NullChecks.checkParameterNotNull(apiKeyInfo, StringTable.get(1265));
    // Argument order matters here: hash first, then algorithm, and untransform uses the same
    // order.
    return new KeyInfo(apiKeyInfo.getHash(), apiKeyInfo.getAlgorithm());
  }

  @Override
  public ApiKeyInfo untransform(KeyInfo keyInfo) {
    NullChecks.checkParameterNotNull(keyInfo, StringTable.get(1266));
    return new ApiKeyInfo(keyInfo.getHash(),keyInfo.getAlgorithm());
  }
}
