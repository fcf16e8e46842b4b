/*
 * Holds one procedure sale from a customer's history: amounts, names, a date, sale and procedure
 * numbers, a thumbnail url and an optional pet info string. The two constructors share every
 * assignment except petinfo. The eleven-argument form leaves petinfo null, so readers of
 * getPetinfo must handle null. Every value is a string, so amount arithmetic needs parsing first.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class CustomerDetailProcedureModel {
    private String orgamt;  //정상금액
    private String discountMemo; //~할인
    private String procedurename; //시술명
    private String saledate; //판매 일자
    private String disamt; //할인금액
    /**
     * Kept apart from orgamt and disamt, and this class does not check that they agree. An orgamt
     * of 10000 with a disamt of 2000 does not force amt to 8000.
     */
    private String amt; //판매금액(원본)
    private String memo; //결제 내역
    private String chargename; //담당 직원명
    private String saleno; //판매번호
    private String thumburl;
    private String artseq; // 시술번호
    /**
     * Only the twelve-argument constructor sets this field. Otherwise it stays null until
     * setPetinfo is called.
     */
    private String petinfo; // 반려동물 정보

    /**
     * Takes eleven positional strings, so a swap of similar values such as amt and disamt goes
     * unnoticed, because the compiler sees only String.
     */
    public CustomerDetailProcedureModel(String orgamt, String discountMemo, String procedurename, String saledate, String disamt, String amt, String memo, String chargename, String saleno, String thumburl, String artseq) {
        this.orgamt = orgamt;
        this.discountMemo = discountMemo;
        this.procedurename = procedurename;
        this.saledate = saledate;
        this.disamt = disamt;
        this.amt = amt;
        this.memo = memo;
        this.chargename = chargename;
        this.saleno = saleno;
        this.thumburl = thumburl;
        this.artseq = artseq;
    }

    /**
     * Same as the eleven-argument form, plus petinfo as the final argument. Neither constructor
     * calls the other, so any change to the shared assignments must be made in both.
     */
    public CustomerDetailProcedureModel(String orgamt, String discountMemo, String procedurename, String saledate, String disamt, String amt, String memo, String chargename, String saleno, String thumburl, String artseq, String petinfo) {
        this.orgamt = orgamt;
        this.discountMemo = discountMemo;
        this.procedurename = procedurename;
        this.saledate = saledate;
        this.disamt = disamt;
        this.amt = amt;
        this.memo = memo;
        this.chargename = chargename;
        this.saleno = saleno;
        this.thumburl = thumburl;
        this.artseq = artseq;
        this.petinfo = petinfo;
    }

    public String getOrgamt() {
        return orgamt;
    }

    public void setOrgamt(String orgamt) {
        this.orgamt = orgamt;
    }

    public String getDiscountMemo() {
        return discountMemo;
    }

    public void setDiscountMemo(String discountMemo) {
        this.discountMemo = discountMemo;
    }

    public String getProcedurename() {
        return procedurename;
    }

    public void setProcedurename(String procedurename) {
        this.procedurename = procedurename;
    }

    public String getSaledate() {
        return saledate;
    }

    public void setSaledate(String saledate) {
        this.saledate = saledate;
    }

    public String getDisamt() {
        return disamt;
    }

    public void setDisamt(String disamt) {
        this.disamt = disamt;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getChargename() {
        return chargename;
    }

    public void setChargename(String chargename) {
        this.chargename = chargename;
    }

    public String getSaleno() {
        return saleno;
    }

    public void setSaleno(String saleno) {
        this.saleno = saleno;
    }

    public String getThumburl() {
        return thumburl;
    }

    public void setThumburl(String thumburl) {
        this.thumburl = thumburl;
    }

    public String getArtseq() {
        return artseq;
    }

    public void setArtseq(String artseq) {
        this.artseq = artseq;
    }

    public String getPetinfo() {
        return petinfo;
    }

    public void setPetinfo(String petinfo) {
        this.petinfo = petinfo;
    }
}
