// Stand-in for Volley's DiskBasedCache: one file per key (the URL) holding the key, the expiry
// time (from Cache-Control max-age) and the body. Read or write failures count as a miss.
package c.a.b.w;

import c.a.b.NetworkResponse;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class d_2 {
    public final File root;

    public d_2(File rootDirectory) {
        root = rootDirectory;
    }

    // The stored body for key if its entry has not expired yet, else null.
    public synchronized byte[] get(String key) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(fileFor(key)))) {
            // An expired entry gives null, whereas Volley's Cache.get returns it so that it can be
            // revalidated.
            if (!key.equals(in.readUTF()) || in.readLong() <= System.currentTimeMillis()) {
                return null;
            }
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    // Stores the body; without a max-age the entry is already expired.
    public synchronized void put(String key, NetworkResponse response) {
        // Only max-age is read and there is no size limit, whereas Volley also honours no-cache,
        // no-store and Expires and prunes its cache.
        long expires = System.currentTimeMillis() + maxAge(response.headers.get("Cache-Control")) * 1000;
        root.mkdirs();  // the app may have deleted the folder
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(fileFor(key)))) {
            out.writeUTF(key);
            out.writeLong(expires);
            out.write(response.data);
        } catch (IOException e) {
            // not cached
        }
    }

    public File fileFor(String key) {
        return new File(root, Integer.toHexString(key.hashCode()));
    }

    // Seconds from a Cache-Control header's max-age, 0 if there is none.
    public static long maxAge(String cacheControl) {
        if (cacheControl != null) {
            for (String part : cacheControl.split(",")) {
                part = part.trim();
                if (part.startsWith("max-age=")) {
                    try {
                        return Long.parseLong(part.substring(8));
                    } catch (NumberFormatException e) {
                        return 0;
                    }
                }
            }
        }
        return 0;
    }
}
