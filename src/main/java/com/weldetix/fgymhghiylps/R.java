package com.weldetix.fgymhghiylps;

public final class R {

    private R() {}

    public static final class string {
        private string() {}

        public static final int swgnscw_ad_fast_tip = 0x7f0f0103;
    }
}
