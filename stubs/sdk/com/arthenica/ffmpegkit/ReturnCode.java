// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.ReturnCode (FFmpegKit is not served).
package com.arthenica.ffmpegkit;

/**
 * Unlike FFmpegKit's ReturnCode, this stub has no isValueSuccess, isValueError or isValueCancel.
 */
public class ReturnCode {
    public static final int SUCCESS = 0;
    public static final int CANCEL = 255;

    private final int value;

    public ReturnCode(int value) { this.value = value; }

    public int getValue() { return value; }

    public static boolean isSuccess(ReturnCode returnCode) { return returnCode != null && returnCode.value == SUCCESS; }

    public static boolean isCancel(ReturnCode returnCode) { return returnCode != null && returnCode.value == CANCEL; }

    @Override
    public String toString() { return String.valueOf(value); }
}
