/*
 * Empty abstract class with no members; it cannot be instantiated on its own.
 */
package com.dorvobex.purplesdk.sdkmodels

abstract class BaseModel
