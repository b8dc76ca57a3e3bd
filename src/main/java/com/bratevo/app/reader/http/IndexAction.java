/*
 * Wraps the reader's home-screen endpoints: banners, home sections, book detail, chapter list,
 * liked books, chapter content, bookshelf and report categories. Each method builds its action
 * path with BaseAction.getUrl, sends it through BaseAction.request with no body, and decodes the
 * reply in an anonymous HttpResponseBlock. A non-null response with code 200 is parsed with
 * DataVOUtils, either as one object or as a plain list whose size becomes the count. Anything else
 * gives the handler null and 0. The handler is called once per request and always receives the
 * error string.
 */
package com.bratevo.app.reader.http;

import com.bratevo.app.common.http.block.HttpResponseBlock;
import com.bratevo.app.common.http.type.HttpMethod;
import com.bratevo.app.common.http.type.HttpParametersType;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.http.HttpResponseModel;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.dto.BannerDto;
import com.bratevo.app.reader.dto.CartoonList;
import com.bratevo.app.reader.dto.ChapterDetailModel;
import com.bratevo.app.reader.dto.IndexCartoon;
import com.bratevo.app.reader.dto.ReportCategory;
import com.bratevo.app.reader.dto.UserChapterList;

import java.util.List;

public class IndexAction {
    /**
     * Takes no arguments; the banner list is read straight from the data field, with no page
     * wrapper.
     */
    public static void rotation(final HttpResponseListHandler<BannerDto> listHandler) {
        String url = BaseAction.getUrl("/api/index/rotation");
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            List<BannerDto> ls = DataVOUtils.buildObjects(DataVOUtils.jsonValue(responseModel.getData()), BannerDto.class);
                            listHandler.onResponse(ls, ls.size(), error);
                        } else {
                            listHandler.onResponse(null, 0, error);
                        }
                    }
                });
    }

    /**
     * Home sections are parsed as IndexCartoon items, one per entry of the data array.
     */
    public static void cartoon(final HttpResponseListHandler<IndexCartoon> listHandler) {
        String url = BaseAction.getUrl("/api/index/cartoon");
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            List<IndexCartoon> ls = DataVOUtils.buildObjects(DataVOUtils.jsonValue(responseModel.getData()), IndexCartoon.class);
                            listHandler.onResponse(ls, ls.size(), error);
                        } else {
                            listHandler.onResponse(null, 0, error);
                        }
                    }
                });
    }

    public static void bookInfo(Integer id, final HttpResponseHandler<CartoonList> responseHandler) {
        // The id goes out as workId; a null id is written as the text "null".
        String url = BaseAction.getUrl("/api/index/book/info?workId=" + id);
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            // A single object, not a list: the whole data field becomes one
                            // CartoonList, and on failure the handler gets null with the error.
                            CartoonList dto = DataVOUtils.buildObject(DataVOUtils.jsonValue(responseModel.getData()), CartoonList.class);
                            responseHandler.onResponse(dto, error);
                        } else {
                            responseHandler.onResponse(null, error);
                        }
                    }
                });
    }

    public static void bookChapter(Integer id, final HttpResponseListHandler<UserChapterList> responseHandler) {
        // Returns the whole chapter list in one call with no paging, unlike
        // NovelAction.bookChapter, which sends type, page and size and reads a page object.
        String url = BaseAction.getUrl("/api/index/book/chapter?workId=" + id);
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            List<UserChapterList> ls = DataVOUtils.buildObjects(DataVOUtils.jsonValue(responseModel.getData()), UserChapterList.class);
                            responseHandler.onResponse(ls, ls.size(), error);
                        } else {
                            responseHandler.onResponse(null, 0, error);
                        }
                    }
                });
    }

    /**
     * The only call in this class that uses POST, with no body. NovelAction.userLike uses GET for
     * its endpoint.
     */
    public static void userLike(final HttpResponseListHandler<CartoonList> responseHandler) {
        String url = BaseAction.getUrl("/api/index/user/like");
        // No parameters and no headers besides the bearer token added by BaseAction.request; the
        // reply is read as a plain list of CartoonList.
        BaseAction.request(url, HttpMethod.POST, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            List<CartoonList> ls = DataVOUtils.buildObjects(DataVOUtils.jsonValue(responseModel.getData()), CartoonList.class);
                            responseHandler.onResponse(ls, ls.size(), error);
                        } else {
                            responseHandler.onResponse(null, 0, error);
                        }
                    }
                });
    }

    public static void chapterDetail(Integer workId, Integer chapterId, final HttpResponseHandler<ChapterDetailModel> responseHandler) {
        // Both ids are written into the query as given; a null id becomes the text "null".
        String url = BaseAction.getUrl("/api/chapter/detail?workId=" + workId + "&chapterId=" + chapterId);
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            // Parsed as one ChapterDetailModel; NovelAction.chapterDetail reads
                            // the same model from a path under /api/novel.
                            ChapterDetailModel dto = DataVOUtils.buildObject(DataVOUtils.jsonValue(responseModel.getData()), ChapterDetailModel.class);
                            responseHandler.onResponse(dto, error);
                        } else {
                            responseHandler.onResponse(null, error);
                        }
                    }
                });
    }

    public static void bookshelf(Integer type, Integer size, final HttpResponseListHandler<CartoonList> responseHandler) {
        // type and size are written into the query as given. The reply is a plain list, so the
        // count is only the number of items returned, not a server total.
        String url = BaseAction.getUrl("/api/index/bookshelf?type=" + type + "&size=" + size);
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            List<CartoonList> ls = DataVOUtils.buildObjects(DataVOUtils.jsonValue(responseModel.getData()), CartoonList.class);
                            responseHandler.onResponse(ls, ls.size(), error);
                        } else {
                            responseHandler.onResponse(null, 0, error);
                        }
                    }
                });
    }

    public static void reportCategory(final HttpResponseListHandler<ReportCategory> listHandler) {
        // Report reasons come back as a plain list of ReportCategory;
        // NovelAction.bookReportContent posts a report to the sibling path /api/report/content.
        String url = BaseAction.getUrl("/api/report/category");
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            List<ReportCategory> ls = DataVOUtils.buildObjects(DataVOUtils.jsonValue(responseModel.getData()), ReportCategory.class);
                            listHandler.onResponse(ls, ls.size(), error);
                        } else {
                            listHandler.onResponse(null, 0, error);
                        }
                    }
                });
    }
}
