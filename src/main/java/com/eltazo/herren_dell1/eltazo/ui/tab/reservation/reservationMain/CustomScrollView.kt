/*
 * A two-axis pan-and-zoom container for a timetable grid. It scrolls its single content child by
 * drag and fling, and pinch-scales it while keeping a fixed header row and header column on the
 * owning ReservationMainView in step. Touches enter dispatchTouchEvent, which runs the normal
 * dispatch (intercept, then onTouchEvent), then the scale detector, then a gesture detector on
 * rescaled coordinates. All scrolling ends in the overridden scrollTo, whose clamps depend on
 * xScale and yScale. Every scroll change is mirrored to the parent's header scrollers. The scale
 * detector exists only after addView(View) has run.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Scroller
import android.widget.TextView
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.extend.tagData

/**
 * parents supplies the content table, the header row and column, their scrollers and timeUnitInt.
 * A scaleX and scaleY of exactly 1 mean there is no saved scale, and addView then reads the scale
 * from the content table instead.
 */
class CustomScrollView(c:Context, private val parents : ReservationMainView, scaleX : Float, scaleY : Float): FrameLayout(c) {
    /**
     * Public, seeded from the constructor, and updated on every pinch step and by scaleRestore, so
     * they always hold the last applied scale.
     */
    var scaleXToBack = scaleX
    var scaleYToBack = scaleY

    /**
     * Upper bound for both scales. The lower bound is worked out on each pinch step from the
     * view-to-content size ratio, so content can shrink until it just fills the view but never
     * grow past its natural size.
     */
    private val maxScale = 1.0f
    /**
     * Gates creation of the gesture detector, creation of the scale detector in addView, and the
     * scaling path in dispatchTouchEvent.
     */
    private val mEnableScaling = true

    private var mLastMotionX : Float = 0f
    private var mLastMotionY : Float = 0f
    private var mIsBeingDragged = false
    private var mVelocityTracker : VelocityTracker? =null
    private var mTouchSlop : Int = 0
    private var mMinimumVelocity : Int = 0
    private var mScroller : Scroller? =null
    private var mScaleDetector : ScaleGestureDetector? = null

    /**
     * Current zoom factors. They are read by the scroll clamps, by the scroll ranges, and by
     * dispatchTouchEvent to map touch coordinates.
     */
    private var xScale = 1f
    private var yScale = 1f

    private var gestureDetector : GestureDetector? = null
    /**
     * Record which header-column regrouping is in force. Each resize of the header cells then runs
     * once, when a threshold is crossed, rather than on every pinch step.
     */
    private var isThirtyUnit = false
    private var isSixtyUnit = false

    init{
        initTwoDScrollView()
    }

    /**
     * Ramps linearly from 0 at the top to 1 once the scroll offset reaches the fading edge length;
     * for example, length 20 and scrollY 5 give 0.25.
     */
    override fun getTopFadingEdgeStrength(): Float {
        if (childCount == 0) {
            return 0.0f
        }

        val length = verticalFadingEdgeLength
        val scrollY = scrollY

        return if (scrollY < length) {
            scrollY / length.toFloat()
        } else 1.0f

    }

    /**
     * span is how much of the child still lies below the visible bottom edge. For example, child
     * bottom 1000, scrollY 600, height 420 and padding 20 give bottomEdge 400 and span 0, so there
     * is no fade.
     */
    override fun getBottomFadingEdgeStrength(): Float {
        if (childCount == 0) {
            return 0.0f
        }

        val length = verticalFadingEdgeLength
        val bottomEdge = height - paddingBottom
        val span = getChildAt(0).bottom - scrollY - bottomEdge
        return if (span < length) {
            span / length.toFloat()
        } else 1.0f

    }

    override fun getLeftFadingEdgeStrength(): Float {
        if (childCount == 0) {
            return 0.0f
        }

        val length = horizontalFadingEdgeLength
        val scrollX = scrollX

        return if (scrollX < length) {
            scrollX / length.toFloat()
        } else 1f

    }

