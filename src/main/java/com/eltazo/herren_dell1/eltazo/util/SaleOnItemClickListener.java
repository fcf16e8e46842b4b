/*
 * The same row callbacks as the product listener, for SaleRegisterArtAdapter rows, without
 * CloseClick or ProductAmt. Amounts and counts arrive as raw String text, so implementers must
 * handle empty or non-numeric input when parsing it.
 */
package com.eltazo.herren_dell1.eltazo.util;

import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterArtAdapter;

//이벤트 처리를 위한 interface
public interface SaleOnItemClickListener {

    void DeleteButton(SaleRegisterArtAdapter.ViewHolder holder, int position);

    void DiscountButton(SaleRegisterArtAdapter.ViewHolder holder, int position); //할인율 버튼

    void DiscountKind(SaleRegisterArtAdapter.ViewHolder holder, int position);

    void KindAmt(SaleRegisterArtAdapter.ViewHolder holder, int position, String amount);

    void Discount_Amt(SaleRegisterArtAdapter.ViewHolder holder, int position, String kinddiscountamt, String kindamt);

    void Count(SaleRegisterArtAdapter.ViewHolder holder, int position, String count);

    void PlusButton(SaleRegisterArtAdapter.ViewHolder holder, int position); //<+>

    void PlusCountButton(SaleRegisterArtAdapter.ViewHolder holder, int position);

    void MinusCountButton(SaleRegisterArtAdapter.ViewHolder holder, int position);
}
