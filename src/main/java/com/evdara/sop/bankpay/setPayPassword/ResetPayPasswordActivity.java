/*
 * Hosts the reset-pay-password flow as two swipeable pages in a ViewPager: a simple-password page
 * and a complex-password page. onCreate reads the "TOKEN" extra from the launching Intent and
 * hands it to each page's factory, along with the level code "1" or "2", and those pages send both
 * to the server. A RadioGroup chooses which page is shown. The nested adapter serves pages and
 * titles from two parallel lists in the order they were added.
 */
package com.evdara.sop.bankpay.setPayPassword;

import android.content.Intent;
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
 * 重置支付密码界面
 *
 */
public class ResetPayPasswordActivity extends SopPayBaseActivity {

    private RadioGroup rgPasswordType;
    private ViewPager mViewPager;
    private ResetPasswordFragmentPagerAdapter mPagerAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reset_pay_password;
    }

    @Override
    protected String getActivityTitle() {
        return "重置支付密码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra yields null, which is passed on to both pages unchanged.
        String token = intent.getStringExtra("TOKEN");

        rgPasswordType = findViewById(R.id.rg_password_type);
        mViewPager = findViewById(R.id.viewpager);

        // Behavior 0 is the androidx mode that still calls setUserVisibleHint on pages, which the
        // complex page uses to hide its keyboards when the user switches.
        mPagerAdapter = new ResetPasswordFragmentPagerAdapter(getSupportFragmentManager(), 0);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching back does not
        // rebuild a page and lose what was typed.
        mViewPager.setOffscreenPageLimit(2);
        // Insertion order fixes the page index: the simple page is 0 and the complex page is 1,
        // matching the indices used in the listener below.
        mPagerAdapter.addFragment(ResetPayPasswordNormalFragment.newInstance("1", token), "简单密码");
        mPagerAdapter.addFragment(ResetPayPasswordComplexFragment.newInstance("2", token), "复杂密码");
        mViewPager.setAdapter(mPagerAdapter);//给ViewPager设置适配器

        rgPasswordType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked id is read back from the group; any id other than the two buttons,
                // such as -1 when the group is cleared, leaves the current page unchanged.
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

    private static class ResetPasswordFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists: the fragment and the title at the same index belong together, which
         * addFragment keeps by appending to both at once.
         */
        private List<Fragment> mFragments;
        private List<String> mTitles;

        public ResetPasswordFragmentPagerAdapter(FragmentManager fm, int behavior) {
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
