package com.eltazo.herren_dell1.eltazo.model;

import java.util.ArrayList;

/**
 * 공지사항 한 건. notice_content holds the body, shown as the child row of the notice.
 */
public class NoticeModel {
    private final String title;
    private final String writedate;
    private final String noticeno;
    public final ArrayList<String> notice_content = new ArrayList<>();

    public NoticeModel(String title, String writedate, String noticeno) {
        this.title = title;
        this.writedate = writedate;
        this.noticeno = noticeno;
    }

    public String getTitle() {
        return title;
    }

    public String getWritedate() {
        return writedate;
    }
}
