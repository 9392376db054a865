/*
 * Holds a score breakdown as fifteen String fields, each with a plain getter and setter and no
 * validation. Every value is kept as text, including ones that look numeric such as score_all,
 * point_a or used_point. Any sum, comparison or formatting must parse them outside this class, and
 * a field never set returns null rather than zero.
 */
package com.alvavel.oaclient.bean;

public class Score {
    private String assess_score;
    /**
     * education is stored separately from score_edu; setting one leaves the other unchanged.
     */
    private String education;
    /**
     * employed and score_employed are likewise independent fields, and neither setter touches the
     * other.
     */
    private String employed;
    /**
     * point_a, point_b, point_b_minus and point_b_plus are four independent strings, and nothing
     * here derives point_b from the plus and minus parts.
     */
    private String point_a;
    private String point_b;
    private String point_b_minus;
    private String point_b_plus;
    private String post_name;
    /**
     * score_all is stored as given, not computed from the other score_ fields, so it can differ
     * from any total of them.
     */
    private String score_all;
    private String score_edu;
    private String score_employed;
    private String score_fixed;
    private String score_job;
    private String score_mon;
    /**
     * Only stored text: for example, setUsed_point("12") makes getUsed_point return "12" exactly,
     * with no numeric conversion.
     */
    private String used_point;

    public String getPoint_a() {
        return this.point_a;
    }

    public void setPoint_a(String point_a) {
        this.point_a = point_a;
    }

    public String getEmployed() {
        return this.employed;
    }

    public void setEmployed(String employed) {
        this.employed = employed;
    }

    public String getScore_employed() {
        return this.score_employed;
    }

    public void setScore_employed(String score_employed) {
        this.score_employed = score_employed;
    }

    public String getEducation() {
        return this.education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getScore_edu() {
        return this.score_edu;
    }

    public void setScore_edu(String score_edu) {
        this.score_edu = score_edu;
    }

    public String getPost_name() {
        return this.post_name;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    public String getScore_job() {
        return this.score_job;
    }

    public void setScore_job(String score_job) {
        this.score_job = score_job;
    }

    public String getAssess_score() {
        return this.assess_score;
    }

    public void setAssess_score(String assess_score) {
        this.assess_score = assess_score;
    }

    public String getPoint_b() {
        return this.point_b;
    }

    public void setPoint_b(String point_b) {
        this.point_b = point_b;
    }

    public String getScore_fixed() {
        return this.score_fixed;
    }

    public void setScore_fixed(String score_fixed) {
        this.score_fixed = score_fixed;
    }

    public String getPoint_b_plus() {
        return this.point_b_plus;
    }

    public void setPoint_b_plus(String point_b_plus) {
        this.point_b_plus = point_b_plus;
    }

    public String getPoint_b_minus() {
        return this.point_b_minus;
    }

    public void setPoint_b_minus(String point_b_minus) {
        this.point_b_minus = point_b_minus;
    }

    public String getUsed_point() {
        return this.used_point;
    }

    public void setUsed_point(String used_point) {
        this.used_point = used_point;
    }

    public String getScore_mon() {
        return this.score_mon;
    }

    public void setScore_mon(String score_mon) {
        this.score_mon = score_mon;
    }

    public String getScore_all() {
        return this.score_all;
    }

    public void setScore_all(String score_all) {
        this.score_all = score_all;
    }
}
