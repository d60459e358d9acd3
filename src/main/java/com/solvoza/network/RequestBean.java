/*
 * Plain data holder for the outer layer of a server reply: a success flag, an error code and
 * message, the HTTP status, and the business payload. The payload stays as text in data, so a
 * later step decides which type to parse it into.
 */
package com.solvoza.network;

/**
 * 接口返回的外层结构：data 为业务数据的 JSON 文本
 */
public class RequestBean {

    private boolean success;
    private String data;
    private int errCode;
    private String msg;
    private int httpStatus;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }
}
