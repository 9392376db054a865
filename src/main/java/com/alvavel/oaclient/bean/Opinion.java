package com.alvavel.oaclient.bean;

public class Opinion {
    private boolean existStamp;
    /**
     * Held as an int, not a boolean, and stored without any range check.
     */
    private int isHandWrite;
    private long myActionId;
    private String opinionContent;
    private String opinionName;
    private String opinionRealName;
    private String opinionTime;
    private String stampUrl;

    public long getMyActionId() {
        return this.myActionId;
    }

    public void setMyActionId(long myActionId2) {
        this.myActionId = myActionId2;
    }

    public int getIsHandWrite() {
        return this.isHandWrite;
    }

    public void setIsHandWrite(int isHandWrite2) {
        this.isHandWrite = isHandWrite2;
    }

    public String getOpinionRealName() {
        return this.opinionRealName;
    }

    public void setOpinionRealName(String opinionRealName2) {
        this.opinionRealName = opinionRealName2;
    }

    public String getOpinionName() {
        return this.opinionName;
    }

    public void setOpinionName(String opinionName2) {
        this.opinionName = opinionName2;
    }

    public String getOpinionContent() {
        return this.opinionContent;
    }

    public void setOpinionContent(String opinionContent2) {
        this.opinionContent = opinionContent2;
    }

    public String getOpinionTime() {
        return this.opinionTime;
    }

    public void setOpinionTime(String opinionTime2) {
        this.opinionTime = opinionTime2;
    }

    public boolean isExistStamp() {
        return this.existStamp;
    }

    public void setExistStamp(boolean existStamp2) {
        this.existStamp = existStamp2;
    }

    public String getStampUrl() {
        return this.stampUrl;
    }

    public void setStampUrl(String stampUrl2) {
        this.stampUrl = stampUrl2;
    }

    /**
     * Sets neither isHandWrite nor myActionId, so both stay 0 until their setters run.
     */
    public Opinion(String opinionRealName2, String opinionName2, String opinionContent2, String opinionTime2, boolean existStamp2, String stampUrl2) {
        this.opinionRealName = opinionRealName2;
        this.opinionName = opinionName2;
        this.opinionContent = opinionContent2;
        this.opinionTime = opinionTime2;
        // existStamp and stampUrl are stored separately, so nothing keeps a true flag matched to a
        // non-null URL.
        this.existStamp = existStamp2;
        this.stampUrl = stampUrl2;
    }

    /**
     * Leaves every string null and existStamp false.
     */
    public Opinion() {
    }
}
