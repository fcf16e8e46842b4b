/*
 * Runs the date-picker screen. onCreate inflates the binding, sets up the DayPickerView from the
 * launching intent's extras and wires the buttons. The picker's listener copies each new selection
 * into the two date labels. Done reads start and end back from the picker and either finishes with
 * them or shows the popup. Both back controls call finish without setResult, so the caller sees a
 * cancel.
 */
package com.eltazo.herren_dell1.eltazo.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.eltazo.herren_dell1.eltazo.databinding.AicalendarActivityDatePickerBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The screen AirCalendarIntent opens: a DayPickerView with the picked start and end shown on top.
 * Done returns "start_date_view" and "end_date_view" (yyyyMMdd); until both ends are picked it shows
 * the notice popup instead. Back returns nothing.
 */
public class DatePickerActivity extends AppCompatActivity {
    private AicalendarActivityDatePickerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AicalendarActivityDatePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        binding.pickerView.setSingleSelect(intent.getBooleanExtra(AirCalendarIntent.EXTRA_SINGLE_SELECT, false));
        // When the extras are missing, the range runs from last year to next year: current year Y
        // gives Y-1 to Y+1. DayPickerView raises a max below the min up to the min.
        binding.pickerView.setYearRange(intent.getIntExtra(AirCalendarIntent.EXTRA_MIN_YEAR, year - 1),
                intent.getIntExtra(AirCalendarIntent.EXTRA_MAX_YEAR, year + 1));
        // After reset both values are null, and format turns a null into an empty label.
        binding.pickerView.setOnDaySelectedListener((start, end) -> {
            binding.tvStartDate.setText(format(start, "yyyy.MM.dd"));
            binding.tvEndDate.setText(format(end, "yyyy.MM.dd"));
        });
        // The popup starts hidden; only Done with an unfinished selection shows it.
        binding.rlCheckoutSelectInfoPopup.setVisibility(View.GONE);

        binding.ivBackBtn.setOnClickListener(v -> finish());
        binding.rlIvBackBtnBg.setOnClickListener(v -> finish());
        binding.rlResetBtn.setOnClickListener(v -> binding.pickerView.reset());
        binding.rlPopupSelectCheckoutInfoOk.setOnClickListener(v -> binding.rlCheckoutSelectInfoPopup.setVisibility(View.GONE));
        binding.rlDoneBtn.setOnClickListener(v -> {
            Calendar start = binding.pickerView.getStart();
            Calendar end = binding.pickerView.getEnd();
            // In single mode one tap fills both ends. In period mode end stays null until a second
            // tap on or after the start.
            if (start == null || end == null) {
                binding.rlCheckoutSelectInfoPopup.setVisibility(View.VISIBLE);
                return;
            }
            Intent result = new Intent();
            result.putExtra("start_date_view", format(start, "yyyyMMdd"));
            result.putExtra("end_date_view", format(end, "yyyyMMdd"));
            setResult(RESULT_OK, result);
            finish();
        });
    }

    private static String format(Calendar day, String pattern) {
        // A null day gives an empty string. The pattern decides the form: "yyyy.MM.dd" for the
        // labels, "yyyyMMdd" for the result extras.
        return day == null ? "" : new SimpleDateFormat(pattern, Locale.KOREA).format(day.getTime());
    }
}
