/*
 * Shows the configured announcements in a three-column grid under the shared logo layout, with a
 * close button that ends the screen. One list, appSettings.config.announceArray, both feeds the
 * adapter and decides whether the no-data text shows. Tapping an item hands that announcement to
 * the dialog helper in the companion.
 */
package com.alletec.player.activities

import app.adapters.AnnouncementAdapter
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.AppAnnounceModel
import app.ui.binding.GuideGridBinding
import app.dialogs.AnnounceDialog
import app.extensions.GridUtils

class AnnouncementActivity : BaseActivity() {
    private lateinit var binding: GuideGridBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = GuideGridBinding.inflate(layoutInflater)
        addContentViewWithLogo(binding.root)
        setTitleText(getString(R.string.announcement))
        setupViews()


        // The no-data text is visible only for an empty list; the grid is still set up and given
        // that empty list.
        binding.txtNoData.visibility =
            if (appSettings.config.announceArray.isEmpty()) View.VISIBLE else View.GONE


        // All header controls except the close button are hidden, so close stays the only toolbar
        // action.
        binding.toolbar.apply {

            btnSetting.visibility = View.GONE
            imgHeaderParentalLock.visibility = View.GONE
            imgHeaderRefreshData.visibility = View.GONE
            imgHeaderSwitchProfile.visibility = View.GONE
            imgWifi.visibility = View.GONE
            imgHeaderAnnouncement.visibility = View.GONE
            txtAnnouncementCount.visibility = View.GONE
            imgHeaderRemoveAds.visibility = View.GONE

        }



        val items =
            appSettings.config.announceArray

        val adapter = AnnouncementAdapter(this, onItemClick = {
            openAnnouncementDetail(this, it)
        })
        GridUtils.setupGrid(binding.vgvAnnouncement, 3)

        binding.vgvAnnouncement.setAdapter(adapter)


        adapter.submitList(items)



        binding.toolbar.btnClose.setOnClickListener {
            finishOnClick(this, it)
        }
    }


    companion object {

        /**
         * Passes the tapped announcement to the dialog builder, built against this activity.
         */
        fun openAnnouncementDetail(activity: AnnouncementActivity, announcement: AppAnnounceModel) {

            AnnounceDialog.Builder().withAnnounceModel(announcement).build(activity)
        }

        /**
         * The clicked view is ignored; any click simply finishes the activity.
         */
        fun finishOnClick(activity: AnnouncementActivity, view: View) {

            activity.finish()
        }
    }
}
