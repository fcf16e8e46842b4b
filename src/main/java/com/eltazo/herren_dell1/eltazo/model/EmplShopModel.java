/*
 * Holds one employee-shop link as eight strings fixed at construction. Every field is final and
 * there are no setters, so changing a link means building a new instance.
 */
package com.eltazo.herren_dell1.eltazo.model;

/**
 * 직원과 샵의 연결 한 건. state "대기" means the join is still waiting for the owner.
 */
public class EmplShopModel {
    private final String empno;
    private final String hiredate;
    private final String retiredate;
    private final String state;
    private final String name;
    private final String hpno;
    private final String grade;
    private final String seq;

    /**
     * Arguments are positional and all String, so a swapped pair such as hiredate and retiredate
     * still compiles. Keep the call order matching the parameter list.
     */
    public EmplShopModel(String empno, String hiredate, String retiredate, String state, String name, String hpno, String grade, String seq) {
        this.empno = empno;
        this.hiredate = hiredate;
        this.retiredate = retiredate;
        this.state = state;
        this.name = name;
        this.hpno = hpno;
        this.grade = grade;
        this.seq = seq;
    }

    public String getEmpno() {
        return empno;
    }

    public String getHiredate() {
        return hiredate;
    }

    /**
     * Returned exactly as passed in, with no check or trimming, so callers comparing states must
     * match the spelling they were given.
     */
    public String getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getHpno() {
        return hpno;
    }

    public String getGrade() {
        return grade;
    }

    public String getSeq() {
        return seq;
    }
}
