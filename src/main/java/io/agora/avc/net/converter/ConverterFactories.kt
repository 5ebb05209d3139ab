package io.agora.avc.net.converter

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Converter factories for the app's Retrofit clients. Request and response bodies are JSON,
 * (de)serialized with Gson; ResponseBody and RequestBody need no converter.
 */
enum class ConverterFactories {
    TRANSACTION;

    /**
     * Each call returns a new factory with a default Gson.
     */
    fun create(): Converter.Factory = GsonConverterFactory.create()

    companion object {
        fun create(): Converter.Factory = TRANSACTION.create()
    }
}
