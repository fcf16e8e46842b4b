/*
 * Callback pair bound to SaleRegisterArtWorkerProductAdapter.ViewHolder: CloseClick passes an
 * empNo, and ProductAmt passes a position plus amt, worker and workerAmt as Strings.
 */
package com.eltazo.herren_dell1.eltazo.model;

import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterArtWorkerProductAdapter;

public interface SaleWorkerProductOnItemClickListener {
    void CloseClick(SaleRegisterArtWorkerProductAdapter.ViewHolder holder, String empNo);
    void ProductAmt(SaleRegisterArtWorkerProductAdapter.ViewHolder holder, int position, String amt, String worker, String workerAmt);

}
