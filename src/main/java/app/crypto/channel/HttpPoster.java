package app.crypto.channel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts one secure-channel message and waits for the reply. Mode 0 sends an envelope, mode 1
 * handshake or encrypted traffic; the server tells them apart by the "mode" header.
 */
public class HttpPoster {
    /** Status code of a reply that could not be had (no connection, or not HTTP 200). */
    public static final String NETWORK_ERROR = "22001";

    public HttpResult post(String data, String url, int mode) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            connection.setRequestProperty("mode", String.valueOf(mode));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new HttpResult(null, NETWORK_ERROR);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) bytes.write(buffer, 0, n);
            }
            return new HttpResult(bytes.toByteArray(), "00000");
        } catch (Exception e) {
            return new HttpResult(null, NETWORK_ERROR);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
