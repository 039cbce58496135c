/*
 * Holds app-wide constants for the other classes here: numeric request codes, string keys for
 * stored values, and two mutable static counters. A key string must stay unchanged, because
 * renaming it leaves values already saved under the old name unreachable.
 */
package com.weldetix.silentstandingdbtkc.judgesawlwutil;

/**
 * 应用配置参数
 */
public class Constants {
    /**
     * Plain numeric codes with no meaning attached in this class; it comes entirely from the code
     * that compares against them.
     */
    public static final int CODE_99 = 99;
    public static final int CODE_100 = 100;
    public static final int CODE_101 = 101;
    //推送权限code
    public static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 201;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;

    /**
     * Changing any of these key strings leaves values stored under the old one unreachable.
     */
    public static final String GAID_KEY = "gaidKey";
    /* 登录 Token 的 key */
    public static final String LOGIN_TOKEN_KEY = "stybaLoginTokenKey";
    /* 登录 token 过期的 key */
    public static final String LOGIN_TOKEN_EXPIRE_KEY = "stybaLoginTokenExpireKey";
    /* 登录返回数据的 key */
    public static final String LOGIN_RES_KEY = "stybaLoginResKey";
    /* 登录账号数据的 key */
    public static final String LOGIN_ACCOUNT_KEY = "stybaLoginAccountKey";
    /* 当前设备用户保存的账号的 key */
    public static final String USER_ACCOUNT_LIST_KEY = "stybaUserAccountListKey";
    public static final String PSW_FAST_KEY = "stybaPswFastKey";
    public static final String MY_CRCHARGE_KEY = "stybaMyCrchargeKey";
    /* Facebook 账号的 key */
    public static final String FACEBOOK_ACCOUNT_KEY = "stybaFacebookAccountKey";
    public static final String COMMENT_CODE_KEY = "stybaCommentCodeKey";
    public static final String COMMENT_SHOW_COUNT_KEY = "stybaCommentShowCountKey";
    //sdk需要同步订单
    public static final String SDK_SYN_ORDER = "SDKSYNOrder";
    public static final String COMMON_DIALOG_PACKAGE = "com.common.dialog";
    public static final String COMMON_COPY_DIALOG_PACKAGE = "com.commoncopy.dialog";

    /**
     * Mutable and shared by the whole process. It starts at -1, and nothing in this class resets
     * it.
     */
    public static int defaultPopState = -1;
    /**
     * Starts at Java's default of 0. It is a plain static int that any class can change.
     */
    public static int counter;
    //lg退款弹窗次数
    public static final String REFUND_LG_POP_NUM_KEY = "sdkRefundLgPopNum";
    //sdk退款弹窗次数
    public static final String SDK_REFUND_KEEP_POP_NUM_KEY = "sdkRefundKeepPopNum";

    // 未使用的字段
    private double junkDouble = -42823.0;
    private float junkFloat = 44351.0f;
    private int junkInt = -52150;
    private String junkString = "rdyonkcqijzb";
    private long junkLong = -24038L;
    private String junkText = "lzditrkefboyn";
    private String junkLabel = "xrjtqlawkgcvps";
    private double junkScore = 97411.0;
    private int junkOffset = -32992;
    private short junkShort = 10855;
    private short junkShort2 = 3188;
}
