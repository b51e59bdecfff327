package inputmethod.compat;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

/**
 * One type for content info on every API level; the backing implementation is chosen by SDK
 * version.
 */
public final class InputContentInfoCompat {

    public final InputContentInfoImpl impl;

    /**
     * Constructs {@link InputContentInfoCompat} from its fields.
     *
     * @param contentUri the content URI.
     * @param description the metadata of the content.
     * @param linkUri an optional URI that has relevant information around the content.
     */
    public InputContentInfoCompat(Uri contentUri,
            ClipDescription description, Uri linkUri) {
        // The framework InputContentInfo exists only from API 25, so older versions keep plain
        // fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            impl = new InputContentInfoApi25(contentUri, description, linkUri);
        } else {
            impl = new InputContentInfoBase(contentUri, description, linkUri);
        }
    }

    /**
     * Uses the given framework wrapper as is, without checking the SDK version.
     */
    public InputContentInfoCompat(InputContentInfoApi25 impl) {
        this.impl = impl;
    }

    /**
     * Just wrapper layer over {@link InputContentInfo} (API 25 or later).
     */
    public static final class InputContentInfoApi25 implements InputContentInfoImpl {
        public final InputContentInfo mObject;

        /**
         * Constructs an instance with a framework {@link InputContentInfo} object. {@code null} can
         * be passed but methods except {@link #getInputContentInfo()} will throw
         * {@link NullPointerException}.
         *
         * @param inputContentInfo a {@link InputContentInfo} to be wrapped.
         */
        public InputContentInfoApi25(Object inputContentInfo) {
            // Any non-null argument that is not an InputContentInfo throws ClassCastException
            // here.
            mObject = (InputContentInfo) inputContentInfo;
        }

        @Override
        public ClipDescription getDescription() {
            return mObject.getDescription();
        }

        @Override
        public Uri getContentUri() {
            return mObject.getContentUri();
        }

        @Override
        public void requestPermission() {
            mObject.requestPermission();
        }

        @Override
        public Uri getLinkUri() {
            return mObject.getLinkUri();
        }

        @Override
        public Object getInputContentInfo() {
            return mObject;
        }

        /**
         * Constructs a framework {@link InputContentInfo} from the given fields.
         *
         * @param contentUri the content URI.
         * @param description the metadata of the content.
         * @param linkUri an optional URI that has relevant information around the content.
         */
        public InputContentInfoApi25(Uri contentUri, ClipDescription description,
                Uri linkUri) {
            mObject = new InputContentInfo(contentUri, description, linkUri);
        }
    }

    /**
     * Shared surface of both backings. getInputContentInfo returns the framework object or null.
     */
    public interface InputContentInfoImpl {
        ClipDescription getDescription();
        Uri getContentUri();
        void requestPermission();
        Uri getLinkUri();
        Object getInputContentInfo();
    }

    /**
     * An internal implementation just holds data during IME API calls.
     */
    public static final class InputContentInfoBase implements InputContentInfoImpl {
        /**
         * Values are kept exactly as given, with no validation.
         */
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public InputContentInfoBase(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        public ClipDescription getDescription() {
            return description;
        }

        @Override
        public Uri getContentUri() {
            return contentUri;
        }

        @Override
        public void requestPermission() {
            // Nothing to request without a framework object.
        }

        @Override
        public Uri getLinkUri() {
            return linkUri;
        }

        @Override
        public Object getInputContentInfo() {
            return null;  // always null for older SDKs.
        }
    }
}
