package com.eltazo.herren_dell1.eltazo.ui

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.LoginActivity
import com.eltazo.herren_dell1.eltazo.databinding.ActivityIntroBinding
import com.eltazo.herren_dell1.eltazo.extend.OnAlertListener
import com.eltazo.herren_dell1.eltazo.extend.alertShow
import com.eltazo.herren_dell1.eltazo.extend.buildTypeReleaseWithAdditionalPermission
import com.eltazo.herren_dell1.eltazo.extend.requestOverlayPermission
import com.eltazo.herren_dell1.eltazo.extend.startActivity
import com.eltazo.herren_dell1.eltazo.ui.intro.IntroFragment
import com.eltazo.herren_dell1.eltazo.ui.intro.ZoomOutPageTransformer
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Intro slides shown once. Skip marks the intro as seen and moves on to login. Back is ignored, so
 * the screen is left only through skip.
 */
class IntroActivity : BaseActivity<ActivityIntroBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_intro
    /**
     * Must equal the number of layouts in IntroAdapter. Positions 1 to 3 map to pages 2 to 4, and
     * position 0 falls to the else branch, page 1.
     */
    private val pages = 4  // 총 페이지 수 (인트로 화면 슬라이드 수)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState) // BaseActivity 클래스의 onCreate() 코틀린에서 super은 부모 클래스의 의미


        // ViewPager에 어댑터 적용
        binding.viewPager.adapter = IntroAdapter(this)
        // 페이지 회전이나 확대 효과 적용 (스와이프 시 애니메이션)
        binding.viewPager.setPageTransformer(ZoomOutPageTransformer())
        // TabLayout과 ViewPager 연결 - 하단 인디케이터처럼 점 표시용
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ ->
            // 인디케이터(탭) 텍스트나 아이콘을 커스텀하고 싶을 경우 여기서 설정 가능
        }.attach()

        // "건너뛰기" 버튼 클릭 시 → 로그인 화면으로 이동
        binding.tvSkip.setOnClickListener {
            // 업데이트되었음을 저장 (버전 관련 처리)
            sharedPreferences.setIsUpdate(true)
            // 첫 실행 여부를 false로 저장
            sharedPreferences.setFirst(false)
            // LoginActivity로 전환 - 코틀린의 확장 함수
            this.startActivity(LoginActivity::class.java)
            // 현재 인트로 Activity 종료
            finish()
        }

        // 특정 조건(configuration)에 따라 권한 요청 실행
        if ("release" == String.buildTypeReleaseWithAdditionalPermission) {
            // overlayResult is a property registered while the activity is constructed, so it is
            // ready before this call. Registering after the activity starts would throw.
            requestOverlayPermission(overlayResult)
        }
    }

    // 백키 버튼 눌렀을 때 아무 동작도 하지 않도록 처리
    override fun onBackPressed() {
    }

    // ViewPager2에 연결할 어댑터 클래스
    private inner class IntroAdapter(
        fa: AppCompatActivity
    ): FragmentStateAdapter(fa) {
        // 총 페이지 수 반환
        override fun getItemCount(): Int = pages

        // 각 페이지(Fragment) 생성
        override fun createFragment(position: Int): Fragment = when (position) {
            // 각 포지션별로 보여줄 Fragment 선택
            1 -> IntroFragment.newInstance(R.layout.fragment_intro_slide_page2)
            2 -> IntroFragment.newInstance(R.layout.fragment_intro_slide_page3)
            3 -> IntroFragment.newInstance(R.layout.fragment_intro_slide_page4)
            else -> IntroFragment.newInstance(R.layout.fragment_intro_slide_page1)
        }
    }

    // 앱 설정에서 다른 앱 위에 그리기 권한을 활성화한 후 그 결과를 처리하기 위해 사용
    // ActivityResultContracts.StartActivityForResult()는 startActivityForResult()의 최신 대체 기능으로, Activity 결과를 받아 처리
    // 콜백 함수는 startActivityForResult의 결과가 반환되었을 때 자동으로 실행
    // result: ActivityResult (startActivityForResult의 결과를 담은 객체 (resultCode, data 포함) > resultCode와 data를 사용해 결과 확인 가능
    private val overlayResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            // Android 6.0(M) 이상에서 다른 앱 위에 그리기 권한이 설정되어 있는지 확인
            // 권한이 없다면 사용자에게 알림을 보여주고 다시 요청
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                // 알림 메시지를 보여주고, 버튼을 누르면 다시 권한 요청
                alertShow(
                    message = "[설정] > [권한]에서 해당권한을 활성화해주세요.",
                    cancelable = false,
                    isOneButton = true,
                    listener = object : OnAlertListener {
                        // The result flag is ignored. The dialog can't be cancelled, so the user
                        // returns to settings until overlays are allowed. Below API 23 the
                        // permission comes with install, so no dialog appears.
                        override fun onListener(result: Boolean) {
                            retry() // 권한 설정이 안됐으면 다시 요청 (재호출)
                        }
                    }
                )
            }
        }

    // 권한을 다시 요청하는 함수 (재시도용)
    fun retry() {
        requestOverlayPermission(overlayResult)
    }
}
