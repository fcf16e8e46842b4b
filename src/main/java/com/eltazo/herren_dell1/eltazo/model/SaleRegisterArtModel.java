/*
 * Holds one line of a sale: nine descriptive Strings plus mutable state for selection, a discount
 * and an added plus amount, each with a click flag, an amount, a memo and a flag named Discount or
 * Plus. The constructor fixes the descriptive values, all_amt, count and discount_kind; every
 * other state field starts from its initializer and changes only through setters. Implementing
 * Serializable needs no extra code because every field is a String, boolean or int.
 */
package com.eltazo.herren_dell1.eltazo.model;

import java.io.Serializable;

public class SaleRegisterArtModel implements Serializable {
    private String kind;
    private String kindname;
    private String saleprocno;
    private String small_name;
    private String cnt;
    private String amt;
    private String forsale;
    private String detailidx;
    private String kindamt;

    private boolean click;
    /**
     * The "membership" initializer never survives construction, because the only constructor
     * always assigns discount_kind from its argument, and a null argument leaves it null.
     */
    private String discount_kind = "membership";
    private boolean discount_click;
    private boolean plus_click;
    /**
     * plus_kind is not a constructor argument, so each new instance starts with it false, whereas
     * discount_kind comes from the caller.
     */
    private boolean plus_kind = false;
    /**
     * Both amounts start as the text "0" rather than null, so Integer.parseInt on them gives 0
     * until a setter stores another value.
     */
    private String discount_amt = "0";
    private String plus_amt = "0";
    private String discount_memo;
    private String plus_memo;
    private String all_amt;
    /**
     * The initial 1 is always overwritten by the constructor; count is an int kept separately from
     * the String cnt, and nothing keeps the two equal.
     */
    private int count = 1;
    /**
     * Capitalised names keep these flags distinct from discount_click and plus_click; their
     * accessors are isDiscount and isPlus.
     */
    private boolean Discount = false;
    private boolean Plus = false;
    /**
     * first starts as the empty string, not null, so equals calls on it are null-free until
     * setFirst is given null.
     */
    private String first ="";

    /**
     * Binding is positional and eleven of the twelve parameters are Strings, so a swapped pair
     * compiles; all_amt follows kindamt, then comes the int count, then discount_kind.
     */
    public SaleRegisterArtModel(String kind, String kindname, String saleprocno, String small_name, String cnt, String amt, String forsale, String detailidx, String kindamt, String all_amt, int count, String discount_kind) {
        this.kind = kind;
        this.kindname = kindname;
        this.saleprocno = saleprocno;
        this.small_name = small_name;
        this.cnt = cnt;
        this.amt = amt;
        this.forsale = forsale;
        this.detailidx = detailidx;
        this.kindamt = kindamt;
        this.discount_kind = discount_kind;
        this.all_amt = all_amt;
        this.count = count;

    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getSaleprocno() {
        return saleprocno;
    }

    public void setSaleprocno(String saleprocno) {
        this.saleprocno = saleprocno;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getForsale() {
        return forsale;
    }

    public void setForsale(String forsale) {
        this.forsale = forsale;
    }

    public String getDetailidx() {
        return detailidx;
    }

    public void setDetailidx(String detailidx) {
        this.detailidx = detailidx;
    }

    public String getKindamt() {
        return kindamt;
    }

    public void setKindamt(String kindamt) {
        this.kindamt = kindamt;
    }

    public String getKindname() {
        return kindname;
    }

    public void setKindname(String kindname) {
        this.kindname = kindname;
    }

    public String getSmall_name() {
        return small_name;
    }

    public void setSmall_name(String small_name) {
        this.small_name = small_name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getDiscount_kind() {
        return discount_kind;
    }

    public void setDiscount_kind(String discount_kind) {
        this.discount_kind = discount_kind;
    }

    public boolean isDiscount_click() {
        return discount_click;
    }

    public void setDiscount_click(boolean discount_click) {
        this.discount_click = discount_click;
    }

    public boolean isPlus_click() {
        return plus_click;
    }

    public void setPlus_click(boolean plus_click) {
        this.plus_click = plus_click;
    }

    public String getDiscount_amt() {
        return discount_amt;
    }

    public void setDiscount_amt(String discount_amt) {
        this.discount_amt = discount_amt;
    }

    public String getAll_amt() {
        return all_amt;
    }

    public void setAll_amt(String all_amt) {
        this.all_amt = all_amt;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public String getPlus_amt() {
        return plus_amt;
    }

    public void setPlus_amt(String plus_amt) {
        this.plus_amt = plus_amt;
    }

    public boolean isPlus_kind() {
        return plus_kind;
    }

    public void setPlus_kind(boolean plus_kind) {
        this.plus_kind = plus_kind;
    }

    public String getPlus_memo() {
        return plus_memo;
    }

    public void setPlus_memo(String plus_memo) {
        this.plus_memo = plus_memo;
    }

    public String getDiscount_memo() {
        return discount_memo;
    }

    public void setDiscount_memo(String discount_memo) {
        this.discount_memo = discount_memo;
    }

    public boolean isDiscount() {
        return Discount;
    }

    /**
     * The field Discount differs from the parameter discount only in case, so the assignment needs
     * no this. prefix; setPlus works the same way.
     */
    public void setDiscount(boolean discount) {
        Discount = discount;
    }

    public boolean isPlus() {
        return Plus;
    }

    public void setPlus(boolean plus) {
        Plus = plus;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
