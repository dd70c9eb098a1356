package com.ixroto.rtmmobile.common.controller.modalcontroller;

import com.ixroto.rtmmobile.common.ErrorInfo;

/**
 * Callback for API request results; purpose identifies the request that produced them.
 */
public interface ActionCallback {
    void onResult(ErrorInfo info, int purpose);

    void onItemChanged(Object item, int purpose);

    void onError(Exception exception, String error);
}
