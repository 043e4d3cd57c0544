package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Provides methods that facilitate the process of detecting and reading files
 * and resources in both unrestricted and restricted environments.
 */
public final class LegacyFileOrResourceReader extends ConsoleBase {
    private Boolean securityRestricted = null;

    /**
     * @return true if this environment is known to prohibit file system access, otherwise false
     */
    private boolean isSecurityRestricted() {
        if (this.securityRestricted == null) {
            try {
                securityRestricted = false;
                
                // This block detects common SecurityManagers.
                if (System.getSecurityManager() != null) {
                    securityRestricted = true;
                } else {
                    // This block will fail with SecurityException if the user
                    // directory is beyond constraints in some restricted
                    // environments.
                    final File file = new File(System.getProperty("user.dir"));
                    file.exists();                
                }
            }
            catch (SecurityException e) {
                securityRestricted = true;
            }
        }
        return this.securityRestricted;
    }
    
    /**
     * @param pathname a filesystem path or resource
     * @return true if the {@code pathname} exists as a file or resource, or more specifically,
     * whether the {@code openInputStream} method would throw {@code FileNotFoundException}
     * @throws IOException still thrown if the resource exists, but cannot be closed
     */
    private boolean existsAsFileOrResource(final String pathname) throws IOException {
        return fileExists(pathname) || resourceExists(pathname);
    }

    private boolean resourceExists(final String path) throws IOException {
        // If getResourceAsStream returns null, the requested pathname was not found. Note that 
        // this method does not check whether a restriction applies.
        final boolean exists;
        final InputStream stream = this.getClass().getResourceAsStream(path);
        if (stream == null) {
            exists = false;
        } else {
            stream.close();
            exists = true;
        }
        return exists;
    }

    /**
     * Checks the path as given and relative to the parent directory.
     */
    private boolean fileExists(final String path) {
        if (isSecurityRestricted()) {
            return false;
        }
        final File file = new File(path);
        try {
            if (file.exists()) {
                return true;
            }
            final File relativeFile = new File("../" + path);
            if (relativeFile.exists()) {
                return true;
            }
            return false;
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Returns an appropiate stream for reading from the {@code pathname} given.
     *
     *
     * @param pathname a filesystem path or resource
     * @return a stream for reading from the given {@code pathname} or resource
     * @throws FileNotFoundException if the {@code pathname} cannot be found as a file or resource
     * @throws IOException if a system error occurs
     */
    private InputStream openInputStream(final String pathname) throws IOException {
        // First try to use the pathname given as a file path.
        if (!isSecurityRestricted() && fileExists(pathname)) {
            return openFileStream(pathname);
        // Handle resources. Note that this does not check whether a restriction applies.
        } else if (resourceExists(pathname)) {
            return openResourceStream(pathname);
        } else {
            throw new FileNotFoundException(pathname);
        }
    }

    private static InputStream openFileStream(final String pathname) throws FileNotFoundException {
        final File file = new File(pathname);

        try {
            if (file.exists()) {
                return new BufferedInputStream(new FileInputStream(file));
            }

            final File relativeFile = new File("../" + pathname);
            if (relativeFile.exists()) {
                return new BufferedInputStream(new FileInputStream(relativeFile));
            }
        } catch (SecurityException ignore) {
            // ignore error
        }
        
        throw new FileNotFoundException(pathname);
    }

    private InputStream openResourceStream(final String pathname) throws FileNotFoundException {
        // Note that this does not check whether a restriction applies.
        InputStream resource = this.getClass().getResourceAsStream(pathname);
        if (resource == null) {
            throw new FileNotFoundException(pathname);
        }
        return new BufferedInputStream(resource);
    }

    private String readText(final String pathname) throws IOException {
        InputStream stream;
        if (!isSecurityRestricted() && fileExists(pathname)) {
            stream = openFileStream(pathname);
        // Note that this does not check whether a restriction applies.
        } else if (resourceExists(pathname)) {
            stream = openResourceStream(pathname);
        } else {
            throw new FileNotFoundException(pathname);
        }
        try {
            return readStream(stream);
        } finally {
            stream.close();
        }
    }

    /**
     * Reads the stream byte by byte, one character per byte.
     */
    private static String readStream(final InputStream stream) throws IOException {
        final StringBuilder builder = new StringBuilder();
        int character;
        while ((character = stream.read()) != -1) {
            builder.append((char) character);
        }
        return builder.toString();
    }
}
