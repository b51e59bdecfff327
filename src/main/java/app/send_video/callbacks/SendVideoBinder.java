/*
 * Single-method contract that hands a SendVideoFragment to whoever implements attach.
 */
package app.send_video.callbacks;

import com.raldator.androidapp.presentation.send_video.SendVideoFragment;

public interface SendVideoBinder {
   void attach(SendVideoFragment fragment);
}
