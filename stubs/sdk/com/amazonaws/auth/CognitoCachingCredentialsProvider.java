// Stand-in for the AWS Android SDK's com.amazonaws.auth.CognitoCachingCredentialsProvider. Cognito is a sign-in
// service that cannot be reached here, and the file storage stand-in takes unsigned uploads, so it holds no
// credentials; it keeps the (context, region) constructor that the app calls.
package com.amazonaws.auth;

import android.content.Context;
import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider implements AWSCredentialsProvider {
    public CognitoCachingCredentialsProvider(Context context, Regions region) {
    }
}
