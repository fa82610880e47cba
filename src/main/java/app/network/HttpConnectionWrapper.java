/*
 * Wraps an HttpURLConnection so it can be used as a Closeable, where closing disconnects it. For a
 * failed request it also builds a readable error message from the URL, the status code and the
 * error body.
 */
package app.network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

/**
 * Wrap Http connection for closable
 *
 */
public final class HttpConnectionWrapper implements Closeable {
    public final HttpURLConnection connection;

    public HttpConnectionWrapper(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void close() {
        connection.disconnect();
    }

    /**
     * @return error message, null if no error
     */
    public final String getErrorMessage() {
        HttpURLConnection connection = this.connection;
        try {
            // Any 2xx status counts as success: 204 / 100 is 2, so null is returned, while 404 /
            // 100 is 4, so a message is built.
            int code = connection.getResponseCode();
            if (code / 100 == 2)
                return null;

        } catch (IOException e) {
            // the failure is reported below
        }
        try {
            StringBuilder header = new StringBuilder()
                    .append("Unable to fetch ").append(connection.getURL())
                    .append(". Failed with ").append(connection.getResponseCode()).append("\n");

            if (connection.getErrorStream() == null)
                return header.toString();
            // Each body line gets a trailing newline, so the message is the header line followed
            // by the whole error body.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));

            StringBuilder body = new StringBuilder();
            String line;
            try {
                while ((line = bufferedReader.readLine()) != null) {
                    body.append(line).append('\n');
                }
            } finally {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    // ignore
                }
            }
            return header.append(body).toString();

        } catch (IOException e) {
            // If the status or the error body cannot be read, the exception's own message is
            // returned instead, and that message may itself be null.
            Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }
}
