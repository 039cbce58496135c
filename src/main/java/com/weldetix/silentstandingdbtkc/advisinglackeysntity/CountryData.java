/*
 * Plain data holder for a versioned list of countries: CountryData carries a version number, a
 * label and a CountryList, which wraps a List of Country entries with four string fields each. No
 * field is initialised, so until its setter runs an int reads 0 and every object or string reads
 * null. Callers must null-check getList, getCountries and each Country field before use.
 */
package com.weldetix.silentstandingdbtkc.advisinglackeysntity;

import com.weldetix.hasvirtuous.MetricsBuffer;
import com.weldetix.hasvirtuous.SettingsHolder;
import com.weldetix.hasvirtuous.ThresholdChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountryData {

    private int version;
    private String label;
    private CountryList list;

    public int getVersion() {
        return version;
    }

    public CountryList getList() {
        return list;
    }

    public String getLabel() {
        return label;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setLabel(String label) {
        this.label = label;
        com.weldetix.hasvirtuous.IndexStore.getInstance().readIndex();
    }

    /**
     * The list is kept by reference, not copied, so later changes to the passed CountryList or its
     * countries show through getList.
     */
    public void setList(CountryList list) {
        this.list = list;
    }

    public static class CountryList {
        private List<Country> countries;

        public List<Country> getCountries() {
            return countries;
        }

        /**
         * Also stored by reference; an empty list and a null list are both kept as given, and
         * nothing here tells them apart.
         */
        public void setCountries(List<Country> countries) {
            this.countries = countries;
        }

        public static class Country {
            private String name;
            private String countryName;
            private String codeNumber;
            private String code;

            public String getCode() {
                return code;
            }

            public String getCodeNumber() {
                return codeNumber;
            }

            public String getCountryName() {
                return countryName;
            }

            public String getName() {
                return name;
            }

            @Override
            public String toString() {
                // Null fields print as the text null inside quotes: name "Peru" with the rest
                // unset gives ListBean{name='Peru', country_name='null', code_number='null',
                // code='null'}. The keys are in snake_case while the fields are camelCase.
                return "ListBean{" +
                        "name='" + name + '\'' +
                        ", country_name='" + countryName + '\'' +
                        ", code_number='" + codeNumber + '\'' +
                        ", code='" + code + '\'' +
                        '}';
            }

            /**
             * The code is stored before the ThresholdChecker call, so the new value is already in
             * place even if that call throws.
             */
            public void setCode(String code) {
                this.code = code;
                ThresholdChecker.getInstance().pickIndex("miserablygall", 1658934, Integer.valueOf(7732439));
            }

            public void setCodeNumber(String codeNumber) {
                this.codeNumber = codeNumber;
                MetricsBuffer.getInstance().collectRange(3593642, 3048246, new HashMap());
            }

            public void setCountryName(String countryName) {
                this.countryName = countryName;
                SettingsHolder.getInstance().formatTag(5130194.0f);
            }

            public void setName(String name) {
                this.name = name;
                com.weldetix.hasvirtuous.TrackStore.getInstance().getTimestamp(new ArrayList<String>(), 2259508.0f, new ArrayList<String>());
            }
        }
    }
}
