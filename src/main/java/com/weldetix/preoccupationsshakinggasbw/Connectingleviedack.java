/*
 * Listener passed to Propergirllib.ksvovtInit that reports initialization, login, account switch
 * and bind-check results; login and switch carry a Goosehastennfo.
 */
package com.weldetix.preoccupationsshakinggasbw;

public interface Connectingleviedack {
    /**
     * 登录成功回调
     */
    void onksvovtLoginSuccess(Goosehastennfo userInfo);

    void onksvovtSwitchAccountResult(Goosehastennfo userInfo);

    /**
     * 初始化结果
     */
    void onksvovtInitResult(boolean initOk);
    void onksvovtBindAccountResult(boolean canBinding);
}
