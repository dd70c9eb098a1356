/*
 * Declares an empty public class that holds no state or behaviour.
 */
package com.ixroto.rtmmobile.common.config;

public class EnvironmentStub {

}
