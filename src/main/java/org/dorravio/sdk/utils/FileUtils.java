/*
 * Reads a whole asset as UTF-8 text and turns any read failure into a logged null instead of an
 * exception.
 */
package org.dorravio.sdk.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {
    /**
     * The whole text (UTF-8) of an asset, or null when it can't be read.
     */
    public static String getFromAssets(Context context, String name) {
        // try-with-resources closes the stream on both the return path and the exception path.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 only at the end of the stream; each chunk of up to 4096 bytes is
            // copied as it arrives, so an asset of any size joins intact.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding only after all bytes are in keeps a multi-byte UTF-8 character whole when
            // it is split across two reads.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            // A missing asset lands here too, because open throws FileNotFoundException, which is
            // an IOException; callers must handle the null.
            CLog.w("getFromAssets", name, e);
            return null;
        }
    }
}
