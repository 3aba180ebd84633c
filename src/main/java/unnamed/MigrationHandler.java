package unnamed;

/**
 * Moves stored data from one schema version to the next.
 */
public interface MigrationHandler {
    void migrate(RealmSchemaInitializer realm, long oldVersion, long newVersion);
}
