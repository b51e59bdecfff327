// Stand-in for the AWS Android SDK's com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver: the
// handle of one transfer, which passes its state, progress and errors on to the listener set on it. A listener
// set after the transfer has moved on first gets the current state and progress.
package com.amazonaws.mobileconnectors.s3.transferutility;

public class TransferObserver {
    private final int id;
    private TransferListener listener;
    private TransferState state = TransferState.WAITING;
    private long bytesTransferred;
    private final long bytesTotal;

    TransferObserver(int id, long bytesTotal) {
        this.id = id;
        this.bytesTotal = bytesTotal;
    }

    public synchronized void setTransferListener(TransferListener listener) {
        this.listener = listener;
        if (listener == null) return;
        if (bytesTransferred > 0) listener.onProgressChanged(id, bytesTransferred, bytesTotal);
        if (state != TransferState.WAITING) listener.onStateChanged(id, state);
    }

    synchronized void progress(long current) {
        bytesTransferred = current;
        if (listener != null) listener.onProgressChanged(id, current, bytesTotal);
    }

    synchronized void state(TransferState newState) {
        state = newState;
        if (listener != null) listener.onStateChanged(id, newState);
    }

    synchronized void error(Exception ex) {
        if (listener != null) listener.onError(id, ex);
        state(TransferState.FAILED);
    }
}