    /**
     * Same as the bottom edge, measured on the horizontal axis against the child's right side.
     */
    override fun getRightFadingEdgeStrength(): Float {
        if (childCount == 0) {
            return 0.0f
        }

        val length = horizontalFadingEdgeLength
        val rightEdge = width - paddingRight
        val span = getChildAt(0).right - scrollX - rightEdge
        return if (span < length) {
            span / length.toFloat()
        } else 1.0f

    }

    /**
     * Runs from init, before any child is added. It creates the Scroller used by fling and reads
     * the density-scaled touch slop and minimum fling velocity. setWillNotDraw(false) keeps the
     * container's own draw pass from being skipped.
     */
    private fun initTwoDScrollView() {

        val context = getContext()

        if (context != null) {
            mScroller = Scroller(context)
            isFocusable = true
            descendantFocusability = FOCUS_AFTER_DESCENDANTS
            setWillNotDraw(false)
            val configuration = ViewConfiguration.get(context)

            mTouchSlop = configuration.scaledTouchSlop
            mMinimumVelocity = configuration.scaledMinimumFlingVelocity

            if (mEnableScaling) {
                gestureDetector = GestureDetector(context, GestureListener())
            }
        }


    }

    /**
     * Only this single-argument overload sets up zooming. If both saved scales are exactly 1f, the
     * start scale is taken from tlContent, falling back to 0 when it is absent. Otherwise the
     * saved scale is reapplied to the content and headers through scaleRestore. In both cases the
     * scale detector is then bound to this child.
     */
    override fun addView(child: View) {
        super.addView(child)

        if (mEnableScaling) {
            if (scaleXToBack == 1f && scaleYToBack == 1f) {
                val initialXScale = parents.tlContent?.scaleX?:0f
                val initialYScale = parents.tlContent?.scaleY?:0f
                this.xScale = initialXScale
                this.yScale = initialYScale
            } else {
                xScale = scaleXToBack
                yScale = scaleYToBack
                scaleRestore(xScale, yScale)
            }
            createScaleGestureDetector(child)
        }
    }

