package playlist

import android.app.Application
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A panel's category answer becomes the connection's categories, locked and hidden names flagged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryListBuilderTest {

    /**
     * The answer is a JSON array of panel categories. parent_id plays no part in the flags checked
     * here.
     */
    @Test
    fun panelCategoriesKeepTheirIdsAndFlags() {
        val answer = """[{"category_id":"1","category_name":"News","parent_id":0},
            |{"category_id":"2","category_name":"Kids","parent_id":0},
            |{"category_id":"3","category_name":"Sport","parent_id":0}]""".trimMargin()

        // The 4th list (names to lock) sets parental_control, and the 5th (names to hide) sets
        // hidden. Both match by category name, not by id.
        val list = CategoryListBuilder.build(answer, PSStreamType.LIVE, 7L, listOf("Kids"), listOf("Sport"))!!

        assertEquals(listOf("1", "2", "3"), list.map { it.categoryId })
        assertEquals(listOf(false, true, false), list.map { it.parental_control })
        assertEquals(listOf(false, false, true), list.map { it.hidden })
        // Every row takes the connection id and stream type given to build, not anything from the
        // answer.
        assertEquals(setOf(7L), list.map { it.connectionId }.toSet())
        assertEquals(setOf(PSStreamType.LIVE), list.map { it.streamType }.toSet())
    }

    @Test
    fun anAnswerThatIsNoListGivesNothing() {
        // An answer that is a JSON object rather than a list gives null, not an empty list, and so
        // does a null answer.
        assertNull(CategoryListBuilder.build("""{"user_info":{"auth":0}}""", PSStreamType.VOD, 1L, null, null))
        assertNull(CategoryListBuilder.build(null, PSStreamType.VOD, 1L, null, null))
    }
}
