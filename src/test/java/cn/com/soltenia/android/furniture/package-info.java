/**
 * The app's tests create the application only when they start it (TestApp.launch), so that it
 * starts as a new install rather than with what the last test left in the process.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
package cn.com.soltenia.android.furniture;

import org.robolectric.annotation.experimental.LazyApplication;
