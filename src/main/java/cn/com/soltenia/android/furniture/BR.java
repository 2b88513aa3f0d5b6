/*
 * Declares this package's own _all binding id, also set to zero.
 */
package cn.com.soltenia.android.furniture;

public class BR {
    public static final int _all = 0;
}
