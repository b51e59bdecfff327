// Stand-in for the AWS Android SDK's com.amazonaws.mobileconnectors.s3.transferutility.TransferState (the states
// that this stand-in's uploads go through).
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
