/*
 * Caches per-class schema info that a factory builds from the OsSchemaInfo given at construction.
 * The cache can be printed as text.
 */
package unnamed;

import io.realm.internal.OsSchemaInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RealmSchemaCache {
	public final io.realm.internal.d factory;
	public final OsSchemaInfo schemaInfo;

	public final Map<Class<? extends RealmModel>, RealmClassSchemaInfo> classCache = new ConcurrentHashMap<>();

	public final Map<String, RealmClassSchemaInfo> nameCache = new HashMap<>();

	public RealmSchemaCache(io.realm.internal.d factory, OsSchemaInfo schemaInfo) {
		this.factory = factory;
		this.schemaInfo = schemaInfo;
	}

	/**
	 * On a miss the info is built with factory.b and stored, so later calls for the same class get
	 * the stored object.
	 */
	public RealmClassSchemaInfo getSchema(Class<? extends RealmModel> clazz) {
		RealmClassSchemaInfo columnInfo = classCache.get(clazz);
		if (columnInfo == null) {
			columnInfo = factory.b(clazz, schemaInfo);
			classCache.put(clazz, columnInfo);
		}
		return columnInfo;
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder(Res.strings.get(437));
		boolean separate = false;

		// separate is false only for the first entry, so the separator falls between entries: two
		// classes print as prefix, first name, marker, info, separator, second name, marker, info,
		// suffix.
		for (Map.Entry<Class<? extends RealmModel>, RealmClassSchemaInfo> entry : classCache.entrySet()) {
			if (separate)
				stringBuilder.append(Res.strings.get(438));

			stringBuilder
					.append(entry.getKey().getSimpleName())
					.append(Res.strings.get(439))
					.append(entry.getValue());

			separate = true;
		}
		stringBuilder.append(Res.strings.get(440));

		return stringBuilder.toString();
	}
}
