/*
 * Lists playlists as cards. A CustomModel titled "Add Playlist" shows a fixed add tile, and each
 * ConnectionInfoModel shows an icon chosen by playlist type, its name and a masked domain URL. Two
 * flags, deleteMode and editMode, are changed through setDeleteMode and setModes; both rebind
 * every row so the delete and edit overlays appear or hide. A click calls onPlaylistClickListener
 * with the item and the mode it was handled in, and gaining focus calls onPlaylistFocusListener.
 * Both listeners read the item at the holder's current adapter position.
 */
package app.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.alletec.player.models.CustomModel
import app.ui.binding.ItemChannelBinding
import app.extensions.ViewUtils
import extensions.emptyIfNull
import download.FocusScaleHelper

class PlaylistAdapter(
    private val activity:Activity,
    private val tvMode: Boolean,
    private val playList: ArrayList<BaseModel>,
    private val onPlaylistFocusListener: (BaseModel) -> Unit,
    private val onPlaylistClickListener: (BaseModel, Boolean, Boolean) -> Unit
) : RecyclerView.Adapter<PlaylistAdapter.PlaylistHolder>() {

    /**
     * Both flags start off; when both are set, clicks are handled as delete mode.
     */
    private var deleteMode = false
    private var editMode = false

    inner class PlaylistHolder(val binding: ItemChannelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun applyTvMargins() {
            if (tvMode) {
                val params = binding.infoLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = ViewUtils.dpToPx(20)
                params.marginEnd = ViewUtils.dpToPx(20)
            }
        }
        fun bind(
            position: Int,
            dataModel: BaseModel,
        ) {
            applyTvMargins()
            if (dataModel is CustomModel) {
                // The add tile hides the DNS line and both overlays in every mode, but its click
                // is still reported with the current mode flags.
                if (dataModel.title == "Add Playlist") {
                    binding.logoImage.setImageResource(R.drawable.ic_add_playlist)
                    binding.textPlaylistDns.visibility = View.GONE
                    binding.llOverlayDelete.visibility = View.GONE
                    binding.llOverlayEdit.visibility = View.GONE
                    binding.numberText.text = activity.resources.getString(R.string.add_playlist)
                }
            } else if (dataModel is ConnectionInfoModel) {
                Glide.with(binding.logoImage)
                    .asDrawable()
                    .load(resolveIcon(dataModel.playlistType, dataModel.loginType))
                    .into(binding.logoImage)
                binding.numberText.text = dataModel.playlistName.emptyIfNull()
                binding.textPlaylistDns.visibility = View.VISIBLE
                binding.textPlaylistDns.text = dataModel.domainUrl.emptyIfNull()
                // The overlays first follow the mode flags. The two blocks below then hide them
                // again for ACTIVATE_DEVICE and MAC_KEY logins, so those playlists show neither
                // overlay.
                binding.llOverlayDelete.visibility = if (deleteMode) View.VISIBLE else View.GONE
                binding.llOverlayEdit.visibility = if (editMode) View.VISIBLE else View.GONE

                if (deleteMode) {
                    binding.llOverlayDelete.visibility =
                        if (dataModel.loginType == PSLoginType.ACTIVATE_DEVICE || dataModel.loginType == PSLoginType.MAC_KEY) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }

                if (editMode) {
                    binding.llOverlayEdit.visibility =
                        if (dataModel.loginType == PSLoginType.ACTIVATE_DEVICE || dataModel.loginType == PSLoginType.MAC_KEY) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }
                // Mask everything after the scheme separator with asterisks
                val splitString = dataModel.domainUrl?.split("//")
                if (!splitString.isNullOrEmpty() && splitString.size > 1) {
                    var stars = splitString[1]
                    // Each pass replaces every occurrence of that character, so after the loop
                    // every character of the segment is "*" and its length is unchanged.
                    for (c in splitString[1]) {
                        stars = stars.replace(c.toString(), "*")
                    }
                    binding.textPlaylistDns.text = "${splitString[0]}//$stars"
                } else {
                    binding.textPlaylistDns.text = dataModel.domainUrl.emptyIfNull()
                }
            }

            // Reports (item, true, false) in delete mode, (item, false, true) in edit mode and
            // (item, false, false) otherwise. In either mode, ACTIVATE_DEVICE and MAC_KEY
            // connections get no callback, matching their hidden overlays.
            binding.infoLayout.setOnClickListener {
                if (deleteMode) {
                    if (dataModel is ConnectionInfoModel) {
                        if (dataModel.loginType != PSLoginType.ACTIVATE_DEVICE && dataModel.loginType != PSLoginType.MAC_KEY) {
                            onPlaylistClickListener.invoke(
                                playList[absoluteAdapterPosition],
                                deleteMode,
                                false
                            )
                        }
                    } else {
                        onPlaylistClickListener.invoke(
                            playList[absoluteAdapterPosition],
                            deleteMode,
                            false
                        )
                    }
                } else if (editMode) {
                    if (dataModel is ConnectionInfoModel) {
                        if (dataModel.loginType != PSLoginType.ACTIVATE_DEVICE && dataModel.loginType != PSLoginType.MAC_KEY) {
                            onPlaylistClickListener.invoke(playList[absoluteAdapterPosition], false, editMode)
                        }
                    } else {
                        onPlaylistClickListener.invoke(playList[absoluteAdapterPosition], false, editMode)
                    }
                } else {
                    onPlaylistClickListener.invoke(playList[absoluteAdapterPosition], deleteMode, editMode)
                }
            }
            // numberText is selected only while focused, and the row scales to 1.1 on focus and
            // back to 1 when focus is lost. absoluteAdapterPosition is RecyclerView.NO_POSITION
            // (-1) when the holder has no position, so the list lookup could throw; the catch
            // keeps a focus change from crashing.
            binding.infoLayout.setOnFocusChangeListener { _, hasFocus ->
                try {
                    binding.numberText.isSelected = hasFocus
                    FocusScaleHelper.scaleView(binding.infoLayout, if (hasFocus) 1.1f else 1f)
                    if (hasFocus) {
                        onPlaylistFocusListener.invoke(playList[absoluteAdapterPosition])
                    }
                } catch (e: Exception) {
                    e.localizedMessage
                }
            }
        }
    }

    /**
     * Maps XSTREAM to its own icon and every other type, ONESTREAM included, to the default icon.
     */
    fun resolveIcon(type: PSPlaylistType, loginType: PSLoginType) = when (type) {
        PSPlaylistType.XSTREAM -> R.drawable.ic_playlist_xstream
        PSPlaylistType.ONESTREAM -> R.drawable.ic_playlist_default
        else -> R.drawable.ic_playlist_default
    }

    fun isDeleteMode(): Boolean {
        return deleteMode
    }

    fun isEditMode(): Boolean {
        return editMode
    }

    fun isAnyModeActive(): Boolean {
        return editMode || deleteMode
    }

    override fun onBindViewHolder(holder: PlaylistHolder, position: Int) {
        holder.bind(position, playList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistHolder {
        return PlaylistHolder(
            ItemChannelBinding.inflateWithParent(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return playList.size
    }

    /**
     * Changes only deleteMode, and editMode keeps its value. notifyDataSetChanged rebinds every
     * row so the overlays and click handling pick up the new flag.
     */
    fun setDeleteMode(deleteMode: Boolean) {
        this.deleteMode = deleteMode
        notifyDataSetChanged()
    }

    /**
     * Sets both flags at once and rebinds all rows; passing true for both makes clicks behave as
     * delete mode.
     */
    fun setModes(editMode: Boolean, deleteMode: Boolean) {
        this.editMode = editMode
        this.deleteMode = deleteMode
        notifyDataSetChanged()
    }
}
