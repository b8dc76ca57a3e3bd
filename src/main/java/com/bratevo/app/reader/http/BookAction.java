/*
 * Wraps the book endpoints: search, category lists, filtered browsing, adding and removing
 * collection entries, and novel categories. Each method builds its URL with BaseAction.getUrl and
 * sends it through BaseAction.request. An anonymous HttpResponseBlock then turns the reply into
 * typed objects with DataVOUtils and calls the caller's handler once. Only a non-null response
 * with code 200 counts as success; in every other case the handler gets null, 0 or false. The
 * error string is passed through in both cases.
 */
package com.bratevo.app.reader.http;

import android.net.Uri;

import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.common.http.type.HttpMethod;
import com.bratevo.app.common.http.type.HttpParametersType;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.dto.CartoonList;
import com.bratevo.app.reader.dto.Category;
import com.bratevo.app.reader.dto.GuanZhu;
import com.bratevo.app.reader.dto.PageInfo;
import com.bratevo.app.reader.dto.block.HttpResponsePageInfoHandler;
import com.bratevo.app.reader.dto.novel.NovelCategoryDto;

import java.util.HashMap;
import java.util.List;

public class BookAction {
    /**
     * Only the keyword is URL-encoded; page and size are numbers. userType travels as a request
     * header rather than in the query. For example, "one piece" with page 1 and size 10 gives the
     * action path "/api/search/book?value=one%20piece&page=1&size=10".
     */
    public static void search(String keyword, int page, int size, int userType, final HttpResponsePageInfoHandler<CartoonList> responseHandler) {
        String url = BaseAction.getUrl("/api/search/book?value=" + Uri.encode(keyword) + "&page=" + page + "&size=" + size);
        HashMap<String, String> map = new HashMap<>();
        map.put("userType", String.valueOf(userType));
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                map, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            // The data is a page object. It is parsed as PageInfo, then its list
                            // field is turned back into JSON and parsed again as CartoonList
                            // items, and the handler gets both the page and the items.
                            final PageInfo pageInfo = DataVOUtils.buildObject(DataVOUtils.jsonValue(responseModel.getData()), PageInfo.class);
                            if (pageInfo != null) {
                                List<CartoonList> ls = DataVOUtils.buildObjects(DataVOUtils.jsonValue(pageInfo.getList()), CartoonList.class);
                                responseHandler.onResponse(pageInfo, ls, error);
                            } else {
                                // Data that does not parse into a PageInfo is reported like a
                                // failed call, with both values null.
                                responseHandler.onResponse(null, null, error);
                            }
                        } else {
                            responseHandler.onResponse(null, null, error);
                        }
                    }
                });
    }

    public static void cate(int type, final HttpResponseListHandler<Category> responseHandler) {
        String url = BaseAction.getUrl("/api/book/cate?type=" + type);
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            List<Category> ls = DataVOUtils.buildObjects(DataVOUtils.jsonValue(responseModel.getData()), Category.class);
                            // The data here is a plain list, so the count handed on is just the
                            // number of parsed items.
                            responseHandler.onResponse(ls, ls.size(), error);
                        } else {
                            responseHandler.onResponse(null, 0, error);
                        }
                    }
                });
    }

    public static void screen(int cate, int status, int free, int hot, Integer page, final HttpResponseListHandler<CartoonList> responseHandler) {
        // Every filter is always written into the query, so callers pass a value for each; a null
        // page becomes the text "null" through string concatenation.
        String url = BaseAction.getUrl("/api/book/screen?type=" + cate + "&status=" + status + "&free=" + free + "&hot=" + hot + "&page=" + page);
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            PageInfo pageInfo = DataVOUtils.buildObject(DataVOUtils.jsonValue(responseModel.getData()), PageInfo.class);
                            if (pageInfo == null) {
                                responseHandler.onResponse(null, 0, error);
                            } else {
                                List<CartoonList> ls = DataVOUtils.buildObjects(DataVOUtils.jsonValue(pageInfo.getList()), CartoonList.class);
                                // The count is the server's total across all pages, cast to int,
                                // not the size of this page; for example, a page of 20 items out
                                // of 135 results passes 135.
                                responseHandler.onResponse(ls, (int) pageInfo.getTotal(), error);
                            }
                        } else {
                            responseHandler.onResponse(null, 0, error);
                        }
                    }
                });
    }

    public static void addCollection(Integer fromId, Integer toId, final HttpResponseHandler<Boolean> responseHandler) {
        String url = BaseAction.getUrl("/api/book/collection");
        GuanZhu guanZhu = new GuanZhu();
        guanZhu.setFromid(fromId);
        guanZhu.setToid(toId);
        // The two ids are packed into a GuanZhu, whose hqf_mapValue map is posted as a JSON body.
        // Any data in the reply is ignored, and only success or failure reaches the handler.
        BaseAction.request(url, HttpMethod.POST, HttpParametersType.JSON, guanZhu.hqf_mapValue(),
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            responseHandler.onResponse(true, error);
                        } else {
                            responseHandler.onResponse(false, error);
                        }
                    }
                });
    }

    public static void cancelCollection(List<String> ids, final HttpResponseHandler<Boolean> responseHandler) {
        String url = BaseAction.getUrl("/user/cancel/collection");
        // The id list itself is the JSON body, not a map, and the path sits under "/user" rather
        // than "/api".
        BaseAction.request(url, HttpMethod.POST, HttpParametersType.JSON, ids,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            responseHandler.onResponse(true, error);
                        } else {
                            responseHandler.onResponse(false, error);
                        }
                    }
                });
    }

    public static void category(final HttpResponseListHandler<NovelCategoryDto> responseHandler) {
        String url = BaseAction.getUrl("/api/novel/category");
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            // Novel categories come back as a plain list, parsed like cate's but
                            // into NovelCategoryDto.
                            List<NovelCategoryDto> ls = DataVOUtils.buildObjects(DataVOUtils.jsonValue(responseModel.getData()), NovelCategoryDto.class);
                            responseHandler.onResponse(ls, ls.size(), error);
                        } else {
                            responseHandler.onResponse(null, 0, error);
                        }
                    }
                });
    }
}
