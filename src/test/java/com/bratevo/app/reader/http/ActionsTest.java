/*
 * Calls the app's Action classes directly against the test server and checks both their data and
 * the server's error messages. Every call goes through obj, list or page, which pass a handler
 * that stores data, an extra value and the message in shared fields, and then waits until done is
 * set. Because those fields are shared, calls run one at a time, and message and more always
 * describe the latest call only. newUser builds a logged-in account from an SMS send, a register
 * with the server's issued code, and a login.
 */
package com.bratevo.app.reader.http;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.user.CartonnUser;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.MD5;
import com.bratevo.app.reader.ServerTest;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.dto.BannerDto;
import com.bratevo.app.reader.dto.BookHistoryList;
import com.bratevo.app.reader.dto.CartonnLogin;
import com.bratevo.app.reader.dto.CartoonList;
import com.bratevo.app.reader.dto.Category;
import com.bratevo.app.reader.dto.ChapterDetailModel;
import com.bratevo.app.reader.dto.IndexCartoon;
import com.bratevo.app.reader.dto.LaunchInfo;
import com.bratevo.app.reader.dto.RechargePackage;
import com.bratevo.app.reader.dto.ReportCategory;
import com.bratevo.app.reader.dto.ReportContentDto;
import com.bratevo.app.reader.dto.UserChapterList;
import com.bratevo.app.reader.dto.UserFeedbackDto;
import com.bratevo.app.reader.dto.block.HttpResponsePageInfoHandler;

import org.junit.Test;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * The app's Action classes against the replacement server, a family of endpoints a test, each
 * with what succeeds and what fails.
 */
public class ActionsTest extends ServerTest {

    @Test
    public void usersRegisterWithAnSmsCodeAndLogInByPasswordOrCode() {
        String mobile = "13613000001";
        // A four-digit number fails the format check; the valid send that follows is what makes a
        // code exist for register.
        assertFailed(obj(h -> SmsAction.sendSMS("1234", h)), "手机号格式错误");
        assertTrue(obj(h -> SmsAction.sendSMS(mobile, h)));
        // A wrong code on purpose; server.smsCode gives the code the server issued, so the next
        // register succeeds.
        assertFailed(register(mobile, "x"), "验证码错误");
        UserResponse registered = register(mobile, server.smsCode(mobile));
        assertEquals(mobile, registered.getUser().getMobile());
        // Registering alone does not log in: the core still holds no user response.
        assertNull(HQFCore.sharedCore().getUserResponse());
        // This number is expected to be registered already on the server, so registering it fails.
        assertFailed(register("13800000000", "x"), "该手机号已注册");

        // register always sends the password 123456, so 654321 is rejected and the failed login
        // stores nothing in the core.
        assertFailed(obj(h -> UserAction.userLoginPass(mobile, "654321", h)), "密码错误");
        assertNull(HQFCore.sharedCore().getUserResponse());
        UserResponse byPassword = obj(h -> UserAction.userLoginPass(mobile, "123456", h));
        assertEquals(registered.getUser().getId(), byPassword.getUser().getId());
        // A successful login stores its token in the core, where later calls take it from.
        assertEquals(byPassword.getToken(), HQFCore.sharedCore().getUserResponse().getToken());

        // Logged out first, so the token checked after the code login can only come from that
        // login.
        HQFCore.sharedCore().userLogout();
        // A fresh code for the code login; this send's own result is not checked.
        obj(h -> SmsAction.sendSMS(mobile, h));
        assertFailed(obj(h -> UserAction.userLoginCode(mobile, "x", h)), "验证码错误");
        UserResponse byCode = obj(h -> UserAction.userLoginCode(mobile, server.smsCode(mobile), h));
        assertEquals(registered.getUser().getId(), byCode.getUser().getId());
        assertEquals(byCode.getToken(), HQFCore.sharedCore().getUserResponse().getToken());

        // A tourist login with an empty CartonnLogin also replaces the stored token.
        UserResponse tourist = obj(h -> UserAction.touristLogin(new CartonnLogin(), h));
        assertEquals(tourist.getToken(), HQFCore.sharedCore().getUserResponse().getToken());
    }

