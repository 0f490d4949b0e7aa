/*
 * Decodes one layer of packed server text: Base64 to bytes, gzip to plain bytes, and those bytes
 * read as UTF-8.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Unpacks the server's "zipData": Base64 text of gzip-compressed UTF-8 text.
 */
public class CompressUtils {

    private CompressUtils() {
    }

    /**
     * One layer: Base64-decode, gunzip, read as UTF-8. The converter applies it compressionNum
     * times.
     */
    public static String decompress(String data) throws IOException {
        byte[] zipped = Base64.decode(data, Base64.DEFAULT);
        // The GZIPInputStream constructor already reads the gzip header, so data that is not gzip
        // fails here with an IOException.
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads in 4 KB chunks until the end of the stream, so output of any length is
            // collected.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            // The stream is closed even when reading fails.
            in.close();
        }
    }
}
