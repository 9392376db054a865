package com.alvavel.oaclient.bean;

/**
 * A day of the month view: year, two-digit month and day, and how many items it has.
 */
public class Schedule {
    private String year;
    private String month;
    private String date;
    private String count;

    public String getYear() {
        return this.year;
    }

    public void setYear(String year2) {
        this.year = year2;
    }

    public String getMonth() {
        return this.month;
    }

    public void setMonth(String month2) {
        this.month = month2;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date2) {
        this.date = date2;
    }

    public String getCount() {
        return this.count;
    }

    public void setCount(String count2) {
        this.count = count2;
    }
}
