package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.alletec.player.models.CustomModel
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

/** The category picker of the catch-up screen: lists the categories, marks the current one, hands back the one picked. */
class ChannelPickerDialog private constructor(private val builder: Builder) {

    /**
     * Defaults: no items, no selected category, and a listener that does nothing.
     */
    class Builder {
        var items: List<BaseModel> = emptyList()
        var selectedCategory: String = ""
        var onCategorySelected: (BaseModel) -> Unit = {}

        fun withItems(items: List<BaseModel>) = apply { this.items = items }
        fun withSelectedCategory(category: String) = apply { selectedCategory = category }
        fun withOnCategorySelectedListener(listener: (BaseModel) -> Unit) = apply { onCategorySelected = listener }
        /**
         * Builds and shows the dialog in one step.
         */
        fun create(activity: Activity) = ChannelPickerDialog(this).also { it.show(activity) }
    }

    private fun show(activity: Activity) {
        // keys and names run parallel to items. A live channel gives its category id and name, a
        // CustomModel its title for both, and any other model "".
        val keys = builder.items.map { if (it is LiveChannelModel) it.category_id.orEmpty() else (it as? CustomModel)?.title.orEmpty() }
        val names = builder.items.map { if (it is LiveChannelModel) it.category_name.orEmpty() else (it as? CustomModel)?.title.orEmpty() }
        // indexOf gives -1 when selectedCategory matches no key, which leaves no row checked. With
        // duplicate keys, the first match is checked.
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(names.toTypedArray(), keys.indexOf(builder.selectedCategory)) { dialog, which ->
                dialog.dismiss()
                // which indexes items directly, because names was built from items in the same
                // order.
                builder.onCategorySelected(builder.items[which])
            }
            .show()
    }
}
