package com.daltaza.fkb.saas.android.activity.start

/**
 * 换icon 样式
 */
class NewIconOneSplashActivity: SplashActivity(){
}
