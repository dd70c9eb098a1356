package com.ixroto.rtmmobile.shopping.modal.response;

/**
 * The delivery address of a placed order; the app reads none of its members.
 */
public class Address {

}
