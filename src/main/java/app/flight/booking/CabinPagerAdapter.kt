/*
 * Feeds a ViewPager2 one cabin page per inner list in cabinLists, which callers fill directly.
 * With one list, its page gets first argument 0. With two or more, page 0 gets 1 with list 0 and
 * page 1 gets 2 with list 1. Later pages, such as page 2 of three, reuse list 0 with 0.
 */
package app.flight.booking

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.sgcc.flightlib.bean.PublicFlightCabinBean
import flight.cabin.pager.PublicFlightCabinPagerFragment

class CabinPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    val cabinLists = ArrayList<ArrayList<PublicFlightCabinBean.DataBean.CabinListBean>>()

    override fun getItemCount(): Int {
        return cabinLists.size
    }

    override fun createFragment(position: Int): Fragment {
        return if (cabinLists.size == 0 || cabinLists.size == 1) {
            PublicFlightCabinPagerFragment.newInstance(0, cabinLists[0])
        } else {
            if (position == 0) {
                PublicFlightCabinPagerFragment.newInstance(1, cabinLists[0])
            } else if (position == 1) {
                PublicFlightCabinPagerFragment.newInstance(2, cabinLists[1])
            } else {
                PublicFlightCabinPagerFragment.newInstance(0, cabinLists[0])
            }
        }
    }
}
