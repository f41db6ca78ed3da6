package app.ui.binding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.example.purpleiptv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Data binding's mapper gives each browse layout its concrete binding, with the views and the included toolbar bound. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DataBindingMapperTest {
    /**
     * Layouts are inflated under AppTheme, so the theme attributes they use resolve.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun theCatchUpAndLiveLayoutBindsItsGridsAndToolbar() {
        val binding = LoadingGridBinding.inflate(inflater)
        // The mapper returns a MainLayoutBinding for this layout, not a class named after it, and
        // the test pins that class.
        assertEquals(MainLayoutBinding::class.java, binding.javaClass)
        // layoutContent is the root view itself, not a child of it.
        assertSame(binding.root, binding.layoutContent)
        assertEquals(R.id.loading_grid_left_list, binding.vgvChannelList.id)
        // The toolbar is an included layout, so its views are reached through a nested binding.
        assertEquals(R.id.txtTitle, binding.toolbar.txtTitle.id)
    }

    @Test
    fun theSearchLayoutBindsThroughItsImpl() {
        val binding = SearchBinding.inflate(inflater)
        assertEquals(SearchBindingImpl::class.java, binding.javaClass)
        assertEquals(R.id.search_results, binding.resultsGrid.id)
    }
}
