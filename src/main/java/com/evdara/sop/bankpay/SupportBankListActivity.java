/*
 * Hosts two SupportBankListFragment pages in a ViewPager under a tab bar, one page per entry in
 * mTabTitles, each fragment created with its own code string. onCreate builds the tab entries,
 * fills the pager adapter and links the two widgets in both directions. Tab clicks set the pager
 * page and swiping sets the current tab, so both always show the same index. Tab order and
 * fragment order must match, because that position is shared.
 */
package com.evdara.sop.bankpay;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.evdara.sop.R;
import com.evdara.sop.commonBase.SopPayBaseActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import tab.OnTabSelectListener;
import tab.TabEntity;

public class SupportBankListActivity extends SopPayBaseActivity {

    private CommonTabLayout bankTab;
    private ViewPager mViewPager;
    private bankListActivityFragmentPagerAdapter mPagerAdapter;


    /**
     * Index 0 pairs with the fragment created with "130001", and index 1 with the one created with
     * "130002".
     */
    private String[] mTabTitles = new String[]{"储蓄卡", "信用卡"};

    /**
     * Tab entry that carries only a title; both icon getters return 0.
     */
    private class LocalTabEntity implements TabEntity {
        private String name;

        public LocalTabEntity(String name) {
            this.name = name;
        }

        @Override
        public String getTabTitle() {
            return name;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bankTab = (CommonTabLayout)findViewById(R.id.bank_tab_tabBar);
        mViewPager = (ViewPager)findViewById(R.id.viewpager);
        ArrayList<TabEntity> mTabEntities = new ArrayList<>();
        for (String mTabTitle : mTabTitles) {
            mTabEntities.add(new LocalTabEntity(mTabTitle));
        }
        bankTab.setTabData(mTabEntities);
        mPagerAdapter = new bankListActivityFragmentPagerAdapter(getSupportFragmentManager(), 0);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs never
        // rebuilds either list.
        mViewPager.setOffscreenPageLimit(2);
        mPagerAdapter.addFragment(SupportBankListFragment.newInstance("130001"),"储蓄卡");
        mPagerAdapter.addFragment(SupportBankListFragment.newInstance("130002"), "信用卡");
        mViewPager.setAdapter(mPagerAdapter);

        // Reselecting the current tab does nothing; only a change of tab moves the pager.
        bankTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user swipes instead of tapping a tab.
                bankTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fragments and titles sit in two lists filled together by addFragment, so one position
     * indexes both. A position beyond what was added throws from get.
     */
    private static class bankListActivityFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments = new LinkedList<>();
        private List<String> mTitles = new LinkedList<>();

        public bankListActivityFragmentPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_support_bank_list;
    }

    @Override
    protected String getActivityTitle() {
        return "支持的银行卡";
    }
}
