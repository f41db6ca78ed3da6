/*
 * Models one plan's details as an immutable value: every property is read-only, nullable and
 * defaults to null, so any subset can be given and the rest stay null.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

/**
 * Being a data class, equals, hashCode, toString and copy cover all properties, so plans with
 * identical values compare equal. The fields ending in _num are Strings, while price, setup_fee,
 * trial_period and custom_payment_term are Ints, so they need conversion before being compared or
 * combined.
 */
data class PlanInfo(
    val billing_cycle: String? = null,
    val billing_cycle_num: String? = null,
    val billing_period: String? = null,
    val billing_period_num: String? = null,
    val checkout_page: String? = null,
    val createdAt: String? = null,
    val currency_code: String? = null,
    val currency_symbol: String? = null,
    val custom_payment_term: Int? = null,
    val failed_payment_gateway: String? = null,
    val failed_payment_gateway_array: List<Any?>? = null,
    val funnel: List<Any?>? = null,
    val id: String? = null,
    val is_metered: Boolean? = null,
    val meta_data: PlanMetaData? = null,
    val plan_active: String? = null,
    val plan_code: String? = null,
    val plan_description: String? = null,
    val plan_name: String? = null,
    val plan_type: String? = null,
    val price: Int? = null,
    val product_id: String? = null,
    val setup_fee: Int? = null,
    val setup_fee_type: String? = null,
    val trial_period: Int? = null,
    val trial_type: String? = null,
    val updatedAt: String? = null,
)
