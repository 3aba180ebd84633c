/*
 * Converts device info between ApiInfo and Info, handing the nested public key to
 * ApiPublicKeyMapper and copying device model and footprint directly. The third Info constructor
 * value has no ApiInfo counterpart, so untransform drops it and transform fills it itself.
 */
package mobile.santander.de.smartsign.data.datasources.network.models.mappers;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiInfo;
import mobile.santander.de.smartsign.domain.entities.Info;

import unnamed.BidirectionalConverter;
import unnamed.NullChecks;

import res.StringTable;

public final class ApiInfoMapper
  extends BidirectionalConverter<ApiInfo, Info>{

  /**
   * Nested mapper used in both directions; it is set once, by the constructor.
   */
  private ApiPublicKeyMapper apiPublicKeyMapper;
  @Inject
  public ApiInfoMapper(ApiPublicKeyMapper apiPublicKeyMapper){
    // The dependency is checked before the field is assigned.
    NullChecks.checkParameterNotNull(apiPublicKeyMapper, StringTable.get(4029));
    this.apiPublicKeyMapper = apiPublicKeyMapper;
  }

  @Override
  public Info transform(ApiInfo apiInfo) {
    // Guarded before getPublicKey is read and passed to the public key mapper's map.
    NullChecks.checkParameterNotNull(apiInfo, StringTable.get(4030));
    // the third value is left at its default
    return new Info(this.apiPublicKeyMapper.map(apiInfo.getPublicKey()), apiInfo.getDeviceModel(), "", apiInfo.getFootprint());
  }

  @Override
  public ApiInfo untransform(Info info) {
    NullChecks.checkParameterNotNull(info, StringTable.get(4031));
    return new ApiInfo(this.apiPublicKeyMapper.unmap(info.getPublicKey()), info.getDeviceModel(), info.getFootprint());
  }
}