    private fun createScaleGestureDetector(childLayout: View) {

        mScaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

            // Multiplies both scales by the gesture factor, then clamps each one between the
            // view/content ratio and maxScale. For example, a view width of 1000, a content width
            // of 4000, xScale 0.3 and a factor of 0.5 give 0.15, which is raised to 0.25.
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val oldXScale = xScale
                val oldYScale = yScale

                val widthView = (childLayout.parent as View).width.toFloat()
                val heightView = (childLayout.parent as View).height.toFloat()

                val widthContent = childLayout.width.toFloat()
                val heightContent = childLayout.height.toFloat()

                xScale *= detector.scaleFactor
                yScale *= detector.scaleFactor

                //실제스케일 = 어미뷰로스케일
                xScale = Math.max(widthView / widthContent, Math.min(xScale, maxScale))
                yScale = Math.max(heightView / heightContent, Math.min(yScale, maxScale))

                // X scale goes to the content and the header row, and Y scale goes to the content
                // and, when present, the header column, so each header only stretches along the
                // axis it shares with the grid.
                zoomChildX(childLayout, oldXScale, xScale)// 본판넬
                zoomChildX(parents.tlHeaderRow, oldXScale, xScale)// 상단고정판넬

                // This content call comes first, so any threshold switch in zoomChildY, including
                // hideText or appearText, acts on the content. The header column call that follows
                // finds the flags already flipped and only scales.
                zoomChildY(childLayout, oldYScale, yScale)//본판넬

                parents.tlHeaderCol?.let { zoomChildY(it, oldYScale, yScale) }

                scaleXToBack = xScale
                scaleYToBack = yScale

                // Expects tlHeaderRow to exist, with its first child a ViewGroup of ViewGroups of
                // TextViews. Each label is stretched by 1/xScale to offset the row's horizontal
                // scale; for example, xScale 0.5 gives textScaleX 2.
                val viewgroup = parents.tlHeaderRow?.getChildAt(0) as ViewGroup
                val childCount = viewgroup.childCount
                if(childCount > 0) {
                    for (i in 0 until childCount) {
                        val viewgroupSub = viewgroup.getChildAt(i) as ViewGroup
                        val childCount2 = viewgroupSub.childCount
                        if(childCount2 > 0) {
                            for(j in 0 until childCount2) {
                                val textView = viewgroupSub.getChildAt(j) as TextView
                                textView.textScaleX = 1f / xScale
                            }
                        }
                    }
                }

                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                super.onScaleEnd(detector)
            }
        })
    }

    /**
     * Walks content, then rows, then cells, and clears the first TextView of every cell. Each
     * level must be a ViewGroup and each cell's first child a TextView. appearText reverses this.
     */
    private fun hideText(childLayout:View) {
        val viewgroup = childLayout as ViewGroup
        val childCount = viewgroup.childCount
        if(childCount > 0) {
            for (i in 0 until childCount) {
                val viewgroupSub = viewgroup.getChildAt(i) as ViewGroup
                val childCount2 = viewgroupSub.childCount
                if(childCount2 > 0) {
                    for(j in 0 until childCount2) {
                        val viewgroupSub2 = viewgroupSub.getChildAt(j) as ViewGroup
                        val textView = viewgroupSub2.getChildAt(0) as TextView
                        textView.text = String.empty
                        textView.invalidate()
                    }
                }
            }
        }

    }

    /**
     * Refills only TextViews that are empty, using contents from the tag parsed by tagData. Cells
     * whose tag has no contents stay empty, so a label can only come back if its text is held in
     * the tag.
     */
    private fun appearText(childLayout:View) {
        val viewgroup = childLayout as ViewGroup
        val childCount = viewgroup.childCount
        if(childCount > 0) {
            for (i in 0 until childCount) {
                val viewgroupSub = viewgroup.getChildAt(i) as ViewGroup
                val childCount2 = viewgroupSub.childCount
                if(childCount2 > 0) {
                    for(j in 0 until childCount2) {
                        val viewgroupSub2 = viewgroupSub.getChildAt(j) as ViewGroup
                        val textView = viewgroupSub2.getChildAt(0) as TextView
                        if(TextUtils.isEmpty(textView.text)) {
                            val tagData = textView.tag.tagData
                            tagData.contents?.let {
                                textView.text = it
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * A zero-duration animator, so scaleX jumps straight to mScale; prevScale only serves as the
     * animator's start value.
     */
    fun zoomChildX(childLayout: View?, prevScale: Float, mScale: Float) {
        val pvhX = PropertyValuesHolder.ofFloat(SCALE_X, prevScale, mScale)

        val childScaleAnimator = ObjectAnimator.ofPropertyValuesHolder(childLayout, pvhX)
        childScaleAnimator.duration = 0L
        childScaleAnimator.start()
    }

    /**
     * Before scaling, checks the thresholds for timeUnitInt. With "10", going from 0.4 to 0.3
     * crosses 0.33333334: header cells are tripled, text is hidden and isThirtyUnit is set. Going
     * below 0.16666667 then doubles them, and rising back undoes each step in reverse. With "30",
     * 0.5 is the only threshold. Any other unit only applies the scale.
     */
    fun zoomChildY(childLayout: View, prevScale: Float, mScale: Float) {


        when(parents.timeUnitInt.toString()) {
            "10"->{
                if(!isThirtyUnit) {
                    if(mScale < 0.33333334f) {
                        toTripleSize()
                        hideText(childLayout)
                        isThirtyUnit = true
                    }
                }else {
                    if(isThirtyUnit) {
                        // Comparisons are strict, so a scale exactly on a threshold leaves the
                        // current grouping unchanged.
                        if(mScale > 0.33333334f) {
                            toThirdSize()
                            appearText(childLayout)
                            isThirtyUnit = false
                        }else if(mScale < 0.16666667f && !isSixtyUnit) {
                            toDoubleSize()
                            isSixtyUnit = true
                        }else if(isSixtyUnit && mScale > 0.16666667f) {
                            toHalfSize()
                            isSixtyUnit = false
                        }
                    }
                }
            }

            "30"->{
                if(mScale < 0.5f && !isSixtyUnit) {
                    toDoubleSize()
                    hideText(childLayout)
                    isSixtyUnit = true
                }else if(isSixtyUnit && mScale > 0.5f) {
                    toHalfSize()
                    appearText(childLayout)
                    isSixtyUnit = false
                }
            }
        }

        // Applied in every case after the threshold handling, again as an immediate jump with no
        // animation.
        val pvhY = PropertyValuesHolder.ofFloat(SCALE_Y, prevScale, mScale)

        val childScaleAnimator = ObjectAnimator.ofPropertyValuesHolder(childLayout, pvhY)
        childScaleAnimator.duration = 0
        childScaleAnimator.start()

    }

    /**
     * Header column children must be TextViews whose labels have at least two characters; the last
     * two decide the action. "00" rows double in height and scaleY, "30" rows are hidden, and all
     * others are left alone. toHalfSize reverses each of these.
     */
    private fun toDoubleSize() {
        val childCount = parents.tlHeaderCol?.childCount?:0
        if(childCount > 0) {
            for(i in 0 until childCount) {
                val tvHeaderCol = parents.tlHeaderCol?.getChildAt(i) as TextView
                val headerText = tvHeaderCol.text.toString()
                // For example, a label ending in "30" gives "30" here.
                val timeSplit = headerText.substring(headerText.length-2)
                if(timeSplit == "00") {
                    tvHeaderCol.height = tvHeaderCol.height * 2
                    tvHeaderCol.scaleY =  tvHeaderCol.scaleY * 2f

                }else if(timeSplit == "30") {
                    tvHeaderCol.visibility = View.GONE
                }
            }
        }
    }
    private fun toHalfSize() {
        val childCount = parents.tlHeaderCol?.childCount?:0
        if(childCount > 0) {
            for(i in 0 until childCount) {
                val tvHeaderCol = parents.tlHeaderCol?.getChildAt(i) as TextView
                val headerText = tvHeaderCol.text.toString()
                val timeSplit = headerText.substring(headerText.length-2)
                if(timeSplit == "00") {
                    tvHeaderCol.height = tvHeaderCol.height / 2
                    tvHeaderCol.scaleY =  tvHeaderCol.scaleY / 2f
                }else if(timeSplit == "30") {
                    tvHeaderCol.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Keeps rows ending in "00" or "30", tripling their height and scaleY, and hides every other
     * row. toThirdSize reverses this.
     */
    private fun toTripleSize() {
        val childCount = parents.tlHeaderCol?.childCount?:0
        if(childCount > 0) {
            for(i in 0 until childCount) {
                val tvHeaderCol = parents.tlHeaderCol?.getChildAt(i) as TextView
                val headerText = tvHeaderCol.text.toString()
                val timeSplit = headerText.substring(headerText.length-2)
                if(timeSplit == "00" || timeSplit == "30") {
                    tvHeaderCol.height = tvHeaderCol.height * 3
                    tvHeaderCol.scaleY =  tvHeaderCol.scaleY * 3f

                }else {
                    tvHeaderCol.visibility = View.GONE
                }
            }
        }
    }



    private fun toThirdSize() {
        val childCount = parents.tlHeaderCol?.childCount?:0
        if(childCount > 0) {
            for(i in 0 until childCount) {
                val tvHeaderCol = parents.tlHeaderCol?.getChildAt(i) as TextView
                val headerText = tvHeaderCol.text.toString()
                val timeSplit = headerText.substring(headerText.length-2)
                if(timeSplit == "00" || timeSplit == "30") {
                    tvHeaderCol.height = tvHeaderCol.height / 3
                    tvHeaderCol.scaleY =  tvHeaderCol.scaleY / 3

                }else {
                    tvHeaderCol.visibility = View.VISIBLE
                }
            }
        }
    }



    /**
     * True when the child plus padding is larger than the view on either axis, using the child's
     * unscaled size. Both touch handlers return early when it is false.
     */
    private fun canScroll(): Boolean {
        val child = getChildAt(0)
        if (child != null) {
            val childHeight = child.height
            val childWidth = child.width
            return (height < childHeight + paddingTop + paddingBottom
                    || width < childWidth + paddingLeft + paddingRight)
        }
        return false

    }

    /**
     * onDown returns true so the detector keeps tracking the rest of the gesture. Its result
     * becomes the return value of dispatchTouchEvent.
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(ev: MotionEvent): Boolean {
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return true
        }
    }


    /**
     * Decides whether to take a drag away from the children. Once movement passes the touch slop
     * on either axis, later moves go to onTouchEvent; for example, slop 16 with a move of 10 in x
     * and 20 in y starts a drag.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        val action = ev.action

        if (action == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
            /*
     * Shortcut the most recurring case: the user is in the dragging
     * state and he is moving his finger.  We want to intercept this
     * motion.
     */
            return true

        }

        /*
     * Nothing to intercept while the content fits inside the view.
     */
        if (!canScroll()) {
            mIsBeingDragged = false
            return false
        }

        val y = ev.y
        val x = ev.x
        when (action) {

            MotionEvent.ACTION_MOVE -> {
                /*
                 * mIsBeingDragged == false, otherwise the shortcut would have caught it. Check
                 * whether the user has moved far enough from his original down touch.
                 */

                val yDiff = Math.abs(y - mLastMotionY).toInt()
                val xDiff = Math.abs(x - mLastMotionX).toInt()
                if (yDiff > mTouchSlop || xDiff > mTouchSlop) {
                    mIsBeingDragged = true
                }

            }

            MotionEvent.ACTION_DOWN -> {
                /*
                 * Remember location of down touch. ACTION_DOWN always refers to pointer index 0.
                */
                mLastMotionX = x
                mLastMotionY = y

                // A down that arrives while a fling is still running counts as a drag at once, so
                // the moving content is caught by the touch.
                mIsBeingDragged = mScroller?.isFinished == false
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP ->
                /* Release the drag */
                mIsBeingDragged = false

        }

        return mIsBeingDragged

    }


    /**
     * Ignores downs that start on a screen edge. The velocity tracker is obtained lazily here and
     * is released on ACTION_UP.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN && ev.edgeFlags != 0) {
            return false
        }

        if (!canScroll()) {
            return false
        }

        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }

        mVelocityTracker?.addMovement(ev)

        var ny = 0

        when (ev.action) {

            MotionEvent.ACTION_DOWN -> {
                mScroller?.apply {
                    if(!isFinished) {
                        abortAnimation()
                    }
                }
                mLastMotionY = ev.y
                mLastMotionX = ev.x
            }

            MotionEvent.ACTION_MOVE -> {
                val currentMoveX = ev.x
                val currentMoveY = ev.y

                // Positive dx or dy means scrolling toward larger offsets. For example, child
                // right 1500, scrollX 900, width 620 and padding 20 give span 0, so rightward dx
                // becomes 0. scrollBy still passes through the clamped scrollTo.
                var dx = (mLastMotionX - currentMoveX).toInt()
                val dy = (mLastMotionY - currentMoveY).toInt()

                mLastMotionX = currentMoveX
                mLastMotionY = currentMoveY

                if (dx < 0) {
                    if (scrollX < 0) {
                        dx = 0
                    }
                } else if (dx > 0) {
                    val rightEdge = width - paddingRight
                    val span = getChildAt(0).right - scrollX - rightEdge
                    if (span > 0) {
                        dx = Math.min(span, dx)
                    } else {
                        dx = 0
                    }
                }
                if (dy < 0) {
                    if (scrollY >= 0)
                        ny = dy
                } else if (dy > 0) {
                    val bottomEdge = height - paddingBottom
                    val span = getChildAt(0).bottom - scrollY - bottomEdge
                    if (span > 0)
                        ny = Math.min(span, dy)
                } else {
                    ny = dy
                }


                if (ny != 0 || dx != 0) {
                    scrollBy(dx, ny)
                }
            }

            // Velocity is measured in pixels per second. A fling starts when the sum of the
            // absolute x and y velocities exceeds the minimum. The values are negated because
            // moving the finger right scrolls toward a smaller offset.
            MotionEvent.ACTION_UP -> {
                val velocityTracker = mVelocityTracker
                velocityTracker?.computeCurrentVelocity(1000)
                val initialXVelocity = velocityTracker?.xVelocity?.toInt()?:0
                val initialYVelocity = velocityTracker?.yVelocity?.toInt()?:0

                if (Math.abs(initialXVelocity) + Math.abs(initialYVelocity) > mMinimumVelocity && childCount > 0) {
                    fling(-initialXVelocity, -initialYVelocity)
                }

                mVelocityTracker?.apply {
                    recycle()
                }
                mVelocityTracker = null
            }
        }

        return true
    }

    /**
     * Order matters. super runs first, so children and onTouchEvent see the raw coordinates, and
     * the scale detector sees the same event. Only after that is the location moved into scaled
     * content space for the gesture detector; for example, scrollX 100, x 50 and xScale 0.5 give
     * 75.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        var retValue = false

        if (mEnableScaling) {
            super.dispatchTouchEvent(event)
            mScaleDetector?.onTouchEvent(event)

            event.setLocation((scrollX + event.x) * xScale, (scrollY + event.y) * yScale)
            retValue = gestureDetector!!.onTouchEvent(event)
        } else {
            retValue = super.dispatchTouchEvent(event)
        }

        return retValue

    }

    /**
     * The range is the child's extent times the current scale, so scroll bars follow the zoomed
     * size; for example, bottom 2000 at 0.5 gives 1000.
     */
    override fun computeVerticalScrollRange(): Int {
        val count = childCount
        return if (count == 0) {
            height
        } else (getChildAt(0).bottom * yScale).toInt()

    }

    override fun computeHorizontalScrollRange(): Int {
        val count = childCount
        return if (count == 0) {
            width
        } else (getChildAt(0).right * xScale).toInt()

    }

    /**
     * Height is UNSPECIFIED, so the child takes its full height, while width stays bound by the
     * parent spec less padding.
     */
    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        val lp = child.layoutParams

        val childHeightMeasureSpec: Int
        childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        val childWidthMeasureSpec2 = getChildMeasureSpec(parentWidthMeasureSpec,
                paddingLeft + paddingRight, lp.width)

        child.measure(childWidthMeasureSpec2, childHeightMeasureSpec)
    }

    /**
     * Both axes are UNSPECIFIED with a size equal to the margins, so the child measures to its
     * natural size in both directions.
     */
    @SuppressLint("WrongConstant")
    override fun measureChildWithMargins(child: View, parentWidthMeasureSpec: Int, widthUsed: Int,
                                         parentHeightMeasureSpec: Int, heightUsed: Int) {
        val lp = child.layoutParams as ViewGroup.MarginLayoutParams

        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(lp.leftMargin + lp.rightMargin,
                MeasureSpec.UNSPECIFIED)

        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.topMargin + lp.bottomMargin,
                MeasureSpec.UNSPECIFIED)

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    /**
     * Advances a running fling on each draw and moves through the clamped scrollTo. postInvalidate
     * keeps frames coming until the scroller finishes.
     */
    override fun computeScroll() {
        val mmScroller = mScroller?:return

        if (mmScroller.computeScrollOffset()) {
            val oldX = scrollX
            val oldY = scrollY
            val x = mmScroller.currX
            val y = mmScroller.currY

            scrollTo(x, y)
            if (oldX != scrollX || oldY != scrollY) {
                onScrollChanged(scrollX, scrollY, oldX, oldY)
            }

            postInvalidate()
        }
    }

    /**
     * Re-clamps the current offset after layout so it stays within the child's new size.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        scrollTo( scrollX,  scrollY)
    }

    /**
     * Fling bounds use the child's unscaled size less the padded viewport. The scaled clamps in
     * scrollTo then bound every step the fling takes.
     */
    private fun fling(velocityX: Int, velocityY: Int) {

        if (childCount > 0) {
            val height = height - paddingBottom - paddingTop
            val bottom = getChildAt(0).height

            val width = width - paddingRight - paddingLeft
            val right = getChildAt(0).width

            mScroller?.let {
                it.fling(
                        scrollX,
                        scrollY,
                        velocityX,
                        velocityY,
                        0,
                        right - width,
                        0,
                        bottom - height)

                awakenScrollBars(it.duration)
                invalidate()
            }
        }
    }

    /**
     * With no child, every scroll request is ignored. super is called only when the clamped
     * position differs, which avoids redundant scroll callbacks.
     */
    override fun scrollTo(_x: Int, _y: Int) {
        var x = _x
        var y = _y

        if (childCount > 0) {
            val child = getChildAt(0)
            x = clampX(x, width - paddingRight - paddingLeft, child.width)
            y = clampY(y, height - paddingBottom - paddingTop, child.height)
            if (x != scrollX || y != scrollY) {
                super.scrollTo(x, y)
            }
        }
    }

    /**
     * Returns 0 when the scaled content fits or n is negative; otherwise caps n at the scaled
     * content less the viewport. For example, my 600, child 2000 and xScale 0.5 give a scaled
     * width of 1000, so n 500 becomes 400 and n 300 stays 300.
     */
    private fun clampX(n: Int, my: Int, child: Int): Int {
        if (my.toFloat() >= child.toFloat() * xScale || n < 0) {
            return 0
        }
        return if (my + n > child.toFloat() * xScale) {
            (child.toFloat() * xScale - my.toFloat()).toInt()
        } else n
    }

    /**
     * Same rule as clampX on the vertical axis, using yScale.
     */
    private fun clampY(n: Int, my: Int, child: Int): Int {
        if (my.toFloat() >= child.toFloat() * yScale || n < 0) {
            return 0
        }
        return if (my + n > child.toFloat() * yScale) {
            (child.toFloat() * yScale - my.toFloat()).toInt()
        } else n
    }

    /**
     * Mirrors the horizontal offset to the fixed header-row scroller and the vertical offset to
     * the fixed column scroller, so both headers track the grid.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {

        //scroll that header
        parents.hsvFixedRow?.scrollTo(l,0)
        parents.svFixedCol?.scrollTo(0,t)
        super.onScrollChanged(l, t, oldl, oldt)
    }

    /**
     * Acts only when tlContent exists. It uses the same axis split as onScale, but leaves the
     * header label text scale and the header cell sizes unchanged.
     */
    private fun scaleRestore(x:Float, y:Float){
        parents.tlContent?.let {
            scaleXToBack = x
            scaleYToBack = y
            it.scaleX = scaleXToBack
            it.scaleY = scaleYToBack
            parents.tlHeaderRow?.scaleX = scaleXToBack
            parents.tlHeaderCol?.scaleY = scaleYToBack
        }
    }
}
