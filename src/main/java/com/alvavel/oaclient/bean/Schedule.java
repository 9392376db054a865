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

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return this.month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCount() {
        return this.count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
