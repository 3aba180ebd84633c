/*
 * Fetches version-control data from the repository's API, maps it into a VersionControl, and posts
 * one of three outcomes. Success posts the mapped data, failure code 1028 posts
 * VersionCheckNetworkError, and any other ApiFailure posts VersionCheckFailure carrying the
 * exception.
 */
package unnamed;

import javax.inject.Inject;

import mobile.santander.de.smartsign.domain.entities.VersionControl;

public final class VersionCheckUseCase extends AsyncUseCase {
    public AsyncUseCase.Callback<? super VersionControl> callback;
    public Thunk<UnitResult> cancelAction;
    public final SmartSignRepository gateway;

    @Inject
    public VersionCheckUseCase(AppContext appContext, unnamed.Callback resultScheduler, SmartSignRepository smartSignRepository) {
        super(appContext, resultScheduler);
        NullChecks.checkParameterNotNull(appContext, z.f.a(7649));
        NullChecks.checkParameterNotNull(resultScheduler, z.f.a(7650));
        NullChecks.checkParameterNotNull(smartSignRepository, z.f.a(7651));
        this.gateway = smartSignRepository;
    }

    @Override
    public void execute() {
        try {
            SmartSignRepository repository = this.gateway;
            // The fetch and the mapping run inside execute; only ApiFailure is caught, and other
            // exceptions propagate to the caller.
            VersionControl control = repository.versionControlResponseMapper.transform(repository.api.getVersionControl());
            post(new VersionCheckSuccess(this, control));
        } catch (ApiFailure e) {
            if (e.errorCode == 1028) {
                post(new VersionCheckNetworkError(this));
            } else {
                post(new VersionCheckFailure(this, e));
            }
        }
    }
}
