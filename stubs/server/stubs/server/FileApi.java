// Stand-in for the app's backend, uploads: multipart upload/uploadFile and the Base64
// uploadImage/uploadPicture names store the bytes in table "file" (name, contentType, content as
// Base64); the returned url is served by GET /files/<name>.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Base64;

import static stubs.server.J.obj;
import static stubs.server.J.s;

public final class FileApi {
    private FileApi() {
    }

    static String store(StubServer s, String fileName, String type, String base64) {
        if (J.empty(base64)) {
            throw new StubServer.Fail("上传文件为空");
        }
        String content = Base64.getEncoder().encodeToString(Base64.getMimeDecoder().decode(base64));
        String name = s.db().next() + "_" + (J.empty(fileName) ? "image.jpg" : fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        s.db().add("file", obj("name", name, "contentType", type, "content", content, "uploadDt", System.currentTimeMillis()));
        return s.fileUrl(name);
    }

    public static void register(StubServer s) {
        s.on("upload/uploadFile", req -> {
            String url = store(s, s(req, "fileName"), s(req, "contentType"), s(req, "content"));
            return obj("url", url, "smallImg", url, "fileName", s(req, "fileName"), "filePath", url, "result", "success",
                    "uploadDt", J.fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        });
        StubServer.Handler image = req -> {
            String b64 = String.valueOf(s(req, "picUrl"));
            String url = store(s, "image.jpg", "image/jpeg", b64.contains(",") ? b64.substring(b64.indexOf(',') + 1) : b64);
            JsonObject o = obj("picUrl", url, "url", url);
            return new StubServer.Reply("上传成功", o, o);
        };
        s.on("uploadImage", image);
        s.on("uploadPicture", image);
    }
}
