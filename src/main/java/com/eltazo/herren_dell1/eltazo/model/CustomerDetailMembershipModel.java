/*
 * Holds one membership record from a customer's details as five strings: description, remaining
 * balance, amount, validity date and creation date. None of them is checked or converted.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class CustomerDetailMembershipModel {
    private String memo; //회원권 내용
    private String balance; //잔여 횟수
    private String tranamt; //회원권 금액
    private String duedate; //유효기간
    private String procdate; //생성일자

    /**
     * Assigns each argument to the matching field in order. Because balance and tranamt are
     * strings, any comparison must parse them first; as text, "10" sorts before "9".
     */
    public CustomerDetailMembershipModel(String memo, String balance, String tranamt, String duedate, String procdate) {
        this.memo = memo;
        this.balance = balance;
        this.tranamt = tranamt;
        this.duedate = duedate;
        this.procdate = procdate;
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

    public String getDuedate() {
        return duedate;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public String getProcdate() {
        return procdate;
    }

    public void setProcdate(String procdate) {
        this.procdate = procdate;
    }
}
