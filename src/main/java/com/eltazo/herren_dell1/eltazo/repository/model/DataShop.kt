package com.eltazo.herren_dell1.eltazo.repository.model

//店舗の情報
data class DataShop(val shop: DataShopInformation?)
