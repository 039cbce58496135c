/*
 * Shows a refund notice whose title, text, service url, visibility flags, countdown and re-show
 * limits all come from AppManager's refund info detail, read once in initViews. When the countdown
 * is positive, startCountdown disables the close button and a background thread counts down once
 * per second, posting label updates to the UI thread until the count drops below zero and the
 * button is enabled. Tapping close dismisses the dialog and may then raise a stored pop counter
 * and schedule a one-shot timer that calls PlatformSdk.checkSdkRpcg. The service button opens
 * serviceUrl when it is not empty.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.immediatelambiocfn.canteringfundtatic.PreferenceStore;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.hasvirtuous.CacheStore;
import com.weldetix.hasvirtuous.ScoreBoard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 退款弹窗
 */

public class RefundDialog extends BaseDialogFragment implements View.OnClickListener {

    private RelativeLayout closeLayout;
    private RelativeLayout serviceLayout;
    private Button closeButton;
    private Button serviceButton;
    private ImageView backImage;
    private ImageView closeImage;
    private TextView tipText;
    private TextView contentText;

    private String titleText = "";
    private String unusedLabel = "ojupmytdraezlkw";
    private String contentString = "";
    /**
     * If closeHideFlag or closeAltFlag equals 1, initViews hides the close row; only when neither
     * is 1 is the row shown.
     */
    private int closeHideFlag;
    private int serviceFlag;
    private int closeAltFlag;
    /**
     * The countdown thread decrements this value, and runnables on the UI thread read it.
     */
    private int remainingSeconds;
    private float unusedRatio = -24235.0F;
    private String serviceUrl = "";
    /**
     * Loop guard for the countdown thread; it is cleared on the UI thread once remainingSeconds
     * drops below 0.
     */
    private boolean countingDown = true;
    private int unusedTag;
    /**
     * Taken from getOrderQuery; the re-show timer on close is considered only when this equals 1.
     */
    private int refundFlag;
    /**
     * Taken from getIsRefunded; it sets the timer delay in seconds and must be above 0 for a
     * re-show.
     */
    private int refundCount;
    /**
     * Upper bound for the sdkRefundKeepPopNum counter kept in preferences.
     */
    private int keepPopLimit;

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            dismiss();

