/*
 * Holds one entry of FlowModify's annexs list: content, add date and user as text, plus an int
 * progress, each with a plain getter and setter.
 */
package com.alvavel.oaclient.bean;

public class FlowAnnex {
    private String content;
    private String add_date;
    private String annexUser;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int progress;

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdd_date() {
        return this.add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getAnnexUser() {
        return this.annexUser;
    }

    public void setAnnexUser(String annexUser) {
        this.annexUser = annexUser;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
