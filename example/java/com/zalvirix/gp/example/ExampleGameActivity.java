/*
 * Runs the SDK singleton from inside one activity: onCreate registers the activity as the ad,
 * deep-link and init listener and starts init, and run turns each named job into one SDK call. The
 * pay and report jobs build their data from the fixed server and role constants plus the job's
 * argument. Every answer goes through print, whether it comes back later as a callback or at once
 * from a getter. print stamps lastPrint and appends to answers, so a host can wait until output
 * stops and then read it. Each lifecycle, activity-result and permission callback calls super
 * first and then forwards to the SDK.
 */
package com.zalvirix.gp.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.weldetix.preoccupationsshakinggasbw.Amiofficiouslyack;
import com.weldetix.preoccupationsshakinggasbw.Connectingleviedack;
import com.weldetix.preoccupationsshakinggasbw.Departmentmercifulack;
import com.weldetix.preoccupationsshakinggasbw.Frissonbroomnfo;
import com.weldetix.preoccupationsshakinggasbw.Goosehastennfo;
import com.weldetix.preoccupationsshakinggasbw.Propergirllib;
import com.weldetix.preoccupationsshakinggasbw.Reawakengibbetnfo;
import com.weldetix.preoccupationsshakinggasbw.Stackoverbearingata;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The example game: it inits the SDK with its callbacks, runs the jobs that it is given, forwards
 * its lifecycle, and prints every answer that comes back.
 */
public class ExampleGameActivity extends Activity implements Connectingleviedack, Amiofficiouslyack, Departmentmercifulack {
    /** The game's own server and role, as a game would report them. */
    static final String SERVER_ID = "1", ROLE_ID = "1001", ROLE_NAME = "Hero";

    /** When the last line was printed; the host waits for the answers to settle. */
    volatile long lastPrint;
    /** Every answer printed, in order (the tests read them). */
    public final List<String> answers = new CopyOnWriteArrayList<>();

    /**
     * The time is stamped before the line is stored, so a host polling lastPrint never sees the
     * list grow without a newer time. Because answers is a copy-on-write list, a reader can
     * iterate it while callbacks from other threads keep adding.
     */
    void print(String line) {
        lastPrint = System.currentTimeMillis();
        answers.add(line);
        System.out.println("[game] " + line);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both listeners are registered before ksvovtInit, and the activity is passed as both the
        // context and the init listener.
        Propergirllib.getInstance().ksvovtSetAdCallback(this);
        Propergirllib.getInstance().ksvovtSetDeepLinkCallback(this);
        Propergirllib.getInstance().ksvovtInit(this, this);
    }

