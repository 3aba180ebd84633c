/*
 * Finds a native library inside the app's installed archives. sourceDirs lists the base archive
 * and then any split archives. findLibrary opens each one and checks lib/ABI/name for every ABI in
 * the order given, and listEntries scans every archive to report which ABIs hold that name.
 * findLibrary returns the first match with its archive still open, so closing it falls to the
 * caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Looks for lib/ABI/name in the app's archive and its split archives, ABIs in the order given.
 */
public class DefaultLibraryExtractor implements LibraryExtractor {

    /** An open archive and the library's entry in it; the caller closes the archive. */
    public static final class LoadResult {
        public final ZipFile zipFile;
        public final ZipEntry entry;

        public LoadResult(ZipFile zipFile, ZipEntry entry) {
            this.zipFile = zipFile;
            this.entry = entry;
        }
    }

    /**
     * The base archive comes first, so a library present in both the base and a split is taken
     * from the base; split dirs are added only when the array is non-null.
     */
    private static List<String> sourceDirs(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        List<String> dirs = new ArrayList<>();
        dirs.add(info.sourceDir);
        if (info.splitSourceDirs != null) {
            for (String dir : info.splitSourceDirs) {
                dirs.add(dir);
            }
        }
        return dirs;
    }

    public LoadResult findLibrary(Context context, String[] abis, String mappedName, NativeLibraryLoader loader) {
        for (String dir : sourceDirs(context)) {
            ZipFile zipFile;
            try {
                // An archive that cannot be opened is skipped, and the search goes on with the
                // next one.
                zipFile = new ZipFile(dir);
            } catch (IOException e) {
                continue;
            }
            // The ABI order is the preference: with abis {arm64-v8a, armeabi-v7a} and both entries
            // present, the arm64-v8a entry is returned.
            for (String abi : abis) {
                ZipEntry entry = zipFile.getEntry("lib/" + abi + "/" + mappedName);
                if (entry != null) {
                    return new LoadResult(zipFile, entry);
                }
            }
            // This archive had no entry for any ABI, so it is closed before moving on, and a
            // failure to close is ignored.
            try {
                zipFile.close();
            } catch (IOException ignored) {
            }
        }
        // Null when no archive has an entry for any of the ABIs.
        return null;
    }

    /** The ABIs for which some archive holds the library, for the error message. */
    public String[] listEntries(Context context, String mappedName) throws IOException {
        List<String> found = new ArrayList<>();
        for (String dir : sourceDirs(context)) {
            // Unlike findLibrary, an archive that fails to open throws out of this method;
            // try-with-resources closes each archive.
            try (ZipFile zipFile = new ZipFile(dir)) {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    String[] parts = entries.nextElement().getName().split("/");
                    // Only entries exactly three segments deep count: lib/x86/libfoo.so adds x86,
                    // while lib/x86/sub/libfoo.so does not.
                    if (parts.length == 3 && parts[0].equals("lib") && parts[2].equals(mappedName)) {
                        found.add(parts[1]);
                    }
                }
            }
        }
        return found.toArray(new String[0]);
    }
}
