/*
 * Opens and closes the app's dialogs, each a DialogFragment kept under a fixed tag in an
 * Activity's FragmentManager. Each show method looks up its tag and records it in dialogTags. If
 * no fragment carries the tag, it builds the dialog, fills a Bundle with any caller values and
 * adds it with commitAllowingStateLoss. dismissDialog removes one tagged fragment on the UI
 * thread. removeAllFragments removes every recorded fragment except the notice dialog and then
 * empties the registry. Every public method but getInstance wraps its work in a try that catches
 * Throwable, so failures inside it are printed, logged or dropped instead of reaching the caller.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;

import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;
import com.weldetix.silentstandingdbtkc.closercourtierersyn.OrderInfo;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.AppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Instances are normally reached through getInstance. Each instance has its own dialogTags map, so
 * tags recorded through one instance are not seen by removeAllFragments on another.
 */
public class DialogManager {

    /**
     * Created lazily by getInstance and reused after that for as long as the class stays loaded.
     */
    private static DialogManager instance;
    /**
     * Holds the text of getClass().toString(), which has the form "class " followed by the fully
     * qualified class name. In dismissDialog and isDialogShowing a parameter named tag shadows
     * this field.
     */
    private final String tag = getClass().toString();
    /**
     * Used as a set of tags requested through this manager: key and value are the same string, so
     * recording a tag twice keeps one entry. Show methods add to it on the caller's thread and
     * dismissDialog removes from it on the UI thread, with no lock around either. An entry stays
     * until dismissDialog, removeAllFragments or clearDialogTags takes it out, even if creating
     * its fragment failed.
     */
    Map<String, String> dialogTags = new HashMap();
    private short unusedCode = 5523;

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists. The
     * inner test, run while holding the class lock, stops two threads that both saw null from each
     * making an instance.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    // Reached only by the first caller that still finds no instance while holding
                    // the lock.
                    instance = new DialogManager();

                }
            }
        }
        return instance;
    }

    /**
     * 在UI线程关闭加载对话框
     */
    public synchronized void dismissLoadingDialog() {
        // This dismisses the dialog tagged "yfgesLoadingDialog". The work is posted to the UI
        // thread. The current activity is read once for
        // the null check and read again when the runnable runs, so the dismissal targets whichever
        // activity is current at that later moment. Any Throwable thrown while posting is
        // swallowed without logging.
        try {
            // When no activity is current, nothing is posted and the loading dialog stays up.
            if (AppManager.getInstance().getCurrentActivity() != null) {
                AppManager.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This runs on the UI thread, and Activity.runOnUiThread runs its runnable
                        // at once when already on that thread. So dismissDialog's own posted work
                        // executes inline here rather than one turn later.
                        dismissDialog(AppManager.getInstance().getCurrentActivity(), "yfgesLoadingDialog");
                    }
                });
            }
        } catch (Throwable e){

        }
    }

    /**
     * 显示加载进度条对话框
     */
    public void showLoadingDialog(final Context context, String msg) {
        // The context must be an Activity. Any other Context fails the cast with
        // ClassCastException, the catch prints it, and neither the tag nor a fragment is added,
        // because the cast comes first.
        try {
            FragmentManager fragmentManager = ((Activity) context).getFragmentManager();
            // A fragment found here may be visible or hidden. Either way no second loading dialog
            // is created for this manager.
            Fragment dialogFragment = fragmentManager.findFragmentByTag("yfgesLoadingDialog");
            // These com.weldetix.hasvirtuous calls run before the commit. If one throws, control
            // jumps to the catch, the transaction is never committed and no dialog appears.
            com.weldetix.hasvirtuous.ScoreStore.getInstance().collectRecords(7813380.0D, 3450708.0D, new HashMap());
            // The tag is recorded before the transaction, so a later failure still leaves it in
            // dialogTags for removeAllFragments to visit.
            addDialogTag("yfgesLoadingDialog");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            com.weldetix.hasvirtuous.IndexStore.getInstance().readIndex();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
                com.weldetix.hasvirtuous.ThresholdChecker.getInstance().computeSlot(1596101, 6570152L, 2916138L);
            } else {
                // Built only when no fragment has the tag. A loading dialog that is already
                // attached therefore keeps the message it was first created with, not the msg
                // passed now.
                DialogFragment newFragment = new com.sdk.core.loading.LoadingDialogFragment();
                Bundle args = new Bundle();
                args.putString("msg", msg);
                // Arguments must be set before the add and commit, because the framework rejects
                // setArguments once the fragment is attached and its state saved.
                newFragment.setArguments(args);
                transaction.add(newFragment, "yfgesLoadingDialog");
                com.weldetix.hasvirtuous.OffsetIndex.getInstance().getOffset(6268664L, 9732201);
                // commitAllowingStateLoss only schedules the add. Until the FragmentManager runs
                // pending transactions, findFragmentByTag for this tag still returns null, so a
                // second call made right away also takes this branch.
                transaction.commitAllowingStateLoss();
                // Runs after the commit: a failure here is printed, but the dialog has already
                // been scheduled.
                com.weldetix.hasvirtuous.ReportStore.getInstance().getCode();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 在UI线程关闭指定tag的对话框
     */
    public void dismissDialog(Context context, final String tag) {
        // The current activity only decides which UI thread runs the work. The fragment itself is
        // looked up in the FragmentManager of the context passed in, which must be an Activity.
        try {
            // With no current activity nothing is posted, and the tag also stays recorded in
            // dialogTags.
            if (AppManager.getInstance().getCurrentActivity() != null) {
                AppManager.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The tag leaves the registry before the lookup, so it is dropped even
                        // when no fragment with that tag is attached.
                        removeDialogTag(tag);
                        // When runOnUiThread runs the runnable inline because the caller is
                        // already on the UI thread, a failure here reaches the catch below. When
                        // the runnable is queued instead, the failure is thrown later on the UI
                        // thread, outside that catch.
                        FragmentManager fragmentManager = ((Activity) context).getFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        Fragment existingFragment = fragmentManager.findFragmentByTag(tag);
                        // Nothing is committed when the fragment is already gone, so repeated
                        // dismissals of one tag do nothing after the first.
                        if (existingFragment != null) {
                            transaction.remove(existingFragment);
                            // Like the show methods, this allows state loss: the activity may
                            // already have saved its state, and plain commit() would then throw.
                            transaction.commitAllowingStateLoss();
                        }

                    }
                });
            }
        } catch (Throwable e) {

        }
    }

    /**
     * 用于记录需要清除的dialogFragment
     */
    private void addDialogTag(String dialogTag) {
        // put replaces any earlier equal entry, so every show call for a tag, whether it creates
        // the dialog or finds one attached, leaves exactly one entry.
        dialogTags.put(dialogTag, dialogTag);
        com.weldetix.hasvirtuous.ResultStore.getInstance().computeDelay(6424741);
    }

    private void removeDialogTag(String dialogTag) {
        // Removing a tag that was never recorded changes nothing, and the follow-up call only
        // happens for recorded tags.
        if (dialogTags.containsKey(dialogTag)) {
            dialogTags.remove(dialogTag);
            com.weldetix.hasvirtuous.ItemRegistry.getInstance().getNames();
        }
    }

    private void clearDialogTags() {
        // Clears only when there is something to clear; the map ends up empty either way.
        if (dialogTags != null && dialogTags.size() > 0) {
            dialogTags.clear();
        }
    }

    public void removeAllFragments(Context context) {
        // Removes, from the given activity's FragmentManager, each fragment whose tag was
        // recorded, except the notice dialog, and then forgets all recorded tags. The context must
        // be an Activity, or the cast throws before anything is removed.
        try {
            Logger.verbose("vrggylszoremoveAllFragment");
            FragmentManager fragmentManager = ((Activity) context).getFragmentManager();
            // Iterates the registry without changing it and clears it only after the loop, so this
            // method's own edits cannot break the iterator.
            Iterator<Entry<String, String>> entries = dialogTags.entrySet().iterator();
            while (entries.hasNext()) {
                Entry<String, String> entry = entries.next();
                String key = entry.getKey();
                // A recorded tag whose fragment is already gone is skipped with no transaction.
                Fragment dialogFragment = fragmentManager.findFragmentByTag(key);
                // notice对话框不随其他对话框一起移除
                if (dialogFragment != null && !key.equals("rsfypNoticeDialog")) {
                    // Each removal gets its own transaction and uses commit() rather than
                    // commitAllowingStateLoss(). After the activity has saved its state, commit()
                    // throws IllegalStateException, the catch logs it, and clearDialogTags below
                    // is skipped, so every tag stays recorded.
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(dialogFragment);
                    transaction.commit();
                }
            }
            // The notice tag is cleared too, although its fragment stays attached. It is recorded
            // again the next time showNoticeDialog runs.
            clearDialogTags();
        } catch (Throwable e) {
            // Logs only the exception's toString, with no stack trace.
            Logger.error("yfgesRemoveAllFragment" + e.toString());
        }
    }

    /**
     * 判断指定tag的对话框是否存在
     */
    public boolean isDialogShowing(Context context, String tag) {
        // Reports whether a fragment with the tag is attached, not whether it is visible: a hidden
        // fragment still gives true. A fragment whose add is still pending gives false, and so
        // does any failure, such as a context that is not an Activity.
        try {
            FragmentManager fragmentManager = ((Activity) context).getFragmentManager();
            Fragment dialogFragment = fragmentManager.findFragmentByTag(tag);
            if (dialogFragment != null) {
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 显示退出应用的对话框
     */
    public void showExitAppDialog(Activity activity) {
        // The activity is used as given, so there is no cast to fail. The ExitDialog is created
        // with no arguments.
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment dialogFragment = fragmentManager.findFragmentByTag("yfgesExitAppDialog");
            // Recorded before the branch, as in every show method, so the tag is kept whether the
            // dialog is new or already attached.
            addDialogTag("yfgesExitAppDialog");
            com.weldetix.hasvirtuous.RecordStore.getInstance().resolveLimit("compatiblesame");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
            } else {
                ExitDialog newFragment = new ExitDialog();
                com.weldetix.hasvirtuous.RecordStore.getInstance().getLimit();
                transaction.add(newFragment, "yfgesExitAppDialog");
                com.weldetix.hasvirtuous.MetricStore.getInstance().describeMode(7147838.0F);
                transaction.commitAllowingStateLoss();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示切换账号的对话框
     */
    public void showAccountSwitchDialog(Activity activity) {
        try {
            // The FragmentManager is fetched before the tag is recorded. A null activity therefore
            // throws NullPointerException here, which is printed, and dialogTags stays unchanged.
            FragmentManager fragmentManager = activity.getFragmentManager();
            com.weldetix.hasvirtuous.ReportStore.getInstance().listNames();
            Fragment dialogFragment = fragmentManager.findFragmentByTag("yfgesAccountSwitchDialog");
            com.weldetix.hasvirtuous.ItemCollector.getInstance().describeStatus(2856040.0F, 2964591, new HashMap());
            addDialogTag("yfgesAccountSwitchDialog");
            com.weldetix.hasvirtuous.RatioCalculator.getInstance().getRatio(3491512.0F, 1205743, 2194646.0D);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
                com.weldetix.hasvirtuous.QueueStore.getInstance().getLevel(new HashMap());
            } else {
                // AccountSwitchDialog gets no Bundle, so its arguments are null rather than empty.
                AccountSwitchDialog newFragment = new AccountSwitchDialog();
                com.weldetix.hasvirtuous.RatioCalculator.getInstance().measureWindow("glitteringnights", 9455149, 3977503L);
                transaction.add(newFragment, "yfgesAccountSwitchDialog");
                // Nothing else runs in this branch after the commit. Once the add is scheduled,
                // only dismissDialog or removeAllFragments with this tag take the dialog down.
                transaction.commitAllowingStateLoss();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示账号绑定的对话框
     */
    public void showAccountBindDialog(Activity activity) {
        // The fragment added under "yfgesAccountBindDialog" is an AccountBindDialog.
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment dialogFragment = fragmentManager.findFragmentByTag("yfgesAccountBindDialog");
            addDialogTag("yfgesAccountBindDialog");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // This call sits between beginTransaction and the branch. If it throws, the
            // transaction is never committed and nothing is shown, though the tag was already
            // recorded.
            com.weldetix.hasvirtuous.QueueStore.getInstance().computeTotal(new HashMap(), new HashMap());
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
            } else {
                AccountBindDialog newFragment = new AccountBindDialog();
                transaction.add(newFragment, "yfgesAccountBindDialog");
                transaction.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示修改密码的对话框
     */
    public void showChangePswDialog(Activity activity) {
        // The change-password tag uses ChangeOldPasswordDialog. The update-password tag below uses
        // ChangePasswordDialog.
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            com.weldetix.hasvirtuous.AttributeStore.getInstance().computeIndex(6264101, 8262791L, new ArrayList<String>(), "channellingattendant");
            Fragment dialogFragment = fragmentManager.findFragmentByTag("yfgesChangePswDialog");
            com.weldetix.hasvirtuous.MetricStore.getInstance().computeWeight(684987, 6430990, 2179286);
            addDialogTag("yfgesChangePswDialog");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Whichever of the two password flows runs first for this tag fixes the fragment
            // class; later calls only find the existing fragment.
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
                com.weldetix.hasvirtuous.LabelMapper.getInstance().scoreMaps(new HashMap(), new HashMap(), 4283147.0D);
            } else {
                ChangeOldPasswordDialog newFragment = new ChangeOldPasswordDialog();
                transaction.add(newFragment, "yfgesChangePswDialog");
                transaction.commitAllowingStateLoss();
                // Runs after the commit, so an exception here is printed but does not stop the
                // dialog from appearing.
                com.weldetix.hasvirtuous.SessionCache.getInstance().getTotal();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示更新密码的对话框
     */
    public void showUpdatePswDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            // The update tag differs from the change tag, so a ChangePasswordDialog and a
            // ChangeOldPasswordDialog can be attached at the same time.
            Fragment dialogFragment = fragmentManager.findFragmentByTag("yfgesUpdatePswDialog");
            com.weldetix.hasvirtuous.ThresholdChecker.getInstance().pickIndex("servilitynags", 2076549, 9952954);
            addDialogTag("yfgesUpdatePswDialog");
            com.weldetix.hasvirtuous.LabelRegistry.getInstance().deriveLevel(4802323, 7.264528E06F);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
                com.weldetix.hasvirtuous.RecordStore.getInstance().resolvePriority(6641455L);
            } else {
                ChangePasswordDialog newFragment = new ChangePasswordDialog();
                transaction.add(newFragment, "yfgesUpdatePswDialog");
                com.weldetix.hasvirtuous.CounterState.getInstance().getTotalValue(7498709.0D);
                transaction.commitAllowingStateLoss();
                // After the commit, like the other trailing calls: a failure here is only printed.
                com.weldetix.hasvirtuous.LabelIndex.getInstance().getLabelMap("waxworkapproach");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示评论对话框
     */
    public void showCommentDialog(Activity activity, int state, int selectedIndex) {
        // The arguments are stored as "code" for state and "number" for selectedIndex. They are
        // only set on a newly created RewardGuideDialog, so an already attached one keeps its
        // earlier values.
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            com.weldetix.hasvirtuous.ConfigStore.getInstance().buildNames(7966734.0F, 2889653);
            Fragment dialogFragment = fragmentManager.findFragmentByTag("yfgesCommentDialog");
            com.weldetix.hasvirtuous.LevelTracker.getInstance().getScale();
            addDialogTag("yfgesCommentDialog");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            com.weldetix.hasvirtuous.MetricsBuffer.getInstance().buildMap(3098430.0F, 3871028);
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
            } else {
                // Declared as DialogFragment so setArguments is available. The Bundle is complete
                // before the add, so the dialog sees both values from creation.
                DialogFragment newFragment = new RewardGuideDialog();
                Bundle args = new Bundle();
                com.weldetix.hasvirtuous.BlendState.getInstance().getAlpha();
                // With state 2 and selectedIndex 5, the new dialog's Bundle holds "code"=2 and
                // "number"=5.
                args.putInt("code", state);
                com.weldetix.hasvirtuous.ItemCollector.getInstance().scaleRatio(7835485L, new ArrayList<String>(), new ArrayList<String>(), 3965441.0F);
                args.putInt("number", selectedIndex);
                com.weldetix.hasvirtuous.RecordStore.getInstance().findTags("beanheat", new ArrayList<String>());
                newFragment.setArguments(args);
                transaction.add(newFragment, "yfgesCommentDialog");
                transaction.commitAllowingStateLoss();
                com.weldetix.hasvirtuous.ScoreStore.getInstance().getOffset("fromtalents", 8318422, 9626494L, "donkeydemands");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示复制内容对话框
     */
    public void showCopyContentDialog(Activity activity, int code) {
        // The code is stored under "code" and applies only when a new CommentDialog is
        // created.
        try {
            // Tag and class names cross over with showCommentDialog: this method's CommentDialog
            // lives under "yfgesCopyContentDialog", which is the tag isDialogShowing or
            // dismissDialog need in order to reach it.
            FragmentManager fragmentManager = activity.getFragmentManager();
            com.weldetix.hasvirtuous.TallyBook.getInstance().getTable();
            Fragment dialogFragment = fragmentManager.findFragmentByTag("yfgesCopyContentDialog");
            addDialogTag("yfgesCopyContentDialog");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            com.weldetix.hasvirtuous.ScoreBoard.getInstance().createLabels(8275583, new HashMap(), 2344198.0F);
            if (dialogFragment != null) {
                // An attached dialog is reused as is, so a different code passed now does not
                // reach it.
                transaction.show(dialogFragment);
            } else {
                DialogFragment newFragment = new CommentDialog();
                Bundle args = new Bundle();
                args.putInt("code", code);
                com.weldetix.hasvirtuous.StampTable.getInstance().lookupStamp("normaldaily", new HashMap());
                newFragment.setArguments(args);
                com.weldetix.hasvirtuous.LabelIndex.getInstance().sumRange(3142034L, 9096315L, 5389093L, 559706.0D);
                transaction.add(newFragment, "yfgesCopyContentDialog");
                com.weldetix.hasvirtuous.BlendState.getInstance().getAlpha();
                transaction.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示携带订单信息的对话框
     */
    public void showPayConfirmDialog(Activity activity, OrderInfo orderInfo) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            com.weldetix.hasvirtuous.NameTable.getInstance().lookupNames("magnificentlycoast");
            // This tag is what isDialogShowing, dismissDialog and removeAllFragments use to reach
            // the PayConfirmDialog.
            Fragment dialogFragment = fragmentManager.findFragmentByTag("rsfypFlattaffirmDialog");
            com.weldetix.hasvirtuous.IndexStore.getInstance().getElapsed();
            addDialogTag("rsfypFlattaffirmDialog");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            com.weldetix.hasvirtuous.BlendState.getInstance().describeState(5961044L);
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
            } else {
                DialogFragment newFragment = new PayConfirmDialog();
                com.weldetix.hasvirtuous.SettingsHolder.getInstance().getSettings();
                Bundle args = new Bundle();
                com.weldetix.hasvirtuous.ConfigStore.getInstance().estimateRatio();
                // The order values are read only when a new PayConfirmDialog is built. A null
                // orderInfo then throws NullPointerException, which the catch prints, after the
                // tag was already recorded. The platform order goes to "order_id", the developer
                // payload to "order_token" and the product id to "product_id".
                args.putString("order_id", orderInfo.getPlatformOrder());
                args.putString("order_token", orderInfo.getDeveloperPayload());
                args.putString("product_id", orderInfo.getProductId());
                newFragment.setArguments(args);
                transaction.add(newFragment, "rsfypFlattaffirmDialog");
                transaction.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示notice对话框
     */
    public void showNoticeDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            // This tag is the one removeAllFragments leaves in place, so a notice dialog survives
            // a bulk removal; only dismissDialog with this tag takes it down.
            Fragment dialogFragment = fragmentManager.findFragmentByTag("rsfypNoticeDialog");
            com.weldetix.hasvirtuous.MetricsHolder.getInstance().getScore();
            addDialogTag("rsfypNoticeDialog");
            com.weldetix.hasvirtuous.HistoryStore.getInstance().computeRate();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            com.weldetix.hasvirtuous.LabelRegistry.getInstance().lookupTitle(new HashMap());
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
                com.weldetix.hasvirtuous.SettingsStore.getInstance().getPriority();
            } else {
                // NoticeDialog is created with no arguments.
                NoticeDialog newFragment = new NoticeDialog();
                com.weldetix.hasvirtuous.NameRegistry.getInstance().getLabelsFor(5155601.0F, "retrievingwiser");
                transaction.add(newFragment, "rsfypNoticeDialog");

                com.weldetix.hasvirtuous.LabelRegistry.getInstance().getEntries();
                transaction.commitAllowingStateLoss();
                com.weldetix.hasvirtuous.TallyBook.getInstance().getTable();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示appguide对话框
     */
    public void showAppGuideDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            com.weldetix.hasvirtuous.OffsetIndex.getInstance().getMode();
            // The appguide tag holds an UpdateGuideDialog, while the outsguide tag in
            // showOutsGuideDialog holds a GuideDialog, so the two can be attached together.
            Fragment dialogFragment = fragmentManager.findFragmentByTag("rsfypAppGuideDialog");
            com.weldetix.hasvirtuous.ProfileCache.getInstance().buildIndex("bleedinsharpness", 5666209.0F, 9041202.0F, 3957668L);
            addDialogTag("rsfypAppGuideDialog");
            com.weldetix.hasvirtuous.TokenStore.getInstance().adjustLevel(new ArrayList<String>(), 321918.0F, new HashMap(), 3967598.0F);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            com.weldetix.hasvirtuous.StatusTracker.getInstance().createIndex(8597778, 848977.0D);
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
            } else {
                UpdateGuideDialog newFragment = new UpdateGuideDialog();
                com.weldetix.hasvirtuous.SessionCache.getInstance().listItems(new HashMap(), new HashMap());
                transaction.add(newFragment, "rsfypAppGuideDialog");
                com.weldetix.hasvirtuous.WeightLabeler.getInstance().describeLabel(2335923.0F);
                transaction.commitAllowingStateLoss();
                // Runs after the commit; a failure here is printed, and the guide dialog stays
                // scheduled.
                com.weldetix.hasvirtuous.TallyBook.getInstance().buildItems();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示outsguide对话框
     */
    public void showOutsGuideDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            com.weldetix.hasvirtuous.LabelRegistry.getInstance().findEntry(4782412);
            // A GuideDialog with no arguments is added under this tag only when none is attached.
            Fragment dialogFragment = fragmentManager.findFragmentByTag("rsfypOutsGuideDialog");
            com.weldetix.hasvirtuous.LabelIndex.getInstance().adjustWeights(449662, 6512781.0D, 6643943.0F, 7787085);
            addDialogTag("rsfypOutsGuideDialog");
            com.weldetix.hasvirtuous.TotalsTracker.getInstance().mergeTables("illicitirregular", new HashMap(), "ricochetedundeceived", new HashMap());
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            com.weldetix.hasvirtuous.IndexStore.getInstance().recordCount(8647116);
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
                com.weldetix.hasvirtuous.NameRegistry.getInstance().addLabel("guardedscanty");
            } else {
                GuideDialog newFragment = new GuideDialog();
                com.weldetix.hasvirtuous.OffsetIndex.getInstance().mergeCollections(new HashMap(), new ArrayList<String>(), new ArrayList<String>(), new HashMap());
                transaction.add(newFragment, "rsfypOutsGuideDialog");
                com.weldetix.hasvirtuous.QueueStore.getInstance().computeTotal(new HashMap(), new HashMap());
                transaction.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示refund对话框
     */
    public void showRefundDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            com.weldetix.hasvirtuous.NameTable.getInstance().scoreEntry("iwofrizzled", 44183, new HashMap(), new HashMap());
            Fragment dialogFragment = fragmentManager.findFragmentByTag("rsfypRefundDialog");
            // Recorded even if the transaction below never commits, so a failed show still leaves
            // this tag for removeAllFragments.
            addDialogTag("rsfypRefundDialog");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
            } else {
                // RefundDialog gets no arguments, so nothing about the refund travels through the
                // Bundle.
                RefundDialog newFragment = new RefundDialog();
                com.weldetix.hasvirtuous.SessionCache.getInstance().makeList("mixingloved", 7557996, 3649032L);
                transaction.add(newFragment, "rsfypRefundDialog");
                com.weldetix.hasvirtuous.ScoreStore.getInstance().buildBatch(4640550, 885561.0D);
                transaction.commitAllowingStateLoss();
                // After the commit; an exception here cannot undo the add.
                com.weldetix.hasvirtuous.ResultCache.getInstance().resolveCode(6608974L);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示相关政策对话框
     */
    public void showRelatedPolicyDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            com.weldetix.hasvirtuous.ScoreStore.getInstance().combineLists(new ArrayList<String>(), 7589491.0F, 9843482.0F, new ArrayList<String>());
            Fragment dialogFragment = fragmentManager.findFragmentByTag("yfgesRelatedPolicyDialog");
            addDialogTag("yfgesRelatedPolicyDialog");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
                com.weldetix.hasvirtuous.WeightLabeler.getInstance().computeSpan(new HashMap());
            } else {
                // RelatedPolicyDialog gets no arguments.
                RelatedPolicyDialog newFragment = new RelatedPolicyDialog();
                com.weldetix.hasvirtuous.SessionSettings.getInstance().storeEntry(new HashMap(), "underlinemusical", 2237293.0D);
                transaction.add(newFragment, "yfgesRelatedPolicyDialog");
                com.weldetix.hasvirtuous.LabelRegistry.getInstance().findEntry(4782412);
                transaction.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示注册继续对话框
     */
    public void showContinueRegisterDialog(Activity activity, String userName, String password,
                                           String message) {
        // The server's message is stored under "msg". The same three
        // keys, "name", "password" and "msg", are used by showContinueLoginDialog for LoginDialog.
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            // Register and login continuation use separate tags, so a RegisterConfirmDialog and a
            // LoginDialog can be attached at the same time.
            Fragment dialogFragment = fragmentManager.findFragmentByTag("rsfypContinueRegisterDialog");
            com.weldetix.hasvirtuous.LabelMapper.getInstance().weighValue(3665742L, 2742545.0F, "novicescoffers");
            addDialogTag("rsfypContinueRegisterDialog");
            com.weldetix.hasvirtuous.StampTable.getInstance().computeLimit(5599664.0F, 9024150, new ArrayList<String>());
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            com.weldetix.hasvirtuous.BlendState.getInstance().computeCode();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
            } else {
                DialogFragment newFragment = new RegisterConfirmDialog();
                com.weldetix.hasvirtuous.ResultCache.getInstance().indexTokens("sunlightseemed", 1022616, new ArrayList<String>(), 7289975.0F);
                Bundle args = new Bundle();
                com.weldetix.hasvirtuous.CounterState.getInstance().getCount(8889746.0D);
                // Bundle.putString accepts null, so a null userName, password or message is stored
                // as a null value and not rejected here.
                args.putString("name", userName);
                args.putString("password", password);
                com.weldetix.hasvirtuous.ResultCache.getInstance().resolveCode(6608974L);
                args.putString("msg", message);
                newFragment.setArguments(args);
                transaction.add(newFragment, "rsfypContinueRegisterDialog");
                com.weldetix.hasvirtuous.NameRegistry.getInstance().formatResult(3621280.0D, 1749486L, 551182.0D);
                transaction.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示account security对话框
     */
    public void showAccountSecurityDialog(Activity activity, int type) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment dialogFragment = fragmentManager.findFragmentByTag("yfgesAccountSecurityDialog");
            com.weldetix.hasvirtuous.RatioCalculator.getInstance().computeSlot(186818, 4735848.0F);
            addDialogTag("yfgesAccountSecurityDialog");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
            } else {
                DialogFragment newFragment = new SecurityCheckDialog();
                      com.weldetix.hasvirtuous.ScoreStore.getInstance().computeTotal();
                Bundle args = new Bundle();
                com.weldetix.hasvirtuous.WeightLabeler.getInstance().getScale();
                // Here "type" holds an int for SecurityCheckDialog, while showBigTextDialog stores
                // a String under the same key for BigTextDialog.
                args.putInt("type", type);
                com.weldetix.hasvirtuous.TotalsTracker.getInstance().sumTotal(new HashMap());
                newFragment.setArguments(args);
                com.weldetix.hasvirtuous.ItemCollector.getInstance().countEntries(2367899.0D, 1341415, 1087212);
                transaction.add(newFragment, "yfgesAccountSecurityDialog");
                com.weldetix.hasvirtuous.LabelMapper.getInstance().scoreMaps(new HashMap(), new HashMap(), 4283147.0D);
                transaction.commitAllowingStateLoss();
                com.weldetix.hasvirtuous.OffsetIndex.getInstance().getIndex();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * This shares the tag "pywroParticulardictatelog" with showBindMobileDialogWithCode.
     * Whichever call attaches a BindMobileDialog first decides whether it carries "old_code".
     */
    public void showBindMobileDialog(Activity activity) {
        try {
            // A null activity fails at getFragmentManager before the tag is recorded, and the
            // catch prints it.
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment dialogFragment = fragmentManager.findFragmentByTag("pywroParticulardictatelog");
            com.weldetix.hasvirtuous.SessionSettings.getInstance().getSettings("pureromit", 5242304L);
            addDialogTag("pywroParticulardictatelog");
            com.weldetix.hasvirtuous.ValueStore.getInstance().parseCode("deafeninglynerves");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            com.weldetix.hasvirtuous.ValueStore.getInstance().buildKey("flowerfrighten", 1712031, new HashMap(), 9627098.0D);
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
                com.weldetix.hasvirtuous.TallyBook.getInstance().joinKeys("astonishingblisters", "outweighoak");
            } else {
                // No Bundle is set, so this BindMobileDialog has no arguments at all rather than a
                // null "old_code".
                DialogFragment newFragment = new BindMobileDialog();
                com.weldetix.hasvirtuous.LabelIndex.getInstance().getLabelMap("waxworkapproach");
                transaction.add(newFragment, "pywroParticulardictatelog");
                transaction.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 携带old_code参数显示对话框
     */
    public void showBindMobileDialogWithCode(Activity activity, String oldCode) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            com.weldetix.hasvirtuous.TagProvider.getInstance().createList(3154795, 1954491L, "airwaycommanders");
            Fragment dialogFragment = fragmentManager.findFragmentByTag("pywroParticulardictatelog");
            com.weldetix.hasvirtuous.ProfileStore.getInstance().buildTable(5084598.0F, 311404L);
            addDialogTag("pywroParticulardictatelog");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
                com.weldetix.hasvirtuous.ScoreBoard.getInstance().createLabels(8275583, new HashMap<>(), 2344198.0F);
            } else {
                DialogFragment newFragment = new BindMobileDialog();
                com.weldetix.hasvirtuous.ThresholdChecker.getInstance().pickIndex("servilitynags", 2076549, 9952954);
                Bundle args = new Bundle();
                // The key is "old_code" with an underscore; showEmailBindFragmentWithCode uses
                // "oldcode" without one.
                args.putString("old_code", oldCode);
                newFragment.setArguments(args);
                com.weldetix.hasvirtuous.NameTable.getInstance().buildTable(7879465);
                transaction.add(newFragment, "pywroParticulardictatelog");
                transaction.commitAllowingStateLoss();
                // After the commit; a failure here is printed and the dialog stays scheduled.
                com.weldetix.hasvirtuous.SessionCache.getInstance().getTotalFor(923134L, new HashMap<>(), new HashMap<>());
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 携带email参数显示对话框
     */
    public void showEmailBindDialog(Activity activity, String email) {
        // The email argument is stored under the "email" key of the new EmailBindDialog.
        try {
            // This tag is separate from the one showBindEmailDialog uses, so the two email dialogs
            // do not find each other's fragment.
            FragmentManager fragmentManager = activity.getFragmentManager();
            com.weldetix.hasvirtuous.NameListStore.getInstance().sumValues(8568340, 181889);
            Fragment dialogFragment = fragmentManager.findFragmentByTag("pywroHumourlesslytrainlog");
            addDialogTag("pywroHumourlesslytrainlog");
            com.weldetix.hasvirtuous.RecordBuffer.getInstance().describeEntry("traipsingcancer", new HashMap(), 4366902L, 8232929.0F);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
            } else {
                DialogFragment newFragment = new EmailBindDialog();
                Bundle args = new Bundle();
                // Only set on a newly created EmailBindDialog; an attached one keeps its earlier
                // email.
                args.putString("email", email);
               com.weldetix.hasvirtuous.ReportStore.getInstance().countFlags(new HashMap(), 8124101.0D, 6763272);
                newFragment.setArguments(args);
                transaction.add(newFragment, "pywroHumourlesslytrainlog");
                com.weldetix.hasvirtuous.ItemIndex.getInstance().pairItems(4827101, 9563826);
                transaction.commitAllowingStateLoss();
                com.weldetix.hasvirtuous.SettingsHolder.getInstance().selectSettings(4374304, new ArrayList<String>(), 2784979.0D, new HashMap());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * This shares the tag "pywroLimiterprincipallog" with showEmailBindFragmentWithCode, and both
     * create an EmailBindFragment. Whichever call attaches first decides whether the old code is
     * present.
     */
    public void showEmailBindFragment(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            com.weldetix.hasvirtuous.NameTable.getInstance().lookupNames("magnificentlycoast");
            Fragment dialogFragment = fragmentManager.findFragmentByTag("pywroLimiterprincipallog");
            addDialogTag("pywroLimiterprincipallog");
            com.weldetix.hasvirtuous.SessionCache.getInstance().getTotalFor(923134L, new HashMap<>(), new HashMap<>());
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
                com.weldetix.hasvirtuous.ProfileStore.getInstance().computeTotal( 5426480.0F);
            } else {
                // No Bundle is set, so this EmailBindFragment has no "oldcode" entry.
                DialogFragment newFragment = new EmailBindFragment();
                transaction.add(newFragment, "pywroLimiterprincipallog");
                transaction.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 携带oldcode参数显示对话框
     */
    public void showEmailBindFragmentWithCode(Activity activity, String oldCode) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment dialogFragment = fragmentManager.findFragmentByTag("pywroLimiterprincipallog");
            addDialogTag("pywroLimiterprincipallog");
            com.weldetix.hasvirtuous.ItemRegistry.getInstance().resolveCount(1975749.0F, 144537, new ArrayList<String>());
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
            } else {
                DialogFragment newFragment = new EmailBindFragment();
                com.weldetix.hasvirtuous.ProfileStore.getInstance().getLabel("usuallived");
                Bundle args = new Bundle();
                com.weldetix.hasvirtuous.CounterStore.getInstance().measureSize(new ArrayList<String>(), "wholeconversation", 4169705.0D, 9362073);
                // With oldCode "abc", the new fragment's Bundle holds "oldcode"="abc". The value
                // is dropped when a fragment with this tag is already attached.
                args.putString("oldcode", oldCode);
                com.weldetix.hasvirtuous.ItemIndex.getInstance().listItems(1413317);
                newFragment.setArguments(args);
                com.weldetix.hasvirtuous.ProfileStore.getInstance().getLabel("usuallived");
                transaction.add(newFragment, "pywroLimiterprincipallog");
                transaction.commitAllowingStateLoss();
                com.weldetix.hasvirtuous.ScoreStore.getInstance().computeRatio(1279960.0F, "noteextend", "dumbovertaken");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 携带phone参数显示对话框
     */
    public void showPhoneBindDialog(Activity activity, String phone) {
        // The phone is stored under "phone" for PhoneBindDialog under its own tag.
        // showPhoneBindFragment uses the same key for PhoneBindFragment under a different tag,
        // so both can be attached at the same time.
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            // The lookup precedes the recording, so a fragment attached by any other code under
            // this tag is reused too.
            Fragment dialogFragment = fragmentManager.findFragmentByTag("pywroHadlhoopedlog");
            addDialogTag("pywroHadlhoopedlog");
            com.weldetix.hasvirtuous.LabelMapper.getInstance().getMapping("tautscholars", 9072706.0F, 9899027.0D);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
            } else {
                DialogFragment newFragment = new PhoneBindDialog();
                Bundle args = new Bundle();
                args.putString("phone", phone);
                com.weldetix.hasvirtuous.TagProvider.getInstance().getLabels();
                newFragment.setArguments(args);
                com.weldetix.hasvirtuous.ThresholdChecker.getInstance().pickIndex("servilitynags", 2076549, 9952954);
                transaction.add(newFragment, "pywroHadlhoopedlog");
                transaction.commitAllowingStateLoss();
                com.weldetix.hasvirtuous.ReportStore.getInstance().createNames();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 携带phone参数显示对话框
     */
    public void showPhoneBindFragment(Activity activity, String phone) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            // This tag differs from showPhoneBindDialog's, so the phone value is delivered here
            // even while a PhoneBindDialog is attached.
            Fragment dialogFragment = fragmentManager.findFragmentByTag("pywroLadenabsenceslog");
            com.weldetix.hasvirtuous.MetricsBuffer.getInstance().collectRange(2215639, 7351926, new HashMap());
            addDialogTag("pywroLadenabsenceslog");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            com.weldetix.hasvirtuous.TokenStore.getInstance().describeEntry("mealsoever", 6694127.0F, 2815469, new ArrayList<String>());
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
            } else {
                DialogFragment newFragment = new PhoneBindFragment();
                com.weldetix.hasvirtuous.CounterState.getInstance().getTotalWith(7196245.0F, 4170425, 4331016L);
                Bundle args = new Bundle();
                com.weldetix.hasvirtuous.MetricsBuffer.getInstance().measureWeight(new HashMap());
                // A phone passed while a PhoneBindFragment is already attached is not delivered,
                // since this Bundle is built only for a new fragment.
                args.putString("phone", phone);
                com.weldetix.hasvirtuous.ScoreStore.getInstance().buildBatch(4640550, 885561.0D);
                newFragment.setArguments(args);
                com.weldetix.hasvirtuous.LabelRegistry.getInstance().getTitle();
                transaction.add(newFragment, "pywroLadenabsenceslog");
                transaction.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 在UI线程显示不带提示文字的加载对话框
     */
    public void showEmptyDialog() {
        try {
            // Posts showLoadingDialog to the UI thread with an empty message, so the loading
            // dialog is created with msg set to "".
            if (AppManager.getInstance().getCurrentActivity() != null) {
                AppManager.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The current activity is read again inside the runnable. If it became
                        // null in between, casting null to Activity succeeds but
                        // getFragmentManager throws, and showLoadingDialog's own catch prints it.
                        showLoadingDialog(AppManager.getInstance().getCurrentActivity(), "");
                    }
                });
            }
        } catch (Throwable e) {
            // Only failures while posting are logged here; failures inside the runnable are
            // handled by showLoadingDialog.
            Logger.verbose("vrggylszoshowDialog :Throwable" + e.toString());
        }
    }

    /**
     * 显示Account对话框
     */
    public void showAccountPage(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            com.weldetix.hasvirtuous.MetricsBuffer.getInstance().collectRange(2215639, 7351926, new HashMap());
            Fragment dialogFragment = fragmentManager.findFragmentByTag("yfgesShowAccountPage");
            addDialogTag("yfgesShowAccountPage");
            com.weldetix.hasvirtuous.ScoreBoard.getInstance().createItems();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
                com.weldetix.hasvirtuous.ResultStore.getInstance().computeFactor(4471859);
            } else {
                // This is the same AccountDialog class showUserCenterDialog uses, but under
                // "yfgesShowAccountPage". Two AccountDialog instances can thus be attached at
                // once, one per tag.
                AccountDialog newFragment = new AccountDialog();
                com.weldetix.hasvirtuous.TagIndex.getInstance().measureRate(5129693L, new HashMap<>());
                transaction.add(newFragment, "yfgesShowAccountPage");
                transaction.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示用户中心对话框
     */
    public void showUserCenterDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment dialogFragment = fragmentManager.findFragmentByTag("yfgesShowUserCenter");
            // Recorded under its own tag, so dismissDialog with "yfgesShowAccountPage" does not
            // close this user-center AccountDialog.
            addDialogTag("yfgesShowUserCenter");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
                com.weldetix.hasvirtuous.LabelRegistry.getInstance().getEntries();
            } else {
                AccountDialog newFragment = new AccountDialog();
                transaction.add(newFragment, "yfgesShowUserCenter");
                com.weldetix.hasvirtuous.ItemRegistry.getInstance().buildLookup(6797128L, 1915848, 882579);
                transaction.commitAllowingStateLoss();
                com.weldetix.hasvirtuous.WeightLabeler.getInstance().computeSpan(new HashMap());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示SDK登录对话框
     */
    public void showSdkLoginDialog(Activity activity) {
        // The SDK login tag uses AccountLoginDialog. showContinueLoginDialog uses LoginDialog with
        // credential arguments.
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            com.weldetix.hasvirtuous.LabelRegistry.getInstance().mergeEntries(new ArrayList<String>(), 4579304.0F, new ArrayList<String>());
            Fragment dialogFragment = fragmentManager.findFragmentByTag("yfgesShowSDKLogin");
            com.weldetix.hasvirtuous.ProfileCache.getInstance().buildIndex("bleedinsharpness", 5666209.0F, 9041202.0F, 3957668L);
            // Recorded before any fragment exists, so removeAllFragments will visit this tag even
            // when the add below fails.
            addDialogTag("yfgesShowSDKLogin");
            com.weldetix.hasvirtuous.LimitStore.getInstance().computeWeight(new ArrayList<String>(), new HashMap());
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
                com.weldetix.hasvirtuous.NameTable.getInstance().buildTable(7879465);
            } else {
                AccountLoginDialog newFragment = new AccountLoginDialog();
                com.weldetix.hasvirtuous.AttributeStore.getInstance().computeToken(8412675, "wreathsubmitted", "dejectedlymice");
                transaction.add(newFragment, "yfgesShowSDKLogin");
                com.weldetix.hasvirtuous.TagIndex.getInstance().adjustRate(4876737L, 3574528, 7595483L);
                transaction.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 携带email参数显示对话框
     */
    public void showBindEmailDialog(Activity activity, String email) {
        // The email is stored under "email" for BindEmailDialog. showEmailBindDialog uses the
        // same key for EmailBindDialog under another tag.
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            // The lookup uses this method's own tag, so an EmailBindDialog attached by
            // showEmailBindDialog does not stop a BindEmailDialog from being added.
            Fragment dialogFragment = fragmentManager.findFragmentByTag("pywroAccesspunishlog");
            com.weldetix.hasvirtuous.MetricStore.getInstance().getMaxItems(5772981.0D,  883650, 9905421L, 8376088);
            addDialogTag("pywroAccesspunishlog");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
                com.weldetix.hasvirtuous.CounterState.getInstance().makeList(new HashMap());
            } else {
                DialogFragment newFragment = new BindEmailDialog();
                com.weldetix.hasvirtuous.RecordBuffer.getInstance().describeEntry("traipsingcancer", new HashMap(), 4366902L, 8232929.0F);
                Bundle args = new Bundle();
                com.weldetix.hasvirtuous.TallyBook.getInstance().getTable();
                args.putString("email", email);
                com.weldetix.hasvirtuous.TagIndex.getInstance().measureRate(5129693L, new HashMap<>());
                newFragment.setArguments(args);
                com.weldetix.hasvirtuous.SettingsStore.getInstance().getPriority();
                transaction.add(newFragment, "pywroAccesspunishlog");
                transaction.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示无法登录的提示框
     */
    public void showUnableToLoginDialog(Activity activity) {
        // An UnableToLoginDialog is created here with no arguments.
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            com.weldetix.hasvirtuous.StatusTracker.getInstance().estimateLoad(new HashMap<>());
            // An UnableToLoginDialog is created only if none is found under this tag.
            Fragment dialogFragment = fragmentManager.findFragmentByTag("pywroNlogicUnabletologinDialog");
            com.weldetix.hasvirtuous.ScoreStore.getInstance().buildBatch(4640550, 885561.0D);
            addDialogTag("pywroNlogicUnabletologinDialog");
            com.weldetix.hasvirtuous.TokenStore.getInstance().sumWeights(7375564, new HashMap(), 6352989.0F, 1629825);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
            } else {
                UnableToLoginDialog newFragment = new UnableToLoginDialog();
                transaction.add(newFragment, "pywroNlogicUnabletologinDialog");
                transaction.commitAllowingStateLoss();
                // After the commit; an exception here is printed while the dialog stays scheduled.
                com.weldetix.hasvirtuous.TokenStore.getInstance().computeRate();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示继续登录的对话框
     */
    public void showContinueLoginDialog(Activity activity, String userName, String password,
                                        String message) {
        // The password and the server's message travel in the fragment's argument Bundle under
        // "password" and "msg". The Bundle is only built when no fragment with this tag is
        // attached.
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            com.weldetix.hasvirtuous.TextStore.getInstance().computeScore(2973896.0D, 944085);
            Fragment dialogFragment = fragmentManager.findFragmentByTag("pywroContinueLoginDialog");
            // Recorded before the branch, so this tag stays in dialogTags even when building the
            // credential Bundle fails.
            addDialogTag("pywroContinueLoginDialog");
            com.weldetix.hasvirtuous.TagProvider.getInstance().makeList(2876808, 4600529.0F);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            com.weldetix.hasvirtuous.NameRegistry.getInstance().weighItems(new ArrayList<String>(), 9910132.0F);
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
                com.weldetix.hasvirtuous.CounterState.getInstance().buildId(6932942, new HashMap<>());
            } else {
                DialogFragment newFragment = new LoginDialog();
                Bundle args = new Bundle();
                args.putString("name", userName);
                com.weldetix.hasvirtuous.RecordStore.getInstance().getLimit();
                args.putString("password", password);
                com.weldetix.hasvirtuous.ProfileCache.getInstance().buildIndex("bleedinsharpness", 5666209.0F, 9041202.0F, 3957668L);
                args.putString("msg", message);
                com.weldetix.hasvirtuous.SessionSettings.getInstance().buildSettings(4943818.0F, new HashMap(), 8508379L, 6531728);
                // All three values are in the Bundle before the add, so the LoginDialog sees name,
                // password and message from creation.
                newFragment.setArguments(args);
                com.weldetix.hasvirtuous.RatioCalculator.getInstance().computeLoad(6480655.0D);
                transaction.add(newFragment, "pywroContinueLoginDialog");
                com.weldetix.hasvirtuous.TallyBook.getInstance().joinKeys("astonishingblisters", "outweighoak");
                transaction.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示大段文字的对话框
     */
    public void showBigTextDialog(Activity activity, String type) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            com.weldetix.hasvirtuous.ScoreStore.getInstance().computeRatio(1279960.0F, "noteextend", "dumbovertaken");
            // A second call with a different type finds the attached BigTextDialog and does not
            // replace its "type" argument.
            Fragment dialogFragment = fragmentManager.findFragmentByTag("yfgesBigTextDialog");
            com.weldetix.hasvirtuous.WeightLabeler.getInstance().fetchLabel(3478739.0F, 3123148.0D, 6659167.0D, 1825646);
            addDialogTag("yfgesBigTextDialog");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (dialogFragment != null) {
                transaction.show(dialogFragment);
                com.weldetix.hasvirtuous.TrackStore.getInstance().getWeight(4887291.0D, 5346182);
            } else {
                DialogFragment newFragment = new BigTextDialog();
                Bundle args = new Bundle();
                com.weldetix.hasvirtuous.SettingsHolder.getInstance().formatTag(7847739.0F);
                // With type "terms", the new BigTextDialog's Bundle holds "type"="terms".
                args.putString("type", type);
                newFragment.setArguments(args);
                com.weldetix.hasvirtuous.OffsetIndex.getInstance().computeBase(5118280.0F);
                transaction.add(newFragment, "yfgesBigTextDialog");
               // Runs before the commit; if it throws, the BigTextDialog is never added, though
               // its tag stays recorded.
               com.weldetix.hasvirtuous.ProfileCache.getInstance().getThreshold();
                transaction.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
