package com.eltazo.herren_dell1.eltazo.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eltazo.herren_dell1.eltazo.extend.empty

open class BaseViewModel: ViewModel() {

    // private: 에러 메시지를 저장하는 내부용 LiveData
    // MutableLiveData: 값을 변경할 수 있는 LiveData (값 변경 가능)
    // <String>: 타입 - 문자열을 저장
    private val errorString= MutableLiveData<String>()

    // 외부로 공개할 읽기 전용 LiveData
    val errorLiveData: LiveData<String>
        get() = errorString // 외부에서는 .value 읽기만 가능, 수정은 불가

    fun transferError(errorMessage: String) {
        // Setting and then clearing the value leaves an empty string as the latest value. A new
        // observer, such as after rotation, sees no stale error. This must run on the main thread.
        errorString.value = errorMessage
        clearError()
    }

    private fun clearError(){
        errorString.value = String.empty
    }
}
