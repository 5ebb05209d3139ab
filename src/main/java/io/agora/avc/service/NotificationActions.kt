/*
 * Defines the action string the daemon notification's tap intent carries.
 */
package io.agora.avc.service

const val OPEN_ACTION = "NOTIFICATION_OPEN"
