/*
 * Builds a multipart/form-data body in memory: each add call appends one part framed by this
 * instance's boundary, and finish appends the closing boundary once. getContentLength, getContent
 * and writeTo all call finish before serving the buffer, so every part must be added before the
 * body is sized or sent. getContentType names the same boundary that separates the parts.
 */
package app.http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

/**
 * multipart/form-data 请求体：字符串与文件部分依次写入，最后一个文件部分写入结束边界
 */
public class MultipartEntity implements HttpEntity {
    /**
     * A random UUID with its dashes removed gives 32 hex characters, so each entity has its own
     * boundary.
     */
    private final String boundary = UUID.randomUUID().toString().replace("-", "");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private boolean finished = false;

    public void addStringPart(String key, String value) {
        writePart("Content-Disposition: form-data; name=\"" + key + "\"\r\n"
                + "Content-Type: text/plain; charset=UTF-8\r\n\r\n", value.getBytes(StandardCharsets.UTF_8));
    }

    public void addFilePart(String key, String fileName, InputStream stream, boolean isLast) {
        addFilePart(key, fileName, stream, "application/octet-stream", isLast);
    }

    public void addFilePart(String key, String fileName, InputStream stream, String contentType, boolean isLast) {
        try {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = stream.read(buf)) != -1; ) {
                data.write(buf, 0, n);
            }
            stream.close();
            // Headers and body are written only after the whole stream has been copied, so a
            // failed read leaves this part out entirely; isLast still closes the body below.
            writePart("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName + "\"\r\n"
                    + "Content-Type: " + contentType + "\r\n"
                    + "Content-Transfer-Encoding: binary\r\n\r\n", data.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (isLast) {
            finish();
        }
    }

    /**
     * Each part is written as --boundary CRLF, then the headers, which end in a blank line, then
     * the body and a CRLF. For example, value v under key k gives --B, the Content-Disposition and
     * text/plain Content-Type lines, an empty line, v and CRLF.
     */
    private void writePart(String headers, byte[] body) {
        byte[] head = ("--" + boundary + "\r\n" + headers).getBytes(StandardCharsets.UTF_8);
        out.write(head, 0, head.length);
        out.write(body, 0, body.length);
        out.write('\r');
        out.write('\n');
    }

    private void finish() {
        if (!finished) {
            byte[] end = ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
            out.write(end, 0, end.length);
            finished = true;
        }
    }

    @Override
    public boolean isRepeatable() {
        // The bytes stay in the buffer and getContent wraps a fresh copy on each call, so the body
        // can be read more than once.
        return true;
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public long getContentLength() {
        finish();
        return out.size();
    }

    @Override
    public Header getContentType() {
        return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    @Override
    public Header getContentEncoding() {
        return null;
    }

    @Override
    public InputStream getContent() {
        finish();
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        finish();
        out.writeTo(outstream);
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    @Deprecated
    public void consumeContent() {
    }
}
