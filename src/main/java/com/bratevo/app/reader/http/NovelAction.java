/*
 * Wraps the novel side of the reader: banners, home sections, chapter content, liked books,
 * browsing by type and category, the bookshelf, reading history, paged chapter lists and content
 * reports. Each method builds an action path with BaseAction.getUrl, sends it through
 * BaseAction.request, and decodes the reply in an anonymous HttpResponseBlock that calls the
 * handler once. A non-null response with code 200 is parsed with DataVOUtils; anything else gives
 * the handler null, 0 or false along with the error string. Paged endpoints parse the data as
 * PageInfo and then parse its list field a second time into the item type.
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
import com.bratevo.app.reader.dto.BookHistoryList;
import com.bratevo.app.reader.dto.CartoonList;
import com.bratevo.app.reader.dto.ChapterDetailModel;
import com.bratevo.app.reader.dto.IndexCartoon;
import com.bratevo.app.reader.dto.PageInfo;
import com.bratevo.app.reader.dto.ReportContentDto;
import com.bratevo.app.reader.dto.UserChapterList;
import com.bratevo.app.reader.dto.block.HttpResponsePageInfoHandler;

import java.util.List;

public class NovelAction {
    public static void rotation(final HttpResponseListHandler<BannerDto> responseHandler) {
        // Same shape as IndexAction.rotation, but the banners come from the novel index path.
        String url = BaseAction.getUrl("/api/novel/index/rotation");
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            List<BannerDto> ls = DataVOUtils.buildObjects(DataVOUtils.jsonValue(responseModel.getData()), BannerDto.class);
                            responseHandler.onResponse(ls, ls.size(), error);
                        } else {
                            responseHandler.onResponse(null, 0, error);
                        }
                    }
                });
    }

    public static void cartoon(final HttpResponseListHandler<IndexCartoon> responseHandler) {
        // Novel home sections, parsed as IndexCartoon items from a plain data array.
        String url = BaseAction.getUrl("/api/novel/index/cartoon");
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            List<IndexCartoon> ls = DataVOUtils.buildObjects(DataVOUtils.jsonValue(responseModel.getData()), IndexCartoon.class);
                            responseHandler.onResponse(ls, ls.size(), error);
                        } else {
                            responseHandler.onResponse(null, 0, error);
                        }
                    }
                });
    }

    public static void chapterDetail(Integer workId, Integer chapterId, final HttpResponseHandler<ChapterDetailModel> responseHandler) {
        // Both ids are written into the query as given, and a null id becomes the text "null". The
        // chapter is read as one ChapterDetailModel, and the handler gets null on any failure.
        String url = BaseAction.getUrl("/api/novel/chapter/detail?workId=" + workId + "&chapterId=" + chapterId);
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            ChapterDetailModel dto = DataVOUtils.buildObject(DataVOUtils.jsonValue(responseModel.getData()), ChapterDetailModel.class);
                            responseHandler.onResponse(dto, error);
                        } else {
                            responseHandler.onResponse(null, error);
                        }
                    }
                });
    }

    /**
     * Uses GET, where IndexAction.userLike uses POST.
     */
    public static void userLike(final HttpResponseListHandler<CartoonList> responseHandler) {
        // No parameters; the liked novels come back as a plain list of CartoonList.
        String url = BaseAction.getUrl("/api/novel/index/user/like");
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

    /**
     * page and size are always in the query; type and categoryId are added only when non-null, and
     * categoryId goes out as "id". For example, type 2, categoryId null, page 1 and size 20 give
     * "/api/novel/book/type?page=1&size=20&type=2".
     */
    public static void novelBookType(Integer type, Integer categoryId, Integer page, Integer size, final HttpResponseListHandler<CartoonList> responseHandler) {
        String url = BaseAction.getUrl("/api/novel/book/type?page=" + page + "&size=" + size);
        // Extra parameters can be appended to the finished URL because getUrl only puts text in
        // front of the action path, so they land at the end of the query string.
        if (type != null) {
            url += "&type=" + type;
        }
        if (categoryId != null) {
            url += "&id=" + categoryId;
        }
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            // The reply is a page: the handler receives the items on this page
                            // together with the server's total, cast to int, as its count; for
                            // example, 20 items out of 57 results pass 57.
                            final PageInfo pageInfo = DataVOUtils.buildObject(DataVOUtils.jsonValue(responseModel.getData()), PageInfo.class);
                            if (pageInfo == null) {
                                responseHandler.onResponse(null, 0, error);
                            } else {
                                List<CartoonList> ls = DataVOUtils.buildObjects(DataVOUtils.jsonValue(pageInfo.getList()), CartoonList.class);
                                responseHandler.onResponse(ls, (int) pageInfo.getTotal(), error);
                            }
                        } else {
                            responseHandler.onResponse(null, 0, error);
                        }
                    }
                });
    }

    public static void bookshelf(Integer type, Integer size, final HttpResponseListHandler<CartoonList> responseHandler) {
        // The path sits under /api/index rather than /api/novel. The reply is a plain list, so the
        // count is the number of items returned.
        String url = BaseAction.getUrl("/api/index/novel/bookshelf?type=" + type + "&size=" + size);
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

    public static void bookHistory(Integer page, Integer size, final HttpResponsePageInfoHandler<BookHistoryList> listHandler) {
        // History lives under /user. The handler gets the PageInfo as well as the parsed
        // BookHistoryList items, so the caller can read the paging data itself.
        String url = BaseAction.getUrl("/user/novel/history/get?page=" + page + "&size=" + size);
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            PageInfo pageInfo = DataVOUtils.buildObject(DataVOUtils.jsonValue(responseModel.getData()), PageInfo.class);
                            if (pageInfo == null) {
                                // pageInfo is null here, so both values the handler receives are
                                // null.
                                listHandler.onResponse(pageInfo, null, error);
                            } else {
                                List<BookHistoryList> ls = DataVOUtils.buildObjects(DataVOUtils.jsonValue(pageInfo.getList()), BookHistoryList.class);
                                listHandler.onResponse(pageInfo, ls, error);
                            }
                        } else {
                            listHandler.onResponse(null, null, error);
                        }
                    }
                });
    }


    public static void bookChapter(Integer id, final int type, final int page, final int size, final HttpResponsePageInfoHandler<UserChapterList> responseHandler) {
        // Unlike IndexAction.bookChapter, this one is paged: type, page and size are all written
        // into the query, and the reply is a page object.
        String url = BaseAction.getUrl("/api/novel/book/chapter?workId=" + id + "&type=" + type + "&page=" + page + "&size=" + size);
        BaseAction.request(url, HttpMethod.GET, HttpParametersType.From, null,
                null, new HttpResponseBlock() {
                    @Override
                    public void onResponse(HttpResponseModel responseModel, String error) {
                        if (responseModel != null && responseModel.getCode() == 200) {
                            PageInfo pageInfo = DataVOUtils.buildObject(DataVOUtils.jsonValue(responseModel.getData()), PageInfo.class);
                            if (pageInfo != null) {
                                // The items come from the page's list field, turned back into JSON
                                // and parsed as UserChapterList.
                                List<UserChapterList> ls = DataVOUtils.buildObjects(DataVOUtils.jsonValue(pageInfo.getList()), UserChapterList.class);
                                responseHandler.onResponse(pageInfo, ls, error);
                            } else {
                                // pageInfo is null in this branch, so the handler gets null for
                                // both the page and the items.
                                responseHandler.onResponse(pageInfo, null, error);
                            }
                        } else {
                            responseHandler.onResponse(null, null, error);
                        }
                    }
                });
    }


    /**
     * dto must not be null, since its hqf_mapValue is read before the request is sent. The map is
     * posted as a JSON body, and only success or failure is reported.
     */
    public static void bookReportContent(ReportContentDto dto, final HttpResponseHandler<Boolean> responseHandler) {
        String url = BaseAction.getUrl("/api/report/content");
        BaseAction.request(url, HttpMethod.POST, HttpParametersType.JSON, dto.hqf_mapValue(),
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
}
