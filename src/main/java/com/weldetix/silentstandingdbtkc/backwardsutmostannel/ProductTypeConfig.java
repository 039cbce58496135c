/*
 * Works out which server environment to report by reading one manifest meta-data string through
 * AppManager's Application. Every value that means "no setting" becomes TYPE_PRODUCTION. Any other
 * string, including a misspelled one, is returned unchanged for the caller to compare.
 */
package com.weldetix.silentstandingdbtkc.backwardsutmostannel;

import android.app.Application;

import com.weldetix.immediatelambiocfn.canteringfundtatic.ManifestMetaData;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;

/**
 * The server environment the app is built for, read from the manifest meta-data
 * "sdk_production_type": "SPETypeSandbox", "SPETypePre", or anything else for production.
 */
public class ProductTypeConfig {

    public static final String PRODUCTION_TYPE_KEY = "sdk_production_type";
    public static final String TYPE_PRODUCTION = "SPETypeProduction";

    /**
     * Production when there is no application yet or the meta-data holds no value.
     */
    public static String getProductionType() {
        // When AppManager holds no Application yet, the answer is production.
        // Insidedispleasureion.onCreate and ksvovtInit are where one is handed to AppManager.
        Application application = AppManager.getInstance().getApplication();
        if (application == null) {
            return TYPE_PRODUCTION;
        }
        String type = ManifestMetaData.getStringMetaData(application, PRODUCTION_TYPE_KEY);
        // getStringMetaData gives "" without a bundle, "0" for a missing key and "-2" on failure
        if (type == null || type.isEmpty() || "0".equals(type) || "-2".equals(type)) {
            return TYPE_PRODUCTION;
        }
        return type;
    }
}
