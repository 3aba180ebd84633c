package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * Loads the time-zone rules from a file in the app's assets when date-time first needs them.
 */
public final class AssetLoadTask extends ServiceInitializer {
    public final Context context;
    public final String assetPath;

    public AssetLoadTask(Context context, String assetPath) {
        this.context = context;
        this.assetPath = assetPath;
    }

    @Override
    public void initialize() {
        TzdbZoneRulesProvider provider;
        try (InputStream in = context.getAssets().open(assetPath)) {
            provider = new TzdbZoneRulesProvider(in);
        } catch (IOException e) {
            throw new IllegalStateException(assetPath, e);
        }
        ZoneRulesProvider.registerProvider(provider);
    }
}
