/*
 * Carries no data; only the class type itself holds any meaning.
 */
package cn.com.soltenia.android.furniture.event

class PayEvent
