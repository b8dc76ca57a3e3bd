/*
 * Persists app data as JSON strings through HQFFileManager, where each entry is addressed by a key
 * plus a file name. User, launch and agreement data sit under the key "INFO" in their own files.
 * Banners and index lists use "INFO_" plus the type, and categories use "info_" plus the type.
 * Readers return null (or false for the agreement) when nothing is stored. getBooKCategory
 * combines the cached and network paths into one callback stream.
 */
package com.bratevo.app.reader.core;

import com.bratevo.app.common.config.HQFFileManager;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.dto.BannerDto;
import com.bratevo.app.reader.dto.Category;
import com.bratevo.app.reader.dto.IndexCartoon;
import com.bratevo.app.reader.dto.LaunchInfo;
import com.bratevo.app.reader.http.BookAction;

import java.util.List;

public class HQFDataCore {

    private static volatile HQFDataCore instance;
    private HQFDataCore() {
    }
    /**
     * Double-checked locking on a volatile field, so the private constructor runs once.
     */
    public static HQFDataCore sharedCore() {
        if (instance == null) {
            synchronized (HQFDataCore.class) {
                if (instance == null) {
                    instance = new HQFDataCore();
                }
            }
        }
        return instance;
    }

    /**
     * Each kind of data gets its own file name, so the shared key "INFO" does not collide between
     * user, launch and agreement entries.
     */
    private final String LaunchFileName = "com.bratevo.reader.data.launch";
    private final String BannerFileName = "com.bratevo.reader.data.banner";
    private final String IndexCartoonFileName = "com.bratevo.reader.data.indexCartoon";

    public boolean saveUserResponse(UserResponse userResponse) {
        // The user is serialized with its own hqf_jsonValue. A null argument throws
        // NullPointerException before anything is written.
        return HQFFileManager.sharedManager().saveToPre(userResponse.hqf_jsonValue(), "INFO", "com.bratevo.reader.data.user.info");
    }

    public boolean deleteUserResponse() {
        return HQFFileManager.sharedManager().deleteToPre("INFO", "com.bratevo.reader.data.user.info");
    }

    public UserResponse getUserResponse() {
        String data = HQFFileManager.sharedManager().readFromPre("INFO", "com.bratevo.reader.data.user.info");
        if (data == null) {
            return null;
        }
        // HQFCore calls this on its first getUserResponse, so a null here leaves it with no
        // logged-in user.
        return DataVOUtils.buildObject(data, UserResponse.class);
    }

    /**
     * 获取书籍分类：先回调缓存，再请求网络并更新缓存
     */
    public void getBooKCategory(int type, final HttpResponseListHandler<Category> listHandler) {
        // One entry per content type, e.g. type 1 is stored under "info_1".
        final String key = "info_" + type;
        // An empty stored string is treated like a missing one, and no cached callback is made.
        String json = HQFFileManager.sharedManager().readFromPre(key, "com.bratevo.reader.data.book.category");
        if (json != null && json.length() > 0) {
            List<Category> cachedCategories = DataVOUtils.buildObjects(json, Category.class);
            // The handler may therefore fire twice: first with the cached list and the message
            // "缓存书籍", then with the network result.
            listHandler.onResponse(cachedCategories, cachedCategories.size(), "缓存书籍");
        }
        // On success the fresh list overwrites the cache under the same key. On failure the
        // handler gets null and count 0 even after cached data was delivered, so callers must
        // accept a null that follows real data.
        BookAction.cate(type, new HttpResponseListHandler<Category>() {
            @Override
            public void onResponse(List<Category> res, int count, String errMsg) {
                if (res != null) {
                    // This local shadows the outer json and holds the freshly serialized network
                    // list.
                    String json = DataVOUtils.jsonValue(res);
                    HQFFileManager.sharedManager().saveToPre(json, key, "com.bratevo.reader.data.book.category");
                    listHandler.onResponse(res, res.size(), errMsg);
                } else {
                    listHandler.onResponse(null, 0, errMsg);
                }
            }
        });
    }

    //launch
    public boolean saveLaunch(LaunchInfo launchInfo) {
        return HQFFileManager.sharedManager().saveToPre(DataVOUtils.jsonValue(launchInfo), "INFO", LaunchFileName);
    }
    public LaunchInfo getLaunch() {
        String data = HQFFileManager.sharedManager().readFromPre("INFO", LaunchFileName);
        if (data == null) {
            return null;
        }
        return DataVOUtils.buildObject(data, LaunchInfo.class);
    }

    //banner
    public boolean saveBanners(int type, List<BannerDto> res) {
        // For example, type 2 is stored under "INFO_2" in the banner file, separately from the
        // category key "info_2".
        String key = "INFO_" + type;
        return HQFFileManager.sharedManager().saveToPre(DataVOUtils.jsonValue(res), key, BannerFileName);
    }
    public List<BannerDto> getBanners(int type) {
        String key = "INFO_" + type;
        String data = HQFFileManager.sharedManager().readFromPre(key, BannerFileName);
        if (data == null) {
            return null;
        }
        return DataVOUtils.buildObjects(data, BannerDto.class);
    }

    //首页推荐
    public boolean saveIndexCartoons(int type, List<IndexCartoon> res) {
        String key = "INFO_" + type;
        return HQFFileManager.sharedManager().saveToPre(DataVOUtils.jsonValue(res), key, IndexCartoonFileName);
    }
    public List<IndexCartoon> getIndexCartoons(int type) {
        String key = "INFO_" + type;
        String data = HQFFileManager.sharedManager().readFromPre(key, IndexCartoonFileName);
        if (data == null) {
            return null;
        }
        return DataVOUtils.buildObjects(data, IndexCartoon.class);
    }

    //agreement
    public boolean saveIsAgreeAgreement(boolean agree) {
        return HQFFileManager.sharedManager().saveToPre(String.valueOf(agree), "INFO", "com.bratevo.reader.data.agreement");
    }
    public boolean deleteIsAgreeAgreement() {
        return HQFFileManager.sharedManager().deleteToPre("INFO", "com.bratevo.reader.data.agreement");
    }
    public boolean getIsAgreeAgreement() {
        String data = HQFFileManager.sharedManager().readFromPre("INFO", "com.bratevo.reader.data.agreement");
        if (data == null) {
            return false;
        }
        // Only the stored text "true", in any letter case, gives true; any other stored text gives
        // false.
        return Boolean.parseBoolean(data);
    }
}
