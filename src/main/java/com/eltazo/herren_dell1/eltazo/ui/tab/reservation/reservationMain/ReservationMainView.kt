/*
 * Builds and redraws a scrollable reservation timetable: a fixed row of employee headers, a fixed
 * column of time labels, and a grid with one cell per time slot and employee. It then lays
 * reservations over the grid and lets them be moved by drag and drop. tableRefresh must run first
 * to show the loading overlay, recreate the tables and scroll containers and run the caller's
 * callback; refreshView later fills them from reservationList, employeeList and shopInfo and hides
 * the overlay. Times arrive as HHMM strings and become minutes from midnight, and each grid row
 * stands for timeUnitInt minutes from the rounded-up opening time. Cell tags and each cell
 * TextView's tagData record whether a slot is free, blocked or booked, and the drag listener reads
 * them before calling the fragment's patchReservation.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipDescription
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.DragEvent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.FragmentMainReservationManageBinding
import com.eltazo.herren_dell1.eltazo.extend.convertTime
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.extend.getDragViewsNumber
import com.eltazo.herren_dell1.eltazo.extend.setDragColorFilter
import com.eltazo.herren_dell1.eltazo.extend.setDragColorFilterClear
import com.eltazo.herren_dell1.eltazo.extend.showToast
import com.eltazo.herren_dell1.eltazo.extend.tagData
import com.eltazo.herren_dell1.eltazo.extend.getTimeHour
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

/**
 * The fragment fills the three public collections and calls tableRefresh and refreshView; this
 * class only builds views and passes clicks, dialogs and reservation moves back to the fragment.
 * The annotation covers the touch listeners on the fixed header scroll views.
 */
