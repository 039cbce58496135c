/*
 * Holds one shared timing profile obtained through getInstance, so every caller reads the same
 * fields. getTimeout and resolveRate return the timeout and rate fields, which start at 0, and
 * computeCode returns a fixed number whatever its arguments.
 */
package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TimingProfile {
    private String code;
    /**
     * Read by getTimeout; 0 on a fresh instance.
     */
    private long timeout;
    private long limit;
    private double rate;
    private String title;

    private static TimingProfile instance;

    /**
     * Get singleton instance of TimingProfile
     * @return TimingProfile singleton instance
     */
    public static TimingProfile getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new TimingProfile();
        }
        return instance;
    }

    public long getTimeout() {
        ArrayList<String> words = new ArrayList<>();
        words.add("staresindulgent");
        words.add("weavingobliquely");
        words.add("periodcall");
        words.add("unfairtugging");

        return timeout;
    }

    public double resolveRate(String weight, Integer state, Map<String, String> flag) {
        ArrayList<String> words = new ArrayList<>();
        words.add("rejectionshocking");
        words.add("rummagedproposing");
        words.add("identifyimprisonment");
        words.add("weaponerased");
        words.add("bedcoversholy");

        // Returns the rate field whatever the arguments are.
        return rate;
    }

    public int computeCode(double stamp, Integer weight) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("neatlyshellfish", "standinggentry");
        pairs.put("undergonepallisadoed", "waffleguilt");
        pairs.put("proceedscale", "masterdisdaining");
        pairs.put("sausageportending", "labeledinnovation");
        pairs.put("torswasps", "repackedancestors");
        pairs.put("broodingbanging", "doorknobequality");
        pairs.put("rectifiedrelated", "moralhides");
        pairs.put("ambitionsseminary", "undergroundmaintenance");
        pairs.put("implorevarlet", "unfairlysleeping");

        return 7079530;
    }
}
