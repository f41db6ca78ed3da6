/*
 * Declares QueriesDump, an empty class with no members or behavior.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

class QueriesDump
