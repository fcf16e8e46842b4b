/*
 * Asks its subclass for more items when a scroll nears the end of a long enough list, provided no
 * load is running and the last page has not been reached.
 */
package com.eltazo.herren_dell1.eltazo.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PagingScrollerListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    private val PAGE_SIZE = 100

    abstract fun isLoading(): Boolean

    abstract fun isLastPage(): Boolean

    protected abstract fun loadMoreItems()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (!isLoading() && !isLastPage()) {
            // With 100 items, first visible 90 and 7 visible, 97 >= 97 triggers a load, while
            // lists under 100 items never page. Every qualifying scroll event calls again, so
            // isLoading must return true as soon as a load begins.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - 3 && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                loadMoreItems()
            }
        }
    }
}
