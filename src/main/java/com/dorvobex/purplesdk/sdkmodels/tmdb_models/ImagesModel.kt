/*
 * Collects the backdrop, poster and logo lists that Gson reads from one JSON object.
 */
package com.dorvobex.purplesdk.sdkmodels.tmdb_models

import com.google.gson.annotations.SerializedName
import com.dorvobex.purplesdk.sdkmodels.BaseModel

/**
 * An absent key leaves its list null, not empty.
 */
data class ImagesModel(

		@SerializedName("backdrops")
		var backdrops: List<BackdropItemModel>? = null,

		@SerializedName("posters")
		var posters: List<PostersItemModel>? = null,

		@SerializedName("logos")
		var logos: List<LogosItemModel>? = null
):BaseModel()
