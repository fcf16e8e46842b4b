/*
 * Shows a bottom sheet stretched to the full screen height that opens at 80% of that height and
 * holds a WebView loading the group-booking guide page under the configured base address. The
 * layout is inflated and set as content first, because the sheet container that carries the
 * BottomSheetBehavior only exists as the content's parent after that. The back area dismisses the
 * sheet.
 */
package com.eltazo.herren_dell1.eltazo.dialog

import com.eltazo.herren_dell1.eltazo.BuildConfig
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.eltazo.herren_dell1.eltazo.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GroupDscrpPopUPDialog : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(activity, R.layout.fragment_group_dscrp_popup_dialog, null)
        bottomSheetDialog.setContentView(view)

        // The parent is the sheet container that BottomSheetDialog wraps the content in. Its
        // CoordinatorLayout params hold the behavior, so this must run after setContentView.
        val params = (view.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels //스크린의 높이를 구한다.
        params.height = (height * 1.0f).toInt() //스크린의 1.0f 배로 높이를 확장한다. 1.0f가 100%(전체화면)이다.
        // For a 2000 px screen, the sheet is 2000 px tall and peeks at 1600 px.
        val behavior = params.behavior
        (behavior as BottomSheetBehavior<*>).peekHeight = (height * 0.8f).toInt() // object객체에 height 80% 후 peekHeight를 set해준다.

        (view.parent as View).setBackgroundColor(
            Color.TRANSPARENT
        )
        // Dismissing the fragment also closes the dialog it created.
        view.findViewById<RelativeLayout>(R.id.ll_back).setOnClickListener {
            dismiss()
        }
        var mWebView = view.findViewById<WebView>(R.id.webView)

        mWebView.settings.javaScriptEnabled = true
        mWebView.loadUrl(BuildConfig.BASE_ADDRESS + "/app/book/group/guide")

        mWebView.webChromeClient = WebChromeClient()
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        mWebView.webViewClient = WebViewClient()
        mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        return bottomSheetDialog
    }
}
