/*
 * An empty class whose instances carry no state beyond their type.
 */
package cn.com.soltenia.android.furniture.event

class RangeEvent
