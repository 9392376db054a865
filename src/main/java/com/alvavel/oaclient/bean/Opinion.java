/*
 * Records one opinion entry: opinionName and opinionRealName, its content and time, whether a
 * stamp exists and its stampUrl, plus myActionId and an isHandWrite code. The six-argument
 * constructor fills the text and stamp fields but not myActionId or isHandWrite, which stay 0
 * until their setters run. The no-argument constructor leaves every field at its default.
 */
package com.alvavel.oaclient.bean;

public class Opinion {
    private boolean existStamp;
    /**
     * Kept as an int code rather than a boolean, and the shown code gives no meaning to any
     * particular value.
     */
    private int isHandWrite;
    /**
     * A long, so an entry whose action id was never set reads as 0.
     */
    private long myActionId;
    private String opinionContent;
    private String opinionName;
    private String opinionRealName;
    private String opinionTime;
    /**
     * Stored apart from existStamp, and neither setter updates the other field.
     */
    private String stampUrl;

    public long getMyActionId() {
        return this.myActionId;
    }

    public void setMyActionId(long myActionId) {
        this.myActionId = myActionId;
    }

    public int getIsHandWrite() {
        return this.isHandWrite;
    }

    public void setIsHandWrite(int isHandWrite) {
        this.isHandWrite = isHandWrite;
    }

    public String getOpinionRealName() {
        return this.opinionRealName;
    }

    public void setOpinionRealName(String opinionRealName) {
        this.opinionRealName = opinionRealName;
    }

    public String getOpinionName() {
        return this.opinionName;
    }

    public void setOpinionName(String opinionName) {
        this.opinionName = opinionName;
    }

    public String getOpinionContent() {
        return this.opinionContent;
    }

    public void setOpinionContent(String opinionContent) {
        this.opinionContent = opinionContent;
    }

    public String getOpinionTime() {
        return this.opinionTime;
    }

    public void setOpinionTime(String opinionTime) {
        this.opinionTime = opinionTime;
    }

    public boolean isExistStamp() {
        return this.existStamp;
    }

    public void setExistStamp(boolean existStamp) {
        this.existStamp = existStamp;
    }

    public String getStampUrl() {
        return this.stampUrl;
    }

    public void setStampUrl(String stampUrl) {
        this.stampUrl = stampUrl;
    }

    public Opinion(String opinionRealName, String opinionName, String opinionContent, String opinionTime, boolean existStamp, String stampUrl) {
        this.opinionRealName = opinionRealName;
        this.opinionName = opinionName;
        this.opinionContent = opinionContent;
        this.opinionTime = opinionTime;
        this.existStamp = existStamp;
        this.stampUrl = stampUrl;
    }

    public Opinion() {
    }
}
