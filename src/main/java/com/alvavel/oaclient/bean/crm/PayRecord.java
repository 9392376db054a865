/*
 * Plain data holder for one received payment: record id, amount actually paid, repayment date as
 * text, a payment type chosen as a SelectOption and an invoice flag.
 */
package com.alvavel.oaclient.bean.crm;

public class PayRecord {
    private long id;//记录id
    private double realPay;
    private String repaymentDate;
    private SelectOption payTypeSelect;
    /**
     * The field is named isInvoice but its accessors are isInvoice and setInvoice, so bean tools
     * see a property called invoice.
     */
    private boolean isInvoice;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRepaymentDate() {
        return repaymentDate;
    }

    public void setRepaymentDate(String repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    /**
     * Returns false until setInvoice is called, as the primitive default.
     */
    public boolean isInvoice() {
        return isInvoice;
    }

    public void setInvoice(boolean invoice) {
        isInvoice = invoice;
    }

    public SelectOption getPayTypeSelect() {
        return payTypeSelect;
    }

    public void setPayTypeSelect(SelectOption payTypeSelect) {
        this.payTypeSelect = payTypeSelect;
    }

    public double getRealPay() {
        return realPay;
    }

    public void setRealPay(double realPay) {
        this.realPay = realPay;
    }

}
