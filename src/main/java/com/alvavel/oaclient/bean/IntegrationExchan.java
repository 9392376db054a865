/*
 * Carries one exchange record: an int id, a creator string, and six Fields values named user_name,
 * dept, cur_date, exchange_goods, score and score_residual. Each getter and setter only stores or
 * returns the reference it is given. There is no conversion or checking, and any Fields member
 * never set stays null.
 */
package com.alvavel.oaclient.bean;

public class IntegrationExchan {
    private Fields cur_date;
    private Fields dept;
    private Fields exchange_goods;
    /**
     * id is a plain int, unlike the Fields-typed members, so a record whose id was never set
     * reports 0 rather than null.
     */
    private int id;
    private Fields score;
    private Fields score_residual;
    private Fields user_name;
    private String creator;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreator() {
        return this.creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Fields getUser_name() {
        return this.user_name;
    }

    public void setUser_name(Fields user_name) {
        this.user_name = user_name;
    }

    public Fields getDept() {
        return this.dept;
    }

    public void setDept(Fields dept) {
        this.dept = dept;
    }

    public Fields getCur_date() {
        return this.cur_date;
    }

    public void setCur_date(Fields cur_date) {
        this.cur_date = cur_date;
    }

    public Fields getExchange_goods() {
        return this.exchange_goods;
    }

    public void setExchange_goods(Fields exchange_goods) {
        this.exchange_goods = exchange_goods;
    }

    public Fields getScore() {
        return this.score;
    }

    public void setScore(Fields score) {
        this.score = score;
    }

    public Fields getScore_residual() {
        return this.score_residual;
    }

    public void setScore_residual(Fields score_residual) {
        this.score_residual = score_residual;
    }
}
