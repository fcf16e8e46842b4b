package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

/**
 * Every field is nullable even though each has a default, because a default applies only when the
 * argument is omitted. An explicit null still gets through, so readers must null-check. petInfo is
 * the only var, so it can be filled in after construction. The class is open so other models can
 * extend it.
 */
open class DataReservation(
    val bookno: String? = String.empty, // 예약번호
    val shopno: String? = String.empty, // 점포번호
    val custno: Long? = 0L, // 고객번호
    val petno: Long? = 0L, // 애견번호 -1:고객만선택 0:펫 선택안함
    val bookdate: String? = String.empty, // 예약일
    val booktime: String? = String.empty, // 예약시간
    val charge: Long? = 0L, // 예약담당자
    val proctime: String? = String.empty, // 기본시술시간
    val content: String? = String.empty, // 예약내용
    val memo: String? = String.empty, // 내원특이사항
    val state: String? = String.empty, // 예약상태
    val saleyn: String? = String.empty, // 방문결제여부
    val saleno: String? = String.empty, // 방문결제내역번호
    val name: String? = String.empty, // 이름
    val contact: String? = String.empty, // 연락처
    val petetc: String? = String.empty, // 애견기타정보
    val holidaybookyn: String? = String.empty, // '-1'공휴일에도 예약이 허용됨
    val notiyn: String? = String.empty, // '-1'이면 푸쉬전송
    val popnotiyn: String? = String.empty,
    val naverbookid: String? = String.empty,
    val isGroup: String? = String.empty, // 단체 그룹예약 그룹select 시 내용 null 처리 단, 그룹별로 그룹내용은 동일하게 만들어지므로 그리드에 문제는 없을 듯하나 그 부분 고려해서
    val classno: Int? = 0,
    val classentry: Int? = 0,
    val classmax: Int? = 0,
    val isNPayUsed: String? = String.empty,
    val moddate: String? = String.empty,
    val regdate: String? = String.empty,
    val b2cBookId: String? = String.empty, // 바구니예약연결
    val isB2CBook: Boolean? = false,
    val custName: String? = String.empty, // 고객 이름
    val custContact: String? = String.empty, // 고객 연락처
    val custBlack: String? = String.empty, // 고객 블랙여부
    val custNoshow: String? = String.empty, // 고객 노쇼정보
    val chargeName: String? = String.empty, // 담당자이름
    val bookTotalAmt: Int? = 0, // 예약총액
    val kindName: String? = String.empty, // 종류명
    var petInfo: String? = String.empty,
    val modEmpno: String? = String.empty, // 수정자번호
    val className: String? = String.empty, // 수업명
    val classMaxNum: String? = String.empty, // 수업 최대 인원
    val groupState: String? = String.empty,
    val bookdateYoil: String? = String.empty) // 예약일 요일
