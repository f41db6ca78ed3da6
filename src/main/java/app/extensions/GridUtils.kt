package app.extensions

import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView

/** Sets a leanback grid's columns (vertical grid) or rows (horizontal grid); one by default. */
object GridUtils {
    @JvmStatic
    @JvmOverloads
    fun setupGrid(grid: BaseGridView, count: Int = 1) {
        when (grid) {
            is VerticalGridView -> grid.setNumColumns(count)
            is HorizontalGridView -> grid.setNumRows(count)
        }
    }

    @JvmStatic @JvmOverloads fun setSpanCount(grid: BaseGridView, count: Int = 1) = setupGrid(grid, count)
    @JvmStatic @JvmOverloads fun setColumnCount(grid: BaseGridView, count: Int = 1) = setupGrid(grid, count)
}
