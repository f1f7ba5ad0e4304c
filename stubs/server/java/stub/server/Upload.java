// Part of the backend replacement (stubs/server): stands for the app's server, which can't be had.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stands for the file store the app uploads pictures to (utils/AliyunUploadFile): api/upload/getSignedUrl
 * hands out an upload address {url, path} for a file type; a PUT to url (upload/put/&lt;key&gt;) keeps the
 * bytes in memory and GET path (files/&lt;key&gt;) serves them back. files/seed/&lt;name&gt;.png serves a small
 * solid-colour PNG, one colour per name, for the pictures of the data file, whose paths it rewrites
 * into URLs on this server before the other domains read the data file.
 */
public class Upload {

    private final Backend backend;
    private final Map<String, byte[]> files = new HashMap<>();

    Upload(Backend backend) {
        this.backend = backend;
        backend.route("api/upload/getSignedUrl", req -> {
            String type = req.p("type").toLowerCase().replaceAll("[^a-z0-9]", "");
            String key = "upload/" + UUID.randomUUID().toString().replace("-", "") + "." + (type.isEmpty() ? "jpg" : type);
            backend.route("upload/put/" + key, put -> {
                if (!"PUT".equals(put.method)) {
                    throw new Backend.Fail("请使用PUT上传");
                }
                files.put(key, put.body);
                serve(key);
                return null;
            });
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", backend.url() + "upload/put/" + key);
            data.put("path", backend.url() + "files/" + key);
            return data;
        });
        expand(backend.db.seed);
    }

    /** The bytes stored (or, for seed/&lt;name&gt;.png, generated) under a key; null when none. */
    public byte[] file(String key) {
        synchronized (backend) {
            if (!files.containsKey(key) && key.startsWith("seed/") && key.endsWith(".png")) {
                files.put(key, png(key.substring(5, key.length() - 4)));
            }
            return files.get(key);
        }
    }

    /** Answers GET files/&lt;key&gt; with the file and the content type of its extension. */
    private void serve(String key) {
        backend.route("files/" + key, req -> {
            req.contentType = contentType(key);
            return file(key);
        });
    }

    /** Each "files/seed/..." picture named in the data file gets its route and becomes a URL on this server. */
    private void expand(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (isPicture(entry.getValue())) {
                    entry.setValue(url(entry.getValue()));
                } else {
                    expand(entry.getValue());
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (isPicture(array.get(i))) {
                    array.set(i, url(array.get(i)));
                } else {
                    expand(array.get(i));
                }
            }
        }
    }

    private static boolean isPicture(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/seed/");
    }

    private JsonPrimitive url(JsonElement picture) {
        serve(picture.getAsString().substring("files/".length()));
        return new JsonPrimitive(backend.url() + picture.getAsString());
    }

    private static String contentType(String key) {
        String ext = key.substring(key.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            default:
                return "application/octet-stream";
        }
    }

    /** A 96x96 PNG of one colour, its hue taken from the name. */
    static byte[] png(String name) {
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        int size = 96;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + size * 3];
                for (int x = 0; x < size; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < size; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(size);
            h.writeInt(size);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes("US-ASCII");
        d.writeInt(data.length);
        d.write(name);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
