// Stand-in for the AWS Android SDK's com.amazonaws.services.s3.model.ObjectMetadata: headers sent with an upload.
package com.amazonaws.services.s3.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class ObjectMetadata {
    private final Map<String, Object> metadata = new LinkedHashMap<>();

    public void setHeader(String key, Object value) { metadata.put(key, value); }

    public Map<String, Object> getRawMetadata() { return new LinkedHashMap<>(metadata); }
}
