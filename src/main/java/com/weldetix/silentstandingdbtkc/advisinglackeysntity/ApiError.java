/*
 * Carries a failed request's code and message as plain mutable fields.
 */
package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

/**
 * A failed request: the server's code and msg, or the local HTTP failure code and its text.
 */
public class ApiError {

    /**
     * 0 and null until the setters run.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
