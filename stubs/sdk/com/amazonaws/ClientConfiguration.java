// Stand-in for the AWS Android SDK's com.amazonaws.ClientConfiguration: the timeouts of the HTTP client.
package com.amazonaws;

public class ClientConfiguration {
    private int socketTimeout = 15000;
    private int connectionTimeout = 15000;

    public int getSocketTimeout() { return socketTimeout; }

    public void setSocketTimeout(int socketTimeout) { this.socketTimeout = socketTimeout; }

    public int getConnectionTimeout() { return connectionTimeout; }

    public void setConnectionTimeout(int connectionTimeout) { this.connectionTimeout = connectionTimeout; }
}