    @Test
    public void userCallsNeedTheToken() {
        List<String> book102 = Collections.singletonList("102");
        // With nobody logged in, each user call fails with the same login prompt.
        assertFailed(obj(UserAction::userInfo), "请先登录");
        assertFailed(list(UserAction::collection), "请先登录");
        assertFailed(obj(h -> BookAction.addCollection(1, 102, h)), "请先登录");
        assertFailed(obj(h -> BookAction.cancelCollection(book102, h)), "请先登录");
        assertFailed(page(h -> UserAction.bookHistory(1, 20, h)), "请先登录");
        assertFailed(page(h -> NovelAction.bookHistory(1, 20, h)), "请先登录");
        assertFailed(list(h -> UserAction.rechargePackage(null, h)), "请先登录");

        // From here on the calls carry this new user's token.
        Integer me = newUser("13613000002");
        assertTrue(obj(h -> BookAction.addCollection(me, 102, h)));
        // message is the last answer's, here from the add just made.
        assertEquals("收藏成功", message);
        obj(h -> BookAction.addCollection(me, 201, h));
        // The collection lists books in the order they were added.
        assertEquals(Arrays.asList(102, 201), ids(list(UserAction::collection)));
        assertTrue(this.<CartoonList>obj(h -> IndexAction.bookInfo(201, h)).isFollow());
        CartonnUser info = obj(UserAction::userInfo);
        assertEquals("13613000002", info.getMobile());
        assertEquals(2, (int) info.getCollectCount());
        // The user stored in the core shows the same count of 2 as userInfo.
        assertEquals(2, (int) HQFCore.sharedCore().getUserResponse().getUser().getCollectCount());
        assertTrue(obj(h -> BookAction.cancelCollection(book102, h)));
        assertEquals(Collections.singletonList(201), ids(list(UserAction::collection)));
        // Nothing has been read yet, so the history page is empty.
        assertEquals(0, page(h -> UserAction.bookHistory(1, 20, h)).size());

        List<RechargePackage> packages = list(h -> UserAction.rechargePackage(null, h));
        // The server offers eight packages, the third worth 5000 coins.
        assertEquals(8, packages.size());
        assertEquals(5000, (int) packages.get(2).getCoin());
    }

    @Test
    public void booksTheirChaptersInEitherOrderAndChapterDetailsRecordedAsHistory() {
        newUser("13613000003");
        // Chapter ids here are the book id times 100 plus the chapter number: 202 gives first
        // chapter 20201.
        CartoonList book = obj(h -> IndexAction.bookInfo(202, h));
        assertEquals("城南旧事务所", book.getTitle());
        assertEquals(Arrays.asList("都市", "悬疑"), book.getCategories());
        assertEquals(20201, (int) book.getFirstChapterId());
        assertFailed(obj(h -> IndexAction.bookInfo(999, h)), "作品不存在");

        List<UserChapterList> comic = list(h -> IndexAction.bookChapter(103, h));
        assertEquals(Arrays.asList(10301, 10302, 10303, 10304), chapterIds(comic));
        assertEquals(1, (int) comic.get(0).getIsRead());
        // The second argument picks the order, 0 ascending and 1 descending; the last two are page
        // number and page size.
        assertEquals(Arrays.asList(20201, 20202, 20203, 20204), chapterIds(page(h -> NovelAction.bookChapter(202, 0, 1, 20, h))));
        assertEquals(Arrays.asList(20204, 20203, 20202, 20201), chapterIds(page(h -> NovelAction.bookChapter(202, 1, 1, 20, h))));
        // Descending with pages of 3: 20204, 20203 and 20202 fill page 1, leaving only 20201 on
        // page 2.
        assertEquals(Arrays.asList(20201), chapterIds(page(h -> NovelAction.bookChapter(202, 1, 2, 3, h))));
        assertFailed(page(h -> NovelAction.bookChapter(999, 0, 1, 20, h)), "作品不存在");

        ChapterDetailModel pages = obj(h -> IndexAction.chapterDetail(101, 10102, h));
        assertEquals("第2话 屋顶", pages.getTitle());
        // Comic content is a list of pages, here two; novel content is an HTML string.
        assertEquals(2, ((List<?>) pages.getContent()).size());
        ChapterDetailModel text = obj(h -> NovelAction.chapterDetail(201, 20102, h));
        assertTrue(((String) text.getContent()).startsWith("<p>旅店的门自己开了"));
        // Chapter 10101 belongs to book 101, not 201, so the pairing of book and chapter is
        // checked.
        assertFailed(obj(h -> NovelAction.chapterDetail(201, 10101, h)), "章节不存在");

        // The chapterDetail reads above were recorded: the comic one shows in
        // UserAction.bookHistory, the novel one in NovelAction.bookHistory.
        BookHistoryList read = this.<BookHistoryList>page(h -> UserAction.bookHistory(1, 20, h)).get(0);
        assertEquals(Arrays.asList(101, 10102, "第2话 屋顶"), Arrays.asList(read.getBookId(), read.getChapterId(), read.getChapterName()));
        read = this.<BookHistoryList>page(h -> NovelAction.bookHistory(0, 20, h)).get(0);
        assertEquals(Arrays.asList(201, 20102, "星河旅店"), Arrays.asList(read.getBookId(), read.getChapterId(), read.getBookName()));
    }

