package com.ixroto.rtmmobile.common.controller.modalcontroller;

import com.ixroto.rtmmobile.common.ErrorInfo;

/**
 * Callback for item actions; position identifies the affected list entry.
 */
public interface ActionCallback {
    void onResult(ErrorInfo info, int position);

    void onItemChanged(Object item, int position);

    void onError(Exception exception, String error);
}
