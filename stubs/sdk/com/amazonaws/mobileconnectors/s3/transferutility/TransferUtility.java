// Stand-in for the AWS Android SDK's com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility. There is
// no S3 here: upload(bucket, key, file, metadata) sends the file by HTTP PUT to <server>/<bucket>/<key>, with the
// metadata as request headers, where <server> is the app's one setting, the Java system property
// "raldator.server" (e.g. http://localhost:8080; the file storage of the server stand-in). Progress and the end
// state (COMPLETED, or an error then FAILED) go to the observer's listener, from the upload's own thread. With
// the property unset the upload fails. Not done: multipart uploads, pause/resume, retries, downloads.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {
    /** The Java system property that names the server the files go to. */
    public static final String SERVER_PROPERTY = "raldator.server";

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "TransferUtility");
        t.setDaemon(true);
        return t;
    });

    private final AmazonS3Client s3;
    private final Context context;

    private TransferUtility(AmazonS3Client s3, Context context) {
        this.s3 = s3;
        this.context = context;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private AmazonS3Client s3;
        private Context context;

        public Builder s3Client(AmazonS3Client s3) {
            this.s3 = s3;
            return this;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public TransferUtility build() {
            if (s3 == null) throw new IllegalArgumentException("AmazonS3 client is required please set using .s3Client(yourClient)");
            if (context == null) throw new IllegalArgumentException("Context is required please set using .context(applicationContext)");
            return new TransferUtility(s3, context);
        }
    }

    public TransferObserver upload(String bucket, String key, File file, ObjectMetadata metadata) {
        if (file == null || file.isDirectory() || !file.exists()) {
            throw new IllegalArgumentException("Invalid file: " + file);
        }
        TransferObserver observer = new TransferObserver(NEXT_ID.getAndIncrement(), file.length());
        EXECUTOR.execute(() -> put(observer, bucket, key, file, metadata));
        return observer;
    }

    private void put(TransferObserver observer, String bucket, String key, File file, ObjectMetadata metadata) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            observer.error(new IllegalStateException("No file storage: the system property " + SERVER_PROPERTY + " is not set"));
            return;
        }
        HttpURLConnection connection = null;
        try {
            URL url = new URL(server.replaceAll("/+$", "") + "/" + path(bucket) + "/" + path(key));
            connection = (HttpURLConnection) url.openConnection();
            ClientConfiguration configuration = s3.getConfiguration();
            if (configuration != null) {
                connection.setConnectTimeout(configuration.getConnectionTimeout());
                connection.setReadTimeout(configuration.getSocketTimeout());
            }
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(file.length());
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            if (metadata != null) {
                for (Map.Entry<String, Object> header : metadata.getRawMetadata().entrySet()) {
                    connection.setRequestProperty(header.getKey(), String.valueOf(header.getValue()));
                }
            }
            observer.state(TransferState.IN_PROGRESS);
            long sent = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    sent += n;
                    observer.progress(sent);
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("Upload to " + url + " failed: HTTP " + code);
            }
            observer.state(TransferState.COMPLETED);
        } catch (Exception e) {
            observer.error(e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /** Each segment of a bucket or key, URL-encoded; the slashes between them stay. */
    private static String path(String s) throws UnsupportedEncodingException {
        StringBuilder b = new StringBuilder();
        for (String segment : s.split("/", -1)) {
            if (b.length() > 0) b.append('/');
            b.append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
        }
        return b.toString();
    }
}
