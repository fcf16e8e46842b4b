/*
 * Callbacks through which SaleRegisterProductAdapter reports edits on a product row to its owner:
 * deletion, closing, discount choice, amounts, counts and the +/- buttons. Each call passes the
 * row's view holder and position. Calls that carry a value pass the entered text as a String, so
 * parsing and recalculation are left to the implementer.
 */
package com.eltazo.herren_dell1.eltazo.util;

import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterProductAdapter;

//이벤트 처리를 위한 interface
public interface ProductOnItemClickListener {

    void DeleteButton(SaleRegisterProductAdapter.ViewHolder holder, int position);

    void CloseClick(SaleRegisterProductAdapter.ViewHolder holder, int position);

    void DiscountButton(SaleRegisterProductAdapter.ViewHolder holder, int position); //할인율 버튼

    void DiscountKind(SaleRegisterProductAdapter.ViewHolder holder, int position);

    void KindAmt(SaleRegisterProductAdapter.ViewHolder holder, int position, String amount);

    void Discount_Amt(SaleRegisterProductAdapter.ViewHolder holder, int position, String kinddiscountamt, String kindamt);

    void Count(SaleRegisterProductAdapter.ViewHolder holder, int position, String count);

    void ProductAmt(SaleRegisterProductAdapter.ViewHolder holder, int position, String amt, String empNo);

    void PlusButton(SaleRegisterProductAdapter.ViewHolder holder, int position); //<+>

    void PlusCountButton(SaleRegisterProductAdapter.ViewHolder holder, int position);

    void MinusCountButton(SaleRegisterProductAdapter.ViewHolder holder, int position);
}
