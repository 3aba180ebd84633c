/*
 * An immutable value holding a version level, an optional presentation text and an optional link,
 * with equality, hashing and a string form over all three.
 */
package unnamed;

import mobile.santander.de.smartsign.domain.entities.VersionControl;

public final class VersionInfo {

    public final VersionControl.Version.Level level;
    public final VersionControl.Version.PresentationText text;
    public final String link;

    public VersionInfo(final VersionControl.Version.Level level, final VersionControl.Version.PresentationText text, final String link) {
        // Only level is checked. text and link may be null, which hashCode handles by counting
        // null as 0.
        NullChecks.checkParameterNotNull(level, Strings2.resources.get(4487));
        this.level = level;
        this.text = text;
        this.link = link;
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof VersionInfo) {
                VersionInfo info = (VersionInfo) other;
                if (NullChecks.areEqual(this.level, info.level) && NullChecks.areEqual(this.text, info.text) && NullChecks.areEqual(this.link, info.link)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        VersionControl.Version.Level level = this.level;
        // The hash combines fields as ((level * 31) + text) * 31 + link. For example, hashes 1, 2
        // and 3 give (31 + 2) * 31 + 3 = 1026.
        int result = (level != null ? level.hashCode() : 0) * 31;
        VersionControl.Version.PresentationText text = this.text;
        int combined = ((result + (text != null ? text.hashCode() : 0)) * 31);
        String link = this.link;
        return combined + (link != null ? link.hashCode() : 0);
    }

    @Override
    public String toString() {
        VersionControl.Version.Level level = this.level;
        VersionControl.Version.PresentationText text = this.text;
        String link = this.link;
        // The field values are placed between four resource strings, in the order level, text,
        // link.
        return new StringBuilder().append(Strings2.resources.get(4488)).append(level)
                .append(Strings2.resources.get(4489)).append(text).append(Strings2.resources.get(4490))
                .append(link).append(Strings2.resources.get(4491)).toString();
    }

}
