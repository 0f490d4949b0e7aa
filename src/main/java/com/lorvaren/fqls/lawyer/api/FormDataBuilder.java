/*
 * Fills a caller-supplied map of OkHttp RequestBody parts for a multipart upload. Plain fields and
 * text lists become string bodies. Image, document, video and audio paths become file bodies whose
 * media type is chosen from the ending of the file name. Every add method writes straight into the
 * shared map, so earlier keys are kept and an equal key replaces its earlier value. File parts
 * carry the upload file name inside the map key, and the list variants add a [i] index so several
 * files can share one field name. A file with an unrecognised ending is not added; a toast is
 * shown and any loop moves on.
 */
package com.lorvaren.fqls.lawyer.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorvaren.fqls.lawyer.base.BaseApplication;
import com.lorvaren.fqls.lawyer.utils.FilePathUtils;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.meituan.android.walle.WalleChannelReader;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描述:FormData 构造方法
 */
public class FormDataBuilder {

    /**
     * The map belongs to the caller and must not be null; the builder only keeps the reference and
     * never creates a map of its own.
     */
    private Map<String, RequestBody> parts;

    public FormDataBuilder(Map<String, RequestBody> parts) {
        this.parts = parts;
    }

    /**
     * Null or empty values are skipped instead of being sent as an empty part, so the key stays
     * absent from the map. A repeated fieldName overwrites the earlier value.
     */
    public void addFormField(String fieldName,String fieldValue) {
        if (TextUtils.isEmpty(fieldValue)) {
            return;
        }
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), fieldValue);
        parts.put(fieldName, requestBody);
    }

    public void clear() {

    }

    /**
     * 添加文本 数据
     */
    public void addTextParts(String name, final List<String> values) {
        // Example: name "tags" with ["a","b"] gives the keys tags[0] and tags[1]. An empty list
        // adds nothing.
        for (int i = 0; i < values.size(); i++) {
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("text/plain"), values.get(i));
            // The [i] index keeps keys distinct for each entry.
            parts.put(name + "[" + i + "]", requestBody);
        }
    }

    public void addImageParts(String fieldName, final List<String> imagePathList) {
        for (int i = 0; i < imagePathList.size(); i++) {
            // The ending is tested on the path returned by FilePathUtils.getCompressedPath, not on
            // the original path. The match is case-sensitive, so a name ending in .JPG falls to
            // the toast branch.
            final String compressedPath = FilePathUtils.getCompressedPath(imagePathList.get(i));
            File file = new File(compressedPath);
            LogUtils.d("file.getName()======" + file.getName());
            if (file.getName().endsWith(".jpg")) {
                RequestBody requestBody =
                        RequestBody.create(MediaType.parse("image/jpg"), file);
                // Key example: fieldName "pics", i 0 and file a.jpg give pics[0]";filename="a.jpg.
                // Once wrapped in the quotes of a form-data name, this reads as
                // name="pics[0]";filename="a.jpg".
                parts.put(fieldName + "[" + i + "]\";filename=\"" + file.getName(), requestBody);
            } else if (file.getName().endsWith(".jpeg")) {
                RequestBody requestBody =
                        RequestBody.create(MediaType.parse("image/jpeg"), file);
                parts.put(fieldName + "[" + i + "]\";filename=\"" + file.getName(), requestBody);
            } else if (file.getName().endsWith(".png")) {
                RequestBody requestBody =
                        RequestBody.create(MediaType.parse("image/png"), file);
                parts.put(fieldName + "[" + i + "]\";filename=\"" + file.getName(), requestBody);
            } else if (file.getName().endsWith(".ico")) {
                RequestBody requestBody =
                        RequestBody.create(MediaType.parse("image/x-icon"), file);
                parts.put(fieldName + "[" + i + "]\";filename=\"" + file.getName(), requestBody);
            } else if (file.getName().endsWith(".tif") || file.getName().endsWith(".tiff")) {
                RequestBody requestBody =
                        RequestBody.create(MediaType.parse("image/tiff"), file);
                parts.put(fieldName + "[" + i + "]\";filename=\"" + file.getName(), requestBody);
            } else {
                // A skipped file leaves its index unused. For [a.jpg, b.gif, c.png] the keys are
                // pics[0] and pics[2], with a gap at 1.
                Toast.makeText(BaseApplication.getContext(),"图片格式不正确",Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void addImagePart(String fieldName, final String imagePath) {
        // A single image uses the key without an index, so calling this again with the same
        // fieldName and file name replaces the earlier part.
        String compressedPath = FilePathUtils.getCompressedPath(imagePath);
        File file = new File(compressedPath);
        if (file.getName().endsWith(".jpg")) {
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("image/jpg"), file);
            parts.put(fieldName + "\";filename=\"" + file.getName(), requestBody);
        } else if (file.getName().endsWith(".jpeg")) {
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("image/jpeg"), file);
            parts.put(fieldName + "\";filename=\"" + file.getName(), requestBody);
        } else if (file.getName().endsWith(".png")) {
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("image/png"), file);
            parts.put(fieldName + "\";filename=\"" + file.getName(), requestBody);
        } else if (file.getName().endsWith(".ico")) {
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("image/x-icon"), file);
            parts.put(fieldName + "\";filename=\"" + file.getName(), requestBody);
        } else if (file.getName().endsWith(".tif") || file.getName().endsWith(".tiff")) {
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("image/tiff"), file);
            parts.put(fieldName + "\";filename=\"" + file.getName(), requestBody);
        } else {
            // An unsupported ending adds nothing and only shows the toast. The caller gets no
            // return value to tell whether the part was added.
            Toast.makeText(BaseApplication.getContext(),"图片格式不正确",Toast.LENGTH_SHORT).show();
        }
    }

    public void addDocumentPart(String fieldName, final String documentPath) {
        // Unlike the image methods, this path is used as given, without compression. Both .doc and
        // .docx are sent with the application/msword type.
        File file = new File(documentPath);
        if (file.getName().endsWith(".txt")) {
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("text/plain"), file);
            parts.put(fieldName + "\";filename=\"" + file.getName(), requestBody);
        } else if (file.getName().endsWith(".doc") || file.getName().endsWith(".docx")) {
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("application/msword"), file);
            parts.put(fieldName + "\";filename=\"" + file.getName(), requestBody);
        } else {
            Toast.makeText(BaseApplication.getContext(),"文件格式不正确",Toast.LENGTH_SHORT).show();
        }
    }

    public void addVideoParts(String fieldName, final List<String> videoPathList) {
        for (int i = 0; i < videoPathList.size(); i++) {
            // Video paths are not compressed. As with images, an unsupported file leaves its index
            // unused in the key sequence.
            File file = new File(videoPathList.get(i));
            if (file.getName().endsWith(".mp4")) {
                RequestBody requestBody =
                        RequestBody.create(MediaType.parse("video/mpeg4"), file);
                parts.put(fieldName + "[" + i + "]\";filename=\"" + file.getName(), requestBody);
            } else if (file.getName().endsWith(".avi")) {
                RequestBody requestBody =
                        RequestBody.create(MediaType.parse("video/avi"), file);
                parts.put(fieldName + "[" + i + "]\";filename=\"" + file.getName(), requestBody);
            } else {
                Toast.makeText(BaseApplication.getContext(),"视频格式不正确",Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void addVideoPart(String fieldName, final String videoPath) {
        File file = new File(videoPath);
        if (file.getName().endsWith(".mp4")) {
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("video/mpeg4"), file);
            parts.put(fieldName + "\";filename=\"" + file.getName(), requestBody);
        } else if (file.getName().endsWith(".avi")) {
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("video/avi"), file);
            parts.put(fieldName + "\";filename=\"" + file.getName(), requestBody);
        } else {
            Toast.makeText(BaseApplication.getContext(),"视频格式不正确",Toast.LENGTH_SHORT).show();
        }
    }

    public void addAudioPart(String fieldName, final String audioPath) {
        // Only names ending in .mp3 are accepted; any other ending, including upper-case .MP3,
        // only shows the toast.
        File file = new File(audioPath);
        if (file.getName().endsWith(".mp3")) {
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("audio/mpeg"), file);
            parts.put(fieldName + "\";filename=\"" + file.getName(), requestBody);
        } else {
            Toast.makeText(BaseApplication.getContext(),"音频格式不正确",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取当前版本号
     */
    public String getAppVersion() {
        PackageManager pm = BaseApplication.getContext().getPackageManager();
        PackageInfo pi = null;
        try {
            // Flags 0 requests just the basic package record, which already holds versionName.
            pi = pm.getPackageInfo(BaseApplication.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi.versionName;
    }

    private String getImei() {
        //获取当前手机的IMEI码，需要用户授权
        TelephonyManager tm =(TelephonyManager)BaseApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE the method returns a fixed message string instead of an ID, so
        // callers get text rather than null in that case.
        if(ActivityCompat.checkSelfPermission(BaseApplication.getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
            return "no permission get IMEI";
        }else{
            return tm.getDeviceId();
        }
    }

    /**
     * 获取渠道号
     *
     * @return channelId
     */
    private String getChannelId() {
        String channelId = WalleChannelReader.getChannel(BaseApplication.getContext());
        // A missing channel from WalleChannelReader is turned into an empty string, so callers
        // never get null.
        return channelId == null ? "" : channelId;
    }
}
