/*
 * Copies an OkHttp response body to temp.mp3 at the root of external storage in 4096-byte chunks,
 * overwriting that file on each call. Returns whether the copy and both closes finished without an
 * IOException.
 */
package com.lorvaren.fqls.lawyer.api;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class Mp3Saver {

    public boolean saveBodyToFile(ResponseBody body){

        InputStream is = null;
        OutputStream os = null;
        try {
            try {
                File localFile = new File(Environment.getExternalStorageDirectory()+"/temp.mp3");
                byte[] buff = new byte[4096];
                long total = 0;

                long fileLength = body.contentLength();
                is = body.byteStream();
                os = new FileOutputStream(localFile);
                while (true) {
                    int byteCount = is.read(buff);
                    // -1 marks the end of the stream; any other count is written out as is.
                    if (byteCount == -1) {
                        break;
                    }
                    os.write(buff, 0, byteCount);

                    total += byteCount;
                }
                os.flush();
            } finally {
                // a failure while closing also counts as a failed save
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            }
            return true;
        } catch (IOException e) {
            // Any IOException from opening, reading, writing or closing yields false, and the
            // partly written file is left in place.
            return false;
        }
    }
}
