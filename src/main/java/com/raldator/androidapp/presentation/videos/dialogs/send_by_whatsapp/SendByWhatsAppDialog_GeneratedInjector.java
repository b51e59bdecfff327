package com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp;

import com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp.SendByWhatsAppDialog;

/**
 * Injector of SendByWhatsAppDialog (Hilt's SendByWhatsAppDialog_GeneratedInjector): the fragment
 * component implements it and Hilt_SendByWhatsAppDialog calls it on first attach.
 */
public interface SendByWhatsAppDialog_GeneratedInjector {
    void injectSendByWhatsAppDialog(SendByWhatsAppDialog sendByWhatsAppDialog);
}
