/*
 * Builds province and city picker data on an IO thread from the bundled city.plist asset and
 * delivers it to the observer on the Android main thread. Each province and city gets an index,
 * the upper-cased first letter of its pinyin, and each list is sorted with
 * ProvinceItemBean.PinyinComparator. Any exception while reading, parsing or converting ends the
 * stream and reaches the observer as an ApiException with code -9 and the throwable's message.
 */
package app.net.api;

import android.text.TextUtils;

import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.CityItemBean;
import com.telvavan.yindui.userCenter.bean.ProvinceItemBean;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.dd.plist.NSString;

import app.callback.ApiObserver;
import app.callback3.ProvinceCallbacks;

import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;

import com.github.promeg.pinyinhelper.Pinyin;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

public class CityListLoader implements ProvinceCallbacks.Loader {
    @Override
    public void loadProvinces(ApiObserver<List<ProvinceItemBean>> observer) {
        Observable.create(new ObservableOnSubscribe<List<ProvinceItemBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<ProvinceItemBean>> emitter) throws Exception {
                        List<ProvinceItemBean> provinceList = new ArrayList<>();
                        // Pinyin is configured with the city dictionary before any toPinyin call
                        // below; this runs again on every load.
                        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(App.appContext)));

                        NSArray root;
                        // try-with-resources closes the asset stream once parsing ends, even if it
                        // throws; the root must be an NSArray of dictionaries or the casts throw
                        // and fail the whole load.
                        try (InputStream in = App.appContext.getAssets().open("city.plist")) {
                            root = (NSArray) PropertyListParser.parse(in);
                        }
                        for (int i = 0; i < root.count(); i++) {
                            NSDictionary node = (NSDictionary) root.objectAtIndex(i);
                            ProvinceItemBean provinceItemBean = new ProvinceItemBean();
                            // Each node holds the province name under "state" and an array of city
                            // names under "cities"; a missing key leads to a NullPointerException
                            // that fails the whole load.
                            provinceItemBean.name = ((NSString) node.get("state")).getContent();
                            // With "-" as separator strArr[0] is the first syllable, and its first
                            // character upper-cased becomes the index: pinyin "bei-jing" gives
                            // "B". The name must be non-empty, or substring throws.
                            String charDic = Pinyin.toPinyin(provinceItemBean.name, "-");
                            String[] strArr = charDic.split("-");
                            provinceItemBean.index = strArr[0].substring(0, 1).toUpperCase();
                            NSArray array = (NSArray) node.objectForKey("cities");
                            List<CityItemBean> cityList = new ArrayList<>();
                            for (int i1 = 0; i1 < array.count(); i1++) {
                                String tempName = ((NSString) array.objectAtIndex(i1)).toString();
                                // Empty city names are skipped, so a province's city list can be
                                // shorter than its plist array.
                                if (!TextUtils.isEmpty(tempName)) {
                                    CityItemBean cityItemBean = new CityItemBean();
                                    cityItemBean.name = tempName;
                                    String cityCharDic = Pinyin.toPinyin(tempName, "-");
                                    String[] strCityArr = cityCharDic.split("-");
                                    cityItemBean.index = strCityArr[0].substring(0, 1).toUpperCase();
                                    cityList.add(cityItemBean);
                                }
                            }
                            provinceItemBean.cityList = cityList;
                            // Cities are sorted within each province before the province is added
                            // to the result.
                            Collections.sort(provinceItemBean.cityList, new ProvinceItemBean.PinyinComparator());
                            provinceList.add(provinceItemBean);
                        }
                        // Provinces are sorted only after all are built, with the same comparator
                        // as the cities.
                        Collections.sort(provinceList, new ProvinceItemBean.PinyinComparator());
                        // Only onNext is emitted; the consumer-based subscribe reacts just to this
                        // single list.
                        emitter.onNext(provinceList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ProvinceItemBean>>() {
                    @Override
                    public void accept(List<ProvinceItemBean> list) throws Exception {
                        // Runs on the main thread because of observeOn, so the observer may touch
                        // views.
                        observer.onSuccess(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        observer.onApiError(new ApiException(-9, throwable.getMessage()));
                    }
                });
    }
}