    @Test
    public void listsOfTheHomeShelfSearchAndCategories() {
        assertEquals(Arrays.asList(101, 103), bannerBooks(list(IndexAction::rotation)));
        assertEquals(Arrays.asList(201, 204), bannerBooks(list(NovelAction::rotation)));
        List<IndexCartoon> sections = list(IndexAction::cartoon);
        assertEquals("热门漫画", sections.get(0).getCategory());
        assertEquals(Arrays.asList(101, 103, 102), ids(sections.get(0).getList()));
        assertEquals("精选小说", this.<IndexCartoon>list(NovelAction::cartoon).get(0).getCategory());

        // Logged out, the bookshelf is empty rather than failing.
        assertEquals(0, list(h -> IndexAction.bookshelf(3, 20, h)).size());
        Integer me = newUser("13613000004");
        obj(h -> BookAction.addCollection(me, 102, h));
        obj(h -> IndexAction.chapterDetail(104, 10401, h));
        obj(h -> NovelAction.chapterDetail(203, 20301, h));
        // The shelf holds the collected 102 before the read 104; the novel shelf sees only novel
        // 203.
        assertEquals(Arrays.asList(102, 104), ids(list(h -> IndexAction.bookshelf(3, 20, h))));
        assertEquals(Arrays.asList(203), ids(list(h -> NovelAction.bookshelf(2, 20, h))));
        List<Integer> like = ids(list(IndexAction::userLike));
        // Sorted first, since the order of the liked list is not checked.
        Collections.sort(like);
        assertEquals(Arrays.asList(101, 103, 104), like);
        assertEquals(4, list(NovelAction::userLike).size());

        // The last argument switches the search between novels (1) and comics (0): the same word
        // finds novel 201 but no comic.
        assertEquals(Arrays.asList(201), ids(page(h -> BookAction.search("星河", 1, 20, 1, h))));
        assertEquals(0, page(h -> BookAction.search("星河", 1, 20, 0, h)).size());

        assertEquals(Arrays.asList("热血", "搞笑", "冒险"), names(list(h -> BookAction.cate(0, h))));
        assertEquals(Arrays.asList("玄幻", "都市", "悬疑"), names(list(h -> BookAction.cate(1, h))));
        // Page 1 of this filter gives 101 and 104 with a count of 2 beside it; page 2 is empty.
        assertEquals(Arrays.asList(101, 104), ids(list(h -> BookAction.screen(3, 1, 0, 0, 1, h))));
        assertEquals(2, more);
        assertEquals(0, list(h -> BookAction.screen(3, 1, 0, 0, 2, h)).size());
        // Changing the third argument from 1 to 2 gives novel 203 instead of 201.
        assertEquals(Arrays.asList(201), ids(list(h -> NovelAction.novelBookType(0, 11, 1, 1, h))));
        assertEquals(Arrays.asList(203), ids(list(h -> NovelAction.novelBookType(0, 11, 2, 1, h))));

        ReportCategory report = this.<ReportCategory>list(IndexAction::reportCategory).get(0);
        assertEquals(Arrays.asList(1, "色情低俗"), Arrays.asList(report.getId(), report.getTitle()));
        assertEquals(3, list(BookAction::category).size());
    }

