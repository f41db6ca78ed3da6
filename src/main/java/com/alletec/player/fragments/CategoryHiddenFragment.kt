/*
 * Shows hidden-category lists for live TV, movies and series in three grids of one panel, filled
 * one after another from a shared parental-control view model. Loading starts with LIVE once the
 * view exists. The categories observer fills the grid matching streamType, moves streamType on to
 * the next type and asks for that list, so answers must arrive in the order they were requested.
 * Clicking any category raises loading and passes the item to the view model, and callers can step
 * focus between the grids.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapters.CategoryHiddenAdapter
import app.extensions.GridUtils
import app.ui.binding.GridPanelBinding
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.utils_base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import viewmodels.ParentalControlViewModel

class CategoryHiddenFragment : BaseFragment() {

    private val viewModel: ParentalControlViewModel by sharedViewModel()
    private lateinit var binding: GridPanelBinding

    /**
     * Type whose categories answer is awaited next; it is null both before onViewCreated and after
     * the SERIES grid is filled, and the observer ignores answers while it is null.
     */
    private var streamType: PSStreamType? = null
    /**
     * One adapter per grid, replaced each time that type's list arrives.
     */
    private var liveTvAdapter: CategoryHiddenAdapter? = null
    private var movieAdapter: CategoryHiddenAdapter? = null
    private var seriesAdapter: CategoryHiddenAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance() = CategoryHiddenFragment()
    }

    /**
     * Focus checks for the first and third grids, the two ends of the moveFocus chain.
     */
    val isLiveTvFocused: Boolean get() = binding.firstGrid.hasFocus()
    val isSeriesFocused: Boolean get() = binding.thirdGrid.hasFocus()

    fun requestLiveTvFocus() {
        binding.firstGrid.requestFocus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GridPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstGrid.requestFocus()
        // The observer is attached while streamType is still null, so any value categories already
        // holds is skipped by its guard instead of filling the live grid.
        observeViewModel()
        streamType = PSStreamType.LIVE
        viewModel.loadCategories(streamType!!)
    }

    fun setupAdapter(data: List<BaseModel>) {
        // The target grid is chosen by streamType, not by the data: with VOD the list goes to
        // secondGrid, and with null nothing is built.
        when (streamType) {
            PSStreamType.LIVE -> {
                liveTvAdapter = CategoryHiddenAdapter(data) { model ->
                    viewModel.loading.value = true
                    viewModel.selectItem(model)
                }
                binding.firstGrid.adapter = liveTvAdapter
                GridUtils.setupGrid(binding.firstGrid, 1)
            }
            PSStreamType.VOD -> {
                movieAdapter = CategoryHiddenAdapter(data) { model ->
                    viewModel.loading.value = true
                    viewModel.selectItem(model)
                }
                binding.secondGrid.adapter = movieAdapter
                GridUtils.setupGrid(binding.secondGrid, 1)
            }
            PSStreamType.SERIES -> {
                seriesAdapter = CategoryHiddenAdapter(data) { model ->
                    viewModel.loading.value = true
                    viewModel.selectItem(model)
                }
                binding.thirdGrid.adapter = seriesAdapter
                GridUtils.setupGrid(binding.thirdGrid, 1)
            }
            else -> {}
        }
    }

    /**
     * Moves focus one grid along first, second, third when next is true, or back when it is false,
     * but only if the target grid has children.
     */
    fun moveFocus(next: Boolean): Boolean {
        if (next) {
            if (binding.firstGrid.hasFocus() && binding.secondGrid.childCount > 0) {
                return binding.secondGrid.requestFocus()
            }
            if (binding.secondGrid.hasFocus() && binding.thirdGrid.childCount > 0) {
                return binding.thirdGrid.requestFocus()
            }
        } else {
            if (binding.secondGrid.hasFocus() && binding.firstGrid.childCount > 0) {
                return binding.firstGrid.requestFocus()
            }
            if (binding.thirdGrid.hasFocus() && binding.secondGrid.childCount > 0) {
                return binding.secondGrid.requestFocus()
            }
        }

        // Reached when no move applies, for example next from the third grid or toward an empty
        // grid, and still reports true.
        return true
    }

    /**
     * Chains the three loads through one observer: each non-null categories result fills the grid
     * for the current streamType, then advances LIVE to VOD to SERIES and loads the next. After
     * SERIES, streamType becomes null and the chain stops; later answers belong to another
     * fragment sharing the view model and are left alone.
     */
    fun observeViewModel() {
        viewModel.categories.observe(viewLifecycleOwner) { data ->
            if (data != null && streamType != null) {
                setupAdapter(data)

                // Load the next stream type's categories once the current one is shown
                streamType = when (streamType) {
                    PSStreamType.LIVE -> PSStreamType.VOD
                    PSStreamType.VOD -> PSStreamType.SERIES
                    else -> null
                }

                // Any selection is cleared each time a type's list is shown.
                viewModel.selectedItem.value = null
                // The shared answer is cleared after use, so a later opening does not start from it
                viewModel.categories.value = null

                streamType?.let {
                    viewModel.loadCategories(it)
                }
            }
        }
    }
}
