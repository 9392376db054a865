/*
 * A checked exception that carries an error code, an error type, a message and an optional context
 * object, and can wrap another throwable. Constructors that take a throwable pass that throwable's
 * message to the superclass, while errMsg keeps the caller's own text. The one-argument
 * constructors leave errType empty and errCode at zero.
 */
package com.alvavel.bpa.exception;

public class BaseException extends java.lang.Exception {
    private static final long serialVersionUID = 1010L;
    
    protected String errType="";
    protected String errMsg="";
    protected int errCode = 0;
    protected Object contextMsg = null;

    protected Throwable myException;

    public BaseException(int code, String type, String message) {
        super(message);
        errCode = code;
        errType = type;
        errMsg = message;
    }

    public BaseException(int code, String type, String message, Object msg) {
        super(message);
        errCode = code;
        errType = type;
        errMsg = message;
        contextMsg = msg;
    }

    /**
     * ex must be non-null because its message is read first; getMessage then returns ex's message
     * rather than the message argument.
     */
    public BaseException(int code, String type, String message, Object msg, Throwable ex) {
        super(ex.getMessage());
        errCode = code;
        errType = type;
        errMsg = message;
        contextMsg = msg;
        myException = ex;
    }

    public BaseException(int code, String type, String message, Throwable ex) {
        super(ex.getMessage());
        errCode = code;
        errType = type;
        errMsg = message;
        myException = ex;
    }

    /**
     * Both getMessage and errMsg hold ex's message, so the two agree here.
     */
    public BaseException(Exception ex) {
        super(ex.getMessage());
        myException = ex;
        errMsg = ex.getMessage();
    }

    public BaseException(String message) {
        super(message);
        errMsg = message;
    }

    /**
     * Prints only the wrapped exception's trace; when nothing was wrapped it prints nothing.
     */
    @Override
    public void printStackTrace(){
        if (myException != null)
            myException.printStackTrace();
    }

    /**
     * Parts are joined without separators, and a null context is appended as "null": type "IO",
     * code 5, no context and message "x" give "IO5nullx".
     */
    public String msgFormat() {
        StringBuffer buf = new StringBuffer();
        buf.append(errType);
        buf.append(errCode);
        buf.append(contextMsg);
        buf.append(errMsg);
        return buf.toString();
    }

    public int getErrCode() {
        return errCode;
    }

    public void setContextMsg(Object msg) {
        contextMsg = msg;
    }

    /**
     * Calls toString directly, so a context object must have been set first.
     */
    public String getContextMsg() {
        return contextMsg.toString();
    }

    public Object getContextObject() {
        return contextMsg;
    }

    public void setErrCode(int code) {
        errCode = code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String msg) {
        errMsg = msg;
    }

    public String getErrType() {
        return errType;
    }

    public void setErrType(String type) {
        errType = type;
    }
}
