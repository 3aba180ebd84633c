package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts entries whose name begins with prefix, compared case-sensitively. The directory argument
 * is not consulted.
 */
public class PrefixFilenameFilter implements FilenameFilter
{
	public final String prefix;

	/**
	 * Create a new filename filter for files that start with the given prefix.
	 *
	 * @param prefix The file prefix.
	 */
	public PrefixFilenameFilter(final NativeLibraryLoader loader, final String prefix)
	{
		this.prefix = prefix;
	}

	@Override
	public boolean accept(final File dir, final String name)
	{
		return name.startsWith(prefix);
	}
}
