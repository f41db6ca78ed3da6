package app.adapters

import android.app.Application
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The parental-lock and hidden-category rows: a click flips the category's flag and hands it on to be stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryRowsTest {

    /**
     * Robolectric binds no rows until the list is attached, measured and laid out, so without
     * these steps getChildAt(0) would return null.
     */
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 800, 600) })
        // Measuring and laying out by hand binds the rows at once instead of waiting for a frame
        // that the test never draws.
        list.measure(800, 600)
        list.layout(0, 0, 800, 600)
        return list
    }

    private fun category(name: String) = LiveChannelModel().apply { category_id = "1"; category_name = name; channel_count_per_group = 3 }

    @Test
    fun clickingACategoryLocksItAndAgainUnlocks() {
        val news = category("News")
        val clicked = mutableListOf<BaseModel>()
        val list = show(ParentalCategoryAdapter(listOf(news)) { clicked += it })

        // The click changes the model it was given. The callback gets that same instance, so
        // assertSame holds.
        list.getChildAt(0).performClick()
        assertTrue(news.parental_control)
        assertSame(news, clicked.single())

        // A second click on the same row clears the flag again, and the callback runs once more,
        // giving two entries in all.
        list.getChildAt(0).performClick()
        assertFalse(news.parental_control)
        assertEquals(2, clicked.size)
    }

    @Test
    fun clickingACategoryHidesIt() {
        val sports = category("Sports")
        val clicked = mutableListOf<BaseModel>()
        // This shows one row, so child 0 is the Sports category.
        val list = show(CategoryHiddenAdapter(listOf(sports)) { clicked += it })

        list.getChildAt(0).performClick()
        assertTrue(sports.hidden)
        assertSame(sports, clicked.single())
    }
}
