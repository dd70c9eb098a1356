package com.ixroto.rtmmobile.common.controller.modalcontroller;

/**
 * Used to get callback methods.
 */
public interface CompletionListener {

    /**
     * Will be called on the completion of call back.
     */
    void onComplete();

}
