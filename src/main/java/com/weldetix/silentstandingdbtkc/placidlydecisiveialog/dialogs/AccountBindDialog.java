/*
 * Shows the account-bind dialog: one row per platform, each with a gift icon whose image and
 * visibility follow the server's bind status. initViews finds the views by resource name, wires
 * the clicks, reads the user data, login token and bindState, and then calls requestBindInfo. The
 * presenter reports back through onSuccess, which goes to parseBindStatus. That method sets each
 * icon's image and bound flag and then calls updateGiftVisibility, which combines the four flags
 * with bindState. Tapping the Facebook or Google row starts that platform's login in bind mode.
 * Back and close dismiss dialogs, and a failed request only shows a toast.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetix.hasvirtuous.BlendState;
import com.weldetix.hasvirtuous.CacheStore;
import com.weldetix.hasvirtuous.HistoryStore;
import com.weldetix.hasvirtuous.ItemIndex;
import com.weldetix.hasvirtuous.ItemRegistry;
import com.weldetix.hasvirtuous.LabelMapper;
import com.weldetix.hasvirtuous.LabelRegistry;
import com.weldetix.hasvirtuous.NameRegistry;
import com.weldetix.hasvirtuous.LevelTracker;
import com.weldetix.hasvirtuous.LimitStore;
import com.weldetix.hasvirtuous.MetricStore;
import com.weldetix.hasvirtuous.IndexStore;
import com.weldetix.hasvirtuous.MetricsHolder;
import com.weldetix.hasvirtuous.NameTable;
import com.weldetix.hasvirtuous.ProfileCache;
import com.weldetix.hasvirtuous.ProfileStore;
import com.weldetix.hasvirtuous.QueueStore;
import com.weldetix.hasvirtuous.RecordStore;
import com.weldetix.hasvirtuous.ReportStore;
import com.weldetix.hasvirtuous.ResultCache;
import com.weldetix.hasvirtuous.ScoreHolder;
import com.weldetix.hasvirtuous.ScoreStore;
import com.weldetix.hasvirtuous.SettingsHolder;
import com.weldetix.hasvirtuous.StampTable;
import com.weldetix.hasvirtuous.StatusTracker;
import com.weldetix.hasvirtuous.TagProvider;
import com.weldetix.hasvirtuous.TallyBook;
import com.weldetix.hasvirtuous.TextStore;
import com.weldetix.hasvirtuous.TimingProfile;
import com.weldetix.hasvirtuous.TokenStore;
import com.weldetix.hasvirtuous.WeightLabeler;
import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.immediatelambiocfn.canteringfundtatic.PreferenceStore;
import com.weldetix.silentstandingdbtkc.advisinglackeysntity.ApiError;
import com.sdk.core.http.JsonParser;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.FacebookLogin;
import com.weldetix.silentstandingdbtkc.gargoylestrangelyparty.GoogleLogin;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.ToastHelper;
import com.sdk.core.mvp.presenter.RequestCallback;
import com.sdk.core.mvp.presenter.impl.RequestPresenter;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.strokingpimpswview.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 账号绑定弹窗
 *
 */
@SuppressWarnings("deprecation")
public class AccountBindDialog extends BaseDialogFragment implements OnClickListener, ResponseCallback<String> {

	/**
	 * All view fields stay null until initViews looks them up. Any method that touches them before
	 * then throws.
	 */
	private TextView titleTip;
	private TextView bindText;
	private RelativeLayout facebookLayout;
	private RelativeLayout googleLayout;
	private RelativeLayout vkLayout;
	private RelativeLayout twitterLayout;
	
	
	
	private ImageView backButton;
	private ImageView closeButton;
	private ImageView facebookGiftImage;
	private ImageView googleGiftImage;
	private ImageView vkGiftImage;
	private ImageView twitterGiftImage;

	/**
	 * Built in initViews with this dialog as its ResponseCallback, so every reply comes back to
	 * onSuccess or onFailure here.
	 */
	private RequestCallback<String> presenter;
	
	/**
	 * A value of 1 shows gift icons according to the bind flags. Any other value hides all four.
	 */
	private int bindState = 0;
	private String placeholder = "iwmxtodvpkeqbs";