@SuppressLint("ClickableViewAccessibility")
class ReservationMainView(
    private val parent: ReservationMainFragment,
    private val binding: FragmentMainReservationManageBinding
) {

    /**
     * Nullable because the fragment may be detached; view-creating steps such as tableRefresh and
     * makeTable skip their work while it is null.
     */
    private val context = parent.context

    /**
     * makeReservation reads each map through keys such as charge, booktime, proctime, bookno,
     * state, content, customerNameLength, overlapCount and overlapIndex; charge is matched against
     * an employee's empno to pick the column.
     */
    var reservationList: ArrayList<MutableMap<String, String>> = arrayListOf()
    /**
     * One map per employee column, in column order; the list index is the column index j used in
     * cell ids and for the empno sent on a drop. Keys read include name, empno, offyn, restyn,
     * reststart, restend, starttime, endtime and the holiday keys cnt, holiTypeN, holistarttimeN
     * and holiendtimeN.
     */
    var employeeList: ArrayList<MutableMap<String, String>> = arrayListOf()
    /**
     * Shop-wide settings: starttime and endtime bound the rows, lunchyn with lunchstart and
     * lunchend marks lunch rows, and holiYn chooses which dialog a free cell opens. The same map
     * is also passed on to the fragment's holiday dialog.
     */
    var shopInfo: MutableMap<String, String> = hashMapOf()

    /**
     * Resolved once in init from resources; they stay 0 if the context was null at construction.
     */
    private var colorWhite = 0
    private var colorSkyBlue = 0
    private var coolGray = 0
    private var salmon = 0
    private var charcoalGreyThree = 0

    /**
     * Built in tableRefresh against the freshly generated view ids and used in refreshView, so
     * refreshView relies on tableRefresh having run first.
     */
    private var fixedRowParams: RelativeLayout.LayoutParams? = null
    private var fixedColParams: RelativeLayout.LayoutParams? = null
    private var contentParams: RelativeLayout.LayoutParams? = null

    /**
     * Translucent colour chosen when a drag starts from the dragged reservation's state, and
     * shared by every cell's drag listener to tint the rows under the pointer; a drop resets it to
     * 0.
     */
    private var selectColor = -1
    /**
     * Reset by makeTable before each build, so the lunch label appears only in the first lunch row
     * and the rest label only in the first rest cell of the whole table.
     */
    private var isLunchFirst = true
    private var isBreakTimeFirst = true

    /**
     * intTimeUnit is timeUnitInt read as an HHMM number and turned into minutes (30 stays 30, 100
     * becomes 60). The lunch and rest overlap checks use it, while the row arithmetic uses
     * timeUnitInt directly.
     */
    var intTimeUnit = 0
    var timeUnitInt = 30

    /**
     * Cell height and time column width in dp; init turns them into pixels in commonHeight and
     * timeWidth, e.g. 43dp at density 3 gives 129px.
     */
    private val heightPixel = 43f
    var timeWidth = 0
    private val timeWidthPixel = 51f
    var commonHeight = 0

    /**
     * Width in pixels of one employee column; tableWidthSetting replaces the starting value before
     * any cell is built.
     */
    private var workerWidthPixel = 204
    /**
     * Zoom and scroll position saved by backupScrollAndScale. The scale seeds the next
     * CustomScrollView and the scroll is restored after the next layout, so a rebuild does not
     * jump back to the current time.
     */
    var backupScaleX = 1f
    var backupScaleY = 1f
    var backupScrollX = 0
    var backupScrollY = 0

    /**
     * tlStand is the empty top-left corner, tlHeaderRow holds employee names, tlHeaderCol the time
     * labels and tlContent the slot grid; tableRefresh recreates each of them.
     */
    var tlStand: TableLayout? = null
    var tlHeaderRow: TableLayout? = null
    var tlHeaderCol: TableLayout? = null
    var tlContent: TableLayout? = null
    private var twoDScrollView: CustomScrollView? = null

    /**
     * Wrappers for the two fixed headers; their touch listeners consume every touch, so the user
     * cannot scroll them directly.
     */
    var svFixedCol: ScrollView? = null
    var hsvFixedRow: HorizontalScrollView? = null

    init {
        context?.let {
            colorWhite = ContextCompat.getColor(it, R.color.white)
            colorSkyBlue = ContextCompat.getColor(it, R.color.sky_blue)
            coolGray = ContextCompat.getColor(it, R.color.cool_gray)
            salmon = ContextCompat.getColor(it, R.color.salmon)
            charcoalGreyThree = ContextCompat.getColor(it, R.color.charcoal_grey_three)
            // The 51dp time column width is converted with the screen density; the layout assumes
            // every label and cell is commonHeight tall.
            timeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                timeWidthPixel,
                it.resources.displayMetrics
            ).toInt()
            commonHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                heightPixel,
                it.resources.displayMetrics
            ).toInt()
        }
    }

    fun tableRefresh(
        requestFunc: () -> Unit
    ) {
        context?.let {
            // The clickable overlay blocks input and runs the loading animation until refreshView
            // hides it.
            binding.rlPrevent.visibility = View.VISIBLE
            binding.rlPrevent.isClickable = true
            binding.animationView.playAnimation()
            // Old tables are emptied before being replaced. Each new view gets a generated id
            // because the RelativeLayout rules below refer to these ids.
            tlStand?.removeAllViews()
            tlStand = TableLayout(it).apply {
                setBackgroundColor(colorWhite)
                id = View.generateViewId()
            }
            tlHeaderRow?.removeAllViews()
            tlHeaderRow = TableLayout(it).apply {
                // A pivot at the top-left corner makes any scaling grow right and down, keeping
                // headers and grid aligned at their origin.
                pivotX = 0f
                pivotY = 0f
                id = View.generateViewId()
            }
            tlHeaderCol?.removeAllViews()
            tlHeaderCol = TableLayout(it).apply {
                id = View.generateViewId()
                pivotX = 0f
                pivotY = 0f
            }
            tlContent?.removeAllViews()
            tlContent = TableLayout(it).apply {
                id = View.generateViewId()
                pivotX = 0f
                pivotY = 0f
            }
            twoDScrollView?.removeAllViews()
            // The new scroll view receives this object and the saved zoom, so a rebuild keeps the
            // scale the user had.
            twoDScrollView =
                CustomScrollView(it, this, backupScaleX, backupScaleY).apply { id = View.generateViewId() }

            svFixedCol?.removeAllViews()
            svFixedCol = ScrollView(it).apply {
                isVerticalScrollBarEnabled = false
                id = View.generateViewId()
                // Consuming every touch stops the fixed time column from being scrolled on its
                // own.
                setOnTouchListener { _, _ -> true }
            }
            hsvFixedRow?.removeAllViews()
            hsvFixedRow = HorizontalScrollView(it).apply {
                isHorizontalScrollBarEnabled = false
                id = View.generateViewId()
                setOnTouchListener { _, _ -> true }
            }

            // The employee header sits right of the corner, the time column below it, and the grid
            // right of the time column and below the header, which gives a frozen-pane layout.
            fixedRowParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.RIGHT_OF, tlStand?.id ?: 0)
            }

            fixedColParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.BELOW, tlStand?.id ?: 0)
            }

            contentParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.RIGHT_OF, svFixedCol?.id ?: 0)
                addRule(RelativeLayout.BELOW, hsvFixedRow?.id ?: 0)
            }
            svFixedCol?.addView(tlHeaderCol)
            hsvFixedRow?.addView(tlHeaderRow)
            twoDScrollView?.addView(tlContent!!)
            // Runs only after all containers exist and only when a context is present; with a null
            // context the overlay is never shown and the callback is skipped.
            requestFunc()
        }
    }

    fun refreshView(timeUnit: Int) {
        // Example: timeUnit 30 gives timeUnitInt 30 and intTimeUnit 30.
        timeUnitInt = timeUnit
        intTimeUnit = stringTimeToIntMin(timeUnit)

        // Clears the previous frame so only the tables recreated by tableRefresh are shown.
        binding.rlContainer.removeAllViews()
        binding.rlContainer.addView(
            tlStand,
            RelativeLayout.LayoutParams(timeWidth, commonHeight).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            })
        binding.rlContainer.addView(hsvFixedRow, fixedRowParams)
        binding.rlContainer.addView(svFixedCol, fixedColParams)
        binding.rlContainer.addView(twoDScrollView, contentParams)

        // Order matters: the column width must be set before any header or cell is created, and
        // makeTable must fill tlContent and tlHeaderCol before makeReservation indexes their rows.
        tableWidthSetting()
        makeEmployeeHoliday()
        makeTable()
        makeReservation()

        // Input is reopened only after all building is done.
        parent.isClick = true
        binding.rlPrevent.isClickable = false
        binding.animationView.cancelAnimation()
        binding.rlPrevent.visibility = View.GONE
    }

    private fun tableWidthSetting() {
        // Example: a 1080px screen with a 153px time column leaves 927px, so three or more
        // employees get 309px columns and fewer than three get 463px; the extra columns scroll
        // sideways.
        val tableWidth = parent.screenWidth - timeWidth

        workerWidthPixel = if (employeeList.size < 3) {
            tableWidth / 2
        } else {
            tableWidth / 3
        }

    }

    /**
     * Builds the single employee header row with one frame per employee in list order, so header
     * column j lines up with grid column j.
     */
    private fun makeEmployeeHoliday() {
        if (context != null) {
            val tableRow = TableRow(context).apply {
                layoutParams = TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT
                )
            }
            employeeList.forEach {
                val text = it["name"] ?: String.empty
                val tv = makeRowText(text, "worker")
                val offYn = it["offyn"]
                val frameLayout = FrameLayout(context)
                frameLayout.addView(tv)
                // offyn Y or H, in any case, adds a small badge at the right edge; other employees
                // get a plain white frame.
                if (offYn != null && (offYn.equals("Y", true) || offYn.equals("H", true))) {
                    val holidayTv = TextView(context)
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 0, 15, 0)
                    params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    holidayTv.setPadding(15, 5, 15, 5)
                    holidayTv.setBackgroundResource(R.drawable.reservation_holiday)
                    holidayTv.setTextColor(colorWhite)
                    holidayTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    holidayTv.paintFlags = holidayTv.paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
                    holidayTv.text = "휴"
                    frameLayout.addView(holidayTv, params)
                } else {
                    frameLayout.setBackgroundColor(colorWhite)
                }
                tableRow.addView(frameLayout)
            }
            tlHeaderRow?.addView(tableRow)
        }
    }

    /**
     * Creates the TextView used by headers and cells; type picks the styling and width, and any
     * other type keeps only the common height and text size. Returns null without a context.
     */
    private fun makeRowText(text: String, type: String): TextView? {
        if (context == null) return null
        val tv = TextView(context)
        val width = workerWidthPixel
        tv.height = commonHeight
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        tv.pivotX = 0f
        tv.pivotY = 0f

        when (type) {
            "worker" -> {
                tv.maxLines = 1
                tv.ellipsize = TextUtils.TruncateAt.END
                tv.setTextColor(charcoalGreyThree)
                tv.width = width
                tv.gravity = Gravity.CENTER
            }
            "time" -> {
                tv.setTextColor(coolGray)
                tv.width = timeWidth
                tv.gravity = Gravity.TOP
                // The second assignment replaces the first, so the label ends up horizontally
                // centred.
                tv.gravity = Gravity.CENTER_HORIZONTAL
            }
            "content" -> {
                // 4dp converted to pixels, e.g. 12px at density 3, used for top, left and right
                // padding.
                val px = (context.resources.displayMetrics.density * 4.0f).roundToInt()
                tv.setPadding(px, px, px, 0)
                tv.setLineSpacing(10f, 0.8f)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                tv.setTextColor(colorWhite)
                tv.width = width
                tv.maxLines = 2
                tv.ellipsize = TextUtils.TruncateAt.END
                // drawHoliday and drawReservation call tagData on this tag, and the drop handler
                // reads it back through tagData.
                tv.tag = tagData
            }
        }
        tv.text = text
        return tv
    }

    /**
     * Builds the time column and the slot grid, with one row per timeUnitInt minutes from the
     * rounded-up opening time up to the closing time.
     */
    private fun makeTable() {
        context?.let {
            val startTime = shopInfo["starttime"]
            val endTime = shopInfo["endtime"]
            val holidayYn = shopInfo["holiYn"] ?: String.empty
            isLunchFirst = true
            isBreakTimeFirst = true

            var ti: Int = stringTimeToIntMin(startTime ?: String.empty) // timeUnitInt 단위로 올림

            // Rounds the opening time up to a slot boundary: starttime 0915 gives 555 minutes, 555
            // % 30 = 15, so the first row starts at 570 (9:30).
            if (ti % timeUnitInt != 0) ti = ti - ti % timeUnitInt + timeUnitInt
            val startTimeInMin = ti
            val endTimeInMin = stringTimeToIntMin(endTime ?: String.empty)
            // Example: closing 2000 is 1200 minutes, so (1200 - 570) / 30 = 21 rows. A closing
            // time off a boundary drops the partial last slot, and a missing or earlier closing
            // time gives no rows.
            val rowNumber = (endTimeInMin - startTimeInMin) / timeUnitInt

            // The current time is rounded up the same way so it matches a row start: 14:10 is 850
            // minutes and becomes 870 (14:30).
            val currentInt = stringTimeToIntMin(getTimeHour())

            var current = currentInt

            if (currentInt % timeUnitInt != 0) {
                // 현재 시간도 timeUnitInt 단위로 올림
                current = currentInt - currentInt % timeUnitInt
                current += timeUnitInt
            }

            val lunchStartTime = stringTimeToIntMin(shopInfo["lunchstart"] ?: String.empty)
            val lunchEndTime = stringTimeToIntMin(shopInfo["lunchend"] ?: String.empty)

            if (rowNumber > 0) for (i in 0 until rowNumber) {
                val timeLine = startTimeInMin + (timeUnitInt * i)
                val columnRem = timeLine % 60
                val columnQuo = (timeLine / 60)
                val hour = columnQuo.toString()
                // Minutes are padded only when zero: 570 gives 9:30 and 600 gives 10:00. timeToInt
                // holds the same digits as a number (930, 1000) for comparing with HHMM holiday
                // bounds.
                val min = if (columnRem == 0) {
                    columnRem.toString() + "0"
                } else {
                    columnRem.toString()
                }
                val time = "$hour:$min"
                val timeToInt = "$hour$min".toInt()

                val isLunchTime = lunchYnChecker(timeLine, lunchStartTime, lunchEndTime)

                val columnView = makeRowText(time, "time")

                // Full-hour labels are bold and lunch rows blue; drawReservationTime later turns
                // the labels of booked rows salmon.
                columnView?.let { view ->
                    if (columnRem == 0) view.paintFlags = view.paintFlags or Paint.FAKE_BOLD_TEXT_FLAG

                    if (isLunchTime) {
                        view.setTextColor(colorSkyBlue)
                    }

                    tlHeaderCol?.addView(view)

                    // Only the row matching the rounded current time registers the scroll
                    // listener.
                    currentTimeScrollTo(timeLine, view, current)
                }

                val tableRow = TableRow(context).apply {
                    layoutParams = TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT
                    )
                    // The row tag is the zero-padded HHMM start (930 becomes 0930); the drag
                    // listener reads it as the booking time and shows it while dragging. The row
                    // id is the start in minutes.
                    tag = "$hour$min".let { t ->
                        if (t.length == 4) t
                        else "0$t"
                    }
                    id = timeLine
                }

                for (j in 0 until employeeList.size) {
                    val content = makeRowText(String.empty, "content")
                    if (content != null) {
                        val rlContainer = FrameLayout(context).apply {
                            // The cell id joins the row and column digits: row 3, column 1 gives
                            // 31, which dragReservation splits with /10 and %10. This holds while
                            // the column index is a single digit.
                            id = "$i$j".toInt()
                            // The cell in the current-time row gets a highlighted background.
                            if (timeLine == current) {
                                setBackgroundResource(R.drawable.main_cell_white_current_time)
                            } else {
                                setBackgroundResource(R.drawable.main_cell_white)
                            }
                        }

                        val useTimeInMin = timeLine

                        // Decides whether the slot is free, lunch, off or outside working hours,
                        // and sets the background, tag and click action before any reservation is
                        // drawn on it.
                        drawHoliday(
                            employeeList[j], rlContainer, useTimeInMin, content, j, timeToInt, holidayYn, isLunchTime
                        )

                        // Each cell gets its own counter, filled when a drag starts and read by
                        // later events on that same cell.
                        val dragNumber = AtomicInteger()

                        rlContainer.setOnDragListener { v, event ->
                            dragReservation(v, event, dragNumber)
                        }

                        val layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )

                        // The empty content TextView is child 0 of the cell; makeReservation and
                        // the drop check read it at that index.
                        rlContainer.addView(content, layoutParams)
                        tableRow.addView(rlContainer)
                    }
                }
                tlContent?.addView(tableRow)
            }
        }
    }

    /**
     * Scrolls the grid to the current-time row once layout is done, because row positions are only
     * known after layout. A saved scroll position takes priority, so the view stays where it was
     * after a rebuild.
     */
    private fun currentTimeScrollTo(columnTimeInMin: Int, columnView: TextView, current: Int) {

        if (columnTimeInMin == current) {
            // current row로 이동
            twoDScrollView?.viewTreeObserver?.let { vto ->
                vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        twoDScrollView?.viewTreeObserver?.let {
                            if (it.isAlive) {
                                // The listener removes itself, so the scroll happens only on the
                                // first layout pass and later layouts do not move the view.
                                it.removeOnGlobalLayoutListener(this)
                                twoDScrollView?.let { scrollView ->
                                    if (backupScrollX > 0 || backupScrollY > 0) {
                                        scrollView.scrollTo(backupScrollX, backupScrollY)
                                    } else {
                                        // Uses the label's top in the time column as the vertical
                                        // offset, since time labels and grid rows share
                                        // commonHeight.
                                        scrollView.scrollTo(0, columnView.top)
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Sets up a grid cell by the first matching rule, in this order: shop lunch, employee day off
     * (offyn Y), employee rest window, partial holiday (offyn H), the employee's own working
     * hours, then the shop holiday flag. The cell tag and addText's tagData record the outcome for
     * the drop handler to check. Free cells get a click that opens a holiday dialog on the
     * fragment.
     */
    private fun drawHoliday(
        map: Map<String, String>,
        container: FrameLayout,
        columnTimeInMin: Int,
        addText: TextView,
        j: Int,
        timeToInt: Int,
        holidayYn: String,
        isLunchTime: Boolean
    ) {
        val offYn = map["offyn"] ?: String.empty
        //휴일

        val restYn = map["restyn"] ?: String.empty
        //휴식

        val restStart = map["reststart"] ?: String.empty
        val restEnd = map["restend"] ?: String.empty
        val startTime = map["starttime"]
        val endTime = map["endtime"]

        if (isLunchTime) {
            // Only column 0 of the first lunch row is labelled; the flag clears on any column, so
            // later rows stay blank.
            if (j == 0) if (isLunchFirst) addText.text = "점심시간"
            container.setBackgroundResource(R.drawable.main_cell_lunch)
            container.tag = "lunch"
            addText.tag.tagData("available", "lunch")
            isLunchFirst = false

        } else if (offYn.equals("Y", true)) {
            container.setBackgroundResource(R.drawable.main_cell_holiday)
            container.tag = "break"
            addText.tag.tagData("dayOff", "break")
        } else if (restYn.equals("Y", true) && employeeRestChecker(
                columnTimeInMin,
                restStart,
                restEnd
            )
        ) {

            // Unlike the lunch label, this one appears once for the whole table, in the first rest
            // cell found across all employees.
            if (isBreakTimeFirst) addText.text = "휴식시간"
            isBreakTimeFirst = false
            container.setBackgroundResource(R.drawable.main_cell_holiday)
            container.tag = "break"
            addText.tag.tagData("available", "break")
        } else if (offYn.equals("H", true)) {
            var holidayCheck = false
            // cnt counts the numbered holiday entries; a value that is not a number makes toInt
            // throw.
            val cnt = map["cnt"]?.toInt() ?: 0
            // holiType 별로 휴무 구간에 해당하는 칸을 휴무로 표시
            if (cnt in 1..cnt) {
                for (dayNo in 1..cnt) {
                    // Bounds are HHMM numbers compared with timeToInt. Type 1 covers [start, end),
                    // type 2 runs from start onward, and type 3 covers everything before end. For
                    // example, holistarttime 1400 with type 2 marks the 14:30 row (1430).
                    when (map["holiType$dayNo"]) {
                        "1" -> {
                            val htStartTime = map["holistarttime$dayNo"]?.toInt() ?: 0
                            val htEndTime = map["holiendtime$dayNo"]?.toInt() ?: 0
                            if (htStartTime <= timeToInt && timeToInt < htEndTime) {
                                container.setBackgroundResource(R.drawable.main_cell_holiday)
                                holidayCheck = true
                            }
                        }
                        "2" -> {
                            val htStartTime = map["holistarttime$dayNo"]?.toInt() ?: 0
                            if (timeToInt >= htStartTime) {
                                container.setBackgroundResource(R.drawable.main_cell_holiday)
                                holidayCheck = true
                            }
                        }
                        "3" -> {
                            val htEndTime = map["holiendtime$dayNo"]?.toInt() ?: 0
                            if (timeToInt < htEndTime) {
                                container.setBackgroundResource(R.drawable.main_cell_holiday)
                                holidayCheck = true
                            }
                        }
                    }
                }
            }
            // Every H cell is tagged break with an available tagData, whether or not a range
            // matched; only unmatched cells also open the holiday dialog with flag true.
            container.tag = "break"
            addText.tag.tagData("available", "break")
            if (!holidayCheck) {
                container.setOnClickListener {
                    parent.holidayDialog(
                        _view = it,
                        shopInfo = shopInfo,
                        holidayYn = holidayYn,
                        flag = true
                    )
                }
            }
        }
        else if (startTime != null && endTime != null) {
            // The employee's own hours form a half-open range: with starttime 1000 and endtime
            // 1900, rows from 10:00 through 18:30 are free. The 19:00 row is marked breakTime,
            // which the drop handler refuses.
            if (stringTimeToIntMin(startTime) <= columnTimeInMin && stringTimeToIntMin(endTime) > columnTimeInMin) {
                // A shop holidayYn of Y opens holidayDialogY instead of the regular dialog.
                if (holidayYn == "Y") {
                    addText.tag.tagData("available")
                    container.setOnClickListener {
                        parent.holidayDialogY(_view = it)
                    }
                } else {
                    addText.tag.tagData("available")
                    container.setOnClickListener {
                        parent.holidayDialog(_view = it, shopInfo = shopInfo, holidayYn = holidayYn, flag = false)
                    }
                }
            } else {
                container.setBackgroundResource(R.drawable.main_cell_holiday)
                container.tag = "break"
                addText.tag.tagData("breakTime", "break")
            }
        } else if (holidayYn == "Y") {
            addText.tag.tagData("available")
            container.setOnClickListener {
                parent.holidayDialogY(_view = it)
            }
        } else {
            addText.tag.tagData("available")
            // Only this branch saves scroll and zoom before opening the dialog.
            container.setOnClickListener {
                backupScrollAndScale()
                parent.holidayDialog(_view = it, shopInfo = shopInfo, holidayYn = holidayYn, flag = false)
            }
        }
    }

    /**
     * Paints each reservation onto the rows and column it covers. The column belongs to the
     * employee whose empno equals the reservation's charge. Rows are counted from the same rounded
     * opening time that makeTable used, so both must agree on timeUnitInt.
     */
    private fun makeReservation() {
        val shopStartTime = shopInfo["starttime"]
        var ti: Int = stringTimeToIntMin(shopStartTime ?: String.empty) // 영업시작시간을 timeUnitInt 단위로 올림

        if (ti % timeUnitInt != 0) ti = ti - ti % timeUnitInt + timeUnitInt
        val startTimeInMin = ti

        for (i in reservationList.indices) {
            val reserver = reservationList[i]["charge"]
            for (j in employeeList.indices) {
                if (reserver == employeeList[j]["empno"]) {
                    val bookTime = reservationList[i]["booktime"] ?: String.empty
                    val procTime = reservationList[i]["proctime"] ?: String.empty
                    val reservationStartInMin = stringTimeToIntMin(bookTime)

                    // A zero or missing proctime still fills one slot.
                    val reservationDurationInMin = stringTimeToIntMin(procTime).let {
                        if (it == 0) timeUnitInt
                        else it
                    }

                    // 예약이 차지하는 행 범위 [fromRow, toRow)
                    val fromRow = (reservationStartInMin - startTimeInMin) / timeUnitInt
                    // Example: with the first row at 570 (9:30), booktime 1000 is 600 and proctime
                    // 0100 is 60 minutes, so fromRow = 1 and toRow = 3, drawing rows 1 and 2.
                    val toRow = (reservationStartInMin + reservationDurationInMin - startTimeInMin) / timeUnitInt

                    for (k in fromRow until toRow) {
                        // Reservations starting before opening are skipped entirely. Rows at or
                        // past the end of the grid are skipped by this check or by the null-row
                        // continue below.
                        if (k > (tlContent?.childCount ?: -1) || fromRow < 0) {
                            continue
                        }
                        drawReservationTime(k)
                        val bookNo = reservationList[i]["bookno"] ?: String.empty
                        val rsvState = reservationList[i]["state"] ?: String.empty
                        val isGroup = reservationList[i]["isGroup"] ?: String.empty
                        val isB2CBook = reservationList[i]["isB2CBook"] ?: String.empty
                        val naverBooId = reservationList[i]["naverbookid"] ?: String.empty

                        val firstCell = k == fromRow

                        var contents: SpannableString? = null

                        val content = reservationList[i]["content"] ?: String.empty
                        val customerNameLength = reservationList[i]["customerNameLength"]?.toInt() ?: 0
                        // Only the first row shows text. The first customerNameLength characters
                        // are bolded, and a length beyond the content makes setSpan throw.
                        if (firstCell) {
                            contents = SpannableString(content)
                            contents.setSpan(StyleSpan(Typeface.BOLD), 0, customerNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                        // overlapCount is the number of reservations sharing the slot and
                        // overlapIndex this one's position among them; both come precomputed with
                        // the reservation.
                        val overlapCount = reservationList[i]["overlapCount"]?.toInt() ?: 0
                        val overlapIndex = reservationList[i]["overlapIndex"]?.toInt() ?: 0


                        val rsvContainer = tlContent?.getChildAt(k)?.let {
                            (it as ViewGroup).getChildAt(j) as FrameLayout
                        } ?: continue

                        // Overlapping reservations split the cell into overlapCount TextViews side
                        // by side, and this one takes the slot at overlapIndex; otherwise it
                        // reuses the cell's own TextView at index 0.
                        val rsvTv: TextView = if (overlapCount > 1) {
                            // 겹친 예약은 셀을 겹친 수만큼 나눠 TextView 를 추가한다.
                            makeDuplicateSell(rsvContainer, overlapCount)

                            rsvContainer[overlapIndex] as TextView
                        } else {
                            rsvContainer.getChildAt(0) as TextView
                        }

                        drawReservation(
                            overlapCount, // 이게 1이면 non-overlap(일반), 1보다 크면 overlap(겹침)
                            overlapIndex, // 이게 0이면 겹친 개수만큼 parent 를 나눠도 그중 첫번째 parent, 즉 좌측이고, 1이면 그 옆, 이런식.
                            firstCell,
                            contents,
                            bookNo,
                            rsvState,
                            isGroup,
                            isB2CBook,
                            naverBooId,
                            rsvContainer,
                            rsvTv
                        )
                    }
                }
            }
        }
    }

    /**
     * Styles one row of a reservation by state: each known state picks a first-row or continuation
     * background, and only 예약, 예약완료, 노쇼 and 시술중 become draggable on long press. It stores bookNo,
     * state and text in the view's tagData for the drag code and opens the reservation dialog on
     * tap. On the first row it also shows the text and a source icon.
     */
    private fun drawReservation(
        overlapCount: Int,
        overlapIndex: Int,
        firstCell: Boolean,
        contents: SpannableString?,
        bookNo: String,
        state: String,
        isGroup: String,
        isB2CBook: String,
        naverBookId: String,
        container: FrameLayout,
        rsvTv: TextView,
    ) {
        when (state) {
            "예약" -> {

                rsvTv.setBackgroundResource(if (firstCell) R.drawable.main_cell_top else R.drawable.main_cell)
                rsvTv.setOnLongClickListener {
                    startDrag(it)
                    true
                }
            }
            "예약완료" -> {
                rsvTv.setBackgroundResource(if (firstCell) R.drawable.main_cell_top_complete else R.drawable.main_cell_complete)
                rsvTv.setOnLongClickListener {
                    startDrag(it)
                    true
                }
            }
            "노쇼" -> {
                // The 노쇼 state gets a strike-through as well as its own background.
                rsvTv.paintFlags = rsvTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                rsvTv.setBackgroundResource(if (firstCell) R.drawable.main_cell_top_noshow else R.drawable.main_cell_noshow)
                rsvTv.setOnLongClickListener {
                    startDrag(it)
                    true
                }
            }
            "시술중" -> {
                rsvTv.setBackgroundResource(if (firstCell) R.drawable.main_cell_top_treatment else R.drawable.main_cell_treatment)
                rsvTv.setOnLongClickListener {
                    startDrag(it)
                    true
                }
            }
            "예약대기" -> {
                rsvTv.setBackgroundResource(if (firstCell) R.drawable.main_cell_top_waiting else R.drawable.main_cell_waiting)
            }
            "매출" -> {
                rsvTv.setBackgroundResource(if (firstCell) R.drawable.main_cell_top_sale else R.drawable.main_cell_sale)
            }
            else -> {
            }
        }

        // startDrag reads bookNo from here, and the drag listener reads state to pick the
        // highlight colour; the drop check compares bookNo.
        rsvTv.tag.tagData(bookNo, state, contents)

        rsvTv.setOnClickListener {
            backupScrollAndScale()

            parent.reservationInfoDialog(
                bookNo = bookNo,
                isGroup = isGroup,
                state = state
            )
        }
        if (firstCell) {
            rsvTv.text = contents
            // A non-empty naver booking id wins over the isB2CBook flag when choosing the icon.
            if (String.empty != naverBookId) {
                outReservation(
                    container,
                    overlapCount,
                    overlapIndex,
                    R.drawable.naver
                )
            } else if (TextUtils.equals(isB2CBook, "true")) {
                outReservation(
                    container,
                    overlapCount,
                    overlapIndex,
                    R.drawable.ico_b_2_c
                )
            }
        }
    }

    /**
     * Drag listener shared by every grid cell. _view is the cell under the event, and the local
     * state is the dragged reservation TextView passed by startDrag. Rows are found from the cell
     * id: the row is id / 10 plus an offset and the column is id % 10, in the table that holds the
     * cell's row. On a drop it checks every row the reservation would cover, then either refuses
     * with a toast or calls patchReservation with the dragged bookno, the target column's empno
     * and the target row's HHMM time.
     */
    private fun dragReservation(_view: View?, _dragEvent: DragEvent?, shadowNum: AtomicInteger): Boolean {
        if (_view == null || _dragEvent == null) return false

        val view = _dragEvent.localState as View

        var result = false
        val originColumn = _view.id % 10
        val dropListener = _view
        val id = dropListener.id

        when (_dragEvent.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                if (view is TextView) {
                    // Every cell receives DRAG_STARTED, so the shared colour is set from the
                    // dragged reservation's state; unknown states keep the previous colour.
                    selectColor = when (view.tag.tagData.state) {
                        "예약" -> ContextCompat.getColor(_view.context, R.color.reservation_on_half)
                        "예약완료" -> ContextCompat.getColor(_view.context, R.color.reservation_complete_half)
                        "예약대기" -> ContextCompat.getColor(_view.context, R.color.reservation_wait_half)
                        "시술중" -> ContextCompat.getColor(_view.context, R.color.reservation_ing_half)
                        "매출" -> ContextCompat.getColor(_view.context, R.color.reservation_sale_half)
                        "노쇼" -> ContextCompat.getColor(
                            _view.context,
                            R.color.reservation_no_show_half
                        )
                        else -> selectColor
                    }
                }

                // Returning true only for plain-text clips, the type startDrag uses, keeps the
                // cell receiving later events; the count from getDragViewsNumber is stored for
                // those events.
                if (_dragEvent.clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    shadowNum.set(view.getDragViewsNumber())
                    result = true
                }
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                val dragCount = shadowNum.get()
                // Tints the cell in this column for this row and the following dragCount - 1 rows,
                // skipping rows past the end. Example: entering cell 31 with dragCount 2 tints
                // column 1 of rows 3 and 4.
                if (dragCount > 0) {
                    var i = 0
                    while (i < dragCount) {
                        (_view.parent.parent as ViewGroup).getChildAt(id / 10 + i).let {
                            if (it != null) {
                                val viewItem = (it as ViewGroup).getChildAt(id % 10)
                                val wholeView = viewItem.setDragColorFilter(selectColor)
                                if (wholeView != null) {
                                    // An empty, untagged cell shows the drop time in the first
                                    // row, taken from the row tag through convertTime, and blank
                                    // text in the other rows.
                                    if (TextUtils.isEmpty(viewItem.tag?.toString()) &&
                                        TextUtils.isEmpty(wholeView.tag.tagData.state)
                                    ) {
                                        if (i == 0) {
                                            if (_view.parent is View) {
                                                wholeView.text = (_view.parent as View).tag?.toString()?.convertTime()
                                            }
                                        } else {
                                            wholeView.text = String.empty
                                        }
                                    }
                                }
                            }
                        }
                        i++
                    }
                }
                result = true
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                val dragCount = shadowNum.get()
                // Clears the same rows that DRAG_ENTERED tinted.
                if (dragCount > 0) {
                    var i = 0
                    while (i < dragCount) {
                        (_view.parent.parent as ViewGroup).getChildAt(id / 10 + i)?.let {
                            (it as ViewGroup).getChildAt(id % 10).setDragColorFilterClear()
                        }
                        i++
                    }
                }
                result = true
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                // Only the cell itself is cleared when the drag ends.
                _view.setDragColorFilterClear()
                result = true
            }

            DragEvent.ACTION_DROP -> {
                selectColor = 0

                // dragged data
                val item = _dragEvent.clipData.getItemAt(0)
                // The target time is the row tag, padded again to four digits.
                val time = (_view.parent as View).tag.toString().let { t ->
                    if (t.length == 4) t
                    else "0$t"
                }

                val bookNo = item.text.toString()

                // The column digit of the cell id picks the employee the reservation moves to.
                val empNo = employeeList[originColumn]["empno"]

                // Scroll and zoom are saved before the check, so the refreshed table reopens at
                // the same spot.
                backupScrollAndScale()
                val dragCount = shadowNum.get()
                if (dragCount > 0) {
                    var i = 0
                    // Walks the rows the reservation would cover. A cell still holding the dragged
                    // reservation is ignored, and available cells pass. Day-off and outside-hours
                    // cells stop the drop with a toast. A cell holding any other booking sends the
                    // patch at once and ends the check, and a row past the end of the grid refuses
                    // the drop as outside opening hours.
                    while (i < dragCount) {
                        (_view.parent.parent as ViewGroup).getChildAt(id / 10 + i).let {

                            if (it != null) {
                                val viewItem = ((_view.parent.parent as ViewGroup).getChildAt(id / 10 + i) as ViewGroup)
                                    .getChildAt(id % 10) as FrameLayout

                                val tag = (viewItem.getChildAt(0) as TextView).tag
                                val bookNoInTd = tag.tagData
                                val isOg = bookNoInTd.bookNo == bookNo

                                if (!isOg) {
                                    when (bookNoInTd.bookNo) {
                                        "available" -> {
                                            // 정상인 경우면 계속 이어서 진행
                                        }
                                        "dayOff" -> {
                                            parent.showToast("직원 휴무입니다.")
                                            return false
                                        }
                                        "breakTime" -> {
                                            parent.showToast("직원 예약 가능시간을 확인하세요.")
                                            return false
                                        }
                                        "lunchtime" -> {
                                            parent.showToast("점심시간에는 예약할 수 없습니다.")
                                            return false
                                        }
                                        else -> {
                                            parent.patchReservation(
                                                bookno = bookNo,
                                                charge = empNo,
                                                booktime = time
                                            )
                                            return true
                                        }
                                    }
                                }
                            } else {
                                parent.showToast("영업시간을 벗어났습니다.")
                                return false
                            }
                        }

                        i++
                    }
                }
                // Reached when every covered row passed the check.
                parent.patchReservation(
                    bookno = bookNo,
                    charge = empNo,
                    booktime = time
                )
                result = true
            }
        }
        return result
    }

    /**
     * Splits a cell into overlap TextViews of equal width side by side. It only acts while the
     * cell has fewer children than overlap, so later overlapping reservations in the same cell
     * reuse the existing slots.
     */
    private fun makeDuplicateSell(container: FrameLayout, overlap: Int) {
        val childCount = container.childCount
        if (childCount < overlap) {
            val addSellNumber = overlap - childCount
            if (addSellNumber > 0) {
                for (i in 0 until addSellNumber) {
                    val addText = makeRowText(String.empty, "content")
                    addText?.let {
                        container.addView(addText)
                    }
                }
            }

            val updateChildCount = container.childCount
            if (updateChildCount > 0) {
                for (i in 0 until updateChildCount) {
                    if (container.getChildAt(i) is TextView) {
                        val view = container.getChildAt(i) as TextView

                        val layoutParams = view.layoutParams
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        // Example: a 309px column split three ways gives 103px slots at x 0, 103
                        // and 206.
                        layoutParams.width = workerWidthPixel / updateChildCount
                        view.layoutParams = layoutParams

                        if (i != 0) {
                            view.x = (workerWidthPixel / updateChildCount * i).toFloat()
                        }
                    }
                }
            }
        }
    }

    /**
     * Colours the time label of a booked row; rows beyond the labels are ignored.
     */
    private fun drawReservationTime(k: Int) {
        if (tlHeaderCol?.getChildAt(k) is TextView) {
            (tlHeaderCol?.getChildAt(k) as TextView).setTextColor(salmon)
        }
    }

    /**
     * Starts a drag whose clip label and single text item are the reservation's bookNo, typed as
     * plain text so the cells accept it. The view itself is the local state that dragReservation
     * reads.
     */
    private fun startDrag(view: View) {
        val dragData = ClipData(
            view.tag.tagData.bookNo,
            arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
            ClipData.Item(view.tag.tagData.bookNo)
        )

        val dragShadow: View.DragShadowBuilder = CustomDsb(view)
        // startDragAndDrop exists from API 24; earlier versions use the older startDrag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.startDragAndDrop(
                dragData,
                dragShadow,
                view,
                0
            )
        } else {
            view.startDrag(dragData, dragShadow, view, 0)
        }
    }

    /**
     * Adds a source icon at the top right of the cell. For overlapping reservations the right
     * margin grows with overlapIndex: a 309px column with three overlaps and index 1 gives 103 +
     * 10 = 113px.
     */
    private fun outReservation(container: FrameLayout, overlapCount: Int, overlapIndex: Int, image: Int) {
        if (context != null) {
            val imageView = ImageView(context)
            imageView.setImageResource(image)

            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            if (overlapCount > 1) {
                params.setMargins(0, 20, workerWidthPixel / overlapCount * overlapIndex + 10, 0)
            } else {
                params.setMargins(0, 20, 10, 0)
            }
            params.gravity = Gravity.END
            container.addView(imageView, params)
        }
    }

    /**
     * True when the slot [time, time + intTimeUnit) overlaps the rest window [start, end). Rest
     * 1500 to 1530 is 900 to 930 minutes, so with 30-minute slots the 14:30 row (870) is false
     * because 900 > 900 fails, and the 15:00 row is true. Missing bounds become 0, which never
     * matches.
     */
    private fun employeeRestChecker(time: Int, restStart: String, restEnd: String): Boolean {
        val startInt = stringTimeToIntMin(restStart)
        val endInt = stringTimeToIntMin(restEnd)

        return (time + intTimeUnit) > startInt && time < endInt
    }

    /**
     * Same overlap test as the rest check, gated on shop lunchyn Y: lunch 1200 to 1300 marks the
     * 12:00 and 12:30 rows with 30-minute slots but not 11:30 or 13:00.
     */
    private fun lunchYnChecker(time: Int, lunchStartTime: Int, lunchEndTime: Int): Boolean {
        val lunchYn = shopInfo["lunchyn"] ?: String.empty
        return lunchYn == "Y" && time + intTimeUnit > lunchStartTime && time < lunchEndTime
    }

    /**
     * Empty text and the literal null give defValue; any other text must parse as an integer, or
     * toInt throws. Leading zeros drop, so 0930 becomes 930 and then 570 minutes.
     */
    private fun stringTimeToIntMin(time: String, defValue: Int = 0): Int {
        return if (TextUtils.isEmpty(time) || time == "null") {
            defValue
        } else {
            stringTimeToIntMin(time.toInt())
        }
    }

    /**
     * Reads HHMM as hours and minutes: 1330 gives 13 * 60 + 30 = 810.
     */
    private fun stringTimeToIntMin(intTime: Int): Int {
        return (intTime / 100) * 60 + (intTime % 100)
    }

    /**
     * Saves the grid's scroll offset and the scale CustomScrollView reports, so tableRefresh and
     * currentTimeScrollTo can restore them after the next rebuild; does nothing if no grid exists
     * yet.
     */
    private fun backupScrollAndScale() {
        twoDScrollView?.let {
            backupScrollX = it.scrollX
            backupScrollY = it.scrollY
            backupScaleX = it.scaleXToBack
            backupScaleY = it.scaleYToBack
        }
    }

}
