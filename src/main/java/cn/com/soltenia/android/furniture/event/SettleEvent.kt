/*
 * Declares no members, so every instance is interchangeable with any other.
 */
package cn.com.soltenia.android.furniture.event

class SettleEvent
