package com.eltazo.herren_dell1.eltazo.activity;

/**
 * Ticket (count-pass, kind T) products of the shop: the membership screen's list, add and edit,
 * for kind T.
 */
public class TicketManageActivity extends MemberShipManageActivity {

    public TicketManageActivity() {
        kind = "T";
    }
}
