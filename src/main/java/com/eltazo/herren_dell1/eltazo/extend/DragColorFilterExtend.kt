/*
 * Extension helpers for reservation-grid cells held in FrameLayouts. They tint a dragged cell with
 * a multiply colour filter and clear it again, count how many vertically adjacent cells share its
 * booking number, and read or update the DataReservationCell kept in a view's tag. Tinting and
 * clearing pick the same target: a TextView child's own background if it has one, otherwise the
 * FrameLayout's background. The counter relies on the parent FrameLayout id encoding the row as
 * id/10 and the column as id%10, with the row containers held by the ViewGroup three parents up.
 */
package com.eltazo.herren_dell1.eltazo.extend

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.children
import androidx.core.view.get

import com.eltazo.herren_dell1.eltazo.repository.model.DataReservationCell

/**
 * Returns the TextView child that was tinted: with several children, the last TextView in child
 * order. Returns null when the receiver is not a FrameLayout or has no children.
 */
fun View.setDragColorFilter(selectColor: Int) : TextView? {
    var text : TextView? = null
    when(this){
        is FrameLayout ->{
            var viewCount = this.childCount
            if(viewCount > 1){
                // Each child is handled on its own, so a non-TextView child or a background-less
                // TextView tints the container's background instead. That container background
                // must then be non-null.
                this.children.forEach { view ->
                    if(view is TextView){
                        text = view
                        if(view.background != null){
                            view.background.colorFilter = PorterDuffColorFilter(selectColor,PorterDuff.Mode.MULTIPLY)
                        }else{
                            this.background.colorFilter = PorterDuffColorFilter(selectColor,PorterDuff.Mode.MULTIPLY)
                        }
                    }else{
                        this.background.colorFilter = PorterDuffColorFilter(selectColor,PorterDuff.Mode.MULTIPLY)
                    }
                }
            }else if(viewCount == 1){
                // A lone child is cast straight to TextView, so it must be one.
                this[0].let { first ->
                    text = first as TextView
                    if(first.background != null){
                        first.background.colorFilter = PorterDuffColorFilter(selectColor,PorterDuff.Mode.MULTIPLY)
                    }else{
                        this.background.colorFilter = PorterDuffColorFilter(selectColor,PorterDuff.Mode.MULTIPLY)
                    }
                }
            }
            // Redraws the cell so the new filter shows at once.
            this.invalidate()
        }
    }
    return text
}

/**
 * Undoes setDragColorFilter by the same rule: a TextView child's background if it has one, else
 * the container's.
 */
fun View.setDragColorFilterClear(){
    when(this){
        is FrameLayout ->{
            var viewCount = this.childCount
            if(viewCount > 1){
                // A TextView with its own background is cleared; any other child clears the container's.
                this.children.forEach { view ->
                    if(view is TextView && view.background != null){
                        view.background.clearColorFilter()
                    }else{
                        this.background.clearColorFilter()
                    }
                }
            }else if(viewCount == 1){
                // A lone child's background is cleared whatever the child's type, while
                // setDragColorFilter requires a TextView here.
                this[0].let { first ->
                    if(first.background != null){
                        first.background.clearColorFilter()
                    }else{
                        this.background.clearColorFilter()
                    }
                }
            }
            this.invalidate()
        }
    }
}

// Counts this cell plus the cells directly above and below it (same column, id % 10)
// that carry the same booking number.
fun View.getDragViewsNumber() : Int {
    // Starts at 1 to count this cell itself.
    var number = 1
    // The booking number is read from this view's tag, not from the tag of its FrameLayout parent.
    var bookNo = this.tag.tagData.bookNo
    // Example: id 23 gives row 2 and column 3, so the upward walk checks column 3 of rows 1, 0 and
    // so on.
    val id = (parent as FrameLayout).id
    var finish = true
    var index = 1
    while(finish){
        // getChildAt returns null for an index outside the row list, so the walk stops past the
        // first row. If rows 1 and 0 both match for id 23, number becomes 3.
        if((parent.parent.parent as ViewGroup).getChildAt((id/10)-index) != null){
            ((parent.parent.parent as ViewGroup).getChildAt((id/10)-index) as ViewGroup)
                .getChildAt(id%10).also { item ->
                    item as FrameLayout
                    var itemCount = item.childCount
                    // A cell holding several views counts once if any of its TextView children
                    // carries the same booking number.
                    if(itemCount > 1){
                        var matchCount = 0
                        item.children.forEach { view ->
                            if(view is TextView){
                                if(view.tag.tagData.bookNo == bookNo){
                                    matchCount++
                                }
                            }
                        }
                        if(matchCount == 0 ){
                            finish = false
                            // Resetting index to 1 makes the downward loop start at the row just
                            // below.
                            index = 1
                        }else{
                            number++
                            index++
                        }
                    }else if(itemCount == 1 && item.getChildAt(0) is TextView){
                        if(item.getChildAt(0).tag.tagData.bookNo == bookNo){
                            number++
                            index++
                        }else{
                            finish = false
                            index = 1
                        }
                    }else{
                        finish = false
                        index = 1
                    }
                }
        }else{
            finish = false
            index = 1
        }
    }
    // The downward walk applies the same checks to rows id/10+1, id/10+2 and so on.
    finish = true
    while(finish){
        if((parent.parent.parent as ViewGroup).getChildAt((id/10)+index) != null){
            ((parent.parent.parent as ViewGroup).getChildAt((id/10)+index) as ViewGroup)
                .getChildAt(id%10).also { item ->
                    item as FrameLayout
                    var itemCount = item.childCount
                    if(itemCount > 1){
                        var matchCount = 0
                        item.children.forEach { view ->
                            if(view is TextView){

                                if(view.tag.tagData.bookNo == bookNo){
                                    matchCount++
                                }
                            }
                        }
                        if(matchCount == 0 ){
                            finish = false
                            index = 1
                        }else{
                            number++
                            index++
                        }
                    }else if(itemCount == 1 && item.getChildAt(0) is TextView){
                        if(item.getChildAt(0).tag.tagData.bookNo == bookNo){
                            number++
                            index++
                        }else{
                            finish = false
                            index = 1
                        }
                    }else{
                        finish = false
                        index = 1
                    }
                }
        }else{
            finish = false
            index = 1
        }
    }
    return number
}

/**
 * Returns the tag itself when it is a DataReservationCell, otherwise a new default instance.
 * Changes made to that fallback object are not stored back into the tag.
 */
val Any.tagData : DataReservationCell
    get() = if(this is DataReservationCell){
        this
    }else {
        DataReservationCell()
    }

/**
 * Writes bookNo and state only when TextUtils.isEmpty reports them non-empty, and contents only
 * when it is non-null. It does nothing unless the receiver is a DataReservationCell.
 */
fun Any.tagData(
    bookNo : String = String.empty,
    state : String = String.empty,
    contents : SpannableString? = null) {

    if(this is DataReservationCell){
        if(!TextUtils.isEmpty(bookNo)){
            this.bookNo = bookNo
        }

        if(!TextUtils.isEmpty(state)){
            this.state = state
        }

        contents?.let { txt ->
            this.contents = txt
        }
    }
}
