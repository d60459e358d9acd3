/*
 * Unchecked exception describing a failed request through its message, error code, HTTP status and
 * response data. getMessage returns its own message field instead of the superclass one.
 */
package com.solvoza.network;

/**
 * FileName: RequestError
 * Description: 网络错误的相关信息
 */

public class RequestError extends RuntimeException {

    private String message;
    private int errCode;

    private int httpStatus;
    private String data;

    /**
     * Copies all four fields from the bean, which must not be null.
     */
    public RequestError(RequestBean reqBean) {
        this.data = reqBean.getData();
        this.message = reqBean.getMsg();
        this.errCode = reqBean.getErrCode();
        this.httpStatus = reqBean.getHttpStatus();
    }

    /**
     * Leaves httpStatus at 0 and data null.
     */
    public RequestError(int errCode, String message) {
        this.errCode = errCode;
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public int getErrCode() {
        return errCode;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RequestError{" +
                "message='" + message + '\'' +
                ", errCode=" + errCode +
                ", httpStatus=" + httpStatus +
                ", data='" + data + '\'' +
                '}';
    }
}
