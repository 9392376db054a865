/*
 * Plain data holder for one planned payment entry: a record id, a stage chosen as a SelectOption,
 * an amount, a planned date and a paid flag, exposed through getters and setters only.
 */
package com.alvavel.oaclient.bean.crm;

public class PayPlan {
    private long id;//记录ID
    private SelectOption stageSelect;
    /**
     * Kept as a double, so amounts carry binary floating-point rounding; it is 0.0 until set.
     */
    private double receivePrice;
    /**
     * Held as text; no date format is parsed or checked here.
     */
    private String planPayDate;
    private boolean whetherPaid;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public SelectOption getStageSelect() {
        return stageSelect;
    }

    public void setStageSelect(SelectOption stageSelect) {
        this.stageSelect = stageSelect;
    }

    public double getReceivePrice() {
        return receivePrice;
    }

    public void setReceivePrice(double receivePrice) {
        this.receivePrice = receivePrice;
    }

    public String getPlanPayDate() {
        return planPayDate;
    }

    public void setPlanPayDate(String planPayDate) {
        this.planPayDate = planPayDate;
    }

    /**
     * The is-prefixed boolean getter makes bean tools see the property as whetherPaid.
     */
    public boolean isWhetherPaid() {
        return whetherPaid;
    }

    public void setWhetherPaid(boolean whetherPaid) {
        this.whetherPaid = whetherPaid;
    }
}
