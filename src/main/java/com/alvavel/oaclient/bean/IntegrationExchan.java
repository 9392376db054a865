package com.alvavel.oaclient.bean;

/**
 * Only id and creator are plain values. The other six fields are Fields objects that stay null
 * until their setters run.
 */
public class IntegrationExchan {
    private Fields cur_date;
    private Fields dept;
    private Fields exchange_goods;
    /**
     * Starts at 0, so an unset record reads the same as one whose id is 0.
     */
    private int id;
    private Fields score;
    private Fields score_residual;
    private Fields user_name;
    private String creator;

    public int getId() {
        return this.id;
    }

    public void setId(int id2) {
        this.id = id2;
    }

    public String getCreator() {
        return this.creator;
    }

    public void setCreator(String creator2) {
        this.creator = creator2;
    }

    public Fields getUser_name() {
        return this.user_name;
    }

    public void setUser_name(Fields user_name2) {
        this.user_name = user_name2;
    }

    public Fields getDept() {
        return this.dept;
    }

    public void setDept(Fields dept2) {
        this.dept = dept2;
    }

    public Fields getCur_date() {
        return this.cur_date;
    }

    public void setCur_date(Fields cur_date2) {
        this.cur_date = cur_date2;
    }

    public Fields getExchange_goods() {
        return this.exchange_goods;
    }

    public void setExchange_goods(Fields exchange_goods2) {
        this.exchange_goods = exchange_goods2;
    }

    public Fields getScore() {
        return this.score;
    }

    public void setScore(Fields score2) {
        this.score = score2;
    }

    public Fields getScore_residual() {
        return this.score_residual;
    }

    public void setScore_residual(Fields score_residual2) {
        this.score_residual = score_residual2;
    }
}
