package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Loads a native library without requiring external interaction.
 */
public class NativeLibraryLoader
{
    /** The library name resolver to use. */
    public final LibraryNameResolver nameResolver;

    /** A set of libraries that have already been loaded during this session. */
    public final Set<String> libraries;

    /** The library extraction manager to use. */
    public final LibraryExtractor extractor;

    /**
     * Instantiates a {@link NativeLibraryLoader} that uses the default {@link LibraryNameResolver}
     * and {@link LibraryExtractor} to load native libraries.
     */
    public NativeLibraryLoader()
    {
        final DefaultNameResolver defaultResolver = new DefaultNameResolver();
        final DefaultLibraryExtractor defaultExtractor = new DefaultLibraryExtractor();
        this.libraries = new HashSet<>();
        // loadInternal and getLibraryFile cast these fields to DefaultNameResolver and
        // DefaultLibraryExtractor, so they must hold those types.
        this.nameResolver = defaultResolver;
        this.extractor = defaultExtractor;
    }

    /**
     * Tries to load the given library in-process. If the operation fails, it will attempt to extract
     * a packaged library and load it.
     *
     * @param context A valid {@link Context} instance.
     * @param name The name of the library to load.
     * @param versionTag An optional version tag.
     * @param listener A {@link LoadListener} to notify of success or failure. If null, the library
     *                 is loaded on the calling thread.
     * @throws UnsatisfiedLinkError if the library could not be loaded.
     */
    public void load(final Context context, final String name, final String versionTag,
            final LoadListener listener)
    {
        if (context == null)
        {
            throw new IllegalArgumentException(z.f.a(7560));
        }

        if (TextUtils.isNullOrEmpty(name))
        {
            throw new IllegalArgumentException(z.f.a(7559));
        }

        String.format(Locale.US, z.f.a(7558), name);

        // Without a listener the load runs on the caller's thread, and failures reach the caller
        // as thrown errors.
        if (listener == null)
        {
            loadInternal(context, name, versionTag);
            return;
        }

        // With a listener, loading runs on a new thread and both callbacks are invoked there; only
        // UnsatisfiedLinkError and ArrayMismatchException reach onFailure.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    loadInternal(context, name, versionTag);
                    listener.onSuccess();
                }
                catch (final UnsatisfiedLinkError | ArrayMismatchException e)
                {
                    listener.onFailure(e);
                }
            }
        }).start();
    }

    /**
     * Delegate method for library loading.
     *
     * @param context A valid {@link Context} instance.
     * @param name The name of the library to load.
     * @param versionTag An optional version tag.
     * @throws UnsatisfiedLinkError as described above.
     */
    public final synchronized void loadInternal(final Context context, final String name, final String versionTag)
    {
        // Loaded libraries are tracked by plain name, not by version tag, so a later call with
        // another tag returns here.
        if (this.libraries.contains(name))
        {
            String.format(Locale.US, z.f.a(7561), name);
            return;
        }

        final File libraryFile;

        try
        {
            // The system search path is tried first; on success nothing is extracted or deleted.
            System.loadLibrary(name);
            this.libraries.add(name);
            String.format(Locale.US, z.f.a(7562), name, versionTag);
            return;
        }
        catch (final UnsatisfiedLinkError e)
        {
            String.format(Locale.US, z.f.a(7563), Log.getStackTraceString(e));
        }

        String.format(Locale.US, z.f.a(7564), name, versionTag);

        libraryFile = this.getLibraryFile(context, name, versionTag);

        // A file left by an earlier extraction for the same name and tag is loaded directly,
        // skipping cleanup and extraction.
        if (libraryFile.exists())
        {
            System.load(libraryFile.getAbsolutePath());
            this.libraries.add(name);
            String.format(Locale.US, z.f.a(7566), name, versionTag);
            return;
        }

        // Remove all previous versions of the library file before extraction.

        final File libraryDir = this.getLibraryDir(context);
        final File currentLibFile = this.getLibraryFile(context, name, versionTag);
        final String preparedName = ((DefaultNameResolver) this.nameResolver).mapName(name);
        // listFiles returns null if the directory cannot be read, and the check below then deletes
        // nothing.
        final File[] existingFiles = libraryDir.listFiles(new PrefixFilenameFilter(this, preparedName));

        if (existingFiles != null)
        {
            for (final File file : existingFiles)
            {
                // The current target is kept, so only the other matching files are removed.
                if (file.getAbsolutePath().equals(currentLibFile.getAbsolutePath()))
                {
                    continue;
                }

                file.delete();
            }
        }

        String[] abis = Build.SUPPORTED_ABIS;

        // The ABI list is ordered with the primary ABI first, and the fallback keeps that order.
        if (abis.length <= 0)
        {
            final String secondaryAbi = Build.CPU_ABI2;

            if (!TextUtils.isNullOrEmpty(secondaryAbi))
            {
                abis = new String[]{Build.CPU_ABI, secondaryAbi};
            }
            else
            {
                abis = new String[]{Build.CPU_ABI};
            }
        }

        final String mappedName = ((DefaultNameResolver) this.nameResolver).mapName(name);
        final DefaultLibraryExtractor libraryExtractor = (DefaultLibraryExtractor) this.extractor;
        DefaultLibraryExtractor.LoadResult loadResult = null;

        try
        {
            // A non-null result holds an open zip file, and every exit below closes it.
            loadResult = libraryExtractor.findLibrary(context, abis, mappedName, this);

            if (loadResult == null)
            {
                String[] entries;

                try
                {
                    // The entry list is only gathered for the error. If listing fails, the
                    // exception text becomes the only entry so the error is still raised.
                    entries = libraryExtractor.listEntries(context, mappedName);
                }
                catch (final Exception ex)
                {
                    entries = new String[]{ex.toString()};
                }

                throw new ArrayMismatchException(mappedName, abis, entries);
            }

            // Up to five extraction attempts; an incomplete copy triggers another attempt.
            for (int attempt = 0; attempt < 5; attempt++)
            {
                String.format(Locale.US, z.f.a(7565), mappedName);

                try
                {
                    // An attempt whose target file cannot be created is skipped.
                    if (!libraryFile.exists() && !libraryFile.createNewFile())
                    {
                        continue;
                    }
                }
                catch (final IOException ex)
                {
                    continue;
                }

                InputStream input = null;
                FileOutputStream output = null;
                final long written;
                final long length;

                try
                {
                    input = loadResult.zipFile.getInputStream(loadResult.entry);
                    // Opening the stream truncates the file, so each attempt overwrites any
                    // partial copy.
                    output = new FileOutputStream(libraryFile);

                    final byte[] buffer = new byte[4096];
                    long copied = 0L;
                    int read;

                    while ((read = input.read(buffer)) != -1)
                    {
                        output.write(buffer, 0, read);
                        copied += read;
                    }

                    output.flush();
                    // Syncing forces the bytes to storage before the size check and before
                    // System.load reads the file.
                    output.getFD().sync();
                    written = copied;
                    length = libraryFile.length();
                }
                catch (final IOException ex)
                {
                    // I/O errors close both streams and move on to the next attempt; any other
                    // throwable closes them and propagates.
                    closeQuietly(input);
                    closeQuietly(output);
                    continue;
                }
                catch (final Throwable t)
                {
                    closeQuietly(input);
                    closeQuietly(output);
                    throw t;
                }

                closeQuietly(input);
                closeQuietly(output);

                // A size mismatch starts another attempt. For example, 81920 bytes copied but a
                // reported length of 65536 retries.
                if (written != length)
                {
                    continue;
                }

                // Readable and executable by all, writable by the owner only; the return values
                // are ignored.
                libraryFile.setReadable(true, false);
                libraryFile.setExecutable(true, false);
                libraryFile.setWritable(true);
                break;
            }
        }
        catch (final Throwable t)
        {
            if (loadResult != null)
            {
                closeQuietly(loadResult.zipFile);
            }

            throw t;
        }

        // The zip is closed before loading because the library is loaded from the extracted file.
        closeQuietly(loadResult.zipFile);

        // Also reached when all five attempts failed; System.load then throws UnsatisfiedLinkError
        // if the file is missing or cannot be loaded.
        System.load(libraryFile.getAbsolutePath());
        this.libraries.add(name);
        String.format(Locale.US, z.f.a(7566), name, versionTag);
    }

    /**
     * Gets the directory inside the package dir to extract package files to.
     *
     * @param context The current {@link Context}.
     * @return A {@link File} instance representing the directory to use.
     */
    public File getLibraryDir(final Context context)
    {
        // getDir creates the private directory if it does not exist yet.
        return context.getDir(z.f.a(7556), Context.MODE_PRIVATE);
    }

    /**
     * Gets the file to extract the current library to.
     *
     * @param context The current {@link Context}.
     * @param name The name of the library to load.
     * @param versionTag An optional version tag.
     * @return The target {@link File}.
     */
    public File getLibraryFile(final Context context, final String name, final String versionTag)
    {
        final String preparedName = ((DefaultNameResolver) this.nameResolver).mapName(name);

        // With no tag the file name is the mapped name alone; otherwise the mapped name, a
        // separator string and the tag are joined.
        if (TextUtils.isNullOrEmpty(versionTag))
        {
            return new File(this.getLibraryDir(context), preparedName);
        }

        return new File(this.getLibraryDir(context),
                StringConcat.concat(StringConcat.concat(preparedName, z.f.a(7557)), versionTag));
    }

    /** Closes the given resource if present, ignoring I/O errors. */
    private static void closeQuietly(final Closeable closeable)
    {
        // Null is accepted so callers can close streams that were never opened.
        if (closeable == null)
        {
            return;
        }

        try
        {
            closeable.close();
        }
        catch (final IOException ignored)
        {
        }
    }
}
