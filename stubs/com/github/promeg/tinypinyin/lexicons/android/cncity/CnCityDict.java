// Stand-in for TinyPinyin's Chinese city lexicon (com.github.promeg:tinypinyin-lexicons-android-
// cncity), which is not served here. It lists place names whose first character is polyphonic
// and read otherwise than its first pinyin4j reading, so that index letters come out right.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CnCityDict implements PinyinDict {

    private static volatile CnCityDict instance;

    private final Map<String, String[]> readings = new HashMap<>();

    private CnCityDict() {
        put("重庆", "CHONG QING");
        put("长沙", "CHANG SHA");
        put("长春", "CHANG CHUN");
        put("长治", "CHANG ZHI");
        put("长白", "CHANG BAI");
        put("厦门", "XIA MEN");
        put("蚌埠", "BENG BU");
        put("六安", "LU AN");
        put("六盘水", "LIU PAN SHUI");
        put("乐山", "LE SHAN");
        put("乐清", "YUE QING");
        put("单县", "SHAN XIAN");
        put("朝阳", "CHAO YANG");
        put("莘县", "SHEN XIAN");
        put("番禺", "PAN YU");
    }

    private void put(String word, String reading) {
        readings.put(word, reading.split(" "));
    }

    /**
     * One dictionary per process; the context is not needed by this stand-in.
     */
    public static CnCityDict getInstance(Context context) {
        if (instance == null) {
            synchronized (CnCityDict.class) {
                if (instance == null) {
                    instance = new CnCityDict();
                }
            }
        }
        return instance;
    }

    @Override
    public Set<String> words() {
        return Collections.unmodifiableSet(readings.keySet());
    }

    @Override
    public String[] toPinyin(String word) {
        String[] reading = readings.get(word);
        return reading == null ? null : reading.clone();
    }
}
