package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

/**
 * The outside guide that DialogManager.showOutsGuideDialog adds once PlatformSdk.fetchCoinGuide
 * has stored the ad info. GuideDialog does this job (guide image and confirm image from
 * AppManager.getAdInfo().getGuideConfig()), so this is that dialog under the name its caller uses.
 */
public class OutsGuideDialog extends GuideDialog {
}
