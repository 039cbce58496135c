/*
 * Declares the SDK surface a game calls: initialization, login, logout, account pages, binding,
 * payment, ads, comments, reports and event submission. It also declares hooks named after
 * Activity lifecycle and result callbacks. getInstance returns the implementation supplied by
 * PlatformSdk. Callers register listeners for ads and deep links through the setter methods.
 */
package com.weldetix.preoccupationsshakinggasbw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.weldetix.silentstandingdbtkc.optionchastitytform.PlatformSdk;

import java.util.Map;

public abstract class Propergirllib {
    /**
     * Takes the same parameters as Activity.onActivityResult, and onRequestPermissionsResult
     * likewise matches its Activity counterpart.
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    /**
     * 初始化SDK
     */
    public abstract void ksvovtInit(Activity activity, Connectingleviedack ack);

    /**
     * Nothing is cached here; every call returns whatever PlatformSdk.getSdkInstance() returns.
     */
    public static Propergirllib getInstance() {
        return PlatformSdk.getSdkInstance();
    }

    /**
     * Maps an event name to a string; getFirebaseEventValue below has the same shape.
     */
    public abstract String getAdjustToken(String eventName);
    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    /**
     * 游戏入口显示用户中心数据接口，由游戏客户端调用
     */
    public abstract void ksvovtAccountPage(Activity activity);
    public abstract void ksvovtLogin(Activity activity);
    /**
     * 退出游戏，由游戏客户端调用
     */
    public abstract void ksvovtExit(Activity activity);
    public abstract void ksvovtBindAccount(Activity activity);
    /**
     *
     * @return 按地区的商品 id map
     */
    public abstract Map<String, String> getProductIdByRegionMap();
    public abstract void onPause(Activity activity);

    public abstract void ksvovtCheckBindAccount(Activity activity);

    public abstract void onStop(Activity activity);
    /**
     * 调用登出接口，由游戏客户端调用
     */
    public abstract void ksvovtLogout(Activity activity);
    public abstract void onResume(Activity activity);

    public abstract void ksvovtIsOpenLog(boolean open);
    public abstract void onRestart(Activity activity);
    /**
     *
     * 调用评论
     */
    public abstract void ksvovtComment(Activity activity);
    public abstract void onDestroy(Activity activity);
    /**
     * 发布订单信息
     */
    public abstract void ksvovtPay(Activity activity, Stackoverbearingata payData);

    /**
     * 显示广告
     */
    public abstract void ksvovtShowAd(Activity activity, String siteId);

    // 设置广告回调
    public abstract void ksvovtSetAdCallback(Amiofficiouslyack ack);
    /**
     * Takes server and role data as a Reawakengibbetnfo, while ksvovtRoleLevelReport takes the
     * same fields as a Frissonbroomnfo.
     */
    public abstract void ksvovtServerLoginReport(Activity activity, Reawakengibbetnfo serviceInfo);
    /**
     * 调用角色等级上报接口，由游戏客户端调用
     */
    public abstract void ksvovtRoleLevelReport(Activity activity, Frissonbroomnfo roleInfo);

    /**
     * Has the same parameters as ksvovtAdjustSubmit and ksvovtFirebaseSubmit: an Activity and an
     * event key name.
     */
    public abstract void ksvovtAdjustSubimtEventName(Activity activity, String keyName);

    /**
     * 设置 deeplink 回调
     */
    public abstract void ksvovtSetDeepLinkCallback(Departmentmercifulack ack);
    /**
     * 上报 firebase 事件
     */
    public abstract void ksvovtFirebaseSubmit(Activity activity, String keyName);


    public abstract void ksvovtAdjustSubmit(Activity activity, String keyName);

    public abstract String getFirebaseEventValue(String eventName);

    /**
     * Takes a context, a name and a class name, and returns an int id.
     */
    public abstract int ksvovtGetIdByName(Context context, String name, String className);

    public abstract String ksvovtGetKeyHash(Context context,String packageName);
}
