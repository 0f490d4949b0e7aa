/*
 * Collects named RequestBody parts for a multipart upload in a map supplied by the caller. The
 * constructor puts four device text parts into that map and keeps a reference to it, so every
 * later add call writes into the caller's own map, which the caller then sends. Text helpers add
 * plain-text parts. File helpers choose a MIME type from the file extension and encode the file
 * name into the map key; a file with an unsupported extension is skipped after a toast.
 */
package com.lorvaren.fqls.lawyer.api;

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

public class MultipartBuilder {
    /**
     * This is the caller's map, not a copy. It is raw-typed and holds String keys with RequestBody
     * values.
     */
    private Map parts;

    public MultipartBuilder(Map map) {
        // Same keys and product code as DeviceInfoParams.buildParams, but wrapped as text/plain
        // bodies.
        map.put("product", RequestBody.create(MediaType.parse("text/plain"), "AYH-A-PH"));
        map.put("version", RequestBody.create(MediaType.parse("text/plain"), getVersionName()));
        map.put("imei", RequestBody.create(MediaType.parse("text/plain"), getImei()));
        map.put("channel", RequestBody.create(MediaType.parse("text/plain"), getChannel()));
        // Parts already in the map stay there; these four overwrite any earlier entries that have
        // the same keys.
        this.parts = map;
    }

    public void addTextPart(String key,String value) {
        RequestBody body;
        // A null or empty value is skipped, so the key keeps whatever it held before and is
        // neither added nor cleared.
        if (!TextUtils.isEmpty(value)) {
            body  = RequestBody.create(MediaType.parse("text/plain"),value);
            parts.put(key,body);
        }
    }


    public void reset() {

    }

    public void addTextParts(String name, List<String> partList) {
        RequestBody body;
        // An empty list adds nothing; keys run name[0], name[1] and so on in list order.
        for(int i = 0; i < partList.size(); i++){
            body = RequestBody.create(MediaType.parse("text/plain"), partList.get(i));
            // The [i] index keeps keys distinct for each entry.
            parts.put(name + "[" + i + "]", body);
        }
    }

