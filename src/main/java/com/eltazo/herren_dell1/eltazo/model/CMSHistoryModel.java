/*
 * Holds one withdrawal-history row as six strings. Alongside the commented fields it keeps state
 * and cmsregdate, which are also stored verbatim. Dates and amounts are not parsed here, so any
 * caller that sorts or sums them must convert them first.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class CMSHistoryModel {

    private String cmsdate;//출금일
    private String memo;//예금주
    /**
     * Kept as raw text, and this class enforces no set of allowed values.
     */
    private String state;

    private String cmsamt;//출금액
    private String content;//출금계좌
    private String cmsregdate;

    /**
     * The argument order is cmsdate, memo, state, cmsamt, content, cmsregdate, and it must be
     * followed exactly because every parameter is a String.
     */
    public CMSHistoryModel(String cmsdate, String memo, String state, String cmsamt, String content, String cmsregdate) {
        this.cmsdate = cmsdate;
        this.memo = memo;
        this.state = state;
        this.cmsamt = cmsamt;
        this.content = content;
        this.cmsregdate = cmsregdate;
    }

    public String getCmsdate() {
        return cmsdate;
    }

    public void setCmsdate(String cmsdate) {
        this.cmsdate = cmsdate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCmsamt() {
        return cmsamt;
    }

    public void setCmsamt(String cmsamt) {
        this.cmsamt = cmsamt;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCmsregdate() {
        return cmsregdate;
    }

    public void setCmsregdate(String cmsregdate) {
        this.cmsregdate = cmsregdate;
    }
}
