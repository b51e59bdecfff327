// Stand-in for the AWS Android SDK's com.amazonaws.auth.AWSCredentialsProvider (no members are called).
package com.amazonaws.auth;

public interface AWSCredentialsProvider {
}
