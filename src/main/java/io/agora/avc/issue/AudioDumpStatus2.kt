package io.agora.avc.issue

/**
 * Marks Issue.dumpStatus, the audio dump state of an issue as AudioDumperImpl sets it: 0 none or
 * failed, 1 dumping, 3 finished.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AudioDumpStatus2
