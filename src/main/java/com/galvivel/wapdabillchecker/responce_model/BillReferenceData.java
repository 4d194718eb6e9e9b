/*
 * Holds one saved bill reference together with its company and URL, matching the database table's
 * three columns. Fields start as empty strings, so the getters return null only after a setter has
 * been given null.
 */
package com.galvivel.wapdabillchecker.responce_model;

public class BillReferenceData {

    private String billReferenceNo = "";

    private String billCompany = "";

    private String billUrl = "";


    public String getBillReferenceNo() {
        return billReferenceNo;
    }

    public void setBillReferenceNo(String billReferenceNo) {
        this.billReferenceNo = billReferenceNo;
    }

    public String getBillCompany() {
        return billCompany;
    }

    public void setBillCompany(String billCompany) {
        this.billCompany = billCompany;
    }

    public String getBillUrl() {
        return billUrl;
    }

    public void setBillUrl(String billUrl) {
        this.billUrl = billUrl;
    }
}