    /** One job of the start command's line; arg is its argument or "". */
    public void run(String job, String arg) {
        Propergirllib sdk = Propergirllib.getInstance();
        // Jobs that take no argument ignore arg, and an unknown job name is printed rather than
        // thrown.
        switch (job) {
            case "login": sdk.ksvovtLogin(this); break;
            case "account": sdk.ksvovtAccountPage(this); break;
            case "bind": sdk.ksvovtBindAccount(this); break;
            case "checkbind": sdk.ksvovtCheckBindAccount(this); break;
            case "logout": sdk.ksvovtLogout(this); break;
            case "exit": sdk.ksvovtExit(this); break;
            case "comment": sdk.ksvovtComment(this); break;
            case "pay":
                Stackoverbearingata payData = new Stackoverbearingata();
                // The product id is the job's argument, and the server id is sent as both
                // server_id and cpsid.
                payData.setProduct_id(arg);
                payData.setServer_id(SERVER_ID);
                payData.setCpsid(SERVER_ID);
                payData.setRole_id(ROLE_ID);
                payData.setRole_name(ROLE_NAME);
                sdk.ksvovtPay(this, payData);
                break;
            case "ad": sdk.ksvovtShowAd(this, arg); break;
            case "serverlogin":
                Reawakengibbetnfo serviceInfo = new Reawakengibbetnfo("", SERVER_ID);
                serviceInfo.setRole_id(ROLE_ID);
                serviceInfo.setRole_name(ROLE_NAME);
                // The level is passed as the argument string unchanged, so "serverlogin 12"
                // reports role level "12".
                serviceInfo.setRole_level(arg);
                sdk.ksvovtServerLoginReport(this, serviceInfo);
                break;
            case "rolelevel":
                Frissonbroomnfo roleInfo = new Frissonbroomnfo();
                roleInfo.setSid(SERVER_ID);
                roleInfo.setRole_id(ROLE_ID);
                roleInfo.setRole_name(ROLE_NAME);
                roleInfo.setRole_level(arg);
                sdk.ksvovtRoleLevelReport(this, roleInfo);
                break;
            case "adjust": sdk.ksvovtAdjustSubmit(this, arg); break;
            case "adjustevent": sdk.ksvovtAdjustSubimtEventName(this, arg); break;
            // These getters answer at once, so their value is printed here instead of arriving
            // through a callback.
            case "adjusttoken": print("getAdjustToken " + arg + " = " + sdk.getAdjustToken(arg)); break;
            case "firebase": sdk.ksvovtFirebaseSubmit(this, arg); break;
            case "firebasevalue": print("getFirebaseEventValue " + arg + " = " + sdk.getFirebaseEventValue(arg)); break;
            case "id":
                // Splitting with a limit of 2 keeps any later slashes in the name. "item/coin"
                // gives type "item" and name "coin", and "a/b/c" gives type "a" and name "b/c".
                // "logo" has no slash, so it is both the type and the name.
                String[] typeAndName = arg.split("/", 2);
                print("ksvovtGetIdByName " + arg + " = " + sdk.ksvovtGetIdByName(this, typeAndName[typeAndName.length - 1], typeAndName[0]));
                break;
            // trim drops the surrounding whitespace and line breaks of the returned key hash
            // before printing.
            case "keyhash": print("ksvovtGetKeyHash = " + sdk.ksvovtGetKeyHash(this, getPackageName()).trim()); break;
            case "prices": print("getProductIdByRegionMap = " + sdk.getProductIdByRegionMap()); break;
            // Only the exact text "on" enables logging: "", "off" and "ON" all pass false.
            case "log": sdk.ksvovtIsOpenLog("on".equals(arg)); print("ksvovtIsOpenLog " + "on".equals(arg)); break;
            default: print("unknown job " + job);
        }
    }

    @Override
    public void onksvovtInitResult(boolean initOk) {
        print("onksvovtInitResult " + initOk);
    }

    @Override
    public void onksvovtLoginSuccess(Goosehastennfo userInfo) {
        print("onksvovtLoginSuccess userId=" + userInfo.getUserId() + " token=" + userInfo.getToken() + " newUser=" + userInfo.isNewUser());
    }

    @Override
    public void onksvovtSwitchAccountResult(Goosehastennfo userInfo) {
        print("onksvovtSwitchAccountResult userId=" + userInfo.getUserId() + " token=" + userInfo.getToken() + " newUser=" + userInfo.isNewUser());
    }

    @Override
    public void onksvovtBindAccountResult(boolean canBinding) {
        print("onksvovtBindAccountResult " + canBinding);
    }

    @Override
    public void onetgdiqShowResult(int result, String s) {
        print("onetgdiqShowResult " + result + " " + s);
    }

    @Override
    public void onetgdiqGetResult(String query) {
        print("onetgdiqGetResult " + query);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK receives the results of screens it started, including the ones ExampleHost
        // answers with RESULT_OK.
        Propergirllib.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after super, so the SDK sees the grant results that ExampleHost fills in.
        Propergirllib.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Propergirllib.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Propergirllib.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Propergirllib.getInstance().onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Propergirllib.getInstance().onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Propergirllib.getInstance().onDestroy(this);
    }
}
