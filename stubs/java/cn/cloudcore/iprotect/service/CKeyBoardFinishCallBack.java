// Stand-in for the cloudcore iprotect secure keyboard's finish callback (the keyboard's confirm key).
package cn.cloudcore.iprotect.service;

public interface CKeyBoardFinishCallBack {
    boolean onFinish();
}
