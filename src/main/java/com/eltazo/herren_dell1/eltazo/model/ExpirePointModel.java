/*
 * Pairs an expired-points entry with its expiry date. Both are strings, stored exactly as given
 * and replaceable through setters, and neither is parsed or checked.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class ExpirePointModel {
    private String expire; // 소멸포인트 내역
    private String expiredate; // 소멸일자

    public ExpirePointModel(String expire, String expiredate) {
        this.expire = expire;
        this.expiredate = expiredate;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getExpiredate() {
        return expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }
}
