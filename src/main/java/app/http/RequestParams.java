/*
 * Collects request parameters in two concurrent maps, one of strings and one of file streams, and
 * turns them into a multipart HttpEntity. ApiRequest uses the string map for GET query strings and
 * toHttpEntity for request bodies. BaseHttpManager.signParams builds a new instance from the file
 * map. The put overloads skip null keys and null values or streams, so a missing value is dropped
 * rather than sent empty.
 */
package app.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;

public class RequestParams {

    // map类型的请求参数
    protected ConcurrentHashMap<String, String> stringParams;
    // 文件上传参数
    protected ConcurrentHashMap<String, FileParam> fileParams;

    /**
     * Returns the live map, not a copy, so changes made through it affect any request later built
     * from this object.
     */
    public ConcurrentHashMap<String, String> getStringParams() {
        return stringParams;
    }

    public ConcurrentHashMap<String, FileParam> getFileParams() {
        return fileParams;
    }

    public RequestParams() {
        initMaps();
    }

    public RequestParams(String key, String value) {
        initMaps();
        put(key, value);
    }

    private void initMaps() {
        stringParams = new ConcurrentHashMap<String, String>();
        fileParams = new ConcurrentHashMap<String, RequestParams.FileParam>();
    }

    public void put(String key, String value) {
        // ConcurrentHashMap rejects null keys and values, which is why both are checked here.
        if (key != null && value != null) {
            stringParams.put(key, value);
        }
    }

    /**
     * Numbers are stored as decimal text, so 42 becomes "42". Primitives cannot be null, so only
     * the key is checked.
     */
    public void put(String key, int value) {
        if (key != null) {
            stringParams.put(key, String.valueOf(value));
        }
    }

    public void put(String key, long value) {
        if (key != null) {
            stringParams.put(key, String.valueOf(value));
        }
    }

    /**
     * If the file cannot be opened, the exception is printed and no part is added.
     */
    public void put(String key, File file) {
        try {
            put(key, new FileInputStream(file), file.getName());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    public void put(String key, InputStream stream, String fileName) {
        put(key, stream, fileName, null);
    }

    public void put(String key, InputStream stream, String fileName,
                    String contentType) {
        // A null fileName is accepted here and replaced by getFileName's fallback when the body is
        // built. A null contentType selects the addFilePart overload that takes no type.
        if (key != null && stream != null) {
            fileParams.put(key, new FileParam(stream, fileName, contentType));
        }
    }

    public static class FileParam {

        public InputStream stream;
        public String fileName;
        public String contentType;

        public FileParam(InputStream stream, String fileName,
                         String contentType) {
            this.stream = stream;
            this.fileName = fileName;
            this.contentType = contentType;
        }

        public String getFileName() {
            // Fallback name for parts whose fileName is null.
            return fileName != null ? fileName : "nofilename";
        }

    }

    /**
     * 将请求参数转换为HttpEntity封装对象
     */
    public HttpEntity toHttpEntity() {
        // String parts are added before any file part.
        MultipartEntity entity = new MultipartEntity();

        for (Map.Entry<String, String> entry : stringParams.entrySet()) {
            entity.addStringPart(entry.getKey(), entry.getValue());
        }

        if (!fileParams.isEmpty()) {
            // isLast marks the final entry in iteration order; with three files, only index 2 gets
            // true. The index also advances past an entry whose stream is null.
            int lastInputIndex = fileParams.entrySet().size() - 1;
            int currentIndex = 0;
            for (Map.Entry<String, FileParam> entry : fileParams.entrySet()) {
                FileParam fileParam = entry.getValue();
                if (fileParam.stream != null) {
                    boolean isLast = currentIndex == lastInputIndex;
                    if (fileParam.contentType != null) {
                        entity.addFilePart(entry.getKey(), fileParam.getFileName(),
                                fileParam.stream, fileParam.contentType,
                                isLast);
                    } else {
                        entity.addFilePart(entry.getKey(), fileParam.getFileName(),
                                fileParam.stream, isLast);
                    }
                }
                currentIndex++;
            }
            return entity;
        } else {
            return entity;
        }
    }

}
