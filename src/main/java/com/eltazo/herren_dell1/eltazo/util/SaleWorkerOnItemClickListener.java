/*
 * Row callbacks from SaleRegisterArtWorkerAdapter. CloseClick identifies the row by employee
 * number instead of position, and ProductAmt passes the amount, employee number and total as text.
 */
package com.eltazo.herren_dell1.eltazo.util;

import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterArtWorkerAdapter;

//이벤트 처리를 위한 interface
public interface SaleWorkerOnItemClickListener {

    void CloseClick(SaleRegisterArtWorkerAdapter.ViewHolder holder, String empNo);

    void ProductAmt(SaleRegisterArtWorkerAdapter.ViewHolder holder, int position, String amt, String empNo, String totalAmt);


}
