// Stand-in for the ad SDK's error type (ad-SDK internal): a code and a message.
package com.elravo.api;

public class AdError {
    public static final AdError SUCCESS = new AdError(0, "success");
    public static final AdError NO_FILL = new AdError(1001, "no fill");
    public static final AdError TASK_REPEAT = new AdError(1002, "task repeat");
    public static final AdError CONFIG_ERROR = new AdError(1003, "config error");
    public static final AdError SLOT_ERROR = new AdError(1004, "slot error");
    public static final AdError INTERNAL_ERROR = new AdError(1005, "internal error");
    public static final AdError SDK_NOT_INIT = new AdError(1006, "sdk not init");

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    /** A new error with the same code and the text added to the message. */
    public AdError appendMessage(String more) {
        return new AdError(code, more == null ? message : message + " " + more);
    }
}
