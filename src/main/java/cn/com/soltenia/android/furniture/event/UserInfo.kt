/*
 * An empty class; despite the name, it stores no user fields.
 */
package cn.com.soltenia.android.furniture.event

class UserInfo
