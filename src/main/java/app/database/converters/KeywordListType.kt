/*
 * Wraps the generic type List<Keyword> so Gson can deserialize keyword lists.
 */
package app.database.converters

import com.google.gson.reflect.TypeToken
import com.dorvobex.purplesdk.sdkmodels.Keyword

class KeywordListType : TypeToken<List<Keyword>>()