            CacheStore.getInstance().summarizeRecords(9189812L, Integer.valueOf(7373528), new HashMap(), new ArrayList<String>());
            // The counter is stored in preferences, so it carries over between dialog instances;
            // it defaults to 0.
            int savedPopCount = (int) PreferenceStore.getValue(AppManager.getInstance().getApplication(), "sdkRefundKeepPopNum", 0);
            Logger.verbose("vrggylszoDialog SdkRpcg  keeppopNSave=" + savedPopCount + " " + keepPopLimit);
            if (1 == refundFlag) {
                // With keepPopLimit 3, closes that find the saved count at 0, 1 and 2 schedule the
                // timer; once the count reaches 3 the check fails and no timer is set.
                if (savedPopCount < keepPopLimit && refundCount > 0) {

                    PreferenceStore.putValue(AppManager.getInstance().getApplication(), "sdkRefundKeepPopNum", savedPopCount + 1);
                    scheduleTimer();
                }
            }

        } else if (v == serviceButton) {
            // An empty serviceUrl only logs a message, and nothing is opened.
            if (!TextUtils.isEmpty(serviceUrl)) {
                AppManager.getInstance().openCustomUrl(serviceUrl);
            } else {
                Logger.verbose("vrggylszocustomer_url  empty");
            }
        }
    }

    private TimerTask timerTask;
    /**
     * Set to refundCount * 1000 in initViews; a value of 0 makes the task run at once.
     */
    int delayMillis = 0;
    /**
     * A single Timer per dialog; each scheduled task runs on its thread.
     */
    private final Timer timer = new Timer();
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    };

    /**
     * Schedules a one-shot task after delayMillis. The task moves to the UI thread through
     * activity and calls PlatformSdk.checkSdkRpcg with the current activity and "1". onClick calls
     * this after dismiss, so the task runs once this dialog is already dismissed.
     */
    public void scheduleTimer() {
        timerTask = new TimerTask() {
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.verbose("vrggylszorun: 执行定时器--- 》 ");
                        Logger.verbose("vrggylszoHandlerAndTimer:定时器 " + timerTask.toString());
                        PlatformSdk.checkSdkRpcg(AppManager.getInstance().getCurrentActivity(), "1");
                    }
                });
            }
        };

        timer.schedule(timerTask, delayMillis);
        WeakReference<TimerTask> timerReference = new WeakReference<>(timerTask);
        timerReference.clear();
    }

    @Override
    public String getLayoutName() {
        return "headingbesieginglog";
    }

    /**
     * 计时
     */
    public void startCountdown() {
        // 显示剩余秒
        countingDown = true;
        // The button stays disabled until a UI-thread runnable sees remainingSeconds below 0.
        closeButton.setEnabled(false);
        final Thread countThread = new Thread(new Runnable() {
            public void run() {
                while (countingDown) {
                    // 减去一秒
                    remainingSeconds--;

                    try {
                        // The decrement comes before the one-second sleep. Starting from 3, the
                        // labels read 2S, 1S and 0S, and at -1 the button gets the close text and
                        // is enabled.
                        Thread.sleep(1 * 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (remainingSeconds < 0) {
                                countingDown = false;
                                closeButton.setEnabled(true);
                                String closeText = activity.getString(AppUtils.getResourceId(activity, "string", "nlfjariegkwqycbvhmuop"));
                                closeButton.setText(closeText);
                            } else {
                                String secondsSuffix = activity.getString(AppUtils.getResourceId(activity, "string", "ghomzswpxrifcjkubeyd"));
                                closeButton.setText(remainingSeconds + "S" + secondsSuffix);
                            }
                        }
                    });

                }
            }
        });
        countThread.start();
    }

    @Override
    public void initViews(View view) {
        // The listener logs the key and returns false, so it never consumes the event and back
        // still reaches the dialog's default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                Log.d("KEYCODE_BACK", "KEYCODE_BACK " + event.getKeyCode());
                ScoreBoard.getInstance().getLabel();
                return false;
            }
        });

        closeLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_refund_close_rel"));
        serviceLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_refund_to_service_rel"));
        closeButton = view.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_refund_close_btn"));
        serviceButton = view.findViewById(AppUtils.getResourceId(activity, "id", "gltgi_refund_to_service_btn"));
        backImage = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_back_iv"));
        closeImage = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_close_iv"));
        tipText = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_tip_tv"));
        contentText = view.findViewById(AppUtils.getResourceId(activity, "id", "refund_ll_content"));

        // Hides the back and close icons in the title bar.
        backImage.setVisibility(View.GONE);
        closeImage.setVisibility(View.GONE);

        closeButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);

        // Without refund info or its detail, nothing below runs, so the texts and the close button
        // keep their layout state.
        if (AppManager.getInstance().getRefundInfo() != null && AppManager.getInstance().getRefundInfo().getDetail() != null) {
            titleText = AppManager.getInstance().getRefundInfo().getDetail().getTitle();
            contentString = AppManager.getInstance().getRefundInfo().getDetail().getContent();
            serviceUrl = AppManager.getInstance().getRefundInfo().getDetail().getServiceUrl();
            closeHideFlag = AppManager.getInstance().getRefundInfo().getDetail().getCloseHideFlag();
            serviceFlag = AppManager.getInstance().getRefundInfo().getDetail().getServiceFlag();
            closeAltFlag = AppManager.getInstance().getRefundInfo().getDetail().getCloseAltFlag();
            remainingSeconds = AppManager.getInstance().getRefundInfo().getDetail().getRemainingSeconds();
            unusedTag = AppManager.getInstance().getRefundInfo().getDetail().getUnusedTag();
            refundFlag = AppManager.getInstance().getRefundInfo().getDetail().getOrderQuery();
            refundCount = AppManager.getInstance().getRefundInfo().getDetail().getIsRefunded();
            keepPopLimit = AppManager.getInstance().getRefundInfo().getDetail().getRetainMaxTimes();
            delayMillis = refundCount * 1000;
            if (!TextUtils.isEmpty(titleText)) {
                tipText.setText(titleText);
            }
            if (!TextUtils.isEmpty(contentString)) {
                contentText.setText(contentString);
            }
            // Only a serviceFlag of exactly 1 shows the service row.
            if (1 == serviceFlag) {
                serviceLayout.setVisibility(View.VISIBLE);
            } else {
                serviceLayout.setVisibility(View.GONE);
            }
            if (1 == closeHideFlag) {
                closeLayout.setVisibility(View.GONE);
            } else if (1 == closeAltFlag) {
                closeLayout.setVisibility(View.GONE);
            } else {
                closeLayout.setVisibility(View.VISIBLE);
            }

            // A value of 0 or less skips the countdown and enables the close button at once.
            if (remainingSeconds > 0) {
                startCountdown();
            } else {
                closeButton.setEnabled(true);
                String closeText = activity.getString(AppUtils.getResourceId(activity, "string", "nlfjariegkwqycbvhmuop"));
                closeButton.setText(closeText);
            }

        }
    }

}
