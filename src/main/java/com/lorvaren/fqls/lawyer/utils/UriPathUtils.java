package com.lorvaren.fqls.lawyer.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Uri路径
 */

public class UriPathUtils {
    /**
     * 根据Android不同版本，进行Uri转换
     * 注意：
     * （1）Kitkat以下版本直接查询("_data")
     * （2）Kitkat以上版本的Uri需要用DocumentsContract来转换
     */
    public static String getPath(final Context context, final Uri uri) {
        // From KitKat on, document URIs need DocumentsContract handling; older versions query the
        // _data column directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getPathKitKat(context, uri);
        } else {
            return getPathPreKitKat(context, uri);
        }
    }


    /**
     * Kitkat以下获取FilePath
     */
    private static String getPathPreKitKat(final Context context, final Uri uri) {
        return getDataColumn(context, uri, null, null);
    }

    /**
     * Kitkat及以上获取FilePath
     * （1）MediaStore Document
     * （2）Downloads Document
     * （3）content / file Uri
     */
    @SuppressLint("NewApi")
    private static String getPathKitKat(final Context context, final Uri uri) {

        // Stays null for document URIs from providers other than media and downloads, and for
        // schemes other than content and file.
        String filePath = null;

        // DocuementProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            final String docId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) { // MediaProvider
                final String[] split = docId.split(":");
                final String type = split[0];
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // Media document ids have the form "type:id", and the part after the colon is the
                // row id. The query goes to the video or audio table for those types, else images.
                final String id = split[1];
                final String uri_selection = MediaStore.Images.Media._ID + "=?";
                final String[] uri_selectionArgs = new String[] {
                        id
                };
                filePath = getDataColumn(context, contentUri, uri_selection, uri_selectionArgs);
            } else if (isDownloadsDocument(uri)) {// DownloadsProvider
                // The downloads document id is parsed as a number; a non-numeric id leaves the
                // path null.
                try {
                    final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    filePath = getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    filePath = null;
                }
            }

        } else if ("content".equalsIgnoreCase(uri.getScheme())) { // MediaStore (and general)
            filePath = getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) { // File
            filePath = uri.getPath();
        }

        return filePath;

    }

    /**
     * 获取数据库表中字段_data的值
     */
    private static String getDataColumn(final Context context, final Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String data = "_data";
        String[] projection = {data};		//创建一个projection用查询数据库的某一列

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first matching row is read. An empty cursor, or any exception while
            // querying, returns null.
            if (cursor != null && cursor.moveToFirst()) {

                int column_index = cursor.getColumnIndexOrThrow(data);	// 查询column_index
                String filepath = cursor.getString(column_index);
                return filepath;

            }
        } catch (Exception ex) {
            // 查询失败时返回 null
        } finally {
            // The cursor is closed on every path, including the early return.
            if (cursor != null)
                cursor.close();
        }

        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private static boolean isMediaDocument(final Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private static boolean isDownloadsDocument(final Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }
}
