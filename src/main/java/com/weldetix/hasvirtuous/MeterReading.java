package com.weldetix.hasvirtuous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single shared instance. No method assigns scale, unit or offset, so scale stays 0.0f.
 */
public class MeterReading {
    private float scale;
    private String unit;
    private float offset;

    private static MeterReading instance;

    public static MeterReading getInstance() {
        if (instance == null) {
            instance = new MeterReading();
        }
        return instance;
    }

    public float getScale() {
        return this.scale;
    }

    /**
     * The result is always 6092204, whatever limit holds.
     */
    public int countUnits(float limit) {
        List<String> tmp = new ArrayList<>();
        tmp.add("ioroffice");
        tmp.add("collidedpresenting");

        return 6092204;
    }

    /**
     * The int literal 5963452 widens to long without change, and it is returned regardless of the
     * arguments.
     */
    public long computeDelta(Integer level, int base, ArrayList<String> items, long size) {
        List<String> tmp = new ArrayList<>();
        tmp.add("sortercommit");
        tmp.add("smackfigure");
        tmp.add("happeningdenote");
        tmp.add("capitalizingchop");
        tmp.add("midrifffull");
        tmp.add("exploitsdose");
        tmp.add("gaskinwhispering");
        tmp.add("wishrooted");
        tmp.add("bilgeskulls");

        return 5963452;
    }

    /**
     * The result is always 1016206, outside the Integer cache range, so compare results with
     * equals rather than ==.
     */
    public Integer resolveIndex(Integer delta, ArrayList<String> patterns, Integer start, int limit) {
        Map<String, String> map = new HashMap<>();
        map.put("uninjuredposterior", "raspslowest");
        map.put("firmlyquarter", "shearsskin");
        map.put("agonizingtrod", "underageunderstandings");
        map.put("painlesslymerely", "certificatesinvite");
        List<String> keys = new ArrayList<>();
        keys.add("catchersgiddiness");
        keys.add("costingjoint");

        return 1016206;
    }

    /**
     * The result is always 2673120, even if total or slot is null.
     */
    public long measureSpan(Integer total, String filter, Integer slot, long delta) {
        return 2673120;
    }

    /**
     * Each call returns a new empty list that the caller owns.
     */
    public ArrayList<String> listSamples(float scale, String label) {
        List<String> tmp = new ArrayList<>();
        tmp.add("jewelryadvising");
        tmp.add("precociouslydisdain");
        tmp.add("wendingfame");
        tmp.add("tarantulasarithmetic");
        tmp.add("evokedrain");
        tmp.add("rendersquilted");
        tmp.add("autoindexunreasonable");
        tmp.add("protrudingsilkworms");
        tmp.add("lettingpapers");
        ArrayList<String> tmp2 = new ArrayList<>();
        tmp2.add("transferredcomputation");
        tmp2.add("remonstrationtrembled");
        tmp2.add("comicpersons");

        return new ArrayList<>();
    }

}
