package com.ixroto.rtmmobile.activationscreen.modal.verifyotp.request;

/**
 * This package's Identifier: the common type and identity pair.
 */
public class Identifier extends com.ixroto.rtmmobile.common.modal.Identifier {
}
