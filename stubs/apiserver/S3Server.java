// Stand-in for the S3 bucket the app uploads to (which can't be had here): a JDK HTTP server on 127.0.0.1 answering the
// path-style, unsigned requests of the AWS SDK's TransferUtility (S3Uploader with the system property s3.endpoint):
// PUT/GET/DELETE of an object, and the multipart upload's initiate, part, complete and abort. Objects stay in memory.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class S3Server {
    /** Objects by "bucket/key", with their content types. */
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();
    /** Parts of the multipart uploads under way, by upload id. */
    private final Map<String, TreeMap<Integer, byte[]>> uploads = new HashMap<>();
    private HttpServer http;

    /** Starts on the given port of 127.0.0.1 (0 = a free one) and returns the endpoint URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Requests are served without checking any signature or whether the bucket exists, unlike S3,
     * which refuses unsigned requests to a private bucket and answers NoSuchBucket for a missing
     * one.
     */
    private void handle(HttpExchange ex) throws IOException {
        String name = URLDecoder.decode(ex.getRequestURI().getRawPath().substring(1), StandardCharsets.UTF_8);
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String method = ex.getRequestMethod();
        String uploadId = query.get("uploadId");
        int status = 200;
        byte[] out = new byte[0];
        synchronized (this) {
            if ("POST".equals(method) && query.containsKey("uploads")) {
                uploadId = UUID.randomUUID().toString();
                uploads.put(uploadId, new TreeMap<>());
                types.put(name, ex.getRequestHeaders().getFirst("Content-Type"));
                out = xml("InitiateMultipartUploadResult", name, "<UploadId>" + uploadId + "</UploadId>");
            } else if (uploadId != null && !uploads.containsKey(uploadId)) {
                status = 404;
                out = error("NoSuchUpload", "The specified upload does not exist.");
            } else if ("PUT".equals(method) && uploadId != null) {
                uploads.get(uploadId).put(Integer.valueOf(query.get("partNumber")), body);
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            } else if ("POST".equals(method) && uploadId != null) {
                ByteArrayOutputStream joined = new ByteArrayOutputStream();
                // Joins every stored part in part-number order and ignores the part list in the
                // request body, unlike S3, which builds the object only from the listed parts and
                // rejects a part whose ETag does not match.
                for (byte[] part : uploads.remove(uploadId).values()) joined.write(part);
                byte[] bytes = joined.toByteArray();
                objects.put(name, bytes);
                // The ETag is the MD5 of the whole joined object, unlike S3, whose multipart ETag
                // is not a plain MD5 of the content and ends in a dash and the part count.
                out = xml("CompleteMultipartUploadResult", name, "<ETag>\"" + md5(bytes) + "\"</ETag>");
            } else if ("DELETE".equals(method)) {
                if (uploadId != null) uploads.remove(uploadId);
                else objects.remove(name);
                status = 204;
            } else if ("PUT".equals(method)) {
                objects.put(name, body);
                types.put(name, ex.getRequestHeaders().getFirst("Content-Type"));
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            } else if ("GET".equals(method) && objects.containsKey(name)) {
                out = objects.get(name);
                ex.getResponseHeaders().set("ETag", "\"" + md5(out) + "\"");
                if (types.get(name) != null) ex.getResponseHeaders().set("Content-Type", types.get(name));
            } else {
                status = 404;
                out = error("NoSuchKey", "The specified key does not exist.");
            }
        }
        ex.sendResponseHeaders(status, status == 204 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] xml(String element, String name, String inner) {
        int slash = name.indexOf('/');
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + element + " xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\"><Bucket>"
                + name.substring(0, slash) + "</Bucket><Key>" + name.substring(slash + 1) + "</Key>" + inner + "</" + element + ">")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] error(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message + "</Message></Error>")
                .getBytes(StandardCharsets.UTF_8);
    }
}
