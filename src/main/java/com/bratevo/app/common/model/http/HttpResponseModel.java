/*
 * Holds one server reply as a status code, a message and an untyped payload, with plain accessors.
 */
package com.bratevo.app.common.model.http;

/**
 * The server's envelope: code 200 is success.
 */
public class HttpResponseModel {

    private int code;
    private String message;
    /**
     * Untyped, so each reader must convert it to the shape it expects.
     */
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
