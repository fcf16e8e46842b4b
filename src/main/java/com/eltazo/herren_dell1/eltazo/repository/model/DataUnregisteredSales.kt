package com.eltazo.herren_dell1.eltazo.repository.model

import com.google.gson.annotations.SerializedName

// 예약시 휴대폰번호 미입력시 등록되는 미등록 회원의 예약
data class DataUnregisteredSales(
    @SerializedName("bookno") val reservationNo: String, // , 예약번호
    val shopno: String, // , 상점번호
    @SerializedName("custno") val customerNo: String, // , 회원번호
    val petno: Int, // , 펫번호
    @SerializedName("bookdate") val reservedDate: String, // , 예약일(예약수정시에만)
    @SerializedName("booktime") val reservedTime: String, // , 예약시간(예약수정시에만)
    val charge: Int, // , 담당자번호
    val proctime: String, // , 소요시간
    @SerializedName("content") val product: String, // , 상품
    val memo: String, // 예약메모
    val state: String, // , 예약상태(1.예약/2.취소/3.예약처리완료)
    val saleyn: String, // , 매출처리여부(1.미처리/2.처리완료)
    val saleno: String, // , 매출번호
    val name: String, // , 예약자명(회원명 대신 이름으로 등록할때)
    val contact: String, // , 예약자 연락처(예약자명과 연락처를 입력할때)
    val petetc: String, // , 펫기타정보(펫정보를 일반텍스트로 등록할때)
    val holidaybookyn: String, // , 휴일예약허용여부(1.허용/2.불가)
    val notiyn: String, // Y, 알림 true(1)/false(2) : no field? 핸들링필요
    val popnotiyn: String, // 팝업 알림 true(1)/false(2) : no field? 핸들링필요
    @SerializedName("naverbookid") val naverReservationId: String, // , 네이버 예약번호
    val isGroup: String, // , 그룹여부(1.그룹/2.그룹아님)
    val classno: Long, // , 클래스번호
    val classentry: Int, // , 클래스엔트리번호
    val classmax: Int, // , 클래스최대인원
    val isNPayUsed: String, // , N Pay사용 여부(1.네이버 페이 사용기;2.네이버 페이 사용안함)
    @SerializedName("moddate") val modifiedDate: String, // , 수정일

    @SerializedName("regdate") val registeredDate: String, // , 등록일
    @SerializedName("b2cBookId") val B2CReservationId: String, // , B2C 예약번호
    @SerializedName("isB2CBook") val hasB2CReserved: Boolean , //B2C를 통해 예약됐는지 여부
    @SerializedName("custName") val customerName: String, // 고객명 >> mixture
    @SerializedName("custContact") val customerContact: String, // 고객연락처 >> mixture
    @SerializedName("custBlack") val customerBlack: String, // : "1", 고객 블랙회원 여부(1.고객/2.블랙회원)
    @SerializedName("custNoshow") val customerNoShow: String, // : "1", 고객 노쇼회원여부(1.고객/2.노쇼회원)
    @SerializedName("chargeName") val employeeName: String, // 고객담당직원명
    @SerializedName("bookTotalAmt") val reservationTotalPrice: Int, // : 48000
    val kindName: String, // 펫종류명
    val petInfo: String, // 펫정보
    @SerializedName("modEmpno") val modifyEmployeeNo: String, // : "1",예약수정한것인지여부. 단순 삭제시는 0
    val className: String, // : "강아지 디저트 class",그룹예약시 그룹예약명
    val classMaxNum: String, // : "4",그룹예약시 그룹예약최대인원수
    val groupState: String, // : "마감",그룹예약시 그룹예약현재상태
    @SerializedName("bookdateYoil") val reservedDayOfTheWeek: String // : "월요일"

)
