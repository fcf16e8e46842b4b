/*
 * Holds large, small, code and authyn as Strings from one constructor, with getters and setters
 * and no checks.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class WorkerManageAuthModel {
    /**
     * authyn is kept as plain text, and nothing here limits it to particular values, so callers
     * comparing it must handle null and any other string.
     */
    private String large, small, code, authyn;

    public WorkerManageAuthModel(String large, String small, String code, String authyn) {
        this.large = large;
        this.small = small;
        this.code = code;
        this.authyn = authyn;
    }

    public String getLarge() {
        return large;
    }

    public void setLarge(String large) {
        this.large = large;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAuthyn() {
        return authyn;
    }

    public void setAuthyn(String authyn) {
        this.authyn = authyn;
    }
}