	/**
	 * Empty until initViews() fills them from user data and preferences.
	 */
	String openId = "";
	String nickname = "";
	String loginToken = "";

	/**
	 * All false until a bind info response is parsed, so updateGiftVisibility() is not called
	 * before then.
	 */
	boolean googleBound = false;
	boolean facebookBound = false;
	boolean twitterBound = false;
	boolean vkBound = false;
	/**
	 * Needs presenter set and loginToken read first. The token is sent even when empty. The reply
	 * comes back through onSuccess() keyed by the bind info URL.
	 */
	private void requestBindInfo() {
		Logger.verbose("vrggylszorsfypGetBind");
		// Closes any loading dialog that DialogManager is showing before the request goes out.
		// This method opens none of its own.
		DialogManager.getInstance().dismissLoadingDialog();
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", loginToken);
		presenter.request("", PlatformSdk.bindInfoUrl(), map);
	}
	
	/**
	 * 图标变化
	 */
	private void updateGiftVisibility() {
		// The blocks run in order and each match overwrites the ones before, so the last matching
		// block decides the icons. Example: facebook and google bound matches the facebook block,
		// the google block and the facebook+google block. The last one shows those two icons and
		// hides vk and twitter. Reordering the blocks changes the result.
		if (1 == bindState) {
			// Example with only vk bound: the vk block alone matches, so just the vk icon shows.
			// With google, vk and twitter bound, the matching blocks are google, vk, twitter,
			// google+vk, google+twitter, vk+twitter and then google+vk+twitter. That last block
			// wins and shows those three icons with facebook hidden.
			if(facebookBound) {
				facebookGiftImage.setVisibility(View.VISIBLE);
				ProfileStore.getInstance().describeEntry(Integer.valueOf(4495805), new ArrayList<String>(), 8987624.0D, new ArrayList<String>());
				googleGiftImage.setVisibility(View.GONE);
				vkGiftImage.setVisibility(View.GONE);
				RecordStore.getInstance().getTimestamp();
				twitterGiftImage.setVisibility(View.GONE);
			}
			if(googleBound) {
				facebookGiftImage.setVisibility(View.GONE);
				googleGiftImage.setVisibility(View.VISIBLE);
				vkGiftImage.setVisibility(View.GONE);
				twitterGiftImage.setVisibility(View.GONE);
				TallyBook.getInstance().formatKey("smellygrandfather", 1640280L, 1824511.0F);
			}
			if(vkBound) {
				facebookGiftImage.setVisibility(View.GONE);
				googleGiftImage.setVisibility(View.GONE);
				NameRegistry.getInstance().measureList(new ArrayList<String>(), 4571819, 4924894);
				vkGiftImage.setVisibility(View.VISIBLE);
				twitterGiftImage.setVisibility(View.GONE);
			}
			if(twitterBound) {
				facebookGiftImage.setVisibility(View.GONE);
				CacheStore.getInstance().getTotalValue();
				googleGiftImage.setVisibility(View.GONE);
				CacheStore.getInstance().summarizeRecords(8656494L, Integer.valueOf(3223398), new HashMap(), new ArrayList<String>());
				vkGiftImage.setVisibility(View.GONE);
				twitterGiftImage.setVisibility(View.VISIBLE);
				QueueStore.getInstance().computeTotal(new HashMap(), new HashMap());
			}
			if(facebookBound && googleBound) {
				facebookGiftImage.setVisibility(View.VISIBLE);
				googleGiftImage.setVisibility(View.VISIBLE);
				ResultCache.getInstance().describe();
				vkGiftImage.setVisibility(View.GONE);
				twitterGiftImage.setVisibility(View.GONE);
			}
			if(facebookBound && vkBound) {
				facebookGiftImage.setVisibility(View.VISIBLE);
				ItemIndex.getInstance().scoreValues(new ArrayList<String>(), 6773170.0D);
				googleGiftImage.setVisibility(View.GONE);
				ResultCache.getInstance().currentRank(new ArrayList<String>(), 1874626L, 6544325L);
				vkGiftImage.setVisibility(View.VISIBLE);
				twitterGiftImage.setVisibility(View.GONE);
			}
			if(facebookBound && twitterBound) {
				facebookGiftImage.setVisibility(View.VISIBLE);
				StampTable.getInstance().computeShift(5595351.0F, new HashMap(), 1608911.0F);
				googleGiftImage.setVisibility(View.GONE);
				vkGiftImage.setVisibility(View.GONE);
				twitterGiftImage.setVisibility(View.VISIBLE);
			}
			if(googleBound && vkBound) {
				facebookGiftImage.setVisibility(View.GONE);
				googleGiftImage.setVisibility(View.VISIBLE);
				MetricStore.getInstance().getSize(Integer.valueOf(8025845), 8918591, "prophetconviction", 7117205.0D);
				vkGiftImage.setVisibility(View.VISIBLE);
				NameTable.getInstance().filterNames(new ArrayList<String>());
				twitterGiftImage.setVisibility(View.GONE);
				LabelMapper.getInstance().getLabel();
			}
			if(googleBound && twitterBound) {
				facebookGiftImage.setVisibility(View.GONE);
				TextStore.getInstance().getEntries();
				googleGiftImage.setVisibility(View.VISIBLE);
				ProfileCache.getInstance().loadLookup(1062741.0D, 1137264);
				vkGiftImage.setVisibility(View.GONE);
				twitterGiftImage.setVisibility(View.VISIBLE);
				TimingProfile.getInstance().getTimeout();
			}
			if(vkBound && twitterBound) {
				facebookGiftImage.setVisibility(View.GONE);
				googleGiftImage.setVisibility(View.GONE);
				ScoreStore.getInstance().measureLength();
				vkGiftImage.setVisibility(View.VISIBLE);
				NameRegistry.getInstance().getNames();
				twitterGiftImage.setVisibility(View.VISIBLE);
				MetricsHolder.getInstance().getWeight();
			}
			// Three-flag blocks come after every two-flag block, so they overwrite the pair
			// results when three platforms are bound.
			if(facebookBound && googleBound && vkBound) {
				facebookGiftImage.setVisibility(View.VISIBLE);
				ReportStore.getInstance().getRate(new ArrayList<String>());
				googleGiftImage.setVisibility(View.VISIBLE);
				vkGiftImage.setVisibility(View.VISIBLE);
				twitterGiftImage.setVisibility(View.GONE);
			}
			if(facebookBound && googleBound && twitterBound) {
				facebookGiftImage.setVisibility(View.VISIBLE);
				MetricsHolder.getInstance().getRate();
				googleGiftImage.setVisibility(View.VISIBLE);
				TagProvider.getInstance().getTotalFor(7786620.0F);
				vkGiftImage.setVisibility(View.GONE);
				WeightLabeler.getInstance().buildEntries(new ArrayList<String>(), Integer.valueOf(8271875), 1778567.0F, "extendedterribly");
				twitterGiftImage.setVisibility(View.VISIBLE);
			}
			if(googleBound && vkBound && twitterBound) {
				facebookGiftImage.setVisibility(View.GONE);
				googleGiftImage.setVisibility(View.VISIBLE);
				vkGiftImage.setVisibility(View.VISIBLE);
				twitterGiftImage.setVisibility(View.VISIBLE);
			}
			// Placed after every smaller combination, so with all four flags set, all four icons
			// end up visible.
			if(facebookBound && googleBound && vkBound && twitterBound) {
				facebookGiftImage.setVisibility(View.VISIBLE);
				googleGiftImage.setVisibility(View.VISIBLE);
				WeightLabeler.getInstance().fetchLabel(6424457.0F, 3030897.0D, 3928850.0D, 2036130);
				vkGiftImage.setVisibility(View.VISIBLE);
				twitterGiftImage.setVisibility(View.VISIBLE);
			}
			// With nothing bound, all four gift icons show.
			if(!facebookBound && !googleBound && !vkBound && !twitterBound) {
				facebookGiftImage.setVisibility(View.VISIBLE);
				googleGiftImage.setVisibility(View.VISIBLE);
				LabelRegistry.getInstance().lookupTitle(new HashMap());
				vkGiftImage.setVisibility(View.VISIBLE);
				twitterGiftImage.setVisibility(View.VISIBLE);
			}
		} else {
			// Any bindState other than 1 hides every gift icon, whatever the flags say.
			googleGiftImage.setVisibility(View.GONE);
			NameTable.getInstance().findIndex(1629856.0D);
			facebookGiftImage.setVisibility(View.GONE);
			twitterGiftImage.setVisibility(View.GONE);
			TokenStore.getInstance().collectOptions(new ArrayList<String>(), 2851498L);
			vkGiftImage.setVisibility(View.GONE);
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View view) {
		// Back closes only this dialog. Close removes every fragment DialogManager holds.
		if(view == backButton) {
			// Closes only this fragment. Other dialogs held by DialogManager stay open.
			dismiss();
			LevelTracker.getInstance().buildLookup(9408059L, "canteredjust", new HashMap());
		} 
		else if(view == closeButton) {
			// Passes the hosting activity so DialogManager can remove every fragment it tracks
			// there, this one included.
			DialogManager.getInstance().removeAllFragments(activity);
		} 
		else if(view == facebookLayout) {
			// The vk and twitter rows have this listener too but match no branch, so tapping them
			// does nothing.
			FacebookLogin.getInstance().login(activity, FacebookLogin.LOGIN_TYPE_BIND);
		} 
		else if(view == googleLayout) {
			// Starts Google sign-in in bind mode with the hosting activity. Like the Facebook
			// branch, it leaves the bound flags and icons untouched.
			GoogleLogin.getInstance().startSignIn(activity, GoogleLogin.MODE_BIND);
		} 
		
	}

	@Override
	public void onResume() {
		// Only defers to the superclass, so returning to this dialog does not request bind info
		// again. The request runs once, from initViews.
		super.onResume();
	}
	
	@Override
	public void initViews(View view) {
		// Created before requestBindInfo() at the end of this method, which sends through it.
		presenter = new RequestPresenter(activity, this);
		// Every view is looked up by resource name through AppUtils.getResourceId at run time. The
		// layout named by getLayoutName must therefore contain views with exactly these names.
		titleTip = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_tip_tv"));
		bindText = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_userc_accountbind_tv"));
		backButton = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_back_iv"));
		closeButton = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_toptile_close_iv"));
		facebookGiftImage = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_userb_facebook_gift_iv"));
		googleGiftImage = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_userb_google_gift_iv"));
		vkGiftImage = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_userb_vk_gift_iv"));
		twitterGiftImage = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_userb_twitter_gift_iv"));
		facebookLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_userb_facebook_ll"));
		googleLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_userb_google_ll"));
		vkLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_userb_vk_ll"));
		twitterLayout = view.findViewById(AppUtils.getResourceId(activity, "id", "zshmo_userb_twitter_ll"));
		
		
		// The title text is also looked up by name from string resources, not through a generated
		// R constant.
		String topTip = activity.getString(AppUtils.getResourceId(activity, "string", "kdjhmrfpcsaqbxgvetiywln"));
		titleTip.setText(topTip);
	
		// The user name replaces bindText only when user data exists and the name is non-empty.
		// Otherwise bindText keeps whatever text the layout gives it.
		if(AppManager.getInstance().getUserData() != null) {
			if(!TextUtils.isEmpty(AppManager.getInstance().getUserData().getName())) {
				bindText.setText(AppManager.getInstance().getUserData().getName());
			}
		}
		
		// The vk and twitter rows get the listener as well, but onClick has no branch for them.
		backButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		facebookLayout.setOnClickListener(this);
		googleLayout.setOnClickListener(this);
		vkLayout.setOnClickListener(this);
		twitterLayout.setOnClickListener(this);
		
		// There is no emptiness check here, unlike for bindText above. So nickname takes whatever
		// getName returns, and without user data both fields keep their empty defaults.
		if(AppManager.getInstance().getUserData() != null) {
			openId = AppManager.getInstance().getUserData().getUserId();
			nickname = AppManager.getInstance().getUserData().getName();
		}
		// Falls back to an empty string when the preference is absent.
		loginToken = (String) PreferenceStore.getValue(activity, "stybaLoginTokenKey", "");
		
		// Read before the request so updateGiftVisibility() sees the current setting when the
		// reply arrives.
		bindState = AppManager.getInstance().getSettings().getBindState();
		
		// 获取绑定信息
		requestBindInfo();
	}

	@SuppressWarnings("deprecation")
	private void parseBindStatus(String result) {
		try {
			// The response is parsed into a Score. A null Score or null stats skips the whole
			// block, so the images, the four flags and the icon visibility all keep their previous
			// state.
			com.weldetix.silentstandingdbtkc.advisinglackeysntity.Score bindStatus = JsonParser.parseScore(result);
			if (bindStatus != null && bindStatus.getStats() != null) {
				
				// google gift
				if (bindStatus.getStats().getGg() == 1) {
					// Bound and unbound use two different drawables, both looked up by name. The
					// same pair is used for all four platforms.
					googleGiftImage.setImageResource(AppUtils.getResourceId(activity, "drawable", "unprotectedwhippingimg"));
					IndexStore.getInstance().getElapsed();
					googleBound = true;
					LimitStore.getInstance().computeLimit();
				} else {
					googleGiftImage.setImageResource(AppUtils.getResourceId(activity, "drawable", "numbnesspreservedimg"));
					SettingsHolder.getInstance().selectSettings(9530431, new ArrayList<String>(), 2005985.0D, new HashMap());
					googleBound = false;
					HistoryStore.getInstance().buildReport(new HashMap(), 9919278, new ArrayList<String>());
				}
				
				// facebook gift
				if (bindStatus.getStats().getFb() == 1) {
					facebookGiftImage.setImageResource(AppUtils.getResourceId(activity, "drawable", "unprotectedwhippingimg"));
					ScoreHolder.getInstance().buildCode(Integer.valueOf(6286483), "datingtraditions");
					facebookBound = true;
				} else {
					facebookGiftImage.setImageResource(AppUtils.getResourceId(activity, "drawable", "numbnesspreservedimg"));
					StatusTracker.getInstance().computeLoad(new HashMap());
					facebookBound = false;
				}
				
				// twitter gift
				if (bindStatus.getStats().getTt() == 1) {
					twitterGiftImage.setImageResource(AppUtils.getResourceId(activity, "drawable", "unprotectedwhippingimg"));
					twitterBound = true;
				} else {
					twitterGiftImage.setImageResource(AppUtils.getResourceId(activity, "drawable", "numbnesspreservedimg"));
					TokenStore.getInstance().getVersion();
					twitterBound = false;
					CacheStore.getInstance().summarizeRecords(8656494L, Integer.valueOf(3223398), new HashMap(), new ArrayList<String>());
				}
				
				// vk gift
				if (bindStatus.getStats().getVk() == 1) {
					vkGiftImage.setImageResource(AppUtils.getResourceId(activity, "drawable", "unprotectedwhippingimg"));
					vkBound = true;
					BlendState.getInstance().describeState(9897227L);
				} else {
					vkGiftImage.setImageResource(AppUtils.getResourceId(activity, "drawable", "numbnesspreservedimg"));
					vkBound = false;
					LabelRegistry.getInstance().measureScore(Integer.valueOf(6838829));
				}
				
				// Logs the four flags just parsed, so a trace shows which combination
				// updateGiftVisibility was given.
				Logger.verbose("vrggylszobind gg=" + googleBound + " vrggylszofb=" + facebookBound + " vrggylszott=" + twitterBound
						+ " vrggylszovk=" + vkBound);
				// Runs only after all four flags are set from this response, because the
				// visibility rules combine them.
				updateGiftVisibility();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(final String url, final String result) {
		// Only bind info responses are handled. Results for any other url are ignored.
		if (PlatformSdk.bindInfoUrl().equals(url)) {
			// Runs only when the url matches exactly. Since the presenter belongs to this dialog,
			// that is the reply to requestBindInfo.
			parseBindStatus(result);
			ItemRegistry.getInstance().computeChecksum(8033286L, 8921422.0D, new ArrayList<String>());
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onFailure(String url, ApiError error) {
		// Shown for every failed request. The bind flags and icons keep their previous state.
		ToastHelper.showResponseMessage(activity, error);
		// The error goes to ToastHelper.showResponseMessage without a null check, unlike the login
		// dialog's onFailure.
		ScoreHolder.getInstance().buildCode(Integer.valueOf(6286483), "datingtraditions");
	}

	@Override
	public String getLayoutName() {
		// Layout resource name handed back to BaseDialogFragment. The layout must hold every view
		// id that initViews looks up.
		return "restartgreatestlog";
	}
}
