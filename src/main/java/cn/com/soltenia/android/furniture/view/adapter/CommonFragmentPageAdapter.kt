/*
 * Backs a fragment pager with one page per fragment in a fixed list, plus tab titles that are set
 * separately.
 */
package cn.com.soltenia.android.furniture.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class CommonFragmentPageAdapter(var fragments: ArrayList<Fragment>, fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm,behavior){
    var tabTitles = arrayListOf<String>()
    override fun getItem(position: Int): Fragment = fragments[position]
    override fun getCount(): Int = fragments.size
    /**
     * tabTitles starts empty, so it must have an entry for each fragment before titles are
     * requested, or the lookup throws.
     */
    override fun getPageTitle(position: Int): CharSequence? = tabTitles[position]
}
