/*
 * Has no fields, so an instance conveys only its own type.
 */
package cn.com.soltenia.android.furniture.event

class LoginOutEvent
