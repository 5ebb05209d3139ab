/*
 * Integer toast codes, where 0 is the unknown error and 1 to 12 cover host, media control, user
 * and share events.
 */
package io.agora.avc.bo

object ToastCode {

	const val UNKNOWN_ERROR = 0
	const val CODE_APPLY_HOST = 1
	const val CODE_GIVE_UP_HOST = 2
	const val CODE_REJECT_OPEN_AUDIO = 3
	const val CODE_REJECT_OPEN_VIDEO = 4
	const val CODE_CONTROL_CLOSE_AUDIO = 5
	const val CODE_CONTROL_CLOSE_VIDEO = 6
	const val CODE_USER_JOINED = 7
	const val CODE_USER_LEAVE = 8
	const val CODE_START_SHARE = 9
	const val CODE_STOP_SHARE = 10
	const val CODE_USER_INTERRUPT = 11
	const val CODE_USER_INVITED = 12

	/**
	 * These higher codes stand apart from the 1-to-12 sequence.
	 */
	const val CODE_RESIDUAL_ECHO = 1053

	const val STOP_CLOUD_RECORDING = 10000
}
