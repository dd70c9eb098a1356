/*
 * Declares a single callback, onResult, that receives an int result.
 */
package com.ixroto.rtmmobile.common.controller.modalcontroller;

public interface ApiResultListener {

    public void onResult(int result);

}
