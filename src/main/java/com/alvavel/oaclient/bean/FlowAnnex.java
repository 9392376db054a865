package com.alvavel.oaclient.bean;

public class FlowAnnex {
    private String content;
    private String add_date;
    private String annexUser;
    private int progress;

    public String getContent() {
        return this.content;
    }

    public void setContent(String content2) {
        this.content = content2;
    }

    public String getAdd_date() {
        return this.add_date;
    }

    public void setAdd_date(String add_date2) {
        this.add_date = add_date2;
    }

    public String getAnnexUser() {
        return this.annexUser;
    }

    public void setAnnexUser(String annexUser2) {
        this.annexUser = annexUser2;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress2) {
        this.progress = progress2;
    }
}
