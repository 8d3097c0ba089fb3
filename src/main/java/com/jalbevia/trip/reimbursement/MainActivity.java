/*
 * Main screen that gives its layout to the base activity and, during view setup, writes the bit
 * pattern of 5 to standard output.
 */
package com.jalbevia.trip.reimbursement;

import android.os.Bundle;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

public class MainActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        printBits(5);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Prints each masked bit value from least to most significant with no separator, so 5 prints
     * "104" followed by 29 zeros.
     */
    private void printBits(int num) {
        for(int i = 0 ; i < 32 ; i++){
            System.out.print((num & (1<<i)));
        }
    }
}
