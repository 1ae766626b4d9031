/*
 * Loads the emoji catalogue once from the app's assets and caches it as a map from each asset
 * subfolder (kind) to its EmojInfo list. loadEmojs builds the map inside an observable passed to
 * AsyncUtils.subscribeAsync and emits it to the callback. findEmoj then searches the cached map by
 * id.
 */
package app.manager;

import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.lantaren.bean.EmojInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.Map;

import app.callback.ApiObserver;

import app.util3.AsyncUtils;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public class EmojManager {
    /**
     * Show time given to type 0 and type 2 emojis, except id 123; every other type gets 0.
     */
    public static final int DEFAULT_SHOW_TIME = 4000;

    private static EmojManager instance;

    /**
     * Null until the first loadEmojs run sets it, and never rebuilt afterwards.
     */
    private Map<String, List<EmojInfo>> emojMap;

    private EmojManager() {
    }

    public static EmojManager getInstance() {
        if (instance == null) {
            instance = new EmojManager();
        }
        return instance;
    }

    /**
     * Returns null before loading; if kinds share an id, the first one found in the map's
     * iteration order wins.
     */
    public EmojInfo findEmoj(int id) {
        if (emojMap != null) {
            for (String key : emojMap.keySet()) {
                for (EmojInfo emojInfo : emojMap.get(key)) {
                    if (emojInfo.getEmojId() == id) {
                        return emojInfo;
                    }
                }
            }
        }
        return null;
    }

    public void loadEmojs(ApiObserver<Map<String, List<EmojInfo>>> callback) {
        AsyncUtils.subscribeAsync(callback, new
                ObservableOnSubscribe<Map<String, List<EmojInfo>>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, List<EmojInfo>>>
                                             emitter) throws Exception {

                        // The map is assigned before it is filled, so an IOException part-way
                        // leaves a partial map that later calls emit as it is, without retrying.
                        if (emojMap == null) {
                            emojMap = new ConcurrentHashMap<>();
                            try {
                                String[] kinds = App.appContext.getAssets()
                                        .list("emoj");
                                for (String kind : kinds) {
                                    List<EmojInfo> list = new ArrayList<>();
                                    String[] names = App.appContext
                                            .getAssets().list("emoj/" + kind);
                                    for (String name : names) {
                                        // Entry names are dash-separated, with id, name, type and
                                        // mic flag in fields 1 to 4: a-7-smile-0-false gives id 7,
                                        // name smile, type 0 and specialForMic false. A name with
                                        // fewer fields, or a non-numeric id or type, throws out of
                                        // subscribe.
                                        String[] strs = name.split("-");

                                        EmojInfo info = new EmojInfo();
                                        info.setEmojId(Integer.parseInt(strs[1]));
                                        info.setEmojName(strs[2]);
                                        info.setEmojType(Integer.parseInt(strs[3]));
                                        info.setSpecialForMic(Boolean.parseBoolean(strs[4]));
                                        if (info.getEmojType() == 0) {
                                            info.setAnim("emoj/" + kind + "/" + name + "/anim.svga");
                                            info.setAnimImagesFolder("emoj/" + kind + "/" + name + "/anim/images");
                                            if (info.getEmojId() != 123) {
                                                info.setResultShowTime(DEFAULT_SHOW_TIME);
                                            } else {
                                                info.setResultShowTime(0);
                                            }

                                        } else if (info.getEmojType() == 2) {
                                            // Type 2 uses a PAG animation instead of SVGA and is
                                            // then stored as type 0, so no loaded entry keeps type
                                            // 2.
                                            info.setAnim("emoj/" + kind + "/" + name + "/anim.pag");
                                            info.setAnimImagesFolder("emoj/" + kind + "/" + name + "/anim/images");
                                            info.setResultShowTime(DEFAULT_SHOW_TIME);
                                            info.setEmojType(0);
                                        } else {
                                            // Any other type plays a GIF, with no image folder and
                                            // a show time of 0.
                                            info.setAnim("emoj/" + kind + "/" + name + "/anim/data.gif");
                                            info.setResultShowTime(0);
                                        }
                                        String[] picStrs = App.appContext.getAssets().list("emoj/" + kind + "/" + name + "/png");
                                        // Turns the png file names into full asset paths, so a.png
                                        // under kind k and entry n becomes emoj/k/n/png/a.png.
                                        for (int i = 0; i < picStrs.length; i++) {
                                            picStrs[i] = "emoj/" + kind + "/" + name + "/png/" + picStrs[i];
                                        }

                                        info.setResults(picStrs);
                                        info.setEmojPic("emoj/" + kind + "/" + name + "/img.png");

                                        list.add(info);
                                    }
                                    emojMap.put(kind, list);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                        // Emits the cached map itself, not a copy, so the callback shares it with
                        // findEmoj.
                        emitter.onNext(emojMap);
                    }
                });
    }
}
