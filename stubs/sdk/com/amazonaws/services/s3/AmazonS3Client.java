// Stand-in for the AWS Android SDK's com.amazonaws.services.s3.AmazonS3Client. There is no S3 here: it carries
// the client configuration (timeouts) that TransferUtility's uploads use; see TransferUtility.
package com.amazonaws.services.s3;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;

public class AmazonS3Client {
    private final AWSCredentialsProvider credentialsProvider;
    private final Region region;
    private final ClientConfiguration configuration;

    public AmazonS3Client(AWSCredentialsProvider credentialsProvider, Region region, ClientConfiguration configuration) {
        this.credentialsProvider = credentialsProvider;
        this.region = region;
        this.configuration = configuration;
    }

    public ClientConfiguration getConfiguration() { return configuration; }
}
