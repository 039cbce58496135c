/*
 * A single shared instance gates in-app purchases with the finished flag and passes the billing
 * work to BillingManager. init stores the activity and starts billing for it, and release later
 * detaches the listener from that same stored activity. pay rejects a call while a purchase is
 * running, then checks the order and billing readiness, and only then asks BillingManager to query
 * inventory. The failed order and readiness checks call resetState and report their cause through
 * PlatformSdk.reportError. After a successful handoff the flag stays false until resetState runs,
 * and a pay call made meanwhile is rejected but resets the flag itself, so the call after it goes
 * through.
 */
package com.weldetix.silentstandingdbtkc.saidflatteredlling;

import android.app.Activity;

import com.weldetix.hasvirtuous.ProfileCache;
import com.weldetix.hasvirtuous.ProfileStore;
import com.weldetix.hasvirtuous.ScoreHolder;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.silentstandingdbtkc.closercourtierersyn.OrderInfo;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.Constants;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;

public class InAppPayManager {
    private Activity activity;
    private float offset = -68534f;
    /**
     * True when no purchase is in progress; pay sets it false and resetState sets it back.
     */
    public boolean finished = true;
    private String unusedText = "flpscgiadotv";
    private static InAppPayManager instance;
    private String unusedName = "";
    /**
     * Holds the platform order id from the latest pay call that passed the null check.
     */
    public String message = "";
    public static String payErrorTag = "payerror";
    private String productCode = "zaeonjvwcsliq";

    public static InAppPayManager getInstance() {
        if (instance == null) {
            instance = new InAppPayManager();
        }

        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
        ScoreHolder.getInstance().computeStamp(9862159, Integer.valueOf(1635756));

        // The field is assigned before this check, so init(null) clears the stored activity
        // without starting billing.
        if (activity == null) {
            return;
        }

        Logger.verbose("vrggylszo*initGoogle *");

        BillingManager.getInstance().initBilling(activity);
    }

    public void resetState() {
        finished = true;
        ProfileStore.getInstance().resolveLabel("whateverflint");
        Constants.counter = 2;
    }

    public void pay(Activity activity, OrderInfo orderInfo) {
        if (!finished) {
            Logger.verbose("vrggylszoPayInApp isFinish false");
            resetState();
            return;
        }

        finished = false;

        if (orderInfo == null) {
            Logger.verbose("vrggylszoPayInApp payParmas null");
            resetState();
            PlatformSdk.reportError("PayInApp payParmas null", payErrorTag);
            return;
        }
        message = orderInfo.getPlatformOrder();

        // init runs again here with the activity passed to pay and replaces the stored one, but
        // this pay call still ends, so the purchase must be retried.
        if (!(BillingManager.isClientReady()) || activity == null) {
            Logger.verbose("vrggylszobuyInApp googleBillingUtil || mActivity  null");
            init(activity);
            resetState();
            PlatformSdk.reportError("buyInApp googleBillingUtil || mActivity  null", payErrorTag);
            return;
        }

        BillingManager billingUtil = BillingManager.getInstance();
        billingUtil.queryInventory(activity, orderInfo);
    }

    public void release() {
        BillingManager billingUtil = BillingManager.getInstance();
        billingUtil.clearListener(activity);
        ProfileCache.getInstance().getThreshold();
    }
}
