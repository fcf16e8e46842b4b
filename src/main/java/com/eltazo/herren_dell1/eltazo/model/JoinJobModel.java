package com.eltazo.herren_dell1.eltazo.model;

import java.io.Serializable;

/**
 * 가입 설문의 업종 항목: its text and whether it is ticked.
 * Serializable: the ticked list comes back from JoinJobDialog in an Intent.
 */
public class JoinJobModel implements Serializable {
    private final String content;
    private boolean click;

    public JoinJobModel(String content, boolean click) {
        this.content = content;
        this.click = click;
    }

    public String getContent() {
        return content;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
