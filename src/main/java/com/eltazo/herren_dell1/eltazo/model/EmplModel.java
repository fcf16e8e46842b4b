package com.eltazo.herren_dell1.eltazo.model;

/**
 * 직원 (담당자): empno "0" stands for no one in charge (담당자없음).
 * select marks the worker picked in a worker bar; incenminsale is the worker's minimum sale
 * for incentive.
 */
public class EmplModel {
    private final String empno;
    private final String name;
    private boolean select;
    private String incenminsale;

    public EmplModel(String empno, String name) {
        this.empno = empno;
        this.name = name;
    }

    public String getEmpno() {
        return empno;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public String getIncenminsale() {
        return incenminsale;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setIncenminsale(String incenminsale) {
        this.incenminsale = incenminsale;
    }
}