    /**
     * 添加图片文件
     *
     * @param name 请求参数名称
     * @param imagePaths 图片文件路径of
     */
    public void addImageParts(String name, List<String> imagePaths) {
        RequestBody body;
        String compressedPath;
        File file;
        for(int i = 0; i < imagePaths.size(); i++){
            String imagePath = imagePaths.get(i);
            // Each image is replaced by the path FilePathUtils.getCompressedPath returns, and the
            // extension test runs on that file's name, not on the original path.
            compressedPath = FilePathUtils.getCompressedPath(imagePath);
            file = new File(compressedPath);
            LogUtils.d("file.getName()======"+file.getName());
            // The key closes the form-data name early. If the map is sent as a Retrofit part map,
            // which writes name="key", then name photo, index 0 and file a.jpg give the key
            // photo[0]";filename="a.jpg and the header name="photo[0]";filename="a.jpg".
            if (file.getName().endsWith(".jpg")) {
                body = RequestBody.create(MediaType.parse("image/jpg"), file);
                parts.put(name + "[" + i + "]\";filename=\"" + file.getName(), body);
            } else if (file.getName().endsWith(".jpeg")) {
                body = RequestBody.create(MediaType.parse("image/jpeg"), file);
                parts.put(name +"[" + i + "]\";filename=\"" + file.getName(), body);
            } else if (file.getName().endsWith(".png")) {
                body = RequestBody.create(MediaType.parse("image/png"), file);
                parts.put(name + "[" + i + "]\";filename=\"" + file.getName(), body);
            } else if(file.getName().endsWith(".ico")){
                body = RequestBody.create(MediaType.parse("image/x-icon"), file);
                parts.put(name + "[" + i + "]\";filename=\"" + file.getName(), body);
            } else if(file.getName().endsWith(".tif") || file.getName().endsWith(".tiff")){
                body = RequestBody.create(MediaType.parse("image/tiff"), file);
                parts.put(name + "[" + i + "]\";filename=\"" + file.getName(), body);
            } else {
                // Extension tests are case-sensitive, so A.JPG ends up here. The index still
                // advances, which leaves a gap in the keys, such as photo[0] followed by photo[2].
                Toast.makeText(BaseApplication.getContext(), "图片格式不正确", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 添加图片文件
     *
     * @param name 请求参数名称
     * @param url  图片文件路径of
     */
    public void addImagePart(String name, String url) {
        RequestBody body;
        String url2;
        File file;
        url2 = FilePathUtils.getCompressedPath(url);
        file = new File(url2);
        if (file.getName().endsWith(".jpg")) {
            body = RequestBody.create(MediaType.parse("image/jpg"), file);
            // Same filename-in-key form as addImageParts, but without an index.
            parts.put(name +"\";filename=\"" + file.getName(), body);
        } else if (file.getName().endsWith(".jpeg")) {
            body = RequestBody.create(MediaType.parse("image/jpeg"), file);
            parts.put(name +"\";filename=\"" + file.getName(), body);
        } else if (file.getName().endsWith(".png")) {
            body = RequestBody.create(MediaType.parse("image/png"), file);
            parts.put(name +"\";filename=\"" + file.getName(), body);
        } else if(file.getName().endsWith(".ico")){
            body = RequestBody.create(MediaType.parse("image/x-icon"), file);
            parts.put(name +"\";filename=\"" + file.getName(), body);
        } else if(file.getName().endsWith(".tif") || file.getName().endsWith(".tiff")){
            body = RequestBody.create(MediaType.parse("image/tiff"), file);
            parts.put(name +"\";filename=\"" + file.getName(), body);
        } else {
            Toast.makeText(BaseApplication.getContext(), "图片格式不正确", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 添加文档文件
     *
     * @param name 请求参数名称
     * @param url  文档文件路径of
     */
    public void addDocumentPart(String name,String url) {
        RequestBody body;

        File file;

        // Unlike the image methods, the path is used as given and does not go through
        // FilePathUtils.getCompressedPath.
        file = new File(url);

        // As with the images, the test is case-sensitive, so a .pdf or .DOC file only shows the
        // toast.
        if (file.getName().endsWith(".txt")) {
            body = RequestBody.create(MediaType.parse("text/plain"), file);
            parts.put(name +"\";filename=\"" + file.getName(), body);
        } else if (file.getName().endsWith(".doc") || file.getName().endsWith(".docx")) {
            // Both .doc and .docx are sent as application/msword.
            body = RequestBody.create(MediaType.parse("application/msword"), file);
            parts.put(name +"\";filename=\"" + file.getName(), body);
        } else {
            Toast.makeText(BaseApplication.getContext(), "文件格式不正确", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 添加视频文件
     *
     * @param name 请求参数名称
     * @param url  视频文件路径of
     */
    public void addVideoParts(String name,List<String> url) {
        RequestBody body;

        File file;
        for (int i = 0; i < url.size(); i++){
            file = new File(url.get(i));
            if (file.getName().endsWith(".mp4")) {
                // Both video helpers send .mp4 as video/mpeg4 and .avi as video/avi, and they use
                // paths as given, with no compression step.
                body = RequestBody.create(MediaType.parse("video/mpeg4"), file);
                parts.put(name +"[" + i + "]\";filename=\"" + file.getName(),body);
            } else if (file.getName().endsWith(".avi")) {
                body = RequestBody.create(MediaType.parse("video/avi"), file);
                parts.put(name +"[" + i + "]\";filename=\"" + file.getName(), body);
            } else {
                Toast.makeText(BaseApplication.getContext(), "视频格式不正确", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 添加视频文件
     *
     * @param name 请求参数名称
     * @param url  视频文件路径of
     */
    public void addVideoPart(String name, String url) {
        RequestBody body;

        File file;

        file = new File(url);
        // Single-video form: the key is the name plus the filename suffix, with no index.
        if (file.getName().endsWith(".mp4")) {
            body = RequestBody.create(MediaType.parse("video/mpeg4"), file);
            parts.put(name +"\";filename=\"" + file.getName(),body);
        } else if (file.getName().endsWith(".avi")) {
            body = RequestBody.create(MediaType.parse("video/avi"), file);
            parts.put(name +"\";filename=\"" + file.getName(), body);
        } else {
            Toast.makeText(BaseApplication.getContext(), "视频格式不正确", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 添加音频文件
     *
     * @param name 请求参数名称
     * @param url  音频文件路径of
     */
    public void addAudioPart(String name, String url) {
        RequestBody body;

        File file;

        file = new File(url);
        if (file.getName().endsWith(".mp3")) {
            // Only .mp3 is accepted, and its key takes the same filename-in-key form.
            body = RequestBody.create(MediaType.parse("audio/mpeg"), file);
            parts.put(name + "\";filename=\"" + file.getName(),body);
        } else {
            Toast.makeText(BaseApplication.getContext(), "音频格式不正确", Toast.LENGTH_SHORT).show();
        }
    }

    public String  getVersionName() {
        PackageManager manager = BaseApplication.getContext().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(BaseApplication.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Looks up this app's own package, so the value is the version name of the running build.
        return info.versionName;
    }

    private String getImei() {
        TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.getContext().getSystemService(BaseApplication.getContext().TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(BaseApplication.getContext(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "no permission get IMEI";
        }
        String deviceId = telephonyManager.getDeviceId();

        // A null device id becomes an empty string, so the imei part always has text.
        return deviceId==null?"":deviceId;
    }

    private String getChannel(){
       String channel = WalleChannelReader.getChannel(BaseApplication.getContext());
        // A null channel is sent as an empty string.
        return channel==null?"":channel;
    }
}
