/*
 * Carries one report record: an int id, a creator string, and six Fields values named user_name,
 * cur_time, target, dept, job and dept_manager. Each setter stores the very reference passed in,
 * without copying it or checking it. Each getter hands that same reference back.
 */
package com.alvavel.oaclient.bean;

public class ScoreReport {
    private String creator;
    private Fields cur_time;
    private Fields dept;
    private Fields dept_manager;
    /**
     * An int, so a record whose id was never set reports 0, while unset Fields members report
     * null.
     */
    private int id;
    private Fields job;
    private Fields target;
    private Fields user_name;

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

    public Fields getCur_time() {
        return this.cur_time;
    }

    public void setCur_time(Fields cur_time) {
        this.cur_time = cur_time;
    }

    public Fields getTarget() {
        return this.target;
    }

    public void setTarget(Fields target) {
        this.target = target;
    }

    public Fields getDept() {
        return this.dept;
    }

    public void setDept(Fields dept) {
        this.dept = dept;
    }

    public Fields getJob() {
        return this.job;
    }

    public void setJob(Fields job) {
        this.job = job;
    }

    public Fields getDept_manager() {
        return this.dept_manager;
    }

    public void setDept_manager(Fields dept_manager) {
        this.dept_manager = dept_manager;
    }
}
