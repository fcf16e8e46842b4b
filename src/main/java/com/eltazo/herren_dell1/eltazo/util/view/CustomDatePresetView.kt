/*
 * Shows a date range as two formatted dates plus a preset label derived from the range, and
 * forwards taps on the dates or the label to callbacks. setPeriodOfDate fills both date texts,
 * then getPreset turns the range into a label, which setPreset writes.
 */
package com.eltazo.herren_dell1.eltazo.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.eltazo.herren_dell1.eltazo.databinding.CustomDatePresetViewBinding
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.apache.commons.lang3.time.FastDateFormat
import org.joda.time.LocalDate

class CustomDatePresetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {
    private val binding = CustomDatePresetViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val dateFormat: FastDateFormat = FastDateFormat.getInstance("yyyy.MM.dd", Locale.KOREA)

    fun setPeriodOfDate(period: Pair<Date, Date>) {
        with (binding) {
            tvCustomDatePresetViewStartDate.text = dateFormat.format(period.first)
            tvCustomDatePresetViewEndDate.text = dateFormat.format(period.second)

            setPreset(getPreset(period))
        }
    }

    private fun setPreset(preset: String) {
        binding.tvCustomDatePresetViewPreset.text = preset
    }

    private fun getPreset(period: Pair<Date, Date>): String {
        // Counts whole days between the two dates, truncated: 6 days 23 hours gives 6. An end
        // before the start gives a negative count, which falls through to the last label.
        val millis = TimeUnit.MILLISECONDS.toDays(period.second.time - period.first.time)
        val nowDate = LocalDate.now()
        // Only ranges ending today, by the device's default time zone, get a named preset. For
        // example, a range from today minus 7 days to now yields 7 and the 7일 label.
        return if (nowDate.isEqual(LocalDate.fromDateFields(period.second))) {
            when(millis) {
                0L -> "오늘"
                1L -> "어제"
                7L -> "7일"
                30L -> "1개월"
                else -> "직접선택"
            }
        } else "직접선택"
    }

    fun setOnDateClickListener(onClickListener: () -> Unit) {
        binding.tvCustomDatePresetViewStartDate.setOnClickListener {
            onClickListener()
        }

        binding.tvCustomDatePresetViewEndDate.setOnClickListener {
            onClickListener()
        }
    }

    fun setOnPresetClickListener(onClickListener: (View) -> Unit) {
        binding.tvCustomDatePresetViewPreset.setOnClickListener {
            onClickListener(binding.tvCustomDatePresetViewPreset)
        }
    }
}
