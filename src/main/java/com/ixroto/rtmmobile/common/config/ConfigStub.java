/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixroto.rtmmobile.common.config;

public class ConfigStub {

}
