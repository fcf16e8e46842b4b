package com.eltazo.herren_dell1.eltazo.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.eltazo.herren_dell1.eltazo.extend.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

abstract class BaseCoroutineFragment<T: ViewDataBinding>: BaseFragment<T>(), CoroutineScope {

    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onDestroy() {
        super.onDestroy()
        // The job is cancelled only when the fragment itself is destroyed, not when its view is,
        // so coroutines can outlive a view.
        job.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupErrorMessage()        // 1. setupErrorMessage() 호출 - 자식 클래스 메서드
        // 자식에서 overide 해서 에러 처리 로직을 넣음
    }

    // BaseViewModel의 errorLiveData를 구독(observe)하도록 설정
    fun onToastForError(error: LiveData<String>?) {
        // Drops observers held by the current view owner, so calling this twice on one view
        // doesn't show each error twice.
        error?.removeObservers(viewLifecycleOwner)  // 기존 옵저버 제거 (중복 방지)
        error?.observe(viewLifecycleOwner) {        // 옵저버 등록
            // Empty values are skipped because BaseViewModel resets the error to an empty string
            // right after each message.
            if (!TextUtils.isEmpty(it)) {
                showToast(it)                    // Toast 메시지로 에러 출력
            }
        }
    }

    abstract fun setupErrorMessage()
}
