/*
 * Inflates every data-binding layout under Robolectric and checks that each one yields the
 * generated binding implementation named after it. The layouts are found by reflecting over
 * R.layout's fields and keeping those the generated mapper knows under "layout/<name>_0".
 */
package cn.com.soltenia.android.furniture

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun eachBindingLayoutInflatesThroughItsBindingClass() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val mapper = DataBinderMapperImpl()
        // The app's mapper names the binding layouts by their root tags.
        val layouts = R.layout::class.java.fields.map { it.name }.filter { mapper.getLayoutId("layout/${it}_0") != 0 }
        // Pins the number of binding layouts, so adding a binding layout or dropping one fails
        // here first.
        assertEquals(55, layouts.size)
        for (name in layouts) {
            val id = mapper.getLayoutId("layout/${name}_0")
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(context), false)
            // Capitalises each underscore-separated part and joins them: activity_main gives
            // ActivityMain, and the expected class is ActivityMainBindingImpl.
            val camel = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            assertEquals(name, "cn.com.soltenia.android.furniture.databinding.${camel}BindingImpl", binding.javaClass.name)
        }
    }
}
