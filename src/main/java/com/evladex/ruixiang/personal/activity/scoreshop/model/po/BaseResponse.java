package com.evladex.ruixiang.personal.activity.scoreshop.model.po;

/**
 * The envelope every server answer shares: {"code": int, "msg": String, "data": ...}. Answers that
 * carry data extend it with their own data field.
 */
public class BaseResponse {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
