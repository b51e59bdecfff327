// Stand-in for the AWS Android SDK's com.amazonaws.mobileconnectors.s3.transferutility.TransferService. The real
// service watches the network to pause and resume transfers; this stand-in's uploads run on TransferUtility's own
// threads, so the service only has to start and stop when the app asks.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransferService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
