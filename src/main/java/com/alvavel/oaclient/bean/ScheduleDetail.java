/*
 * Holds one schedule item as strings and adds one derived number, before, the reminder lead in
 * minutes. The setters store values as given; setBefore reads startDate and remindDate and works
 * out before. So before is only correct if setBefore runs after both dates are set, and again
 * after either one changes.
 */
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
    /**
     * is_closed, isRemind and isToMobile are flags kept as text; nothing here reads them, and
     * setBefore works out a lead even when isRemind is unset.
     */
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

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getIs_closed() {
        return this.is_closed;
    }

    public void setIs_closed(String is_closed) {
        this.is_closed = is_closed;
    }

    public String getIsRemind() {
        return this.isRemind;
    }

    public void setIsRemind(String isRemind) {
        this.isRemind = isRemind;
    }

    public String getRemindDate() {
        return this.remindDate;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public String getIsToMobile() {
        return this.isToMobile;
    }

    public void setIsToMobile(String isToMobile) {
        this.isToMobile = isToMobile;
    }

    public String getAction_type() {
        return this.action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMyActionId() {
        return this.myActionId;
    }

    public void setMyActionId(String myActionId) {
        this.myActionId = myActionId;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the last value setBefore stored, or 0 if setBefore was never called.
     */
    public long getBefore() {
        return this.before;
    }

    /**
     * Works out how many minutes before the start the reminder is due, from startDate and
     * remindDate ("yyyy-MM-dd HH:mm", any seconds ignored). Run once all fields are copied.
     */
    public void setBefore() {
        // Reset first so a value from an earlier call never survives a missing or unreadable date.
        this.before = 0;
        if (this.startDate == null || this.remindDate == null) {
            return;
        }
        // SimpleDateFormat is not thread-safe, so each call makes its own; Locale.US keeps parsing
        // the same whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        try {
            // parse(String) need not use the whole text, which is why trailing seconds cause no
            // error; both dates use the default time zone, so only their gap matters.
            long start = format.parse(this.startDate).getTime();
            long remind = format.parse(this.remindDate).getTime();
            // Milliseconds to minutes: a start at 09:30 and a reminder at 09:00 the same day give
            // 1,800,000 / 60,000 = 30, and a reminder after the start gives a negative value.
            this.before = (start - remind) / 60000;
        } catch (ParseException e) {
            this.before = 0;
        }
    }
}
