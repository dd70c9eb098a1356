package com.ixroto.rtmmobile.common;

/**
 * POJO used to show error messages on UI.
 */
public class ErrorInfo {

    /**
     * Defaults to 0, with message null, until set.
     */
    private int code;

    private String message;


    /**
     * Returns the error code.
     *
     * @return integer error code.
     */
    public int getCode() {
        return code;
    }

    /**
     * Sets the error code for the current error.
     *
     * @param code Error code.
     */
    public ErrorInfo setCode(final int code) {
        // Setters return this for chaining, e.g. new ErrorInfo().setCode(5).setMessage("x").
        this.code = code;
        return this;
    }

    /**
     * Sets the error message.
     *
     * @param message The message to be displayed.
     */
    public ErrorInfo setMessage(final String message) {
        this.message = message;
        return this;
    }

    /**
     * Returns the error message.
     *
     * @return not null if any message else null.
     */
    public String getMessage() {
        return message;
    }

}
