package io.agora.avc.widget

/**
 * Key under which the distribution channel is read; the two values below are the recognised
 * channels.
 */
private val CHANNEL_KEY = "CHANNEL_ID"
private val CHANNEL_GOOGLE = "google"
private val CHANNEL_CHINA = "china"