    @Test
    public void launchInfoAndFeedbackAndReportPosts() throws IOException {
        LaunchInfo launch = obj(OpenAction::launchCurrent);
        assertEquals(Arrays.asList("201", 1, 3), Arrays.asList(launch.getUrl(), launch.getShowType(), launch.getShowTime()));
        // The image name from the launch info is appended to HQFCore.LaunchImagePath and fetched
        // directly, to check it is served as PNG.
        HttpURLConnection image = (HttpURLConnection) new URL(HQFCore.LaunchImagePath + launch.getImage()).openConnection();
        assertEquals(200, image.getResponseCode());
        assertEquals("image/png", image.getContentType());

        UserFeedbackDto feedback = new UserFeedbackDto();
        feedback.setImage("app");
        feedback.setFeedbackContent("目录加载慢");
        feedback.setMobile("13613000005");
        assertTrue(obj(h -> UserAction.feedback(feedback, h)));

        ReportContentDto report = new ReportContentDto();
        report.setContent("章节重复");
        report.setBookId(201);
        report.setReportId(3);
        // The report succeeds for book 201; changing only the book id to 999 makes the same report
        // fail.
        assertTrue(obj(h -> NovelAction.bookReportContent(report, h)));
        assertEquals("提交成功", message);
        report.setBookId(999);
        assertFailed(obj(h -> NovelAction.bookReportContent(report, h)), "作品不存在");
    }

    // The last answer: its data, the count or PageInfo beside it, and the message.
    private Object data;
    /**
     * more holds the count for list answers and the page info for page answers; obj leaves it
     * null.
     */
    private Object more;
    private String message;
    private boolean done;

    @SuppressWarnings("unchecked")
    private <T> T answer(Runnable call) {
        // Reset before the call, or a done left over from the last answer would end the wait at
        // once with its stale data.
        done = false;
        call.run();
        waitFor(() -> done);
        // Unchecked cast: if the caller's type does not match what the handler received, the error
        // appears where the result is used.
        return (T) data;
    }

    private void set(Object data, Object more, String message) {
        this.data = data;
        this.more = more;
        this.message = message;
        done = true;
    }

    @SuppressWarnings("rawtypes")
    private <T> T obj(Consumer<HttpResponseHandler> call) {
        // The object handler has only data and message, so more becomes null.
        return answer(() -> call.accept((d, m) -> set(d, null, m)));
    }

    @SuppressWarnings("rawtypes")
    private <T> List<T> list(Consumer<HttpResponseListHandler> call) {
        // The list handler passes data, then the count, then the message.
        return answer(() -> call.accept((d, n, m) -> set(d, n, m)));
    }

    @SuppressWarnings("rawtypes")
    private <T> List<T> page(Consumer<HttpResponsePageInfoHandler> call) {
        // The page handler gives the page info first and the data second, so they are swapped to
        // keep data in data.
        return answer(() -> call.accept((p, d, m) -> set(d, p, m)));
    }

    /** A failed call: null or false, with the server's message. */
    private void assertFailed(Object data, String message) {
        // Reads the stored message, so it must directly follow the call it checks; here the call
        // runs as the argument, just before.
        assertEquals(message, this.message);
        // Object calls fail with null and boolean calls with false; either counts as failed.
        assertTrue(data == null || Boolean.FALSE.equals(data));
    }

    private static List<Integer> ids(List<CartoonList> books) {
        return books.stream().map(CartoonList::getId).collect(toList());
    }

    private static List<Integer> chapterIds(List<UserChapterList> chapters) {
        return chapters.stream().map(UserChapterList::getId).collect(toList());
    }

    private static List<Integer> bannerBooks(List<BannerDto> banners) {
        return banners.stream().map(BannerDto::getBookId).collect(toList());
    }

    private static List<String> names(List<Category> categories) {
        return categories.stream().map(Category::getName).collect(toList());
    }

    /** Registers a user as the register screen does, then logs in as it; gives its id. */
    private Integer newUser(String mobile) {
        obj(h -> SmsAction.sendSMS(mobile, h));
        // server.smsCode reads the code the send just issued.
        register(mobile, server.smsCode(mobile));
        login(mobile);
        return HQFCore.sharedCore().getUserResponse().getUser().getId();
    }

    private UserResponse register(String mobile, String code) {
        CartonnLogin user = new CartonnLogin();
        user.setMobile(mobile);
        // Every registered user gets the password 123456, hashed before it is sent.
        user.setPassword(MD5.encode("123456"));
        user.setIsLight(1);
        user.setCode(code);
        user.setPhoneModel(mobile);
        return obj(h -> UserAction.userRegister(user, h));
    }
}
