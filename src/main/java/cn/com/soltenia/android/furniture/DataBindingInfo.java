/*
 * An empty class with no members, holding no data or behavior.
 */
package cn.com.soltenia.android.furniture;

public class DataBindingInfo {
}
