package com.eltazo.herren_dell1.eltazo.util;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.eltazo.herren_dell1.eltazo.extend.StringExtendKt;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 앱 공용 값과 화면 표시용 변환 함수 모음.
 */
public class CValue {

    /**
     * GD-Auth-Token sent by requests made before sign-in (sign-in, sign-up, id/password search).
     * The real app token is unknown: this placeholder is what the local backend stand-in accepts.
     */
    public static final String BASE_TOKEN = "app-base-token";

    /**
     * Letters of any script (Hangul included), digits and spaces pass. Everything else (symbols,
     * emoji) is dropped from the typed text.
     */
    public static final InputFilter term_filterAlphaNum = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ') {
                kept.append(c);
            }
        }
        // null keeps the input as typed
        return kept.length() == end - start ? null : kept.toString();
    };

    /**
     * 천 단위 콤마, e.g. "1234567" gives "1,234,567" and "-5000" gives "-5,000". Empty or null gives
     * "0"; text that is not a number comes back unchanged.
     */
    public static String Comma(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0";
        }
        try {
            return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.KOREA)).format(new BigDecimal(money.trim()));
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /**
     * 금액 표시: the comma form of Comma plus "원", e.g. "30000" gives "30,000원".
     */
    public static String Comma_won(String money) {
        return Comma(money) + "원";
    }

    public static String Comma_won(int money) {
        return Comma_won(String.valueOf(money));
    }

    /**
     * yyyyMMdd (or yyyy-MM-dd) to yyyy.MM.dd, e.g. "20240305" gives "2024.03.05". Any other text
     * comes back unchanged, null as "".
     */
    public static String Split_Date(String date) {
        if (date == null) {
            return "";
        }
        String digits = date.replace("-", "");
        if (digits.length() != 8 || !TextUtils.isDigitsOnly(digits)) {
            return date;
        }
        return digits.substring(0, 4) + "." + digits.substring(4, 6) + "." + digits.substring(6, 8);
    }

    /**
     * Undoes the server's HTML escaping of user text (&amp;lt; to &lt; and so on), as the String
     * extension decodeXSS does. null gives "".
     */
    public static String decodeXSS(String text) {
        return text == null ? "" : StringExtendKt.decodeXSS(text);
    }

    /**
     * null to empty: null and the JSON text "null" give "", anything else comes back as is.
     */
    public static String n2e(String text) {
        return text == null || "null".equals(text) ? "" : text;
    }

    /**
     * A ListView inside a ScrollView shows one row only: this sets its height to the sum of its
     * rows and dividers, so every row shows. A list with no rows yet keeps its height, as its
     * screens fill it later without measuring again.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return;
        }
        int widthSpec = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        if (adapter.getCount() > 1) {
            height += listView.getDividerHeight() * (adapter.getCount() - 1);
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Shows the view, growing its height from 0 to its content height.
     */
    public static void expand(final View v) {
        View parent = (View) v.getParent();
        int widthSpec = parent != null && parent.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // 높이 0에서는 애니메이션이 돌지 않는 기기가 있어 1에서 시작
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration(v, targetHeight));
        v.startAnimation(animation);
    }

    /**
     * Shrinks the view's height to 0, then hides it (GONE).
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration(v, initialHeight));
        v.startAnimation(animation);
    }

    // 1dp per millisecond
    private static long duration(View v, int heightPx) {
        return (long) (heightPx / v.getContext().getResources().getDisplayMetrics().density);
    }
}
