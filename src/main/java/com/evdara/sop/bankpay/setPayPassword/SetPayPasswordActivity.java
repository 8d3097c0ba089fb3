/*
 * Hosts the set-pay-password flow as two pages in a ViewPager: a simple-password page built with
 * level "1" and a complex-password page built with level "2". Unlike the reset screen, it reads no
 * token from the Intent, so each page gets only its level code. A RadioGroup selects the page. The
 * nested adapter returns pages and titles from parallel lists in the order they were added.
 */
package com.evdara.sop.bankpay.setPayPassword;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evdara.sop.R;
import com.evdara.sop.commonBase.SopPayBaseActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * 设置支付密码界面
 *
 */
public class SetPayPasswordActivity extends SopPayBaseActivity {

    private RadioGroup rgPasswordType;
    private ViewPager mViewPager;
    private SetPasswordFragmentPagerAdapter mPagerAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    protected String getActivityTitle() {
        return "设置支付密码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rgPasswordType = findViewById(R.id.rg_password_type);
        mViewPager = findViewById(R.id.viewpager);

        // Behavior 0 is the androidx mode in which pages still receive setUserVisibleHint calls.
        mPagerAdapter = new SetPasswordFragmentPagerAdapter(getSupportFragmentManager(), 0);
        // A limit of 2 covers both pages, so neither is destroyed while the other is shown.
        mViewPager.setOffscreenPageLimit(2);
        // The order of adding sets the indices the listener relies on: simple is 0 and complex is
        // 1.
        mPagerAdapter.addFragment(SetPayPasswordNormalFragment.newInstance("1"), "简单密码");
        mPagerAdapter.addFragment(SetPayPasswordComplexFragment.newInstance("2"), "复杂密码");
        mViewPager.setAdapter(mPagerAdapter);//给ViewPager设置适配器

        rgPasswordType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked id is read back from the group; any id other than the two buttons,
                // such as -1 after clearing, leaves the page as it is.
                int index = radioGroup.getCheckedRadioButtonId();
                if (index == R.id.rb_normal) {
                    mViewPager.setCurrentItem(0);
                } else if (index == R.id.rb_complex) {
                    mViewPager.setCurrentItem(1);
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
            }
        });

    }

    private static class SetPasswordFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * The fragment and the title at the same index belong to the same page, which addFragment
         * keeps by appending to both lists together.
         */
        private List<Fragment> mFragments;
        private List<String> mTitles;

        public SetPasswordFragmentPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
            mFragments = new LinkedList<>();
            mTitles = new LinkedList<>();
        }

        public void addFragment(Fragment fragment, String tittle) {
            mFragments.add(fragment);
            mTitles.add(tittle);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }


}
