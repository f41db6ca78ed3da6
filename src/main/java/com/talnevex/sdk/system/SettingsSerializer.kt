/*
 * Converts Settings to and from the DataStore file with Java object serialization, running both
 * directions on the coroutine context given at construction.
 */
package com.talnevex.sdk.system

import androidx.datastore.core.Serializer

import com.talnevex.sdk.model.Settings

import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

internal class SettingsSerializer(val coContext: CoroutineContext) : Serializer<Settings> {
  override val defaultValue: Settings = Settings()

  override suspend fun readFrom(input: InputStream): Settings {
    return try {
      withContext(coContext) {
        ObjectInputStream(input).use { it.readObject() as Settings }
      }
    } catch (e: Exception) {
      // Any read failure, including a corrupt file or an object that is not Settings, yields
      // defaultValue instead of an error, so stored values silently reset.
      defaultValue
    }
  }

  /**
   * Write failures propagate, so the caller can tell whether the value reached the output
   * stream.
   */
  override suspend fun writeTo(t: Settings, output: OutputStream) {
    withContext(coContext) {
      ObjectOutputStream(output).use { it.writeObject(t) }
    }
  }
}
