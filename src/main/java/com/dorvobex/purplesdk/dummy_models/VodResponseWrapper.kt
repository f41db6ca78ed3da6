package com.dorvobex.purplesdk.dummy_models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Wrapper for a paged VOD response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class VodResponseWrapper(
    /*
       * List of VOD content items for current page
       */
    @JsonProperty("content")
    var content: kotlin.collections.List<com.dorvobex.purplesdk.dummy_models.VodModelDummy>,

    /*
       * Pagination information
       */
    @JsonProperty("pagination")
    var pagination: com.dorvobex.purplesdk.dummy_models.PaginationWrapper,


    )
