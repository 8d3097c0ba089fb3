/*
 * Shows the given fragments as pager pages in list order. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed, and the
 * others stop at started.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages through the given attachment fragments, one page each.
 */
class PdfPagerAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>) :
  FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  override fun getItem(position: Int): Fragment = fragments[position]

  override fun getCount(): Int = fragments.size
}
