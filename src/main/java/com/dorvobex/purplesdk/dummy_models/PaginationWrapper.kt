package com.dorvobex.purplesdk.dummy_models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Pagination details returned alongside paged content.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PaginationWrapper(
    /*
       * Current page number
       */
    @JsonProperty("page")
    val page: Any? = null,

    /*
       * Items returned per page
       */
    @JsonProperty("per_page")
    val per_page: Any? = null,

    /*
       * Total number of pages available
       */
    @JsonProperty("total_pages")
    val total_pages: Any? = null,

    /*
       * Total number of items across all pages
       */
    @JsonProperty("total_items")
    val total_items: Any? = null,


    )
