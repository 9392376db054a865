/*
 * Holds one log entry: content, begin and end dates, myDate, logType, logYear and logItem codes,
 * and the userName. It also keeps lists of WorkLogExpand reviews and praises, plus visual
 * Attachment objects. Because it implements Serializable, every field must be serializable for the
 * entry to serialize, including each list and its elements. reviewCount and appraiseCount are
 * separate ints, not taken from list sizes.
 */
package com.alvavel.oaclient.bean;

import java.io.Serializable;
import java.util.List;

public class WorkLog implements Serializable {
    /**
     * The fully qualified name ties this list to the Attachment class in the visual subpackage.
     */
    private List<com.alvavel.oaclient.bean.visual.Attachment> attachs;
    /**
     * Independent of workLogPraises: setWorkLogPraises does not update this count, so the two are
     * kept in step only by whoever sets them.
     */
    private int appraiseCount;
    private String beginDate;
    private String content;
    private String endDate;
    private int id;
    private boolean isShowChange;
    private boolean isUserPraise;
    /**
     * logItem, logType and logYear are plain int codes, and an entry that never had them set reads
     * 0 for each.
     */
    private int logItem;
    private int logType;
    private int logYear;
    /**
     * myDate is a free-form string separate from beginDate and endDate, and none of the three is
     * parsed or checked here.
     */
    private String myDate;
    /**
     * Independent of reviews.size(): for example, an entry can report reviewCount 3 while its
     * reviews list is null or empty.
     */
    private int reviewCount;
    /**
     * Lists are returned and stored by reference, so changing the list obtained from getReviews
     * also changes this entry's reviews.
     */
    private List<WorkLogExpand> reviews;
    private String userName;
    private List<WorkLogExpand> workLogPraises;

    public boolean isShowChange() {
        return this.isShowChange;
    }

    public void setIsShowChange(boolean isShowChange) {
        this.isShowChange = isShowChange;
    }

    public boolean isUserPraise() {
        return this.isUserPraise;
    }

    public void setIsUserPraise(boolean isUserPraise) {
        this.isUserPraise = isUserPraise;
    }

    public List<WorkLogExpand> getWorkLogPraises() {
        return this.workLogPraises;
    }

    public void setWorkLogPraises(List<WorkLogExpand> workLogPraises) {
        this.workLogPraises = workLogPraises;
    }

    public int getAppraiseCount() {
        return this.appraiseCount;
    }

    public void setAppraiseCount(int appraiseCount) {
        this.appraiseCount = appraiseCount;
    }

    public List<com.alvavel.oaclient.bean.visual.Attachment> getAttachs() {
        return this.attachs;
    }

    public void setAttachs(List<com.alvavel.oaclient.bean.visual.Attachment> attachs) {
        this.attachs = attachs;
    }

    public List<WorkLogExpand> getReviews() {
        return this.reviews;
    }

    public void setReviews(List<WorkLogExpand> reviews) {
        this.reviews = reviews;
    }

    public String getMyDate() {
        return this.myDate;
    }

    public void setMyDate(String myDate) {
        this.myDate = myDate;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLogItem() {
        return this.logItem;
    }

    public void setLogItem(int logItem) {
        this.logItem = logItem;
    }

    public int getReviewCount() {
        return this.reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBeginDate() {
        return this.beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public int getLogType() {
        return this.logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public int getLogYear() {
        return this.logYear;
    }

    public void setLogYear(int logYear) {
        this.logYear = logYear;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
