package com.alvavel.oaclient.bean;

/**
 * Only id and creator are plain values. The other six fields are Fields objects that stay null
 * until set.
 */
public class ScoreReport {
    private String creator;
    /**
     * Held as a Fields object rather than a date, so this class does no ordering or formatting of
     * report times.
     */
    private Fields cur_time;
    private Fields dept;
    private Fields dept_manager;
    private int id;
    private Fields job;
    private Fields target;
    private Fields user_name;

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

    public Fields getCur_time() {
        return this.cur_time;
    }

    public void setCur_time(Fields cur_time2) {
        this.cur_time = cur_time2;
    }

    public Fields getTarget() {
        return this.target;
    }

    public void setTarget(Fields target2) {
        this.target = target2;
    }

    public Fields getDept() {
        return this.dept;
    }

    public void setDept(Fields dept2) {
        this.dept = dept2;
    }

    public Fields getJob() {
        return this.job;
    }

    public void setJob(Fields job2) {
        this.job = job2;
    }

    public Fields getDept_manager() {
        return this.dept_manager;
    }

    public void setDept_manager(Fields dept_manager2) {
        this.dept_manager = dept_manager2;
    }
}
