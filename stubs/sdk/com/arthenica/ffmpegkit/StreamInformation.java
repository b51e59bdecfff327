// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.StreamInformation: the properties of one stream of a file.
package com.arthenica.ffmpegkit;

import java.util.Map;

public class StreamInformation {
    private final Map<String, String> properties;

    StreamInformation(Map<String, String> properties) { this.properties = properties; }

    public String getStringProperty(String key) { return properties.get(key); }
}
