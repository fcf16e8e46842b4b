package com.eltazo.herren_dell1.eltazo.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import com.eltazo.herren_dell1.eltazo.databinding.FragmentCustomerCenterQnaBinding;

/**
 * Inquiries tab of the customer center: the Q&A page in a WebView, the chat channel (the help
 * link the crash screen also opens) in the browser, and the support number in the dialer.
 */
public class CustomerCenterQnaFragment extends Fragment implements View.OnClickListener {

    /**
     * Support line, the same number the shop screens name for inquiries.
     */
    private static final String SUPPORT_NUMBER = "1600-0000";

    private FragmentCustomerCenterQnaBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCustomerCenterQnaBinding.inflate(inflater, container, false);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Keeps link navigation inside this WebView instead of handing it to a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(BuildConfig.BASE_ADDRESS + "app/cs/qna");

        binding.llKakao.setOnClickListener(this);
        binding.llPhonenum.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.llKakao) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.BASE_ADDRESS + "channel")));
        } else if (v == binding.llPhonenum) {
            // ACTION_DIAL only fills in the dialer; the user places the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SUPPORT_NUMBER)));
        }
    }
}
