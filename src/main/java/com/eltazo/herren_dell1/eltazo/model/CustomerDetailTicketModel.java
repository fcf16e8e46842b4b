/*
 * Holds one ticket sale record: six strings from the constructor plus a dateover flag kept as
 * text. The flag is not derived from dueDate in this class. It starts as "false" and changes only
 * when setDateover is called, so it reflects expiry only if a caller compares the dates and sets
 * it.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class CustomerDetailTicketModel {
    private String saleno; // 판매번호
    private String memo; // 결제 내역
    private String balance; // 잔여금액
    private String tranamt;// 정상금액
    private String procdate;// 판매날짜
    private String dueDate;// 만료날짜
    /**
     * Stored as a string rather than a boolean, so checks must compare text, for example
     * "true".equals(getDateover()). Nothing stops other strings from being stored.
     */
    private String dateover = "false";  // 날짜 지남 여부

    /**
     * The constructor does not touch dateover, so every new instance begins with "false" whatever
     * dueDate holds.
     */
    public CustomerDetailTicketModel(String saleno, String memo, String balance, String tranamt, String procdate, String dueDate) {
        this.saleno = saleno;
        this.memo = memo;
        this.balance = balance;
        this.tranamt = tranamt;
        this.procdate = procdate;
        this.dueDate = dueDate;
    }

    public String getSaleno() {
        return saleno;
    }

    public void setSaleno(String saleno) {
        this.saleno = saleno;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTranamt() {
        return tranamt;
    }

    public void setTranamt(String tranamt) {
        this.tranamt = tranamt;
    }

    public String getProcdate() {
        return procdate;
    }

    public void setProcdate(String procdate) {
        this.procdate = procdate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getDateover() {
        return dateover;
    }

    public void setDateover(String dateover) {
        this.dateover = dateover;
    }
}
