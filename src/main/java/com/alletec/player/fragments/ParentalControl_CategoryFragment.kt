/*
 * Shows parental-control categories for live TV, movies and series in three stacked grids. All
 * three are filled one after another from one shared category stream. onViewCreated starts
 * observing and asks the view model for LIVE categories. Each non-null list is placed in the grid
 * for currentType, which then advances LIVE, VOD, SERIES, null, and the next type is requested.
 * moveFocus lets a host move focus between neighbouring grids that have items.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapters.ParentalCategoryAdapter
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.utils_base.BaseFragment
import app.ui.binding.GridPanelBinding
import app.extensions.GridUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import viewmodels.ParentalControlViewModel

class ParentalControl_CategoryFragment : BaseFragment() {

    private lateinit var binding: GridPanelBinding

    /**
     * Koin's sharedViewModel returns the activity-scoped instance, so other fragments share these
     * categories, the click flag and the selected category.
     */
    private val viewModel: ParentalControlViewModel by sharedViewModel()

    private var liveTvAdapter: ParentalCategoryAdapter? = null
    private var movieAdapter: ParentalCategoryAdapter? = null
    private var seriesAdapter: ParentalCategoryAdapter? = null
    /**
     * Names the type the next arriving list belongs to; null means all three grids are done and
     * later lists are ignored.
     */
    private var currentType: PSStreamType? = null

    companion object {
        @JvmStatic
        fun newInstance() = ParentalControl_CategoryFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GridPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstGrid.requestFocus()
        observeData()
        currentType = PSStreamType.LIVE
        // Starts the chain: only LIVE is requested here, and each later request is made by the
        // observer once the previous list arrives.
        currentType?.let { viewModel.loadCategories(it) }
    }

    private fun observeData() {
        viewModel.getCategories().observe(viewLifecycleOwner) { list ->
            if (list != null && currentType != null) {   // ðŸ”¥ Sadece data varsa iÅŸlem yap
                // Must run before the type advances, because populateAdapter picks the grid from
                // currentType.
                populateAdapter(list)
                // After SERIES, currentType becomes null, so any later list (another fragment's
                // answer) is left to that fragment.
                currentType = when (currentType) {
                    // Example: the first list fills firstGrid, then VOD is requested; its list
                    // fills secondGrid, then SERIES; the third list fills thirdGrid and sets null,
                    // so nothing more is requested.
                    PSStreamType.LIVE -> PSStreamType.VOD
                    PSStreamType.VOD -> PSStreamType.SERIES
                    else -> null
                }
                // ðŸ”¥ Eski eventâ€™i temizle
                viewModel.getCategoryEvent().value = null
                // ðŸ”¥ SÄ±rayla devam et
                currentType?.let { viewModel.loadCategories(it) }
            }
        }
    }

    /** Burada gelen listeyi doÄŸru gridâ€™e pass ediyoruz */
    private fun populateAdapter(list: List<BaseModel>) {
        when (currentType) {
            PSStreamType.LIVE -> {
                // The clicked flag is set before selectCategory is called, and all three grids use
                // the same click handling.
                liveTvAdapter = ParentalCategoryAdapter(list) { model ->
                    viewModel.getCategoryClicked().value = true
                    viewModel.selectCategory(model)
                }
                // A fresh adapter is built for each list, so a later list for the same type
                // replaces the grid's contents.
                binding.firstGrid.adapter = liveTvAdapter
                binding.firstGrid.apply {
                    GridUtils.setupGrid(binding.firstGrid, 1)
                }
            }
            PSStreamType.VOD -> {
                movieAdapter = ParentalCategoryAdapter(list) { model ->
                    viewModel.getCategoryClicked().value = true
                    viewModel.selectCategory(model)
                }
                binding.secondGrid.adapter = movieAdapter
                binding.secondGrid.apply {
                    GridUtils.setupGrid(binding.secondGrid, 1)
                }
            }
            PSStreamType.SERIES -> {
                seriesAdapter = ParentalCategoryAdapter(list) { model ->
                    viewModel.getCategoryClicked().value = true
                    viewModel.selectCategory(model)
                }
                binding.thirdGrid.adapter = seriesAdapter
                binding.thirdGrid.apply {
                    GridUtils.setupGrid(binding.thirdGrid, 1)
                }
            }
            else -> {}
        }
    }

    fun requestLiveTvFocus() {
        binding.firstGrid.requestFocus()
    }

    /**
     * hasFocus is also true when a child item has focus, so this reports focus anywhere in the
     * live TV grid.
     */
    fun isLiveTvFocused(): Boolean = binding.firstGrid.hasFocus()

    fun isSeriesFocused(): Boolean = binding.thirdGrid.hasFocus()

    /**
     * Down moves first to second to third, up the reverse, and only to a grid with at least one
     * child view.
     */
    fun moveFocus(isDown: Boolean): Boolean {
        if (isDown) {
            // Example: focus in firstGrid, down, secondGrid has no children; the next check also
            // fails since secondGrid lacks focus, so focus stays.
            if(binding.firstGrid.hasFocus()) {
                if(binding.secondGrid.childCount > 0) {
                    return binding.secondGrid.requestFocus()
                }
            }
            if(binding.secondGrid.hasFocus()) {
                if(binding.thirdGrid.childCount > 0) {
                    return binding.thirdGrid.requestFocus()
                }
            }
        } else {
            if(binding.secondGrid.hasFocus()) {
                if(binding.firstGrid.childCount > 0) {
                    return binding.firstGrid.requestFocus()
                }
            }
            if(binding.thirdGrid.hasFocus()) {
                if(binding.secondGrid.childCount > 0) {
                    return binding.secondGrid.requestFocus()
                }
            }
        }
        // Returns true even when focus isn't moved
        return true
    }
}
