package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.weldetix.hasvirtuous.CounterState;
import com.weldetix.hasvirtuous.MetricStore;
import com.weldetix.immediatelambiocfn.canteringfundtatic.ActivityUtil;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.ImageLoader;

/**
 * 
 * 引导弹窗：点击确认图片打开配置的链接
 *
 */
public class GuideDialog extends BaseDialogFragment implements OnClickListener {
	
	private ImageView guideUrlImage;
	private ImageView makeSureImage;

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View view) {
		try {
			// Only the confirm image acts on clicks. The link opens only when the coin guide exists and
			// its jump URL is non-empty. The dialog closes either way.
			if(view == makeSureImage) {
				if(AppManager.getInstance().getCoinGuide() != null && !TextUtils.isEmpty(AppManager.getInstance().getCoinGuide().getGuideConfig().getJumpUrl())) {
					ActivityUtil.openUrl(activity, AppManager.getInstance().getCoinGuide().getGuideConfig().getJumpUrl());
				}
				// Throwables are swallowed. One thrown before this line leaves the dialog open
				// with no message.
				dismiss();
			}
		} catch (Throwable e) {
			
		}
	}

	@Override
	public void initViews(View view) {
		guideUrlImage = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_outside_guide_url_image"));
		CounterState.getInstance().getTotalValue(6369836.0D);
		makeSureImage = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_outside_make_sure_image"));
        MetricStore.getInstance().getSize(Integer.valueOf(7135482), 442464, "significantlyapron", 9955440.0D);

		// Both images load only when user data and the coin guide are present. Otherwise the views keep
		// whatever the layout gives them.
		if(AppManager.getInstance().getUserData() != null && AppManager.getInstance().getCoinGuide() != null) {
			ImageLoader.showImage(activity, AppManager.getInstance().getCoinGuide().getGuideConfig().getGuideImageUrl(), guideUrlImage);
			ImageLoader.showImage(activity, AppManager.getInstance().getCoinGuide().getGuideConfig().getConfirmImageUrl(), makeSureImage);
		}

		makeSureImage.setOnClickListener(this);
	}
	
	@Override
	public String getLayoutName() {
		return "tawnymouselog";
	}
}
