package device;

/**
 * Stands in for what the phone's back camera sees (no camera can be had here): the text in front of it, which the
 * camera stand-in (ShadowCameraProvider) sends as frames and the text recognizer stand-in (ShadowTextRecognition)
 * reads. AppRunner's `see TEXT` and the tests set it; each line is one block of text.
 */
public final class PhoneCamera {
    public static volatile String seen = "";

    private PhoneCamera() {}
}
