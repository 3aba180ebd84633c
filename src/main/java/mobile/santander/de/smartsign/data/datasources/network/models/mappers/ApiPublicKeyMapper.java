/*
 * Converts public keys between ApiPublicKey and PublicKey, copying authenticator, key data and
 * level directly and handing the nested key info to ApiKeyInfoMapper. Both directions fill a fresh
 * object through setters in the same order. ApiInfoMapper and the request mappers call this mapper
 * for their keys, and it in turn calls ApiKeyInfoMapper.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiPublicKey;
import mobile.santander.de.smartsign.domain.entities.PublicKey;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import res.StringTable;

public final class ApiPublicKeyMapper
    extends BidirectionalConverter<ApiPublicKey, PublicKey> {

  /**
   * Nested mapper for the key info; it is assigned only in the constructor.
   */
  private ApiKeyInfoMapper apiKeyInfoMapper;

  @Inject
  public ApiPublicKeyMapper(ApiKeyInfoMapper apiKeyInfoMapper) {
    NullChecks.checkParameterNotNull(apiKeyInfoMapper, StringTable.get(182));
    this.apiKeyInfoMapper = apiKeyInfoMapper;
  }

  @Override
  public PublicKey transform(ApiPublicKey apiPublicKey) {
    NullChecks.checkParameterNotNull(apiPublicKey, StringTable.get(183));
    PublicKey key = new PublicKey();
    key.setAuthenticator(apiPublicKey.getAuthenticator());
    key.setKeyData(apiPublicKey.getKeyData());
    key.setLevel(apiPublicKey.getLevel());
    // Key info is converted through the nested mapper's map rather than copied, so the result
    // holds a KeyInfo, not the ApiKeyInfo.
    key.setKeyInfo(apiKeyInfoMapper.map(apiPublicKey.getKeyInfo()));
    return key;
  }

  @Override
  public ApiPublicKey untransform(PublicKey publicKey) {
    NullChecks.checkParameterNotNull(publicKey, StringTable.get(184));
    ApiPublicKey key = new ApiPublicKey();
    key.setAuthenticator(publicKey.getAuthenticator());
    key.setKeyData(publicKey.getKeyData());
    key.setLevel(publicKey.getLevel());
    // On the reverse path, the domain KeyInfo goes back through unmap to an ApiKeyInfo.
    key.setKeyInfo(apiKeyInfoMapper.unmap(publicKey.getKeyInfo()));
    return key;
  }
}
