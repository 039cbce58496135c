/*
 * Base for full-screen, title-less dialog fragments whose layout is found by resource name.
 * onCreateView inflates the layout named by the subclass's getLayoutName, makes the window
 * background transparent, drops the title, hides the status bar, and wires back-key and touch
 * handling. Only then does it pass the inflated view to the subclass's initViews. onAttach runs
 * first and stores the host in the public activity field, so subclasses can use it inside
 * initViews.
 */
package com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.weldetix.immediatelambiocfn.canteringfundtatic.AppUtils;

import java.lang.reflect.Method;

public abstract class BaseDialogFragment extends DialogFragment {
    public Activity activity;
    public Dialog dialog = null;

    public abstract String getLayoutName();

    /**
     * Works on the decor view of the passed dialog, so the dialog must already have a window, as
     * it does inside onCreateView.
     */
    private void hideSystemUi(Dialog dialog) {
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Re-apply fullscreen whenever the system UI visibility changes
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        });
    }

    public abstract void initViews(View dialogView);

    private void hideKeyboardOnTouch() {
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //按下隐藏虚拟键盘
                InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only on ACTION_DOWN and only when a focused view with a
                // window token exists; returning false leaves the touch unconsumed so views still
                // receive it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getDialog().getCurrentFocus() != null && getDialog().getCurrentFocus().getWindowToken() != null) {
                        manager.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // With a null container LayoutInflater returns the inflated root itself; with a non-null
        // one it attaches the layout and returns the container.
        View view = inflater.inflate(AppUtils.getResourceId(getActivity(), "layout", getLayoutName()), container);
        // Colour 0 is fully transparent, so only the layout's own drawing is visible around the
        // content.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // A window feature must be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        hideSystemUi(getDialog());
        // With cancelation off, back does not close the dialog by itself; the key listener below
        // decides instead.
        setCancelable(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                Log.d("KEYCODE_BACK", "KEYCODE_BACK " + event.getKeyCode());
                // Only back's key-up dismisses and is consumed; its key-down and every other key
                // return false and reach normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    BaseDialogFragment.this.dismiss();
                    return true;
                } else {
                    return false; // 默认返回 false
                }
            }
        });
        hideKeyboardOnTouch();
        // The subclass hook runs last, so it sees a fully configured window, and the view it
        // filled in is what the framework shows.
        initViews(view);
        return view;
    }

    // Reads the "qemu.hw.mainkeys" system property via reflection; null on failure
    private static String readMainKeysProperty() {
        final String propertyName = "qemu.hw.mainkeys";
        try {

            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method method = systemProperties.getDeclaredMethod("get", String.class);

            method.setAccessible(true);

            // The receiver is null, which reflection accepts only for a static method; any lookup
            // or invocation error lands in the catch.
            Object result = method.invoke(null, propertyName);

            if (result instanceof String) {
                return (String) result;
            }
        } catch (Throwable t) {
            return null;
        }
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
