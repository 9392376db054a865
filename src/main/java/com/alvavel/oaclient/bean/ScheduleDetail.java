package com.alvavel.oaclient.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One schedule item. before is derived by setBefore() from startDate and remindDate.
 */
public class ScheduleDetail {
    private String id;
    private String title;
    private String content;
    private String startDate;
    private String endDate;
    private String is_closed;
    private String isRemind;
    private String remindDate;
    private String isToMobile;
    private String action_type;
    private String name;
    private String myActionId;
    private String type;
    /**
     * Minutes from remindDate to startDate, set by setBefore(); 0 when either date is missing or
     * unreadable.
     */
    private long before;

    public String getId() {
        return this.id;
    }

    public void setId(String id2) {
        this.id = id2;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title2) {
        this.title = title2;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content2) {
        this.content = content2;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public void setStartDate(String startDate2) {
        this.startDate = startDate2;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public void setEndDate(String endDate2) {
        this.endDate = endDate2;
    }

    public String getIs_closed() {
        return this.is_closed;
    }

    public void setIs_closed(String is_closed2) {
        this.is_closed = is_closed2;
    }

    public String getIsRemind() {
        return this.isRemind;
    }

    public void setIsRemind(String isRemind2) {
        this.isRemind = isRemind2;
    }

    public String getRemindDate() {
        return this.remindDate;
    }

    public void setRemindDate(String remindDate2) {
        this.remindDate = remindDate2;
    }

    public String getIsToMobile() {
        return this.isToMobile;
    }

    public void setIsToMobile(String isToMobile2) {
        this.isToMobile = isToMobile2;
    }

    public String getAction_type() {
        return this.action_type;
    }

    public void setAction_type(String action_type2) {
        this.action_type = action_type2;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name2) {
        this.name = name2;
    }

    public String getMyActionId() {
        return this.myActionId;
    }

    public void setMyActionId(String myActionId2) {
        this.myActionId = myActionId2;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type2) {
        this.type = type2;
    }

    public long getBefore() {
        return this.before;
    }

    /**
     * Works out how many minutes before the start the reminder is due, from startDate and
     * remindDate ("yyyy-MM-dd HH:mm", any seconds ignored). Run once all fields are copied.
     */
    public void setBefore() {
        this.before = 0;
        if (this.startDate == null || this.remindDate == null) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        try {
            long start = format.parse(this.startDate).getTime();
            long remind = format.parse(this.remindDate).getTime();
            this.before = (start - remind) / 60000;
        } catch (ParseException e) {
            this.before = 0;
        }
    }
}
