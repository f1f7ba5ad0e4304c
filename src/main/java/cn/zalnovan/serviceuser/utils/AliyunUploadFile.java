package cn.zalnovan.serviceuser.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import cn.zalnovan.serviceuser.mvp.retrofit.RetrofitManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads local pictures to the file store. For each file the backend hands out a signed upload
 * address (api/upload/getSignedUrl, type = the file's extension, reply data {url, path}); the
 * file's bytes are PUT to url and path is the address the file can then be read from. The work
 * runs on its own thread; the outcome is reported on the main thread.
 */
public class AliyunUploadFile {

    /** The entry the pickers put first in their lists, standing for the add button. */
    private static final String PLACEHOLDER = "defaultimage";

    private AliyunUploadView uploadView;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient client = new OkHttpClient();

    public AliyunUploadFile(AliyunUploadView uploadView) {
        this.uploadView = uploadView;
    }

    /** Uploads one file and reports its address. */
    public void getSignedUrl(Context context, String localPath) {
        List<String> paths = new ArrayList<>();
        paths.add(localPath);
        upload(context.getApplicationContext(), paths);
    }

    /**
     * Uploads every file of the list but the "defaultimage" entry, in order, and reports once with
     * their addresses joined by commas. The first failure stops the upload and is reported.
     */
    public void getMoreSignedUrl(Context context, List<String> localPaths) {
        List<String> paths = new ArrayList<>();
        for (String path : localPaths) {
            if (!PLACEHOLDER.equals(path)) {
                paths.add(path);
            }
        }
        upload(context.getApplicationContext(), paths);
    }

    private void upload(final Context context, final List<String> paths) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final StringBuilder urls = new StringBuilder();
                try {
                    for (String path : paths) {
                        if (urls.length() > 0) {
                            urls.append(",");
                        }
                        urls.append(uploadOne(context, path));
                    }
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            uploadView.Uploaddefeated(e.getMessage() == null ? e.toString() : e.getMessage());
                        }
                    });
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        uploadView.UploadSuccess(urls.toString());
                    }
                });
            }
        }).start();
    }

    /** Asks for a signed address, PUTs the file there and returns the file's public address. */
    private String uploadOne(Context context, String localPath) throws IOException {
        String extension = MimeTypeMap.getFileExtensionFromUrl(localPath);
        if (TextUtils.isEmpty(extension)) {
            int dot = localPath.lastIndexOf('.');
            extension = dot >= 0 ? localPath.substring(dot + 1) : "jpg";
        }
        extension = extension.toLowerCase();

        String body = RetrofitManager.getSingleton().Apiservice().getSignedUrl(extension).blockingFirst().string();
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        if (json.get("code").getAsInt() != 200) {
            JsonElement msg = json.get("msg");
            throw new IOException(msg == null || msg.isJsonNull() ? "获取上传地址失败" : msg.getAsString());
        }
        JsonObject data = json.getAsJsonObject("data");
        String signedUrl = data.get("url").getAsString();
        String publicPath = data.get("path").getAsString();

        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            mimeType = "application/octet-stream";
        }
        Request request = new Request.Builder()
                .url(signedUrl)
                .put(RequestBody.create(MediaType.parse(mimeType), readBytes(context, localPath)))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("上传失败(" + response.code() + ")");
            }
        }
        return publicPath;
    }

    /** Reads a file path or a content:// address. */
    private byte[] readBytes(Context context, String localPath) throws IOException {
        InputStream in;
        if (localPath.startsWith("content://")) {
            in = context.getContentResolver().openInputStream(Uri.parse(localPath));
            if (in == null) {
                throw new IOException("无法读取文件");
            }
        } else {
            in = new FileInputStream(localPath);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public interface AliyunUploadView {
        void UploadSuccess(String url);

        void Uploaddefeated(String msg);
    }
}
