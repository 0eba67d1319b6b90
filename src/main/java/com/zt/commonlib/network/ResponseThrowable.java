/*
 * Checked exception that carries a numeric error code and a message taken from an ErrorType, from
 * explicit values or from a BaseResponse, and always wraps a cause.
 */
package com.zt.commonlib.network;

import com.zt.commonlib.base.BaseResponse;


public final class ResponseThrowable extends Exception {
    public String msg;
    public int code;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * msg is kept apart from the Throwable message, which the Throwable(cause) constructor derives
     * from the cause's toString when the cause is non-null.
     */
    public ResponseThrowable(ErrorType error, Throwable throwable) {
        super(throwable);
        this.code = error.getCode();
        this.msg = error.getMessage();
    }

    public ResponseThrowable(int code, String msg, Throwable throwable) {
        super(throwable);
        this.code = code;
        this.msg = msg;
    }

    public ResponseThrowable(BaseResponse<?> base, Throwable throwable) {
        super(throwable);
        this.code = base.getCode();
        this.msg = base.getMsg();
    }
}
